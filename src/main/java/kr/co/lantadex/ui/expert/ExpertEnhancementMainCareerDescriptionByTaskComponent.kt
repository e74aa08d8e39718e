/*
 * Dagger subcomponent that injects the by-task main career description activity, using
 * ExpertEnhancementCareerDescriptionByTaskModule, whose only binding is the view.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionByTaskActivity

@Subcomponent(modules = [ExpertEnhancementCareerDescriptionByTaskModule::class])
interface ExpertEnhancementMainCareerDescriptionByTaskComponent {
	
	fun inject(expertEnhancementMainCareerDescriptionByTaskActivity: ExpertEnhancementMainCareerDescriptionByTaskActivity)
}
