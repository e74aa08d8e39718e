/*
 * Dagger subcomponent that injects ExpertJobSeekingStatusChangeInducementActivity with the
 * bindings from its module.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.jogseekingstatus.ExpertJobSeekingStatusChangeInducementActivity

@Subcomponent(modules = [(ExpertJobSeekingStatusChangeInducementModule::class)])
interface ExpertJobSeekingStatusChangeInducementComponent {
	
	fun inject(expertJobSeekingStatusChangeInducement: ExpertJobSeekingStatusChangeInducementActivity)
}
