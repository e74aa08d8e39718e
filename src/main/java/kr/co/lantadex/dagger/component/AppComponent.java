/*
 * Declares every entry point that screens use to get their dependencies. It has two kinds of
 * methods. The plus methods take a FragmentModule2, or a DialogModule2 for dialog screens, and
 * return a component or injector type for one feature. The void inject overloads each accept one
 * concrete activity and act only on that instance, since they return nothing. The interface
 * declares no fields or default methods, so it keeps no state of its own between calls.
 */
package kr.co.lantadex.dagger.component;

import kr.co.lantadex.dagger.factory.DialogModule2;
import kr.co.lantadex.dagger.factory.FragmentModule2;
import kr.co.lantadex.ui.FragmentInjector;
import kr.co.lantadex.ui.caller.CallerIdListActivity;
import kr.co.lantadex.ui.caller.CallerIdListInjector;
import kr.co.lantadex.ui.caller.CallerNavigationActivity;
import kr.co.lantadex.ui.caller.RememberCallAppInduceActivity;
import kr.co.lantadex.ui.camera.activity.CardPreviewActivity;
import kr.co.lantadex.ui.camera.activity.ChangeMasterActivity;
import kr.co.lantadex.ui.camera.activity.CreateCardActivity;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity;
import kr.co.lantadex.ui.camera.activity.EditCardCameraActivity;
import kr.co.lantadex.ui.camera.activity.RequestCardCameraActivity;
import kr.co.lantadex.ui.camera.activity.RequestCardGalleryActivity;
import kr.co.lantadex.ui.cardbook.CardBookComponent;
import kr.co.lantadex.ui.cards.card.create.contacts.ImportContactActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterComponent;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterMasterActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterRequestCardActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterWithoutImageActivity;
import kr.co.lantadex.ui.cards.card.detail.SubCardActivity;
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity;
import kr.co.lantadex.ui.cards.card.edit.CardEditComponent;
import kr.co.lantadex.ui.cards.card.edit.CardEditModifyPhoneActivity;
import kr.co.lantadex.ui.cards.forward.ForwardCardActivity;
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditActivity;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditInjector;
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivity;
import kr.co.lantadex.ui.cards.request.list.RequestCardsFragmentComponent;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.cards.stack.detail.StackDetailComponent;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardDeepLinkActivity;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListActivity;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListComponent;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsActivity;
import kr.co.lantadex.ui.career.main.CareerFragmentComponent;
import kr.co.lantadex.ui.career.message.JobOfferMessagePreviewsComponent;
import kr.co.lantadex.ui.career.offer.JobOfferFragmentInjector;
import kr.co.lantadex.ui.career.offer.JobOfferNavigationActivity;
import kr.co.lantadex.ui.career.offer.JobOfferRewardApplyInjector;
import kr.co.lantadex.ui.career.offer.JobOfferRewardSubmitInjector;
import kr.co.lantadex.ui.career.offer.RewardCompletedInjector;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideNavigationActivity;
import kr.co.lantadex.ui.career.request.FillRequestNavigationActivity;
import kr.co.lantadex.ui.career.status.JobApplicationStatusComponent;
import kr.co.lantadex.ui.career.view.ProfileViewsComponent;
import kr.co.lantadex.ui.certification.mobile.CertificatePhoneActivity;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthComponent;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthInjector;
import kr.co.lantadex.ui.common.BranchHandlingActivity;
import kr.co.lantadex.ui.common.NativeWebViewActivity;
import kr.co.lantadex.ui.common.WebViewActivity;
import kr.co.lantadex.ui.common.WebViewNavigationActivity;
import kr.co.lantadex.ui.common.popup.UpdateActivity;
import kr.co.lantadex.ui.community.MemberProfileDialogInjector;
import kr.co.lantadex.ui.community.CommunityJoinDialogInjector;
import kr.co.lantadex.ui.community.CommunityMainFragmentInjector;
import kr.co.lantadex.ui.community.deeplink.CommunityNavigationActivity;
import kr.co.lantadex.ui.community.detail.board.BoardComponent;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardFragmentInjector;
import kr.co.lantadex.ui.community.post.create.gallery.PostGalleryActivity;
import kr.co.lantadex.ui.community.profile.CommunityProfileSelectCompanyComponent;
import kr.co.lantadex.ui.community.profile.CommunityProfileSelectCompanyWithMasterComponent;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterActivity;
import kr.co.lantadex.ui.expert.ExpertAutocompleteComponent;
import kr.co.lantadex.ui.expert.ExpertExtraCareerComponent;
import kr.co.lantadex.ui.expert.ExpertProfileJobInfoComponent;
import kr.co.lantadex.ui.expert.ExpertSearchCompanyComponent;
import kr.co.lantadex.ui.expert.ExpertSearchIndustryComponent;
import kr.co.lantadex.ui.expert.ExpertSearchJobCategoryComponent;
import kr.co.lantadex.ui.expert.ExpertSearchSkillComponent;
import kr.co.lantadex.ui.expert.create.ExpertCreateActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateCompleteActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateGuideActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateSelectCompanyComponent;
import kr.co.lantadex.ui.expert.create.ExpertCreateSetCompanyComponent;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterActivity;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterExtraInfoActivity;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterInputActivity;
import kr.co.lantadex.ui.expert.create.master.JobCategoryFragmentInjector;
import kr.co.lantadex.ui.expert.create.master.ProgressFragmentInjector;
import kr.co.lantadex.ui.expert.create.master.SelectCompanyComponent;
import kr.co.lantadex.ui.expert.create.ExpertExtraJobCategoryComponent;
import kr.co.lantadex.ui.expert.create.ExpertExtraSkillComponent;
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoActivity;
import kr.co.lantadex.ui.expert.detail.PhotoProfileActivity;
import kr.co.lantadex.ui.expert.navigation.CareerDashboardNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity;
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteActivity;
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryActivity;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity;
import kr.co.lantadex.ui.expert.settings.ExpertSettingsActivity;
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingActivity;
import kr.co.lantadex.ui.expert.settings.blacklist.search.ExpertSearchBlacklistCompanyActivity;
import kr.co.lantadex.ui.expert.settings.seeking.status.JobSeekingStatusSettingActivity;
import kr.co.lantadex.ui.expert.update.ExpertExtraInfoActivity;
import kr.co.lantadex.ui.expert.update.ExpertInduceGuideActivity;
import kr.co.lantadex.ui.expert.update.academy.ExpertAcademicHistoryListActivity;
import kr.co.lantadex.ui.expert.update.appended.AppendedInfoEditActivity;
import kr.co.lantadex.ui.expert.update.career.ExpertCareerListActivity;
import kr.co.lantadex.ui.expert.update.career.ExpertDescriptionEditActivity;
import kr.co.lantadex.ui.expert.update.main.ExpertCareerYearEditActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerGuideActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerInputComponent;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListComponent;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerNavigationActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchComponent;
import kr.co.lantadex.ui.export.mybook.MybookExportActivity;
import kr.co.lantadex.ui.export.sharebook.SharebookExportActivity;
import kr.co.lantadex.ui.gallery.folder.GalleryFolderListActivity;
import kr.co.lantadex.ui.gathering.GatheringCreateNameComponent;
import kr.co.lantadex.ui.gathering.GatheringEditNameComponent;
import kr.co.lantadex.ui.gathering.GatheringInvitationComponent;
import kr.co.lantadex.ui.gathering.GatheringInvitationDialogComponent;
import kr.co.lantadex.ui.gathering.GatheringListComponent;
import kr.co.lantadex.ui.gathering.GatheringMemberListComponent;
import kr.co.lantadex.ui.gathering.GatheringNavigationActivity;
import kr.co.lantadex.ui.gathering.GatheringMemberFragmentComponent;
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity;
import kr.co.lantadex.ui.gathering.create.GatheringCreateCheckMasterActivity;
import kr.co.lantadex.ui.gathering.edit.GatheringEditNameActivity;
import kr.co.lantadex.ui.gathering.list.GatheringListActivity;
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity;
import kr.co.lantadex.ui.gathering.member.GatheringNotiMemberStackActivity;
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackActivity;
import kr.co.lantadex.ui.gathering.GatheringSettingsMemberComponent;
import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminActivity;
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishActivity;
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidateEditActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidateListActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidateListComponent;
import kr.co.lantadex.ui.group.imports.ImportComponent;
import kr.co.lantadex.ui.group.imports.ImportStackToGroupActivity;
import kr.co.lantadex.ui.group.list.GroupListActivity;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.inquiry.InquiryGalleryActivity;
import kr.co.lantadex.ui.inquiry.InquirySplashActivity;
import kr.co.lantadex.ui.live.candidate.LiveCandidateComponent;
import kr.co.lantadex.ui.live.candidate.LiveCandidateDialogComponent;
import kr.co.lantadex.ui.live.candidate.LiveCandidateListActivity;
import kr.co.lantadex.ui.live.connect.LiveConnectFragmentComponent;
import kr.co.lantadex.ui.live.invite.InvitationPreviewActivity;
import kr.co.lantadex.ui.live.request.LiveRequestsActivity;
import kr.co.lantadex.ui.live.request.LiveRequestsComponent;
import kr.co.lantadex.ui.main.banner.ScreenBannerActivity;
import kr.co.lantadex.ui.map.MapFullDetailActivity;
import kr.co.lantadex.ui.map.mybook.list.MapCardListInjector;
import kr.co.lantadex.ui.map.mybook.search.MapSearchActivity;
import kr.co.lantadex.ui.map.mybook.search.MapSearchInjector;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreActivity;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreInjector;
import kr.co.lantadex.ui.memo.MemoAddActivity;
import kr.co.lantadex.ui.memo.MemoFragmentInjector;
import kr.co.lantadex.ui.memo.request.RequestCardMemoActivity;
import kr.co.lantadex.ui.more.MoreActivity;
import kr.co.lantadex.ui.more.MoreComponent;
import kr.co.lantadex.ui.more.candidate.CandidateActivity;
import kr.co.lantadex.ui.more.candidate.CandidateComponent;
import kr.co.lantadex.ui.more.faq.FaqActivity;
import kr.co.lantadex.ui.more.faq.FaqComponent;
import kr.co.lantadex.ui.more.faq.FaqDetailNavigationActivity;
import kr.co.lantadex.ui.more.imports.CamcardGalleryActivity;
import kr.co.lantadex.ui.more.imports.ImportActivity;
import kr.co.lantadex.ui.more.imports.ImportCamcardActivity;
import kr.co.lantadex.ui.more.notice.NoticeActivity;
import kr.co.lantadex.ui.more.notice.NoticeComponent;
import kr.co.lantadex.ui.more.notice.NoticeDetailActivity;
import kr.co.lantadex.ui.more.recommend.RecommendActivity;
import kr.co.lantadex.ui.more.sync.ContactSyncActivity;
import kr.co.lantadex.ui.more.sync.GoogleContactSyncActivity;
import kr.co.lantadex.ui.more.sync.MobileContactSyncActivity;
import kr.co.lantadex.ui.more.sync.options.GoogleContactSyncOptionsActivity;
import kr.co.lantadex.ui.more.sync.options.MobileContactSyncOptionsActivity;
import kr.co.lantadex.ui.mybook.MybookFragmentComponent;
import kr.co.lantadex.ui.myprofile.ExpertProfileInjector;
import kr.co.lantadex.ui.myprofile.MasterCardDataInjector;
import kr.co.lantadex.ui.myprofile.MasterCardInjector;
import kr.co.lantadex.ui.myprofile.MasterCardStatusInjector;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileInjector;
import kr.co.lantadex.ui.notifications.NotificationsActivity;
import kr.co.lantadex.ui.notifications.NotificationsComponent;
import kr.co.lantadex.ui.notifications.birthday.BirthdayListActivity;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleActivity;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleInjector;
import kr.co.lantadex.ui.now.NowActivity;
import kr.co.lantadex.ui.now.NowFragmentInjector;
import kr.co.lantadex.ui.now.NowPostDetailWebViewActivity;
import kr.co.lantadex.ui.onboarding.signup.master.MasterCardGuideActivity;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.CareerComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusAfterSignUpComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusWithGuideAfterSignUpComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.UpdateProfileCompletedAfterSignUpComponent;
import kr.co.lantadex.ui.photo.PhotoUrlActivity;
import kr.co.lantadex.ui.photo.activity.PhotoAvatarActivity;
import kr.co.lantadex.ui.photo.activity.PhotoCardActivity;
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity;
import kr.co.lantadex.ui.search.SearchActivity;
import kr.co.lantadex.ui.search.SearchComponent;
import kr.co.lantadex.ui.search.SearchMoreActivity;
import kr.co.lantadex.ui.search.SearchMoreComponent;
import kr.co.lantadex.ui.search.SearchSelectBookActivity;
import kr.co.lantadex.ui.settings.SettingsActivity;
import kr.co.lantadex.ui.settings.SettingsInjector;
import kr.co.lantadex.ui.settings.account.AccountSettingsActivity;
import kr.co.lantadex.ui.settings.account.delete.UnregisterActivity;
import kr.co.lantadex.ui.settings.account.delete.UnregisterComponent;
import kr.co.lantadex.ui.settings.account.delete.UnregisterReasonComponent;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountDialogInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragmentInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragmentInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneConfirmAuthFragmentInjector;
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity;
import kr.co.lantadex.ui.settings.noti.community.SettingsNotiCommunityActivity;
import kr.co.lantadex.ui.social.apple.WebViewAppleActivity;
import kr.co.lantadex.ui.test.CareerFragmentInjector;

/**
 * A caller picks its entry point by the kind of screen. A fragment or dialog calls the plus method
 * whose return type it needs, passing the module of its kind. An activity calls the inject
 * overload for its class. Java picks overloads at compile time from the argument's declared type.
 * If an activity subclass has no overload of its own, a call with it resolves to its nearest
 * listed ancestor's overload. That happens without any compile error.
 */
public interface AppComponent {

    //  Build Fragment SubComponent(SubComponent 에서 실제 사용할 Fragment 를 생성하는 부분)
    FragmentComponent plusFragmentComponent(FragmentModule2 module02);

    //  DialogComponent
    DialogComponent plusDialogComponent(DialogModule2 module02);

    /**
     * This takes the same module type as plusFragmentComponent but returns TeamFragmentComponent. The
     * module argument does not decide which component comes back; the method the caller picks
     * does. Keep the two entry points apart.
     */
    TeamFragmentComponent plusTeamFragmentComponent(FragmentModule2 module);

    /**
     * This is the dialog counterpart of the entry point above. It takes the same DialogModule2 as
     * plusDialogComponent but returns TeamDialogComponent.
     */
    TeamDialogComponent plusTeamDialogComponent(DialogModule2 module);

    /**
     * The four job-offer entries below all accept the same FragmentModule2 type, so the argument
     * cannot tell them apart. A fragment that calls the wrong one still compiles as long as it
     * never uses the returned type. The mistake only surfaces where the returned injector's
     * members are used.
     */
    JobOfferFragmentInjector plusJobOffer(FragmentModule2 module);

    JobOfferRewardApplyInjector plusJobOfferRewardApply(FragmentModule2 module);

    JobOfferRewardSubmitInjector plusJobOfferRewardSubmit(FragmentModule2 module);

    /**
     * The returned RewardCompletedInjector lacks the JobOffer prefix of its neighbours, but it is
     * imported from the same career.offer package as they are.
     */
    RewardCompletedInjector plusJobOfferRewardCompleted(FragmentModule2 module);

    /**
     * JobOfferMessagePreviewsComponent comes from the career.message package, not career.offer,
     * even though the method name groups it with the job-offer entries above.
     */
    JobOfferMessagePreviewsComponent plusJobOfferMessagePreviews(FragmentModule2 module);

    /**
     * Here FragmentInjector is the type imported from the ui package. Another type with the same
     * simple name appears two methods below under its full name, so the bare name in this
     * interface only ever means the ui one.
     */
    FragmentInjector plusProfile(FragmentModule2 module);

    /**
     * Both this injector and ExpertProfileInjector on the next method come from the myprofile
     * package. The method names end in Component while the returned types are injectors, so search
     * by return type when looking for usages.
     */
    MyProfileInjector plusMyProfileComponent(FragmentModule2 module);

    ExpertProfileInjector plusExpertProfileComponent(FragmentModule2 module);

    /**
     * ExpertProfileJobInfoActivity has a separate inject overload further down. The activity and
     * whatever calls this method get their dependencies along two independent paths.
     */
    ExpertProfileJobInfoComponent plusProfileJobInfo(FragmentModule2 module);

    /**
     * The return type is written with its full package name because the simple name
     * FragmentInjector is already bound by the import from the ui package. Adding a second
     * single-type import with the same simple name would not compile, so this one has to stay
     * qualified.
     */
    kr.co.lantadex.ui.career.request.FragmentInjector plusFillRequests(FragmentModule2 module);

    ModifyAccountFragmentInjector plusModifyAccount(FragmentModule2 module);

    /**
     * In the account-modify group this is the one entry taking DialogModule2; its neighbours take
     * FragmentModule2. Passing the wrong module kind is caught at compile time rather than
     * producing the wrong component.
     */
    ModifyAccountDialogInjector plusModifyAccountDialog(DialogModule2 module);

    ModifyPasswordFragmentInjector plusModifyPassword(FragmentModule2 module);

    ModifyPhoneConfirmAuthFragmentInjector plusModifyPhoneConfirmAuth(FragmentModule2 module);

    CardBookComponent plusCardBook(FragmentModule2 module);

    /**
     * The name says card data but the method returns StackDetailComponent from the stack.detail
     * package, the same package as StackActivity, which is injected further down. Callers should
     * locate it by return type.
     */
    StackDetailComponent plusCardData(FragmentModule2 module);

    /**
     * NewsListActivity also has its own inject overload below. Changing what this component
     * supplies does not change what the activity receives.
     */
    NewsListComponent plusNewsList(FragmentModule2 module);

    /**
     * CareerComponent here comes from the onboarding signup profile edit package. It is a
     * different type from CareerFragmentComponent returned by plusCareer and from
     * CareerFragmentInjector returned by plusBeautifulCareer, despite the similar names.
     */
    CareerComponent plusProfileMainCareerAfterSignUp(FragmentModule2 module);

    EditProfileJobSeekingStatusAfterSignUpComponent plusEditProfileJobSeekingStatusAfterSignUp(FragmentModule2 module);

    /**
     * The WithGuide variant returns its own declared type, separate from the method above. A
     * screen needing the guide version must call this method rather than reuse the plain one.
     */
    EditProfileJobSeekingStatusWithGuideAfterSignUpComponent plusEditProfileJobSeekingStatusWithGuideAfterSignUp(FragmentModule2 module);

    UpdateProfileCompletedAfterSignUpComponent plusUpdateProfileCompletedAfterSignUp(FragmentModule2 module);

    MybookFragmentComponent plusMyBook(FragmentModule2 module);

    /**
     * All three map entries return types from the map.mybook list and search packages.
     * MapSearchActivity and MapSearchMoreActivity also have inject overloads near the end, so
     * those screens receive dependencies both as activities and through the module-based entries
     * here.
     */
    MapCardListInjector plusMapCardList(FragmentModule2 module);

    MapSearchInjector plusMapSearch(FragmentModule2 module);

    MapSearchMoreInjector plusMapSearchMore(FragmentModule2 module);

    /**
     * The method name says CallId while the returned type says CallerId; search by type.
     * CallerIdListActivity is injected separately below.
     */
    CallerIdListInjector plusCallIdList(FragmentModule2 module);

    /**
     * Each of these four more-section components has a matching activity overload further down:
     * MoreActivity, CandidateActivity, FaqActivity and NoticeActivity. A change to one path does
     * not carry over to the other.
     */
    MoreComponent plusMore(FragmentModule2 module);

    CandidateComponent plusCandidate(FragmentModule2 module);

    FaqComponent plusFaq(FragmentModule2 module);

    NoticeComponent plusNotice(FragmentModule2 module);

    /**
     * SettingsInjector pairs by package with SettingsActivity, which has its own overload below
     * alongside the two notification-settings activities.
     */
    SettingsInjector plusSettings(FragmentModule2 module);

    /**
     * Unregister and its reason step are separate component types from the same delete package.
     * UnregisterActivity, injected near the top of the overloads, is the activity in that package.
     */
    UnregisterComponent plusUnregister(FragmentModule2 module);

    UnregisterReasonComponent plusUnregisterReason(FragmentModule2 module);

    /**
     * The job-category step of the create flow returns ExpertExtraJobCategoryComponent, not an
     * ExpertCreate-prefixed type, though it is imported from the expert.create package like the
     * next two.
     */
    ExpertExtraJobCategoryComponent plusExpertCreateProgressJobCategory(FragmentModule2 module);

    ExpertCreateSetCompanyComponent plusExpertCreateProgressCompany(FragmentModule2 module);

    ExpertCreateSelectCompanyComponent plusExpertCreateProgressSelectCompany(FragmentModule2 module);

    /**
     * ExpertAutocompleteActivity, from the expert.search.autocomplete package, is injected by its
     * own overload below; this component type lives one level up, in the expert package.
     */
    ExpertAutocompleteComponent plusExpertAutocomplete(FragmentModule2 module);

    /**
     * Select-company with and without a master card are separate component types. The two
     * activities of the same names are injected separately below.
     */
    CommunityProfileSelectCompanyComponent plusCommunitySelectCompany(FragmentModule2 module);
    CommunityProfileSelectCompanyWithMasterComponent plusCommunitySelectCompanyWithMaster(FragmentModule2 module);

    /**
     * The community list, the board and the two community dialogs each have their own entry. Only
     * the join and member-profile dialogs take DialogModule2.
     */
    CommunityMainFragmentInjector plusCommunityList(FragmentModule2 module);

    CommunityBoardFragmentInjector plusCommunityBoard(FragmentModule2 module);

    CommunityJoinDialogInjector plusCommunityJoinDialog(DialogModule2 module);

    MemberProfileDialogInjector plusCommunityMemberProfileDialog(DialogModule2 module);

    ProfileViewsComponent plusProfileViews(FragmentModule2 module);

    JobApplicationStatusComponent plusJobApplicationStatus(FragmentModule2 module);

    ExpertExtraSkillComponent plusExpertExtraSkill(FragmentModule2 module);

    ExpertExtraCareerComponent plusExpertExtraCareer(FragmentModule2 module);

    CareerFragmentComponent plusCareer(FragmentModule2 module);

    /**
     * plusCommunityHome returns BoardComponent, while plusCommunityBoard above returns
     * CommunityBoardFragmentInjector. Both types are in the community.detail.board package but are
     * distinct, so each screen must call its own method.
     */
    BoardComponent plusCommunityHome(FragmentModule2 module);

    /**
     * CareerFragmentInjector is imported from the ui.test package, not from a career package. This
     * is the only method here returning a type from that package, so renaming or moving it affects
     * only this entry.
     */
    CareerFragmentInjector plusBeautifulCareer(FragmentModule2 module);

    /**
     * Three master-card entries follow, each returning a different injector from the myprofile
     * package. Only the last method name ends in Component.
     */
    MasterCardInjector plusMasterCard(FragmentModule2 module);

    MasterCardDataInjector plusMasterCardData(FragmentModule2 module);

    MasterCardStatusInjector plusMasterCardStatusComponent(FragmentModule2 module);

    /**
     * The method is named for memo editing and returns MemoFragmentInjector; the memo-add screen
     * itself is an activity injected through MemoAddActivity's overload at the end.
     */
    MemoFragmentInjector plusMemoEdit(FragmentModule2 module);

    RequestCardEditInjector plusRequestCardEdit(FragmentModule2 module);

    /**
     * plusExpertSearchCareerProgress returns ExpertSearchComponent from expert.update.search. The
     * four search entries after it return types from the expert package, while the expert.search
     * packages hold the activities injected further down.
     */
    ExpertSearchComponent plusExpertSearchCareerProgress(FragmentModule2 module);

    ExpertSearchJobCategoryComponent plusExpertSearchJobCategory(FragmentModule2 module);

    ExpertSearchIndustryComponent plusExpertSearchIndustry(FragmentModule2 module);

    ExpertSearchCompanyComponent plusExpertSearchCompany(FragmentModule2 module);

    ExpertSearchSkillComponent plusExpertSearchSkill(FragmentModule2 module);

    /**
     * Career input and career list are separate components in the same package as
     * ExpertSearchCareerNavigationActivity, which has its own overload below.
     */
    ExpertSearchCareerInputComponent plusExpertSearchCareerInput(FragmentModule2 module);

    ExpertSearchCareerListComponent plusExpertSearchCareerList(FragmentModule2 module);

    /**
     * The create-with-master flow uses three entries: progress and job-category return injectors,
     * and select-company returns a component. They are separate from the plain expert.create
     * entries above even where the step names match.
     */
    ProgressFragmentInjector plusExpertCreateWithMasterProgress(FragmentModule2 module);

    JobCategoryFragmentInjector plusExpertCreateWithMasterJobCategory(FragmentModule2 module);

    SelectCompanyComponent plusExpertCreateWithMasterSelectCompany(FragmentModule2 module);

    /**
     * DirectRegisterComponent shares its package with the three DirectRegister activities, which
     * are injected through their own overloads below.
     */
    DirectRegisterComponent plusDirectRegister(FragmentModule2 module);

    /**
     * ConfirmAuthComponent and RequestAuthInjector both sit under certification.mobile, the
     * package of CertificatePhoneActivity. That activity is injected separately.
     */
    ConfirmAuthComponent plusConfirmAuth(FragmentModule2 module);

    RequestAuthInjector plusRequestAuth(FragmentModule2 module);

    /**
     * Notifications and notification bundles each have a component or injector here and an
     * activity overload below.
     */
    NotificationsComponent plusNotification(FragmentModule2 module);

    NotificationBundleInjector plusNotificationBundle(FragmentModule2 module);

    /**
     * RequestCardsActivity and CardEditActivity each have their own inject overload below, so both
     * screens receive dependencies along two independent paths.
     */
    RequestCardsFragmentComponent plusRequestCards(FragmentModule2 module);

    CardEditComponent plusCardEdit(FragmentModule2 module);

    /**
     * Each gathering entry takes FragmentModule2 except the invitation dialog, which takes
     * DialogModule2. Picking the wrong one of that pair is a compile error on the argument.
     */
    GatheringListComponent plusGatheringList(FragmentModule2 module);

    GatheringInvitationComponent plusGatheringInvitation(FragmentModule2 module);
    GatheringInvitationDialogComponent plusGatheringInvitationDialog(DialogModule2 module);

    GatheringCreateNameComponent plusGatheringCreate(FragmentModule2 module);
    GatheringEditNameComponent plusGatheringEdit(FragmentModule2 module);

    GatheringMemberListComponent plusGatheringMemberList(FragmentModule2 module);

    /**
     * plusGatheringMemberEdit returns GatheringSettingsMemberComponent, while
     * plusGatheringMemberStack returns GatheringMemberFragmentComponent. Both are imported from
     * the gathering package itself, not its subpackages.
     */
    GatheringSettingsMemberComponent plusGatheringMemberEdit(FragmentModule2 module);

    GatheringMemberFragmentComponent plusGatheringMemberStack(FragmentModule2 module);

    /**
     * NowActivity and the Now post-detail web view activity are injected by their own overloads.
     * This entry covers only what takes a FragmentModule2.
     */
    NowFragmentInjector plusNow (FragmentModule2 module);

    LiveCandidateComponent plusLiveCandidateList(FragmentModule2 module);
    /**
     * Unlike plusLiveCandidateList above, plusLiveCandidate takes DialogModule2 and returns the
     * dialog component, though the method name does not say dialog.
     */
    LiveCandidateDialogComponent plusLiveCandidate(DialogModule2 module);

    /**
     * Live requests and live connect each return their own type. LiveRequestsActivity is injected
     * separately below.
     */
    LiveRequestsComponent plusLiveRequests(FragmentModule2 module);
    /**
     * This returns LiveConnectFragmentComponent from a FragmentModule2.
     */
    LiveConnectFragmentComponent plusLiveConnectFragment(FragmentModule2 module);
    /**
     * Search and search-more components pair by package with SearchActivity and
     * SearchMoreActivity, which have overloads near the end next to SearchSelectBookActivity.
     */
    SearchComponent plusSearch(FragmentModule2 module);
    SearchMoreComponent plusSearchMore(FragmentModule2 module);


    /**
     * plusImportStackToGroup returns ImportComponent from group.imports. Its activity,
     * ImportStackToGroupActivity, is injected below, apart from the more.imports activities.
     */
    GreetingCandidateListComponent plusGreetingCandidateList(FragmentModule2 module);
    ImportComponent plusImportStackToGroup(FragmentModule2 module);

    /**
     * Each inject overload returns nothing, so its whole effect lands on the activity passed in.
     * An activity must call it before reading anything it expects to be populated. Calling with
     * this inside an activity picks that class's own overload, because this has the enclosing
     * class as its declared type.
     */
    void inject(AccountSettingsActivity accountSettingsActivity);
    void inject(UnregisterActivity unregisterActivity);

    /**
     * The matching plusMore entry is declared above. Both paths must be kept in step when what the
     * more screen needs changes.
     */
    void inject(MoreActivity moreActivity);

    void inject(FaqDetailNavigationActivity faqDetailNavigationActivity);

    void inject(NoticeDetailActivity noticeDetailActivity);

    /**
     * Camera-package activities are split between this overload and a block further down. Check
     * both places before adding one, because a second overload with the same parameter type is a
     * duplicate declaration and does not compile.
     */
    void inject(CreateCardActivity createCardActivity);

    /**
     * Photo activities are spread out too: PhotoProfileActivity comes from expert.detail, and
     * PhotoCard, PhotoAvatar and PhotoUrl sit together lower down.
     */
    void inject(PhotoImageActivity photoImageActivity);

    void inject(MybookExportActivity mybookExportActivity);

    void inject(ScreenBannerActivity screenBannerActivity);

    void inject(MyProfileActivity myProfileActivity);

    void inject(ExpertProfileJobInfoActivity expertProfileJobInfoActivity);

    void inject(ExpertCreateGuideActivity expertCreateGuideActivity);

    /**
     * The inquiry splash and inquiry gallery screens each have their own overload. A shared
     * ancestor type would not be accepted here unless it were listed.
     */
    void inject(InquirySplashActivity inquirySplashActivity);
    void inject(InquiryGalleryActivity inquiryGalleryActivity);

    /**
     * Several web view activities come from different packages, each with its own overload. If one
     * extends another, a call with the subclass must still find its own entry, or it resolves to
     * the parent's.
     */
    void inject(WebViewAppleActivity webViewAppleActivity);
    void inject(NowActivity nowActivity);
    void inject(NowPostDetailWebViewActivity nowPostDetailWebViewActivity);
    void inject(NewsListActivity newsListActivity);
    void inject(MasterCardGuideActivity masterCardGuideActivity);
    void inject(GatheringListActivity gatheringListActivity);

    void inject(PhotoProfileActivity photoProfileActivity);

    /**
     * The job-offer navigation and guide navigation activities are separate overloads, while their
     * fragments use the job-offer plus methods above.
     */
    void inject(JobOfferNavigationActivity jobOfferNavigationActivity);

    void inject(JobOfferGuideNavigationActivity jobOfferGuideNavigationActivity);

    /**
     * The gathering navigation activity is one of many gathering overloads. Others for list,
     * create, edit name, members and settings are spread across this section.
     */
    void inject(GatheringNavigationActivity gatheringNavigationActivity);

    void inject(CommunityNavigationActivity communityNavigationActivity);

    /**
     * Member list, noti member stack, member stack, delegate admin, banish and invitation come
     * from member and setttings subpackages. The package name setttings is spelled as declared in
     * the imports.
     */
    void inject(GatheringMemberListActivity gatheringMemberListActivity);
    void inject(GatheringNotiMemberStackActivity gatheringNotiMemberStackActivity);
    void inject(GatheringMemberStackActivity gatheringMemberStackActivity);
    void inject(GatheringDelegateAdminActivity gatheringDelegateAdminActivity);
    void inject(GatheringBanishActivity gatheringBanishActivity);
    void inject(GatheringInvitationActivity gatheringInvitationActivity);

    /**
     * These two select-company activities pair with the two community select-company components
     * declared above.
     */
    void inject(CommunityProfileSelectCompanyActivity communityProfileSelectCompanyActivity);
    void inject(CommunityProfileSelectCompanyWithMasterActivity communityProfileSelectCompanyWithMasterActivity);

    void inject(GatheringCreateActivity gatheringCreateActivity);
    void inject(GatheringCreateCheckMasterActivity gatheringCreateCheckMasterActivity);

    void inject(GalleryFolderListActivity galleryFolderListActivity);

    /**
     * WebViewNavigationActivity comes from the common package, alongside WebViewActivity,
     * NativeWebViewActivity and BranchHandlingActivity, which are injected lower down.
     */
    void inject(WebViewNavigationActivity webViewNavigationActivity);

    void inject(ExpertAutocompleteActivity expertAutocompleteActivity);

    /**
     * These expert search activities mirror the plus methods for job category, industry, company
     * and skill. ExpertSearchCareerActivity instead belongs to expert.update.search.
     */
    void inject(ExpertSearchCompanyActivity expertSearchCompanyActivity);
    void inject(ExpertSearchJobCategoryActivity expertSearchJobCategoryActivity);
    void inject(ExpertSearchIndustryActivity expertSearchIndustryActivity);
    void inject(ExpertSearchSkillActivity expertSearchSkillActivity);
    void inject(ExpertSearchCareerActivity expertSearchCareerActivity);

    /**
     * Blacklist and job-seeking-status settings activities sit deeper in expert.settings and have
     * their own overloads near the end of the list.
     */
    void inject(ExpertSettingsActivity expertSettingsActivity);

    /**
     * The invitation preview, live candidate list and live requests activities cover the live
     * packages. Live candidate and live connect fragments and dialogs use the plus methods
     * instead.
     */
    void inject(InvitationPreviewActivity invitationPreviewActivity);
    void inject(LiveCandidateListActivity liveCandidateListActivity);
    void inject(LiveRequestsActivity liveRequestsActivity);

    /**
     * Caller navigation and the call-app induce screen are injected here; the caller ID list
     * activity has its overload further down.
     */
    void inject(CallerNavigationActivity callerNavigationActivity);
    void inject(RememberCallAppInduceActivity rememberCallAppInduceActivity);

    /**
     * Birthday list sits under notifications.birthday, next to the notifications and bundle
     * activities, so all three are kept together here.
     */
    void inject(NotificationsActivity notificationsActivity);
    void inject(NotificationBundleActivity notificationBundleActivity);
    void inject(BirthdayListActivity birthdayListActivity);

    void inject(PhotoCardActivity photoCardActivity);
    void inject(PhotoAvatarActivity photoAvatarActivity);
    void inject(PhotoUrlActivity photoUrlActivity);

    /**
     * The five contact-sync screens, general, Google, mobile and the two options screens, each
     * have a separate overload. The options activities come from the sync.options subpackage.
     */
    void inject(ContactSyncActivity contactSyncActivity);
    void inject(GoogleContactSyncActivity googleContactSyncActivity);
    void inject(MobileContactSyncActivity mobileContactSyncActivity);
    void inject(MobileContactSyncOptionsActivity mobileContactSyncOptionsActivity);
    void inject(GoogleContactSyncOptionsActivity googleContactSyncOptionsActivity);

    /**
     * Gallery screens from several packages are injected separately: community post, inquiry,
     * request card, Camcard and folder list.
     */
    void inject(PostGalleryActivity postGalleryActivity);

    /**
     * The settings activity and its two notification-settings screens are injected through
     * separate overloads. The account settings activity is the first overload in the list.
     */
    void inject(SettingsActivity settingsActivity);
    void inject(SettingsNotiActivity settingsNotiActivity);
    void inject(SettingsNotiCommunityActivity settingsNotiCommunityActivity);

    /**
     * From here the parameter is named activity rather than after its type. Only the declared
     * parameter type matters for overload choice, so the name has no effect on callers.
     */
    void inject(MasterCardDeepLinkActivity activity);
    void inject(MasterCardStateActivity activity);
    void inject(WebViewActivity activity);
    void inject(StackActivity activity);
    void inject(SubCardActivity activity);
    void inject(CardEditActivity activity);
    void inject(CardEditModifyPhoneActivity activity);
    void inject(CreateMasterActivity activity);
    void inject(ChangeMasterActivity activity);
    void inject(RequestCardActivity activity);
    /**
     * The request-card memo screen comes from memo.request but is listed among the card and
     * request-card overloads.
     */
    void inject(RequestCardMemoActivity requestCardMemoActivity);
    void inject(RequestCardEditActivity activity);
    void inject(FillRequestNavigationActivity activity);
    void inject(SubCardsActivity activity);
    void inject(CardPreviewActivity activity);
    void inject(EditCardCameraActivity editCardCameraActivity);
    void inject(RequestCardCameraActivity requestCardCameraActivity);
    void inject(RequestCardGalleryActivity requestCardGalleryActivity);
    /**
     * These expert activities, navigation, create, create-with-master steps and career dashboard
     * navigation, come from expert.navigation, expert.create and expert.create.master.
     */
    void inject(ExpertNavigationActivity expertNavigationActivity);
    void inject(ExpertCreateActivity expertCreateActivity);
    void inject(ExpertCreateCompleteActivity expertCreateCompleteActivity);
    void inject(ExpertCreateWithMasterActivity expertCreateWithMasterActivity);
    void inject(ExpertCreateWithMasterInputActivity expertCreateWithMasterInputActivity);
    void inject(ExpertCreateWithMasterExtraInfoActivity expertCreateWithMasterExtraInfoActivity);
    void inject(CareerDashboardNavigationActivity careerDashboardNavigationActivity);
    /**
     * The three direct-register activities share a package with DirectRegisterComponent, which
     * their fragments obtain through plusDirectRegister.
     */
    void inject(DirectRegisterWithoutImageActivity directRegisterWithoutImageActivity);
    void inject(DirectRegisterMasterActivity directRegisterMasterActivity);
    void inject(DirectRegisterRequestCardActivity directRegisterRequestCardActivity);
    void inject(RequestCardsActivity requestCardsActivity);
    /**
     * CertificatePhoneActivity is the activity in certification.mobile; the confirm and request
     * steps use plusConfirmAuth and plusRequestAuth.
     */
    void inject(CertificatePhoneActivity certificatePhoneActivity);
    void inject(ForwardCardActivity forwardCardActivity);
    void inject(GroupListActivity groupListActivity);
    void inject(GroupActivity groupActivity);
    void inject(CallerIdListActivity callerIdListActivity);
    /**
     * ImportActivity and ImportCamcardActivity come from more.imports, while ImportContactActivity
     * comes from cards.card.create.contacts. They share a naming style but not a package.
     */
    void inject(ImportActivity importActivity);
    void inject(ImportCamcardActivity importCamcardActivity);
    void inject(ImportContactActivity importContactActivity);
    void inject(GatheringEditNameActivity gatheringEditNameActivity);
    void inject(ExpertSearchBlacklistSettingActivity expertSearchBlacklistSettingActivity);
    void inject(ExpertSearchBlacklistCompanyActivity expertSearchBlacklistCompanyActivity);
    void inject(JobSeekingStatusSettingActivity jobSeekingStatusSettingActivity);
    void inject(ExpertExtraInfoActivity expertExtraInfoActivity);
    void inject(ExpertInduceGuideActivity expertInduceGuideActivity);
    void inject(ExpertAcademicHistoryListActivity expertAcademicHistoryListActivity);
    void inject(AppendedInfoEditActivity appendedInfoEditActivity);
    void inject(ExpertCareerListActivity expertCareerListActivity);
    void inject(ExpertDescriptionEditActivity expertDescriptionEditActivity);
    void inject(ExpertCareerYearEditActivity expertCareerYearEditActivity);
    /**
     * ImportStackToGroupActivity is the activity counterpart of plusImportStackToGroup above.
     */
    void inject(ImportStackToGroupActivity importStackToGroupActivity);
    void inject(ExpertSearchCareerGuideActivity expertSearchCareerGuideActivity);
    void inject(ExpertSearchCareerNavigationActivity expertSearchCareerNavigationActivity);
    /**
     * Greeting candidate edit and list activities come from the greeting package; the list's
     * fragment uses plusGreetingCandidateList.
     */
    void inject(GreetingCandidateEditActivity greetingCandidateEditActivity);
    void inject(GreetingCandidateListActivity greetingCandidateListActivity);

    void inject(RecommendActivity recommendActivity);
    void inject(SearchActivity searchActivity);
    void inject(SearchMoreActivity searchMoreActivity);

    /**
     * SearchSelectBookActivity shares the search package with SearchActivity and
     * SearchMoreActivity but is not tied to either search component above.
     */
    void inject(SearchSelectBookActivity searchSelectBookActivity);


    /**
     * Map full detail, map search and map search-more activities come from different map packages,
     * and only the search ones have plus entries above.
     */
    void inject(NativeWebViewActivity nativeWebViewActivity);
    void inject(BranchHandlingActivity branchHandlingActivity);
    void inject(UpdateActivity updateActivity);
    void inject(SharebookExportActivity sharebookExportActivity);
    void inject(MapFullDetailActivity mapFullDetailActivity);
    void inject(MapSearchActivity mapSearchActivity);
    void inject(MapSearchMoreActivity mapSearchMoreActivity);

    /**
     * FAQ, notice, memo add, Camcard gallery and candidate activities end the list. FAQ, notice
     * and candidate pair with plusFaq, plusNotice and plusCandidate above.
     */
    void inject(FaqActivity faqActivity);
    void inject(NoticeActivity noticeActivity);
    void inject(MemoAddActivity memoAddActivity);
    void inject(CamcardGalleryActivity camcardGalleryActivity);
    void inject(CandidateActivity candidateActivity);
}
