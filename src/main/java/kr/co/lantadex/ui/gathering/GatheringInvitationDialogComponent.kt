/*
 * Declares the injection entry point that fills in a GatheringInvitationDialog's dependencies.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.invitation.GatheringInvitationDialog

interface GatheringInvitationDialogComponent {
    fun inject(dialog: GatheringInvitationDialog)
}
