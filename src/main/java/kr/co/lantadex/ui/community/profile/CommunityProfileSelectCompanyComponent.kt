/*
 * Dagger subcomponent that injects the select company fragment, reusing the search module's view
 * cast and its SearchModel.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Subcomponent
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyFragment

@Subcomponent(modules = [CommunityProfileSearchModule::class])
interface CommunityProfileSelectCompanyComponent {

    fun inject(fragment: CommunityProfileSelectCompanyFragment)
}
