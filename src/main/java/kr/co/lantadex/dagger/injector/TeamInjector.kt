/*
 * Routes dependency injection for the team and sharebook parts of the app. A caller passes in an
 * ApplicationComponent, a module and the object to fill, and the matching inject overload chooses
 * a branch by that object's runtime class. Each branch builds a subcomponent from the application
 * component with the given module, then asks that subcomponent to inject the object, narrowed to
 * its concrete type. No state is kept between calls: the component and module are passed in on
 * every call, so the caller must have both ready before injecting.
 */
package kr.co.lantadex.dagger.injector

import kr.co.lantadex.dagger.component.ApplicationComponent
import kr.co.lantadex.dagger.factory.ActivityModule
import kr.co.lantadex.dagger.factory.ViewModule
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.dagger.injection.InjectionView
import kr.co.lantadex.ui.mybook.export.SelectSharebookActivity
import kr.co.lantadex.ui.mybook.export.SelectSharebookItemView
import kr.co.lantadex.ui.mybook.export.SwitchIncludeMemoToolbar
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryActivity
import kr.co.lantadex.ui.teams.navigation.TeamNavigationActivity
import kr.co.lantadex.ui.teams.team.create.TeamCreateActivity
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideActivity
import kr.co.lantadex.ui.teams.team.instrument.TeamInstrumentRegistrationWebViewActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameActivity
import kr.co.lantadex.ui.teams.team.list.TeamListActivity
import kr.co.lantadex.ui.teams.team.list.TeamListItemView
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView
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
import kr.co.lantadex.ui.teams.teambook.SharebookItemView
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookSubCardActivity
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditActivity
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateActivity
import kr.co.lantadex.ui.teams.teambook.group.imports.ImportSharebookStackToGroupActivity
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListActivity
import kr.co.lantadex.ui.teams.teambook.map.TeamMapActivity
import kr.co.lantadex.ui.teams.teambook.map.range.TeamMapRangeActivity
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchActivity
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchMoreActivity
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchStackItemView
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddActivity
import kr.co.lantadex.ui.teams.teambook.member.banish.SharebookBanishActivity
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMembersActivity
import kr.co.lantadex.ui.teams.teambook.settings.SharebookPermissionActivity
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsSetNameActivity
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashActivity
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashCheckModeToolbar
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardItemView
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardsActivity
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookActivity
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeBottomSheet
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackActivity

/**
 * Sends team and sharebook screens and views to the team subcomponents of ApplicationComponent.
 * Activities go through plusTeamActivityComponent and views through plusTeamViewComponent. The
 * caller supplies both the application component and the module.
 */
object TeamInjector {
    @JvmStatic
    fun inject(
        applicationComponent: ApplicationComponent,
        module: ActivityModule, activity: InjectionActivity
    ) {
        // Each is-check smart casts activity to that class, so the call on the right resolves at
        // compile time to the inject overload declared for exactly that type. Passing the plain
        // InjectionActivity would not select those overloads. Branches are tried from top to
        // bottom and only the first match runs, so if one listed class extended another, the one
        // higher up would win. This when is a statement with no else, so an activity of any
        // unlisted class matches nothing. The method then returns without building a subcomponent
        // or injecting anything. Each matched activity gets its own
        // plusTeamActivityComponent(module) call.
        when (activity) {
            is TeamDeleteActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamRenameActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookStackActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookSubCardActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookSubCardsActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookMemberStackActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookMemberNoMasterCardActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamMemberStackActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamMemberNoMasterCardActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is ImportStackFromMybookActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookCardEditActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookGroupListActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookBanishActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookDelegateAdminActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookPermissionActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookSettingsSetNameActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookTrashActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookCreateActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookMembersActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookMemberAddActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SharebookSharingStackActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamListActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamSettingsActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamInquiryActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamProductGuideActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamCreateActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamInviteActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamInviteSetNicknameActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamMembersActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamPaymentNotiActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamInstrumentRegistrationWebViewActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamMapActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamMapRangeActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamMapSearchActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamMapSearchMoreActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamInstrumentRegistrationPromotionActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is TeamNavigationActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is ImportSharebookStackToGroupActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is SelectSharebookActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
            is WebViewTeamProductActivity -> applicationComponent.plusTeamActivityComponent(module).inject(activity)
        }
    }

    @JvmStatic
    fun inject(
        applicationComponent: ApplicationComponent,
        module: ViewModule,
        view: InjectionView
    ) {
        // Dispatch follows the same rules as the activity branch. Smart casting selects the
        // subcomponent's inject overload for each type, the first matching class wins, and a view
        // whose class is not listed is left untouched with no error. The list includes
        // SelectSharebookItemView and SwitchIncludeMemoToolbar from the mybook export package. A
        // class reaches the team view subcomponent by appearing in this list, not by the package
        // it lives in. Each matched view triggers its own plusTeamViewComponent(module) call.
        when (view) {
            is SharebookStackItemView -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is SharebookSubCardItemView -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is SelectSharebookItemView -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is SharebookItemView -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is SharebookMemberItemView -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is SwitchIncludeMemoToolbar -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is SharebookStackCheckModeBottomSheet -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is TeamListItemView -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is TeamMemberItemView -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is SharebookStackCheckModeToolbar -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is SharebookTrashCheckModeToolbar -> applicationComponent.plusTeamViewComponent(module).inject(view)
            is TeamMapSearchStackItemView -> applicationComponent.plusTeamViewComponent(module).inject(view)
        }
    }
}
