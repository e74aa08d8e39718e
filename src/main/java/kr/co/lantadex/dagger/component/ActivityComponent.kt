/*
 * Declares one interface whose only members are inject overloads, one per Activity class from the
 * team, sharebook and mybook export screens. Each overload takes the activity and returns Unit, so
 * anything an implementation supplies has to be written into the passed activity rather than
 * handed back. A caller passes itself as `this`, and Kotlin chooses the overload from that
 * argument's compile-time type, not from its runtime class. The interface holds no state and fixes
 * no order among its methods.
 */
package kr.co.lantadex.dagger.component

import kr.co.lantadex.ui.mybook.export.SelectSharebookActivity
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryActivity
import kr.co.lantadex.ui.teams.navigation.TeamNavigationActivity
import kr.co.lantadex.ui.teams.team.create.TeamCreateActivity
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideActivity
import kr.co.lantadex.ui.teams.team.instrument.TeamInstrumentRegistrationWebViewActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameActivity
import kr.co.lantadex.ui.teams.team.list.TeamListActivity
import kr.co.lantadex.ui.teams.team.member.TeamMembersActivity
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardActivity
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackActivity
import kr.co.lantadex.ui.teams.team.promotion.TeamInstrumentRegistrationPromotionActivity
import kr.co.lantadex.ui.teams.team.settings.TeamPaymentNotiActivity
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity
import kr.co.lantadex.ui.teams.team.settings.WebViewTeamProductActivity
import kr.co.lantadex.ui.teams.team.settings.delete.TeamDeleteActivity
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenameActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookSubCardActivity
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditActivity
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateActivity
import kr.co.lantadex.ui.teams.teambook.group.imports.ImportSharebookStackToGroupActivity
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListActivity
import kr.co.lantadex.ui.teams.teambook.map.TeamMapActivity
import kr.co.lantadex.ui.teams.teambook.map.range.TeamMapRangeActivity
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchActivity
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchMoreActivity
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddActivity
import kr.co.lantadex.ui.teams.teambook.member.banish.SharebookBanishActivity
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMembersActivity
import kr.co.lantadex.ui.teams.teambook.settings.SharebookPermissionActivity
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsSetNameActivity
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashActivity
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardsActivity
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookActivity
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackActivity

/**
 * To wire in a new activity, import it and add another inject overload that takes exactly that
 * type. Declaration order does not matter, because only the parameter types decide which overload
 * is called. If one listed activity extends another, passing the subclass selects its own
 * overload. An unlisted subclass instead resolves to its nearest listed ancestor and is handled as
 * that type. An argument whose static type fits two unrelated overloads equally well is a
 * compile-time ambiguity. Callers only see the parameter names if they use named arguments.
 */
interface ActivityComponent {
    // SelectSharebookActivity
    fun inject(selectSharebookActivity: SelectSharebookActivity)

    // TeamInquiryActivity
    fun inject(teamInquiryActivity: TeamInquiryActivity)

    // TeamNavigationActivity
    fun inject(teamNavigationActivity: TeamNavigationActivity)

    // TeamCreateActivity
    fun inject(teamCreateActivity: TeamCreateActivity)

    // TeamProductGuideActivity
    fun inject(teamProductGuideActivity: TeamProductGuideActivity)

    // TeamInstrumentRegistrationWebViewActivity
    fun inject(teamInstrumentRegistrationWebViewActivity: TeamInstrumentRegistrationWebViewActivity)

    // TeamInviteActivity
    fun inject(teamInviteActivity: TeamInviteActivity)

    // TeamInviteSetNicknameActivity
    fun inject(teamInviteSetNicknameActivity: TeamInviteSetNicknameActivity)

    // TeamListActivity
    fun inject(teamListActivity: TeamListActivity)

    // TeamMembersActivity
    fun inject(teamMembersActivity: TeamMembersActivity)

    // TeamMemberNoMasterCardActivity
    fun inject(teamMemberNoMasterCardActivity: TeamMemberNoMasterCardActivity)

    // TeamMemberStackActivity
    fun inject(teamMemberStackActivity: TeamMemberStackActivity)

    // TeamInstrumentRegistrationPromotionActivity
    fun inject(teamInstrumentRegistrationPromotionActivity: TeamInstrumentRegistrationPromotionActivity)

    // TeamPaymentNotiActivity
    fun inject(teamPaymentNotiActivity: TeamPaymentNotiActivity)

    // TeamSettingsActivity
    fun inject(teamSettingsActivity: TeamSettingsActivity)

    // WebViewTeamProductActivity
    fun inject(webViewTeamProductActivity: WebViewTeamProductActivity)

    // TeamDeleteActivity
    fun inject(teamDeleteActivity: TeamDeleteActivity)

    // TeamRenameActivity
    fun inject(teamRenameActivity: TeamRenameActivity)

    // SharebookActivity
    fun inject(sharebookActivity: SharebookActivity)

    // SharebookSubCardActivity
    fun inject(sharebookSubCardActivity: SharebookSubCardActivity)

    // SharebookCardEditActivity
    fun inject(sharebookCardEditActivity: SharebookCardEditActivity)

    // SharebookCreateActivity
    fun inject(sharebookCreateActivity: SharebookCreateActivity)

    // ImportSharebookStackToGroupActivity
    fun inject(importSharebookStackToGroupActivity: ImportSharebookStackToGroupActivity)

    // SharebookGroupListActivity
    fun inject(sharebookGroupListActivity: SharebookGroupListActivity)

    // TeamMapActivity
    fun inject(teamMapActivity: TeamMapActivity)

    // TeamMapRangeActivity
    fun inject(teamMapRangeActivity: TeamMapRangeActivity)

    // TeamMapSearchActivity
    fun inject(teamMapSearchActivity: TeamMapSearchActivity)

    // TeamMapSearchMoreActivity
    fun inject(teamMapSearchMoreActivity: TeamMapSearchMoreActivity)

    // SharebookMemberAddActivity
    fun inject(sharebookMemberAddActivity: SharebookMemberAddActivity)

    // SharebookBanishActivity
    fun inject(sharebookBanishActivity: SharebookBanishActivity)

    // SharebookDelegateAdminActivity
    fun inject(sharebookDelegateAdminActivity: SharebookDelegateAdminActivity)

    // SharebookMemberNoMasterCardActivity
    fun inject(sharebookMemberNoMasterCardActivity: SharebookMemberNoMasterCardActivity)

    // SharebookMemberStackActivity
    fun inject(sharebookMemberStackActivity: SharebookMemberStackActivity)

    // SharebookMembersActivity
    fun inject(sharebookMembersActivity: SharebookMembersActivity)

    // SharebookPermissionActivity
    fun inject(sharebookPermissionActivity: SharebookPermissionActivity)

    // SharebookSettingsSetNameActivity
    fun inject(sharebookSettingsSetNameActivity: SharebookSettingsSetNameActivity)

    // SharebookTrashActivity
    fun inject(sharebookTrashActivity: SharebookTrashActivity)

    // SharebookStackActivity
    fun inject(sharebookStackActivity: SharebookStackActivity)

    // SharebookSubCardsActivity
    fun inject(sharebookSubCardsActivity: SharebookSubCardsActivity)

    // ImportStackFromMybookActivity
    fun inject(importStackFromMybookActivity: ImportStackFromMybookActivity)

    // SharebookSharingStackActivity
    fun inject(sharebookSharingStackActivity: SharebookSharingStackActivity)
}
