/*
 * Declares inject overloads for dialog classes from the team and sharebook flows. These include
 * SharebookInviteDialog, which comes from the main UI package rather than from under teams. Each
 * dialog is passed in and nothing is returned.
 */
package kr.co.lantadex.dagger.component

import kr.co.lantadex.ui.main.SharebookInviteDialog
import kr.co.lantadex.ui.teams.team.TeamTermsDialog
import kr.co.lantadex.ui.teams.team.invite.TeamInviteDialog
import kr.co.lantadex.ui.teams.team.invite.TeamInviteLinkDialog
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminDialog
import kr.co.lantadex.ui.teams.team.settings.TeamActivateGuideDialog
import kr.co.lantadex.ui.teams.team.settings.TeamRequestAdminDialog
import kr.co.lantadex.ui.teams.teambook.SwitchIncludeMemoDialog
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookCheckDialog
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookOverMaxDialog
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.TrashedProfileDialog

/**
 * Overloads are matched by the dialog's static type. A dialog moved to another package only needs
 * its import here updated, while a new dialog needs its own overload. A dialog extending a listed
 * one without its own overload resolves to that parent's overload.
 */
interface TeamDialogComponent {
    // SharebookInviteDialog
    fun inject(sharebookInviteDialog: SharebookInviteDialog)

    // TeamTermsDialog
    fun inject(teamTermsDialog: TeamTermsDialog)

    // TeamInviteDialog
    fun inject(teamInviteDialog: TeamInviteDialog)

    // TeamInviteLinkDialog
    fun inject(teamInviteLinkDialog: TeamInviteLinkDialog)

    // TeamDelegateAdminDialog
    fun inject(teamDelegateAdminDialog: TeamDelegateAdminDialog)

    // TeamActivateGuideDialog
    fun inject(teamActivateGuideDialog: TeamActivateGuideDialog)

    // TeamRequestAdminDialog
    fun inject(teamRequestAdminDialog: TeamRequestAdminDialog)

    // SwitchIncludeMemoDialog
    fun inject(switchIncludeMemoDialog: SwitchIncludeMemoDialog)

    // CreateCardBookCheckDialog
    fun inject(createCardBookCheckDialog: CreateCardBookCheckDialog)

    // CreateCardBookOverMaxDialog
    fun inject(createCardBookOverMaxDialog: CreateCardBookOverMaxDialog)

    // TrashedProfileDialog
    fun inject(trashedProfileDialog: TrashedProfileDialog)
}
