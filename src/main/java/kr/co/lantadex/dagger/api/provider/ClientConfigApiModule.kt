/*
 * Exposes ClientConfigService to the graph, built by MainApiFactory from its class literal on each
 * unscoped injection.
 */
package kr.co.lantadex.dagger.api.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.retrofit.factory.MainApiFactory
import kr.co.lantadex.data.retrofit.service.config.ClientConfigService

@Module
class ClientConfigApiModule {

	@Provides
	fun provideClientConfigApi(): ClientConfigService {
		return MainApiFactory.getInstance(ClientConfigService::class.java)
	}
}
