/*
 * Dagger subcomponent that injects the job category search activity with the bindings from its
 * matching module.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Subcomponent
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivity

@Subcomponent(modules = [CommunityProfileSearchJobCategoryModule::class])
interface CommunityProfileSearchJobCategoryComponent {

    fun inject(activity: CommunityProfileSearchJobCategoryActivity)
}
