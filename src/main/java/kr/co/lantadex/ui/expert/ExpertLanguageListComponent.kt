/*
 * Dagger subcomponent that injects ExpertLanguageListActivity with the bindings from
 * ExpertLanguageListModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageListActivity

@Subcomponent(modules = [(ExpertLanguageListModule::class)])
interface ExpertLanguageListComponent {
	
	fun inject(expertLanguageListActivity: ExpertLanguageListActivity)
}
