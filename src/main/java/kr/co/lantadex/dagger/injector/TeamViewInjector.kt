/*
 * Picks the injection call for team and share-book screens by checking each target's runtime
 * class. Each of the two inject overloads tests its argument against a fixed list of concrete
 * classes. On a match, it calls plusTeamFragmentComponent or plusTeamDialogComponent on the given
 * AppComponent with the given module. It then passes the smart-cast fragment or dialog to that
 * component's inject. The object keeps no state, and a class that is not listed falls through with
 * no error and no injection.
 */
package kr.co.lantadex.dagger.injector

import kr.co.lantadex.dagger.component.AppComponent
import kr.co.lantadex.dagger.factory.DialogModule2
import kr.co.lantadex.dagger.factory.FragmentModule2
import kr.co.lantadex.dagger.injection.InjectionDialog
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.main.SharebookInviteDialog
import kr.co.lantadex.ui.mybook.export.SelectSharebookFragment
import kr.co.lantadex.ui.teams.team.TeamTermsDialog
import kr.co.lantadex.ui.teams.team.create.TeamCreateFragment
import kr.co.lantadex.ui.teams.team.create.TeamCreateWithColleagueFragment
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideBasicFragment
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideEnterpriseFragment
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideFragment
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuidePremiumFragment
import kr.co.lantadex.ui.teams.team.invite.TeamInviteDialog
import kr.co.lantadex.ui.teams.team.invite.TeamInviteFragment
import kr.co.lantadex.ui.teams.team.invite.TeamInviteLinkDialog
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameFragment
import kr.co.lantadex.ui.teams.team.list.TeamListFragment
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragment
import kr.co.lantadex.ui.teams.team.member.banish.TeamBanishFragment
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminDialog
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberCardDataFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardDataFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackFragment
import kr.co.lantadex.ui.teams.team.settings.TeamActivateGuideDialog
import kr.co.lantadex.ui.teams.team.settings.TeamRequestAdminDialog
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsFragment
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNameFragment
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNicknameFragment
import kr.co.lantadex.ui.teams.team.settings.TeamUsageFragment
import kr.co.lantadex.ui.teams.teambook.SwitchIncludeMemoDialog
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookCheckDialog
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookOverMaxDialog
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
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.TrashedProfileDialog
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackFragment
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookFragment
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackListFragment
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersFragment
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackFragment

/**
 * Holds no fields, so both inject functions depend only on their arguments and share nothing
 * between calls.
 */
object TeamViewInjector {

    @JvmStatic
    fun inject(activityComponent: AppComponent, module: FragmentModule2, fragment: InjectionFragment) {
        // The when is a statement with no else branch, so a fragment whose class is not listed
        // returns without injection or error, and its injected members stay unset. Branches are
        // tried from top to bottom and only the first match runs. If one listed class extends
        // another listed class, the subclass must come first, or the parent's branch catches it.
        when (fragment) {
            is ImportStackFromMybookFragment -> {
                // Every branch looks the same, but each one is needed. Inside an is-branch, the
                // compiler smart-casts fragment to that exact class and so selects the inject
                // overload declared for it. Merging branches as "is A, is B" would drop the smart
                // cast, and the call would no longer resolve to the per-class overload.
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is ImportSharebookStackToGroupFragment -> {
                // plusTeamFragmentComponent(module) is called inside each branch rather than once
                // before the when, so a fragment type with no branch never triggers that call.
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SelectSharebookFragment -> {
                // SelectSharebookFragment comes from the mybook export package, yet it is routed
                // through the team fragment component like the team screens.
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookCardEditFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is MemoNotiMembersFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookMemberNoMasterCardDataFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMemberNoMasterCardDataFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookGroupListFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookBanishFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookDelegateAdminFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookSettingsFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookSettingsSetNameFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookTrashFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookCardDataFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookMemberCardDataFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMemberCardDataFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookStackFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookMemberStackFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookMemberNoMasterCardFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookSubCardFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMemberStackFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMemberNoMasterCardFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookCreateSetNameFragment -> {
                // To add a screen, give it its own branch. The inject call compiles only if the
                // object returned by plusTeamFragmentComponent has an inject overload that accepts
                // that class or one of its supertypes.
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookMemberAddFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookMemberListFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookMemoListFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookSharingStackFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is SharebookStackListFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamListFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamCreateFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamCreateWithColleagueFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamInviteFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamInviteSetNicknameFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMembersFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamBanishFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamProductGuideFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamProductGuideBasicFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamProductGuidePremiumFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamProductGuideEnterpriseFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamSettingsFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamSettingsSetNameFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamSettingsSetNicknameFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamDelegateAdminFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamUsageFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMapCardListFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMapRangeFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMapSearchFragment -> {
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
            is TeamMapSearchMoreFragment -> {
                // A fragment that passes this last branch ends the function silently, with the
                // same outcome as any other unlisted fragment.
                activityComponent.plusTeamFragmentComponent(module).inject(fragment)
            }
        }
    }

    /**
     * Dialog counterpart of the fragment overload. It uses the same dispatch pattern, but it gets
     * its component through plusTeamDialogComponent with a DialogModule2. As a result, a dialog is
     * injected only by the dialog component, even when it sits in the same feature package as
     * fragments listed above.
     */
    @JvmStatic
    fun inject(activityComponent: AppComponent, module: DialogModule2, dialog: InjectionDialog) {
        // The same first-match, no-else rules apply as in the fragment when, so an unlisted dialog
        // is left uninjected without error.
        when (dialog) {
            is CreateCardBookCheckDialog -> {
                // The smart cast to CreateCardBookCheckDialog selects that class's inject overload
                // on the dialog component, and every branch below relies on the same per-branch
                // cast.
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is TeamInviteDialog -> {
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is TeamTermsDialog -> {
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is SwitchIncludeMemoDialog -> {
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is CreateCardBookOverMaxDialog -> {
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is TrashedProfileDialog -> {
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is SharebookInviteDialog -> {
                // SharebookInviteDialog comes from the main UI package but is injected through the
                // team dialog component like the other dialogs here.
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is TeamActivateGuideDialog -> {
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is TeamInviteLinkDialog -> {
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is TeamRequestAdminDialog -> {
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
            is TeamDelegateAdminDialog -> {
                // Keep new dialog types as separate branches after this one, so that each smart
                // cast still selects its matching inject overload.
                activityComponent.plusTeamDialogComponent(module).inject(dialog)
            }
        }
    }
}
