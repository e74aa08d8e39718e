/*
 * Dagger subcomponent that injects ExpertSearchCompanyFragment with the bindings from
 * ExpertSearchCompanyModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyFragment

@Subcomponent(modules = [(ExpertSearchCompanyModule::class)])
interface ExpertSearchCompanyComponent {
	
	fun inject(expertSearchCompanyFragment: ExpertSearchCompanyFragment)
}
