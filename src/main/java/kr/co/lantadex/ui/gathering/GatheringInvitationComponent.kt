/*
 * Declares the injection entry point that fills in a GatheringInvitationFragment's dependencies.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationFragment

interface GatheringInvitationComponent {

    fun inject(fragment: GatheringInvitationFragment)
}
