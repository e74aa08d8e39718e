/*
 * Assembles the app's object graph by hand. A root component holds application-wide singletons and
 * hands out child components for retained activities, activities, fragments, views, view models
 * and services. Each child keeps links to its parents and reads shared objects from them. Every
 * root binding is a DoubleCheck around a SwitchingProvider whose integer id picks one switch case,
 * so each object is built on its first get() and reused after that. A case either calls a module
 * factory or calls a private assembly method that pulls its own inputs from other field providers.
 * Child components follow the same scheme with their own ids, build presenters and view models
 * fresh per request, and set them on screens through members injectors; the nested builders check
 * that the one required seed object is present before build().
 */
package kr.co.lantadex.ui.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.lantadex.data.remote.KeywordLocalSource;
import com.lantadex.data.remote.JobPostingRemoteSource;
import com.lantadex.data.local.dao.KeywordDao;
import com.lantadex.data.local.database.JobPostingDatabase;
import com.lantadex.data.remote.api.career.JobPostingApi;
import com.lantadex.domain.repository.career.SavedJobSearchRepository;
import com.lantadex.domain.repository.career.JobPostingRepository;
import com.lantadex.domain.career.usecase.SaveJobSearchUseCase;
import com.lantadex.domain.career.usecase.ListJobPostings;
import com.lantadex.domain.career.usecase.RemoveJobPostingSearch;
import com.lantadex.domain.career.usecase.SearchJobPostings;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kr.co.lantadex.dagger.factory.BaseModule;
import kr.co.lantadex.dagger.factory.ApplicationModule;
import kr.co.lantadex.dagger.factory.ReceiverModule;
import kr.co.lantadex.dagger.factory.BannerRepositoryFactory;
import kr.co.lantadex.dagger.factory.RecruiterRepositoryFactory;
import kr.co.lantadex.dagger.factory.UserPropertyRepositoryFactory;
import kr.co.lantadex.dagger.module.core.UtilityModule;
import kr.co.lantadex.dagger.module.core.UtilityModule_ProvideResourceManagerFactory;
import kr.co.lantadex.dagger.module.core.UtilityModule_ProvideSchedulerFactory;
import kr.co.lantadex.dagger.api.provider.BasicApiModule;
import kr.co.lantadex.dagger.api.provider.BasicApiModule_ProvideBannerApiFactory;
import kr.co.lantadex.dagger.api.provider.JobPostingApiFactory;
import kr.co.lantadex.dagger.api.provider.RenewalApiFactory;
import kr.co.lantadex.dagger.api.provider.ServiceApiModule;
import kr.co.lantadex.dagger.api.provider.ForwardCardApiFactory;
import kr.co.lantadex.dagger.api.provider.RequestCardApiFactory;
import kr.co.lantadex.dagger.api.provider.StackApiFactory;
import kr.co.lantadex.dagger.api.provider.JobOfferApiModule;
import kr.co.lantadex.dagger.api.provider.BookmarkApiFactory;
import kr.co.lantadex.dagger.api.provider.DashboardApiFactory;
import kr.co.lantadex.dagger.api.provider.JobOfferApiFactory;
import kr.co.lantadex.dagger.api.provider.ClientConfigApiModule;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvideCommunityApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvideInsightCommunityApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvideMemberApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvideNicknameApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvidePostApiFactory;
import kr.co.lantadex.dagger.api.provider.EstimatedJobCategoryApiModule;
import kr.co.lantadex.dagger.api.provider.EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory;
import kr.co.lantadex.dagger.api.provider.CareerGuideApiModule;
import kr.co.lantadex.dagger.api.provider.CareerGuideApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory;
import kr.co.lantadex.dagger.api.provider.GatheringApiModule;
import kr.co.lantadex.dagger.api.provider.GatheringApiModule_ProvideGatheringApiFactory;
import kr.co.lantadex.dagger.api.provider.GatheringApiModule_ProvideGatheringInvitationApiFactory;
import kr.co.lantadex.dagger.api.provider.ApiModule;
import kr.co.lantadex.dagger.api.provider.StatusApiFactory;
import kr.co.lantadex.dagger.api.provider.SyncApiFactory;
import kr.co.lantadex.dagger.api.provider.HomeModule;
import kr.co.lantadex.dagger.api.provider.HomeApiFactory;
import kr.co.lantadex.dagger.api.provider.HomeRepositoryFactory;
import kr.co.lantadex.dagger.api.provider.ProfileNewsModule;
import kr.co.lantadex.dagger.api.provider.SurveyApiModule;
import kr.co.lantadex.dagger.api.provider.TeamSharebookModule;
import kr.co.lantadex.dagger.api.provider.TeamLinkApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookGroupApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookMemberApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamApiFactory;
import kr.co.lantadex.dagger.api.provider.AuthApiModule;
import kr.co.lantadex.dagger.api.provider.UserApiFactory;
import kr.co.lantadex.dagger.downloader.DownloaderModule;
import kr.co.lantadex.dagger.downloader.ExpertDownloaderFactory;
import kr.co.lantadex.dagger.downloader.GatheringDownloaderFactory;
import kr.co.lantadex.dagger.downloader.StackDownloaderFactory;
import kr.co.lantadex.dagger.downloader.TeamDownloaderFactory;
import kr.co.lantadex.dagger.provider.CardHelperModule;
import kr.co.lantadex.dagger.provider.ForwardCardHelperFactory;
import kr.co.lantadex.dagger.provider.LiveHelperFactory;
import kr.co.lantadex.dagger.provider.MasterCardHelperFactory;
import kr.co.lantadex.dagger.provider.RequestCardHelperFactory;
import kr.co.lantadex.dagger.provider.StackHelperFactory;
import kr.co.lantadex.dagger.provider.CareerModule;
import kr.co.lantadex.dagger.provider.BookmarkHelperFactory;
import kr.co.lantadex.dagger.provider.DashboardHelperFactory;
import kr.co.lantadex.dagger.provider.JobOfferHelperFactory;
import kr.co.lantadex.dagger.provider.ClientConfigModule;
import kr.co.lantadex.dagger.provider.CommunityFilterModule;
import kr.co.lantadex.dagger.provider.CommunityHelperModule;
import kr.co.lantadex.dagger.provider.CommunityHelperFactory;
import kr.co.lantadex.dagger.provider.CommunityPostsUnreadHelperFactory;
import kr.co.lantadex.dagger.provider.InsightCommunityHelperFactory;
import kr.co.lantadex.dagger.provider.LatestPostHelperFactory;
import kr.co.lantadex.dagger.provider.MemberHelperFactory;
import kr.co.lantadex.dagger.provider.NicknameHelperFactory;
import kr.co.lantadex.dagger.provider.PostHelperFactory;
import kr.co.lantadex.dagger.provider.CommunityUseCaseModule;
import kr.co.lantadex.dagger.provider.EstimatedJobCategoryModule;
import kr.co.lantadex.dagger.provider.EstimatedJobCategoryHelperFactory;
import kr.co.lantadex.dagger.provider.ExpertModule;
import kr.co.lantadex.dagger.provider.CareerJobOfferReportGuideFactory;
import kr.co.lantadex.dagger.provider.ExpertHelperFactory;
import kr.co.lantadex.dagger.provider.GatheringModule;
import kr.co.lantadex.dagger.provider.GatheringHelperFactory;
import kr.co.lantadex.dagger.provider.GatheringInvitationHelperFactory;
import kr.co.lantadex.dagger.provider.HelperModule;
import kr.co.lantadex.dagger.provider.ContactSyncHelperFactory;
import kr.co.lantadex.dagger.provider.DeviceInfoHelperFactory;
import kr.co.lantadex.dagger.provider.PromotionEventHelperFactory;
import kr.co.lantadex.dagger.provider.StatusHelperFactory;
import kr.co.lantadex.dagger.provider.HomeUseCaseModule;
import kr.co.lantadex.dagger.provider.GetHomeItemUseCaseFactory;
import kr.co.lantadex.dagger.provider.HomeWidgetUseCaseFactory;
import kr.co.lantadex.dagger.provider.NotificationLoggerModule;
import kr.co.lantadex.dagger.provider.ProfileNewsHelperModule;
import kr.co.lantadex.dagger.provider.SurveyModule;
import kr.co.lantadex.dagger.provider.SharebookTeamHelperModule;
import kr.co.lantadex.dagger.provider.SharebookGroupHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookMemberHelperFactory;
import kr.co.lantadex.dagger.provider.TeamHelperFactory;
import kr.co.lantadex.dagger.provider.TeamLinkHelperFactory;
import kr.co.lantadex.dagger.provider.UserModule;
import kr.co.lantadex.dagger.provider.UserHelperFactory;
import kr.co.lantadex.dagger.mapper.CardMapperModule;
import kr.co.lantadex.dagger.mapper.AddressMapperFactory;
import kr.co.lantadex.dagger.mapper.CandidateMapperFactory;
import kr.co.lantadex.dagger.mapper.CardDataMapperFactory;
import kr.co.lantadex.dagger.mapper.CardImageMapperFactory;
import kr.co.lantadex.dagger.mapper.CardMapperFactory;
import kr.co.lantadex.dagger.mapper.ForwardCardMapperFactory;
import kr.co.lantadex.dagger.mapper.ImageMapperFactory;
import kr.co.lantadex.dagger.mapper.InvitationMapperFactory;
import kr.co.lantadex.dagger.mapper.MemoMapperFactory;
import kr.co.lantadex.dagger.mapper.NameMapperFactory;
import kr.co.lantadex.dagger.mapper.RequestCardBookMapperFactory;
import kr.co.lantadex.dagger.mapper.RequestCardMapperFactory;
import kr.co.lantadex.dagger.mapper.StackMapperFactory;
import kr.co.lantadex.dagger.mapper.TelephoneMapperFactory;
import kr.co.lantadex.dagger.mapper.GatheringMemberMapperModule;
import kr.co.lantadex.dagger.mapper.HelperMapperModule;
import kr.co.lantadex.dagger.mapper.RenewalResponseMapperModule;
import kr.co.lantadex.dagger.mapper.RenewalResponseMapperFactory;
import kr.co.lantadex.dagger.mapper.MapperModule;
import kr.co.lantadex.dagger.mapper.SharebookMemberMapperFactory;
import kr.co.lantadex.dagger.mapper.TeamUserMapperModule;
import kr.co.lantadex.dagger.mapper.TeamUserMapperFactory;
import kr.co.lantadex.dagger.database.DatabaseModule;
import kr.co.lantadex.dagger.database.JobPostingDatabaseFactory;
import kr.co.lantadex.dagger.database.JobPostingKeywordDaoFactory;
import kr.co.lantadex.dagger.datasource.DataSourceModule;
import kr.co.lantadex.dagger.datasource.JobPostingKeywordDataSourceFactory;
import kr.co.lantadex.dagger.datasource.JobPostingSearchDataSourceFactory;
import kr.co.lantadex.dagger.datasource.RenewalDataSourceFactory;
import kr.co.lantadex.dagger.repository.JobPostingKeywordRepositoryFactory;
import kr.co.lantadex.dagger.repository.JobPostingSearchRepositoryFactory;
import kr.co.lantadex.dagger.repository.RenewalRepositoryFactory;
import kr.co.lantadex.dagger.usecase.UseCaseModule;
import kr.co.lantadex.dagger.usecase.AddJobPostingKeywordUseCaseFactory;
import kr.co.lantadex.dagger.usecase.GetJobPostingKeywordUseCaseFactory;
import kr.co.lantadex.dagger.usecase.RemoveJobPostingKeywordUseCaseFactory;
import kr.co.lantadex.dagger.usecase.SearchJobPostingUseCaseFactory;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.downloader.GatheringLoader;
import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.data.downloader.TeamDownloader;
import kr.co.lantadex.data.helper.ContactHelper;
import kr.co.lantadex.data.helper.JobCategoryRepository;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.PromotionRepository;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.helper.career.CareerRepository;
import kr.co.lantadex.data.helper.career.CareerDashboardSource;
import kr.co.lantadex.data.helper.career.JobOfferDataSource;
import kr.co.lantadex.data.helper.community.CommunityRepository;
import kr.co.lantadex.data.helper.community.CommunityUnreadSource;
import kr.co.lantadex.data.helper.community.InsightCommunityRepository;
import kr.co.lantadex.data.helper.community.LatestPostRepository;
import kr.co.lantadex.data.helper.community.CommunityMemberRepository;
import kr.co.lantadex.data.helper.community.NicknameContract;
import kr.co.lantadex.data.helper.community.PostContract;
import kr.co.lantadex.data.helper.version.OsVersionChecker;
import kr.co.lantadex.data.helper.expert.JobOfferReportSource;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.data.helper.gathering.GatheringRepository;
import kr.co.lantadex.data.helper.gathering.GatheringInviteRepository;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.guidemail.InviteHelper;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.analytics.Logger;
import kr.co.lantadex.data.mapper.InvitationMapper;
import kr.co.lantadex.data.mapper.TeamUserMapper;
import kr.co.lantadex.data.mapper.telephone.AddressMapper;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.mapper.telephone.ForwardCardMapper;
import kr.co.lantadex.data.mapper.telephone.ImageMapper;
import kr.co.lantadex.data.mapper.telephone.NameMapper;
import kr.co.lantadex.data.mapper.telephone.TelephoneMapper;
import kr.co.lantadex.data.mapper.candidate.CandidateMapper;
import kr.co.lantadex.data.mapper.request.RequestCardBookMapper;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemberMapper;
import kr.co.lantadex.data.mapper.stack.MemoMaterializer;
import kr.co.lantadex.data.mapper.stack.RenewalResponseMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.repository.home.HomeRepository;
import kr.co.lantadex.data.retrofit.service.AdBannerApi;
import kr.co.lantadex.data.retrofit.service.EstimatedJobCategoryApi;
import kr.co.lantadex.data.retrofit.service.CardForwardApi;
import kr.co.lantadex.data.retrofit.service.LiveApi;
import kr.co.lantadex.data.retrofit.service.CardRequestApi;
import kr.co.lantadex.data.retrofit.service.StackApi;
import kr.co.lantadex.data.retrofit.service.StatusApi;
import kr.co.lantadex.data.retrofit.service.SyncApi;
import kr.co.lantadex.data.retrofit.service.UserApi;
import kr.co.lantadex.data.retrofit.service.career.StarredJobPostingApi;
import kr.co.lantadex.data.retrofit.service.career.DashboardApi;
import kr.co.lantadex.data.retrofit.service.career.JobOfferApi;
import kr.co.lantadex.data.retrofit.service.community.CommunityService;
import kr.co.lantadex.data.retrofit.service.community.InsightsCommunityService;
import kr.co.lantadex.data.retrofit.service.community.CommunityMembershipService;
import kr.co.lantadex.data.retrofit.service.community.NicknameService;
import kr.co.lantadex.data.retrofit.service.community.PostService;
import kr.co.lantadex.data.retrofit.openprofile.JobOfferReportService;
import kr.co.lantadex.data.retrofit.gathering.GatheringService;
import kr.co.lantadex.data.retrofit.gathering.GatheringInviteService;
import kr.co.lantadex.data.retrofit.home.HomeWidgetService;
import kr.co.lantadex.data.retrofit.renewal.RenewalService;
import kr.co.lantadex.data.retrofit.memo.BookService;
import kr.co.lantadex.data.retrofit.memo.GroupService;
import kr.co.lantadex.data.retrofit.memo.MemberService;
import kr.co.lantadex.data.retrofit.guidemail.TeamService;
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService;
import kr.co.lantadex.data.remote.ActivityLogApi;
import kr.co.lantadex.di.domain.RecruiterInteractorModule;
import kr.co.lantadex.di.domain.UpdateRecruiterUserPropertyInteractorFactory;
import kr.co.lantadex.di.ui.MainActivityFactory;
import kr.co.lantadex.di.ui.HomeFragmentModule;
import kr.co.lantadex.di.ui.HomeFragmentFactory;
import kr.co.lantadex.di.usecase.CareerJobOfferReportGuideModule;
import kr.co.lantadex.di.usecase.GetCareerJobOfferReportGuideUseCaseFactory;
import kr.co.lantadex.di.usecase.LiveUseCaseModule;
import kr.co.lantadex.di.usecase.BlockLiveRequestUseCaseFactory;
import kr.co.lantadex.di.usecase.ConnectAllRequestsUseCaseFactory;
import kr.co.lantadex.di.usecase.ConnectLiveRequestUseCaseFactory;
import kr.co.lantadex.di.usecase.GetLiveContactCandidatesUseCaseFactory;
import kr.co.lantadex.di.usecase.GetLiveRequestCountUseCaseFactory;
import kr.co.lantadex.di.usecase.GetLiveRequestsUseCaseFactory;
import kr.co.lantadex.di.usecase.CachedProfileModule;
import kr.co.lantadex.di.usecase.GetCachedProfileUseCaseFactory;
import kr.co.lantadex.di.usecase.RenewalUseCaseModule;
import kr.co.lantadex.di.usecase.GetRenewalUseCaseFactory;
import kr.co.lantadex.di.usecase.GetRenewalsUseCaseFactory;
import kr.co.lantadex.di.usecase.ViewLogsRenewalUseCaseFactory;
import kr.co.lantadex.di.usecase.StackUseCaseModule;
import kr.co.lantadex.di.usecase.GetLiveCandidateStacksUseCaseFactory;
import kr.co.lantadex.di.usecase.InviteStacksUseCaseFactory;
import kr.co.lantadex.domain.interactor.ad.AdBannerFetcherImpl;
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporterImpl;
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporterImpl;
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporterImpl;
import kr.co.lantadex.domain.interactor.recruiter.RecruiterUpdater;
import kr.co.lantadex.domain.ad.AdRepository;
import kr.co.lantadex.domain.ad.recruiter.RecruiterRepository;
import kr.co.lantadex.domain.ad.log.LogRepository;
import kr.co.lantadex.domain.auth.recruiter.RecruiterStatusUpdater;
import kr.co.lantadex.domain.usecase.ad.AdBannerSourceImpl;
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase;
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkImpl;
import kr.co.lantadex.domain.usecase.community.InsightCommunityQuery;
import kr.co.lantadex.domain.usecase.community.InsightCommunityUseCase;
import kr.co.lantadex.domain.usecase.home.GetHomeUseCase;
import kr.co.lantadex.domain.usecase.home.GetHomeWidgetsUseCase;
import kr.co.lantadex.domain.usecase.live.LiveBlockSource;
import kr.co.lantadex.domain.usecase.live.LiveConnectAllSource;
import kr.co.lantadex.domain.usecase.live.LiveConnectSource;
import kr.co.lantadex.domain.usecase.live.LiveCandidatesSource;
import kr.co.lantadex.domain.usecase.live.RequestCountUseCase;
import kr.co.lantadex.domain.usecase.live.ProfileListUseCase;
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile;
import kr.co.lantadex.domain.usecase.expert.GetCareerJobOfferReportGuide;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalUseCase;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalPageUseCase;
import kr.co.lantadex.domain.usecase.renewal.ViewLogsUseCase;
import kr.co.lantadex.domain.usecase.stack.InviteStacks;
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchActivity;
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchModule_ProvideClientLoggerFactory;
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel;
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterBottomSheet;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.lantadex.ui.career.jobposting.filter.careeryear.JobPostingCareerYearFilterFragment;
import kr.co.lantadex.ui.career.jobposting.filter.companysize.JobPostingCompanySizeFilterFragment;
import kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterFragment;
import kr.co.lantadex.ui.career.jobposting.filter.skill.JobPostingSkillFilterFragment;
import kr.co.lantadex.ui.community.poll.CreatePollActivity;
import kr.co.lantadex.ui.community.poll.CreatePollViewModel;
import kr.co.lantadex.ui.community.poll.CreatePollViewModelNameFactory;
import kr.co.lantadex.ui.community.poll.bottomsheet.SelectPollPeriodBottomSheet;
import kr.co.lantadex.ui.community.post.PostCreateModule;
import kr.co.lantadex.ui.community.post.InsightCommunitiesUseCaseFactory;
import kr.co.lantadex.ui.community.post.PostCreatePresenterFactory;
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity;
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivityMembersInjector;
import kr.co.lantadex.ui.community.post.create.presenter.CommunityPostCreatePresenter;
import kr.co.lantadex.ui.home.HomeFragment;
import kr.co.lantadex.ui.home.HomeFragment_MembersInjector;
import kr.co.lantadex.ui.home.HomePresenter;
import kr.co.lantadex.ui.main.MainActivity;
import kr.co.lantadex.ui.main.MainActivity_MembersInjector;
import kr.co.lantadex.ui.main.MainPresenter;
import kr.co.lantadex.ui.main.popup.PopupManager;
import kr.co.lantadex.ui.master.MasterQrCodeActivity;
import kr.co.lantadex.ui.master.MasterQrCodeViewModel;
import kr.co.lantadex.ui.master.ViewModelNameFactory;
import kr.co.lantadex.ui.mybook.renewal.RenewalListActivity;
import kr.co.lantadex.ui.mybook.renewal.RenewalListViewModel;
import kr.co.lantadex.ui.mybook.renewal.RenewalListViewModelClassNameFactory;
import kr.co.lantadex.ui.mybook.renewal.RenewalStackNavigationActivity;
import kr.co.lantadex.ui.mybook.renewal.RenewalStackNavigationActivityInjector;
import kr.co.lantadex.ui.networking.NetworkingActivity;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListFragment;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListViewModel;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment;
import kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel;
import kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListFragment;
import kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel;
import kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.lantadex.ui.onboarding.GoogleSignInModule;
import kr.co.lantadex.ui.settings.developer.InputUrlWebViewActivity;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

/**
 * Root of the component tree. It keeps the module instances chosen by Builder in final fields and
 * one memoizing provider per application-wide binding. The nested component classes receive this
 * instance and read its provider fields and private assembly methods directly. An object taken
 * from a field provider is therefore the same instance for every screen, while an object from a
 * private method called directly is built anew on each call.
 */
public final class ApplicationComponentImpl extends BaseHiltClasses.HiltInjectableBase {
  /**
   * Id 0, built from resourceModule. The one memoized scheduler goes to the home use cases, the ad
   * banner classes, the recruiter interactor, the invite-stacks use case, the post-create
   * presenter, MainPresenter, HomePresenter and MainActivity.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Id 2, built from communityApiModule; read only by nicknameHelper(), which runs as id 1.
   */
  private Provider<NicknameService> provideNicknameApiProvider;

  /**
   * Id 1. Read by the post-create presenter in ActivityCImpl; the first read also forces id 2 to
   * be built if it is not stored yet.
   */
  private Provider<NicknameContract> provideNicknameHelperProvider;

  /**
   * Id 4, the community service; read only by communityHelper() (id 3).
   */
  private Provider<CommunityService> provideCommunityApiProvider;

  /**
   * Id 3. One community repository instance is shared by the post-create presenter, MainPresenter
   * and PopupManager.
   */
  private Provider<CommunityRepository> provideCommunityHelperProvider;

  /**
   * Id 6; read only by memberHelper() (id 5).
   */
  private Provider<CommunityMembershipService> provideMemberApiProvider;

  /**
   * Id 5; read by the post-create presenter.
   */
  private Provider<CommunityMemberRepository> provideMemberHelperProvider;

  /**
   * Id 7, built from resourceModule like the scheduler. It is read by the post-create presenter,
   * MainPresenter, PopupManager and five view models: job posting filter, job posting search,
   * master QR code, networking candidates and networking contacts.
   */
  private Provider<ResourceProvider> provideResourceManagerProvider;

  /**
   * Id 9; read only by insightCommunityHelper() (id 8).
   */
  private Provider<InsightsCommunityService> provideInsightCommunityApiProvider;

  /**
   * Id 8. ActivityCImpl wraps it in a new InsightCommunityUseCase each time a post-create
   * presenter is built, but the repository underneath stays this one instance.
   */
  private Provider<InsightCommunityRepository> provideInsightCommunityHelperProvider;

  /**
   * Id 10, made from expertHelperModule alone with no other bindings; passed to MainPresenter.
   */
  private Provider<ExpertProfileService> provideExpertHelperProvider;

  /**
   * Id 11, from downloaderModule. The same ExpertOptionsSource object reaches MainPresenter,
   * PopupManager, both job posting view models and, through getCachedProfileUseCase(), the
   * cached-profile use case.
   */
  private Provider<ExpertOptionsSource> provideExpertDownloaderProvider;

  /**
   * Id 13, from teamApiModule; read only by teamLinkHelper() (id 12).
   */
  private Provider<TeamLinkService> providTeamLinkApiProvider;

  /**
   * Id 12; passed to MainPresenter.
   */
  private Provider<InviteHelper> provideTeamLinkHelperProvider;

  /**
   * Id 14, from helperModule alone; shared by MainPresenter and PopupManager.
   */
  private Provider<PromotionRepository> providePromotionEventHelperProvider;

  /**
   * Id 45, from cardMapperModule; read only by requestCardMapper().
   */
  private Provider<RequestCardBookMapper> provideRequestCardBookMapperProvider;

  /**
   * Id 44. It is shared by requestCardHelper() and statusHelper(), so the request card helper and
   * the status helper use one mapper instance.
   */
  private Provider<RequestCardMapper> provideRequestCardMapperProvider;

  /**
   * Id 42; depends on ids 43 and 44 and is read by masterCardHelper().
   */
  private Provider<RequestCardApiHelper> provideRequestCardHelperProvider;

  /**
   * Id 41, combining the stack helper (26) and the request card helper (42); read by
   * statusHelper().
   */
  private Provider<MasterCardHelper> provideMasterCardHelperProvider;

  /**
   * Id 39, injected into MainActivity. Its first get() can build, through statusHelper() and the
   * helpers and mappers below it, every id from 26 to 45 except 38 that is not stored yet.
   */
  private Provider<HandshakeHelper> provideStatusHelperProvider;

  /**
   * Id 46, from the dagger.factory RepositoryModule; read only by
   * updateRecruiterUserPropertyInteractor().
   */
  private Provider<RecruiterRepository> provideRecruiterRepositoryProvider;

  /**
   * Id 47, a RecruiterStatusUpdater from the dagger.factory RepositoryModule; read only by
   * updateRecruiterUserPropertyInteractor().
   */
  private Provider<RecruiterStatusUpdater> provideUserPropertyRepositoryProvider;

  /**
   * Id 49, from helperApiModule; read only by contactSyncHelper().
   */
  private Provider<SyncApi> provideSyncAPIProvider;

  /**
   * Id 48; injected into MainActivity.
   */
  private Provider<ContactHelper> provideContactSyncHelperProvider;

  /**
   * Id 51; read only by teamHelper().
   */
  private Provider<TeamService> provideTeamApiProvider;

  /**
   * Id 50. It is injected into MainActivity and also fed to teamDownloader(), so both receive the
   * same helper object.
   */
  private Provider<TeamHelper> provideTeamHelperProvider;

  private Provider<BookService> provideSharebookApiProvider;

  /**
   * Id 53 (service id 54); one of the four helpers combined by teamDownloader().
   */
  private Provider<SharebookHelper> provideSharebookHelperProvider;

  private Provider<GroupService> provideSharebookGroupApiProvider;

  /**
   * Id 55 (service id 56); also combined by teamDownloader().
   */
  private Provider<SharebookGroupHelper> provideSharebookGroupHelperProvider;

  private Provider<MemberService> provideSharebookMemberApiProvider;

  /**
   * Id 60, built from the stack mapper (28) and the telephone mapper (35), so card mapping objects
   * also feed team user mapping.
   */
  private Provider<TeamUserMapper> provideTeamUserMapperProvider;

  /**
   * Id 59, wrapping the team user mapper (60); read only by sharebookMemberHelper().
   */
  private Provider<SharebookMemberMapper> provideSharebookMemberMapperProvider;

  /**
   * Id 57, combining the member service (58) with the member mapper (59).
   */
  private Provider<SharebookMemberHelper> provideSharebookMemberHelperProvider;

  /**
   * Id 52. Its first get() pulls in ids 50, 53, 55 and 57 and, through them, 51, 54, 56, 58, 59,
   * 60 and the stack mapper chain under 60. Only PopupManager reads it.
   */
  private Provider<TeamDownloader> provideTeamDownloaderProvider;

  /**
   * Id 61, built from communityHelperModule alone; read by PopupManager.
   */
  private Provider<PostContract> providePostHelperProvider;

  private Provider<JobOfferApi> provideJobOfferApiProvider;

  /**
   * Id 62 (service id 63, from careerApiModule); read by PopupManager.
   */
  private Provider<JobOfferDataSource> provideJobOfferHelperProvider;

  private Provider<EstimatedJobCategoryApi> provideEstimatedJobCategoryApiProvider;

  /**
   * Id 64 (service id 65); read by PopupManager.
   */
  private Provider<JobCategoryRepository> provideEstimatedJobCategoryHelperProvider;

  /**
   * Id 67, from expertApiModule; read only by careerJobOfferReportGuideHelper() (id 66).
   */
  private Provider<JobOfferReportService> provideExpertCareerJobOfferReportGuideAPIProvider;

  private Provider<GatheringService> provideGatheringApiProvider;

  /**
   * Id 16 (service id 17); read only by gatheringDownloader() (id 15).
   */
  private Provider<GatheringRepository> provideGatheringHelperProvider;

  /**
   * Id 15; passed to MainPresenter. Its first get() also builds ids 16 and 17.
   */
  private Provider<GatheringLoader> provideGatheringDownloaderProvider;

  private Provider<GatheringInviteService> provideGatheringInvitationApiProvider;

  /**
   * Id 18 (service id 19); passed to MainPresenter.
   */
  private Provider<GatheringInviteRepository> provideGatheringInvitationHelperProvider;

  private Provider<DashboardApi> provideDashboardApiProvider;

  /**
   * Id 20 (service id 21, from careerApiModule); passed to MainPresenter.
   */
  private Provider<CareerDashboardSource> provideDashboardHelperProvider;

  /**
   * Id 23. It is shared by latestPostHelper() (id 22) and communityPostsUnreadHelper() (id 38), so
   * both post repositories hold one service instance.
   */
  private Provider<PostService> providePostApiProvider;

  /**
   * Id 22; passed to MainPresenter.
   */
  private Provider<LatestPostRepository> provideLatestPostHelperProvider;

  /**
   * Id 25, from userApiModule; read only by userHelper().
   */
  private Provider<UserApi> provideUserApiProvider;

  /**
   * Id 27, from cardApiModule; read only by stackHelper().
   */
  private Provider<StackApi> provideStackApiProvider;

  /**
   * Id 31, the leaf of the image branch; read only by cardImageMapper().
   */
  private Provider<ImageMapper> provideImageMapperProvider;

  /**
   * Id 30. It is shared by cardMapper(), requestCardMapper() and forwardCardMapper().
   */
  private Provider<CardImageMapper> provideCardImageMapperProvider;

  /**
   * Id 33. It is shared by cardDataMapper() and candidateMapper().
   */
  private Provider<NameMapper> provideNameMapperProvider;

  private Provider<AddressMapper> provideAddressMapperProvider;

  /**
   * Id 35. It is shared by cardDataMapper() and teamUserMapper().
   */
  private Provider<TelephoneMapper> provideTelephoneMapperProvider;

  /**
   * Id 32, built from the name, address and telephone mappers (33, 34, 35); shared by
   * cardMapper(), requestCardMapper() and forwardCardMapper().
   */
  private Provider<CardDataMapper> provideCardDataMapperProvider;

  /**
   * Id 29, combining the card image mapper (30) and the card data mapper (32). It is read by
   * stackMapper(), invitationMapper() and forwardCardHelper().
   */
  private Provider<CardMapper> provideCardMapperProvider;

  /**
   * Id 36; read only by stackMapper().
   */
  private Provider<MemoMaterializer> provideMemoMapperProvider;

  /**
   * Id 28, built from the card mapper (29) and the memo mapper (36). It is read by stackHelper(),
   * statusHelper(), teamUserMapper() and renewalResponseMapper(), so card, team and renewal
   * mapping share one stack mapper.
   */
  private Provider<StackMaterializer> provideStackMapperProvider;

  /**
   * Id 37, built on the card mapper; read only by stackHelper().
   */
  private Provider<InvitationMapper> provideInvitationMapperProvider;

  /**
   * Id 26, the hub of the card graph. It combines the stack service (27), the stack mapper (28)
   * and the invitation mapper (37). It is read by userHelper(), masterCardHelper(),
   * stackDownloader(), forwardCardHelper(), liveHelper() and inviteStacksUseCase().
   */
  private Provider<StackApiHelper> provideStackHelperProvider;

  /**
   * Id 24, combining the user service (25) with the stack helper (26); passed to MainPresenter.
   */
  private Provider<AccountHelper> provideUserHelperProvider;

  /**
   * Id 38, sharing the post service (23) with the latest-post helper; passed to MainPresenter.
   */
  private Provider<CommunityUnreadSource> provideCommunityPostsUnreadHelperProvider;

  /**
   * Id 40, from helperApiModule; read only by statusHelper().
   */
  private Provider<StatusApi> provideStatusApiProvider;

  /**
   * Id 43, from cardApiModule; read only by requestCardHelper().
   */
  private Provider<CardRequestApi> provideRequestCardApiProvider;

  /**
   * Id 94, from cardApiModule; read only by forwardCardHelper().
   */
  private Provider<CardForwardApi> provideForwardCardApiProvider;

  /**
   * Id 95, built from the card image and card data mappers; read only by forwardCardHelper().
   */
  private Provider<ForwardCardMapper> provideForwardCardMapperProvider;

  /**
   * Id 93, combining ids 94, 29, 95 and 26; read by MasterQrCodeViewModel.
   */
  private Provider<ForwardCardHelper> provideForwardCardHelperProvider;

  /**
   * Id 97; holds the LiveApi service built from cardApiModule. The LiveCandidateHelper built on
   * top of it is kept in provideLiveHelperProvider2.
   */
  private Provider<LiveApi> provideLiveHelperProvider;

  /**
   * Id 98, built from the name mapper (33); read only by liveHelper().
   */
  private Provider<CandidateMapper> provideCandidateMapperProvider;

  /**
   * Id 96, combining the live service (97), the candidate mapper (98) and the stack helper (26).
   * Each of the six live use-case methods below reads this one instance.
   */
  private Provider<LiveCandidateHelper> provideLiveHelperProvider2;

  /**
   * Id 66 (service id 67); read only by getCareerJobOfferReportGuideUseCase().
   */
  private Provider<JobOfferReportSource> provideCareerJobOfferReportGuideProvider;

  /**
   * Id 68, built on the stack helper; injected into RenewalStackNavigationActivity.
   */
  private Provider<StackDownloader> provideStackDownloaderProvider;

  /**
   * Id 71, from apiModule (a BasicApiModule); read only by renewalDataSource().
   */
  private Provider<RenewalService> provideRenewalApiProvider;

  /**
   * Id 72, built on the stack mapper (28); read only by renewalDataSource().
   */
  private Provider<RenewalResponseMapper> provideRenewalResponseMapperProvider;

  /**
   * Id 70, typed as ActivityLogApi. It is the data source that the renewal repository (69) reads.
   */
  private Provider<ActivityLogApi> providesRenewalDataSourceProvider;

  /**
   * Id 69. The three renewal use cases, built anew per call by getRenewalUseCase(),
   * getRenewalsUseCase() and viewLogsRenewalUseCase(), all sit on this one repository.
   */
  private Provider<LogRepository> provideRenewalRepositoryProvider;

  private Provider<HomeWidgetService> provideHomeApiProvider;

  /**
   * Id 74 (service id 75). It is shared by the two home use cases, ids 73 and 76.
   */
  private Provider<HomeRepository> provideHomeRepositoryProvider;

  /**
   * Id 73; read by HomePresenter.
   */
  private Provider<GetHomeUseCase> provideGetHomeItemUseCaseProvider;

  /**
   * Id 76; read by HomePresenter.
   */
  private Provider<GetHomeWidgetsUseCase> provideGetHomeWidgetUseCaseProvider;

  /**
   * Id 78, from apiModule; read only by bannerRepository().
   */
  private Provider<AdBannerApi> provideBannerApiProvider;

  /**
   * Id 77, from the dagger.factory RepositoryModule. The five ad banner objects built for each
   * HomePresenter all receive this same repository.
   */
  private Provider<AdRepository> provideBannerRepositoryProvider;

  /**
   * Id 79, from helperModule alone; read by HomePresenter.
   */
  private Provider<OsVersionChecker> provideDeviceInfoHelperProvider;

  /**
   * Id 83, from apiModule; start of the search chain 83 → 82 → 81 → 80.
   */
  private Provider<JobPostingApi> provideJobPostingApiProvider;

  private Provider<JobPostingRemoteSource> provideJobPostingSearchDataSourceProvider;

  /**
   * Id 81; read only by searchJobPostingUseCase().
   */
  private Provider<JobPostingRepository> provideJobPostingSearchRepositoryProvider;

  /**
   * Id 80; passed to JobPostingSearchViewModel.
   */
  private Provider<SearchJobPostings> provideSearchJobPostingUseCaseProvider;

  /**
   * Id 88, from databaseModule. Being memoized, one database object serves every reader of this
   * component; the keyword chain runs 88 → 87 → 86 → 85.
   */
  private Provider<JobPostingDatabase> provideJobPostingDatabaseProvider;

  private Provider<KeywordDao> provideJobPostingKeywordDaoProvider;

  private Provider<KeywordLocalSource> provideJobPostingKeywordDataSourceProvider;

  /**
   * Id 85. The get, add and remove keyword use cases (84, 89, 90) all read this one repository, so
   * the three share it.
   */
  private Provider<SavedJobSearchRepository> provideJobPostingKeywordRepositoryProvider;

  /**
   * Ids 84, 89 and 90 are passed together to JobPostingSearchViewModel.
   */
  private Provider<ListJobPostings> provideGetJobPostingKeywordUseCaseProvider;

  private Provider<SaveJobSearchUseCase> provideAddJobPostingKeywordUseCaseProvider;

  private Provider<RemoveJobPostingSearch> provideRemoveJobPostingKeywordUseCaseProvider;

  /**
   * Id 92, from careerApiModule; read only by bookmarkHelper() (id 91).
   */
  private Provider<StarredJobPostingApi> provideBookmarkApiProvider;

  /**
   * Id 91. Each view model component wraps it in its own ToggleBookmarkImpl.
   */
  private Provider<CareerRepository> provideBookmarkHelperProvider;

  /**
   * Self reference handed to every SwitchingProvider and child component. Field initializers run
   * before the constructor body, so it is set before initialize() creates the providers.
   */
  private final ApplicationComponentImpl applicationComponentImpl = this;

  /**
   * Read by ActivityCImpl when it builds the view model factory. It is the one module
   * Builder.build() will not create by default.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * A UtilityModule under the name resourceModule; the source of both the scheduler (id 0) and the
   * resource provider (id 7).
   */
  private final UtilityModule resourceModule;

  /**
   * Builds the nickname, community, member, insight, latest-post, unread-post and post helpers
   * (ids 1, 3, 5, 8, 22, 38, 61).
   */
  private final CommunityHelperModule communityHelperModule;

  /**
   * Supplies the community-side services: ids 2, 4, 6, 9 and 23.
   */
  private final CommunityApiModule communityApiModule;

  private final ExpertModule expertHelperModule;

  /**
   * Builds the expert (11), gathering (15), team (52) and stack (68) downloaders.
   */
  private final DownloaderModule downloaderModule;

  /**
   * A SharebookTeamHelperModule under the name teamHelperModule; builds the team-link, team and
   * sharebook helpers (ids 12, 50, 53, 55, 57).
   */
  private final SharebookTeamHelperModule teamHelperModule;

  /**
   * A TeamSharebookModule under the name teamApiModule; supplies the team-link, team and sharebook
   * services (ids 13, 51, 54, 56, 58).
   */
  private final TeamSharebookModule teamApiModule;

  /**
   * Builds the promotion (14), status (39), contact sync (48) and device info (79) bindings.
   */
  private final HelperModule helperModule;

  private final GatheringModule gatheringHelperModule;

  private final GatheringApiModule gatheringApiModule;

  /**
   * A CareerModule under the name careerHelperModule; builds the dashboard (20), job offer (62)
   * and bookmark (91) helpers.
   */
  private final CareerModule careerHelperModule;

  /**
   * A JobOfferApiModule under the name careerApiModule; supplies ids 21, 63 and 92.
   */
  private final JobOfferApiModule careerApiModule;

  private final UserModule userHelperModule;

  private final AuthApiModule userApiModule;

  /**
   * Builds the stack (26), request card (42), master card (41), forward card (93) and live (96)
   * helpers.
   */
  private final CardHelperModule cardHelperModule;

  /**
   * A ServiceApiModule under the name cardApiModule; supplies the stack, request card, forward
   * card and live services (ids 27, 43, 94, 97).
   */
  private final ServiceApiModule cardApiModule;

  /**
   * Source of the card-side mappers: ids 28 to 37, 44, 45, 95 and 98.
   */
  private final CardMapperModule cardMapperModule;

  /**
   * An ApiModule under the name helperApiModule; supplies the status (40) and sync (49) services.
   */
  private final ApiModule helperApiModule;

  /**
   * RepositoryModule from the dagger.factory package; feeds ids 46, 47 and 77. It is a different
   * type from repositoryModule2, which shares the simple name but lives in dagger.repository.
   */
  private final kr.co.lantadex.dagger.factory.RepositoryModule repositoryModule;

  private final MapperModule teamMapperModule;

  private final TeamUserMapperModule teamUserMapperModule;

  private final EstimatedJobCategoryModule estimatedJobCategoryHelperModule;

  private final EstimatedJobCategoryApiModule estimatedJobCategoryApiModule;

  private final CareerGuideApiModule expertApiModule;

  private final RenewalUseCaseModule renewalUseCaseModule;

  /**
   * RepositoryModule from the dagger.repository package; feeds the renewal (69), job posting
   * search (81) and keyword (85) repositories.
   */
  private final kr.co.lantadex.dagger.repository.RepositoryModule repositoryModule2;

  /**
   * Builds the renewal (70), job posting search (82) and keyword (86) data sources.
   */
  private final DataSourceModule dataSourceModule;

  /**
   * A BasicApiModule under the name apiModule; supplies the renewal, banner and job posting
   * services (ids 71, 78, 83).
   */
  private final BasicApiModule apiModule;

  private final RenewalResponseMapperModule renewalMapperModule;

  private final HomeUseCaseModule homeUseCaseModule;

  private final HomeModule homeApiModule;

  /**
   * Builds the search (80) and the three keyword use cases (84, 89, 90).
   */
  private final UseCaseModule useCaseModule;

  private final DatabaseModule databaseModule;

  /**
   * Read by inviteStacksUseCase() and by ViewModelCImpl for the live candidate stacks use case.
   */
  private final StackUseCaseModule stackUseCaseModule;

  /**
   * Read by the six live use-case methods.
   */
  private final LiveUseCaseModule liveUseCaseModule;

  /**
   * Only Builder.build() calls this, after filling defaults, so no module argument is null. The
   * module fields are assigned before initialize() runs, and SwitchingProvider.get() reads them
   * through the component reference whenever a binding is first built.
   */
  private ApplicationComponentImpl(BasicApiModule apiModuleParam,
      ApplicationContextModule applicationContextModuleParam, ServiceApiModule cardApiModuleParam,
      CardHelperModule cardHelperModuleParam, CardMapperModule cardMapperModuleParam,
      JobOfferApiModule careerApiModuleParam, CareerModule careerHelperModuleParam,
      CommunityApiModule communityApiModuleParam, CommunityHelperModule communityHelperModuleParam,
      DataSourceModule dataSourceModuleParam, DatabaseModule databaseModuleParam,
      DownloaderModule downloaderModuleParam,
      EstimatedJobCategoryApiModule estimatedJobCategoryApiModuleParam,
      EstimatedJobCategoryModule estimatedJobCategoryHelperModuleParam,
      CareerGuideApiModule expertApiModuleParam, ExpertModule expertHelperModuleParam,
      GatheringApiModule gatheringApiModuleParam, GatheringModule gatheringHelperModuleParam,
      ApiModule helperApiModuleParam, HelperModule helperModuleParam,
      HomeModule homeApiModuleParam, HomeUseCaseModule homeUseCaseModuleParam,
      LiveUseCaseModule liveUseCaseModuleParam, RenewalResponseMapperModule renewalMapperModuleParam,
      RenewalUseCaseModule renewalUseCaseModuleParam,
      kr.co.lantadex.dagger.factory.RepositoryModule repositoryModuleParam,
      kr.co.lantadex.dagger.repository.RepositoryModule repositoryModule2Param,
      UtilityModule resourceModuleParam, StackUseCaseModule stackUseCaseModuleParam,
      TeamSharebookModule teamApiModuleParam, SharebookTeamHelperModule teamHelperModuleParam,
      MapperModule teamMapperModuleParam, TeamUserMapperModule teamUserMapperModuleParam,
      UseCaseModule useCaseModuleParam, AuthApiModule userApiModuleParam,
      UserModule userHelperModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.resourceModule = resourceModuleParam;
    this.communityHelperModule = communityHelperModuleParam;
    this.communityApiModule = communityApiModuleParam;
    this.expertHelperModule = expertHelperModuleParam;
    this.downloaderModule = downloaderModuleParam;
    this.teamHelperModule = teamHelperModuleParam;
    this.teamApiModule = teamApiModuleParam;
    this.helperModule = helperModuleParam;
    this.gatheringHelperModule = gatheringHelperModuleParam;
    this.gatheringApiModule = gatheringApiModuleParam;
    this.careerHelperModule = careerHelperModuleParam;
    this.careerApiModule = careerApiModuleParam;
    this.userHelperModule = userHelperModuleParam;
    this.userApiModule = userApiModuleParam;
    this.cardHelperModule = cardHelperModuleParam;
    this.cardApiModule = cardApiModuleParam;
    this.cardMapperModule = cardMapperModuleParam;
    this.helperApiModule = helperApiModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.teamMapperModule = teamMapperModuleParam;
    this.teamUserMapperModule = teamUserMapperModuleParam;
    this.estimatedJobCategoryHelperModule = estimatedJobCategoryHelperModuleParam;
    this.estimatedJobCategoryApiModule = estimatedJobCategoryApiModuleParam;
    this.expertApiModule = expertApiModuleParam;
    this.renewalUseCaseModule = renewalUseCaseModuleParam;
    this.repositoryModule2 = repositoryModule2Param;
    this.dataSourceModule = dataSourceModuleParam;
    this.apiModule = apiModuleParam;
    this.renewalMapperModule = renewalMapperModuleParam;
    this.homeUseCaseModule = homeUseCaseModuleParam;
    this.homeApiModule = homeApiModuleParam;
    this.useCaseModule = useCaseModuleParam;
    this.databaseModule = databaseModuleParam;
    this.stackUseCaseModule = stackUseCaseModuleParam;
    this.liveUseCaseModule = liveUseCaseModuleParam;
    // Creating the providers last means every module field they may read is already assigned.
    // Nothing is built yet, since each provider only records its id.
    initialize(apiModuleParam, applicationContextModuleParam, cardApiModuleParam, cardHelperModuleParam,
        cardMapperModuleParam, careerApiModuleParam, careerHelperModuleParam, communityApiModuleParam,
        communityHelperModuleParam, dataSourceModuleParam, databaseModuleParam, downloaderModuleParam,
        estimatedJobCategoryApiModuleParam, estimatedJobCategoryHelperModuleParam, expertApiModuleParam,
        expertHelperModuleParam, gatheringApiModuleParam, gatheringHelperModuleParam, helperApiModuleParam,
        helperModuleParam, homeApiModuleParam, homeUseCaseModuleParam, liveUseCaseModuleParam,
        renewalMapperModuleParam, renewalUseCaseModuleParam, repositoryModuleParam, repositoryModule2Param,
        resourceModuleParam, stackUseCaseModuleParam, teamApiModuleParam, teamHelperModuleParam,
        teamMapperModuleParam, teamUserMapperModuleParam, useCaseModuleParam, userApiModuleParam,
        userHelperModuleParam);
  }

  /**
   * Entry point. Callers set applicationContextModule, which is required, plus any module
   * overrides, and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reached only through id 1. Callers read provideNicknameHelperProvider, which calls this once
   * and reuses the result; calling this method directly would build a second helper.
   */
  private NicknameContract nicknameHelper() {
    return NicknameHelperFactory.provideNicknameHelper(communityHelperModule, provideNicknameApiProvider.get());
  }

  /**
   * Reached only through id 3; the service comes from the memoized id 4.
   */
  private CommunityRepository communityHelper() {
    return CommunityHelperFactory.provideCommunityHelper(communityHelperModule, provideCommunityApiProvider.get());
  }

  /**
   * Reached only through id 5, on the memoized member service (id 6).
   */
  private CommunityMemberRepository memberHelper() {
    return MemberHelperFactory.provideMemberHelper(communityHelperModule, provideMemberApiProvider.get());
  }

  /**
   * Reached only through id 8, on the memoized insight service (id 9).
   */
  private InsightCommunityRepository insightCommunityHelper() {
    return InsightCommunityHelperFactory.provideInsightCommunityHelper(communityHelperModule, provideInsightCommunityApiProvider.get());
  }

  /**
   * Reached only through id 12; the team-link service is id 13.
   */
  private InviteHelper teamLinkHelper() {
    return TeamLinkHelperFactory.provideTeamLinkHelper(teamHelperModule, providTeamLinkApiProvider.get());
  }

  /**
   * Reached only through id 16; its result is then fed to gatheringDownloader().
   */
  private GatheringRepository gatheringHelper() {
    return GatheringHelperFactory.provideGatheringHelper(gatheringHelperModule, provideGatheringApiProvider.get());
  }

  /**
   * Reached only through id 15. Asking for it first builds and stores the gathering repository
   * (16) and its service (17).
   */
  private GatheringLoader gatheringDownloader() {
    return GatheringDownloaderFactory.provideGatheringDownloader(downloaderModule, provideGatheringHelperProvider.get());
  }

  /**
   * Reached only through id 18, on the invitation service (id 19).
   */
  private GatheringInviteRepository gatheringInvitationHelper() {
    return GatheringInvitationHelperFactory.provideGatheringInvitationHelper(gatheringHelperModule, provideGatheringInvitationApiProvider.get());
  }

  /**
   * Reached only through id 20, on the dashboard service (id 21).
   */
  private CareerDashboardSource dashboardHelper() {
    return DashboardHelperFactory.provideDashboardHelper(careerHelperModule, provideDashboardApiProvider.get());
  }

  /**
   * Reached only through id 22. It shares the post service (id 23) with
   * communityPostsUnreadHelper().
   */
  private LatestPostRepository latestPostHelper() {
    return LatestPostHelperFactory.provideLatestPostHelper(communityHelperModule, providePostApiProvider.get());
  }

  /**
   * Reached only through id 30, wrapping the image mapper (31).
   */
  private CardImageMapper cardImageMapper() {
    return CardImageMapperFactory.provideCardImageMapper(cardMapperModule, provideImageMapperProvider.get());
  }

  /**
   * Reached only through id 32. It takes three leaf mappers (33, 34, 35), each memoized, so later
   * readers of 33 or 35 get the same objects used here.
   */
  private CardDataMapper cardDataMapper() {
    return CardDataMapperFactory.provideCardDataMapper(cardMapperModule, provideNameMapperProvider.get(), provideAddressMapperProvider.get(), provideTelephoneMapperProvider.get());
  }

  /**
   * Reached only through id 29. It depends on both 30 and 32, so its first build also builds 31,
   * 33, 34 and 35.
   */
  private CardMapper cardMapper() {
    return CardMapperFactory.provideCardMapper(cardMapperModule, provideCardImageMapperProvider.get(), provideCardDataMapperProvider.get());
  }

  /**
   * Reached only through id 28, combining the card mapper (29) and the memo mapper (36).
   */
  private StackMaterializer stackMapper() {
    return StackMapperFactory.provideStackMapper(cardMapperModule, provideCardMapperProvider.get(), provideMemoMapperProvider.get());
  }

  /**
   * Reached only through id 37. It reads the card mapper, so when stackHelper() asks for 28 and
   * then 37, the second request gets the card mapper stored during the first.
   */
  private InvitationMapper invitationMapper() {
    return InvitationMapperFactory.provideInvitationMapper(cardMapperModule, provideCardMapperProvider.get());
  }

  /**
   * Reached only through id 26. The argument order (service, stack mapper, invitation mapper)
   * follows the factory's parameter order.
   */
  private StackApiHelper stackHelper() {
    return StackHelperFactory.provideStackHelper(cardHelperModule, provideStackApiProvider.get(), provideStackMapperProvider.get(), provideInvitationMapperProvider.get());
  }

  /**
   * Reached only through id 24. Building it forces the stack helper (26) if needed, so the first
   * MainPresenter injection can create most of the card graph.
   */
  private AccountHelper userHelper() {
    return UserHelperFactory.provideUserHelper(userHelperModule, provideUserApiProvider.get(), provideStackHelperProvider.get());
  }

  /**
   * Reached only through id 38. It uses the same post service (23) as latestPostHelper().
   */
  private CommunityUnreadSource communityPostsUnreadHelper() {
    return CommunityPostsUnreadHelperFactory.provideCommunityPostsUnreadHelper(communityHelperModule, providePostApiProvider.get());
  }

  /**
   * Reached only through id 44, combining the card data (32), card image (30) and request card
   * book (45) mappers.
   */
  private RequestCardMapper requestCardMapper() {
    return RequestCardMapperFactory.provideRequestCardMapper(cardMapperModule, provideCardDataMapperProvider.get(), provideCardImageMapperProvider.get(), provideRequestCardBookMapperProvider.get());
  }

  /**
   * Reached only through id 42, on the request card service (43) and the request card mapper (44).
   */
  private RequestCardApiHelper requestCardHelper() {
    return RequestCardHelperFactory.provideRequestCardHelper(cardHelperModule, provideRequestCardApiProvider.get(), provideRequestCardMapperProvider.get());
  }

  /**
   * Reached only through id 41; it combines two memoized helpers, ids 26 and 42.
   */
  private MasterCardHelper masterCardHelper() {
    return MasterCardHelperFactory.provideMasterCardHelper(cardHelperModule, provideStackHelperProvider.get(), provideRequestCardHelperProvider.get());
  }

  /**
   * Reached only through id 39. It passes the status service (40), the master card helper (41),
   * the stack mapper (28) and the request card mapper (44) in that order.
   */
  private HandshakeHelper statusHelper() {
    return StatusHelperFactory.provideStatusHelper(helperModule, provideStatusApiProvider.get(), provideMasterCardHelperProvider.get(), provideStackMapperProvider.get(), provideRequestCardMapperProvider.get());
  }

  /**
   * Not behind a provider: injectMainActivity2() calls it directly, so each MainActivity injection
   * gets a new interactor. It is built on the shared recruiter repository (46), status updater
   * (47) and scheduler (0), and unlike its neighbours takes no module argument.
   */
  private RecruiterUpdater updateRecruiterUserPropertyInteractor() {
    return UpdateRecruiterUserPropertyInteractorFactory.provideUpdateRecruiterUserPropertyInteractor(provideRecruiterRepositoryProvider.get(), provideUserPropertyRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Reached only through id 48, on the sync service (49).
   */
  private ContactHelper contactSyncHelper() {
    return ContactSyncHelperFactory.provideContactSyncHelper(helperModule, provideSyncAPIProvider.get());
  }

  /**
   * Reached only through id 50, on the team service (51).
   */
  private TeamHelper teamHelper() {
    return TeamHelperFactory.provideTeamHelper(teamHelperModule, provideTeamApiProvider.get());
  }

  /**
   * Reached only through id 53, on the sharebook service (54).
   */
  private SharebookHelper sharebookHelper() {
    return SharebookHelperFactory.provideSharebookHelper(teamHelperModule, provideSharebookApiProvider.get());
  }

  /**
   * Reached only through id 55, on the group service (56).
   */
  private SharebookGroupHelper sharebookGroupHelper() {
    return SharebookGroupHelperFactory.provideSharebookGroupHelper(teamHelperModule, provideSharebookGroupApiProvider.get());
  }

  /**
   * Reached only through id 60. It uses teamUserMapperModule, while the sharebook member mapper
   * below uses teamMapperModule.
   */
  private TeamUserMapper teamUserMapper() {
    return TeamUserMapperFactory.provideTeamUserMapper(teamUserMapperModule, provideStackMapperProvider.get(), provideTelephoneMapperProvider.get());
  }

  /**
   * Reached only through id 59, on the team user mapper (60).
   */
  private SharebookMemberMapper sharebookMemberMapper() {
    return SharebookMemberMapperFactory.provideSharebookMemberMapper(teamMapperModule, provideTeamUserMapperProvider.get());
  }

  /**
   * Reached only through id 57, combining the member service (58) and the member mapper (59).
   */
  private SharebookMemberHelper sharebookMemberHelper() {
    return SharebookMemberHelperFactory.provideSharebookMemberHelper(teamHelperModule, provideSharebookMemberApiProvider.get(), provideSharebookMemberMapperProvider.get());
  }

  /**
   * Reached only through id 52. The four helper arguments are team (50), sharebook (53), sharebook
   * group (55) and sharebook member (57), in the factory's order.
   */
  private TeamDownloader teamDownloader() {
    return TeamDownloaderFactory.provideTeamDownloader(downloaderModule, provideTeamHelperProvider.get(), provideSharebookHelperProvider.get(), provideSharebookGroupHelperProvider.get(), provideSharebookMemberHelperProvider.get());
  }

  /**
   * Reached only through id 62, on the job offer service (63).
   */
  private JobOfferDataSource jobOfferHelper() {
    return JobOfferHelperFactory.provideJobOfferHelper(careerHelperModule, provideJobOfferApiProvider.get());
  }

  /**
   * Reached only through id 64, on the estimated job category service (65).
   */
  private JobCategoryRepository estimatedJobCategoryHelper() {
    return EstimatedJobCategoryHelperFactory.provideEstimatedJobCategoryHelper(estimatedJobCategoryHelperModule, provideEstimatedJobCategoryApiProvider.get());
  }

  /**
   * Called directly by popupManager(), so each PopupManager gets a new use case. It wraps the
   * shared ExpertOptionsSource (id 11) and takes no module.
   */
  private GetMyExpertProfile getCachedProfileUseCase() {
    return GetCachedProfileUseCaseFactory.provideGetCachedProfileUseCase(provideExpertDownloaderProvider.get());
  }

  /**
   * Reached only through id 66, on the report guide service (67).
   */
  private JobOfferReportSource careerJobOfferReportGuideHelper() {
    return CareerJobOfferReportGuideFactory.provideCareerJobOfferReportGuide(expertHelperModule, provideExpertCareerJobOfferReportGuideAPIProvider.get());
  }

  /**
   * Called directly by popupManager(); a new use case per call, over the shared report guide
   * source (66).
   */
  private GetCareerJobOfferReportGuide getCareerJobOfferReportGuideUseCase() {
    return GetCareerJobOfferReportGuideUseCaseFactory.provideGetCareerJobOfferReportGuideUseCase(provideCareerJobOfferReportGuideProvider.get());
  }

  /**
   * Reached only through id 68, on the stack helper (26).
   */
  private StackDownloader stackDownloader() {
    return StackDownloaderFactory.provideStackDownloader(downloaderModule, provideStackHelperProvider.get());
  }

  /**
   * Reached only through id 72; its first build needs the stack mapper (28).
   */
  private RenewalResponseMapper renewalResponseMapper() {
    return RenewalResponseMapperFactory.provideRenewalResponseMapper(renewalMapperModule, provideStackMapperProvider.get());
  }

  /**
   * Reached only through id 70, combining the renewal service (71) and the response mapper (72).
   */
  private ActivityLogApi renewalDataSource() {
    return RenewalDataSourceFactory.providesRenewalDataSource(dataSourceModule, provideRenewalApiProvider.get(), provideRenewalResponseMapperProvider.get());
  }

  /**
   * Reached only through id 69, reading the data source (70) with the dagger.repository module.
   */
  private LogRepository renewalRepository() {
    return RenewalRepositoryFactory.provideRenewalRepository(repositoryModule2, providesRenewalDataSourceProvider.get());
  }

  /**
   * Called directly when RenewalStackNavigationActivity is injected; a new use case on each
   * injection, over the shared renewal repository (69).
   */
  private GetRenewalUseCase getRenewalUseCase() {
    return GetRenewalUseCaseFactory.provideGetRenewalUseCase(renewalUseCaseModule, provideRenewalRepositoryProvider.get());
  }

  /**
   * Reached only through id 74, on the home service (75).
   */
  private HomeRepository homeRepository() {
    return HomeRepositoryFactory.provideHomeRepository(homeApiModule, provideHomeApiProvider.get());
  }

  /**
   * Reached only through id 73. It shares the home repository (74) and the scheduler (0) with
   * getHomeWidgetUseCase().
   */
  private GetHomeUseCase getHomeItemUseCase() {
    return GetHomeItemUseCaseFactory.provideGetHomeItemUseCase(homeUseCaseModule, provideHomeRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Reached only through id 76, built from the same two shared inputs as id 73.
   */
  private GetHomeWidgetsUseCase getHomeWidgetUseCase() {
    return HomeWidgetUseCaseFactory.provideGetHomeWidgetUseCase(homeUseCaseModule, provideHomeRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Reached only through id 77, on the banner service (78).
   */
  private AdRepository bannerRepository() {
    return BannerRepositoryFactory.provideBannerRepository(repositoryModule, provideBannerApiProvider.get());
  }

  /**
   * Built with new rather than through a factory, and called directly by homePresenter(), so each
   * HomePresenter gets its own instance. All five ad banner classes below take the same two
   * arguments: the shared ad repository (77) and the scheduler (0).
   */
  private AdBannerSourceImpl getBannersUseCase() {
    return new AdBannerSourceImpl(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Returns an AdBannerExposeReporterImpl, which homePresenter() passes as its seventh argument.
   */
  private AdBannerExposeReporterImpl bannerDisplayInteractor() {
    return new AdBannerExposeReporterImpl(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Returns an AdBannerClickReporterImpl, which homePresenter() passes as its eighth argument.
   */
  private AdBannerClickReporterImpl bannerCloseInteractor() {
    return new AdBannerClickReporterImpl(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Returns an AdVideoEventReporterImpl, which homePresenter() passes as its ninth argument.
   */
  private AdVideoEventReporterImpl bannerImpressionInteractor() {
    return new AdVideoEventReporterImpl(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Returns an AdBannerFetcherImpl, which homePresenter() passes as its tenth and last argument.
   */
  private AdBannerFetcherImpl bannerClickInteractor() {
    return new AdBannerFetcherImpl(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Reached only through id 82, on the job posting service (83).
   */
  private JobPostingRemoteSource jobPostingSearchDataSource() {
    return JobPostingSearchDataSourceFactory.provideJobPostingSearchDataSource(dataSourceModule, provideJobPostingApiProvider.get());
  }

  /**
   * Reached only through id 81, on the search data source (82).
   */
  private JobPostingRepository jobPostingSearchRepository() {
    return JobPostingSearchRepositoryFactory.provideJobPostingSearchRepository(repositoryModule2, provideJobPostingSearchDataSourceProvider.get());
  }

  /**
   * Reached only through id 80, on the search repository (81).
   */
  private SearchJobPostings searchJobPostingUseCase() {
    return SearchJobPostingUseCaseFactory.provideSearchJobPostingUseCase(useCaseModule, provideJobPostingSearchRepositoryProvider.get());
  }

  /**
   * Reached only through id 87, on the memoized database (88).
   */
  private KeywordDao jobPostingKeywordDao() {
    return JobPostingKeywordDaoFactory.provideJobPostingKeywordDao(databaseModule, provideJobPostingDatabaseProvider.get());
  }

  /**
   * Reached only through id 86, on the keyword DAO (87).
   */
  private KeywordLocalSource jobPostingKeywordDataSource() {
    return JobPostingKeywordDataSourceFactory.provideJobPostingKeywordDataSource(dataSourceModule, provideJobPostingKeywordDaoProvider.get());
  }

  /**
   * Reached only through id 85, on the keyword data source (86).
   */
  private SavedJobSearchRepository jobPostingKeywordRepository() {
    return JobPostingKeywordRepositoryFactory.provideJobPostingKeywordRepository(repositoryModule2, provideJobPostingKeywordDataSourceProvider.get());
  }

  /**
   * Reached only through id 84. It reads the same memoized keyword repository (85) as the add and
   * remove use cases.
   */
  private ListJobPostings getJobPostingKeywordUseCase() {
    return GetJobPostingKeywordUseCaseFactory.provideGetJobPostingKeywordUseCase(useCaseModule, provideJobPostingKeywordRepositoryProvider.get());
  }

  /**
   * Reached only through id 89, on the shared keyword repository (85).
   */
  private SaveJobSearchUseCase addJobPostingKeywordUseCase() {
    return AddJobPostingKeywordUseCaseFactory.provideAddJobPostingKeywordUseCase(useCaseModule, provideJobPostingKeywordRepositoryProvider.get());
  }

  /**
   * Reached only through id 90, on the shared keyword repository (85).
   */
  private RemoveJobPostingSearch removeJobPostingKeywordUseCase() {
    return RemoveJobPostingKeywordUseCaseFactory.provideRemoveJobPostingKeywordUseCase(useCaseModule, provideJobPostingKeywordRepositoryProvider.get());
  }

  /**
   * Reached only through id 91, on the bookmark service (92).
   */
  private CareerRepository bookmarkHelper() {
    return BookmarkHelperFactory.provideBookmarkHelper(careerHelperModule, provideBookmarkApiProvider.get());
  }

  /**
   * Reached only through id 95; the image mapper comes before the data mapper, the reverse of
   * cardMapper()'s order.
   */
  private ForwardCardMapper forwardCardMapper() {
    return ForwardCardMapperFactory.provideForwardCardMapper(cardMapperModule, provideCardImageMapperProvider.get(), provideCardDataMapperProvider.get());
  }

  /**
   * Reached only through id 93. It passes the forward service (94), card mapper (29), forward card
   * mapper (95) and stack helper (26) in the factory's order.
   */
  private ForwardCardHelper forwardCardHelper() {
    return ForwardCardHelperFactory.provideForwardCardHelper(cardHelperModule, provideForwardCardApiProvider.get(), provideCardMapperProvider.get(), provideForwardCardMapperProvider.get(), provideStackHelperProvider.get());
  }

  /**
   * Called directly by networkingCandidateListViewModel(), so each view model gets a new use case
   * over the shared scheduler and stack helper.
   */
  private InviteStacks inviteStacksUseCase() {
    return InviteStacksUseCaseFactory.provideInviteStacksUseCase(stackUseCaseModule, provideSchedulerProvider.get(), provideStackHelperProvider.get());
  }

  /**
   * Reached only through id 98, on the name mapper (33).
   */
  private CandidateMapper candidateMapper() {
    return CandidateMapperFactory.provideCandidateMapper(cardMapperModule, provideNameMapperProvider.get());
  }

  /**
   * Reached only through id 96. The LiveHelperFactory named here is the imported one from the
   * dagger.provider package; case 97 spells out a different LiveHelperFactory from
   * dagger.api.provider.
   */
  private LiveCandidateHelper liveHelper() {
    return LiveHelperFactory.provideLiveHelper(cardHelperModule, provideLiveHelperProvider.get(), provideCandidateMapperProvider.get(), provideStackHelperProvider.get());
  }

  /**
   * Each of the six live use-case methods wraps the shared LiveCandidateHelper (96) in a new use
   * case per call; none of them is memoized.
   */
  private LiveCandidatesSource getLiveContactCandidatesUseCase() {
    return GetLiveContactCandidatesUseCaseFactory.provideGetLiveContactCandidatesUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  /**
   * Called by both the contact and the requested view models. Each receives its own instance, both
   * backed by the same helper.
   */
  private LiveConnectSource connectLiveRequestUseCase() {
    return ConnectLiveRequestUseCaseFactory.provideConnectLiveRequestUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  /**
   * Called only by networkingRequestedMemberListViewModel().
   */
  private RequestCountUseCase getLiveRequestCountUseCase() {
    return GetLiveRequestCountUseCaseFactory.provideGetLiveRequestCountUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  private ProfileListUseCase getLiveRequestsUseCase() {
    return GetLiveRequestsUseCaseFactory.provideGetLiveRequestsUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  /**
   * Called only by networkingRequestedMemberListViewModel(), like the two methods around it.
   */
  private LiveBlockSource blockLiveRequestUseCase() {
    return BlockLiveRequestUseCaseFactory.provideBlockLiveRequestUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  private LiveConnectAllSource connectAllRequestsUseCase() {
    return ConnectAllRequestsUseCaseFactory.provideConnectAllRequestsUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  /**
   * Called by renewalListViewModel(); a new use case per view model over the shared repository
   * (69).
   */
  private GetRenewalPageUseCase getRenewalsUseCase() {
    return GetRenewalsUseCaseFactory.provideGetRenewalsUseCase(renewalUseCaseModule, provideRenewalRepositoryProvider.get());
  }

  /**
   * Also called by renewalListViewModel(); it shares repository 69 with the use case above.
   */
  private ViewLogsUseCase viewLogsRenewalUseCase() {
    return ViewLogsRenewalUseCaseFactory.provideViewLogsRenewalUseCase(renewalUseCaseModule, provideRenewalRepositoryProvider.get());
  }

  /**
   * Assigns one provider per root binding. A SwitchingProvider only stores the component and an
   * id, so nothing is built here, and the assignment order does not need to follow the dependency
   * order. What matters is that every field is assigned before the first outside get(); a helper
   * method reading a field still unassigned would throw NullPointerException.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BasicApiModule apiModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final ServiceApiModule cardApiModuleParam, final CardHelperModule cardHelperModuleParam,
      final CardMapperModule cardMapperModuleParam, final JobOfferApiModule careerApiModuleParam,
      final CareerModule careerHelperModuleParam,
      final CommunityApiModule communityApiModuleParam,
      final CommunityHelperModule communityHelperModuleParam,
      final DataSourceModule dataSourceModuleParam, final DatabaseModule databaseModuleParam,
      final DownloaderModule downloaderModuleParam,
      final EstimatedJobCategoryApiModule estimatedJobCategoryApiModuleParam,
      final EstimatedJobCategoryModule estimatedJobCategoryHelperModuleParam,
      final CareerGuideApiModule expertApiModuleParam, final ExpertModule expertHelperModuleParam,
      final GatheringApiModule gatheringApiModuleParam,
      final GatheringModule gatheringHelperModuleParam,
      final ApiModule helperApiModuleParam, final HelperModule helperModuleParam,
      final HomeModule homeApiModuleParam, final HomeUseCaseModule homeUseCaseModuleParam,
      final LiveUseCaseModule liveUseCaseModuleParam,
      final RenewalResponseMapperModule renewalMapperModuleParam,
      final RenewalUseCaseModule renewalUseCaseModuleParam,
      final kr.co.lantadex.dagger.factory.RepositoryModule repositoryModuleParam,
      final kr.co.lantadex.dagger.repository.RepositoryModule repositoryModule2Param,
      final UtilityModule resourceModuleParam, final StackUseCaseModule stackUseCaseModuleParam,
      final TeamSharebookModule teamApiModuleParam, final SharebookTeamHelperModule teamHelperModuleParam,
      final MapperModule teamMapperModuleParam,
      final TeamUserMapperModule teamUserMapperModuleParam, final UseCaseModule useCaseModuleParam,
      final AuthApiModule userApiModuleParam, final UserModule userHelperModuleParam) {
    // DoubleCheck.provider makes the first get() run the switch case and later calls return the
    // stored object. Dagger's DoubleCheck does this under a lock, so concurrent first calls still
    // end with one instance.
    this.provideSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerProvider>(applicationComponentImpl, 0));
    this.provideNicknameApiProvider = DoubleCheck.provider(new SwitchingProvider<NicknameService>(applicationComponentImpl, 2));
    // The helper (id 1) is assigned after its service (id 2), but neither provider is asked for a
    // value during initialize(), so the order carries no dependency.
    this.provideNicknameHelperProvider = DoubleCheck.provider(new SwitchingProvider<NicknameContract>(applicationComponentImpl, 1));
    this.provideCommunityApiProvider = DoubleCheck.provider(new SwitchingProvider<CommunityService>(applicationComponentImpl, 4));
    this.provideCommunityHelperProvider = DoubleCheck.provider(new SwitchingProvider<CommunityRepository>(applicationComponentImpl, 3));
    this.provideMemberApiProvider = DoubleCheck.provider(new SwitchingProvider<CommunityMembershipService>(applicationComponentImpl, 6));
    this.provideMemberHelperProvider = DoubleCheck.provider(new SwitchingProvider<CommunityMemberRepository>(applicationComponentImpl, 5));
    this.provideResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(applicationComponentImpl, 7));
    this.provideInsightCommunityApiProvider = DoubleCheck.provider(new SwitchingProvider<InsightsCommunityService>(applicationComponentImpl, 9));
    this.provideInsightCommunityHelperProvider = DoubleCheck.provider(new SwitchingProvider<InsightCommunityRepository>(applicationComponentImpl, 8));
    this.provideExpertHelperProvider = DoubleCheck.provider(new SwitchingProvider<ExpertProfileService>(applicationComponentImpl, 10));
    this.provideExpertDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<ExpertOptionsSource>(applicationComponentImpl, 11));
    this.providTeamLinkApiProvider = DoubleCheck.provider(new SwitchingProvider<TeamLinkService>(applicationComponentImpl, 13));
    this.provideTeamLinkHelperProvider = DoubleCheck.provider(new SwitchingProvider<InviteHelper>(applicationComponentImpl, 12));
    this.providePromotionEventHelperProvider = DoubleCheck.provider(new SwitchingProvider<PromotionRepository>(applicationComponentImpl, 14));
    this.provideGatheringApiProvider = DoubleCheck.provider(new SwitchingProvider<GatheringService>(applicationComponentImpl, 17));
    this.provideGatheringHelperProvider = DoubleCheck.provider(new SwitchingProvider<GatheringRepository>(applicationComponentImpl, 16));
    this.provideGatheringDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<GatheringLoader>(applicationComponentImpl, 15));
    this.provideGatheringInvitationApiProvider = DoubleCheck.provider(new SwitchingProvider<GatheringInviteService>(applicationComponentImpl, 19));
    this.provideGatheringInvitationHelperProvider = DoubleCheck.provider(new SwitchingProvider<GatheringInviteRepository>(applicationComponentImpl, 18));
    this.provideDashboardApiProvider = DoubleCheck.provider(new SwitchingProvider<DashboardApi>(applicationComponentImpl, 21));
    this.provideDashboardHelperProvider = DoubleCheck.provider(new SwitchingProvider<CareerDashboardSource>(applicationComponentImpl, 20));
    this.providePostApiProvider = DoubleCheck.provider(new SwitchingProvider<PostService>(applicationComponentImpl, 23));
    this.provideLatestPostHelperProvider = DoubleCheck.provider(new SwitchingProvider<LatestPostRepository>(applicationComponentImpl, 22));
    this.provideUserApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(applicationComponentImpl, 25));
    this.provideStackApiProvider = DoubleCheck.provider(new SwitchingProvider<StackApi>(applicationComponentImpl, 27));
    this.provideImageMapperProvider = DoubleCheck.provider(new SwitchingProvider<ImageMapper>(applicationComponentImpl, 31));
    this.provideCardImageMapperProvider = DoubleCheck.provider(new SwitchingProvider<CardImageMapper>(applicationComponentImpl, 30));
    this.provideNameMapperProvider = DoubleCheck.provider(new SwitchingProvider<NameMapper>(applicationComponentImpl, 33));
    this.provideAddressMapperProvider = DoubleCheck.provider(new SwitchingProvider<AddressMapper>(applicationComponentImpl, 34));
    this.provideTelephoneMapperProvider = DoubleCheck.provider(new SwitchingProvider<TelephoneMapper>(applicationComponentImpl, 35));
    this.provideCardDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<CardDataMapper>(applicationComponentImpl, 32));
    // Card mapper chain: a first get() here builds ids 30 and 31, then 32 with 33, 34 and 35, and
    // stores the CardMapper. Later requests for 30 or 32 from other bindings return those same
    // stored objects.
    this.provideCardMapperProvider = DoubleCheck.provider(new SwitchingProvider<CardMapper>(applicationComponentImpl, 29));
    this.provideMemoMapperProvider = DoubleCheck.provider(new SwitchingProvider<MemoMaterializer>(applicationComponentImpl, 36));
    this.provideStackMapperProvider = DoubleCheck.provider(new SwitchingProvider<StackMaterializer>(applicationComponentImpl, 28));
    this.provideInvitationMapperProvider = DoubleCheck.provider(new SwitchingProvider<InvitationMapper>(applicationComponentImpl, 37));
    // Trace for id 26: stackHelper() asks for 27 (stack service) and 28 (stack mapper, which asks
    // for 29 and 36). It then asks for 37, the invitation mapper, which asks for 29 again and gets
    // the stored card mapper. The resulting StackApiHelper is stored for its six readers.
    this.provideStackHelperProvider = DoubleCheck.provider(new SwitchingProvider<StackApiHelper>(applicationComponentImpl, 26));
    this.provideUserHelperProvider = DoubleCheck.provider(new SwitchingProvider<AccountHelper>(applicationComponentImpl, 24));
    this.provideCommunityPostsUnreadHelperProvider = DoubleCheck.provider(new SwitchingProvider<CommunityUnreadSource>(applicationComponentImpl, 38));
    this.provideStatusApiProvider = DoubleCheck.provider(new SwitchingProvider<StatusApi>(applicationComponentImpl, 40));
    this.provideRequestCardApiProvider = DoubleCheck.provider(new SwitchingProvider<CardRequestApi>(applicationComponentImpl, 43));
    this.provideRequestCardBookMapperProvider = DoubleCheck.provider(new SwitchingProvider<RequestCardBookMapper>(applicationComponentImpl, 45));
    this.provideRequestCardMapperProvider = DoubleCheck.provider(new SwitchingProvider<RequestCardMapper>(applicationComponentImpl, 44));
    this.provideRequestCardHelperProvider = DoubleCheck.provider(new SwitchingProvider<RequestCardApiHelper>(applicationComponentImpl, 42));
    this.provideMasterCardHelperProvider = DoubleCheck.provider(new SwitchingProvider<MasterCardHelper>(applicationComponentImpl, 41));
    // Assigned after ids 40 to 45 here, but its get() would work in any assignment order because
    // every field is set by the end of initialize().
    this.provideStatusHelperProvider = DoubleCheck.provider(new SwitchingProvider<HandshakeHelper>(applicationComponentImpl, 39));
    this.provideRecruiterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecruiterRepository>(applicationComponentImpl, 46));
    this.provideUserPropertyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecruiterStatusUpdater>(applicationComponentImpl, 47));
    this.provideSyncAPIProvider = DoubleCheck.provider(new SwitchingProvider<SyncApi>(applicationComponentImpl, 49));
    this.provideContactSyncHelperProvider = DoubleCheck.provider(new SwitchingProvider<ContactHelper>(applicationComponentImpl, 48));
    this.provideTeamApiProvider = DoubleCheck.provider(new SwitchingProvider<TeamService>(applicationComponentImpl, 51));
    this.provideTeamHelperProvider = DoubleCheck.provider(new SwitchingProvider<TeamHelper>(applicationComponentImpl, 50));
    this.provideSharebookApiProvider = DoubleCheck.provider(new SwitchingProvider<BookService>(applicationComponentImpl, 54));
    this.provideSharebookHelperProvider = DoubleCheck.provider(new SwitchingProvider<SharebookHelper>(applicationComponentImpl, 53));
    this.provideSharebookGroupApiProvider = DoubleCheck.provider(new SwitchingProvider<GroupService>(applicationComponentImpl, 56));
    this.provideSharebookGroupHelperProvider = DoubleCheck.provider(new SwitchingProvider<SharebookGroupHelper>(applicationComponentImpl, 55));
    this.provideSharebookMemberApiProvider = DoubleCheck.provider(new SwitchingProvider<MemberService>(applicationComponentImpl, 58));
    this.provideTeamUserMapperProvider = DoubleCheck.provider(new SwitchingProvider<TeamUserMapper>(applicationComponentImpl, 60));
    this.provideSharebookMemberMapperProvider = DoubleCheck.provider(new SwitchingProvider<SharebookMemberMapper>(applicationComponentImpl, 59));
    this.provideSharebookMemberHelperProvider = DoubleCheck.provider(new SwitchingProvider<SharebookMemberHelper>(applicationComponentImpl, 57));
    this.provideTeamDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<TeamDownloader>(applicationComponentImpl, 52));
    this.providePostHelperProvider = DoubleCheck.provider(new SwitchingProvider<PostContract>(applicationComponentImpl, 61));
    this.provideJobOfferApiProvider = DoubleCheck.provider(new SwitchingProvider<JobOfferApi>(applicationComponentImpl, 63));
    this.provideJobOfferHelperProvider = DoubleCheck.provider(new SwitchingProvider<JobOfferDataSource>(applicationComponentImpl, 62));
    this.provideEstimatedJobCategoryApiProvider = DoubleCheck.provider(new SwitchingProvider<EstimatedJobCategoryApi>(applicationComponentImpl, 65));
    this.provideEstimatedJobCategoryHelperProvider = DoubleCheck.provider(new SwitchingProvider<JobCategoryRepository>(applicationComponentImpl, 64));
    this.provideExpertCareerJobOfferReportGuideAPIProvider = DoubleCheck.provider(new SwitchingProvider<JobOfferReportService>(applicationComponentImpl, 67));
    this.provideCareerJobOfferReportGuideProvider = DoubleCheck.provider(new SwitchingProvider<JobOfferReportSource>(applicationComponentImpl, 66));
    this.provideStackDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<StackDownloader>(applicationComponentImpl, 68));
    this.provideRenewalApiProvider = DoubleCheck.provider(new SwitchingProvider<RenewalService>(applicationComponentImpl, 71));
    this.provideRenewalResponseMapperProvider = DoubleCheck.provider(new SwitchingProvider<RenewalResponseMapper>(applicationComponentImpl, 72));
    this.providesRenewalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ActivityLogApi>(applicationComponentImpl, 70));
    this.provideRenewalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LogRepository>(applicationComponentImpl, 69));
    this.provideHomeApiProvider = DoubleCheck.provider(new SwitchingProvider<HomeWidgetService>(applicationComponentImpl, 75));
    this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(applicationComponentImpl, 74));
    this.provideGetHomeItemUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetHomeUseCase>(applicationComponentImpl, 73));
    this.provideGetHomeWidgetUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetHomeWidgetsUseCase>(applicationComponentImpl, 76));
    this.provideBannerApiProvider = DoubleCheck.provider(new SwitchingProvider<AdBannerApi>(applicationComponentImpl, 78));
    this.provideBannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdRepository>(applicationComponentImpl, 77));
    this.provideDeviceInfoHelperProvider = DoubleCheck.provider(new SwitchingProvider<OsVersionChecker>(applicationComponentImpl, 79));
    this.provideJobPostingApiProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingApi>(applicationComponentImpl, 83));
    this.provideJobPostingSearchDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingRemoteSource>(applicationComponentImpl, 82));
    this.provideJobPostingSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingRepository>(applicationComponentImpl, 81));
    this.provideSearchJobPostingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SearchJobPostings>(applicationComponentImpl, 80));
    // Keyword chain 88 → 87 → 86 → 85 → 84, 89, 90. Requesting any one of the three use cases
    // first builds the database, DAO, data source and repository once, and the other two later
    // reuse the stored repository.
    this.provideJobPostingDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingDatabase>(applicationComponentImpl, 88));
    this.provideJobPostingKeywordDaoProvider = DoubleCheck.provider(new SwitchingProvider<KeywordDao>(applicationComponentImpl, 87));
    this.provideJobPostingKeywordDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<KeywordLocalSource>(applicationComponentImpl, 86));
    this.provideJobPostingKeywordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SavedJobSearchRepository>(applicationComponentImpl, 85));
    this.provideGetJobPostingKeywordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ListJobPostings>(applicationComponentImpl, 84));
    this.provideAddJobPostingKeywordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SaveJobSearchUseCase>(applicationComponentImpl, 89));
    this.provideRemoveJobPostingKeywordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoveJobPostingSearch>(applicationComponentImpl, 90));
    this.provideBookmarkApiProvider = DoubleCheck.provider(new SwitchingProvider<StarredJobPostingApi>(applicationComponentImpl, 92));
    this.provideBookmarkHelperProvider = DoubleCheck.provider(new SwitchingProvider<CareerRepository>(applicationComponentImpl, 91));
    this.provideForwardCardApiProvider = DoubleCheck.provider(new SwitchingProvider<CardForwardApi>(applicationComponentImpl, 94));
    this.provideForwardCardMapperProvider = DoubleCheck.provider(new SwitchingProvider<ForwardCardMapper>(applicationComponentImpl, 95));
    this.provideForwardCardHelperProvider = DoubleCheck.provider(new SwitchingProvider<ForwardCardHelper>(applicationComponentImpl, 93));
    // The two live fields carry different ids: 97 is the service and 96 the helper built on it.
    // Swapping the ids would make get() return the wrong type through the unchecked cast.
    this.provideLiveHelperProvider = DoubleCheck.provider(new SwitchingProvider<LiveApi>(applicationComponentImpl, 97));
    this.provideCandidateMapperProvider = DoubleCheck.provider(new SwitchingProvider<CandidateMapper>(applicationComponentImpl, 98));
    this.provideLiveHelperProvider2 = DoubleCheck.provider(new SwitchingProvider<LiveCandidateHelper>(applicationComponentImpl, 96));
  }

  /**
   * Returns Guava's empty immutable set, so this component contributes no Boolean entries to that
   * flag set.
   */
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Each call returns a new builder, and each build() a new ActivityRetainedCImpl with its own
   * lifecycle provider that shares this root.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(applicationComponentImpl);
  }

  /**
   * Each call returns a new builder; build() requires a Service to have been set.
   */
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(applicationComponentImpl);
  }

  /**
   * Empty body: nothing is set on the application object.
   */
  @Override
  public void injectBaseApplication(BaseApplication baseApplication) {
  }

  /**
   * One class serves every root binding, with the id picking a switch case. The code relies on the
   * id given to each field in initialize() returning the type that field declares.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Index into the switch in get(). Valid values are 0 to 98 with no gaps; any other value
     * throws AssertionError.
     */
    private final int id;

    SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.id = id;
    }

    /**
     * The cast to T is unchecked. If a field were created with an id whose case returns another
     * type, the mismatch would show as a ClassCastException where the value is used, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Cases come in two kinds. Leaf cases call a module factory with the module read from the
      // component; composite cases call a private component method that pulls its inputs from
      // other field providers, which can run further cases recursively.
      switch (id) {
        // Leaf: the scheduler needs only resourceModule.
        case 0:
        return (T) UtilityModule_ProvideSchedulerFactory.provideScheduler(applicationComponentImpl.resourceModule);

        // Composite: nicknameHelper() reads provideNicknameApiProvider, so a first request for id
        // 1 runs case 2 inside this call.
        case 1:
        return (T) applicationComponentImpl.nicknameHelper();

        case 2:
        return (T) CommunityApiModule_ProvideNicknameApiFactory.provideNicknameApi(applicationComponentImpl.communityApiModule);

        case 3:
        return (T) applicationComponentImpl.communityHelper();

        case 4:
        return (T) CommunityApiModule_ProvideCommunityApiFactory.provideCommunityApi(applicationComponentImpl.communityApiModule);

        case 5:
        return (T) applicationComponentImpl.memberHelper();

        case 6:
        return (T) CommunityApiModule_ProvideMemberApiFactory.provideMemberApi(applicationComponentImpl.communityApiModule);

        // Leaf: the resource provider also comes from resourceModule.
        case 7:
        return (T) UtilityModule_ProvideResourceManagerFactory.provideResourceManager(applicationComponentImpl.resourceModule);

        case 8:
        return (T) applicationComponentImpl.insightCommunityHelper();

        case 9:
        return (T) CommunityApiModule_ProvideInsightCommunityApiFactory.provideInsightCommunityApi(applicationComponentImpl.communityApiModule);

        // Leaf: built from expertHelperModule with no other bindings.
        case 10:
        return (T) ExpertHelperFactory.provideExpertHelper(applicationComponentImpl.expertHelperModule);

        case 11:
        return (T) ExpertDownloaderFactory.provideExpertDownloader(applicationComponentImpl.downloaderModule);

        case 12:
        return (T) applicationComponentImpl.teamLinkHelper();

        // Leaf; the factory method name is used as it stands.
        case 13:
        return (T) TeamLinkApiFactory.providTeamLinkApi(applicationComponentImpl.teamApiModule);

        case 14:
        return (T) PromotionEventHelperFactory.providePromotionEventHelper(applicationComponentImpl.helperModule);

        // Composite, two levels deep: gatheringDownloader() needs id 16, whose helper method needs
        // id 17.
        case 15:
        return (T) applicationComponentImpl.gatheringDownloader();

        case 16:
        return (T) applicationComponentImpl.gatheringHelper();

        case 17:
        return (T) GatheringApiModule_ProvideGatheringApiFactory.provideGatheringApi(applicationComponentImpl.gatheringApiModule);

        case 18:
        return (T) applicationComponentImpl.gatheringInvitationHelper();

        case 19:
        return (T) GatheringApiModule_ProvideGatheringInvitationApiFactory.provideGatheringInvitationApi(applicationComponentImpl.gatheringApiModule);

        case 20:
        return (T) applicationComponentImpl.dashboardHelper();

        case 21:
        return (T) DashboardApiFactory.provideDashboardApi(applicationComponentImpl.careerApiModule);

        case 22:
        return (T) applicationComponentImpl.latestPostHelper();

        case 23:
        return (T) CommunityApiModule_ProvidePostApiFactory.providePostApi(applicationComponentImpl.communityApiModule);

        // Composite: the user helper needs ids 25 and 26, and 26 may in turn build much of the
        // card mapper chain.
        case 24:
        return (T) applicationComponentImpl.userHelper();

        case 25:
        return (T) UserApiFactory.provideUserApi(applicationComponentImpl.userApiModule);

        // Composite: entry to the card graph, reaching 27, 28 and 37.
        case 26:
        return (T) applicationComponentImpl.stackHelper();

        case 27:
        return (T) StackApiFactory.provideStackApi(applicationComponentImpl.cardApiModule);

        // Composite: the stack mapper needs ids 29 and 36.
        case 28:
        return (T) applicationComponentImpl.stackMapper();

        case 29:
        return (T) applicationComponentImpl.cardMapper();

        case 30:
        return (T) applicationComponentImpl.cardImageMapper();

        // Leaf: the image mapper is built from cardMapperModule alone.
        case 31:
        return (T) ImageMapperFactory.provideImageMapper(applicationComponentImpl.cardMapperModule);

        case 32:
        return (T) applicationComponentImpl.cardDataMapper();

        case 33:
        return (T) NameMapperFactory.provideNameMapper(applicationComponentImpl.cardMapperModule);

        case 34:
        return (T) AddressMapperFactory.provideAddressMapper(applicationComponentImpl.cardMapperModule);

        case 35:
        return (T) TelephoneMapperFactory.provideTelephoneMapper(applicationComponentImpl.cardMapperModule);

        case 36:
        return (T) MemoMapperFactory.provideMemoMapper(applicationComponentImpl.cardMapperModule);

        case 37:
        return (T) applicationComponentImpl.invitationMapper();

        case 38:
        return (T) applicationComponentImpl.communityPostsUnreadHelper();

        // Composite: the status helper, whose first get() reaches ids 40 to 45 and 26 to 37 where
        // not yet stored.
        case 39:
        return (T) applicationComponentImpl.statusHelper();

        case 40:
        return (T) StatusApiFactory.provideStatusApi(applicationComponentImpl.helperApiModule);

        case 41:
        return (T) applicationComponentImpl.masterCardHelper();

        case 42:
        return (T) applicationComponentImpl.requestCardHelper();

        case 43:
        return (T) RequestCardApiFactory.provideRequestCardApi(applicationComponentImpl.cardApiModule);

        case 44:
        return (T) applicationComponentImpl.requestCardMapper();

        case 45:
        return (T) RequestCardBookMapperFactory.provideRequestCardBookMapper(applicationComponentImpl.cardMapperModule);

        // Leaves from the dagger.factory RepositoryModule; cases 46 and 47 read the same module
        // object.
        case 46:
        return (T) RecruiterRepositoryFactory.provideRecruiterRepository(applicationComponentImpl.repositoryModule);

        case 47:
        return (T) UserPropertyRepositoryFactory.provideUserPropertyRepository(applicationComponentImpl.repositoryModule);

        case 48:
        return (T) applicationComponentImpl.contactSyncHelper();

        case 49:
        return (T) SyncApiFactory.provideSyncAPI(applicationComponentImpl.helperApiModule);

        case 50:
        return (T) applicationComponentImpl.teamHelper();

        case 51:
        return (T) TeamApiFactory.provideTeamApi(applicationComponentImpl.teamApiModule);

        // Composite: the team downloader's four helpers lead to ids 50 to 60 and into the stack
        // mapper.
        case 52:
        return (T) applicationComponentImpl.teamDownloader();

        case 53:
        return (T) applicationComponentImpl.sharebookHelper();

        case 54:
        return (T) SharebookApiFactory.provideSharebookApi(applicationComponentImpl.teamApiModule);

        case 55:
        return (T) applicationComponentImpl.sharebookGroupHelper();

        case 56:
        return (T) SharebookGroupApiFactory.provideSharebookGroupApi(applicationComponentImpl.teamApiModule);

        case 57:
        return (T) applicationComponentImpl.sharebookMemberHelper();

        case 58:
        return (T) SharebookMemberApiFactory.provideSharebookMemberApi(applicationComponentImpl.teamApiModule);

        case 59:
        return (T) applicationComponentImpl.sharebookMemberMapper();

        case 60:
        return (T) applicationComponentImpl.teamUserMapper();

        // Leaf: the post helper takes only communityHelperModule, unlike the other community
        // helpers, which take a service.
        case 61:
        return (T) PostHelperFactory.providePostHelper(applicationComponentImpl.communityHelperModule);

        case 62:
        return (T) applicationComponentImpl.jobOfferHelper();

        case 63:
        return (T) JobOfferApiFactory.provideJobOfferApi(applicationComponentImpl.careerApiModule);

        case 64:
        return (T) applicationComponentImpl.estimatedJobCategoryHelper();

        case 65:
        return (T) EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory.provideEstimatedJobCategoryApi(applicationComponentImpl.estimatedJobCategoryApiModule);

        case 66:
        return (T) applicationComponentImpl.careerJobOfferReportGuideHelper();

        case 67:
        return (T) CareerGuideApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory.provideExpertCareerJobOfferReportGuideAPI(applicationComponentImpl.expertApiModule);

        case 68:
        return (T) applicationComponentImpl.stackDownloader();

        // Composite: the renewal repository needs id 70, which needs 71 and 72, and 72 needs the
        // stack mapper.
        case 69:
        return (T) applicationComponentImpl.renewalRepository();

        case 70:
        return (T) applicationComponentImpl.renewalDataSource();

        case 71:
        return (T) RenewalApiFactory.provideRenewalApi(applicationComponentImpl.apiModule);

        case 72:
        return (T) applicationComponentImpl.renewalResponseMapper();

        // Composite: both home use cases reach the same stored repository (74).
        case 73:
        return (T) applicationComponentImpl.getHomeItemUseCase();

        case 74:
        return (T) applicationComponentImpl.homeRepository();

        case 75:
        return (T) HomeApiFactory.provideHomeApi(applicationComponentImpl.homeApiModule);

        case 76:
        return (T) applicationComponentImpl.getHomeWidgetUseCase();

        case 77:
        return (T) applicationComponentImpl.bannerRepository();

        case 78:
        return (T) BasicApiModule_ProvideBannerApiFactory.provideBannerApi(applicationComponentImpl.apiModule);

        case 79:
        return (T) DeviceInfoHelperFactory.provideDeviceInfoHelper(applicationComponentImpl.helperModule);

        // Composite: the search use case; its first get() builds the chain 81, 82, 83.
        case 80:
        return (T) applicationComponentImpl.searchJobPostingUseCase();

        case 81:
        return (T) applicationComponentImpl.jobPostingSearchRepository();

        case 82:
        return (T) applicationComponentImpl.jobPostingSearchDataSource();

        case 83:
        return (T) JobPostingApiFactory.provideJobPostingApi(applicationComponentImpl.apiModule);

        case 84:
        return (T) applicationComponentImpl.getJobPostingKeywordUseCase();

        case 85:
        return (T) applicationComponentImpl.jobPostingKeywordRepository();

        case 86:
        return (T) applicationComponentImpl.jobPostingKeywordDataSource();

        case 87:
        return (T) applicationComponentImpl.jobPostingKeywordDao();

        // Leaf: the database; being memoized, the DAO and everything above it share this one
        // object.
        case 88:
        return (T) JobPostingDatabaseFactory.provideJobPostingDatabase(applicationComponentImpl.databaseModule);

        case 89:
        return (T) applicationComponentImpl.addJobPostingKeywordUseCase();

        case 90:
        return (T) applicationComponentImpl.removeJobPostingKeywordUseCase();

        case 91:
        return (T) applicationComponentImpl.bookmarkHelper();

        case 92:
        return (T) BookmarkApiFactory.provideBookmarkApi(applicationComponentImpl.careerApiModule);

        case 93:
        return (T) applicationComponentImpl.forwardCardHelper();

        case 94:
        return (T) ForwardCardApiFactory.provideForwardCardApi(applicationComponentImpl.cardApiModule);

        case 95:
        return (T) applicationComponentImpl.forwardCardMapper();

        case 96:
        return (T) applicationComponentImpl.liveHelper();

        // Leaf, spelled with its full package because the simple name LiveHelperFactory already
        // refers to the imported dagger.provider class used in liveHelper().
        case 97:
        return (T) kr.co.lantadex.dagger.api.provider.LiveHelperFactory.provideLiveHelper(applicationComponentImpl.cardApiModule);

        case 98:
        return (T) applicationComponentImpl.candidateMapper();

        // An id outside 0 to 98 means a field was given a number this switch does not handle.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Service-level component. It adds no bindings and keeps only a link to the root.
   */
  private static final class ServiceCImpl extends BaseHiltClasses.HiltServiceBase {
    private final ServiceCImpl serviceCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ServiceCImpl(ApplicationComponentImpl applicationComponentImpl, Service service) {
      this.applicationComponentImpl = applicationComponentImpl;
    }
  }

  /**
   * One per retained activity scope, created by ActivityRetainedComponentBuilderImpl. Its only
   * binding is the ActivityRetainedLifecycle, memoized so every caller on this instance gets the
   * same object. The activity and view model components built from it share this retained
   * instance.
   */
  private static final class ActivityRetainedCImpl extends BaseHiltClasses.HiltActivityRetainedBase {
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ActivityRetainedCImpl(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 in this class's own switch, separate from the root's numbering.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(applicationComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * A new builder per call; the activity components it builds share this retained component and
     * the root.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same lifecycle object on every call for this retained component, because of the
     * DoubleCheck wrapper set in initialize().
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same dispatch scheme as the root's, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // newInstance makes a fresh lifecycle object; the DoubleCheck wrapper in initialize() is
          // what limits it to one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per ViewModelCBuilder.build(), seeded with a SavedStateHandle. Its view model providers
   * are plain SwitchingProviders, so each get() constructs a new view model. Only the bookmark use
   * case and the client logger are memoized, and only within this instance. Root bindings come
   * through applicationComponentImpl and are shared with every other component.
   */
  private static final class ViewModelCImpl extends BaseHiltClasses.HiltViewModelBase {
    private Provider<CreatePollViewModel> createPollViewModelProvider;

    private Provider<JobPostingFilterViewModel> jobPostingFilterViewModelProvider;

    /**
     * Id 3; a provider without memoization for the implementation, read only through the
     * DoubleCheck wrapper below.
     */
    private Provider<ToggleBookmarkImpl> bookmarkJobPostingUseCaseImplProvider;

    /**
     * Memoized view of id 3 under the use case type, giving one ToggleBookmarkImpl per
     * ViewModelCImpl.
     */
    private Provider<ToggleBookmarkUseCase> bookmarkJobPostingUseCaseProvider;

    /**
     * Id 4, memoized per ViewModelCImpl; passed to JobPostingSearchViewModel.
     */
    private Provider<Logger> provideClientLoggerProvider;

    private Provider<JobPostingSearchViewModel> jobPostingSearchViewModelProvider;

    private Provider<MasterQrCodeViewModel> masterQrCodeViewModelProvider;

    private Provider<NetworkingCandidateListViewModel> networkingCandidateListViewModelProvider;

    private Provider<NetworkingContactMemberListViewModel> networkingContactMemberListViewModelProvider;

    private Provider<NetworkingRequestedMemberListViewModel> networkingRequestedMemberListViewModelProvider;

    private Provider<RenewalListViewModel> renewalListViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Given to the CreatePoll, JobPostingFilter and JobPostingSearch view models; the other five
     * view models do not take it.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * The handle is stored before initialize(), but the providers read it only when a view model
     * is built, so the order carries no dependency.
     */
    private ViewModelCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);
    }

    /**
     * Needs only the saved state and no root bindings.
     */
    private CreatePollViewModel createPollViewModel() {
      return new CreatePollViewModel(savedStateHandle);
    }

    /**
     * Shares the root's ExpertOptionsSource (11) and resource provider (7) with other screens.
     */
    private JobPostingFilterViewModel jobPostingFilterViewModel() {
      return new JobPostingFilterViewModel(applicationComponentImpl.provideExpertDownloaderProvider.get(),
          applicationComponentImpl.provideResourceManagerProvider.get(), savedStateHandle);
    }

    /**
     * Body of id 3: a new ToggleBookmarkImpl around the shared bookmark repository (91).
     */
    private ToggleBookmarkImpl bookmarkJobPostingUseCaseImpl() {
      return new ToggleBookmarkImpl(applicationComponentImpl.provideBookmarkHelperProvider.get());
    }

    /**
     * Nine arguments in constructor order: the search use case (80), the keyword get, add and
     * remove use cases (84, 89, 90), this component's memoized bookmark use case,
     * ExpertOptionsSource (11), the resource provider (7), this component's logger (id 4) and the
     * saved state.
     */
    private JobPostingSearchViewModel jobPostingSearchViewModel() {
      return new JobPostingSearchViewModel(applicationComponentImpl.provideSearchJobPostingUseCaseProvider.get(),
          applicationComponentImpl.provideGetJobPostingKeywordUseCaseProvider.get(),
          applicationComponentImpl.provideAddJobPostingKeywordUseCaseProvider.get(),
          applicationComponentImpl.provideRemoveJobPostingKeywordUseCaseProvider.get(),
          bookmarkJobPostingUseCaseProvider.get(), applicationComponentImpl.provideExpertDownloaderProvider.get(),
          applicationComponentImpl.provideResourceManagerProvider.get(), provideClientLoggerProvider.get(),
          savedStateHandle);
    }

    /**
     * Uses the shared forward card helper (93), whose first get() may build much of the card
     * graph.
     */
    private MasterQrCodeViewModel masterQrCodeViewModel() {
      return new MasterQrCodeViewModel(applicationComponentImpl.provideResourceManagerProvider.get(),
          applicationComponentImpl.provideForwardCardHelperProvider.get());
    }

    private NetworkingCandidateListViewModel networkingCandidateListViewModel() {
      // The candidate-stacks use case comes straight from its factory with stackUseCaseModule, and
      // the invite use case from a direct call, so both are new per view model.
      return new NetworkingCandidateListViewModel(applicationComponentImpl.provideResourceManagerProvider.get(),
          GetLiveCandidateStacksUseCaseFactory.provideGetLiveCandidateStacksUseCase(applicationComponentImpl.stackUseCaseModule),
          applicationComponentImpl.inviteStacksUseCase());
    }

    private NetworkingContactMemberListViewModel networkingContactMemberListViewModel() {
      // Both live use cases are new per view model and backed by the shared live helper (96).
      return new NetworkingContactMemberListViewModel(applicationComponentImpl.provideResourceManagerProvider.get(),
          applicationComponentImpl.getLiveContactCandidatesUseCase(), applicationComponentImpl.connectLiveRequestUseCase());
    }

    private NetworkingRequestedMemberListViewModel networkingRequestedMemberListViewModel() {
      // Five live use cases, each new. connectLiveRequestUseCase() is called separately here and
      // in the contact view model, so the two view models hold different instances over the same
      // helper.
      return new NetworkingRequestedMemberListViewModel(applicationComponentImpl.getLiveRequestCountUseCase(),
          applicationComponentImpl.getLiveRequestsUseCase(), applicationComponentImpl.connectLiveRequestUseCase(),
          applicationComponentImpl.blockLiveRequestUseCase(), applicationComponentImpl.connectAllRequestsUseCase());
    }

    private RenewalListViewModel renewalListViewModel() {
      return new RenewalListViewModel(applicationComponentImpl.getRenewalsUseCase(),
          applicationComponentImpl.viewLogsRenewalUseCase());
    }

    /**
     * The ten providers cover ids 0 to 9. Only the two wrapped with DoubleCheck keep their result;
     * the rest build anew on each get().
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.createPollViewModelProvider = new SwitchingProvider<CreatePollViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.jobPostingFilterViewModelProvider = new SwitchingProvider<JobPostingFilterViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookmarkJobPostingUseCaseImplProvider = new SwitchingProvider<ToggleBookmarkImpl>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      // The raw cast lets the provider of the implementation stand in as the provider of the use
      // case type. The compiler does not check that link, so the two types must stay assignable.
      this.bookmarkJobPostingUseCaseProvider = DoubleCheck.provider((Provider) bookmarkJobPostingUseCaseImplProvider);
      this.provideClientLoggerProvider = DoubleCheck.provider(new SwitchingProvider<Logger>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 4));
      // Id 2. Its body reads the memoized bookmark and logger providers assigned just above,
      // though it would also work if they were assigned later, since nothing is built here.
      this.jobPostingSearchViewModelProvider = new SwitchingProvider<JobPostingSearchViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.masterQrCodeViewModelProvider = new SwitchingProvider<MasterQrCodeViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.networkingCandidateListViewModelProvider = new SwitchingProvider<NetworkingCandidateListViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.networkingContactMemberListViewModelProvider = new SwitchingProvider<NetworkingContactMemberListViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.networkingRequestedMemberListViewModelProvider = new SwitchingProvider<NetworkingRequestedMemberListViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.renewalListViewModelProvider = new SwitchingProvider<RenewalListViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
    }

    /**
     * Keys are the fully qualified class names of the eight view models, and
     * builderWithExpectedSize(8) sizes the builder for exactly those. Guava's build() throws
     * IllegalArgumentException on a duplicate key, so each new view model needs a distinct key
     * here and an entry in ActivityCImpl.getViewModelKeys(). The bookmark and logger providers are
     * not in the map.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(8)
          .put("kr.co.lantadex.ui.community.poll.CreatePollViewModel", (Provider) createPollViewModelProvider)
          .put("kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel", (Provider) jobPostingFilterViewModelProvider)
          .put("kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel", (Provider) jobPostingSearchViewModelProvider)
          .put("kr.co.lantadex.ui.master.MasterQrCodeViewModel", (Provider) masterQrCodeViewModelProvider)
          .put("kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListViewModel", (Provider) networkingCandidateListViewModelProvider)
          .put("kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel", (Provider) networkingContactMemberListViewModelProvider)
          .put("kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel", (Provider) networkingRequestedMemberListViewModelProvider)
          .put("kr.co.lantadex.ui.mybook.renewal.RenewalListViewModel", (Provider) renewalListViewModelProvider).build();
    }

    /**
     * Same dispatch scheme as the root's, with ids local to this view model component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) viewModelCImpl.createPollViewModel();

          case 1:
          return (T) viewModelCImpl.jobPostingFilterViewModel();

          case 2:
          return (T) viewModelCImpl.jobPostingSearchViewModel();

          case 3:
          return (T) viewModelCImpl.bookmarkJobPostingUseCaseImpl();

          case 4:
          // Id 4 calls a static factory that takes no module.
          return (T) JobPostingSearchModule_ProvideClientLoggerFactory.provideClientLogger();

          case 5:
          return (T) viewModelCImpl.masterQrCodeViewModel();

          case 6:
          return (T) viewModelCImpl.networkingCandidateListViewModel();

          case 7:
          return (T) viewModelCImpl.networkingContactMemberListViewModel();

          case 8:
          return (T) viewModelCImpl.networkingRequestedMemberListViewModel();

          case 9:
          return (T) viewModelCImpl.renewalListViewModel();

          // An id outside 0 to 9 reaches this line.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per activity, built by ActivityComponentBuilderImpl with a fresh PostCreateModule. It
   * builds presenters and the popup manager anew on each injection and draws shared objects from
   * the root. It also hands out view model, fragment and view builders and performs member
   * injection for three activity types; its other six inject methods do nothing.
   */
  private static final class ActivityCImpl extends BaseHiltClasses.HiltActivityComponentBase {
    private final ActivityCImpl activityCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * A fresh module per activity component; supplies the insight-communities use case and the
     * post-create view.
     */
    private final PostCreateModule postCreateModule;

    /**
     * The activity this component was built for; mainView() and postCreateView() turn it into the
     * presenters' view objects.
     */
    private final Activity activity;

    private ActivityCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, PostCreateModule postCreateModuleParam,
        Activity activityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.postCreateModule = postCreateModuleParam;
      this.activity = activityParam;
    }

    /**
     * New per call, over the shared insight repository (8).
     */
    private InsightCommunityUseCase getInsightCommunitiesUseCaseImpl() {
      return new InsightCommunityUseCase(applicationComponentImpl.provideInsightCommunityHelperProvider.get());
    }

    /**
     * Wraps the use case above through postCreateModule; a new object per presenter.
     */
    private InsightCommunityQuery getInsightCommunitiesUseCase() {
      return InsightCommunitiesUseCaseFactory.provideGetInsightCommunitiesUseCase(postCreateModule, getInsightCommunitiesUseCaseImpl());
    }

    /**
     * The view is obtained from this component's activity through the module factory.
     */
    private CommunityPostCreatePresenter.PostCreateView postCreateView() {
      return PostCreatePresenterFactory.providePostCreatePresenter(postCreateModule, activity);
    }

    /**
     * Built anew on each CommunityPostCreateActivity injection. The seven arguments are the shared
     * scheduler (0), nickname (1), community (3), member (5) and resource (7) bindings, a new
     * insight query and the view taken from the activity.
     */
    private CommunityPostCreatePresenter postCreatePresenter() {
      return new CommunityPostCreatePresenter(applicationComponentImpl.provideSchedulerProvider.get(),
          applicationComponentImpl.provideNicknameHelperProvider.get(),
          applicationComponentImpl.provideCommunityHelperProvider.get(),
          applicationComponentImpl.provideMemberHelperProvider.get(),
          applicationComponentImpl.provideResourceManagerProvider.get(), getInsightCommunitiesUseCase(),
          postCreateView());
    }

    /**
     * The main view is obtained from this component's activity, with no module.
     */
    private MainPresenter.MainView mainView() {
      return MainActivityFactory.provideMainActivity(activity);
    }

    /**
     * Fourteen arguments in constructor order: the view from the activity, then the resource
     * provider (7), scheduler (0) and ids 10, 11, 12, 14, 15, 18, 20, 3, 22, 24 and 38. Building
     * it runs the first get() of any of those not yet stored; for id 24 that includes the stack
     * helper chain.
     */
    private MainPresenter mainPresenter() {
      return new MainPresenter(mainView(), applicationComponentImpl.provideResourceManagerProvider.get(),
          applicationComponentImpl.provideSchedulerProvider.get(), applicationComponentImpl.provideExpertHelperProvider.get(),
          applicationComponentImpl.provideExpertDownloaderProvider.get(),
          applicationComponentImpl.provideTeamLinkHelperProvider.get(),
          applicationComponentImpl.providePromotionEventHelperProvider.get(),
          applicationComponentImpl.provideGatheringDownloaderProvider.get(),
          applicationComponentImpl.provideGatheringInvitationHelperProvider.get(),
          applicationComponentImpl.provideDashboardHelperProvider.get(),
          applicationComponentImpl.provideCommunityHelperProvider.get(),
          applicationComponentImpl.provideLatestPostHelperProvider.get(),
          applicationComponentImpl.provideUserHelperProvider.get(),
          applicationComponentImpl.provideCommunityPostsUnreadHelperProvider.get());
    }

    /**
     * Ten arguments: resource provider (7), promotion (14), team downloader (52), community (3),
     * post helper (61), job offer helper (62), ExpertOptionsSource (11), estimated job category
     * (64), a new cached-profile use case and a new report guide use case.
     */
    private PopupManager popupManager() {
      return new PopupManager(applicationComponentImpl.provideResourceManagerProvider.get(),
          applicationComponentImpl.providePromotionEventHelperProvider.get(),
          applicationComponentImpl.provideTeamDownloaderProvider.get(),
          applicationComponentImpl.provideCommunityHelperProvider.get(),
          applicationComponentImpl.providePostHelperProvider.get(),
          applicationComponentImpl.provideJobOfferHelperProvider.get(),
          applicationComponentImpl.provideExpertDownloaderProvider.get(),
          applicationComponentImpl.provideEstimatedJobCategoryHelperProvider.get(),
          applicationComponentImpl.getCachedProfileUseCase(),
          applicationComponentImpl.getCareerJobOfferReportGuideUseCase());
    }

    /**
     * Combines the application from the context module, the view model key set and a new
     * ViewModelCBuilder. Each call returns a new factory object, and the view model components it
     * creates hang off the retained component, not this activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule),
          getViewModelKeys(), new ViewModelCBuilder(applicationComponentImpl, activityRetainedCImpl));
    }

    /**
     * Eight keys from the key-provider classes. Guava's ImmutableSet.of drops duplicates silently,
     * so two providers returning the same string would shrink the set rather than fail.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(CreatePollViewModelNameFactory.provide(),
          JobPostingFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          JobPostingSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          ViewModelNameFactory.provide(),
          NetworkingCandidateListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          NetworkingContactMemberListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          NetworkingRequestedMemberListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          RenewalListViewModelClassNameFactory.provide());
    }

    /**
     * A new builder on each call, tied to the retained component like the one in
     * getHiltInternalFactoryFactory().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(applicationComponentImpl, activityRetainedCImpl);
    }

    /**
     * The fragment components it builds share this activity component; each gets its own
     * HomeFragmentModule.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The view components it builds share this activity component and add no bindings.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Delegates to a private method that sets the post-create presenter.
     */
    @Override
    public void injectCommunityPostCreateActivity(CommunityPostCreateActivity activity) {
      injectCommunityPostCreateActivity2(activity);
    }

    /**
     * Delegates to injectMainActivity2(), which sets seven members.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    /**
     * Delegates to injectRenewalStackNavigationActivity2(), which sets two members.
     */
    @Override
    public void injectRenewalStackNavigationActivity(RenewalStackNavigationActivity activity) {
      injectRenewalStackNavigationActivity2(activity);
    }

    /**
     * A new presenter per injection, so a second injection of the same activity replaces its
     * presenter with a fresh one.
     */
    private CommunityPostCreateActivity injectCommunityPostCreateActivity2(
        CommunityPostCreateActivity instance) {
      CommunityPostCreateActivityMembersInjector.injectPresenter(instance, postCreatePresenter());
      return instance;
    }

    /**
     * Sets seven members in order. The presenter, the recruiter interactor and the popup manager
     * are new per injection; the scheduler, status helper, contact sync helper and team helper are
     * shared root singletons. A first injection may trigger large parts of the root graph.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
      MainActivity_MembersInjector.injectSchedulers(instance, applicationComponentImpl.provideSchedulerProvider.get());
      MainActivity_MembersInjector.injectStatusHelper(instance, applicationComponentImpl.provideStatusHelperProvider.get());
      MainActivity_MembersInjector.injectUpdateRecruiterUserProperty(instance, applicationComponentImpl.updateRecruiterUserPropertyInteractor());
      MainActivity_MembersInjector.injectContactSyncHelper(instance, applicationComponentImpl.provideContactSyncHelperProvider.get());
      MainActivity_MembersInjector.injectTeamHelper(instance, applicationComponentImpl.provideTeamHelperProvider.get());
      MainActivity_MembersInjector.injectPopupManager(instance, popupManager());
      return instance;
    }

    /**
     * The stack downloader is the shared id 68, while the renewal use case is built anew on each
     * injection.
     */
    private RenewalStackNavigationActivity injectRenewalStackNavigationActivity2(
        RenewalStackNavigationActivity instance) {
      RenewalStackNavigationActivityInjector.injectStackDownloader(instance, applicationComponentImpl.provideStackDownloaderProvider.get());
      RenewalStackNavigationActivityInjector.injectGetRenewalUseCase(instance, applicationComponentImpl.getRenewalUseCase());
      return instance;
    }

    /**
     * This and the following five inject methods have empty bodies, so nothing is set on these
     * activities.
     */
    @Override
    public void injectCreatePollActivity(CreatePollActivity activity) {
    }

    @Override
    public void injectInputUrlWebViewActivity(InputUrlWebViewActivity activity) {
    }

    @Override
    public void injectJobPostingSearchActivity(JobPostingSearchActivity activity) {
    }

    @Override
    public void injectMasterQrCodeActivity(MasterQrCodeActivity activity) {
    }

    @Override
    public void injectNetworkingActivity(NetworkingActivity activity) {
    }

    @Override
    public void injectRenewalListActivity(RenewalListActivity activity) {
    }
  }

  /**
   * Leaf component for a view inside an activity. It keeps links to its ancestors and adds no
   * bindings.
   */
  private static final class ViewCImpl extends BaseHiltClasses.HiltViewBase {
    private final ViewCImpl viewCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * One per fragment, built by FragmentComponentBuilderImpl with a fresh HomeFragmentModule. Only
   * HomeFragment has members set, and the other nine inject methods are empty. View models resolve
   * through the activity's factory.
   */
  private static final class FragmentCImpl extends BaseHiltClasses.HiltActivityBase {
    private final FragmentCImpl fragmentCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * A fresh module per fragment component; used only by homeView().
     */
    private final HomeFragmentModule fragmentModule;

    private final Fragment fragment;

    private FragmentCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        HomeFragmentModule fragmentModuleParam, Fragment fragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentModule = fragmentModuleParam;
      this.fragment = fragmentParam;
    }

    /**
     * The home view is obtained from this component's fragment through fragmentModule.
     */
    private HomePresenter.HomeView homeView() {
      return HomeFragmentFactory.provideHomeFragment(fragmentModule, fragment);
    }

    /**
     * Ten arguments: the view, the scheduler (0), the home item (73) and widget (76) use cases, a
     * new banner source, the device info helper (79), then four new ad banner reporters. Every
     * banner object shares the ad repository (77).
     */
    private HomePresenter homePresenter() {
      return new HomePresenter(homeView(), applicationComponentImpl.provideSchedulerProvider.get(),
          applicationComponentImpl.provideGetHomeItemUseCaseProvider.get(),
          applicationComponentImpl.provideGetHomeWidgetUseCaseProvider.get(), applicationComponentImpl.getBannersUseCase(),
          applicationComponentImpl.provideDeviceInfoHelperProvider.get(), applicationComponentImpl.bannerDisplayInteractor(),
          applicationComponentImpl.bannerCloseInteractor(), applicationComponentImpl.bannerImpressionInteractor(),
          applicationComponentImpl.bannerClickInteractor());
    }

    /**
     * Delegates to the activity component, so fragments see the same eight view model keys and get
     * a new ViewModelCBuilder on the retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The views it builds share this fragment component and all its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
      injectHomeFragment2(fragment);
    }

    /**
     * A new HomePresenter, with its own banner objects, is built on each injection.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectPresenter(instance, homePresenter());
      return instance;
    }

    /**
     * This and the following eight inject methods have empty bodies, so nothing is set on these
     * fragments and sheets.
     */
    @Override
    public void injectJobPostingCareerYearFilterFragment(JobPostingCareerYearFilterFragment fragment) {
    }

    @Override
    public void injectJobPostingCompanySizeFilterFragment(JobPostingCompanySizeFilterFragment fragment) {
    }

    @Override
    public void injectJobPostingFilterBottomSheet(JobPostingFilterBottomSheet sheet) {
    }

    @Override
    public void injectJobPostingJobCategoryFilterFragment(JobPostingJobCategoryFilterFragment fragment) {
    }

    @Override
    public void injectJobPostingSkillFilterFragment(JobPostingSkillFilterFragment fragment) {
    }

    @Override
    public void injectNetworkingCandidateListFragment(NetworkingCandidateListFragment fragment) {
    }

    @Override
    public void injectNetworkingContactMemberListFragment(NetworkingContactMemberListFragment fragment) {
    }

    @Override
    public void injectNetworkingRequestedMemberListFragment(NetworkingRequestedMemberListFragment fragment) {
    }

    @Override
    public void injectSelectPollPeriodBottomSheet(SelectPollPeriodBottomSheet sheet) {
    }
  }

  /**
   * Leaf component for a view inside a fragment. It keeps links to all its ancestors and adds no
   * bindings.
   */
  private static final class ViewWithFragmentCImpl extends BaseHiltClasses.HiltViewWithFragmentBase {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View view) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builds a ServiceCImpl; a service must be set first.
   */
  private static final class ServiceComponentBuilderImpl implements BaseHiltClasses.HiltServiceBase.Builder {
    private Service service;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ServiceComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException at once on a null service.
     */
    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service() was never called.
     */
    @Override
    public BaseHiltClasses.HiltServiceBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(applicationComponentImpl, service);
    }
  }

  /**
   * Created fresh by the activity and fragment components; each build() returns a new
   * ViewModelCImpl tied to the retained component.
   */
  private static final class ViewModelCBuilder implements BaseHiltClasses.HiltViewModelBase.Builder {
    private SavedStateHandle handle;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null handle throws NullPointerException here, not at build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.handle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Throws IllegalStateException if savedStateHandle() was never called; otherwise the handle
     * seeds the new component.
     */
    @Override
    public BaseHiltClasses.HiltViewModelBase build() {
      Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
      return new ViewModelCImpl(applicationComponentImpl, activityRetainedCImpl, handle);
    }
  }

  /**
   * Builds a ViewCImpl under an activity; a view must be set first.
   */
  private static final class ViewComponentBuilderImpl implements BaseHiltClasses.HiltViewBase.Builder {
    private View view;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if view() was never called.
     */
    @Override
    public BaseHiltClasses.HiltViewBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a ViewWithFragmentCImpl under a fragment; a view must be set first.
   */
  private static final class ViewWithFragmentComponentBuilderImpl implements BaseHiltClasses.HiltViewWithFragmentBase.Builder {
    private View view;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if view() was never called.
     */
    @Override
    public BaseHiltClasses.HiltViewWithFragmentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a FragmentCImpl under an activity; a fragment must be set first.
   */
  private static final class FragmentComponentBuilderImpl implements BaseHiltClasses.HiltActivityBase.Builder {
    private Fragment fragment;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException if fragment() was never called.
     */
    @Override
    public BaseHiltClasses.HiltActivityBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new HomeFragmentModule per built fragment component.
      return new FragmentCImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, new HomeFragmentModule(), fragment);
    }
  }

  /**
   * Builds an ActivityCImpl under a retained component; an activity must be set first.
   */
  private static final class ActivityComponentBuilderImpl implements BaseHiltClasses.HiltActivityComponentBase.Builder {
    private Activity activity;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity() was never called.
     */
    @Override
    public BaseHiltClasses.HiltActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new PostCreateModule per built activity component.
      return new ActivityCImpl(applicationComponentImpl, activityRetainedCImpl, new PostCreateModule(), activity);
    }
  }

  /**
   * Needs no seed object, so its build() has no precondition to fail.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements BaseHiltClasses.HiltActivityRetainedBase.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public BaseHiltClasses.HiltActivityRetainedBase build() {
      return new ActivityRetainedCImpl(applicationComponentImpl);
    }
  }

  /**
   * Collects module instances for the root. Only applicationContextModule must be supplied;
   * build() creates any other module left unset, and each setter rejects null at once.
   */
  public static final class Builder {
    private kr.co.lantadex.dagger.repository.RepositoryModule repositoryModule2;

    private UtilityModule resourceModule;

    private StackUseCaseModule stackUseCaseModule;

    private TeamSharebookModule teamApiModule;

    private SharebookTeamHelperModule teamHelperModule;

    private MapperModule teamMapperModule;

    private TeamUserMapperModule teamUserMapperModule;

    private UseCaseModule useCaseModule;

    private AuthApiModule userApiModule;

    private UserModule userHelperModule;

    private BasicApiModule apiModule;

    private ApplicationContextModule applicationContextModule;

    private ServiceApiModule cardApiModule;

    private CardHelperModule cardHelperModule;

    private CardMapperModule cardMapperModule;

    private JobOfferApiModule careerApiModule;

    private CareerModule careerHelperModule;

    private CommunityApiModule communityApiModule;

    private CommunityHelperModule communityHelperModule;

    private DataSourceModule dataSourceModule;

    private DatabaseModule databaseModule;

    private DownloaderModule downloaderModule;

    private EstimatedJobCategoryApiModule estimatedJobCategoryApiModule;

    private EstimatedJobCategoryModule estimatedJobCategoryHelperModule;

    private CareerGuideApiModule expertApiModule;

    private ExpertModule expertHelperModule;

    private GatheringApiModule gatheringApiModule;

    private GatheringModule gatheringHelperModule;

    private ApiModule helperApiModule;

    private HelperModule helperModule;

    private HomeModule homeApiModule;

    private HomeUseCaseModule homeUseCaseModule;

    private LiveUseCaseModule liveUseCaseModule;

    private RenewalResponseMapperModule renewalMapperModule;

    private RenewalUseCaseModule renewalUseCaseModule;

    private kr.co.lantadex.dagger.factory.RepositoryModule repositoryModule;

    /**
     * Private; a builder is obtained through ApplicationComponentImpl.builder().
     */
    private Builder() {
    }

    /**
     * Several setters pair a field name with a module type of another name, for example
     * cardApiModule with ServiceApiModule or resourceModule with UtilityModule, so match them by
     * parameter type.
     */
    public Builder apiModule(BasicApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Deprecated setters like this one check the argument for null and return the builder without
     * storing it, so a null argument still throws NullPointerException.
     */
    @Deprecated
    public Builder appSubModules(BaseModule appSubModules) {
      Preconditions.checkNotNull(appSubModules);
      return this;
    }

    /**
     * The one module build() will not create itself; leaving it unset makes build() throw
     * IllegalStateException.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder cardApiModule(ServiceApiModule cardApiModule) {
      this.cardApiModule = Preconditions.checkNotNull(cardApiModule);
      return this;
    }

    public Builder cardHelperModule(CardHelperModule cardHelperModule) {
      this.cardHelperModule = Preconditions.checkNotNull(cardHelperModule);
      return this;
    }

    public Builder cardMapperModule(CardMapperModule cardMapperModule) {
      this.cardMapperModule = Preconditions.checkNotNull(cardMapperModule);
      return this;
    }

    public Builder careerApiModule(JobOfferApiModule careerApiModule) {
      this.careerApiModule = Preconditions.checkNotNull(careerApiModule);
      return this;
    }

    public Builder careerHelperModule(CareerModule careerHelperModule) {
      this.careerHelperModule = Preconditions.checkNotNull(careerHelperModule);
      return this;
    }

    @Deprecated
    public Builder clientConfigApiModule(ClientConfigApiModule clientConfigApiModule) {
      Preconditions.checkNotNull(clientConfigApiModule);
      return this;
    }

    @Deprecated
    public Builder clientConfigHelperModule(ClientConfigModule clientConfigHelperModule) {
      Preconditions.checkNotNull(clientConfigHelperModule);
      return this;
    }

    public Builder communityApiModule(CommunityApiModule communityApiModule) {
      this.communityApiModule = Preconditions.checkNotNull(communityApiModule);
      return this;
    }

    @Deprecated
    public Builder communityDBModule(CommunityFilterModule communityDBModule) {
      Preconditions.checkNotNull(communityDBModule);
      return this;
    }

    public Builder communityHelperModule(CommunityHelperModule communityHelperModule) {
      this.communityHelperModule = Preconditions.checkNotNull(communityHelperModule);
      return this;
    }

    @Deprecated
    public Builder communityUseCaseModule(CommunityUseCaseModule communityUseCaseModule) {
      Preconditions.checkNotNull(communityUseCaseModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder downloaderModule(DownloaderModule downloaderModule) {
      this.downloaderModule = Preconditions.checkNotNull(downloaderModule);
      return this;
    }

    public Builder estimatedJobCategoryApiModule(
        EstimatedJobCategoryApiModule estimatedJobCategoryApiModule) {
      this.estimatedJobCategoryApiModule = Preconditions.checkNotNull(estimatedJobCategoryApiModule);
      return this;
    }

    public Builder estimatedJobCategoryHelperModule(
        EstimatedJobCategoryModule estimatedJobCategoryHelperModule) {
      this.estimatedJobCategoryHelperModule = Preconditions.checkNotNull(estimatedJobCategoryHelperModule);
      return this;
    }

    public Builder expertApiModule(CareerGuideApiModule expertApiModule) {
      this.expertApiModule = Preconditions.checkNotNull(expertApiModule);
      return this;
    }

    public Builder expertHelperModule(ExpertModule expertHelperModule) {
      this.expertHelperModule = Preconditions.checkNotNull(expertHelperModule);
      return this;
    }

    public Builder gatheringApiModule(GatheringApiModule gatheringApiModule) {
      this.gatheringApiModule = Preconditions.checkNotNull(gatheringApiModule);
      return this;
    }

    public Builder gatheringHelperModule(GatheringModule gatheringHelperModule) {
      this.gatheringHelperModule = Preconditions.checkNotNull(gatheringHelperModule);
      return this;
    }

    @Deprecated
    public Builder gatheringMapperModule(GatheringMemberMapperModule gatheringMapperModule) {
      Preconditions.checkNotNull(gatheringMapperModule);
      return this;
    }

    @Deprecated
    public Builder googleSignInModule(GoogleSignInModule googleSignInModule) {
      Preconditions.checkNotNull(googleSignInModule);
      return this;
    }

    public Builder helperApiModule(ApiModule helperApiModule) {
      this.helperApiModule = Preconditions.checkNotNull(helperApiModule);
      return this;
    }

    @Deprecated
    public Builder helperMapperModule(HelperMapperModule helperMapperModule) {
      Preconditions.checkNotNull(helperMapperModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder homeApiModule(HomeModule homeApiModule) {
      this.homeApiModule = Preconditions.checkNotNull(homeApiModule);
      return this;
    }

    public Builder homeUseCaseModule(HomeUseCaseModule homeUseCaseModule) {
      this.homeUseCaseModule = Preconditions.checkNotNull(homeUseCaseModule);
      return this;
    }

    @Deprecated
    public Builder interactorModule(RecruiterInteractorModule interactorModule) {
      Preconditions.checkNotNull(interactorModule);
      return this;
    }

    @Deprecated
    public Builder jobOfferUseCaseModule(CareerJobOfferReportGuideModule jobOfferUseCaseModule) {
      Preconditions.checkNotNull(jobOfferUseCaseModule);
      return this;
    }

    public Builder liveUseCaseModule(LiveUseCaseModule liveUseCaseModule) {
      this.liveUseCaseModule = Preconditions.checkNotNull(liveUseCaseModule);
      return this;
    }

    @Deprecated
    public Builder notificationLoggerHelperModule(
        NotificationLoggerModule notificationLoggerHelperModule) {
      Preconditions.checkNotNull(notificationLoggerHelperModule);
      return this;
    }

    @Deprecated
    public Builder profileApiModule(ProfileNewsModule profileApiModule) {
      Preconditions.checkNotNull(profileApiModule);
      return this;
    }

    @Deprecated
    public Builder profileHelperModule(ProfileNewsHelperModule profileHelperModule) {
      Preconditions.checkNotNull(profileHelperModule);
      return this;
    }

    @Deprecated
    public Builder profileUseCaseModule(CachedProfileModule profileUseCaseModule) {
      Preconditions.checkNotNull(profileUseCaseModule);
      return this;
    }

    @Deprecated
    public Builder receiverModule(ReceiverModule receiverModule) {
      Preconditions.checkNotNull(receiverModule);
      return this;
    }

    public Builder renewalMapperModule(RenewalResponseMapperModule renewalMapperModule) {
      this.renewalMapperModule = Preconditions.checkNotNull(renewalMapperModule);
      return this;
    }

    public Builder renewalUseCaseModule(RenewalUseCaseModule renewalUseCaseModule) {
      this.renewalUseCaseModule = Preconditions.checkNotNull(renewalUseCaseModule);
      return this;
    }

    /**
     * Two overloads share this name and differ only in which RepositoryModule type they take: this
     * one fills repositoryModule and the next fills repositoryModule2. A bare null literal would
     * not compile, since both overloads would match.
     */
    public Builder repositoryModule(
        kr.co.lantadex.dagger.factory.RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Stores into repositoryModule2, the dagger.repository module used by the renewal, search and
     * keyword repositories.
     */
    public Builder repositoryModule(
        kr.co.lantadex.dagger.repository.RepositoryModule repositoryModule) {
      this.repositoryModule2 = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder resourceModule(UtilityModule resourceModule) {
      this.resourceModule = Preconditions.checkNotNull(resourceModule);
      return this;
    }

    public Builder stackUseCaseModule(StackUseCaseModule stackUseCaseModule) {
      this.stackUseCaseModule = Preconditions.checkNotNull(stackUseCaseModule);
      return this;
    }

    @Deprecated
    public Builder surveyApiModule(SurveyApiModule surveyApiModule) {
      Preconditions.checkNotNull(surveyApiModule);
      return this;
    }

    @Deprecated
    public Builder surveyHelperModule(SurveyModule surveyHelperModule) {
      Preconditions.checkNotNull(surveyHelperModule);
      return this;
    }

    public Builder teamApiModule(TeamSharebookModule teamApiModule) {
      this.teamApiModule = Preconditions.checkNotNull(teamApiModule);
      return this;
    }

    public Builder teamHelperModule(SharebookTeamHelperModule teamHelperModule) {
      this.teamHelperModule = Preconditions.checkNotNull(teamHelperModule);
      return this;
    }

    public Builder teamMapperModule(MapperModule teamMapperModule) {
      this.teamMapperModule = Preconditions.checkNotNull(teamMapperModule);
      return this;
    }

    public Builder teamUserMapperModule(TeamUserMapperModule teamUserMapperModule) {
      this.teamUserMapperModule = Preconditions.checkNotNull(teamUserMapperModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder userApiModule(AuthApiModule userApiModule) {
      this.userApiModule = Preconditions.checkNotNull(userApiModule);
      return this;
    }

    public Builder userHelperModule(UserModule userHelperModule) {
      this.userHelperModule = Preconditions.checkNotNull(userHelperModule);
      return this;
    }

    /**
     * Fills every unset module with a new default instance, stores it back on the builder and
     * passes all of them to the constructor. Because the defaults are stored, calling build()
     * twice on one builder gives two components that share the same module objects.
     */
    public BaseHiltClasses.HiltInjectableBase build() {
      if (apiModule == null) {
        this.apiModule = new BasicApiModule();
      }
      // Sits among the defaults and throws before the constructor runs if no context module was
      // set; the apiModule default filled just above then stays on the builder.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (cardApiModule == null) {
        this.cardApiModule = new ServiceApiModule();
      }
      if (cardHelperModule == null) {
        this.cardHelperModule = new CardHelperModule();
      }
      if (cardMapperModule == null) {
        this.cardMapperModule = new CardMapperModule();
      }
      if (careerApiModule == null) {
        this.careerApiModule = new JobOfferApiModule();
      }
      if (careerHelperModule == null) {
        this.careerHelperModule = new CareerModule();
      }
      if (communityApiModule == null) {
        this.communityApiModule = new CommunityApiModule();
      }
      if (communityHelperModule == null) {
        this.communityHelperModule = new CommunityHelperModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (downloaderModule == null) {
        this.downloaderModule = new DownloaderModule();
      }
      if (estimatedJobCategoryApiModule == null) {
        this.estimatedJobCategoryApiModule = new EstimatedJobCategoryApiModule();
      }
      if (estimatedJobCategoryHelperModule == null) {
        this.estimatedJobCategoryHelperModule = new EstimatedJobCategoryModule();
      }
      if (expertApiModule == null) {
        this.expertApiModule = new CareerGuideApiModule();
      }
      if (expertHelperModule == null) {
        this.expertHelperModule = new ExpertModule();
      }
      if (gatheringApiModule == null) {
        this.gatheringApiModule = new GatheringApiModule();
      }
      if (gatheringHelperModule == null) {
        this.gatheringHelperModule = new GatheringModule();
      }
      if (helperApiModule == null) {
        this.helperApiModule = new ApiModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (homeApiModule == null) {
        this.homeApiModule = new HomeModule();
      }
      if (homeUseCaseModule == null) {
        this.homeUseCaseModule = new HomeUseCaseModule();
      }
      if (liveUseCaseModule == null) {
        this.liveUseCaseModule = new LiveUseCaseModule();
      }
      if (renewalMapperModule == null) {
        this.renewalMapperModule = new RenewalResponseMapperModule();
      }
      if (renewalUseCaseModule == null) {
        this.renewalUseCaseModule = new RenewalUseCaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new kr.co.lantadex.dagger.factory.RepositoryModule();
      }
      if (repositoryModule2 == null) {
        this.repositoryModule2 = new kr.co.lantadex.dagger.repository.RepositoryModule();
      }
      if (resourceModule == null) {
        this.resourceModule = new UtilityModule();
      }
      if (stackUseCaseModule == null) {
        this.stackUseCaseModule = new StackUseCaseModule();
      }
      if (teamApiModule == null) {
        this.teamApiModule = new TeamSharebookModule();
      }
      if (teamHelperModule == null) {
        this.teamHelperModule = new SharebookTeamHelperModule();
      }
      if (teamMapperModule == null) {
        this.teamMapperModule = new MapperModule();
      }
      if (teamUserMapperModule == null) {
        this.teamUserMapperModule = new TeamUserMapperModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (userApiModule == null) {
        this.userApiModule = new AuthApiModule();
      }
      if (userHelperModule == null) {
        this.userHelperModule = new UserModule();
      }
      // Arguments follow the constructor's parameter order, sorted by field name. Every parameter
      // has a distinct module type, so a swapped pair would not compile.
      return new ApplicationComponentImpl(apiModule, applicationContextModule, cardApiModule, cardHelperModule,
          cardMapperModule, careerApiModule, careerHelperModule, communityApiModule, communityHelperModule,
          dataSourceModule, databaseModule, downloaderModule, estimatedJobCategoryApiModule,
          estimatedJobCategoryHelperModule, expertApiModule, expertHelperModule, gatheringApiModule,
          gatheringHelperModule, helperApiModule, helperModule, homeApiModule, homeUseCaseModule,
          liveUseCaseModule, renewalMapperModule, renewalUseCaseModule, repositoryModule, repositoryModule2,
          resourceModule, stackUseCaseModule, teamApiModule, teamHelperModule, teamMapperModule,
          teamUserMapperModule, useCaseModule, userApiModule, userHelperModule);
    }
  }
}
