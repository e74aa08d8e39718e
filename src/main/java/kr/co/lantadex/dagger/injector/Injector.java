/*
 * Performs dependency injection for the application object, activities, views and services, each
 * through its own inject overload on one shared ApplicationComponent. Activities and services are
 * matched by concrete class in instanceof chains. On a match, the object is wrapped in a module,
 * the component is asked through a plus method for a subcomponent built from that module, and the
 * object is injected through that subcomponent. Every activity and every view is also passed to
 * TeamInjector, and views additionally to CommentEditorInjector, whether or not a branch here
 * matched. The component is fixed at construction, so all of these calls share the same parent.
 */
package kr.co.lantadex.dagger.injector;

import kr.co.lantadex.background.service.sync.UploadService;
import kr.co.lantadex.dagger.component.ApplicationComponent;
import kr.co.lantadex.dagger.factory.ActivityModule;
import kr.co.lantadex.dagger.factory.ServiceModule;
import kr.co.lantadex.dagger.factory.ViewModule;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.dagger.injection.InjectionApplication;
import kr.co.lantadex.dagger.injection.InjectionService;
import kr.co.lantadex.dagger.injection.InjectionView;
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity;
import kr.co.lantadex.ui.cards.card.detail.FeedbackActivity;
import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditActivity;
import kr.co.lantadex.ui.career.bookmark.BookmarkListActivity;
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity;
import kr.co.lantadex.ui.career.message.JobOfferMessagesActivity;
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideActivity;
import kr.co.lantadex.ui.career.offer.report.JobOfferReportNotExistGuideActivity;
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardActivity;
import kr.co.lantadex.ui.career.recommedation.RecommendationListActivity;
import kr.co.lantadex.ui.career.request.FillRequestActivity;
import kr.co.lantadex.ui.certification.email.CertificateEmailResultActivity;
import kr.co.lantadex.ui.certification.email.ConfirmEmailActivity;
import kr.co.lantadex.ui.community.best.CommunityBestPreviewListActivity;
import kr.co.lantadex.ui.community.detail.CommunityActivity;
import kr.co.lantadex.ui.community.induce.CommunityInduceActivity;
import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivity;
import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity;
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity;
import kr.co.lantadex.ui.community.posts.CommunityUserPostListActivity;
import kr.co.lantadex.ui.community.profile.job.CommunityEditJobCategoryActivity;
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileUpdateActivity;
import kr.co.lantadex.ui.community.ranking.CommunityRankingListActivity;
import kr.co.lantadex.ui.community.search.CommunitySearchPostListActivity;
import kr.co.lantadex.ui.community.setting.CommunityMyPageActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityContentVisibilitySettingActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyCommentListActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyPostListActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedCommentListActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedPostListActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity;
import kr.co.lantadex.ui.expert.create.career.CreateCareerWithoutDescriptionActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertEnhancementNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertMasterNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertMasterRegisterNavigationActivity;
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivity;
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity;
import kr.co.lantadex.ui.expert.update.career.TemporalCareerEditActivity;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionAddListActivity;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionEditActivity;
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionByTaskActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionByTaskListActivity;
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditActivity;
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity;
import kr.co.lantadex.ui.expert.update.jogseekingstatus.ExpertJobSeekingStatusChangeInducementActivity;
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageEditActivity;
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageListActivity;
import kr.co.lantadex.ui.expert.update.main.ExpertMainCareerEditActivity;
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditActivity;
import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidatePreviewActivity;
import kr.co.lantadex.ui.inquiry.InquiryActivity;
import kr.co.lantadex.ui.live.connect.LiveConnectActivity;
import kr.co.lantadex.ui.map.mybook.MybookMapActivity;
import kr.co.lantadex.ui.myprofile.name.InputNewNameActivity;
import kr.co.lantadex.ui.noti.SplashNotiActivity;
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpActivity;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileAfterSignUpActivity;
import kr.co.lantadex.ui.onboarding.splash.SplashActivity;
import kr.co.lantadex.ui.pc.PcLoginWithAppActivity;

/**
 * Callers pass one of the four Injection types, and Java picks the inject overload from the
 * argument's static type. The application goes straight to the component, while activities and
 * services get a module and a per-class subcomponent. Views are handed entirely to helper
 * injectors.
 */
public class Injector {

    /**
     * Parent of every subcomponent requested in inject. It is assigned once and never reassigned,
     * so it is shared by all injections made through this Injector.
     */
    private final ApplicationComponent component;

    /**
     * Returns the same component used internally, so other code can use it directly rather than
     * through the class dispatch below.
     */
    public ApplicationComponent getApplicationComponent() {
        return this.component;
    }

    /**
     * Takes the component as given with no null check. A null component would only surface once an
     * inject method uses it.
     */
    public Injector(final ApplicationComponent component) {
        this.component = component;
    }

    /**
     * =================================================
     * application
     * =================================================
     */
    public void inject(final InjectionApplication application) {
        // The application needs no module and no subcomponent; it is injected straight from the
        // parent component, unlike activities and services below.
        component.inject(application);
    }

    /**
     * =================================================
     * Activity
     * =================================================
     */
    public void inject(final InjectionActivity activity) {
        // Exactly one module is created per call, and the same instance is shared by the matched
        // subcomponent and the TeamInjector call at the end. It is built before any type test, so
        // it exists even when no branch matches and is still handed to TeamInjector.
        final ActivityModule activityModule = new ActivityModule(activity);
        // Each branch casts to the concrete class so that the subcomponent's typed inject overload
        // is chosen, and it obtains that subcomponent from a plus method fed the shared
        // activityModule. Only the first instanceof that holds runs, so branch order matters only
        // if one listed activity class extends another.
        if (activity instanceof CreateCardConfirmActivity) {
            // Example trace: a CreateCardConfirmActivity matches this first test.
            // plusCreateCardConfirm(activityModule) yields its subcomponent, whose inject fills
            // the activity. Control then skips every later test and reaches the TeamInjector call.
            component.plusCreateCardConfirm(activityModule).inject((CreateCardConfirmActivity) activity);
        } else if (activity instanceof FeedbackActivity) {
            component.plusFeedback(activityModule).inject((FeedbackActivity) activity);
        } else if (activity instanceof InquiryActivity) {
            component.plusInquiry(activityModule).inject((InquiryActivity) activity);
        } else if (activity instanceof SplashActivity) {
            component.plusSplash(activityModule).inject((SplashActivity) activity);
        } else if (activity instanceof SplashNotiActivity) {
            component.plusSplashNoti(activityModule).inject((SplashNotiActivity) activity);
        } else if (activity instanceof ConfirmEmailActivity) {
            component.plusConfirmEmail(activityModule).inject((ConfirmEmailActivity) activity);
        } else if (activity instanceof CertificateEmailResultActivity) {
            component.plusCertificateEmailResult(activityModule).inject((CertificateEmailResultActivity) activity);
        } else if (activity instanceof LiveConnectActivity) {
            component.plusLiveConnect(activityModule).inject((LiveConnectActivity) activity);
        } else if (activity instanceof CreateProfileAfterSignUpActivity) {
            component.plusCreateProfileAfterSignUp(activityModule).inject((CreateProfileAfterSignUpActivity) activity);
        } else if (activity instanceof EditProfileAfterSignUpActivity) {
            component.plusEditProfileAfterSignUp(activityModule).inject((EditProfileAfterSignUpActivity) activity);
        } else if (activity instanceof ExpertCreateProfileWithNameAndJobCategoriesActivity) {
            component.plusExpertCreateProfileWithNameAndJobCategories(activityModule).inject((ExpertCreateProfileWithNameAndJobCategoriesActivity) activity);
        } else if (activity instanceof GatheringSettingsActivity) {
            component.plusGatheringSettings(activityModule).inject((GatheringSettingsActivity) activity);
        } else if (activity instanceof GreetingCandidatePreviewActivity) {
            component.plusGreetingPreview(activityModule).inject((GreetingCandidatePreviewActivity) activity);
        } else if (activity instanceof ExpertIntroductionEditActivity) {
            component.plusExpertIntroductionEdit(activityModule).inject((ExpertIntroductionEditActivity) activity);
        } else if (activity instanceof MybookMapActivity) {
            component.plusMybookMap(activityModule).inject((MybookMapActivity) activity);
        } else if (activity instanceof CareerEditActivity) {
            component.plusCareerEdit(activityModule).inject((CareerEditActivity) activity);
        } else if (activity instanceof TemporalCareerEditActivity) {
            component.plusTemporalCareerEdit(activityModule).inject((TemporalCareerEditActivity) activity);
        } else if (activity instanceof CreateCareerWithoutDescriptionActivity) {
            component.plusCreateCareerWithoutDescription(activityModule).inject((CreateCareerWithoutDescriptionActivity) activity);
        } else if (activity instanceof AcademicHistoryEditActivity) {
            component.plusAcademicHistoryEdit(activityModule).inject((AcademicHistoryEditActivity) activity);
        } else if (activity instanceof ExpertLanguageListActivity) {
            component.plusExpertLanguageList(activityModule).inject((ExpertLanguageListActivity) activity);
        } else if (activity instanceof ExpertLanguageEditActivity) {
            component.plusExpertLanguageEdit(activityModule).inject((ExpertLanguageEditActivity) activity);
        } else if (activity instanceof ExpertAttachmentEditActivity) {
            component.plusExpertAttachmentEdit(activityModule).inject((ExpertAttachmentEditActivity) activity);
        } else if (activity instanceof ExpertMainCareerEditActivity) {
            component.plusExpertMainCareerEdit(activityModule).inject((ExpertMainCareerEditActivity) activity);
        } else if (activity instanceof ExpertJobSeekingStatusChangeInducementActivity) {
            component.plusExpertJobSeekingStatusChangeInducement(activityModule).inject((ExpertJobSeekingStatusChangeInducementActivity) activity);
        } else if (activity instanceof UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity) {
            component.plusUpdateProfileWithEstimatedJobCategoriesAndCareerYear(activityModule).inject((UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity) activity);
        } else if (activity instanceof ExpertEnhancementActivity) {
            component.plusExpertEnhancementProfile(activityModule).inject((ExpertEnhancementActivity) activity);
        } else if (activity instanceof ExpertEnhancementMainCareerDescriptionActivity) {
            component.plusExpertEnhancementMainCareerDescription(activityModule).inject((ExpertEnhancementMainCareerDescriptionActivity) activity);
        } else if (activity instanceof ExpertEnhancementMainCareerDescriptionByTaskActivity) {
            component.plusExpertEnhancementMainCareerDescriptionByTask(activityModule).inject((ExpertEnhancementMainCareerDescriptionByTaskActivity) activity);
        } else if (activity instanceof ExpertEnhancementMainCareerDescriptionByTaskListActivity) {
            component.plusExpertEnhancementMainCareerDescriptionByTaskList(activityModule).inject((ExpertEnhancementMainCareerDescriptionByTaskListActivity) activity);
        } else if (activity instanceof ExpertMasterNavigationActivity) {
            component.plusExpertMasterNavigation(activityModule).inject((ExpertMasterNavigationActivity) activity);
        } else if (activity instanceof ExpertMasterRegisterNavigationActivity) {
            // This class is served by the same plusExpertMasterNavigation factory as the branch
            // above. That subcomponent must therefore declare an inject overload for
            // ExpertMasterRegisterNavigationActivity too, and a change to it affects both screens.
            component.plusExpertMasterNavigation(activityModule).inject((ExpertMasterRegisterNavigationActivity) activity);
        } else if (activity instanceof ExpertInduceNavigationActivity) {
            component.plusExpertInduceNavigation(activityModule).inject((ExpertInduceNavigationActivity) activity);
        } else if (activity instanceof ExpertEnhancementNavigationActivity) {
            component.plusExpertEnhancementNavigation(activityModule).inject((ExpertEnhancementNavigationActivity) activity);
        } else if (activity instanceof ExpertJobSeekingStatusChangeInducementNavigationActivity) {
            component.plusExpertJobSeekingStatusChangeInducementNavigation(activityModule).inject((ExpertJobSeekingStatusChangeInducementNavigationActivity) activity);
        } else if (activity instanceof CommunityProfileRegisterActivity) {
            component.plusCommunityProfileRegister(activityModule).inject((CommunityProfileRegisterActivity) activity);
        } else if (activity instanceof CommunityProfileUpdateActivity) {
            component.plusCommunityProfileUpdate(activityModule).inject((CommunityProfileUpdateActivity) activity);
        } else if (activity instanceof CommunityProfileSearchJobCategoryActivity) {
            component.plusCommunityProfileSearchJobCategory(activityModule).inject((CommunityProfileSearchJobCategoryActivity) activity);
        } else if (activity instanceof CommunityActivity) {
            component.plusCommunity(activityModule).inject((CommunityActivity) activity);
        } else if (activity instanceof CommunityPostDetailActivity) {
            component.plusCommunityPostDetail(activityModule).inject((CommunityPostDetailActivity) activity);
        } else if (activity instanceof CommunityCommentsDetailActivity) {
            component.plusCommunityCommentsDetail(activityModule).inject((CommunityCommentsDetailActivity) activity);
        } else if (activity instanceof CommunitySetNicknameActivity) {
            component.plusCommunitySetNickname(activityModule).inject((CommunitySetNicknameActivity) activity);
        } else if (activity instanceof CommunityMyPageActivity) {
            component.plusCommunityMyPage(activityModule).inject((CommunityMyPageActivity) activity);
        } else if (activity instanceof CommunityInduceActivity) {
            component.plusCommunityInduce(activityModule).inject((CommunityInduceActivity) activity);
        } else if (activity instanceof CommunityMyPostListActivity) {
            component.plusCommunityMyPostList(activityModule).inject((CommunityMyPostListActivity) activity);
        } else if (activity instanceof CommunityMyCommentListActivity) {
            component.plusCommunityMyCommentList(activityModule).inject((CommunityMyCommentListActivity) activity);
        } else if (activity instanceof CommunityMyReactedCommentListActivity) {
            component.plusCommunityMyReactedCommentList(activityModule).inject((CommunityMyReactedCommentListActivity) activity);
        } else if (activity instanceof CommunityMyReactedPostListActivity) {
            component.plusCommunityMyReactedPostList(activityModule).inject((CommunityMyReactedPostListActivity) activity);
        } else if (activity instanceof CommunityContentVisibilitySettingActivity) {
            component.plusCommunityContentVisibilitySetting(activityModule).inject((CommunityContentVisibilitySettingActivity) activity);
        } else if (activity instanceof CommunityBestPreviewListActivity) {
            component.plusCommunityBestPreviewList(activityModule).inject((CommunityBestPreviewListActivity) activity);
        } else if (activity instanceof CommunitySearchPostListActivity) {
            component.plusCommunitySearchList(activityModule).inject((CommunitySearchPostListActivity) activity);
        } else if (activity instanceof CommunityEditJobCategoryActivity) {
            component.plusCommunityEditJobCategoryActivity(activityModule).inject((CommunityEditJobCategoryActivity) activity);
        } else if (activity instanceof CommunityRankingListActivity) {
            component.plusCommunityRankingListComponent(activityModule).inject((CommunityRankingListActivity) activity);
        } else if (activity instanceof CommunityUserPostListActivity) {
            component.plusCommunityUserPostList(activityModule).inject((CommunityUserPostListActivity) activity);
        } else if (activity instanceof JobOfferMessagesActivity) {
            component.plusJobOfferMessages(activityModule).inject((JobOfferMessagesActivity) activity);
        } else if (activity instanceof FillRequestActivity) {
            component.plusFillRequest(activityModule).inject((FillRequestActivity) activity);
        } else if (activity instanceof CareerDescriptionAddListActivity) {
            component.plusCareerDescriptionAddList(activityModule).inject((CareerDescriptionAddListActivity) activity);
        } else if (activity instanceof CareerDescriptionEditActivity) {
            component.plusCareerDescriptionEdit(activityModule).inject((CareerDescriptionEditActivity) activity);
        } else if (activity instanceof JobOfferDetailActivity) {
            component.plusJobOfferDetail(activityModule).inject((JobOfferDetailActivity) activity);
        } else if (activity instanceof JobOfferRewardActivity) {
            component.plusJobOfferReward(activityModule).inject((JobOfferRewardActivity) activity);
        } else if (activity instanceof JobOfferGuideActivity) {
            component.plusJobOfferGuide(activityModule).inject((JobOfferGuideActivity) activity);
        } else if (activity instanceof JobOfferReportNotExistGuideActivity) {
            component.plusJobOfferReportNotExistGuide(activityModule).inject((JobOfferReportNotExistGuideActivity) activity);
        } else if (activity instanceof BookmarkListActivity) {
            component.plusBookmarkList(activityModule).inject((BookmarkListActivity) activity);
        } else if (activity instanceof RecommendationListActivity) {
            component.plusRecommendationList(activityModule).inject((RecommendationListActivity) activity);
        } else if (activity instanceof CareerDashboardActivity) {
            component.plusCareerDashboard(activityModule).inject((CareerDashboardActivity) activity);
        } else if (activity instanceof InputNewNameActivity) {
            component.plusInputNewName(activityModule).inject((InputNewNameActivity) activity);
        } else if (activity instanceof BirthdayEditActivity) {
            component.plusBirthdayEdit(activityModule).inject((BirthdayEditActivity) activity);
        } else if (activity instanceof PcLoginWithAppActivity) {
            component.plusPcLoginWithApp(activityModule).inject((PcLoginWithAppActivity) activity);
        } else if (activity instanceof AdAVPlayerActivity) {
            // The chain ends without an else: an activity class not listed here gets no
            // screen-specific injection and raises no error. Adding a screen means adding both a
            // branch here and a plus method on ApplicationComponent whose subcomponent accepts
            // that class.
            component.plusAds(activityModule).inject((AdAVPlayerActivity) activity);
        }

        // Runs for every activity after the chain, matched or not, with the same component and
        // module. Whatever TeamInjector does to the activity therefore happens after any screen
        // subcomponent has injected it. Moving this call above the chain would reverse that order.
        TeamInjector.inject(component, activityModule, activity);
    }

    /**
     * =================================================
     * View
     * =================================================
     */
    public void inject(final InjectionView view) {
        // Views have no class chain in this class; the module only wraps the view for the two
        // helper injectors below.
        final ViewModule viewModule = new ViewModule(view);

        // TeamInjector receives every view first, with the same component and module that
        // CommentEditorInjector gets next.
        TeamInjector.inject(component, viewModule, view);
        // Called regardless of what TeamInjector did with the view, so the two helpers are not
        // exclusive of each other. Their effects apply in this order.
        CommentEditorInjector.inject(component, viewModule, view);
    }

    /**
     * =================================================
     * Service
     * =================================================
     */
    public void inject(final InjectionService service) {

        // Built before the type test, so a service other than UploadService still gets a module
        // constructed but nothing injected.
        final ServiceModule serviceModule = new ServiceModule(service);

        // UploadService is the only service with a subcomponent here. The cast selects the typed
        // inject overload on the subcomponent returned by plusUpload. Any other InjectionService
        // falls through silently with no error, so a new injectable service needs its own branch.
        if (service instanceof UploadService) {
            component.plusUpload(serviceModule).inject((UploadService) service);
        }
    }
}
