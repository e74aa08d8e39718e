/*
 * Routes dependency injection for screen objects: each of three inject overloads takes an
 * activity, a fragment or a dialog, tests it against a fixed list of concrete classes from top to
 * bottom, and hands it to the AppComponent held since construction. Activities go straight to
 * inject overloads declared on the component itself. Fragments and dialogs are first wrapped in a
 * FragmentModule2 or DialogModule2, and the matching branch passes that module to a plus factory
 * on the component, whose result performs the injection. Once the fragment or dialog chain
 * finishes, TeamViewInjector.inject receives the same component, module and object whether or not
 * a branch matched. The only shared state is the component field, which is set once and never
 * reassigned.
 */
package kr.co.lantadex.dagger.injector;

import kr.co.lantadex.dagger.component.AppComponent;
import kr.co.lantadex.dagger.factory.DialogModule2;
import kr.co.lantadex.dagger.factory.FragmentModule2;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.dagger.injection.InjectionDialog;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.caller.CallerIdListActivity;
import kr.co.lantadex.ui.caller.CallerIdListFragment;
import kr.co.lantadex.ui.caller.CallerNavigationActivity;
import kr.co.lantadex.ui.caller.RememberCallAppInduceActivity;
import kr.co.lantadex.ui.camera.activity.CardPreviewActivity;
import kr.co.lantadex.ui.camera.activity.ChangeMasterActivity;
import kr.co.lantadex.ui.camera.activity.CreateCardActivity;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity;
import kr.co.lantadex.ui.camera.activity.EditCardCameraActivity;
import kr.co.lantadex.ui.camera.activity.RequestCardCameraActivity;
import kr.co.lantadex.ui.camera.activity.RequestCardGalleryActivity;
import kr.co.lantadex.ui.cardbook.CardBookFragment;
import kr.co.lantadex.ui.cards.card.create.contacts.ImportContactActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterMasterActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterMasterFragment;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterRequestCardActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterRequestCardFragment;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterWithoutImageActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterWithoutImageFragment;
import kr.co.lantadex.ui.cards.card.detail.SubCardActivity;
import kr.co.lantadex.ui.cards.card.detail.SubCardFragment;
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity;
import kr.co.lantadex.ui.cards.card.edit.CardEditFragment;
import kr.co.lantadex.ui.cards.card.edit.CardEditModifyPhoneActivity;
import kr.co.lantadex.ui.cards.forward.ForwardCardActivity;
import kr.co.lantadex.ui.cards.forward.ForwardCardDataFragment;
import kr.co.lantadex.ui.cards.request.CertificatePhoneConfirmAuthFragment;
import kr.co.lantadex.ui.cards.request.CertificatePhoneRequestAuthFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity;
import kr.co.lantadex.ui.cards.request.detail.RequestCardFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardUncertificatedFragment;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditActivity;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditFragment;
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivity;
import kr.co.lantadex.ui.cards.request.list.RequestCardsFragment;
import kr.co.lantadex.ui.cards.stack.detail.CardDataFragment;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.cards.stack.detail.StackFragment;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardDeepLinkActivity;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListActivity;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListFragment;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsActivity;
import kr.co.lantadex.ui.career.main.CareerFragment;
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewsFragment;
import kr.co.lantadex.ui.career.offer.JobOfferNavigationActivity;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideNavigationActivity;
import kr.co.lantadex.ui.career.offer.list.JobOfferFragment;
import kr.co.lantadex.ui.career.offer.reward.apply.JobOfferRewardApplyFragment;
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedFragment;
import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitFragment;
import kr.co.lantadex.ui.career.request.FillRequestNavigationActivity;
import kr.co.lantadex.ui.career.request.FillRequestsFragment;
import kr.co.lantadex.ui.career.status.JobApplicationStatusFragment;
import kr.co.lantadex.ui.career.view.ProfileViewsFragment;
import kr.co.lantadex.ui.certification.mobile.CertificatePhoneActivity;
import kr.co.lantadex.ui.common.BranchHandlingActivity;
import kr.co.lantadex.ui.common.NativeWebViewActivity;
import kr.co.lantadex.ui.common.WebViewActivity;
import kr.co.lantadex.ui.common.WebViewNavigationActivity;
import kr.co.lantadex.ui.common.popup.UpdateActivity;
import kr.co.lantadex.ui.community.deeplink.CommunityNavigationActivity;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardFragment;
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeFragment;
import kr.co.lantadex.ui.community.dialog.CommunityJoinDialog;
import kr.co.lantadex.ui.community.list.CommunityMainFragment;
import kr.co.lantadex.ui.community.member.MemberProfileDialog;
import kr.co.lantadex.ui.community.post.create.gallery.PostGalleryActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyFragment;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterFragment;
import kr.co.lantadex.ui.expert.create.ExpertCreateActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateCompleteActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateGuideActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateSelectCompanyFragment;
import kr.co.lantadex.ui.expert.create.ExpertCreateSetCompanyFragment;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterActivity;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterExtraInfoActivity;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterInputActivity;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterJobCategoryFragment;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterProgressFragment;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterSelectCompanyFragment;
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoActivity;
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoFragment;
import kr.co.lantadex.ui.expert.detail.PhotoProfileActivity;
import kr.co.lantadex.ui.expert.navigation.CareerDashboardNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity;
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteActivity;
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteFragment;
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity;
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyFragment;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryActivity;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryFragment;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryFragment;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment;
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
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraCareerFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraJobCategoryFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraSkillFragment;
import kr.co.lantadex.ui.expert.update.main.ExpertCareerYearEditActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerGuideActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerInputFragment;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListFragment;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerNavigationActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerProgressFragment;
import kr.co.lantadex.ui.export.mybook.MybookExportActivity;
import kr.co.lantadex.ui.export.sharebook.SharebookExportActivity;
import kr.co.lantadex.ui.gallery.folder.GalleryFolderListActivity;
import kr.co.lantadex.ui.gathering.GatheringNavigationActivity;
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity;
import kr.co.lantadex.ui.gathering.create.GatheringCreateCheckMasterActivity;
import kr.co.lantadex.ui.gathering.create.GatheringCreateNameFragment;
import kr.co.lantadex.ui.gathering.edit.GatheringEditNameActivity;
import kr.co.lantadex.ui.gathering.edit.GatheringEditNameFragment;
import kr.co.lantadex.ui.gathering.invitation.GatheringInvitationDialog;
import kr.co.lantadex.ui.gathering.list.GatheringListActivity;
import kr.co.lantadex.ui.gathering.list.GatheringListFragment;
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity;
import kr.co.lantadex.ui.gathering.member.GatheringMemberListFragment;
import kr.co.lantadex.ui.gathering.member.GatheringNotiMemberStackActivity;
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberCardDataFragment;
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackActivity;
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackFragment;
import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminActivity;
import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminFragment;
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishActivity;
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishFragment;
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationActivity;
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationFragment;
import kr.co.lantadex.ui.greeting.GreetingCandidateEditActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidateListActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidateListFragment;
import kr.co.lantadex.ui.group.imports.ImportStackToGroupActivity;
import kr.co.lantadex.ui.group.imports.ImportStackToGroupFragment;
import kr.co.lantadex.ui.group.list.GroupListActivity;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.inquiry.InquiryGalleryActivity;
import kr.co.lantadex.ui.live.candidate.LiveCandidateDialog;
import kr.co.lantadex.ui.live.candidate.LiveCandidateListActivity;
import kr.co.lantadex.ui.live.candidate.LiveCandidateListFragment;
import kr.co.lantadex.ui.live.connect.LiveConnectConfirmFragment;
import kr.co.lantadex.ui.live.connect.LiveConnectMyCardFragment;
import kr.co.lantadex.ui.live.invite.InvitationPreviewActivity;
import kr.co.lantadex.ui.live.request.LiveRequestsActivity;
import kr.co.lantadex.ui.live.request.LiveRequestsFragment;
import kr.co.lantadex.ui.main.banner.ScreenBannerActivity;
import kr.co.lantadex.ui.map.MapFullDetailActivity;
import kr.co.lantadex.ui.map.mybook.list.MapCardListFragment;
import kr.co.lantadex.ui.map.mybook.search.MapSearchActivity;
import kr.co.lantadex.ui.map.mybook.search.MapSearchFragment;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreActivity;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreFragment;
import kr.co.lantadex.ui.memo.MemoAddActivity;
import kr.co.lantadex.ui.memo.MemoAddFragment;
import kr.co.lantadex.ui.memo.MemoDetailFragment;
import kr.co.lantadex.ui.memo.request.RequestCardMemoActivity;
import kr.co.lantadex.ui.more.MoreActivity;
import kr.co.lantadex.ui.more.MoreFragment;
import kr.co.lantadex.ui.more.candidate.CandidateActivity;
import kr.co.lantadex.ui.more.candidate.CandidateFragment;
import kr.co.lantadex.ui.more.faq.FaqActivity;
import kr.co.lantadex.ui.more.faq.FaqDetailNavigationActivity;
import kr.co.lantadex.ui.more.faq.FaqFragment;
import kr.co.lantadex.ui.more.imports.CamcardGalleryActivity;
import kr.co.lantadex.ui.more.imports.ImportActivity;
import kr.co.lantadex.ui.more.imports.ImportCamcardActivity;
import kr.co.lantadex.ui.more.notice.NoticeActivity;
import kr.co.lantadex.ui.more.notice.NoticeDetailActivity;
import kr.co.lantadex.ui.more.notice.NoticeFragment;
import kr.co.lantadex.ui.more.recommend.RecommendActivity;
import kr.co.lantadex.ui.more.sync.ContactSyncActivity;
import kr.co.lantadex.ui.more.sync.GoogleContactSyncActivity;
import kr.co.lantadex.ui.more.sync.MobileContactSyncActivity;
import kr.co.lantadex.ui.more.sync.options.GoogleContactSyncOptionsActivity;
import kr.co.lantadex.ui.more.sync.options.MobileContactSyncOptionsActivity;
import kr.co.lantadex.ui.mybook.MybookFragment;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileFragment;
import kr.co.lantadex.ui.myprofile.expert.ExpertProfileFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardDataFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardStatusFragment;
import kr.co.lantadex.ui.notifications.NotificationsActivity;
import kr.co.lantadex.ui.notifications.NotificationsFragment;
import kr.co.lantadex.ui.notifications.birthday.BirthdayListActivity;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleActivity;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleFragment;
import kr.co.lantadex.ui.now.NowActivity;
import kr.co.lantadex.ui.now.NowFragment;
import kr.co.lantadex.ui.now.NowPostDetailWebViewActivity;
import kr.co.lantadex.ui.onboarding.signup.master.MasterCardGuideActivity;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.UpdateProfileCompletedAfterSignUpFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.career.CreateProfileMainCareerAfterSignUpFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusAfterSignUpFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusWithGuideAfterSignUpFragment;
import kr.co.lantadex.ui.photo.PhotoUrlActivity;
import kr.co.lantadex.ui.photo.activity.PhotoAvatarActivity;
import kr.co.lantadex.ui.photo.activity.PhotoCardActivity;
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity;
import kr.co.lantadex.ui.search.SearchActivity;
import kr.co.lantadex.ui.search.SearchFragment;
import kr.co.lantadex.ui.search.SearchMoreActivity;
import kr.co.lantadex.ui.search.SearchMoreFragment;
import kr.co.lantadex.ui.search.SearchSelectBookActivity;
import kr.co.lantadex.ui.settings.SettingsActivity;
import kr.co.lantadex.ui.settings.SettingsFragment;
import kr.co.lantadex.ui.settings.account.AccountSettingsActivity;
import kr.co.lantadex.ui.settings.account.delete.UnregisterActivity;
import kr.co.lantadex.ui.settings.account.delete.UnregisterFragment;
import kr.co.lantadex.ui.settings.account.delete.UnregisterReasonFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountDialog;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneConfirmAuthFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneRequestAuthFragment;
import kr.co.lantadex.ui.settings.developer.remoteconfig.SearchRemoteConfigFragment;
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity;
import kr.co.lantadex.ui.settings.noti.SettingsNotiFragment;
import kr.co.lantadex.ui.settings.noti.career.SettingsNotiCareerFragment;
import kr.co.lantadex.ui.settings.noti.community.SettingsNotiCommunityActivity;
import kr.co.lantadex.ui.settings.noti.community.SettingsNotiCommunityFragment;
import kr.co.lantadex.ui.settings.terms.SettingsTermsFragment;
import kr.co.lantadex.ui.social.apple.WebViewAppleActivity;
import kr.co.lantadex.ui.test.BeautifulCareerFragment;

// Dispatches injection requests to the matching component or subcomponent.
public class ComponentInjector
{
    /**
     * The class's one piece of state: final and assigned only in the constructor. Every branch of
     * all three inject methods calls through it, so it must be non-null before the first inject
     * call, or the matched branch throws a NullPointerException.
     */
    private final AppComponent component;

    /**
     * Returns the very AppComponent instance the constructor received, so outside code reaches the
     * same component that every branch here uses. Nothing is built or looked up on this call; it
     * is a plain read of the final field.
     */
    public AppComponent getActivityComponent()
    {
        return component;
    }

    /**
     * Keeps the component for the whole life of this injector, storing the argument as given.
     * Because the field is final, switching to a different component means building a new
     * ComponentInjector.
     */
    public ComponentInjector(AppComponent component)
    {
        this.component = component;
    }

    /**
     * Runs the if-else chain from the top and injects through the first class that matches, so at
     * most one component.inject call happens per invocation. An activity whose class is not
     * listed, or a null reference, fails every instanceof test, and the method returns without
     * touching the component and without any error. Unlike the fragment and dialog overloads, this
     * one builds no module, calls no plus factory and does not pass the activity to
     * TeamViewInjector.
     */
    public void inject(InjectionActivity activity)
    {
        // Since the first match wins, branch order matters whenever one listed class extends
        // another. A subclass must be tested above its parent; placed below it, the parent's
        // branch would catch it and it would be injected through the parent's overload. A class
        // with no listed relatives can sit anywhere, and its position only sets how many failed
        // tests come before it.
        if (activity instanceof ImportStackToGroupActivity)
        {
            // The cast picks the AppComponent overload for this exact class, because Java chooses
            // overloads from the static type at compile time. Passing the uncast InjectionActivity
            // would not select it. The cast cannot fail, because it follows an instanceof test on
            // the same reference.
            component.inject((ImportStackToGroupActivity) activity);
        }
        else if (activity instanceof ImportContactActivity)
        {
            // A line like this compiles only if AppComponent declares an inject method that
            // accepts this class or one of its supertypes. When several apply, Java binds the most
            // specific one, so adding an activity means adding both an else-if here and a suitable
            // overload on the component.
            component.inject((ImportContactActivity) activity);
        }
        else if (activity instanceof CreateCardActivity)
        {
            component.inject((CreateCardActivity) activity);
        }
        else if (activity instanceof CreateMasterActivity)
        {
            // Worked count: CreateMasterActivity is the fourth test, so an instance arrives here
            // after three failed instanceof checks. The chain has 132 branches, so the final
            // NowActivity branch follows 131 failures, and an unlisted class runs all 132 tests
            // and still gets no injection.
            component.inject((CreateMasterActivity) activity);
        }
        else if (activity instanceof ChangeMasterActivity)
        {
            component.inject((ChangeMasterActivity) activity);
        }
        else if (activity instanceof RequestCardCameraActivity)
        {
            // Each branch is independent of its neighbours: it has no shared local state and no
            // fall-through. Reordering classes that are unrelated by inheritance changes only how
            // many tests run before each one matches.
            component.inject((RequestCardCameraActivity) activity);
        }
        else if (activity instanceof CardPreviewActivity)
        {
            component.inject((CardPreviewActivity) activity);
        }
        else if (activity instanceof RequestCardGalleryActivity)
        {
            // RequestCardGalleryActivity, CamcardGalleryActivity, InquiryGalleryActivity and
            // GalleryFolderListActivity each get their own branch and their own component
            // overload. If one of them extends another, the subtype has to stay above its parent
            // for its own overload to run.
            component.inject((RequestCardGalleryActivity) activity);
        }
        else if (activity instanceof CamcardGalleryActivity)
        {
            component.inject((CamcardGalleryActivity) activity);
        }
        else if (activity instanceof InquiryGalleryActivity)
        {
            component.inject((InquiryGalleryActivity) activity);
        }
        else if (activity instanceof GalleryFolderListActivity)
        {
            component.inject((GalleryFolderListActivity) activity);
        }
        else if (activity instanceof EditCardCameraActivity)
        {
            // EditCardCameraActivity is tested before CardEditActivity. This order only matters if
            // one is a subtype of the other; otherwise either can move without changing which
            // overload runs.
            component.inject((EditCardCameraActivity) activity);
        }
        else if (activity instanceof CardEditActivity)
        {
            // The activity and fragment of the same screen are injected differently.
            // CardEditActivity goes straight to an AppComponent overload, while CardEditFragment,
            // in the fragment overload below, is injected through the object returned by
            // plusCardEdit with a FragmentModule2.
            component.inject((CardEditActivity) activity);
        }
        else if (activity instanceof CardEditModifyPhoneActivity)
        {
            component.inject((CardEditModifyPhoneActivity) activity);
        }
        else if (activity instanceof ForwardCardActivity)
        {
            // ForwardCardActivity has its own direct overload, while ForwardCardDataFragment is
            // routed through plusCardData below, the same factory used for CardDataFragment,
            // RequestCardUncertificatedFragment and RequestCardFragment.
            component.inject((ForwardCardActivity) activity);
        }
        else if (activity instanceof RequestCardActivity)
        {
            component.inject((RequestCardActivity) activity);
        }
        else if (activity instanceof DirectRegisterRequestCardActivity)
        {
            // The three DirectRegister activities each have a separate branch and component
            // overload, even though their three fragments below all share the plusDirectRegister
            // factory.
            component.inject((DirectRegisterRequestCardActivity) activity);
        }
        else if (activity instanceof DirectRegisterWithoutImageActivity)
        {
            component.inject((DirectRegisterWithoutImageActivity) activity);
        }
        else if (activity instanceof DirectRegisterMasterActivity)
        {
            component.inject((DirectRegisterMasterActivity) activity);
        }
        else if (activity instanceof MemoAddActivity)
        {
            // MemoAddActivity is the only memo activity in this chain. Its fragments,
            // MemoAddFragment and MemoDetailFragment, share plusMemoEdit in the fragment overload.
            component.inject((MemoAddActivity) activity);
        }
        else if (activity instanceof RequestCardEditActivity)
        {
            component.inject((RequestCardEditActivity) activity);
        }
        else if (activity instanceof RequestCardMemoActivity)
        {
            component.inject((RequestCardMemoActivity) activity);
        }
        else if (activity instanceof CertificatePhoneActivity)
        {
            // CertificatePhoneActivity is injected directly. Its two fragments are split below
            // between plusRequestAuth and plusConfirmAuth.
            component.inject((CertificatePhoneActivity) activity);
        }
        else if (activity instanceof GroupListActivity)
        {
            component.inject((GroupListActivity) activity);
        }
        else if (activity instanceof GroupActivity)
        {
            component.inject((GroupActivity) activity);
        }
        else if (activity instanceof LiveRequestsActivity)
        {
            // LiveRequestsActivity and LiveCandidateListActivity match separately here. Their
            // fragments use plusLiveRequests and plusLiveCandidateList, and LiveCandidateDialog in
            // the dialog overload uses plusLiveCandidate, a different factory.
            component.inject((LiveRequestsActivity) activity);
        }
        else if (activity instanceof LiveCandidateListActivity)
        {
            component.inject((LiveCandidateListActivity) activity);
        }
        else if (activity instanceof InvitationPreviewActivity)
        {
            component.inject((InvitationPreviewActivity) activity);
        }
        else if (activity instanceof GreetingCandidateListActivity)
        {
            component.inject((GreetingCandidateListActivity) activity);
        }
        else if (activity instanceof GreetingCandidateEditActivity)
        {
            component.inject((GreetingCandidateEditActivity) activity);
        }
        else if (activity instanceof MybookExportActivity)
        {
            // MybookExportActivity and SharebookExportActivity are separate branches. If either
            // extended the other, the subtype would need to stay first to keep its own overload.
            component.inject((MybookExportActivity) activity);
        }
        else if (activity instanceof SharebookExportActivity)
        {
            component.inject((SharebookExportActivity) activity);
        }
        else if (activity instanceof MoreActivity)
        {
            // MoreActivity pairs with MoreFragment below, which is injected through plusMore
            // rather than directly.
            component.inject((MoreActivity) activity);
        }
        else if (activity instanceof NotificationsActivity)
        {
            component.inject((NotificationsActivity) activity);
        }
        else if (activity instanceof RequestCardsActivity)
        {
            component.inject((RequestCardsActivity) activity);
        }
        else if (activity instanceof ScreenBannerActivity)
        {
            component.inject((ScreenBannerActivity) activity);
        }
        else if (activity instanceof FaqActivity)
        {
            component.inject((FaqActivity) activity);
        }
        else if (activity instanceof FaqDetailNavigationActivity)
        {
            // FaqDetailNavigationActivity follows FaqActivity. Only a subtype relation between
            // them would make this order matter; as written, an instance of either reaches its own
            // overload as long as neither extends the other.
            component.inject((FaqDetailNavigationActivity) activity);
        }
        else if (activity instanceof NoticeActivity)
        {
            component.inject((NoticeActivity) activity);
        }
        else if (activity instanceof NoticeDetailActivity)
        {
            // NoticeDetailActivity sits after NoticeActivity. If NoticeDetailActivity were a
            // subclass of NoticeActivity, it would be caught by the NoticeActivity branch above
            // and never reach this line, so check inheritance before relying on this position.
            component.inject((NoticeDetailActivity) activity);
        }
        else if (activity instanceof RecommendActivity)
        {
            component.inject((RecommendActivity) activity);
        }
        else if (activity instanceof ImportActivity)
        {
            component.inject((ImportActivity) activity);
        }
        else if (activity instanceof ImportCamcardActivity)
        {
            // ImportCamcardActivity is tested after ImportActivity for the same reason: should it
            // ever extend ImportActivity, this branch becomes unreachable unless it is moved
            // above.
            component.inject((ImportCamcardActivity) activity);
        }
        else if (activity instanceof SettingsNotiActivity)
        {
            component.inject((SettingsNotiActivity) activity);
        }
        else if (activity instanceof SettingsNotiCommunityActivity)
        {
            component.inject((SettingsNotiCommunityActivity) activity);
        }
        else if (activity instanceof ContactSyncActivity)
        {
            // Five contact-sync activities follow, each with its own overload. ContactSyncActivity
            // is tested first, so any of the later four that extends it would be absorbed by this
            // branch.
            component.inject((ContactSyncActivity) activity);
        }
        else if (activity instanceof GoogleContactSyncActivity)
        {
            component.inject((GoogleContactSyncActivity) activity);
        }
        else if (activity instanceof MobileContactSyncActivity)
        {
            // The missing space after the cast is only formatting; the call still binds to the
            // MobileContactSyncActivity overload.
            component.inject((MobileContactSyncActivity)activity);
        }
        else if (activity instanceof GoogleContactSyncOptionsActivity)
        {
            component.inject((GoogleContactSyncOptionsActivity) activity);
        }
        else if (activity instanceof MobileContactSyncOptionsActivity)
        {
            component.inject((MobileContactSyncOptionsActivity) activity);
        }
        else if (activity instanceof BirthdayListActivity)
        {
            component.inject((BirthdayListActivity) activity);
        }
        else if (activity instanceof NotificationBundleActivity)
        {
            // NotificationBundleActivity is injected directly, while NotificationBundleFragment
            // below goes through plusNotificationBundle with its module.
            component.inject((NotificationBundleActivity) activity);
        }
        else if (activity instanceof PhotoUrlActivity)
        {
            component.inject((PhotoUrlActivity) activity);
        }
        else if (activity instanceof PhotoAvatarActivity)
        {
            component.inject((PhotoAvatarActivity) activity);
        }
        else if (activity instanceof PhotoCardActivity)
        {
            component.inject((PhotoCardActivity) activity);
        }
        else if (activity instanceof PhotoImageActivity)
        {
            // Four photo activities from one package precede PhotoProfileActivity, which is
            // imported from a different package. Its branch is still just another instanceof test,
            // with no special handling.
            component.inject((PhotoImageActivity) activity);
        }
        else if (activity instanceof PhotoProfileActivity)
        {
            component.inject((PhotoProfileActivity) activity);
        }
        else if (activity instanceof CallerIdListActivity)
        {
            component.inject((CallerIdListActivity) activity);
        }
        else if (activity instanceof UpdateActivity)
        {
            // UpdateActivity is the first of the stack and detail activities that follow. Its
            // placement among them has no effect unless it shares a class hierarchy with one of
            // them.
            component.inject((UpdateActivity) activity);
        }
        else if (activity instanceof StackActivity)
        {
            // StackActivity matches here, while StackFragment, SubCardFragment and the
            // detail-package MasterCardFragment in the fragment overload all share plusProfile.
            component.inject((StackActivity) activity);
        }
        else if (activity instanceof SubCardActivity)
        {
            component.inject((SubCardActivity) activity);
        }
        else if (activity instanceof MasterCardStateActivity)
        {
            component.inject((MasterCardStateActivity) activity);
        }
        else if (activity instanceof MasterCardDeepLinkActivity)
        {
            // MasterCardStateActivity and MasterCardDeepLinkActivity are separate branches. A
            // subtype relation between them would require the subtype to be listed first.
            component.inject((MasterCardDeepLinkActivity) activity);
        }
        else if (activity instanceof NewsListActivity)
        {
            component.inject((NewsListActivity) activity);
        }
        else if (activity instanceof SubCardsActivity)
        {
            component.inject((SubCardsActivity) activity);
        }
        else if (activity instanceof MapFullDetailActivity)
        {
            component.inject((MapFullDetailActivity) activity);
        }
        else if (activity instanceof SearchActivity)
        {
            // The search and map-search activities each have their own branch. Their fragments
            // below use four different factories: plusSearch, plusSearchMore, plusMapSearch and
            // plusMapSearchMore.
            component.inject((SearchActivity) activity);
        }
        else if (activity instanceof SearchMoreActivity)
        {
            component.inject((SearchMoreActivity) activity);
        }
        else if (activity instanceof SearchSelectBookActivity)
        {
            component.inject((SearchSelectBookActivity) activity);
        }
        else if (activity instanceof MapSearchActivity)
        {
            component.inject((MapSearchActivity) activity);
        }
        else if (activity instanceof MapSearchMoreActivity)
        {
            component.inject((MapSearchMoreActivity) activity);
        }
        else if (activity instanceof CandidateActivity)
        {
            component.inject((CandidateActivity) activity);
        }
        else if (activity instanceof UnregisterActivity)
        {
            // UnregisterActivity has one overload here, while its two fragments are split below
            // between plusUnregisterReason and plusUnregister.
            component.inject((UnregisterActivity) activity);
        }
        else if (activity instanceof SettingsActivity)
        {
            // SettingsActivity is tested before AccountSettingsActivity. If
            // AccountSettingsActivity extended SettingsActivity, it would be injected as a
            // SettingsActivity and the next branch would never run.
            component.inject((SettingsActivity) activity);
        }
        else if (activity instanceof AccountSettingsActivity)
        {
            component.inject((AccountSettingsActivity) activity);
        }
        else if (activity instanceof MasterCardGuideActivity)
        {
            component.inject((MasterCardGuideActivity)activity);
        }
        else if (activity instanceof WebViewAppleActivity)
        {
            // WebViewAppleActivity is tested well before the general web-view activities near the
            // end. That ordering would only matter if it extends one of them, in which case it
            // must stay above.
            component.inject((WebViewAppleActivity) activity);
        }
        else if (activity instanceof GatheringListActivity)
        {
            // Eleven gathering activities follow, ending with GatheringNavigationActivity. Since
            // the navigation class is tested last in the group, a subclass of it among the earlier
            // ones would still reach its own branch first.
            component.inject((GatheringListActivity) activity);
        }
        else if (activity instanceof GatheringCreateActivity)
        {
            component.inject((GatheringCreateActivity) activity);
        }
        else if (activity instanceof GatheringCreateCheckMasterActivity)
        {
            component.inject((GatheringCreateCheckMasterActivity) activity);
        }
        else if (activity instanceof GatheringEditNameActivity)
        {
            component.inject((GatheringEditNameActivity) activity);
        }
        else if (activity instanceof GatheringMemberListActivity)
        {
            component.inject((GatheringMemberListActivity) activity);
        }
        else if (activity instanceof GatheringMemberStackActivity)
        {
            component.inject((GatheringMemberStackActivity) activity);
        }
        else if (activity instanceof GatheringNotiMemberStackActivity)
        {
            component.inject((GatheringNotiMemberStackActivity) activity);
        }
        else if (activity instanceof GatheringInvitationActivity)
        {
            // GatheringInvitationActivity is injected directly here. GatheringInvitationFragment
            // uses plusGatheringInvitation, and GatheringInvitationDialog uses
            // plusGatheringInvitationDialog, so one feature touches three different injection
            // paths.
            component.inject((GatheringInvitationActivity) activity);
        }
        else if (activity instanceof GatheringDelegateAdminActivity)
        {
            component.inject((GatheringDelegateAdminActivity) activity);
        }
        else if (activity instanceof GatheringBanishActivity)
        {
            component.inject((GatheringBanishActivity) activity);
        }
        else if (activity instanceof GatheringNavigationActivity)
        {
            component.inject((GatheringNavigationActivity) activity);
        }
        else if (activity instanceof CommunityProfileSelectCompanyActivity)
        {
            // CommunityProfileSelectCompanyActivity is tested before
            // CommunityProfileSelectCompanyWithMasterActivity. If the WithMaster class extended
            // the plain one, it would be caught here and the next branch would be unreachable.
            component.inject((CommunityProfileSelectCompanyActivity) activity);
        }
        else if (activity instanceof CommunityProfileSelectCompanyWithMasterActivity)
        {
            component.inject((CommunityProfileSelectCompanyWithMasterActivity) activity);
        }
        else if (activity instanceof PostGalleryActivity)
        {
            component.inject((PostGalleryActivity) activity);
        }
        else if (activity instanceof CommunityNavigationActivity)
        {
            // CommunityNavigationActivity, JobOfferNavigationActivity,
            // FillRequestNavigationActivity and JobOfferGuideNavigationActivity are separate
            // direct branches. Each needs its own AppComponent overload for its cast to bind.
            component.inject((CommunityNavigationActivity) activity);
        }
        else if (activity instanceof JobOfferNavigationActivity)
        {
            component.inject((JobOfferNavigationActivity) activity);
        }
        else if (activity instanceof FillRequestNavigationActivity)
        {
            component.inject((FillRequestNavigationActivity) activity);
        }
        else if (activity instanceof JobOfferGuideNavigationActivity)
        {
            component.inject((JobOfferGuideNavigationActivity) activity);
        }
        else if (activity instanceof MyProfileActivity)
        {
            component.inject((MyProfileActivity) activity);
        }
        else if (activity instanceof ExpertNavigationActivity)
        {
            // ExpertNavigationActivity is tested before the many Expert activities below. If any
            // of them extends it, that subclass would stop here and never reach its own overload.
            component.inject((ExpertNavigationActivity) activity);
        }
        else if (activity instanceof ExpertCreateActivity)
        {
            // ExpertCreateActivity precedes ExpertCreateGuideActivity and the three
            // ExpertCreateWithMaster activities. Any of those that is a subtype of
            // ExpertCreateActivity would be injected through this overload instead of its own.
            component.inject((ExpertCreateActivity) activity);
        }
        else if (activity instanceof ExpertCreateGuideActivity)
        {
            component.inject((ExpertCreateGuideActivity) activity);
        }
        else if (activity instanceof ExpertCreateWithMasterActivity)
        {
            component.inject((ExpertCreateWithMasterActivity) activity);
        }
        else if (activity instanceof ExpertCreateWithMasterInputActivity)
        {
            component.inject((ExpertCreateWithMasterInputActivity) activity);
        }
        else if (activity instanceof ExpertCreateWithMasterExtraInfoActivity)
        {
            component.inject((ExpertCreateWithMasterExtraInfoActivity) activity);
        }
        else if (activity instanceof ExpertInduceGuideActivity)
        {
            component.inject((ExpertInduceGuideActivity) activity);
        }
        else if (activity instanceof ExpertSearchCompanyActivity)
        {
            // Four expert search activities follow, each mirrored in the fragment overload by a
            // dedicated plus factory: company, job category, industry and autocomplete.
            component.inject((ExpertSearchCompanyActivity) activity);
        }
        else if (activity instanceof ExpertSearchJobCategoryActivity)
        {
            component.inject((ExpertSearchJobCategoryActivity) activity);
        }
        else if (activity instanceof ExpertSearchIndustryActivity)
        {
            component.inject((ExpertSearchIndustryActivity) activity);
        }
        else if (activity instanceof ExpertAutocompleteActivity)
        {
            component.inject((ExpertAutocompleteActivity) activity);
        }
        else if (activity instanceof ExpertCreateCompleteActivity)
        {
            component.inject((ExpertCreateCompleteActivity) activity);
        }
        else if (activity instanceof ExpertSearchSkillActivity)
        {
            component.inject((ExpertSearchSkillActivity) activity);
        }
        else if (activity instanceof ExpertExtraInfoActivity)
        {
            // ExpertExtraInfoActivity is a plain direct injection. The extra-career,
            // extra-job-category and extra-skill fragments below each use a different factory.
            component.inject((ExpertExtraInfoActivity) activity);
        }
        else if (activity instanceof ExpertAcademicHistoryListActivity)
        {
            component.inject((ExpertAcademicHistoryListActivity) activity);
        }
        else if (activity instanceof ExpertCareerListActivity)
        {
            component.inject((ExpertCareerListActivity) activity);
        }
        else if (activity instanceof ExpertCareerYearEditActivity)
        {
            component.inject((ExpertCareerYearEditActivity) activity);
        }
        else if (activity instanceof AppendedInfoEditActivity)
        {
            component.inject((AppendedInfoEditActivity) activity);
        }
        else if (activity instanceof ExpertProfileJobInfoActivity)
        {
            component.inject((ExpertProfileJobInfoActivity) activity);
        }
        else if (activity instanceof ExpertSettingsActivity)
        {
            component.inject((ExpertSettingsActivity) activity);
        }
        else if (activity instanceof JobSeekingStatusSettingActivity)
        {
            component.inject((JobSeekingStatusSettingActivity) activity);
        }
        else if (activity instanceof ExpertSearchBlacklistSettingActivity)
        {
            // ExpertSearchBlacklistSettingActivity is tested before
            // ExpertSearchBlacklistCompanyActivity. Only an inheritance link would make this order
            // matter.
            component.inject((ExpertSearchBlacklistSettingActivity) activity);
        }
        else if (activity instanceof ExpertSearchBlacklistCompanyActivity)
        {
            component.inject((ExpertSearchBlacklistCompanyActivity) activity);
        }
        else if (activity instanceof ExpertSearchCareerActivity)
        {
            // ExpertSearchCareerActivity comes first among the three search-career activities. If
            // the guide or navigation class extended it, that class would be injected here.
            component.inject((ExpertSearchCareerActivity) activity);
        }
        else if (activity instanceof ExpertSearchCareerGuideActivity)
        {
            component.inject((ExpertSearchCareerGuideActivity) activity);
        }
        else if (activity instanceof ExpertSearchCareerNavigationActivity)
        {
            component.inject((ExpertSearchCareerNavigationActivity) activity);
        }
        else if (activity instanceof ExpertDescriptionEditActivity)
        {
            component.inject((ExpertDescriptionEditActivity) activity);
        }
        else if (activity instanceof CareerDashboardNavigationActivity)
        {
            component.inject((CareerDashboardNavigationActivity) activity);
        }
        else if (activity instanceof NativeWebViewActivity)
        {
            // NativeWebViewActivity is tested before WebViewActivity and
            // WebViewNavigationActivity. If it is a subtype of either, this position keeps it on
            // its own overload rather than the parent's.
            component.inject((NativeWebViewActivity) activity);
        }
        else if (activity instanceof WebViewActivity)
        {
            component.inject((WebViewActivity) activity);
        }
        else if (activity instanceof WebViewNavigationActivity)
        {
            component.inject((WebViewNavigationActivity) activity);
        }
        else if (activity instanceof BranchHandlingActivity)
        {
            // BranchHandlingActivity, CallerNavigationActivity and RememberCallAppInduceActivity
            // are separate direct branches. Like every branch here, each runs at most once per
            // call.
            component.inject((BranchHandlingActivity) activity);
        }
        else if (activity instanceof CallerNavigationActivity)
        {
            component.inject((CallerNavigationActivity) activity);
        }
        else if (activity instanceof RememberCallAppInduceActivity)
        {
            component.inject((RememberCallAppInduceActivity) activity);
        }
        else if (activity instanceof NowPostDetailWebViewActivity)
        {
            // NowPostDetailWebViewActivity must stay above NowActivity if it is a subtype of it;
            // placed after, the NowActivity branch would catch it first.
            component.inject((NowPostDetailWebViewActivity) activity);
        }
        else if (activity instanceof NowActivity)
        {
            // Last branch of the chain. With no final else, any activity that reaches this point
            // without matching leaves the method with nothing injected.
            component.inject((NowActivity) activity);
        }
    }

    /**
     * Builds one FragmentModule2 around the fragment before any test, then runs a first-match
     * chain of 101 branches, each of which asks the component for an object through a plus factory
     * and injects the fragment through it. Several factories serve more than one class:
     * plusSettings takes six, plusCardData four, plusProfile and plusDirectRegister three each,
     * and plusRequestAuth two. An unlisted or null fragment matches no branch, yet the call still
     * reaches TeamViewInjector at the end.
     */
    public void inject(InjectionFragment fragment)
    {
        // The module is created before the chain, even when no branch will match, because the
        // closing TeamViewInjector call always receives it. The same m object goes to the matched
        // factory and to that call, so both see one wrapper, not two.
        FragmentModule2 m = new FragmentModule2(fragment);
        // As in the activity chain, the first match wins, so a subclass fragment must be tested
        // above its parent. Worked count: CommunityBoardFragment, the last branch, follows 100
        // failed tests.
        if (fragment instanceof ImportStackToGroupFragment)
        {
            // The factory result is used at once and never stored, so this dispatcher keeps
            // nothing between calls. Each fragment injection asks the factory again with that
            // call's own module.
            component.plusImportStackToGroup(m).inject((ImportStackToGroupFragment) fragment);
        }
        else if (fragment instanceof ForwardCardDataFragment)
        {
            // plusCardData is reached from four branches: here and again for CardDataFragment,
            // RequestCardUncertificatedFragment and RequestCardFragment. Changing what that
            // factory provides affects all four fragment classes.
            component.plusCardData(m).inject((ForwardCardDataFragment) fragment);
        }
        else if (fragment instanceof CardEditFragment)
        {
            component.plusCardEdit(m).inject((CardEditFragment) fragment);
        }
        else if (fragment instanceof DirectRegisterRequestCardFragment)
        {
            // All three DirectRegister fragments go to plusDirectRegister. Its result must have an
            // inject method applicable to each of the three classes, and the cast picks which one
            // runs.
            component.plusDirectRegister(m).inject((DirectRegisterRequestCardFragment) fragment);
        }
        else if (fragment instanceof DirectRegisterWithoutImageFragment)
        {
            component.plusDirectRegister(m).inject((DirectRegisterWithoutImageFragment) fragment);
        }
        else if (fragment instanceof DirectRegisterMasterFragment)
        {
            component.plusDirectRegister(m).inject((DirectRegisterMasterFragment) fragment);
        }
        else if (fragment instanceof MemoAddFragment)
        {
            // MemoAddFragment and MemoDetailFragment share plusMemoEdit. Each gets its own
            // FragmentModule2, because m is built per call.
            component.plusMemoEdit(m).inject((MemoAddFragment) fragment);
        }
        else if (fragment instanceof MemoDetailFragment)
        {
            component.plusMemoEdit(m).inject((MemoDetailFragment) fragment);
        }
        else if (fragment instanceof RequestCardEditFragment)
        {
            component.plusRequestCardEdit(m).inject((RequestCardEditFragment) fragment);
        }
        else if (fragment instanceof CertificatePhoneRequestAuthFragment)
        {
            // plusRequestAuth is used again below for ModifyPhoneRequestAuthFragment, while the
            // confirm step here uses plusConfirmAuth. A change to the request-auth factory
            // therefore reaches both phone flows.
            component.plusRequestAuth(m).inject((CertificatePhoneRequestAuthFragment) fragment);
        }
        else if (fragment instanceof CertificatePhoneConfirmAuthFragment)
        {
            component.plusConfirmAuth(m).inject((CertificatePhoneConfirmAuthFragment) fragment);
        }
        else if (fragment instanceof LiveRequestsFragment)
        {
            component.plusLiveRequests(m).inject((LiveRequestsFragment) fragment);
        }
        else if (fragment instanceof LiveCandidateListFragment)
        {
            component.plusLiveCandidateList(m).inject((LiveCandidateListFragment) fragment);
        }
        else if (fragment instanceof LiveConnectMyCardFragment)
        {
            // LiveConnectMyCardFragment and LiveConnectConfirmFragment both go through
            // plusLiveConnectFragment, whose result must accept each class in its own inject call.
            component.plusLiveConnectFragment(m).inject((LiveConnectMyCardFragment) fragment);
        }
        else if (fragment instanceof LiveConnectConfirmFragment)
        {
            component.plusLiveConnectFragment(m).inject((LiveConnectConfirmFragment) fragment);
        }
        else if (fragment instanceof GreetingCandidateListFragment)
        {
            component.plusGreetingCandidateList(m).inject((GreetingCandidateListFragment) fragment);
        }
        else if (fragment instanceof CallerIdListFragment)
        {
            component.plusCallIdList(m).inject((CallerIdListFragment) fragment);
        }
        else if (fragment instanceof MybookFragment)
        {
            // MybookFragment has a dedicated factory, plusMyBook. This is one of the many
            // one-to-one pairings in this chain.
            component.plusMyBook(m).inject((MybookFragment) fragment);
        }
        else if (fragment instanceof RequestCardsFragment)
        {
            component.plusRequestCards(m).inject((RequestCardsFragment) fragment);
        }
        else if (fragment instanceof NotificationsFragment)
        {
            component.plusNotification(m).inject((NotificationsFragment) fragment);
        }
        else if (fragment instanceof MapCardListFragment)
        {
            component.plusMapCardList(m).inject((MapCardListFragment) fragment);
        }
        else if (fragment instanceof CommunityMainFragment)
        {
            // CommunityMainFragment is injected through plusCommunityList. The pairing is by
            // class, not by matching names, so trace it by the instanceof test rather than the
            // factory name.
            component.plusCommunityList(m).inject((CommunityMainFragment) fragment);
        }
        else if (fragment instanceof MoreFragment)
        {
            component.plusMore(m).inject((MoreFragment) fragment);
        }
        else if (fragment instanceof NowFragment)
        {
            component.plusNow(m).inject((NowFragment) fragment);
        }
        else if (fragment instanceof CareerFragment)
        {
            component.plusCareer(m).inject((CareerFragment) fragment);
        }
        else if (fragment instanceof CardBookFragment)
        {
            component.plusCardBook(m).inject((CardBookFragment) fragment);
        }
        else if (fragment instanceof FaqFragment)
        {
            component.plusFaq(m).inject((FaqFragment) fragment);
        }
        else if (fragment instanceof NoticeFragment)
        {
            component.plusNotice(m).inject((NoticeFragment) fragment);
        }
        else if (fragment instanceof NotificationBundleFragment)
        {
            component.plusNotificationBundle(m).inject((NotificationBundleFragment) fragment);
        }
        else if (fragment instanceof CardDataFragment)
        {
            // CardDataFragment shares plusCardData with ForwardCardDataFragment near the top of
            // the chain.
            component.plusCardData(m).inject((CardDataFragment) fragment);
        }
        else if (fragment instanceof RequestCardUncertificatedFragment)
        {
            // RequestCardUncertificatedFragment is tested before RequestCardFragment. Even if it
            // extended RequestCardFragment, both reach plusCardData, but the cast would still
            // matter, because it chooses which inject overload of the returned object runs.
            component.plusCardData(m).inject((RequestCardUncertificatedFragment) fragment);
        }
        else if (fragment instanceof RequestCardFragment)
        {
            component.plusCardData(m).inject((RequestCardFragment) fragment);
        }
        else if (fragment instanceof MyProfileFragment)
        {
            // MyProfileFragment and ExpertProfileFragment use separate factories,
            // plusMyProfileComponent and plusExpertProfileComponent, so their bindings are
            // configured independently.
            component.plusMyProfileComponent(m).inject((MyProfileFragment) fragment);
        }
        else if (fragment instanceof ExpertProfileFragment)
        {
            component.plusExpertProfileComponent(m).inject((ExpertProfileFragment) fragment);
        }
        else if (fragment instanceof StackFragment)
        {
            // plusProfile serves StackFragment, SubCardFragment and the detail-package
            // MasterCardFragment. Its result must accept all three types.
            component.plusProfile(m).inject((StackFragment) fragment);
        }
        else if (fragment instanceof SubCardFragment)
        {
            component.plusProfile(m).inject((SubCardFragment) fragment);
        }
        else if (fragment instanceof NewsListFragment)
        {
            component.plusNewsList(m).inject((NewsListFragment) fragment);
        }
        else if (fragment instanceof MasterCardFragment)
        {
            // Two classes named MasterCardFragment exist. The imported one from the myprofile
            // package goes to plusMasterCard here, and the one from the stack detail package needs
            // its fully qualified name in the next branch.
            component.plusMasterCard(m).inject((MasterCardFragment) fragment);
        }
        else if (fragment instanceof kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragment)
        {
            // The qualified name avoids the clash with the imported MasterCardFragment. This
            // branch goes to plusProfile, unlike the myprofile class above, which uses
            // plusMasterCard.
            component.plusProfile(m).inject((kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragment) fragment);
        }
        else if (fragment instanceof MasterCardDataFragment)
        {
            // MasterCardDataFragment and MasterCardStatusFragment use separate factories,
            // plusMasterCardData and plusMasterCardStatusComponent.
            component.plusMasterCardData(m).inject((MasterCardDataFragment) fragment);
        }
        else if (fragment instanceof MasterCardStatusFragment)
        {
            component.plusMasterCardStatusComponent(m).inject((MasterCardStatusFragment) fragment);
        }
        else if (fragment instanceof SearchFragment)
        {
            // The two search fragments and the two map-search fragments each have a dedicated
            // factory. None of these four shares an injection path with another.
            component.plusSearch(m).inject((SearchFragment) fragment);
        }
        else if (fragment instanceof SearchMoreFragment)
        {
            component.plusSearchMore(m).inject((SearchMoreFragment) fragment);
        }
        else if (fragment instanceof MapSearchFragment)
        {
            component.plusMapSearch(m).inject((MapSearchFragment) fragment);
        }
        else if (fragment instanceof MapSearchMoreFragment)
        {
            component.plusMapSearchMore(m).inject((MapSearchMoreFragment) fragment);
        }
        else if (fragment instanceof CandidateFragment)
        {
            component.plusCandidate(m).inject((CandidateFragment) fragment);
        }
        else if (fragment instanceof UnregisterReasonFragment)
        {
            // UnregisterReasonFragment is tested before UnregisterFragment. If the reason fragment
            // extended UnregisterFragment, reversing the order would send it to plusUnregister
            // instead of plusUnregisterReason.
            component.plusUnregisterReason(m).inject((UnregisterReasonFragment) fragment);
        }
        else if (fragment instanceof UnregisterFragment)
        {
            component.plusUnregister(m).inject((UnregisterFragment) fragment);
        }
        else if (fragment instanceof ModifyAccountFragment)
        {
            component.plusModifyAccount(m).inject((ModifyAccountFragment) fragment);
        }
        else if (fragment instanceof ModifyPasswordFragment)
        {
            component.plusModifyPassword(m).inject((ModifyPasswordFragment) fragment);
        }
        else if (fragment instanceof ModifyPhoneConfirmAuthFragment)
        {
            // ModifyPhoneConfirmAuthFragment has its own factory, while the request step in the
            // next branch reuses plusRequestAuth from the certificate flow.
            component.plusModifyPhoneConfirmAuth(m).inject((ModifyPhoneConfirmAuthFragment) fragment);
        }
        else if (fragment instanceof ModifyPhoneRequestAuthFragment)
        {
            // The same plusRequestAuth as CertificatePhoneRequestAuthFragment above. Its result
            // needs an inject method applicable to ModifyPhoneRequestAuthFragment as well.
            component.plusRequestAuth(m).inject((ModifyPhoneRequestAuthFragment) fragment);
        }
        else if (fragment instanceof SettingsFragment)
        {
            // plusSettings is shared by six classes, down to SearchRemoteConfigFragment. Any
            // subtype relation among them would require the subtype to stay above its parent,
            // because the cast decides which inject overload runs.
            component.plusSettings(m).inject((SettingsFragment) fragment);
        }
        else if (fragment instanceof SettingsNotiFragment)
        {
            component.plusSettings(m).inject((SettingsNotiFragment) fragment);
        }
        else if (fragment instanceof SettingsNotiCareerFragment)
        {
            component.plusSettings(m).inject((SettingsNotiCareerFragment) fragment);
        }
        else if (fragment instanceof SettingsNotiCommunityFragment)
        {
            component.plusSettings(m).inject((SettingsNotiCommunityFragment) fragment);
        }
        else if (fragment instanceof SettingsTermsFragment)
        {
            component.plusSettings(m).inject((SettingsTermsFragment) fragment);
        }
        else if (fragment instanceof SearchRemoteConfigFragment)
        {
            // SearchRemoteConfigFragment comes from the developer settings package but still goes
            // through plusSettings, like the five settings fragments above it.
            component.plusSettings(m).inject((SearchRemoteConfigFragment) fragment);
        }
        else if (fragment instanceof GatheringListFragment)
        {
            // The gathering fragments use separate factories for list, create, invitation, edit,
            // member list, member stack and member edit. Member stack and member edit each serve
            // two classes.
            component.plusGatheringList(m).inject((GatheringListFragment) fragment);
        }
        else if (fragment instanceof GatheringCreateNameFragment)
        {
            component.plusGatheringCreate(m).inject((GatheringCreateNameFragment) fragment);
        }
        else if (fragment instanceof GatheringInvitationFragment)
        {
            component.plusGatheringInvitation(m).inject((GatheringInvitationFragment) fragment);
        }
        else if (fragment instanceof GatheringEditNameFragment)
        {
            component.plusGatheringEdit(m).inject((GatheringEditNameFragment) fragment);
        }
        else if (fragment instanceof GatheringMemberListFragment)
        {
            component.plusGatheringMemberList(m).inject((GatheringMemberListFragment) fragment);
        }
        else if (fragment instanceof GatheringMemberStackFragment)
        {
            // GatheringMemberStackFragment and GatheringMemberCardDataFragment share
            // plusGatheringMemberStack.
            component.plusGatheringMemberStack(m).inject((GatheringMemberStackFragment) fragment);
        }
        else if (fragment instanceof GatheringMemberCardDataFragment)
        {
            component.plusGatheringMemberStack(m).inject((GatheringMemberCardDataFragment) fragment);
        }
        else if (fragment instanceof GatheringDelegateAdminFragment)
        {
            // GatheringDelegateAdminFragment and GatheringBanishFragment share
            // plusGatheringMemberEdit, so that factory's result must accept both classes.
            component.plusGatheringMemberEdit(m).inject((GatheringDelegateAdminFragment) fragment);
        }
        else if (fragment instanceof GatheringBanishFragment)
        {
            component.plusGatheringMemberEdit(m).inject((GatheringBanishFragment) fragment);
        }
        else if (fragment instanceof ExpertSearchCompanyFragment)
        {
            // Each expert search fragment has its own factory, one to one, from company through
            // skill.
            component.plusExpertSearchCompany(m).inject((ExpertSearchCompanyFragment) fragment);
        }
        else if (fragment instanceof ExpertSearchJobCategoryFragment)
        {
            component.plusExpertSearchJobCategory(m).inject((ExpertSearchJobCategoryFragment) fragment);
        }
        else if (fragment instanceof ExpertSearchIndustryFragment)
        {
            component.plusExpertSearchIndustry(m).inject((ExpertSearchIndustryFragment) fragment);
        }
        else if (fragment instanceof ExpertAutocompleteFragment)
        {
            component.plusExpertAutocomplete(m).inject((ExpertAutocompleteFragment) fragment);
        }
        else if (fragment instanceof ExpertSearchSkillFragment)
        {
            component.plusExpertSearchSkill(m).inject((ExpertSearchSkillFragment) fragment);
        }
        else if (fragment instanceof ExpertProfileJobInfoFragment)
        {
            component.plusProfileJobInfo(m).inject((ExpertProfileJobInfoFragment) fragment);
        }
        else if (fragment instanceof ExpertCreateWithMasterProgressFragment)
        {
            // The three ExpertCreateWithMaster fragments each use their own factory: progress,
            // select company and job category.
            component.plusExpertCreateWithMasterProgress(m).inject((ExpertCreateWithMasterProgressFragment) fragment);
        }
        else if (fragment instanceof ExpertCreateWithMasterSelectCompanyFragment)
        {
            component.plusExpertCreateWithMasterSelectCompany(m).inject((ExpertCreateWithMasterSelectCompanyFragment) fragment);
        }
        else if (fragment instanceof ExpertCreateWithMasterJobCategoryFragment)
        {
            component.plusExpertCreateWithMasterJobCategory(m).inject((ExpertCreateWithMasterJobCategoryFragment) fragment);
        }
        else if (fragment instanceof ExpertExtraCareerFragment)
        {
            component.plusExpertExtraCareer(m).inject((ExpertExtraCareerFragment) fragment);
        }
        else if (fragment instanceof ExpertCreateSetCompanyFragment)
        {
            // Factory names do not follow class names here: ExpertCreateSetCompanyFragment uses
            // plusExpertCreateProgressCompany, and ExpertExtraJobCategoryFragment, two branches
            // down, uses plusExpertCreateProgressJobCategory. Trace these by class when making
            // changes.
            component.plusExpertCreateProgressCompany(m).inject((ExpertCreateSetCompanyFragment) fragment);
        }
        else if (fragment instanceof ExpertCreateSelectCompanyFragment)
        {
            component.plusExpertCreateProgressSelectCompany(m).inject((ExpertCreateSelectCompanyFragment) fragment);
        }
        else if (fragment instanceof ExpertExtraJobCategoryFragment)
        {
            // ExpertExtraJobCategoryFragment sits between the create-flow fragments but goes to a
            // create-progress factory, while its neighbours ExpertExtraCareerFragment and
            // ExpertExtraSkillFragment use extra factories.
            component.plusExpertCreateProgressJobCategory(m).inject((ExpertExtraJobCategoryFragment) fragment);
        }
        else if (fragment instanceof ExpertExtraSkillFragment)
        {
            component.plusExpertExtraSkill(m).inject((ExpertExtraSkillFragment) fragment);
        }
        else if (fragment instanceof ExpertSearchCareerInputFragment)
        {
            // The three search-career fragments, input, progress and list, map one to one onto
            // their own factories.
            component.plusExpertSearchCareerInput(m).inject((ExpertSearchCareerInputFragment) fragment);
        }
        else if (fragment instanceof ExpertSearchCareerProgressFragment)
        {
            component.plusExpertSearchCareerProgress(m).inject((ExpertSearchCareerProgressFragment) fragment);
        }
        else if (fragment instanceof ExpertSearchCareerListFragment)
        {
            component.plusExpertSearchCareerList(m).inject((ExpertSearchCareerListFragment) fragment);
        }
        else if (fragment instanceof JobOfferFragment)
        {
            // The job offer, reward, fill-request, application-status and profile-views fragments
            // each use a dedicated factory. Reordering them is harmless unless one extends
            // another.
            component.plusJobOffer(m).inject((JobOfferFragment) fragment);
        }
        else if (fragment instanceof JobOfferMessagePreviewsFragment)
        {
            component.plusJobOfferMessagePreviews(m).inject((JobOfferMessagePreviewsFragment) fragment);
        }
        else if (fragment instanceof JobOfferRewardApplyFragment)
        {
            component.plusJobOfferRewardApply(m).inject((JobOfferRewardApplyFragment) fragment);
        }
        else if (fragment instanceof JobOfferRewardSubmitFragment)
        {
            component.plusJobOfferRewardSubmit(m).inject((JobOfferRewardSubmitFragment) fragment);
        }
        else if (fragment instanceof JobOfferRewardCompletedFragment)
        {
            component.plusJobOfferRewardCompleted(m).inject((JobOfferRewardCompletedFragment) fragment);
        }
        else if (fragment instanceof FillRequestsFragment)
        {
            component.plusFillRequests(m).inject((FillRequestsFragment) fragment);
        }
        else if (fragment instanceof JobApplicationStatusFragment)
        {
            component.plusJobApplicationStatus(m).inject((JobApplicationStatusFragment) fragment);
        }
        else if (fragment instanceof ProfileViewsFragment)
        {
            component.plusProfileViews(m).inject((ProfileViewsFragment) fragment);
        }
        else if(fragment instanceof EditProfileJobSeekingStatusAfterSignUpFragment)
        {
            // EditProfileJobSeekingStatusAfterSignUpFragment is tested before the WithGuide
            // variant. If the WithGuide class were its subtype, this branch would catch it and the
            // next one would be unreachable.
            component.plusEditProfileJobSeekingStatusAfterSignUp(m).inject((EditProfileJobSeekingStatusAfterSignUpFragment)fragment);
        }
        else if(fragment instanceof EditProfileJobSeekingStatusWithGuideAfterSignUpFragment)
        {
            component.plusEditProfileJobSeekingStatusWithGuideAfterSignUp(m).inject((EditProfileJobSeekingStatusWithGuideAfterSignUpFragment)fragment);
        }
        else if(fragment instanceof CreateProfileMainCareerAfterSignUpFragment)
        {
            // CreateProfileMainCareerAfterSignUpFragment uses plusProfileMainCareerAfterSignUp, a
            // factory name that drops the Create prefix.
            component.plusProfileMainCareerAfterSignUp(m).inject((CreateProfileMainCareerAfterSignUpFragment)fragment);
        }
        else if(fragment instanceof UpdateProfileCompletedAfterSignUpFragment)
        {
            component.plusUpdateProfileCompletedAfterSignUp(m).inject((UpdateProfileCompletedAfterSignUpFragment)fragment);
        }
        else if (fragment instanceof BeautifulCareerFragment)
        {
            // BeautifulCareerFragment, imported from the test package, is dispatched like any
            // production fragment, with its own factory.
            component.plusBeautifulCareer(m).inject((BeautifulCareerFragment) fragment);
        }
        else if (fragment instanceof CommunityProfileSelectCompanyFragment)
        {
            // CommunityProfileSelectCompanyFragment is tested before the WithMaster variant. A
            // subtype relation between them would send the WithMaster fragment here instead of to
            // plusCommunitySelectCompanyWithMaster.
            component.plusCommunitySelectCompany(m).inject((CommunityProfileSelectCompanyFragment) fragment);
        }
        else if (fragment instanceof CommunityProfileSelectCompanyWithMasterFragment)
        {
            component.plusCommunitySelectCompanyWithMaster(m).inject((CommunityProfileSelectCompanyWithMasterFragment) fragment);
        }
        else if (fragment instanceof CommunityHomeFragment)
        {
            // CommunityHomeFragment is tested before CommunityBoardFragment, the final branch. If
            // either extends the other, only the subtype-first order keeps both on their own
            // factories.
            component.plusCommunityHome(m).inject((CommunityHomeFragment) fragment);
        }
        else if (fragment instanceof CommunityBoardFragment)
        {
            component.plusCommunityBoard(m).inject((CommunityBoardFragment) fragment);
        }
        // Runs for every fragment once the chain finishes, matched or not, with the same component
        // and module. When a branch matched, that injection has already completed before this
        // call. If the branch throws, this line is not reached.
        TeamViewInjector.inject(component, m, fragment);
    }

    /**
     * Dialogs follow the fragment pattern. They get a DialogModule2 and a fresh subcomponent per
     * call, the first instanceof match wins, and an unlisted dialog is skipped by the chain.
     */
    public void inject(InjectionDialog dialog)
    {
        // The module wraps the dialog before any test and is passed both to the matched factory
        // and to the closing TeamViewInjector call.
        DialogModule2 m = new DialogModule2(dialog);
        // Five branches in all, so a MemberProfileDialog is reached after four failed tests. Order
        // only matters between dialogs related by inheritance.
        if (dialog instanceof LiveCandidateDialog)
        {
            // plusLiveCandidate is distinct from plusLiveCandidateList, which the fragment
            // overload uses for LiveCandidateListFragment.
            component.plusLiveCandidate(m).inject((LiveCandidateDialog) dialog);
        }
        else if (dialog instanceof ModifyAccountDialog)
        {
            // ModifyAccountDialog has its own factory, plusModifyAccountDialog, separate from the
            // plusModifyAccount factory used for ModifyAccountFragment.
            component.plusModifyAccountDialog(m).inject((ModifyAccountDialog) dialog);
        }
        else if (dialog instanceof GatheringInvitationDialog)
        {
            // GatheringInvitationDialog uses plusGatheringInvitationDialog, not the
            // plusGatheringInvitation factory that serves GatheringInvitationFragment.
            component.plusGatheringInvitationDialog(m).inject((GatheringInvitationDialog) dialog);
        }
        else if (dialog instanceof CommunityJoinDialog)
        {
            // CommunityJoinDialog and MemberProfileDialog each have dedicated dialog factories,
            // and no dialog shares a factory with another.
            component.plusCommunityJoinDialog(m).inject((CommunityJoinDialog) dialog);
        }
        else if (dialog instanceof MemberProfileDialog)
        {
            // MemberProfileDialog goes to plusCommunityMemberProfileDialog. The factory name adds
            // Community, which the class name does not carry.
            component.plusCommunityMemberProfileDialog(m).inject((MemberProfileDialog) dialog);
        }
        // Mirrors the fragment overload: called for every dialog once the chain ends, with the
        // same component and DialogModule2, whether or not a branch matched.
        TeamViewInjector.inject(component, m, dialog);
    }
}
