/*
 * Provides the job info fragment as ExpertProfileDetailPresenter.ExpertProfileDetailView. The cast
 * throws ClassCastException if the fragment does not implement that view.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.expert.detail.ExpertProfileDetailPresenter

@Module
class ExpertProfileJobInfoModule {
	
	@Provides
	fun provideProfileJobInfoView(fragment: InjectionFragment): ExpertProfileDetailPresenter.ExpertProfileDetailView {
		return fragment as ExpertProfileDetailPresenter.ExpertProfileDetailView
	}
}
