/*
 * Dagger subcomponent that injects UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity
 * using the module of the same name.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity

@Subcomponent(modules = [UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule::class])
interface UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponent {
	
	fun inject(activity: UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity)
}
