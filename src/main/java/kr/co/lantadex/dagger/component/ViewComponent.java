/*
 * Declares 59 overloaded void inject methods, each taking one of the view, toolbar, bottom sheet
 * or list item classes imported above. Java picks the overload at compile time from the argument's
 * declared type, not its runtime class, so callers must pass a reference whose static type reaches
 * the intended overload. Declaration order plays no part in that choice. No method returns
 * anything, so every effect of a call falls on the passed object or on whatever implements this
 * interface.
 */
package kr.co.lantadex.dagger.component;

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
import kr.co.lantadex.ui.common.view.toolbar.SearchToolbar;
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

public interface ViewComponent {
    /**
     * Overloads are told apart only by parameter type, and the name view or item is cosmetic.
     * Renaming a parameter changes no caller, and two overloads for the same type cannot coexist.
     */
    void inject(FullInputView view);
    void inject(SubCardItemView view);
    void inject(ProfileBoxInputView view);
    /**
     * Bottom sheets sit among the item views here with no grouping, and their position has no
     * effect on which overload a call reaches.
     */
    void inject(AvatarSnsBottomSheet view);
    void inject(CardProfileItemView view);
    void inject(SearchToolbar view);
    void inject(StackProfileItemView view);
    void inject(GroupCardDataItemView view);
    void inject(LineBannerImageView view);
    /**
     * This overload and the next two call their parameter item rather than view, which changes
     * nothing about matching or use.
     */
    void inject(FaqItemView item);
    void inject(NoticeItemView item);
    void inject(StackItemView item);
    void inject(CardPreviewItemView view);
    void inject(NewsItemView view);
    void inject(MemoCardDataItemView view);
    /**
     * SelectToolbar and SearchSelectToolbar each get their own overload. When an argument's static
     * type is assignable to several listed types, the compiler takes the most specific one and
     * rejects the call as ambiguous if none is most specific.
     */
    void inject(SelectToolbar view);
    void inject(SearchSelectToolbar view);
    void inject(InviteItemView view);
    void inject(MapToolbar view);
    void inject(MapCardItemView view);
    void inject(MybookCareerBannerView view);
    void inject(GroupListItemView view);
    void inject(GroupAddItemView view);
    void inject(MapSearchStackItemView view);
    void inject(SearchSharebookStackItemView view);
    void inject(ImportStackItemView view);
    void inject(ContactAccountItemView view);
    void inject(ContactAccountGroupItemView view);
    void inject(StackCheckModeToolbar view);
    void inject(ForwardCardBottomSheet view);
    void inject(StackCheckModeBottomSheet view);
    void inject(CandidateItemView view);
    void inject(AddCardItemView view);
    /**
     * RequestAuthView and ConfirmAuthView each have an overload, so either can be passed directly
     * without a cast.
     */
    void inject(RequestAuthView view);
    void inject(ConfirmAuthView view);
    void inject(CallerIdCardView view);
    void inject(NotificationBannerView view);
    void inject(CreateCardSharebookItemView view);
    void inject(NotificationItemView view);
    /**
     * The five expert bottom sheets each take their own overload, so a reference to one of them
     * that is typed more broadly must be cast to reach it.
     */
    void inject(ExpertAcademicHistoryBottomSheet view);
    void inject(ExpertCareerBottomSheet view);
    void inject(ExpertCareerYearBottomSheet view);
    void inject(ExpertIntroductionBottomSheet view);
    void inject(ExpertSkillBottomSheet view);
    void inject(OfflineView view);
    void inject(RequestCardItemView view);
    void inject(RequestCardCheckModeToolbar view);
    void inject(CreateCardConfirmItemView view);
    void inject(CreateCardConfirmAddItemView view);
    /**
     * The three live classes each need their own overload. Passing one typed only as a shared
     * supertype would not compile unless that supertype were listed.
     */
    void inject(LiveCandidateCarouselItemView view);
    void inject(LiveRequestItemView view);
    void inject(LiveCandidateItemView view);
    void inject(CallerIdSingleView view);
    void inject(SearchCompanyInfoBottomSheet view);
    void inject(GatheringInvitationBottomSheet view);
    void inject(SearchStackItemView view);
    void inject(SearchLogItemView view);
    void inject(SearchAllItemView view);
    /**
     * Adding a new class that must be handled means adding an overload such as this one. A call
     * with a type matching no listed parameter fails at compile time rather than at run time.
     */
    void inject(GreetingCandidateItemView view);
}
