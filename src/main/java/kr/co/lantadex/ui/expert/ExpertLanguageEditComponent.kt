/*
 * Dagger subcomponent that injects ExpertLanguageEditActivity with the bindings from
 * ExpertLanguageEditModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageEditActivity

@Subcomponent(modules = [(ExpertLanguageEditModule::class)])
interface ExpertLanguageEditComponent {
	
	fun inject(languageEditActivity: ExpertLanguageEditActivity)
}
