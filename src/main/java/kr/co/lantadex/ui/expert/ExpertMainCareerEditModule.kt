/*
 * Binds the main career edit activity as ProfileNamePresenter.ProfileEditView. The cast throws
 * ClassCastException if the interface is missing.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.update.main.ProfileNamePresenter

@Module
class ExpertMainCareerEditModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): ProfileNamePresenter.ProfileEditView {
		return activity as ProfileNamePresenter.ProfileEditView
	}
}
