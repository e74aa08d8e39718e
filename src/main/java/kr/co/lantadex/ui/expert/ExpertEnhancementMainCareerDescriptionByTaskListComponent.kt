/*
 * Internal Dagger subcomponent for the by-task list activity. It reuses
 * ExpertEnhancementMainCareerDescriptionModule, so its view binding casts the activity to
 * CareerDescriptionView.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionByTaskListActivity

@Subcomponent(modules = [ExpertEnhancementMainCareerDescriptionModule::class])
internal interface ExpertEnhancementMainCareerDescriptionByTaskListComponent {
	fun inject(expertEnhancementMainCareerDescriptionByTaskListActivity: ExpertEnhancementMainCareerDescriptionByTaskListActivity)
}
