/*
 * Dagger subcomponent that injects ExpertAutocompleteFragment with the bindings from
 * ExpertAutocompleteModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteFragment

@Subcomponent(modules = [(ExpertAutocompleteModule::class)])
interface ExpertAutocompleteComponent {
	fun inject(autocompleteFragment: ExpertAutocompleteFragment)
}
