/*
 * Declares inject overloads for Fragment classes of the team, sharebook and mybook export screens.
 * Some screens appear with several fragments, such as the basic, premium and enterprise
 * product-guide pages beside their container fragment. Each overload takes the fragment and
 * returns Unit, so results have to land in the fragment itself, and the overload is picked from
 * the argument's compile-time type. Activities and fragments go through separate interfaces, so a
 * screen that adds both needs an overload in each for both to be injected.
 */
package kr.co.lantadex.dagger.component

import kr.co.lantadex.ui.mybook.export.SelectSharebookFragment
import kr.co.lantadex.ui.teams.team.create.TeamCreateFragment
import kr.co.lantadex.ui.teams.team.create.TeamCreateWithColleagueFragment
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideBasicFragment
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideEnterpriseFragment
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideFragment
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuidePremiumFragment
import kr.co.lantadex.ui.teams.team.invite.TeamInviteFragment
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameFragment
import kr.co.lantadex.ui.teams.team.list.TeamListFragment
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragment
import kr.co.lantadex.ui.teams.team.member.banish.TeamBanishFragment
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberCardDataFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardDataFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackFragment
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsFragment
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNameFragment
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNicknameFragment
import kr.co.lantadex.ui.teams.team.settings.TeamUsageFragment
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookCardDataFragment
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookSubCardFragment
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditFragment
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateSetNameFragment
import kr.co.lantadex.ui.teams.teambook.group.imports.ImportSharebookStackToGroupFragment
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListFragment
import kr.co.lantadex.ui.teams.teambook.map.list.TeamMapCardListFragment
import kr.co.lantadex.ui.teams.teambook.map.range.TeamMapRangeFragment
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchFragment
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchMoreFragment
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddFragment
import kr.co.lantadex.ui.teams.teambook.member.banish.SharebookBanishFragment
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminFragment
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberCardDataFragment
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardDataFragment
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardFragment
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackFragment
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListFragment
import kr.co.lantadex.ui.teams.teambook.memo.SharebookMemoListFragment
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsFragment
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsSetNameFragment
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashFragment
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackFragment
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookFragment
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackListFragment
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersFragment
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackFragment

/**
 * Declaration order, which here roughly follows the import list, has no effect on which overload
 * runs. Each fragment should keep its own overload. If one is removed, calls from that fragment
 * compile against the nearest listed supertype, if there is one, and are handled as that type; if
 * none is listed, the call stops compiling. A fragment whose static type matches two unrelated
 * overloads makes the call ambiguous. The team-member and sharebook-member card-data,
 * no-master-card and stack fragments are listed separately even where their names run parallel,
 * since each is a distinct type.
 */
interface TeamFragmentComponent {
    // SelectSharebookFragment
    fun inject(selectSharebookFragment: SelectSharebookFragment)

    // TeamCreateFragment
    fun inject(teamCreateFragment: TeamCreateFragment)

    // TeamCreateWithColleagueFragment
    fun inject(teamCreateWithColleagueFragment: TeamCreateWithColleagueFragment)

    // TeamProductGuideBasicFragment
    fun inject(teamProductGuideBasicFragment: TeamProductGuideBasicFragment)

    // TeamProductGuideEnterpriseFragment
    fun inject(teamProductGuideEnterpriseFragment: TeamProductGuideEnterpriseFragment)

    // TeamProductGuideFragment
    fun inject(teamProductGuideFragment: TeamProductGuideFragment)

    // TeamProductGuidePremiumFragment
    fun inject(teamProductGuidePremiumFragment: TeamProductGuidePremiumFragment)

    // TeamInviteFragment
    fun inject(teamInviteFragment: TeamInviteFragment)

    // TeamInviteSetNicknameFragment
    fun inject(teamInviteSetNicknameFragment: TeamInviteSetNicknameFragment)

    // TeamListFragment
    fun inject(teamListFragment: TeamListFragment)

    // TeamMembersFragment
    fun inject(teamMembersFragment: TeamMembersFragment)

    // TeamBanishFragment
    fun inject(teamBanishFragment: TeamBanishFragment)

    // TeamDelegateAdminFragment
    fun inject(teamDelegateAdminFragment: TeamDelegateAdminFragment)

    // TeamMemberCardDataFragment
    fun inject(teamMemberCardDataFragment: TeamMemberCardDataFragment)

    // TeamMemberNoMasterCardDataFragment
    fun inject(teamMemberNoMasterCardDataFragment: TeamMemberNoMasterCardDataFragment)

    // TeamMemberNoMasterCardFragment
    fun inject(teamMemberNoMasterCardFragment: TeamMemberNoMasterCardFragment)

    // TeamMemberStackFragment
    fun inject(teamMemberStackFragment: TeamMemberStackFragment)

    // TeamSettingsFragment
    fun inject(teamSettingsFragment: TeamSettingsFragment)

    // TeamSettingsSetNameFragment
    fun inject(teamSettingsSetNameFragment: TeamSettingsSetNameFragment)

    // TeamSettingsSetNicknameFragment
    fun inject(teamSettingsSetNicknameFragment: TeamSettingsSetNicknameFragment)

    // TeamUsageFragment
    fun inject(teamUsageFragment: TeamUsageFragment)

    // SharebookCardDataFragment
    fun inject(sharebookCardDataFragment: SharebookCardDataFragment)

    // SharebookSubCardFragment
    fun inject(sharebookSubCardFragment: SharebookSubCardFragment)

    // SharebookCardEditFragment
    fun inject(sharebookCardEditFragment: SharebookCardEditFragment)

    // SharebookCreateSetNameFragment
    fun inject(sharebookCreateSetNameFragment: SharebookCreateSetNameFragment)

    // ImportSharebookStackToGroupFragment
    fun inject(importSharebookStackToGroupFragment: ImportSharebookStackToGroupFragment)

    // SharebookGroupListFragment
    fun inject(sharebookGroupListFragment: SharebookGroupListFragment)

    // TeamMapCardListFragment
    fun inject(teamMapCardListFragment: TeamMapCardListFragment)

    // TeamMapRangeFragment
    fun inject(teamMapRangeFragment: TeamMapRangeFragment)

    // TeamMapSearchFragment
    fun inject(teamMapSearchFragment: TeamMapSearchFragment)

    // TeamMapSearchMoreFragment
    fun inject(teamMapSearchMoreFragment: TeamMapSearchMoreFragment)

    // SharebookMemberAddFragment
    fun inject(sharebookMemberAddFragment: SharebookMemberAddFragment)

    // SharebookBanishFragment
    fun inject(sharebookBanishFragment: SharebookBanishFragment)

    // SharebookDelegateAdminFragment
    fun inject(sharebookDelegateAdminFragment: SharebookDelegateAdminFragment)

    // SharebookMemberCardDataFragment
    fun inject(sharebookMemberCardDataFragment: SharebookMemberCardDataFragment)

    // SharebookMemberNoMasterCardDataFragment
    fun inject(sharebookMemberNoMasterCardDataFragment: SharebookMemberNoMasterCardDataFragment)

    // SharebookMemberNoMasterCardFragment
    fun inject(sharebookMemberNoMasterCardFragment: SharebookMemberNoMasterCardFragment)

    // SharebookMemberStackFragment
    fun inject(sharebookMemberStackFragment: SharebookMemberStackFragment)

    // SharebookMemberListFragment
    fun inject(sharebookMemberListFragment: SharebookMemberListFragment)

    // SharebookMemoListFragment
    fun inject(sharebookMemoListFragment: SharebookMemoListFragment)

    // SharebookSettingsFragment
    fun inject(sharebookSettingsFragment: SharebookSettingsFragment)

    // SharebookSettingsSetNameFragment
    fun inject(sharebookSettingsSetNameFragment: SharebookSettingsSetNameFragment)

    // SharebookTrashFragment
    fun inject(sharebookTrashFragment: SharebookTrashFragment)

    // SharebookStackFragment
    fun inject(sharebookStackFragment: SharebookStackFragment)

    // ImportStackFromMybookFragment
    fun inject(importStackFromMybookFragment: ImportStackFromMybookFragment)

    // SharebookStackListFragment
    fun inject(sharebookStackListFragment: SharebookStackListFragment)

    // MemoNotiMembersFragment
    fun inject(memoNotiMembersFragment: MemoNotiMembersFragment)

    // SharebookSharingStackFragment
    fun inject(sharebookSharingStackFragment: SharebookSharingStackFragment)
}
