/*
 * Binds ResourceProvider to the single AndroidResourceProvider object, and SchedulerProvider to a
 * new AppSchedulers instance created on each unscoped injection.
 */
package kr.co.lantadex.dagger.module.core

import dagger.Module
import dagger.Provides
import kr.co.lantadex.util.resource.AndroidResourceProvider
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.AppSchedulers
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class UtilityModule {
	@Provides
	fun provideResourceManager(): ResourceProvider = AndroidResourceProvider

	@Provides
	fun provideScheduler(): SchedulerProvider = AppSchedulers()
}
