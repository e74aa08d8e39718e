/*
 * Dispatches a custom view, bottom sheet or toolbar to the ViewComponent overload that fills its
 * dependencies. InjectorFactory.makeViewInjector builds the component from the application
 * component and a ViewModule wrapping one view, then wraps that component here. inject compares
 * the view's runtime class against a fixed chain of types and calls the overload for the first
 * match. The component comes from the application component, not from an activity's component.
 */
package kr.co.lantadex.dagger.injector;

import kr.co.lantadex.dagger.component.ViewComponent;
import kr.co.lantadex.dagger.injection.InjectionView;
import kr.co.lantadex.ui.caller.CallerIdCardView;
import kr.co.lantadex.ui.caller.CallerIdSingleView;
import kr.co.lantadex.ui.camera.preview.CardPreviewItemView;
import kr.co.lantadex.ui.cards.CardProfileItemView;
import kr.co.lantadex.ui.cards.card.create.action.AddCardItemView;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmAddItemView;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmItemView;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardSharebookItemView;
import kr.co.lantadex.ui.cards.request.list.RequestCardCheckModeToolbar;
import kr.co.lantadex.ui.cards.request.list.RequestCardItemView;
import kr.co.lantadex.ui.cards.stack.detail.ForwardCardBottomSheet;
import kr.co.lantadex.ui.cards.stack.detail.GroupCardDataItemView;
import kr.co.lantadex.ui.cards.stack.detail.MemoCardDataItemView;
import kr.co.lantadex.ui.cards.stack.detail.SearchCompanyInfoBottomSheet;
import kr.co.lantadex.ui.cards.stack.detail.master.AvatarSnsBottomSheet;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsItemView;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardItemView;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeBottomSheet;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.cards.stack.list.StackItemView;
import kr.co.lantadex.ui.cards.stack.list.StackProfileItemView;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthView;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthView;
import kr.co.lantadex.ui.common.view.OfflineView;
import kr.co.lantadex.ui.common.view.component.profile.FullInputView;
import kr.co.lantadex.ui.common.view.component.profile.ProfileBoxInputView;
import kr.co.lantadex.ui.common.view.toolbar.select.SearchSelectToolbar;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.gathering.member.GatheringInvitationBottomSheet;
import kr.co.lantadex.ui.greeting.GreetingCandidateItemView;
import kr.co.lantadex.ui.group.GroupAddItemView;
import kr.co.lantadex.ui.group.list.GroupListItemView;
import kr.co.lantadex.ui.live.candidate.LiveCandidateCarouselItemView;
import kr.co.lantadex.ui.live.candidate.LiveCandidateItemView;
import kr.co.lantadex.ui.live.request.LiveRequestItemView;
import kr.co.lantadex.ui.main.banner.LineBannerImageView;
import kr.co.lantadex.ui.main.banner.NotificationBannerView;
import kr.co.lantadex.ui.main.sheet.expert.academy.ExpertAcademicHistoryBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.career.ExpertCareerBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.careerYear.ExpertCareerYearBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.introduction.ExpertIntroductionBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.skills.ExpertSkillBottomSheet;
import kr.co.lantadex.ui.map.MapCardItemView;
import kr.co.lantadex.ui.map.MapToolbar;
import kr.co.lantadex.ui.map.mybook.search.MapSearchStackItemView;
import kr.co.lantadex.ui.more.candidate.CandidateItemView;
import kr.co.lantadex.ui.more.faq.FaqItemView;
import kr.co.lantadex.ui.more.notice.NoticeItemView;
import kr.co.lantadex.ui.more.recommend.InviteItemView;
import kr.co.lantadex.ui.more.sync.dialog.ContactAccountGroupItemView;
import kr.co.lantadex.ui.more.sync.dialog.ContactAccountItemView;
import kr.co.lantadex.ui.mybook.MybookCareerBannerView;
import kr.co.lantadex.ui.notifications.NotificationItemView;
import kr.co.lantadex.ui.search.SearchAllItemView;
import kr.co.lantadex.ui.search.SearchLogItemView;
import kr.co.lantadex.ui.search.SearchStackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SearchSharebookStackItemView;

public class ViewInjector {

    /**
     * Set once in the constructor and shared by every inject call. The factory builds it with a
     * ViewModule around a single view, so any view passed to inject on this object goes through
     * that same module.
     */
    private final ViewComponent viewComponent;

    /**
     * Returns the held instance, for callers that need overloads or bindings that inject does not
     * route to.
     */
    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    /**
     * No null check is done; a null component surfaces only as a NullPointerException on the first
     * inject call that matches a listed type.
     */
    public ViewInjector(ViewComponent viewComponent) {
        this.viewComponent = viewComponent;
    }

    /**
     * Casting after each instanceof test makes Java resolve the component's inject overload by the
     * concrete class at compile time; passing the InjectionView itself would not reach those
     * overloads. The chain holds 58 tests and stops at the first true one, so a view listed near
     * the end is first checked against every earlier type. A null view or an unlisted class fails
     * all tests and returns with nothing injected and no error.
     */
    public void inject(InjectionView injectable) {
        // The order among unrelated classes has no effect. A class that extends another listed
        // class must be tested above that class, or it is routed to the parent's overload.
        if (injectable instanceof ConfirmAuthView) {
            viewComponent.inject((ConfirmAuthView) injectable);
        }
        else if (injectable instanceof RequestAuthView) {
            viewComponent.inject((RequestAuthView) injectable);
        }
        else if (injectable instanceof LineBannerImageView) {
            viewComponent.inject((LineBannerImageView) injectable);
        }
        else if (injectable instanceof NotificationBannerView) {
            viewComponent.inject((NotificationBannerView) injectable);
        }
        else if (injectable instanceof MybookCareerBannerView) {
            viewComponent.inject((MybookCareerBannerView) injectable);
        }
        else if (injectable instanceof FullInputView) {
            viewComponent.inject((FullInputView) injectable);
        }
        else if (injectable instanceof ProfileBoxInputView) {
            viewComponent.inject((ProfileBoxInputView) injectable);
        }
        else if (injectable instanceof AvatarSnsBottomSheet) {
            // The bottom sheets handled here are InjectionView instances, so they are injected
            // from this view component built off the application component, not from a
            // DialogComponent.
            viewComponent.inject((AvatarSnsBottomSheet) injectable);
        }
        else if (injectable instanceof ForwardCardBottomSheet) {
            viewComponent.inject((ForwardCardBottomSheet) injectable);
        }
        else if (injectable instanceof StackCheckModeBottomSheet) {
            viewComponent.inject((StackCheckModeBottomSheet) injectable);
        }
        else if (injectable instanceof GatheringInvitationBottomSheet) {
            viewComponent.inject((GatheringInvitationBottomSheet) injectable);
        }
        else if (injectable instanceof ExpertSkillBottomSheet) {
            viewComponent.inject((ExpertSkillBottomSheet) injectable);
        }
        else if (injectable instanceof ExpertCareerYearBottomSheet) {
            viewComponent.inject((ExpertCareerYearBottomSheet) injectable);
        }
        else if (injectable instanceof ExpertCareerBottomSheet) {
            viewComponent.inject((ExpertCareerBottomSheet) injectable);
        }
        else if (injectable instanceof ExpertAcademicHistoryBottomSheet) {
            viewComponent.inject((ExpertAcademicHistoryBottomSheet) injectable);
        }
        else if (injectable instanceof ExpertIntroductionBottomSheet) {
            viewComponent.inject((ExpertIntroductionBottomSheet) injectable);
        }
        else if (injectable instanceof CallerIdCardView) {
            viewComponent.inject((CallerIdCardView) injectable);
        }
        else if (injectable instanceof CallerIdSingleView) {
            viewComponent.inject((CallerIdSingleView) injectable);
        }
        else if (injectable instanceof CreateCardConfirmAddItemView) {
            // CreateCardConfirmAddItemView is tested before CreateCardConfirmItemView. If the
            // first ever extends the second, swapping them would route it to the second type's
            // overload instead of its own.
            viewComponent.inject((CreateCardConfirmAddItemView) injectable);
        }
        else if (injectable instanceof CreateCardConfirmItemView) {
            viewComponent.inject((CreateCardConfirmItemView) injectable);
        }
        else if (injectable instanceof CreateCardSharebookItemView) {
            viewComponent.inject((CreateCardSharebookItemView) injectable);
        }
        else if (injectable instanceof CardPreviewItemView) {
            viewComponent.inject((CardPreviewItemView) injectable);
        }
        else if (injectable instanceof CardProfileItemView) {
            viewComponent.inject((CardProfileItemView) injectable);
        }
        else if (injectable instanceof MemoCardDataItemView) {
            viewComponent.inject((MemoCardDataItemView) injectable);
        }
        else if (injectable instanceof RequestCardItemView) {
            viewComponent.inject((RequestCardItemView) injectable);
        }
        else if (injectable instanceof SubCardItemView) {
            viewComponent.inject((SubCardItemView) injectable);
        }
        else if (injectable instanceof SearchCompanyInfoBottomSheet) {
            viewComponent.inject((SearchCompanyInfoBottomSheet) injectable);
        }
        else if (injectable instanceof GroupCardDataItemView) {
            viewComponent.inject((GroupCardDataItemView) injectable);
        }
        else if (injectable instanceof GroupListItemView) {
            viewComponent.inject((GroupListItemView) injectable);
        }
        else if (injectable instanceof GroupAddItemView) {
            viewComponent.inject((GroupAddItemView) injectable);
        }
        else if (injectable instanceof FaqItemView) {
            viewComponent.inject((FaqItemView) injectable);
        }
        else if (injectable instanceof NoticeItemView) {
            viewComponent.inject((NoticeItemView) injectable);
        }
        else if (injectable instanceof NewsItemView) {
            viewComponent.inject((NewsItemView) injectable);
        }
        else if (injectable instanceof StackProfileItemView) {
            viewComponent.inject((StackProfileItemView) injectable);
        }
        else if (injectable instanceof ImportStackItemView) {
            // StackItemView is tested only after ImportStackItemView, MapSearchStackItemView,
            // SearchSharebookStackItemView and SearchStackItemView. That placement is required
            // only if any of them extend it.
            viewComponent.inject((ImportStackItemView) injectable);
        }
        else if (injectable instanceof MapSearchStackItemView) {
            viewComponent.inject((MapSearchStackItemView) injectable);
        }
        else if (injectable instanceof MapCardItemView) {
            viewComponent.inject((MapCardItemView) injectable);
        }
        else if (injectable instanceof SearchSharebookStackItemView) {
            viewComponent.inject((SearchSharebookStackItemView) injectable);
        }
        else if (injectable instanceof SearchStackItemView) {
            viewComponent.inject((SearchStackItemView) injectable);
        }
        else if (injectable instanceof StackItemView) {
            viewComponent.inject((StackItemView) injectable);
        }
        else if (injectable instanceof RequestCardCheckModeToolbar) {
            viewComponent.inject((RequestCardCheckModeToolbar) injectable);
        }
        else if (injectable instanceof StackCheckModeToolbar) {
            viewComponent.inject((StackCheckModeToolbar) injectable);
        }
        else if (injectable instanceof SearchSelectToolbar) {
            // SearchSelectToolbar is checked ahead of SelectToolbar, the position a subclass would
            // need relative to its parent for its own overload to be reached.
            viewComponent.inject((SearchSelectToolbar) injectable);
        }
        else if (injectable instanceof SelectToolbar) {
            viewComponent.inject((SelectToolbar) injectable);
        }
        else if (injectable instanceof MapToolbar) {
            viewComponent.inject((MapToolbar) injectable);
        }
        else if (injectable instanceof AddCardItemView) {
            viewComponent.inject((AddCardItemView) injectable);
        }
        else if (injectable instanceof CandidateItemView) {
            viewComponent.inject((CandidateItemView) injectable);
        }
        else if (injectable instanceof ContactAccountGroupItemView) {
            // ContactAccountGroupItemView sits above ContactAccountItemView, and
            // LiveCandidateCarouselItemView above LiveCandidateItemView further down. Keep these
            // pairs in this order when editing, in case one type extends the other.
            viewComponent.inject((ContactAccountGroupItemView) injectable);
        }
        else if (injectable instanceof ContactAccountItemView) {
            viewComponent.inject((ContactAccountItemView) injectable);
        }
        else if (injectable instanceof InviteItemView) {
            viewComponent.inject((InviteItemView) injectable);
        }
        else if (injectable instanceof LiveRequestItemView) {
            viewComponent.inject((LiveRequestItemView) injectable);
        }
        else if (injectable instanceof NotificationItemView) {
            viewComponent.inject((NotificationItemView) injectable);
        }
        else if (injectable instanceof OfflineView) {
            viewComponent.inject((OfflineView) injectable);
        }
        else if (injectable instanceof SearchAllItemView) {
            viewComponent.inject((SearchAllItemView) injectable);
        }
        else if (injectable instanceof SearchLogItemView) {
            viewComponent.inject((SearchLogItemView) injectable);
        }
        else if (injectable instanceof LiveCandidateCarouselItemView) {
            viewComponent.inject((LiveCandidateCarouselItemView) injectable);
        }
        else if (injectable instanceof LiveCandidateItemView) {
            viewComponent.inject((LiveCandidateItemView) injectable);
        }
        else if (injectable instanceof GreetingCandidateItemView) {
            // A new view type needs both a branch in this chain and a matching overload on
            // ViewComponent. Without the branch the call still compiles and the view gets nothing
            // injected. A branch placed below the test for a parent class it extends would never
            // be reached.
            viewComponent.inject((GreetingCandidateItemView) injectable);
        }
    }

}
