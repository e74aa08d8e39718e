/*
 * Defines the root injection graph of the app. It fills the application object's own members, and
 * every narrower graph is obtained from it. Screens pass an ActivityModule to a plus method and
 * receive a child graph for that screen. Custom views use a ViewModule, broadcast receivers a
 * ReceiverModule and background services a ServiceModule. A few screens instead get a nested
 * factory with no argument and build their graph from it. The interface holds no state and only
 * declares these entry points, so adding a screen means adding a method here that returns its
 * child graph type.
 */
package kr.co.lantadex.dagger.component;

import kr.co.lantadex.dagger.background.ServiceInjector;
import kr.co.lantadex.dagger.factory.ActivityModule;
import kr.co.lantadex.dagger.factory.ReceiverModule;
import kr.co.lantadex.dagger.factory.ServiceModule;
import kr.co.lantadex.dagger.factory.ViewModule;
import kr.co.lantadex.dagger.injection.InjectionApplication;
import kr.co.lantadex.ui.ads.AdComponent;
import kr.co.lantadex.ui.career.bookmark.BookmarkComponent;
import kr.co.lantadex.ui.career.dashboard.CareerDashboardInjector;
import kr.co.lantadex.ui.career.message.JobOfferMessagesComponent;
import kr.co.lantadex.ui.career.offer.JobOfferDetailInjector;
import kr.co.lantadex.ui.career.offer.JobOfferGuideInjector;
import kr.co.lantadex.ui.career.offer.JobOfferReportInjector;
import kr.co.lantadex.ui.career.offer.JobOfferRewardInjector;
import kr.co.lantadex.ui.career.recommedation.RecommendationInjector;
import kr.co.lantadex.ui.career.request.ActivityInjector;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmComponent;
import kr.co.lantadex.ui.cards.card.detail.FeedbackComponent;
import kr.co.lantadex.ui.certification.email.CertificateEmailResultComponent;
import kr.co.lantadex.ui.certification.email.ConfirmEmailComponent;
import kr.co.lantadex.ui.community.CommunityActivityInjector;
import kr.co.lantadex.ui.community.CommunityBestPreviewListInjector;
import kr.co.lantadex.ui.community.CommunityContentVisibilitySettingInjector;
import kr.co.lantadex.ui.community.CommunityEditJobCategoryInjector;
import kr.co.lantadex.ui.community.CommunityInduceInjector;
import kr.co.lantadex.ui.community.CommunityMyCommentListInjector;
import kr.co.lantadex.ui.community.CommunityMyPageInjector;
import kr.co.lantadex.ui.community.CommunityMyPostListInjector;
import kr.co.lantadex.ui.community.CommunityMyReactedCommentListInjector;
import kr.co.lantadex.ui.community.CommunityMyReactedPostListInjector;
import kr.co.lantadex.ui.community.CommunityRankingListInjector;
import kr.co.lantadex.ui.community.CommunitySearchPostListInjector;
import kr.co.lantadex.ui.community.CommunitySetNicknameInjector;
import kr.co.lantadex.ui.community.CommunityUserPostListInjector;
import kr.co.lantadex.ui.community.post.CommunityCommentsDetailComponent;
import kr.co.lantadex.ui.community.post.CommunityPostDetailComponent;
import kr.co.lantadex.ui.community.profile.CommunityProfileSearchJobCategoryComponent;
import kr.co.lantadex.ui.expert.AcademicHistoryEditComponent;
import kr.co.lantadex.ui.expert.CareerEditComponent;
import kr.co.lantadex.ui.expert.CreateCareerWithoutDescriptionComponent;
import kr.co.lantadex.ui.expert.ExpertAttachmentEditComponent;
import kr.co.lantadex.ui.expert.ExpertEnhancementMainCareerDescriptionByTaskComponent;
import kr.co.lantadex.ui.expert.ExpertEnhancementMainCareerDescriptionComponent;
import kr.co.lantadex.ui.expert.ExpertEnhancementComponent;
import kr.co.lantadex.ui.expert.ExpertJobSeekingStatusChangeInducementComponent;
import kr.co.lantadex.ui.expert.ExpertLanguageListComponent;
import kr.co.lantadex.ui.expert.ExpertMainCareerEditComponent;
import kr.co.lantadex.ui.expert.TemporalCareerEditComponent;
import kr.co.lantadex.ui.expert.UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponent;
import kr.co.lantadex.ui.expert.create.ExpertCreateInjector;
import kr.co.lantadex.ui.expert.create.master.ExpertMasterNavigationComponent;
import kr.co.lantadex.ui.expert.navigation.ExpertEnhancementNavigationComponent;
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationComponent;
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementNavigationComponent;
import kr.co.lantadex.ui.expert.update.career.CareerDescriptionAddListInjector;
import kr.co.lantadex.ui.expert.update.career.CareerDescriptionEditInjector;
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditInjector;
import kr.co.lantadex.ui.gathering.GatheringSettingsComponent;
import kr.co.lantadex.ui.greeting.GreetingCandidatePreviewComponent;
import kr.co.lantadex.ui.inquiry.InquiryActivityComponent;
import kr.co.lantadex.ui.map.mybook.MybookMapInjector;
import kr.co.lantadex.ui.myprofile.BirthdayEditInjector;
import kr.co.lantadex.ui.myprofile.InputNewNameInjector;
import kr.co.lantadex.ui.myprofile.mastercard.edit.CardInformationEditComponent;
import kr.co.lantadex.ui.myprofile.mastercard.edit.ContactInformationEditComponent;
import kr.co.lantadex.ui.noti.SplashNotiComponent;
import kr.co.lantadex.ui.onboarding.OnboardingComponent;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordComponent;
import kr.co.lantadex.ui.onboarding.signin.SignInComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileComponent;
import kr.co.lantadex.ui.onboarding.splash.SplashComponent;
import kr.co.lantadex.ui.onboarding.unlock.UnlockComponent;
import kr.co.lantadex.ui.onboarding.walkthrough.WalkThroughComponent;

/**
 * Application-level injection entry point that hands out the screen, view, receiver and service subcomponents.
 */
public interface ApplicationComponent {
  /**
   * Fills the injectable members of the application object. Unlike the other methods it returns
   * nothing and builds no child graph, so it is the one entry point that acts on an existing
   * object.
   */
  void inject(InjectionApplication app);

  /**
   * The plus methods share one shape: the caller builds an ActivityModule for its own screen and
   * passes it in, then uses the returned child graph to inject that screen. The module is the only
   * input, so anything screen-specific the graph needs must travel inside it.
   */
  JobOfferGuideInjector plusJobOfferGuide(ActivityModule module);

  MybookMapInjector plusMybookMap(ActivityModule module);

  InquiryActivityComponent plusInquiry(ActivityModule module);

  /**
   * Broadcast receivers get their graph here from a ReceiverModule. The returned ReceiverComponent
   * can inject only the five receiver types it lists.
   */
  ReceiverComponent plusReceiverComponent(ReceiverModule module);

  /**
   * Background services get their graph here from a ServiceModule. The returned ServiceComponent
   * injects the services it lists, while plusUpload below builds a separate ServiceInjector from
   * the same module type.
   */
  ServiceComponent plusServiceComponent(ServiceModule module);

  CareerEditComponent plusCareerEdit(ActivityModule module);

  ExpertLanguageListComponent plusExpertLanguageList(ActivityModule module);

  /**
   * The return type is written with its full package because it is not among the imports above,
   * and the same holds for the other fully qualified return types in this interface.
   */
  kr.co.lantadex.ui.live.connect.LiveConnectComponent plusLiveConnect(ActivityModule module);

  UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponent plusUpdateProfileWithEstimatedJobCategoriesAndCareerYear(ActivityModule module);

  SplashComponent plusSplash(ActivityModule module);

  BirthdayEditInjector plusBirthdayEdit(ActivityModule module);

  /**
   * Unlike the plus methods, this and the other factory accessors take no module. The caller
   * receives a factory, and no graph exists until the caller uses that factory.
   */
  WalkThroughComponent.Factory walkThroughComponent();

  /**
   * The method name says sign-up while the returned factory belongs to OnboardingComponent, so
   * callers reach the onboarding graph through this name.
   */
  OnboardingComponent.Factory signUpComponent();

  UnlockComponent.Factory unlockComponent();

  FeedbackComponent plusFeedback(ActivityModule module);

  /**
   * This method and plusTeamActivityComponent take the same ActivityModule type yet return
   * different graphs, AppComponent and ActivityComponent. Which one a screen calls decides which
   * members it can have injected.
   */
  AppComponent plusActivityComponent(ActivityModule module);

  ActivityComponent plusTeamActivityComponent(ActivityModule module);

  /**
   * Three different graphs come from the same ViewModule type: ItemViewComponent here,
   * CommentEditorViewComponent and ViewComponent. Each one can inject only the views its own
   * interface lists.
   */
  ItemViewComponent plusTeamViewComponent(ViewModule module);

  CommentEditorViewComponent plusCommunityViewComponent(ViewModule module);

  /**
   * Works like walkThroughComponent, but its nested factory type is named SignInComponentFactory
   * rather than Factory, so the call site must use that name.
   */
  SignInComponent.SignInComponentFactory signInComponent();

  ConfirmEmailComponent plusConfirmEmail(ActivityModule module);

  CertificateEmailResultComponent plusCertificateEmailResult(ActivityModule module);

  ViewComponent plusViewComponent(ViewModule module);

  AdComponent plusAds(ActivityModule module);

  InputNewNameInjector plusInputNewName(ActivityModule module);

  ExpertEnhancementMainCareerDescriptionComponent plusExpertEnhancementMainCareerDescription(ActivityModule module);

  TemporalCareerEditComponent plusTemporalCareerEdit(ActivityModule module);

  /**
   * Builds a second graph from ServiceModule, separate from the one returned by
   * plusServiceComponent. A service injected through one graph cannot rely on the other's member
   * list.
   */
  ServiceInjector plusUpload(ServiceModule module);

  JobOfferRewardInjector plusJobOfferReward(ActivityModule module);

  /**
   * Factory accessor whose nested type is ComponentFactory. The method name carries a renewal
   * prefix that the returned type does not.
   */
  ResetPasswordComponent.ComponentFactory renewalResetPasswordComponent();

  BookmarkComponent plusBookmarkList(ActivityModule module);

  JobOfferMessagesComponent plusJobOfferMessages(ActivityModule module);

  CareerDashboardInjector plusCareerDashboard(ActivityModule module);

  ExpertAttachmentEditComponent plusExpertAttachmentEdit(ActivityModule module);

  JobOfferDetailInjector plusJobOfferDetail(ActivityModule module);

  kr.co.lantadex.ui.expert.ExpertLanguageEditComponent plusExpertLanguageEdit(ActivityModule module);

  /**
   * The returned injector is JobOfferReportInjector although the method name refers to a not-exist
   * guide, so screens must call it by this name to get that injector.
   */
  JobOfferReportInjector plusJobOfferReportNotExistGuide(ActivityModule module);

  GatheringSettingsComponent plusGatheringSettings(ActivityModule module);

  ExpertEnhancementComponent plusExpertEnhancementProfile(ActivityModule module);

  ExpertIntroductionEditInjector plusExpertIntroductionEdit(ActivityModule module);

  CreateProfileAfterSignUpComponent plusCreateProfileAfterSignUp(ActivityModule module);

  CreateCardConfirmComponent plusCreateCardConfirm(ActivityModule module);

  ExpertMainCareerEditComponent plusExpertMainCareerEdit(ActivityModule module);

  GreetingCandidatePreviewComponent plusGreetingPreview(ActivityModule module);

  /**
   * Returns ActivityInjector from the career request package. Because that type name is generic,
   * callers identify this graph by the method name plusFillRequest.
   */
  ActivityInjector plusFillRequest(ActivityModule module);

  CareerDescriptionAddListInjector plusCareerDescriptionAddList(ActivityModule module);

  EditProfileComponent plusEditProfileAfterSignUp(ActivityModule module);

  ExpertJobSeekingStatusChangeInducementComponent plusExpertJobSeekingStatusChangeInducement(ActivityModule module);

  ExpertJobSeekingStatusChangeInducementNavigationComponent plusExpertJobSeekingStatusChangeInducementNavigation(ActivityModule module);

  CareerDescriptionEditInjector plusCareerDescriptionEdit(ActivityModule module);

  ExpertEnhancementMainCareerDescriptionByTaskComponent plusExpertEnhancementMainCareerDescriptionByTask(ActivityModule module);

  kr.co.lantadex.ui.pc.PcLoginWithAppComponent plusPcLoginWithApp(ActivityModule module);

  /**
   * ExpertCreateInjector is reached only through this long method name, the single entry point in
   * this interface that returns that type.
   */
  ExpertCreateInjector plusExpertCreateProfileWithNameAndJobCategories(ActivityModule module);

  ExpertMasterNavigationComponent plusExpertMasterNavigation(ActivityModule module);

  RecommendationInjector plusRecommendationList(ActivityModule module);

  kr.co.lantadex.ui.expert.ExpertEnhancementMainCareerDescriptionByTaskListComponent plusExpertEnhancementMainCareerDescriptionByTaskList(ActivityModule module);

  ExpertEnhancementNavigationComponent plusExpertEnhancementNavigation(ActivityModule module);

  CommunityMyReactedPostListInjector plusCommunityMyReactedPostList(ActivityModule module);

  CreateCareerWithoutDescriptionComponent plusCreateCareerWithoutDescription(ActivityModule module);

  CommunityPostDetailComponent plusCommunityPostDetail(ActivityModule module);

  CommunityMyPageInjector plusCommunityMyPage(ActivityModule module);

  ExpertInduceNavigationComponent plusExpertInduceNavigation(ActivityModule module);

  AcademicHistoryEditComponent plusAcademicHistoryEdit(ActivityModule module);

  CommunityInduceInjector plusCommunityInduce(ActivityModule module);

  CommunityCommentsDetailComponent plusCommunityCommentsDetail(ActivityModule module);

  CommunityMyCommentListInjector plusCommunityMyCommentList(ActivityModule module);

  CommunityMyPostListInjector plusCommunityMyPostList(ActivityModule module);

  /**
   * The method name ends in Component but the return type is CommunityRankingListInjector. Both
   * suffixes appear across this interface for child graphs built the same way from an
   * ActivityModule.
   */
  CommunityRankingListInjector plusCommunityRankingListComponent(ActivityModule module);

  CommunityContentVisibilitySettingInjector plusCommunityContentVisibilitySetting(ActivityModule module);

  CommunitySearchPostListInjector plusCommunitySearchList(ActivityModule module);

  CommunityBestPreviewListInjector plusCommunityBestPreviewList(ActivityModule module);

  CommunityMyReactedCommentListInjector plusCommunityMyReactedCommentList(ActivityModule module);

  kr.co.lantadex.ui.community.profile.CommunityProfileRegisterComponent plusCommunityProfileRegister(ActivityModule module);

  SplashNotiComponent plusSplashNoti(ActivityModule module);

  /**
   * The master card edit screens are split between two factories: this one for card information
   * and masterCardEditContactInformationComponent for contact details. Each factory produces its
   * own graph.
   */
  CardInformationEditComponent.Factory masterCardEditCardInformationComponent();

  kr.co.lantadex.ui.community.profile.CommunityProfileUpdateComponent plusCommunityProfileUpdate(ActivityModule module);

  ContactInformationEditComponent.Factory masterCardEditContactInformationComponent();

  CommunitySetNicknameInjector plusCommunitySetNickname(ActivityModule module);

  CommunityActivityInjector plusCommunity(ActivityModule module);

  CommunityEditJobCategoryInjector plusCommunityEditJobCategoryActivity(ActivityModule module);

  CommunityUserPostListInjector plusCommunityUserPostList(ActivityModule module);

  CommunityProfileSearchJobCategoryComponent plusCommunityProfileSearchJobCategory(ActivityModule module);
}
