/*
 * Binds only the language edit view: the injected activity cast to LanguageEditView, which throws
 * ClassCastException if the activity lacks that interface.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.update.language.LanguageEditPresenter

@Module
class ExpertLanguageEditModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): LanguageEditPresenter.LanguageEditView {
		return activity as LanguageEditPresenter.LanguageEditView
	}
}
