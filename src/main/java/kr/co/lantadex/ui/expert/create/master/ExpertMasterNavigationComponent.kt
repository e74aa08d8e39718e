/*
 * Declares one inject overload per master navigation activity, so each activity type has its own
 * injection entry point.
 */
package kr.co.lantadex.ui.expert.create.master

import kr.co.lantadex.ui.expert.navigation.ExpertMasterNavigationActivity
import kr.co.lantadex.ui.expert.navigation.ExpertMasterRegisterNavigationActivity

interface ExpertMasterNavigationComponent {
    fun inject(activity: ExpertMasterRegisterNavigationActivity)
    fun inject(activity: ExpertMasterNavigationActivity)
}
