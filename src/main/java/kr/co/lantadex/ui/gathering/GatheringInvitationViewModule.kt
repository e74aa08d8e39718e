/*
 * Casts the injected BaseDialog to the invitation presenter's view, so the dialog must implement
 * GatheringInvitationView or the cast throws.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.gathering.invitation.GatheringInvitationPresenter

class GatheringInvitationViewModule {
    fun provideView(dialog: BaseDialog): GatheringInvitationPresenter.GatheringInvitationView {
        return dialog as GatheringInvitationPresenter.GatheringInvitationView
    }
}
