package kr.co.lantadex.ui.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.lantadex.data.datasource.JobPostingKeywordDataSource;
import com.lantadex.data.datasource.JobPostingSearchDataSource;
import com.lantadex.data.local.dao.JobPostingKeywordDao;
import com.lantadex.data.local.database.JobPostingDatabase;
import com.lantadex.data.remote.api.career.JobPostingApi;
import com.lantadex.domain.repository.jobposting.JobPostingKeywordRepository;
import com.lantadex.domain.repository.jobposting.JobPostingSearchRepository;
import com.lantadex.domain.usecase.jobposting.AddJobPostingKeywordUseCase;
import com.lantadex.domain.usecase.jobposting.GetJobPostingKeywordUseCase;
import com.lantadex.domain.usecase.jobposting.RemoveJobPostingKeywordUseCase;
import com.lantadex.domain.usecase.jobposting.SearchJobPostingUseCase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import kr.co.lantadex.ui.base.ActivityComponentBuilder;
import kr.co.lantadex.ui.base.ActivityRetainedComponentBuilder;
import kr.co.lantadex.ui.base.FragmentComponentBuilder;
import kr.co.lantadex.ui.base.ServiceComponentBuilder;
import kr.co.lantadex.ui.base.ViewComponentBuilder;
import kr.co.lantadex.ui.base.ViewModelComponentBuilder;
import kr.co.lantadex.ui.base.ViewWithFragmentComponentBuilder;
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

import kr.co.lantadex.dagger.module.app.AppSubModules;
import kr.co.lantadex.dagger.factory.ApplicationModule;
import kr.co.lantadex.dagger.factory.ReceiverModule;
import kr.co.lantadex.dagger.module.app.RepositoryModule_ProvideBannerRepositoryFactory;
import kr.co.lantadex.dagger.module.app.RepositoryModule_ProvideRecruiterRepositoryFactory;
import kr.co.lantadex.dagger.module.app.RepositoryModule_ProvideUserPropertyRepositoryFactory;
import kr.co.lantadex.dagger.module.data.ResourceModule;
import kr.co.lantadex.dagger.module.data.ResourceModule_ProvideResourceManagerFactory;
import kr.co.lantadex.dagger.module.data.ResourceModule_ProvideSchedulerFactory;
import kr.co.lantadex.dagger.api.provider.ApiModule;
import kr.co.lantadex.dagger.module.data.api.ApiModule_ProvideBannerApiFactory;
import kr.co.lantadex.dagger.module.data.api.ApiModule_ProvideJobPostingApiFactory;
import kr.co.lantadex.dagger.module.data.api.ApiModule_ProvideRenewalApiFactory;
import kr.co.lantadex.dagger.module.data.api.CardApiModule;
import kr.co.lantadex.dagger.module.data.api.CardApiModule_ProvideForwardCardApiFactory;
import kr.co.lantadex.dagger.module.data.api.CardApiModule_ProvideLiveHelperFactory;
import kr.co.lantadex.dagger.module.data.api.CardApiModule_ProvideRequestCardApiFactory;
import kr.co.lantadex.dagger.module.data.api.CardApiModule_ProvideStackApiFactory;
import kr.co.lantadex.dagger.module.data.api.CareerApiModule;
import kr.co.lantadex.dagger.module.data.api.CareerApiModule_ProvideBookmarkApiFactory;
import kr.co.lantadex.dagger.module.data.api.CareerApiModule_ProvideDashboardApiFactory;
import kr.co.lantadex.dagger.module.data.api.CareerApiModule_ProvideJobOfferApiFactory;
import kr.co.lantadex.dagger.api.provider.ClientConfigApiModule;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule;
import kr.co.lantadex.dagger.module.data.api.CommunityApiModule_ProvideCommunityApiFactory;
import kr.co.lantadex.dagger.module.data.api.CommunityApiModule_ProvideInsightCommunityApiFactory;
import kr.co.lantadex.dagger.module.data.api.CommunityApiModule_ProvideMemberApiFactory;
import kr.co.lantadex.dagger.module.data.api.CommunityApiModule_ProvideNicknameApiFactory;
import kr.co.lantadex.dagger.module.data.api.CommunityApiModule_ProvidePostApiFactory;
import kr.co.lantadex.dagger.api.provider.EstimatedJobCategoryApiModule;
import kr.co.lantadex.dagger.module.data.api.EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory;
import kr.co.lantadex.dagger.module.data.api.ExpertApiModule;
import kr.co.lantadex.dagger.module.data.api.ExpertApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory;
import kr.co.lantadex.dagger.api.provider.GatheringApiModule;
import kr.co.lantadex.dagger.module.data.api.GatheringApiModule_ProvideGatheringApiFactory;
import kr.co.lantadex.dagger.module.data.api.GatheringApiModule_ProvideGatheringInvitationApiFactory;
import kr.co.lantadex.dagger.module.data.api.HelperApiModule;
import kr.co.lantadex.dagger.module.data.api.HelperApiModule_ProvideStatusApiFactory;
import kr.co.lantadex.dagger.module.data.api.HelperApiModule_ProvideSyncAPIFactory;
import kr.co.lantadex.dagger.module.data.api.HomeApiModule;
import kr.co.lantadex.dagger.module.data.api.HomeApiModule_ProvideHomeApiFactory;
import kr.co.lantadex.dagger.module.data.api.HomeApiModule_ProvideHomeRepositoryFactory;
import kr.co.lantadex.dagger.module.data.api.ProfileApiModule;
import kr.co.lantadex.dagger.api.provider.SurveyApiModule;
import kr.co.lantadex.dagger.module.data.api.TeamApiModule;
import kr.co.lantadex.dagger.module.data.api.TeamApiModule_ProvidTeamLinkApiFactory;
import kr.co.lantadex.dagger.module.data.api.TeamApiModule_ProvideSharebookApiFactory;
import kr.co.lantadex.dagger.module.data.api.TeamApiModule_ProvideSharebookGroupApiFactory;
import kr.co.lantadex.dagger.module.data.api.TeamApiModule_ProvideSharebookMemberApiFactory;
import kr.co.lantadex.dagger.module.data.api.TeamApiModule_ProvideTeamApiFactory;
import kr.co.lantadex.dagger.module.data.api.UserApiModule;
import kr.co.lantadex.dagger.module.data.api.UserApiModule_ProvideUserApiFactory;
import kr.co.lantadex.dagger.downloader.DownloaderModule;
import kr.co.lantadex.dagger.module.data.downloader.DownloaderModule_ProvideExpertDownloaderFactory;
import kr.co.lantadex.dagger.module.data.downloader.DownloaderModule_ProvideGatheringDownloaderFactory;
import kr.co.lantadex.dagger.module.data.downloader.DownloaderModule_ProvideStackDownloaderFactory;
import kr.co.lantadex.dagger.module.data.downloader.DownloaderModule_ProvideTeamDownloaderFactory;
import kr.co.lantadex.dagger.module.data.helper.CardHelperModule;
import kr.co.lantadex.dagger.module.data.helper.CardHelperModule_ProvideForwardCardHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CardHelperModule_ProvideLiveHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CardHelperModule_ProvideMasterCardHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CardHelperModule_ProvideRequestCardHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CardHelperModule_ProvideStackHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CareerHelperModule;
import kr.co.lantadex.dagger.module.data.helper.CareerHelperModule_ProvideBookmarkHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CareerHelperModule_ProvideDashboardHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CareerHelperModule_ProvideJobOfferHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.ClientConfigHelperModule;
import kr.co.lantadex.dagger.module.data.helper.CommunityDBModule;
import kr.co.lantadex.dagger.provider.CommunityHelperModule;
import kr.co.lantadex.dagger.module.data.helper.CommunityHelperModule_ProvideCommunityHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CommunityHelperModule_ProvideCommunityPostsUnreadHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CommunityHelperModule_ProvideInsightCommunityHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CommunityHelperModule_ProvideLatestPostHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CommunityHelperModule_ProvideMemberHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CommunityHelperModule_ProvideNicknameHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.CommunityHelperModule_ProvidePostHelperFactory;
import kr.co.lantadex.dagger.provider.CommunityUseCaseModule;
import kr.co.lantadex.dagger.module.data.helper.EstimatedJobCategoryHelperModule;
import kr.co.lantadex.dagger.module.data.helper.EstimatedJobCategoryHelperModule_ProvideEstimatedJobCategoryHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.ExpertHelperModule;
import kr.co.lantadex.dagger.module.data.helper.ExpertHelperModule_ProvideCareerJobOfferReportGuideFactory;
import kr.co.lantadex.dagger.module.data.helper.ExpertHelperModule_ProvideExpertHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.GatheringHelperModule;
import kr.co.lantadex.dagger.module.data.helper.GatheringHelperModule_ProvideGatheringHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.GatheringHelperModule_ProvideGatheringInvitationHelperFactory;
import kr.co.lantadex.dagger.provider.HelperModule;
import kr.co.lantadex.dagger.module.data.helper.HelperModule_ProvideContactSyncHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.HelperModule_ProvideDeviceInfoHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.HelperModule_ProvidePromotionEventHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.HelperModule_ProvideStatusHelperFactory;
import kr.co.lantadex.dagger.provider.HomeUseCaseModule;
import kr.co.lantadex.dagger.module.data.helper.HomeUseCaseModule_ProvideGetHomeItemUseCaseFactory;
import kr.co.lantadex.dagger.module.data.helper.HomeUseCaseModule_ProvideGetHomeWidgetUseCaseFactory;
import kr.co.lantadex.dagger.module.data.helper.NotificationLoggerHelperModule;
import kr.co.lantadex.dagger.module.data.helper.ProfileHelperModule;
import kr.co.lantadex.dagger.module.data.helper.SurveyHelperModule;
import kr.co.lantadex.dagger.module.data.helper.TeamHelperModule;
import kr.co.lantadex.dagger.module.data.helper.TeamHelperModule_ProvideSharebookGroupHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.TeamHelperModule_ProvideSharebookHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.TeamHelperModule_ProvideSharebookMemberHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.TeamHelperModule_ProvideTeamHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.TeamHelperModule_ProvideTeamLinkHelperFactory;
import kr.co.lantadex.dagger.module.data.helper.UserHelperModule;
import kr.co.lantadex.dagger.module.data.helper.UserHelperModule_ProvideUserHelperFactory;
import kr.co.lantadex.dagger.mapper.CardMapperModule;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideAddressMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideCandidateMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideCardDataMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideCardImageMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideCardMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideForwardCardMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideImageMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideInvitationMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideMemoMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideNameMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideRequestCardBookMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideRequestCardMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideStackMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.CardMapperModule_ProvideTelephoneMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.GatheringMapperModule;
import kr.co.lantadex.dagger.mapper.HelperMapperModule;
import kr.co.lantadex.dagger.module.data.mapper.RenewalMapperModule;
import kr.co.lantadex.dagger.module.data.mapper.RenewalMapperModule_ProvideRenewalResponseMapperFactory;
import kr.co.lantadex.dagger.module.data.mapper.TeamMapperModule;
import kr.co.lantadex.dagger.module.data.mapper.TeamMapperModule_ProvideSharebookMemberMapperFactory;
import kr.co.lantadex.dagger.mapper.TeamUserMapperModule;
import kr.co.lantadex.dagger.module.data.mapper.TeamUserMapperModule_ProvideTeamUserMapperFactory;
import kr.co.lantadex.dagger.database.DatabaseModule;
import kr.co.lantadex.dagger.module.database.DatabaseModule_ProvideJobPostingDatabaseFactory;
import kr.co.lantadex.dagger.module.database.DatabaseModule_ProvideJobPostingKeywordDaoFactory;
import kr.co.lantadex.dagger.datasource.DataSourceModule;
import kr.co.lantadex.dagger.module.datasource.DataSourceModule_ProvideJobPostingKeywordDataSourceFactory;
import kr.co.lantadex.dagger.module.datasource.DataSourceModule_ProvideJobPostingSearchDataSourceFactory;
import kr.co.lantadex.dagger.module.datasource.DataSourceModule_ProvidesRenewalDataSourceFactory;
import kr.co.lantadex.dagger.module.repository.RepositoryModule_ProvideJobPostingKeywordRepositoryFactory;
import kr.co.lantadex.dagger.module.repository.RepositoryModule_ProvideJobPostingSearchRepositoryFactory;
import kr.co.lantadex.dagger.module.repository.RepositoryModule_ProvideRenewalRepositoryFactory;
import kr.co.lantadex.dagger.usecase.UseCaseModule;
import kr.co.lantadex.dagger.module.usecase.UseCaseModule_ProvideAddJobPostingKeywordUseCaseFactory;
import kr.co.lantadex.dagger.module.usecase.UseCaseModule_ProvideGetJobPostingKeywordUseCaseFactory;
import kr.co.lantadex.dagger.module.usecase.UseCaseModule_ProvideRemoveJobPostingKeywordUseCaseFactory;
import kr.co.lantadex.dagger.module.usecase.UseCaseModule_ProvideSearchJobPostingUseCaseFactory;
import kr.co.lantadex.data.downloader.ExpertDownloader;
import kr.co.lantadex.data.downloader.GatheringDownloader;
import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.data.downloader.TeamDownloader;
import kr.co.lantadex.data.helper.ContactSyncHelper;
import kr.co.lantadex.data.helper.EstimatedJobCategoryHelper;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.PromotionEventHelper;
import kr.co.lantadex.data.helper.StatusHelper;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.helper.card.LiveHelper;
import kr.co.lantadex.data.helper.card.RequestCardHelper;
import kr.co.lantadex.data.helper.card.StackHelper;
import kr.co.lantadex.data.helper.career.BookmarkHelper;
import kr.co.lantadex.data.helper.career.DashboardHelper;
import kr.co.lantadex.data.helper.career.JobOfferHelper;
import kr.co.lantadex.data.helper.community.CommunityHelper;
import kr.co.lantadex.data.helper.community.CommunityPostsUnreadHelper;
import kr.co.lantadex.data.helper.community.InsightCommunityHelper;
import kr.co.lantadex.data.helper.community.LatestPostHelper;
import kr.co.lantadex.data.helper.community.MemberHelper;
import kr.co.lantadex.data.helper.community.NicknameHelper;
import kr.co.lantadex.data.helper.community.PostHelper;
import kr.co.lantadex.data.helper.device.DeviceInfoHelper;
import kr.co.lantadex.data.helper.expert.CareerJobOfferReportGuideHelper;
import kr.co.lantadex.data.helper.expert.ExpertHelper;
import kr.co.lantadex.data.helper.gathering.GatheringHelper;
import kr.co.lantadex.data.helper.gathering.GatheringInvitationHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.team.TeamLinkHelper;
import kr.co.lantadex.data.helper.user.UserHelper;
import kr.co.lantadex.data.logging.ClientLogger;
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
import kr.co.lantadex.data.repository.mapper.stack.MemoMapper;
import kr.co.lantadex.data.mapper.stack.RenewalResponseMapper;
import kr.co.lantadex.data.repository.mapper.stack.StackMapper;
import kr.co.lantadex.data.repository.home.HomeRepository;
import kr.co.lantadex.data.retrofit.api.BannerApi;
import kr.co.lantadex.data.retrofit.service.EstimatedJobCategoryApi;
import kr.co.lantadex.data.retrofit.api.ForwardCardApi;
import kr.co.lantadex.data.retrofit.service.LiveApi;
import kr.co.lantadex.data.retrofit.api.RequestCardApi;
import kr.co.lantadex.data.retrofit.service.StackApi;
import kr.co.lantadex.data.retrofit.service.StatusApi;
import kr.co.lantadex.data.retrofit.service.SyncApi;
import kr.co.lantadex.data.retrofit.service.UserApi;
import kr.co.lantadex.data.retrofit.api.career.BookmarkApi;
import kr.co.lantadex.data.retrofit.service.career.DashboardApi;
import kr.co.lantadex.data.retrofit.service.career.JobOfferApi;
import kr.co.lantadex.data.retrofit.api.community.CommunityApi;
import kr.co.lantadex.data.retrofit.api.community.InsightCommunityApi;
import kr.co.lantadex.data.retrofit.api.community.MemberApi;
import kr.co.lantadex.data.retrofit.api.community.NicknameApi;
import kr.co.lantadex.data.retrofit.api.community.PostApi;
import kr.co.lantadex.data.retrofit.api.expert.ExpertCareerJobOfferReportGuideApi;
import kr.co.lantadex.data.retrofit.api.gathering.GatheringApi;
import kr.co.lantadex.data.retrofit.api.gathering.GatheringInvitationApi;
import kr.co.lantadex.data.retrofit.api.home.HomeApi;
import kr.co.lantadex.data.retrofit.api.renewal.RenewalApi;
import kr.co.lantadex.data.retrofit.api.sharebook.SharebookApi;
import kr.co.lantadex.data.retrofit.api.sharebook.SharebookGroupApi;
import kr.co.lantadex.data.retrofit.api.sharebook.SharebookMemberApi;
import kr.co.lantadex.data.retrofit.api.team.TeamApi;
import kr.co.lantadex.data.retrofit.api.team.TeamLinkApi;
import kr.co.lantadex.data.source.renewal.RenewalDataSource;
import kr.co.lantadex.di.interactor.InteractorModule;
import kr.co.lantadex.di.interactor.InteractorModule_ProvideUpdateRecruiterUserPropertyInteractorFactory;
import kr.co.lantadex.di.screen.ActivityModule_ProvideMainActivityFactory;
import kr.co.lantadex.di.screen.FragmentModule;
import kr.co.lantadex.di.screen.FragmentModule_ProvideHomeFragmentFactory;
import kr.co.lantadex.di.usecase.JobOfferUseCaseModule;
import kr.co.lantadex.di.usecase.JobOfferUseCaseModule_ProvideGetCareerJobOfferReportGuideUseCaseFactory;
import kr.co.lantadex.di.usecase.LiveUseCaseModule;
import kr.co.lantadex.di.usecase.LiveUseCaseModule_ProvideBlockLiveRequestUseCaseFactory;
import kr.co.lantadex.di.usecase.LiveUseCaseModule_ProvideConnectAllRequestsUseCaseFactory;
import kr.co.lantadex.di.usecase.LiveUseCaseModule_ProvideConnectLiveRequestUseCaseFactory;
import kr.co.lantadex.di.usecase.LiveUseCaseModule_ProvideGetLiveContactCandidatesUseCaseFactory;
import kr.co.lantadex.di.usecase.LiveUseCaseModule_ProvideGetLiveRequestCountUseCaseFactory;
import kr.co.lantadex.di.usecase.LiveUseCaseModule_ProvideGetLiveRequestsUseCaseFactory;
import kr.co.lantadex.di.usecase.ProfileUseCaseModule;
import kr.co.lantadex.di.usecase.ProfileUseCaseModule_ProvideGetCachedProfileUseCaseFactory;
import kr.co.lantadex.di.usecase.RenewalUseCaseModule;
import kr.co.lantadex.di.usecase.RenewalUseCaseModule_ProvideGetRenewalUseCaseFactory;
import kr.co.lantadex.di.usecase.RenewalUseCaseModule_ProvideGetRenewalsUseCaseFactory;
import kr.co.lantadex.di.usecase.RenewalUseCaseModule_ProvideViewLogsRenewalUseCaseFactory;
import kr.co.lantadex.di.usecase.StackUseCaseModule;
import kr.co.lantadex.di.usecase.StackUseCaseModule_ProvideGetLiveCandidateStacksUseCaseFactory;
import kr.co.lantadex.di.usecase.StackUseCaseModule_ProvideInviteStacksUseCaseFactory;
import kr.co.lantadex.domain.interactor.banner.BannerClickInteractor;
import kr.co.lantadex.domain.interactor.banner.BannerCloseInteractor;
import kr.co.lantadex.domain.interactor.banner.BannerDisplayInteractor;
import kr.co.lantadex.domain.interactor.banner.BannerImpressionInteractor;
import kr.co.lantadex.domain.interactor.recruiter.UpdateRecruiterUserPropertyInteractor;
import kr.co.lantadex.domain.repository.BannerRepository;
import kr.co.lantadex.domain.ad.recruiter.RecruiterRepository;
import kr.co.lantadex.domain.repository.renewal.RenewalRepository;
import kr.co.lantadex.domain.repository.user.property.UserPropertyRepository;
import kr.co.lantadex.domain.usecase.banner.GetBannersUseCase;
import kr.co.lantadex.domain.usecase.bookmark.BookmarkJobPostingUseCase;
import kr.co.lantadex.domain.usecase.bookmark.BookmarkJobPostingUseCaseImpl;
import kr.co.lantadex.domain.usecase.community.GetInsightCommunitiesUseCase;
import kr.co.lantadex.domain.usecase.community.GetInsightCommunitiesUseCaseImpl;
import kr.co.lantadex.domain.usecase.home.GetHomeItemUseCase;
import kr.co.lantadex.domain.usecase.home.GetHomeWidgetUseCase;
import kr.co.lantadex.domain.usecase.live.BlockLiveRequestUseCase;
import kr.co.lantadex.domain.usecase.live.ConnectAllRequestsUseCase;
import kr.co.lantadex.domain.usecase.live.ConnectLiveRequestUseCase;
import kr.co.lantadex.domain.usecase.live.GetLiveContactCandidatesUseCase;
import kr.co.lantadex.domain.usecase.live.GetLiveRequestCountUseCase;
import kr.co.lantadex.domain.usecase.live.GetLiveRequestsUseCase;
import kr.co.lantadex.domain.usecase.profile.GetCachedProfileUseCase;
import kr.co.lantadex.domain.usecase.profile.GetCareerJobOfferReportGuideUseCase;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalUseCase;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalsUseCase;
import kr.co.lantadex.domain.usecase.renewal.ViewLogsRenewalUseCase;
import kr.co.lantadex.domain.usecase.stack.InviteStacksUseCase;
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
import kr.co.lantadex.ui.community.poll.CreatePollViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.lantadex.ui.community.poll.bottomsheet.SelectPollPeriodBottomSheet;
import kr.co.lantadex.ui.community.post.PostCreateModule;
import kr.co.lantadex.ui.community.post.PostCreateModule_ProvideGetInsightCommunitiesUseCaseFactory;
import kr.co.lantadex.ui.community.post.PostCreateModule_ProvidePostCreatePresenterFactory;
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity;
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity_MembersInjector;
import kr.co.lantadex.ui.community.post.create.presenter.PostCreatePresenter;
import kr.co.lantadex.ui.home.HomeFragment;
import kr.co.lantadex.ui.home.HomeFragment_MembersInjector;
import kr.co.lantadex.ui.home.HomePresenter;
import kr.co.lantadex.ui.main.MainActivity;
import kr.co.lantadex.ui.main.MainActivity_MembersInjector;
import kr.co.lantadex.ui.main.MainPresenter;
import kr.co.lantadex.ui.main.popup.PopupManager;
import kr.co.lantadex.ui.master.MasterQrCodeActivity;
import kr.co.lantadex.ui.master.MasterQrCodeViewModel;
import kr.co.lantadex.ui.master.MasterQrCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.lantadex.ui.mybook.renewal.RenewalListActivity;
import kr.co.lantadex.ui.mybook.renewal.RenewalListViewModel;
import kr.co.lantadex.ui.mybook.renewal.RenewalListViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.lantadex.ui.mybook.renewal.RenewalStackNavigationActivity;
import kr.co.lantadex.ui.mybook.renewal.RenewalStackNavigationActivity_MembersInjector;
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
import kr.co.lantadex.util.resource.ResourceManager;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

/**
 * App-wide dependency graph. It holds one lazily created, cached instance per scoped binding, plus
 * factory methods for unscoped ones. The nested classes build the narrower service,
 * retained-activity, ViewModel, activity, fragment and view components on top of it.
 */
public final class ApplicationComponentImpl extends BaseHiltClasses.HiltInjectableBase {
  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<NicknameApi> provideNicknameApiProvider;

  private Provider<NicknameHelper> provideNicknameHelperProvider;

  private Provider<CommunityApi> provideCommunityApiProvider;

  private Provider<CommunityHelper> provideCommunityHelperProvider;

  private Provider<MemberApi> provideMemberApiProvider;

  private Provider<MemberHelper> provideMemberHelperProvider;

  private Provider<ResourceManager> provideResourceManagerProvider;

  private Provider<InsightCommunityApi> provideInsightCommunityApiProvider;

  private Provider<InsightCommunityHelper> provideInsightCommunityHelperProvider;

  private Provider<ExpertHelper> provideExpertHelperProvider;

  private Provider<ExpertDownloader> provideExpertDownloaderProvider;

  private Provider<TeamLinkApi> providTeamLinkApiProvider;

  private Provider<TeamLinkHelper> provideTeamLinkHelperProvider;

  private Provider<PromotionEventHelper> providePromotionEventHelperProvider;

  private Provider<RequestCardBookMapper> provideRequestCardBookMapperProvider;

  private Provider<RequestCardMapper> provideRequestCardMapperProvider;

  private Provider<RequestCardHelper> provideRequestCardHelperProvider;

  private Provider<MasterCardHelper> provideMasterCardHelperProvider;

  private Provider<StatusHelper> provideStatusHelperProvider;

  private Provider<RecruiterRepository> provideRecruiterRepositoryProvider;

  private Provider<UserPropertyRepository> provideUserPropertyRepositoryProvider;

  private Provider<SyncApi> provideSyncAPIProvider;

  private Provider<ContactSyncHelper> provideContactSyncHelperProvider;

  private Provider<TeamApi> provideTeamApiProvider;

  private Provider<TeamHelper> provideTeamHelperProvider;

  private Provider<SharebookApi> provideSharebookApiProvider;

  private Provider<SharebookHelper> provideSharebookHelperProvider;

  private Provider<SharebookGroupApi> provideSharebookGroupApiProvider;

  private Provider<SharebookGroupHelper> provideSharebookGroupHelperProvider;

  private Provider<SharebookMemberApi> provideSharebookMemberApiProvider;

  private Provider<TeamUserMapper> provideTeamUserMapperProvider;

  private Provider<SharebookMemberMapper> provideSharebookMemberMapperProvider;

  private Provider<SharebookMemberHelper> provideSharebookMemberHelperProvider;

  private Provider<TeamDownloader> provideTeamDownloaderProvider;

  private Provider<PostHelper> providePostHelperProvider;

  private Provider<JobOfferApi> provideJobOfferApiProvider;

  private Provider<JobOfferHelper> provideJobOfferHelperProvider;

  private Provider<EstimatedJobCategoryApi> provideEstimatedJobCategoryApiProvider;

  private Provider<EstimatedJobCategoryHelper> provideEstimatedJobCategoryHelperProvider;

  private Provider<ExpertCareerJobOfferReportGuideApi> provideExpertCareerJobOfferReportGuideAPIProvider;

  private Provider<GatheringApi> provideGatheringApiProvider;

  private Provider<GatheringHelper> provideGatheringHelperProvider;

  private Provider<GatheringDownloader> provideGatheringDownloaderProvider;

  private Provider<GatheringInvitationApi> provideGatheringInvitationApiProvider;

  private Provider<GatheringInvitationHelper> provideGatheringInvitationHelperProvider;

  private Provider<DashboardApi> provideDashboardApiProvider;

  private Provider<DashboardHelper> provideDashboardHelperProvider;

  private Provider<PostApi> providePostApiProvider;

  private Provider<LatestPostHelper> provideLatestPostHelperProvider;

  private Provider<UserApi> provideUserApiProvider;

  private Provider<StackApi> provideStackApiProvider;

  private Provider<ImageMapper> provideImageMapperProvider;

  private Provider<CardImageMapper> provideCardImageMapperProvider;

  private Provider<NameMapper> provideNameMapperProvider;

  private Provider<AddressMapper> provideAddressMapperProvider;

  private Provider<TelephoneMapper> provideTelephoneMapperProvider;

  private Provider<CardDataMapper> provideCardDataMapperProvider;

  private Provider<CardMapper> provideCardMapperProvider;

  private Provider<MemoMapper> provideMemoMapperProvider;

  private Provider<StackMapper> provideStackMapperProvider;

  private Provider<InvitationMapper> provideInvitationMapperProvider;

  private Provider<StackHelper> provideStackHelperProvider;

  private Provider<UserHelper> provideUserHelperProvider;

  private Provider<CommunityPostsUnreadHelper> provideCommunityPostsUnreadHelperProvider;

  private Provider<StatusApi> provideStatusApiProvider;

  private Provider<RequestCardApi> provideRequestCardApiProvider;

  private Provider<ForwardCardApi> provideForwardCardApiProvider;

  private Provider<ForwardCardMapper> provideForwardCardMapperProvider;

  private Provider<ForwardCardHelper> provideForwardCardHelperProvider;

  /**
   * Despite its name, this field holds the LiveApi, matching the
   * CardApiModule_ProvideLiveHelperFactory it is built from (case 97). The LiveHelper lives in
   * provideLiveHelperProvider2. Swapping the two would compile only where the types happen to line
   * up, so check the type parameter, not the name.
   */
  private Provider<LiveApi> provideLiveHelperProvider;

  private Provider<CandidateMapper> provideCandidateMapperProvider;

  /**
   * LiveHelper, built by liveHelper() from the LiveApi in provideLiveHelperProvider, the candidate
   * mapper and the shared StackHelper. All six live use cases read this one cached instance.
   */
  private Provider<LiveHelper> provideLiveHelperProvider2;

  private Provider<CareerJobOfferReportGuideHelper> provideCareerJobOfferReportGuideProvider;

  private Provider<StackDownloader> provideStackDownloaderProvider;

  private Provider<RenewalApi> provideRenewalApiProvider;

  private Provider<RenewalResponseMapper> provideRenewalResponseMapperProvider;

  private Provider<RenewalDataSource> providesRenewalDataSourceProvider;

  private Provider<RenewalRepository> provideRenewalRepositoryProvider;

  private Provider<HomeApi> provideHomeApiProvider;

  private Provider<HomeRepository> provideHomeRepositoryProvider;

  private Provider<GetHomeItemUseCase> provideGetHomeItemUseCaseProvider;

  private Provider<GetHomeWidgetUseCase> provideGetHomeWidgetUseCaseProvider;

  private Provider<BannerApi> provideBannerApiProvider;

  private Provider<BannerRepository> provideBannerRepositoryProvider;

  private Provider<DeviceInfoHelper> provideDeviceInfoHelperProvider;

  private Provider<JobPostingApi> provideJobPostingApiProvider;

  private Provider<JobPostingSearchDataSource> provideJobPostingSearchDataSourceProvider;

  private Provider<JobPostingSearchRepository> provideJobPostingSearchRepositoryProvider;

  private Provider<SearchJobPostingUseCase> provideSearchJobPostingUseCaseProvider;

  private Provider<JobPostingDatabase> provideJobPostingDatabaseProvider;

  private Provider<JobPostingKeywordDao> provideJobPostingKeywordDaoProvider;

  private Provider<JobPostingKeywordDataSource> provideJobPostingKeywordDataSourceProvider;

  private Provider<JobPostingKeywordRepository> provideJobPostingKeywordRepositoryProvider;

  private Provider<GetJobPostingKeywordUseCase> provideGetJobPostingKeywordUseCaseProvider;

  private Provider<AddJobPostingKeywordUseCase> provideAddJobPostingKeywordUseCaseProvider;

  private Provider<RemoveJobPostingKeywordUseCase> provideRemoveJobPostingKeywordUseCaseProvider;

  private Provider<BookmarkApi> provideBookmarkApiProvider;

  private Provider<BookmarkHelper> provideBookmarkHelperProvider;

  /**
   * Self-reference handed to every nested static class and SwitchingProvider. Because the nested
   * classes are static, this is their only path back to the app-level providers and modules.
   */
  private final ApplicationComponentImpl applicationComponentImpl = this;

  private final ApplicationContextModule applicationContextModule;

  private final ResourceModule resourceModule;

  private final CommunityHelperModule communityHelperModule;

  private final CommunityApiModule communityApiModule;

  private final ExpertHelperModule expertHelperModule;

  private final DownloaderModule downloaderModule;

  private final TeamHelperModule teamHelperModule;

  private final TeamApiModule teamApiModule;

  private final HelperModule helperModule;

  private final GatheringHelperModule gatheringHelperModule;

  private final GatheringApiModule gatheringApiModule;

  private final CareerHelperModule careerHelperModule;

  private final CareerApiModule careerApiModule;

  private final UserHelperModule userHelperModule;

  private final UserApiModule userApiModule;

  private final CardHelperModule cardHelperModule;

  private final CardApiModule cardApiModule;

  private final CardMapperModule cardMapperModule;

  private final HelperApiModule helperApiModule;

  /**
   * The app-package RepositoryModule, used for the banner, recruiter and user-property
   * repositories (cases 46, 47 and bannerRepository()).
   */
  private final kr.co.lantadex.dagger.module.app.RepositoryModule repositoryModule;

  private final TeamMapperModule teamMapperModule;

  private final TeamUserMapperModule teamUserMapperModule;

  private final EstimatedJobCategoryHelperModule estimatedJobCategoryHelperModule;

  private final EstimatedJobCategoryApiModule estimatedJobCategoryApiModule;

  private final ExpertApiModule expertApiModule;

  private final RenewalUseCaseModule renewalUseCaseModule;

  /**
   * A second RepositoryModule from the repository package, kept under a suffixed name because the
   * simple names collide. It backs renewalRepository(), jobPostingSearchRepository() and
   * jobPostingKeywordRepository().
   */
  private final kr.co.lantadex.dagger.module.repository.RepositoryModule repositoryModule2;

  private final DataSourceModule dataSourceModule;

  private final ApiModule apiModule;

  private final RenewalMapperModule renewalMapperModule;

  private final HomeUseCaseModule homeUseCaseModule;

  private final HomeApiModule homeApiModule;

  private final UseCaseModule useCaseModule;

  private final DatabaseModule databaseModule;

  private final StackUseCaseModule stackUseCaseModule;

  private final LiveUseCaseModule liveUseCaseModule;

  private ApplicationComponentImpl(ApiModule apiModuleParam,
      ApplicationContextModule applicationContextModuleParam, CardApiModule cardApiModuleParam,
      CardHelperModule cardHelperModuleParam, CardMapperModule cardMapperModuleParam,
      CareerApiModule careerApiModuleParam, CareerHelperModule careerHelperModuleParam,
      CommunityApiModule communityApiModuleParam, CommunityHelperModule communityHelperModuleParam,
      DataSourceModule dataSourceModuleParam, DatabaseModule databaseModuleParam,
      DownloaderModule downloaderModuleParam,
      EstimatedJobCategoryApiModule estimatedJobCategoryApiModuleParam,
      EstimatedJobCategoryHelperModule estimatedJobCategoryHelperModuleParam,
      ExpertApiModule expertApiModuleParam, ExpertHelperModule expertHelperModuleParam,
      GatheringApiModule gatheringApiModuleParam, GatheringHelperModule gatheringHelperModuleParam,
      HelperApiModule helperApiModuleParam, HelperModule helperModuleParam,
      HomeApiModule homeApiModuleParam, HomeUseCaseModule homeUseCaseModuleParam,
      LiveUseCaseModule liveUseCaseModuleParam, RenewalMapperModule renewalMapperModuleParam,
      RenewalUseCaseModule renewalUseCaseModuleParam,
      kr.co.lantadex.dagger.module.app.RepositoryModule repositoryModuleParam,
      kr.co.lantadex.dagger.module.repository.RepositoryModule repositoryModule2Param,
      ResourceModule resourceModuleParam, StackUseCaseModule stackUseCaseModuleParam,
      TeamApiModule teamApiModuleParam, TeamHelperModule teamHelperModuleParam,
      TeamMapperModule teamMapperModuleParam, TeamUserMapperModule teamUserMapperModuleParam,
      UseCaseModule useCaseModuleParam, UserApiModule userApiModuleParam,
      UserHelperModule userHelperModuleParam) {
    // All module fields are assigned before initialize() runs. SwitchingProvider cases read them,
    // for example applicationComponentImpl.resourceModule in case 0, when get() is first called.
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
    // Must stay last in the constructor. The provider fields it sets read the module fields
    // assigned above, and nothing may call get() before it returns.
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
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private factory methods like this one build a fresh object on each call. Sharing comes only
   * from calling them through a DoubleCheck-wrapped provider (case 1 here). Calling
   * nicknameHelper() directly elsewhere would create a second, uncached helper.
   */
  private NicknameHelper nicknameHelper() {
    return CommunityHelperModule_ProvideNicknameHelperFactory.provideNicknameHelper(communityHelperModule, provideNicknameApiProvider.get());
  }

  private CommunityHelper communityHelper() {
    return CommunityHelperModule_ProvideCommunityHelperFactory.provideCommunityHelper(communityHelperModule, provideCommunityApiProvider.get());
  }

  private MemberHelper memberHelper() {
    return CommunityHelperModule_ProvideMemberHelperFactory.provideMemberHelper(communityHelperModule, provideMemberApiProvider.get());
  }

  private InsightCommunityHelper insightCommunityHelper() {
    return CommunityHelperModule_ProvideInsightCommunityHelperFactory.provideInsightCommunityHelper(communityHelperModule, provideInsightCommunityApiProvider.get());
  }

  private TeamLinkHelper teamLinkHelper() {
    return TeamHelperModule_ProvideTeamLinkHelperFactory.provideTeamLinkHelper(teamHelperModule, providTeamLinkApiProvider.get());
  }

  private GatheringHelper gatheringHelper() {
    return GatheringHelperModule_ProvideGatheringHelperFactory.provideGatheringHelper(gatheringHelperModule, provideGatheringApiProvider.get());
  }

  private GatheringDownloader gatheringDownloader() {
    return DownloaderModule_ProvideGatheringDownloaderFactory.provideGatheringDownloader(downloaderModule, provideGatheringHelperProvider.get());
  }

  private GatheringInvitationHelper gatheringInvitationHelper() {
    return GatheringHelperModule_ProvideGatheringInvitationHelperFactory.provideGatheringInvitationHelper(gatheringHelperModule, provideGatheringInvitationApiProvider.get());
  }

  private DashboardHelper dashboardHelper() {
    return CareerHelperModule_ProvideDashboardHelperFactory.provideDashboardHelper(careerHelperModule, provideDashboardApiProvider.get());
  }

  private LatestPostHelper latestPostHelper() {
    return CommunityHelperModule_ProvideLatestPostHelperFactory.provideLatestPostHelper(communityHelperModule, providePostApiProvider.get());
  }

  private CardImageMapper cardImageMapper() {
    return CardMapperModule_ProvideCardImageMapperFactory.provideCardImageMapper(cardMapperModule, provideImageMapperProvider.get());
  }

  private CardDataMapper cardDataMapper() {
    return CardMapperModule_ProvideCardDataMapperFactory.provideCardDataMapper(cardMapperModule, provideNameMapperProvider.get(), provideAddressMapperProvider.get(), provideTelephoneMapperProvider.get());
  }

  private CardMapper cardMapper() {
    return CardMapperModule_ProvideCardMapperFactory.provideCardMapper(cardMapperModule, provideCardImageMapperProvider.get(), provideCardDataMapperProvider.get());
  }

  private StackMapper stackMapper() {
    return CardMapperModule_ProvideStackMapperFactory.provideStackMapper(cardMapperModule, provideCardMapperProvider.get(), provideMemoMapperProvider.get());
  }

  private InvitationMapper invitationMapper() {
    return CardMapperModule_ProvideInvitationMapperFactory.provideInvitationMapper(cardMapperModule, provideCardMapperProvider.get());
  }

  private StackHelper stackHelper() {
    return CardHelperModule_ProvideStackHelperFactory.provideStackHelper(cardHelperModule, provideStackApiProvider.get(), provideStackMapperProvider.get(), provideInvitationMapperProvider.get());
  }

  /**
   * First get() of provideUserHelperProvider (id 24) can build a chain: StackHelper (26) needs
   * StackMapper (28), which needs CardMapper (29), which needs CardImageMapper (30) and
   * ImageMapper (31), and so on. Each link is created once and cached, so the cost is paid only on
   * the first call.
   */
  private UserHelper userHelper() {
    return UserHelperModule_ProvideUserHelperFactory.provideUserHelper(userHelperModule, provideUserApiProvider.get(), provideStackHelperProvider.get());
  }

  private CommunityPostsUnreadHelper communityPostsUnreadHelper() {
    return CommunityHelperModule_ProvideCommunityPostsUnreadHelperFactory.provideCommunityPostsUnreadHelper(communityHelperModule, providePostApiProvider.get());
  }

  private RequestCardMapper requestCardMapper() {
    return CardMapperModule_ProvideRequestCardMapperFactory.provideRequestCardMapper(cardMapperModule, provideCardDataMapperProvider.get(), provideCardImageMapperProvider.get(), provideRequestCardBookMapperProvider.get());
  }

  private RequestCardHelper requestCardHelper() {
    return CardHelperModule_ProvideRequestCardHelperFactory.provideRequestCardHelper(cardHelperModule, provideRequestCardApiProvider.get(), provideRequestCardMapperProvider.get());
  }

  private MasterCardHelper masterCardHelper() {
    return CardHelperModule_ProvideMasterCardHelperFactory.provideMasterCardHelper(cardHelperModule, provideStackHelperProvider.get(), provideRequestCardHelperProvider.get());
  }

  /**
   * StatusHelper reuses the cached StackMapper and RequestCardMapper rather than building new
   * ones. Mapper identity is therefore shared with StackHelper and RequestCardHelper.
   */
  private StatusHelper statusHelper() {
    return HelperModule_ProvideStatusHelperFactory.provideStatusHelper(helperModule, provideStatusApiProvider.get(), provideMasterCardHelperProvider.get(), provideStackMapperProvider.get(), provideRequestCardMapperProvider.get());
  }

  /**
   * Not wrapped in a provider, so every call returns a new interactor. Only the two repositories
   * and the scheduler it receives are shared.
   */
  private UpdateRecruiterUserPropertyInteractor updateRecruiterUserPropertyInteractor() {
    return InteractorModule_ProvideUpdateRecruiterUserPropertyInteractorFactory.provideUpdateRecruiterUserPropertyInteractor(provideRecruiterRepositoryProvider.get(), provideUserPropertyRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  private ContactSyncHelper contactSyncHelper() {
    return HelperModule_ProvideContactSyncHelperFactory.provideContactSyncHelper(helperModule, provideSyncAPIProvider.get());
  }

  private TeamHelper teamHelper() {
    return TeamHelperModule_ProvideTeamHelperFactory.provideTeamHelper(teamHelperModule, provideTeamApiProvider.get());
  }

  private SharebookHelper sharebookHelper() {
    return TeamHelperModule_ProvideSharebookHelperFactory.provideSharebookHelper(teamHelperModule, provideSharebookApiProvider.get());
  }

  private SharebookGroupHelper sharebookGroupHelper() {
    return TeamHelperModule_ProvideSharebookGroupHelperFactory.provideSharebookGroupHelper(teamHelperModule, provideSharebookGroupApiProvider.get());
  }

  private TeamUserMapper teamUserMapper() {
    return TeamUserMapperModule_ProvideTeamUserMapperFactory.provideTeamUserMapper(teamUserMapperModule, provideStackMapperProvider.get(), provideTelephoneMapperProvider.get());
  }

  private SharebookMemberMapper sharebookMemberMapper() {
    return TeamMapperModule_ProvideSharebookMemberMapperFactory.provideSharebookMemberMapper(teamMapperModule, provideTeamUserMapperProvider.get());
  }

  private SharebookMemberHelper sharebookMemberHelper() {
    return TeamHelperModule_ProvideSharebookMemberHelperFactory.provideSharebookMemberHelper(teamHelperModule, provideSharebookMemberApiProvider.get(), provideSharebookMemberMapperProvider.get());
  }

  /**
   * TeamDownloader depends on four helpers (ids 50, 53, 55, 57). Its first get() triggers creation
   * of any of them not yet cached, including the sharebook member mapper chain (59, 60).
   */
  private TeamDownloader teamDownloader() {
    return DownloaderModule_ProvideTeamDownloaderFactory.provideTeamDownloader(downloaderModule, provideTeamHelperProvider.get(), provideSharebookHelperProvider.get(), provideSharebookGroupHelperProvider.get(), provideSharebookMemberHelperProvider.get());
  }

  private JobOfferHelper jobOfferHelper() {
    return CareerHelperModule_ProvideJobOfferHelperFactory.provideJobOfferHelper(careerHelperModule, provideJobOfferApiProvider.get());
  }

  private EstimatedJobCategoryHelper estimatedJobCategoryHelper() {
    return EstimatedJobCategoryHelperModule_ProvideEstimatedJobCategoryHelperFactory.provideEstimatedJobCategoryHelper(estimatedJobCategoryHelperModule, provideEstimatedJobCategoryApiProvider.get());
  }

  /**
   * Unscoped: each PopupManager built by popupManager() receives a new use case around the shared
   * ExpertDownloader.
   */
  private GetCachedProfileUseCase getCachedProfileUseCase() {
    return ProfileUseCaseModule_ProvideGetCachedProfileUseCaseFactory.provideGetCachedProfileUseCase(provideExpertDownloaderProvider.get());
  }

  private CareerJobOfferReportGuideHelper careerJobOfferReportGuideHelper() {
    return ExpertHelperModule_ProvideCareerJobOfferReportGuideFactory.provideCareerJobOfferReportGuide(expertHelperModule, provideExpertCareerJobOfferReportGuideAPIProvider.get());
  }

  private GetCareerJobOfferReportGuideUseCase getCareerJobOfferReportGuideUseCase() {
    return JobOfferUseCaseModule_ProvideGetCareerJobOfferReportGuideUseCaseFactory.provideGetCareerJobOfferReportGuideUseCase(provideCareerJobOfferReportGuideProvider.get());
  }

  private StackDownloader stackDownloader() {
    return DownloaderModule_ProvideStackDownloaderFactory.provideStackDownloader(downloaderModule, provideStackHelperProvider.get());
  }

  private RenewalResponseMapper renewalResponseMapper() {
    return RenewalMapperModule_ProvideRenewalResponseMapperFactory.provideRenewalResponseMapper(renewalMapperModule, provideStackMapperProvider.get());
  }

  private RenewalDataSource renewalDataSource() {
    return DataSourceModule_ProvidesRenewalDataSourceFactory.providesRenewalDataSource(dataSourceModule, provideRenewalApiProvider.get(), provideRenewalResponseMapperProvider.get());
  }

  /**
   * Uses repositoryModule2, not repositoryModule. The two are different classes, as noted at the
   * field declarations.
   */
  private RenewalRepository renewalRepository() {
    return RepositoryModule_ProvideRenewalRepositoryFactory.provideRenewalRepository(repositoryModule2, providesRenewalDataSourceProvider.get());
  }

  private GetRenewalUseCase getRenewalUseCase() {
    return RenewalUseCaseModule_ProvideGetRenewalUseCaseFactory.provideGetRenewalUseCase(renewalUseCaseModule, provideRenewalRepositoryProvider.get());
  }

  private HomeRepository homeRepository() {
    return HomeApiModule_ProvideHomeRepositoryFactory.provideHomeRepository(homeApiModule, provideHomeApiProvider.get());
  }

  private GetHomeItemUseCase getHomeItemUseCase() {
    return HomeUseCaseModule_ProvideGetHomeItemUseCaseFactory.provideGetHomeItemUseCase(homeUseCaseModule, provideHomeRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  private GetHomeWidgetUseCase getHomeWidgetUseCase() {
    return HomeUseCaseModule_ProvideGetHomeWidgetUseCaseFactory.provideGetHomeWidgetUseCase(homeUseCaseModule, provideHomeRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  private BannerRepository bannerRepository() {
    return RepositoryModule_ProvideBannerRepositoryFactory.provideBannerRepository(repositoryModule, provideBannerApiProvider.get());
  }

  /**
   * The banner use case and the four banner interactors below are constructed directly, with no
   * module. Each call yields a new object sharing the one cached BannerRepository and
   * SchedulerProvider.
   */
  private GetBannersUseCase getBannersUseCase() {
    return new GetBannersUseCase(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  private BannerDisplayInteractor bannerDisplayInteractor() {
    return new BannerDisplayInteractor(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  private BannerCloseInteractor bannerCloseInteractor() {
    return new BannerCloseInteractor(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  private BannerImpressionInteractor bannerImpressionInteractor() {
    return new BannerImpressionInteractor(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  private BannerClickInteractor bannerClickInteractor() {
    return new BannerClickInteractor(provideBannerRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  private JobPostingSearchDataSource jobPostingSearchDataSource() {
    return DataSourceModule_ProvideJobPostingSearchDataSourceFactory.provideJobPostingSearchDataSource(dataSourceModule, provideJobPostingApiProvider.get());
  }

  private JobPostingSearchRepository jobPostingSearchRepository() {
    return RepositoryModule_ProvideJobPostingSearchRepositoryFactory.provideJobPostingSearchRepository(repositoryModule2, provideJobPostingSearchDataSourceProvider.get());
  }

  private SearchJobPostingUseCase searchJobPostingUseCase() {
    return UseCaseModule_ProvideSearchJobPostingUseCaseFactory.provideSearchJobPostingUseCase(useCaseModule, provideJobPostingSearchRepositoryProvider.get());
  }

  private JobPostingKeywordDao jobPostingKeywordDao() {
    return DatabaseModule_ProvideJobPostingKeywordDaoFactory.provideJobPostingKeywordDao(databaseModule, provideJobPostingDatabaseProvider.get());
  }

  private JobPostingKeywordDataSource jobPostingKeywordDataSource() {
    return DataSourceModule_ProvideJobPostingKeywordDataSourceFactory.provideJobPostingKeywordDataSource(dataSourceModule, provideJobPostingKeywordDaoProvider.get());
  }

  private JobPostingKeywordRepository jobPostingKeywordRepository() {
    return RepositoryModule_ProvideJobPostingKeywordRepositoryFactory.provideJobPostingKeywordRepository(repositoryModule2, provideJobPostingKeywordDataSourceProvider.get());
  }

  private GetJobPostingKeywordUseCase getJobPostingKeywordUseCase() {
    return UseCaseModule_ProvideGetJobPostingKeywordUseCaseFactory.provideGetJobPostingKeywordUseCase(useCaseModule, provideJobPostingKeywordRepositoryProvider.get());
  }

  private AddJobPostingKeywordUseCase addJobPostingKeywordUseCase() {
    return UseCaseModule_ProvideAddJobPostingKeywordUseCaseFactory.provideAddJobPostingKeywordUseCase(useCaseModule, provideJobPostingKeywordRepositoryProvider.get());
  }

  private RemoveJobPostingKeywordUseCase removeJobPostingKeywordUseCase() {
    return UseCaseModule_ProvideRemoveJobPostingKeywordUseCaseFactory.provideRemoveJobPostingKeywordUseCase(useCaseModule, provideJobPostingKeywordRepositoryProvider.get());
  }

  private BookmarkHelper bookmarkHelper() {
    return CareerHelperModule_ProvideBookmarkHelperFactory.provideBookmarkHelper(careerHelperModule, provideBookmarkApiProvider.get());
  }

  private ForwardCardMapper forwardCardMapper() {
    return CardMapperModule_ProvideForwardCardMapperFactory.provideForwardCardMapper(cardMapperModule, provideCardImageMapperProvider.get(), provideCardDataMapperProvider.get());
  }

  private ForwardCardHelper forwardCardHelper() {
    return CardHelperModule_ProvideForwardCardHelperFactory.provideForwardCardHelper(cardHelperModule, provideForwardCardApiProvider.get(), provideCardMapperProvider.get(), provideForwardCardMapperProvider.get(), provideStackHelperProvider.get());
  }

  /**
   * Unscoped: each NetworkingCandidateListViewModel gets its own InviteStacksUseCase around the
   * shared StackHelper.
   */
  private InviteStacksUseCase inviteStacksUseCase() {
    return StackUseCaseModule_ProvideInviteStacksUseCaseFactory.provideInviteStacksUseCase(stackUseCaseModule, provideSchedulerProvider.get(), provideStackHelperProvider.get());
  }

  private CandidateMapper candidateMapper() {
    return CardMapperModule_ProvideCandidateMapperFactory.provideCandidateMapper(cardMapperModule, provideNameMapperProvider.get());
  }

  private LiveHelper liveHelper() {
    return CardHelperModule_ProvideLiveHelperFactory.provideLiveHelper(cardHelperModule, provideLiveHelperProvider.get(), provideCandidateMapperProvider.get(), provideStackHelperProvider.get());
  }

  /**
   * The six live use cases are unscoped. Two ViewModels asking for connectLiveRequestUseCase() get
   * separate instances that share the one cached LiveHelper.
   */
  private GetLiveContactCandidatesUseCase getLiveContactCandidatesUseCase() {
    return LiveUseCaseModule_ProvideGetLiveContactCandidatesUseCaseFactory.provideGetLiveContactCandidatesUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  private ConnectLiveRequestUseCase connectLiveRequestUseCase() {
    return LiveUseCaseModule_ProvideConnectLiveRequestUseCaseFactory.provideConnectLiveRequestUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  private GetLiveRequestCountUseCase getLiveRequestCountUseCase() {
    return LiveUseCaseModule_ProvideGetLiveRequestCountUseCaseFactory.provideGetLiveRequestCountUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  private GetLiveRequestsUseCase getLiveRequestsUseCase() {
    return LiveUseCaseModule_ProvideGetLiveRequestsUseCaseFactory.provideGetLiveRequestsUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  private BlockLiveRequestUseCase blockLiveRequestUseCase() {
    return LiveUseCaseModule_ProvideBlockLiveRequestUseCaseFactory.provideBlockLiveRequestUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  private ConnectAllRequestsUseCase connectAllRequestsUseCase() {
    return LiveUseCaseModule_ProvideConnectAllRequestsUseCaseFactory.provideConnectAllRequestsUseCase(liveUseCaseModule, provideLiveHelperProvider2.get());
  }

  private GetRenewalsUseCase getRenewalsUseCase() {
    return RenewalUseCaseModule_ProvideGetRenewalsUseCaseFactory.provideGetRenewalsUseCase(renewalUseCaseModule, provideRenewalRepositoryProvider.get());
  }

  private ViewLogsRenewalUseCase viewLogsRenewalUseCase() {
    return RenewalUseCaseModule_ProvideViewLogsRenewalUseCaseFactory.provideViewLogsRenewalUseCase(renewalUseCaseModule, provideRenewalRepositoryProvider.get());
  }

  /**
   * All provider fields must be assigned before anything calls get(), because the private factory
   * methods read sibling provider fields at call time. This is why initialize() runs at the end of
   * the constructor, after every module field is set. A field still null when read would throw a
   * NullPointerException at first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApiModule apiModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final CardApiModule cardApiModuleParam, final CardHelperModule cardHelperModuleParam,
      final CardMapperModule cardMapperModuleParam, final CareerApiModule careerApiModuleParam,
      final CareerHelperModule careerHelperModuleParam,
      final CommunityApiModule communityApiModuleParam,
      final CommunityHelperModule communityHelperModuleParam,
      final DataSourceModule dataSourceModuleParam, final DatabaseModule databaseModuleParam,
      final DownloaderModule downloaderModuleParam,
      final EstimatedJobCategoryApiModule estimatedJobCategoryApiModuleParam,
      final EstimatedJobCategoryHelperModule estimatedJobCategoryHelperModuleParam,
      final ExpertApiModule expertApiModuleParam, final ExpertHelperModule expertHelperModuleParam,
      final GatheringApiModule gatheringApiModuleParam,
      final GatheringHelperModule gatheringHelperModuleParam,
      final HelperApiModule helperApiModuleParam, final HelperModule helperModuleParam,
      final HomeApiModule homeApiModuleParam, final HomeUseCaseModule homeUseCaseModuleParam,
      final LiveUseCaseModule liveUseCaseModuleParam,
      final RenewalMapperModule renewalMapperModuleParam,
      final RenewalUseCaseModule renewalUseCaseModuleParam,
      final kr.co.lantadex.dagger.module.app.RepositoryModule repositoryModuleParam,
      final kr.co.lantadex.dagger.module.repository.RepositoryModule repositoryModule2Param,
      final ResourceModule resourceModuleParam, final StackUseCaseModule stackUseCaseModuleParam,
      final TeamApiModule teamApiModuleParam, final TeamHelperModule teamHelperModuleParam,
      final TeamMapperModule teamMapperModuleParam,
      final TeamUserMapperModule teamUserMapperModuleParam, final UseCaseModule useCaseModuleParam,
      final UserApiModule userApiModuleParam, final UserHelperModule userHelperModuleParam) {
    // Each app-scope binding is wrapped in DoubleCheck.provider, so the first get() builds the
    // instance and every later get() returns the same one. Concurrent first calls are synchronized
    // inside DoubleCheck and still yield a single instance. The assignment order of these fields
    // does not drive creation order. Nothing is built here; construction happens lazily on the
    // first get().
    this.provideSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerProvider>(applicationComponentImpl, 0));
    this.provideNicknameApiProvider = DoubleCheck.provider(new SwitchingProvider<NicknameApi>(applicationComponentImpl, 2));
    // The helper's id (1) is lower than the API it depends on (2). The ids are only dispatch keys
    // and carry no ordering. nicknameHelper() pulls id 2 through provideNicknameApiProvider on
    // demand, so the API is created during the helper's first get() and cached for later callers.
    this.provideNicknameHelperProvider = DoubleCheck.provider(new SwitchingProvider<NicknameHelper>(applicationComponentImpl, 1));
    this.provideCommunityApiProvider = DoubleCheck.provider(new SwitchingProvider<CommunityApi>(applicationComponentImpl, 4));
    this.provideCommunityHelperProvider = DoubleCheck.provider(new SwitchingProvider<CommunityHelper>(applicationComponentImpl, 3));
    this.provideMemberApiProvider = DoubleCheck.provider(new SwitchingProvider<MemberApi>(applicationComponentImpl, 6));
    this.provideMemberHelperProvider = DoubleCheck.provider(new SwitchingProvider<MemberHelper>(applicationComponentImpl, 5));
    this.provideResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ResourceManager>(applicationComponentImpl, 7));
    this.provideInsightCommunityApiProvider = DoubleCheck.provider(new SwitchingProvider<InsightCommunityApi>(applicationComponentImpl, 9));
    this.provideInsightCommunityHelperProvider = DoubleCheck.provider(new SwitchingProvider<InsightCommunityHelper>(applicationComponentImpl, 8));
    this.provideExpertHelperProvider = DoubleCheck.provider(new SwitchingProvider<ExpertHelper>(applicationComponentImpl, 10));
    this.provideExpertDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<ExpertDownloader>(applicationComponentImpl, 11));
    this.providTeamLinkApiProvider = DoubleCheck.provider(new SwitchingProvider<TeamLinkApi>(applicationComponentImpl, 13));
    this.provideTeamLinkHelperProvider = DoubleCheck.provider(new SwitchingProvider<TeamLinkHelper>(applicationComponentImpl, 12));
    this.providePromotionEventHelperProvider = DoubleCheck.provider(new SwitchingProvider<PromotionEventHelper>(applicationComponentImpl, 14));
    this.provideGatheringApiProvider = DoubleCheck.provider(new SwitchingProvider<GatheringApi>(applicationComponentImpl, 17));
    this.provideGatheringHelperProvider = DoubleCheck.provider(new SwitchingProvider<GatheringHelper>(applicationComponentImpl, 16));
    this.provideGatheringDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<GatheringDownloader>(applicationComponentImpl, 15));
    this.provideGatheringInvitationApiProvider = DoubleCheck.provider(new SwitchingProvider<GatheringInvitationApi>(applicationComponentImpl, 19));
    this.provideGatheringInvitationHelperProvider = DoubleCheck.provider(new SwitchingProvider<GatheringInvitationHelper>(applicationComponentImpl, 18));
    this.provideDashboardApiProvider = DoubleCheck.provider(new SwitchingProvider<DashboardApi>(applicationComponentImpl, 21));
    this.provideDashboardHelperProvider = DoubleCheck.provider(new SwitchingProvider<DashboardHelper>(applicationComponentImpl, 20));
    this.providePostApiProvider = DoubleCheck.provider(new SwitchingProvider<PostApi>(applicationComponentImpl, 23));
    this.provideLatestPostHelperProvider = DoubleCheck.provider(new SwitchingProvider<LatestPostHelper>(applicationComponentImpl, 22));
    this.provideUserApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(applicationComponentImpl, 25));
    this.provideStackApiProvider = DoubleCheck.provider(new SwitchingProvider<StackApi>(applicationComponentImpl, 27));
    this.provideImageMapperProvider = DoubleCheck.provider(new SwitchingProvider<ImageMapper>(applicationComponentImpl, 31));
    this.provideCardImageMapperProvider = DoubleCheck.provider(new SwitchingProvider<CardImageMapper>(applicationComponentImpl, 30));
    this.provideNameMapperProvider = DoubleCheck.provider(new SwitchingProvider<NameMapper>(applicationComponentImpl, 33));
    this.provideAddressMapperProvider = DoubleCheck.provider(new SwitchingProvider<AddressMapper>(applicationComponentImpl, 34));
    this.provideTelephoneMapperProvider = DoubleCheck.provider(new SwitchingProvider<TelephoneMapper>(applicationComponentImpl, 35));
    this.provideCardDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<CardDataMapper>(applicationComponentImpl, 32));
    this.provideCardMapperProvider = DoubleCheck.provider(new SwitchingProvider<CardMapper>(applicationComponentImpl, 29));
    this.provideMemoMapperProvider = DoubleCheck.provider(new SwitchingProvider<MemoMapper>(applicationComponentImpl, 36));
    this.provideStackMapperProvider = DoubleCheck.provider(new SwitchingProvider<StackMapper>(applicationComponentImpl, 28));
    this.provideInvitationMapperProvider = DoubleCheck.provider(new SwitchingProvider<InvitationMapper>(applicationComponentImpl, 37));
    // StackHelper is the most widely shared helper here. UserHelper, MasterCardHelper,
    // StackDownloader, ForwardCardHelper, LiveHelper and InviteStacksUseCase all read this one
    // cached instance.
    this.provideStackHelperProvider = DoubleCheck.provider(new SwitchingProvider<StackHelper>(applicationComponentImpl, 26));
    this.provideUserHelperProvider = DoubleCheck.provider(new SwitchingProvider<UserHelper>(applicationComponentImpl, 24));
    this.provideCommunityPostsUnreadHelperProvider = DoubleCheck.provider(new SwitchingProvider<CommunityPostsUnreadHelper>(applicationComponentImpl, 38));
    this.provideStatusApiProvider = DoubleCheck.provider(new SwitchingProvider<StatusApi>(applicationComponentImpl, 40));
    this.provideRequestCardApiProvider = DoubleCheck.provider(new SwitchingProvider<RequestCardApi>(applicationComponentImpl, 43));
    this.provideRequestCardBookMapperProvider = DoubleCheck.provider(new SwitchingProvider<RequestCardBookMapper>(applicationComponentImpl, 45));
    this.provideRequestCardMapperProvider = DoubleCheck.provider(new SwitchingProvider<RequestCardMapper>(applicationComponentImpl, 44));
    this.provideRequestCardHelperProvider = DoubleCheck.provider(new SwitchingProvider<RequestCardHelper>(applicationComponentImpl, 42));
    this.provideMasterCardHelperProvider = DoubleCheck.provider(new SwitchingProvider<MasterCardHelper>(applicationComponentImpl, 41));
    this.provideStatusHelperProvider = DoubleCheck.provider(new SwitchingProvider<StatusHelper>(applicationComponentImpl, 39));
    this.provideRecruiterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecruiterRepository>(applicationComponentImpl, 46));
    this.provideUserPropertyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserPropertyRepository>(applicationComponentImpl, 47));
    this.provideSyncAPIProvider = DoubleCheck.provider(new SwitchingProvider<SyncApi>(applicationComponentImpl, 49));
    this.provideContactSyncHelperProvider = DoubleCheck.provider(new SwitchingProvider<ContactSyncHelper>(applicationComponentImpl, 48));
    this.provideTeamApiProvider = DoubleCheck.provider(new SwitchingProvider<TeamApi>(applicationComponentImpl, 51));
    this.provideTeamHelperProvider = DoubleCheck.provider(new SwitchingProvider<TeamHelper>(applicationComponentImpl, 50));
    this.provideSharebookApiProvider = DoubleCheck.provider(new SwitchingProvider<SharebookApi>(applicationComponentImpl, 54));
    this.provideSharebookHelperProvider = DoubleCheck.provider(new SwitchingProvider<SharebookHelper>(applicationComponentImpl, 53));
    this.provideSharebookGroupApiProvider = DoubleCheck.provider(new SwitchingProvider<SharebookGroupApi>(applicationComponentImpl, 56));
    this.provideSharebookGroupHelperProvider = DoubleCheck.provider(new SwitchingProvider<SharebookGroupHelper>(applicationComponentImpl, 55));
    this.provideSharebookMemberApiProvider = DoubleCheck.provider(new SwitchingProvider<SharebookMemberApi>(applicationComponentImpl, 58));
    this.provideTeamUserMapperProvider = DoubleCheck.provider(new SwitchingProvider<TeamUserMapper>(applicationComponentImpl, 60));
    this.provideSharebookMemberMapperProvider = DoubleCheck.provider(new SwitchingProvider<SharebookMemberMapper>(applicationComponentImpl, 59));
    this.provideSharebookMemberHelperProvider = DoubleCheck.provider(new SwitchingProvider<SharebookMemberHelper>(applicationComponentImpl, 57));
    this.provideTeamDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<TeamDownloader>(applicationComponentImpl, 52));
    this.providePostHelperProvider = DoubleCheck.provider(new SwitchingProvider<PostHelper>(applicationComponentImpl, 61));
    this.provideJobOfferApiProvider = DoubleCheck.provider(new SwitchingProvider<JobOfferApi>(applicationComponentImpl, 63));
    this.provideJobOfferHelperProvider = DoubleCheck.provider(new SwitchingProvider<JobOfferHelper>(applicationComponentImpl, 62));
    this.provideEstimatedJobCategoryApiProvider = DoubleCheck.provider(new SwitchingProvider<EstimatedJobCategoryApi>(applicationComponentImpl, 65));
    this.provideEstimatedJobCategoryHelperProvider = DoubleCheck.provider(new SwitchingProvider<EstimatedJobCategoryHelper>(applicationComponentImpl, 64));
    this.provideExpertCareerJobOfferReportGuideAPIProvider = DoubleCheck.provider(new SwitchingProvider<ExpertCareerJobOfferReportGuideApi>(applicationComponentImpl, 67));
    this.provideCareerJobOfferReportGuideProvider = DoubleCheck.provider(new SwitchingProvider<CareerJobOfferReportGuideHelper>(applicationComponentImpl, 66));
    this.provideStackDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<StackDownloader>(applicationComponentImpl, 68));
    this.provideRenewalApiProvider = DoubleCheck.provider(new SwitchingProvider<RenewalApi>(applicationComponentImpl, 71));
    this.provideRenewalResponseMapperProvider = DoubleCheck.provider(new SwitchingProvider<RenewalResponseMapper>(applicationComponentImpl, 72));
    this.providesRenewalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RenewalDataSource>(applicationComponentImpl, 70));
    this.provideRenewalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RenewalRepository>(applicationComponentImpl, 69));
    this.provideHomeApiProvider = DoubleCheck.provider(new SwitchingProvider<HomeApi>(applicationComponentImpl, 75));
    this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(applicationComponentImpl, 74));
    this.provideGetHomeItemUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetHomeItemUseCase>(applicationComponentImpl, 73));
    this.provideGetHomeWidgetUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetHomeWidgetUseCase>(applicationComponentImpl, 76));
    this.provideBannerApiProvider = DoubleCheck.provider(new SwitchingProvider<BannerApi>(applicationComponentImpl, 78));
    this.provideBannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BannerRepository>(applicationComponentImpl, 77));
    this.provideDeviceInfoHelperProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoHelper>(applicationComponentImpl, 79));
    this.provideJobPostingApiProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingApi>(applicationComponentImpl, 83));
    this.provideJobPostingSearchDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingSearchDataSource>(applicationComponentImpl, 82));
    this.provideJobPostingSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingSearchRepository>(applicationComponentImpl, 81));
    this.provideSearchJobPostingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SearchJobPostingUseCase>(applicationComponentImpl, 80));
    // The job-posting database is created once per component. The DAO (id 87) and everything above
    // it reuse that instance.
    this.provideJobPostingDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingDatabase>(applicationComponentImpl, 88));
    this.provideJobPostingKeywordDaoProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingKeywordDao>(applicationComponentImpl, 87));
    this.provideJobPostingKeywordDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingKeywordDataSource>(applicationComponentImpl, 86));
    this.provideJobPostingKeywordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<JobPostingKeywordRepository>(applicationComponentImpl, 85));
    this.provideGetJobPostingKeywordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetJobPostingKeywordUseCase>(applicationComponentImpl, 84));
    this.provideAddJobPostingKeywordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AddJobPostingKeywordUseCase>(applicationComponentImpl, 89));
    this.provideRemoveJobPostingKeywordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoveJobPostingKeywordUseCase>(applicationComponentImpl, 90));
    this.provideBookmarkApiProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkApi>(applicationComponentImpl, 92));
    this.provideBookmarkHelperProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkHelper>(applicationComponentImpl, 91));
    this.provideForwardCardApiProvider = DoubleCheck.provider(new SwitchingProvider<ForwardCardApi>(applicationComponentImpl, 94));
    this.provideForwardCardMapperProvider = DoubleCheck.provider(new SwitchingProvider<ForwardCardMapper>(applicationComponentImpl, 95));
    this.provideForwardCardHelperProvider = DoubleCheck.provider(new SwitchingProvider<ForwardCardHelper>(applicationComponentImpl, 93));
    // Id 97 yields the LiveApi even though the field name says helper. Id 96 on the next field
    // yields the LiveHelper.
    this.provideLiveHelperProvider = DoubleCheck.provider(new SwitchingProvider<LiveApi>(applicationComponentImpl, 97));
    this.provideCandidateMapperProvider = DoubleCheck.provider(new SwitchingProvider<CandidateMapper>(applicationComponentImpl, 98));
    this.provideLiveHelperProvider2 = DoubleCheck.provider(new SwitchingProvider<LiveHelper>(applicationComponentImpl, 96));
  }

  /**
   * Empty set: no module contributes a value for this flag in this component.
   */
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(applicationComponentImpl);
  }

  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(applicationComponentImpl);
  }

  /**
   * BaseApplication has no injected members here, so there is nothing to set.
   */
  @Override
  public void injectBaseApplication(BaseApplication baseApplication) {
  }

  /**
   * Single Provider class standing in for every application-wide binding. Each instance stores
   * only an integer id and a back-reference, and get() dispatches on that id. Adding a binding
   * therefore means a new case here plus a new field assigned in initialize(). The id in
   * initialize() and the case label must name the same type.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final int id;

    SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The (T) casts are unchecked because of erasure, so nothing here checks that an id matches
      // the type parameter it was created with. A mismatch, such as new
      // SwitchingProvider<NicknameApi>(..., 1), would not fail inside this method. It would
      // surface as a ClassCastException at the caller that assigns the result, far from the wrong
      // id.
      switch (id) {
        case 0:
        // Id 0, the SchedulerProvider, is shared by presenters, use cases and MainActivity.
        // Because of DoubleCheck it is one instance per app component.
        return (T) ResourceModule_ProvideSchedulerFactory.provideScheduler(applicationComponentImpl.resourceModule);

        case 1:
        // Delegates to nicknameHelper(). The result is cached by the wrapping DoubleCheck, not by
        // the method.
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

        case 7:
        return (T) ResourceModule_ProvideResourceManagerFactory.provideResourceManager(applicationComponentImpl.resourceModule);

        case 8:
        return (T) applicationComponentImpl.insightCommunityHelper();

        case 9:
        return (T) CommunityApiModule_ProvideInsightCommunityApiFactory.provideInsightCommunityApi(applicationComponentImpl.communityApiModule);

        case 10:
        return (T) ExpertHelperModule_ProvideExpertHelperFactory.provideExpertHelper(applicationComponentImpl.expertHelperModule);

        case 11:
        return (T) DownloaderModule_ProvideExpertDownloaderFactory.provideExpertDownloader(applicationComponentImpl.downloaderModule);

        case 12:
        return (T) applicationComponentImpl.teamLinkHelper();

        case 13:
        return (T) TeamApiModule_ProvidTeamLinkApiFactory.providTeamLinkApi(applicationComponentImpl.teamApiModule);

        case 14:
        return (T) HelperModule_ProvidePromotionEventHelperFactory.providePromotionEventHelper(applicationComponentImpl.helperModule);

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
        return (T) CareerApiModule_ProvideDashboardApiFactory.provideDashboardApi(applicationComponentImpl.careerApiModule);

        case 22:
        return (T) applicationComponentImpl.latestPostHelper();

        case 23:
        return (T) CommunityApiModule_ProvidePostApiFactory.providePostApi(applicationComponentImpl.communityApiModule);

        case 24:
        return (T) applicationComponentImpl.userHelper();

        case 25:
        return (T) UserApiModule_ProvideUserApiFactory.provideUserApi(applicationComponentImpl.userApiModule);

        case 26:
        return (T) applicationComponentImpl.stackHelper();

        case 27:
        return (T) CardApiModule_ProvideStackApiFactory.provideStackApi(applicationComponentImpl.cardApiModule);

        case 28:
        return (T) applicationComponentImpl.stackMapper();

        case 29:
        return (T) applicationComponentImpl.cardMapper();

        case 30:
        return (T) applicationComponentImpl.cardImageMapper();

        case 31:
        return (T) CardMapperModule_ProvideImageMapperFactory.provideImageMapper(applicationComponentImpl.cardMapperModule);

        case 32:
        return (T) applicationComponentImpl.cardDataMapper();

        case 33:
        return (T) CardMapperModule_ProvideNameMapperFactory.provideNameMapper(applicationComponentImpl.cardMapperModule);

        case 34:
        return (T) CardMapperModule_ProvideAddressMapperFactory.provideAddressMapper(applicationComponentImpl.cardMapperModule);

        case 35:
        return (T) CardMapperModule_ProvideTelephoneMapperFactory.provideTelephoneMapper(applicationComponentImpl.cardMapperModule);

        case 36:
        return (T) CardMapperModule_ProvideMemoMapperFactory.provideMemoMapper(applicationComponentImpl.cardMapperModule);

        case 37:
        return (T) applicationComponentImpl.invitationMapper();

        case 38:
        return (T) applicationComponentImpl.communityPostsUnreadHelper();

        case 39:
        return (T) applicationComponentImpl.statusHelper();

        case 40:
        return (T) HelperApiModule_ProvideStatusApiFactory.provideStatusApi(applicationComponentImpl.helperApiModule);

        case 41:
        return (T) applicationComponentImpl.masterCardHelper();

        case 42:
        return (T) applicationComponentImpl.requestCardHelper();

        case 43:
        return (T) CardApiModule_ProvideRequestCardApiFactory.provideRequestCardApi(applicationComponentImpl.cardApiModule);

        case 44:
        return (T) applicationComponentImpl.requestCardMapper();

        case 45:
        return (T) CardMapperModule_ProvideRequestCardBookMapperFactory.provideRequestCardBookMapper(applicationComponentImpl.cardMapperModule);

        case 46:
        return (T) RepositoryModule_ProvideRecruiterRepositoryFactory.provideRecruiterRepository(applicationComponentImpl.repositoryModule);

        case 47:
        return (T) RepositoryModule_ProvideUserPropertyRepositoryFactory.provideUserPropertyRepository(applicationComponentImpl.repositoryModule);

        case 48:
        return (T) applicationComponentImpl.contactSyncHelper();

        case 49:
        return (T) HelperApiModule_ProvideSyncAPIFactory.provideSyncAPI(applicationComponentImpl.helperApiModule);

        case 50:
        return (T) applicationComponentImpl.teamHelper();

        case 51:
        return (T) TeamApiModule_ProvideTeamApiFactory.provideTeamApi(applicationComponentImpl.teamApiModule);

        case 52:
        return (T) applicationComponentImpl.teamDownloader();

        case 53:
        return (T) applicationComponentImpl.sharebookHelper();

        case 54:
        return (T) TeamApiModule_ProvideSharebookApiFactory.provideSharebookApi(applicationComponentImpl.teamApiModule);

        case 55:
        return (T) applicationComponentImpl.sharebookGroupHelper();

        case 56:
        return (T) TeamApiModule_ProvideSharebookGroupApiFactory.provideSharebookGroupApi(applicationComponentImpl.teamApiModule);

        case 57:
        return (T) applicationComponentImpl.sharebookMemberHelper();

        case 58:
        return (T) TeamApiModule_ProvideSharebookMemberApiFactory.provideSharebookMemberApi(applicationComponentImpl.teamApiModule);

        case 59:
        return (T) applicationComponentImpl.sharebookMemberMapper();

        case 60:
        return (T) applicationComponentImpl.teamUserMapper();

        case 61:
        return (T) CommunityHelperModule_ProvidePostHelperFactory.providePostHelper(applicationComponentImpl.communityHelperModule);

        case 62:
        return (T) applicationComponentImpl.jobOfferHelper();

        case 63:
        return (T) CareerApiModule_ProvideJobOfferApiFactory.provideJobOfferApi(applicationComponentImpl.careerApiModule);

        case 64:
        return (T) applicationComponentImpl.estimatedJobCategoryHelper();

        case 65:
        return (T) EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory.provideEstimatedJobCategoryApi(applicationComponentImpl.estimatedJobCategoryApiModule);

        case 66:
        return (T) applicationComponentImpl.careerJobOfferReportGuideHelper();

        case 67:
        return (T) ExpertApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory.provideExpertCareerJobOfferReportGuideAPI(applicationComponentImpl.expertApiModule);

        case 68:
        return (T) applicationComponentImpl.stackDownloader();

        case 69:
        return (T) applicationComponentImpl.renewalRepository();

        case 70:
        return (T) applicationComponentImpl.renewalDataSource();

        case 71:
        return (T) ApiModule_ProvideRenewalApiFactory.provideRenewalApi(applicationComponentImpl.apiModule);

        case 72:
        return (T) applicationComponentImpl.renewalResponseMapper();

        case 73:
        return (T) applicationComponentImpl.getHomeItemUseCase();

        case 74:
        return (T) applicationComponentImpl.homeRepository();

        case 75:
        return (T) HomeApiModule_ProvideHomeApiFactory.provideHomeApi(applicationComponentImpl.homeApiModule);

        case 76:
        return (T) applicationComponentImpl.getHomeWidgetUseCase();

        case 77:
        return (T) applicationComponentImpl.bannerRepository();

        case 78:
        return (T) ApiModule_ProvideBannerApiFactory.provideBannerApi(applicationComponentImpl.apiModule);

        case 79:
        return (T) HelperModule_ProvideDeviceInfoHelperFactory.provideDeviceInfoHelper(applicationComponentImpl.helperModule);

        case 80:
        return (T) applicationComponentImpl.searchJobPostingUseCase();

        case 81:
        return (T) applicationComponentImpl.jobPostingSearchRepository();

        case 82:
        return (T) applicationComponentImpl.jobPostingSearchDataSource();

        case 83:
        return (T) ApiModule_ProvideJobPostingApiFactory.provideJobPostingApi(applicationComponentImpl.apiModule);

        case 84:
        return (T) applicationComponentImpl.getJobPostingKeywordUseCase();

        case 85:
        return (T) applicationComponentImpl.jobPostingKeywordRepository();

        case 86:
        return (T) applicationComponentImpl.jobPostingKeywordDataSource();

        case 87:
        return (T) applicationComponentImpl.jobPostingKeywordDao();

        case 88:
        // The database comes straight from the module with no other bindings as input. It is
        // cached through the DoubleCheck on provideJobPostingDatabaseProvider.
        return (T) DatabaseModule_ProvideJobPostingDatabaseFactory.provideJobPostingDatabase(applicationComponentImpl.databaseModule);

        case 89:
        return (T) applicationComponentImpl.addJobPostingKeywordUseCase();

        case 90:
        return (T) applicationComponentImpl.removeJobPostingKeywordUseCase();

        case 91:
        return (T) applicationComponentImpl.bookmarkHelper();

        case 92:
        return (T) CareerApiModule_ProvideBookmarkApiFactory.provideBookmarkApi(applicationComponentImpl.careerApiModule);

        case 93:
        return (T) applicationComponentImpl.forwardCardHelper();

        case 94:
        return (T) CardApiModule_ProvideForwardCardApiFactory.provideForwardCardApi(applicationComponentImpl.cardApiModule);

        case 95:
        return (T) applicationComponentImpl.forwardCardMapper();

        case 96:
        return (T) applicationComponentImpl.liveHelper();

        case 97:
        // Returns the LiveApi. The provider field that stores it is named
        // provideLiveHelperProvider.
        return (T) CardApiModule_ProvideLiveHelperFactory.provideLiveHelper(applicationComponentImpl.cardApiModule);

        case 98:
        return (T) applicationComponentImpl.candidateMapper();

        // Reached only for an id with no case. Every id used in initialize(), 0 through 98
        // inclusive (99 cases), must have a case. Removing a case without removing its field
        // assignment breaks the first get() on that field, not construction.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Service-scoped component. It holds only the back-reference and defines no service-level
   * bindings.
   */
  private static final class ServiceCImpl extends BaseHiltClasses.HiltServiceBase {
    private final ServiceCImpl serviceCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ServiceCImpl(ApplicationComponentImpl applicationComponentImpl, Service service) {
      this.applicationComponentImpl = applicationComponentImpl;
    }
  }

  /**
   * Component shared by all activity instances within one retained scope. Its single scoped
   * binding is the lifecycle.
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
      // DoubleCheck makes this one lifecycle object per retained component. Every caller of
      // getActivityRetainedLifecycle() on this component sees the same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(applicationComponentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-dispatch scheme as the app-level SwitchingProvider, but with its own id space
     * starting at 0. Ids here are unrelated to those in the outer class.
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
          // Id 0 takes no inputs from any module. DoubleCheck above is what keeps it to one per
          // retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One of these is built per ViewModel creation, carrying that ViewModel's SavedStateHandle.
   * App-scoped objects are reached through applicationComponentImpl and are shared. Objects cached
   * here (bookmark use case, ClientLogger) are not shared across ViewModels.
   */
  private static final class ViewModelCImpl extends BaseHiltClasses.HiltViewModelBase {
    private Provider<CreatePollViewModel> createPollViewModelProvider;

    private Provider<JobPostingFilterViewModel> jobPostingFilterViewModelProvider;

    private Provider<BookmarkJobPostingUseCaseImpl> bookmarkJobPostingUseCaseImplProvider;

    private Provider<BookmarkJobPostingUseCase> bookmarkJobPostingUseCaseProvider;

    private Provider<ClientLogger> provideClientLoggerProvider;

    private Provider<JobPostingSearchViewModel> jobPostingSearchViewModelProvider;

    private Provider<MasterQrCodeViewModel> masterQrCodeViewModelProvider;

    private Provider<NetworkingCandidateListViewModel> networkingCandidateListViewModelProvider;

    private Provider<NetworkingContactMemberListViewModel> networkingContactMemberListViewModelProvider;

    private Provider<NetworkingRequestedMemberListViewModel> networkingRequestedMemberListViewModelProvider;

    private Provider<RenewalListViewModel> renewalListViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    /**
     * The handle is stored before initialize() because the ViewModel factory methods read
     * this.savedStateHandle when a provider's get() runs.
     */
    private ViewModelCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);
    }

    /**
     * CreatePollViewModel depends only on the SavedStateHandle, so it needs nothing from the app
     * graph.
     */
    private CreatePollViewModel createPollViewModel() {
      return new CreatePollViewModel(savedStateHandle);
    }

    private JobPostingFilterViewModel jobPostingFilterViewModel() {
      return new JobPostingFilterViewModel(applicationComponentImpl.provideExpertDownloaderProvider.get(),
          applicationComponentImpl.provideResourceManagerProvider.get(), savedStateHandle);
    }

    private BookmarkJobPostingUseCaseImpl bookmarkJobPostingUseCaseImpl() {
      return new BookmarkJobPostingUseCaseImpl(applicationComponentImpl.provideBookmarkHelperProvider.get());
    }

    /**
     * Mixes scopes: the use cases, downloader and resource manager are app-wide singletons, while
     * the bookmark use case and ClientLogger are cached per ViewModelCImpl.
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

    private MasterQrCodeViewModel masterQrCodeViewModel() {
      return new MasterQrCodeViewModel(applicationComponentImpl.provideResourceManagerProvider.get(),
          applicationComponentImpl.provideForwardCardHelperProvider.get());
    }

    private NetworkingCandidateListViewModel networkingCandidateListViewModel() {
      // The candidate-stacks use case is produced straight from the module factory on each call,
      // with no provider or caching.
      return new NetworkingCandidateListViewModel(applicationComponentImpl.provideResourceManagerProvider.get(),
          StackUseCaseModule_ProvideGetLiveCandidateStacksUseCaseFactory.provideGetLiveCandidateStacksUseCase(applicationComponentImpl.stackUseCaseModule),
          applicationComponentImpl.inviteStacksUseCase());
    }

    private NetworkingContactMemberListViewModel networkingContactMemberListViewModel() {
      return new NetworkingContactMemberListViewModel(applicationComponentImpl.provideResourceManagerProvider.get(),
          applicationComponentImpl.getLiveContactCandidatesUseCase(), applicationComponentImpl.connectLiveRequestUseCase());
    }

    private NetworkingRequestedMemberListViewModel networkingRequestedMemberListViewModel() {
      return new NetworkingRequestedMemberListViewModel(applicationComponentImpl.getLiveRequestCountUseCase(),
          applicationComponentImpl.getLiveRequestsUseCase(), applicationComponentImpl.connectLiveRequestUseCase(),
          applicationComponentImpl.blockLiveRequestUseCase(), applicationComponentImpl.connectAllRequestsUseCase());
    }

    private RenewalListViewModel renewalListViewModel() {
      return new RenewalListViewModel(applicationComponentImpl.getRenewalsUseCase(),
          applicationComponentImpl.viewLogsRenewalUseCase());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // ViewModel providers are deliberately not wrapped in DoubleCheck. Each get() builds a new
      // ViewModel, and retaining the instance is left to the ViewModel store that asks for it.
      this.createPollViewModelProvider = new SwitchingProvider<CreatePollViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.jobPostingFilterViewModelProvider = new SwitchingProvider<JobPostingFilterViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookmarkJobPostingUseCaseImplProvider = new SwitchingProvider<BookmarkJobPostingUseCaseImpl>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      // Binds the BookmarkJobPostingUseCase interface to the Impl. The raw cast is needed because
      // Provider<BookmarkJobPostingUseCaseImpl> is not a Provider<BookmarkJobPostingUseCase> under
      // Java generics. The Impl provider must be assigned on the line above before it is wrapped
      // here. Otherwise DoubleCheck.provider receives null and fails at once. The cache lives in
      // this ViewModelCImpl, so it is one instance per ViewModel component, not per app.
      this.bookmarkJobPostingUseCaseProvider = DoubleCheck.provider((Provider) bookmarkJobPostingUseCaseImplProvider);
      // ClientLogger is cached per ViewModelCImpl, not app-wide. Two ViewModels created through
      // separate ViewModelC components get separate loggers.
      this.provideClientLoggerProvider = DoubleCheck.provider(new SwitchingProvider<ClientLogger>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.jobPostingSearchViewModelProvider = new SwitchingProvider<JobPostingSearchViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.masterQrCodeViewModelProvider = new SwitchingProvider<MasterQrCodeViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.networkingCandidateListViewModelProvider = new SwitchingProvider<NetworkingCandidateListViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.networkingContactMemberListViewModelProvider = new SwitchingProvider<NetworkingContactMemberListViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.networkingRequestedMemberListViewModelProvider = new SwitchingProvider<NetworkingRequestedMemberListViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.renewalListViewModelProvider = new SwitchingProvider<RenewalListViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must match, string for string, the names returned
      // by getViewModelKeys(). A ViewModel whose key is in one set and not the other cannot be
      // created through this factory. The 8 is only a sizing hint for the eight entries below:
      // more entries still work, but build() throws IllegalArgumentException if two put() calls
      // share a key.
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
     * Id space separate from the outer classes. Ids 3 and 4 are support bindings (bookmark impl,
     * logger) rather than ViewModels, so not every id here has a map key.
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
          // Returns the Impl type. It reaches callers as the interface only through the raw-cast
          // wrapper set up in initialize().
          return (T) viewModelCImpl.bookmarkJobPostingUseCaseImpl();

          case 4:
          // Built without a module argument. DoubleCheck in initialize() makes it one per
          // ViewModelCImpl.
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

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. A new PostCreateModule and the activity itself are supplied by
   * ActivityComponentBuilderImpl each time it is built.
   */
  private static final class ActivityCImpl extends BaseHiltClasses.HiltActivityComponentBase {
    private final ActivityCImpl activityCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final PostCreateModule postCreateModule;

    private final Activity activity;

    private ActivityCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, PostCreateModule postCreateModuleParam,
        Activity activityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.postCreateModule = postCreateModuleParam;
      this.activity = activityParam;
    }

    private GetInsightCommunitiesUseCaseImpl getInsightCommunitiesUseCaseImpl() {
      return new GetInsightCommunitiesUseCaseImpl(applicationComponentImpl.provideInsightCommunityHelperProvider.get());
    }

    private GetInsightCommunitiesUseCase getInsightCommunitiesUseCase() {
      return PostCreateModule_ProvideGetInsightCommunitiesUseCaseFactory.provideGetInsightCommunitiesUseCase(postCreateModule, getInsightCommunitiesUseCaseImpl());
    }

    /**
     * The presenter's view is derived from the stored Activity. Injecting an activity that this
     * module cannot treat as PostCreatePresenter.View would fail inside the module factory.
     */
    private PostCreatePresenter.View postCreateView() {
      return PostCreateModule_ProvidePostCreatePresenterFactory.providePostCreatePresenter(postCreateModule, activity);
    }

    /**
     * Not cached: each injectCommunityPostCreateActivity call builds a new presenter, with a new
     * insight-communities use case, around shared app-level helpers.
     */
    private PostCreatePresenter postCreatePresenter() {
      return new PostCreatePresenter(applicationComponentImpl.provideSchedulerProvider.get(),
          applicationComponentImpl.provideNicknameHelperProvider.get(),
          applicationComponentImpl.provideCommunityHelperProvider.get(),
          applicationComponentImpl.provideMemberHelperProvider.get(),
          applicationComponentImpl.provideResourceManagerProvider.get(), getInsightCommunitiesUseCase(),
          postCreateView());
    }

    /**
     * MainPresenter's view comes from the stored Activity through the activity module factory, so
     * the presenter is tied to the activity this component was built for.
     */
    private MainPresenter.View mainView() {
      return ActivityModule_ProvideMainActivityFactory.provideMainActivity(activity);
    }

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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates a factory holding the application, the allowed ViewModel keys, and a fresh
      // ViewModelCBuilder. Each ViewModel later created through it gets its own ViewModelCImpl and
      // SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule),
          getViewModelKeys(), new ViewModelCBuilder(applicationComponentImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The same eight ViewModel names as getHiltViewModelMap(). ImmutableSet.of drops duplicates
      // silently, unlike the map builder, so a repeated key here would not be caught. When adding
      // a ViewModel, update this set and the map together.
      return ImmutableSet.<String>of(CreatePollViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          JobPostingFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          JobPostingSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MasterQrCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          NetworkingCandidateListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          NetworkingContactMemberListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          NetworkingRequestedMemberListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          RenewalListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(applicationComponentImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectCommunityPostCreateActivity(CommunityPostCreateActivity activity) {
      injectCommunityPostCreateActivity2(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    @Override
    public void injectRenewalStackNavigationActivity(RenewalStackNavigationActivity activity) {
      injectRenewalStackNavigationActivity2(activity);
    }

    private CommunityPostCreateActivity injectCommunityPostCreateActivity2(
        CommunityPostCreateActivity instance) {
      CommunityPostCreateActivity_MembersInjector.injectPresenter(instance, postCreatePresenter());
      return instance;
    }

    /**
     * Members are set one after another into the same instance, in the order shown. The presenter
     * and PopupManager are new objects per call. Scheduler, StatusHelper, ContactSyncHelper and
     * TeamHelper are the shared app instances.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
      // The same SchedulerProvider instance that MainPresenter received a few lines above, since
      // both read the cached provider.
      MainActivity_MembersInjector.injectSchedulers(instance, applicationComponentImpl.provideSchedulerProvider.get());
      MainActivity_MembersInjector.injectStatusHelper(instance, applicationComponentImpl.provideStatusHelperProvider.get());
      // Unscoped interactor: a new one per MainActivity injection.
      MainActivity_MembersInjector.injectUpdateRecruiterUserProperty(instance, applicationComponentImpl.updateRecruiterUserPropertyInteractor());
      MainActivity_MembersInjector.injectContactSyncHelper(instance, applicationComponentImpl.provideContactSyncHelperProvider.get());
      MainActivity_MembersInjector.injectTeamHelper(instance, applicationComponentImpl.provideTeamHelperProvider.get());
      // A new PopupManager per injection. It pulls ten dependencies, of which two use cases are
      // fresh objects and the rest are shared.
      MainActivity_MembersInjector.injectPopupManager(instance, popupManager());
      return instance;
    }

    private RenewalStackNavigationActivity injectRenewalStackNavigationActivity2(
        RenewalStackNavigationActivity instance) {
      // The StackDownloader is the app-wide cached one, while the GetRenewalUseCase on the next
      // line is built fresh for this activity.
      RenewalStackNavigationActivity_MembersInjector.injectStackDownloader(instance, applicationComponentImpl.provideStackDownloaderProvider.get());
      RenewalStackNavigationActivity_MembersInjector.injectGetRenewalUseCase(instance, applicationComponentImpl.getRenewalUseCase());
      return instance;
    }

    /**
     * No members are set for this activity type, so the call does nothing. The same holds for the
     * other empty inject methods in this class and in FragmentCImpl.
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
   * View-scoped component. It holds back-references only and defines no view-level bindings.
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
   * Per-fragment component, built with a new FragmentModule each time. Its ViewModel factory and
   * keys come from the enclosing ActivityCImpl.
   */
  private static final class FragmentCImpl extends BaseHiltClasses.HiltActivityBase {
    private final FragmentCImpl fragmentCImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentModule fragmentModule;

    private final Fragment fragment;

    private FragmentCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentModule fragmentModuleParam, Fragment fragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentModule = fragmentModuleParam;
      this.fragment = fragmentParam;
    }

    private HomePresenter.View homeView() {
      return FragmentModule_ProvideHomeFragmentFactory.provideHomeFragment(fragmentModule, fragment);
    }

    /**
     * A new presenter per HomeFragment injection. The home use cases are cached app-wide, while
     * the banner use case and the four banner interactors are new objects each time.
     */
    private HomePresenter homePresenter() {
      return new HomePresenter(homeView(), applicationComponentImpl.provideSchedulerProvider.get(),
          applicationComponentImpl.provideGetHomeItemUseCaseProvider.get(),
          applicationComponentImpl.provideGetHomeWidgetUseCaseProvider.get(), applicationComponentImpl.getBannersUseCase(),
          applicationComponentImpl.provideDeviceInfoHelperProvider.get(), applicationComponentImpl.bannerDisplayInteractor(),
          applicationComponentImpl.bannerCloseInteractor(), applicationComponentImpl.bannerImpressionInteractor(),
          applicationComponentImpl.bannerClickInteractor());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the hosting activity's factory, so a fragment can only obtain ViewModels
      // whose keys the activity lists. Fragment-only ViewModels also have to appear in
      // ActivityCImpl.getViewModelKeys().
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
      injectHomeFragment2(fragment);
    }

    /**
     * Only the presenter is injected. The other fragment types listed below receive nothing from
     * this component.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectPresenter(instance, homePresenter());
      return instance;
    }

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
   * Component for a view inside a fragment. It holds back-references only and defines no bindings
   * of its own.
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
   * Builds ServiceCImpl. service(...) must be called before build().
   */
  private static final class ServiceComponentBuilderImpl implements BaseHiltClasses.HiltServiceBase.Builder {
    private Service service;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ServiceComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // Null is rejected here, at set time, so build() cannot be reached with a null that was
      // explicitly passed.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseHiltClasses.HiltServiceBase build() {
      // Fails when service(...) was never called. The check covers a missing call, while
      // checkNotNull in the setter covers an explicit null.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(applicationComponentImpl, service);
    }
  }

  /**
   * One builder per factory. Each build() after setting a handle yields a new ViewModelCImpl, and
   * build() without savedStateHandle(...) fails at checkBuilderRequirement.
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

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.handle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public BaseHiltClasses.HiltViewModelBase build() {
      Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
      return new ViewModelCImpl(applicationComponentImpl, activityRetainedCImpl, handle);
    }
  }

  /**
   * Requires view(...) before build(). The result shares the activity component it was created
   * from.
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

    @Override
    public BaseHiltClasses.HiltViewBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewComponentBuilderImpl, but also ties the view component to the enclosing
   * FragmentCImpl.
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

    @Override
    public BaseHiltClasses.HiltViewWithFragmentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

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

    @Override
    public BaseHiltClasses.HiltActivityBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A fresh FragmentModule per fragment component, so the module holds no state shared across
      // fragments.
      return new FragmentCImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, new FragmentModule(), fragment);
    }
  }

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

    @Override
    public BaseHiltClasses.HiltActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A fresh PostCreateModule per activity component. Nothing cached in it survives into
      // another activity.
      return new ActivityCImpl(applicationComponentImpl, activityRetainedCImpl, new PostCreateModule(), activity);
    }
  }

  /**
   * Needs no inputs. Each build() returns a new retained component with its own lifecycle
   * instance.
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

  public static final class Builder {
    private kr.co.lantadex.dagger.module.repository.RepositoryModule repositoryModule2;

    private ResourceModule resourceModule;

    private StackUseCaseModule stackUseCaseModule;

    private TeamApiModule teamApiModule;

    private TeamHelperModule teamHelperModule;

    private TeamMapperModule teamMapperModule;

    private TeamUserMapperModule teamUserMapperModule;

    private UseCaseModule useCaseModule;

    private UserApiModule userApiModule;

    private UserHelperModule userHelperModule;

    private ApiModule apiModule;

    private ApplicationContextModule applicationContextModule;

    private CardApiModule cardApiModule;

    private CardHelperModule cardHelperModule;

    private CardMapperModule cardMapperModule;

    private CareerApiModule careerApiModule;

    private CareerHelperModule careerHelperModule;

    private CommunityApiModule communityApiModule;

    private CommunityHelperModule communityHelperModule;

    private DataSourceModule dataSourceModule;

    private DatabaseModule databaseModule;

    private DownloaderModule downloaderModule;

    private EstimatedJobCategoryApiModule estimatedJobCategoryApiModule;

    private EstimatedJobCategoryHelperModule estimatedJobCategoryHelperModule;

    private ExpertApiModule expertApiModule;

    private ExpertHelperModule expertHelperModule;

    private GatheringApiModule gatheringApiModule;

    private GatheringHelperModule gatheringHelperModule;

    private HelperApiModule helperApiModule;

    private HelperModule helperModule;

    private HomeApiModule homeApiModule;

    private HomeUseCaseModule homeUseCaseModule;

    private LiveUseCaseModule liveUseCaseModule;

    private RenewalMapperModule renewalMapperModule;

    private RenewalUseCaseModule renewalUseCaseModule;

    private kr.co.lantadex.dagger.module.app.RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder appSubModules(AppSubModules appSubModules) {
      Preconditions.checkNotNull(appSubModules);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder cardApiModule(CardApiModule cardApiModule) {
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

    public Builder careerApiModule(CareerApiModule careerApiModule) {
      this.careerApiModule = Preconditions.checkNotNull(careerApiModule);
      return this;
    }

    public Builder careerHelperModule(CareerHelperModule careerHelperModule) {
      this.careerHelperModule = Preconditions.checkNotNull(careerHelperModule);
      return this;
    }

    @Deprecated
    public Builder clientConfigApiModule(ClientConfigApiModule clientConfigApiModule) {
      Preconditions.checkNotNull(clientConfigApiModule);
      return this;
    }

    @Deprecated
    public Builder clientConfigHelperModule(ClientConfigHelperModule clientConfigHelperModule) {
      Preconditions.checkNotNull(clientConfigHelperModule);
      return this;
    }

    public Builder communityApiModule(CommunityApiModule communityApiModule) {
      this.communityApiModule = Preconditions.checkNotNull(communityApiModule);
      return this;
    }

    @Deprecated
    public Builder communityDBModule(CommunityDBModule communityDBModule) {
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
        EstimatedJobCategoryHelperModule estimatedJobCategoryHelperModule) {
      this.estimatedJobCategoryHelperModule = Preconditions.checkNotNull(estimatedJobCategoryHelperModule);
      return this;
    }

    public Builder expertApiModule(ExpertApiModule expertApiModule) {
      this.expertApiModule = Preconditions.checkNotNull(expertApiModule);
      return this;
    }

    public Builder expertHelperModule(ExpertHelperModule expertHelperModule) {
      this.expertHelperModule = Preconditions.checkNotNull(expertHelperModule);
      return this;
    }

    public Builder gatheringApiModule(GatheringApiModule gatheringApiModule) {
      this.gatheringApiModule = Preconditions.checkNotNull(gatheringApiModule);
      return this;
    }

    public Builder gatheringHelperModule(GatheringHelperModule gatheringHelperModule) {
      this.gatheringHelperModule = Preconditions.checkNotNull(gatheringHelperModule);
      return this;
    }

    @Deprecated
    public Builder gatheringMapperModule(GatheringMapperModule gatheringMapperModule) {
      Preconditions.checkNotNull(gatheringMapperModule);
      return this;
    }

    @Deprecated
    public Builder googleSignInModule(GoogleSignInModule googleSignInModule) {
      Preconditions.checkNotNull(googleSignInModule);
      return this;
    }

    public Builder helperApiModule(HelperApiModule helperApiModule) {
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

    public Builder homeApiModule(HomeApiModule homeApiModule) {
      this.homeApiModule = Preconditions.checkNotNull(homeApiModule);
      return this;
    }

    public Builder homeUseCaseModule(HomeUseCaseModule homeUseCaseModule) {
      this.homeUseCaseModule = Preconditions.checkNotNull(homeUseCaseModule);
      return this;
    }

    @Deprecated
    public Builder interactorModule(InteractorModule interactorModule) {
      Preconditions.checkNotNull(interactorModule);
      return this;
    }

    @Deprecated
    public Builder jobOfferUseCaseModule(JobOfferUseCaseModule jobOfferUseCaseModule) {
      Preconditions.checkNotNull(jobOfferUseCaseModule);
      return this;
    }

    public Builder liveUseCaseModule(LiveUseCaseModule liveUseCaseModule) {
      this.liveUseCaseModule = Preconditions.checkNotNull(liveUseCaseModule);
      return this;
    }

    @Deprecated
    public Builder notificationLoggerHelperModule(
        NotificationLoggerHelperModule notificationLoggerHelperModule) {
      Preconditions.checkNotNull(notificationLoggerHelperModule);
      return this;
    }

    @Deprecated
    public Builder profileApiModule(ProfileApiModule profileApiModule) {
      Preconditions.checkNotNull(profileApiModule);
      return this;
    }

    @Deprecated
    public Builder profileHelperModule(ProfileHelperModule profileHelperModule) {
      Preconditions.checkNotNull(profileHelperModule);
      return this;
    }

    @Deprecated
    public Builder profileUseCaseModule(ProfileUseCaseModule profileUseCaseModule) {
      Preconditions.checkNotNull(profileUseCaseModule);
      return this;
    }

    @Deprecated
    public Builder receiverModule(ReceiverModule receiverModule) {
      Preconditions.checkNotNull(receiverModule);
      return this;
    }

    public Builder renewalMapperModule(RenewalMapperModule renewalMapperModule) {
      this.renewalMapperModule = Preconditions.checkNotNull(renewalMapperModule);
      return this;
    }

    public Builder renewalUseCaseModule(RenewalUseCaseModule renewalUseCaseModule) {
      this.renewalUseCaseModule = Preconditions.checkNotNull(renewalUseCaseModule);
      return this;
    }

    /**
     * Overloaded with the method below. The two RepositoryModule classes share a simple name but
     * come from different packages, and the parameter type picks the field. A bare null argument
     * would be ambiguous and not compile. A typed null compiles and throws at checkNotNull.
     */
    public Builder repositoryModule(
        kr.co.lantadex.dagger.module.app.RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Stores into repositoryModule2, the one used by the renewal and job-posting repositories. Its
     * overload above feeds the banner, recruiter and user-property repositories.
     */
    public Builder repositoryModule(
        kr.co.lantadex.dagger.module.repository.RepositoryModule repositoryModule) {
      this.repositoryModule2 = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder resourceModule(ResourceModule resourceModule) {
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
    public Builder surveyHelperModule(SurveyHelperModule surveyHelperModule) {
      Preconditions.checkNotNull(surveyHelperModule);
      return this;
    }

    public Builder teamApiModule(TeamApiModule teamApiModule) {
      this.teamApiModule = Preconditions.checkNotNull(teamApiModule);
      return this;
    }

    public Builder teamHelperModule(TeamHelperModule teamHelperModule) {
      this.teamHelperModule = Preconditions.checkNotNull(teamHelperModule);
      return this;
    }

    public Builder teamMapperModule(TeamMapperModule teamMapperModule) {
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

    public Builder userApiModule(UserApiModule userApiModule) {
      this.userApiModule = Preconditions.checkNotNull(userApiModule);
      return this;
    }

    public Builder userHelperModule(UserHelperModule userHelperModule) {
      this.userHelperModule = Preconditions.checkNotNull(userHelperModule);
      return this;
    }

    /**
     * Every module except applicationContextModule is optional. When a setter was not called, a
     * module with a no-argument constructor is created here. A setter given null does not fall
     * back to the default: it throws at the setter. To get the default, skip the setter.
     */
    public BaseHiltClasses.HiltInjectableBase build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The one module with no default. build() fails here if applicationContextModule(...) was
      // never called, before any other module is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (cardApiModule == null) {
        this.cardApiModule = new CardApiModule();
      }
      if (cardHelperModule == null) {
        this.cardHelperModule = new CardHelperModule();
      }
      if (cardMapperModule == null) {
        this.cardMapperModule = new CardMapperModule();
      }
      if (careerApiModule == null) {
        this.careerApiModule = new CareerApiModule();
      }
      if (careerHelperModule == null) {
        this.careerHelperModule = new CareerHelperModule();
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
        this.estimatedJobCategoryHelperModule = new EstimatedJobCategoryHelperModule();
      }
      if (expertApiModule == null) {
        this.expertApiModule = new ExpertApiModule();
      }
      if (expertHelperModule == null) {
        this.expertHelperModule = new ExpertHelperModule();
      }
      if (gatheringApiModule == null) {
        this.gatheringApiModule = new GatheringApiModule();
      }
      if (gatheringHelperModule == null) {
        this.gatheringHelperModule = new GatheringHelperModule();
      }
      if (helperApiModule == null) {
        this.helperApiModule = new HelperApiModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (homeApiModule == null) {
        this.homeApiModule = new HomeApiModule();
      }
      if (homeUseCaseModule == null) {
        this.homeUseCaseModule = new HomeUseCaseModule();
      }
      if (liveUseCaseModule == null) {
        this.liveUseCaseModule = new LiveUseCaseModule();
      }
      if (renewalMapperModule == null) {
        this.renewalMapperModule = new RenewalMapperModule();
      }
      if (renewalUseCaseModule == null) {
        this.renewalUseCaseModule = new RenewalUseCaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new kr.co.lantadex.dagger.module.app.RepositoryModule();
      }
      if (repositoryModule2 == null) {
        this.repositoryModule2 = new kr.co.lantadex.dagger.module.repository.RepositoryModule();
      }
      if (resourceModule == null) {
        this.resourceModule = new ResourceModule();
      }
      if (stackUseCaseModule == null) {
        this.stackUseCaseModule = new StackUseCaseModule();
      }
      if (teamApiModule == null) {
        this.teamApiModule = new TeamApiModule();
      }
      if (teamHelperModule == null) {
        this.teamHelperModule = new TeamHelperModule();
      }
      if (teamMapperModule == null) {
        this.teamMapperModule = new TeamMapperModule();
      }
      if (teamUserMapperModule == null) {
        this.teamUserMapperModule = new TeamUserMapperModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (userApiModule == null) {
        this.userApiModule = new UserApiModule();
      }
      if (userHelperModule == null) {
        this.userHelperModule = new UserHelperModule();
      }
      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share no type with their neighbours, but repositoryModule and repositoryModule2 are
      // distinct classes, so swapping them does not compile.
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
