/*
 * Dagger subcomponent that injects the register activity with the bindings from the register
 * module.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Subcomponent
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity

@Subcomponent(modules = [CommunityProfileRegisterModule::class])
interface CommunityProfileRegisterComponent {

    fun inject(activity: CommunityProfileRegisterActivity)
}
