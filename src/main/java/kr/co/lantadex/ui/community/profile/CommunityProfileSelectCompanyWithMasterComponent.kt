/*
 * Dagger subcomponent that injects the select company with master fragment, using its own module's
 * view and SearchModel bindings.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Subcomponent
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterFragment

@Subcomponent(modules = [CommunityProfileSelectCompanyWithMasterModule::class])
interface CommunityProfileSelectCompanyWithMasterComponent {

    fun inject(fragment: CommunityProfileSelectCompanyWithMasterFragment)
}
