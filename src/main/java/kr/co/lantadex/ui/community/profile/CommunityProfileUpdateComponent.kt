/*
 * Dagger subcomponent that injects the update activity with the view binding from the update
 * module.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Subcomponent
import kr.co.lantadex.ui.community.profile.register.CommunityProfileUpdateActivity

@Subcomponent(modules = [CommunityProfileUpdateModule::class])
interface CommunityProfileUpdateComponent {
    fun inject(activity: CommunityProfileUpdateActivity)
}
