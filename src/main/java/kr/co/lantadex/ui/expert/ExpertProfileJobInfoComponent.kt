/*
 * Dagger subcomponent that injects ExpertProfileJobInfoFragment using ExpertProfileJobInfoModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoFragment

@Subcomponent(modules = [(ExpertProfileJobInfoModule::class)])
interface ExpertProfileJobInfoComponent {
	
	fun inject(jobInfoFragment: ExpertProfileJobInfoFragment)
}
