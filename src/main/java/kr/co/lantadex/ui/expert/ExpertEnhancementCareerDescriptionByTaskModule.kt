/*
 * Provides the by-task career description view by casting the injected activity, which throws
 * ClassCastException if the activity lacks CareerDescriptionByTaskView.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.CareerDescriptionByTaskPresenter

@Module
class ExpertEnhancementCareerDescriptionByTaskModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): CareerDescriptionByTaskPresenter.CareerDescriptionByTaskView {
		return activity as CareerDescriptionByTaskPresenter.CareerDescriptionByTaskView
	}
}
