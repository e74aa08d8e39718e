/*
 * Binds the language list activity as ProfilePresenter.ProfileView. The cast throws
 * ClassCastException if the activity does not implement it.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.update.language.ProfilePresenter

@Module
class ExpertLanguageListModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): ProfilePresenter.ProfileView {
		return activity as ProfilePresenter.ProfileView
	}
}
