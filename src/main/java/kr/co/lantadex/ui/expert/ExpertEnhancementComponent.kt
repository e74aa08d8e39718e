/*
 * Dagger subcomponent that injects ExpertEnhancementActivity with the bindings from
 * ExpertEnhancementModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity

@Subcomponent(modules = [(ExpertEnhancementModule::class)])
interface ExpertEnhancementComponent {
	fun inject(expertEnhancementActivity: ExpertEnhancementActivity)
}
