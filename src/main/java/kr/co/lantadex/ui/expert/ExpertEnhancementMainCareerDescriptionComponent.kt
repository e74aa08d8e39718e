/*
 * Dagger subcomponent that injects ExpertEnhancementMainCareerDescriptionActivity. The by-task
 * list subcomponent shares its module.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionActivity

@Subcomponent(modules = [ExpertEnhancementMainCareerDescriptionModule::class])
interface ExpertEnhancementMainCareerDescriptionComponent {
	
	fun inject(expertEnhancementMainCareerDescriptionActivity: ExpertEnhancementMainCareerDescriptionActivity)
}
