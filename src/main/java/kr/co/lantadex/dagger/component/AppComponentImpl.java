package kr.co.lantadex.dagger.component;

import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantadex.data.remote.CareerRemoteSource;
import com.lantadex.data.remote.CertificationRemoteSource;
import com.lantadex.data.remote.JobPostingRemoteSource;
import com.lantadex.data.remote.MiscRemoteSource;
import com.lantadex.data.remote.api.career.JobPostingApi;
import com.lantadex.data.remote.api.certification.CertificationApi;
import com.lantadex.data.remote.api.profile.ProfileApi;
import com.lantadex.domain.career.usecase.ProfileAndDashboardUseCase;
import com.lantadex.domain.career.usecase.SearchJobPostings;
import com.lantadex.domain.pclogin.PcLoginUseCase;
import com.lantadex.domain.repository.career.JobPostingRepository;
import com.lantadex.domain.repository.certification.PcLoginCodeRepository;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import java.util.List;
import kr.co.lantadex.background.contact.AuthenticationService;
import kr.co.lantadex.background.receiver.BootReceiver;
import kr.co.lantadex.background.receiver.InstallReferrerReceiver;
import kr.co.lantadex.background.receiver.NetworkChangeReceiver;
import kr.co.lantadex.background.receiver.SmsReceiver;
import kr.co.lantadex.background.receiver.call.CallReceiver;
import kr.co.lantadex.background.service.CallService;
import kr.co.lantadex.background.service.CallServiceMembersInjector;
import kr.co.lantadex.background.service.FcmService;
import kr.co.lantadex.background.service.FcmServiceMembersInjector;
import kr.co.lantadex.background.service.MigrationMainService;
import kr.co.lantadex.background.service.MigrationMainServiceMembersInjector;
import kr.co.lantadex.background.service.NotiClearService;
import kr.co.lantadex.background.service.base.BaseServiceMembersInjector;
import kr.co.lantadex.background.service.base.BaseSyncServiceMembersInjector;
import kr.co.lantadex.background.service.base.SyncProcessor;
import kr.co.lantadex.background.service.sync.UploadService;
import kr.co.lantadex.background.service.sync2.Sync2Processor;
import kr.co.lantadex.dagger.api.provider.ApiModule;
import kr.co.lantadex.dagger.api.provider.AuthApiFactory;
import kr.co.lantadex.dagger.api.provider.AuthApiModule;
import kr.co.lantadex.dagger.api.provider.BasicApiModule;
import kr.co.lantadex.dagger.api.provider.BasicApiModule_ProvideBannerApiFactory;
import kr.co.lantadex.dagger.api.provider.BookmarkApiFactory;
import kr.co.lantadex.dagger.api.provider.CardApiFactory;
import kr.co.lantadex.dagger.api.provider.CareerGuideApiModule;
import kr.co.lantadex.dagger.api.provider.CareerGuideApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory;
import kr.co.lantadex.dagger.api.provider.CertificationApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvideCommunityApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvideInsightCommunityApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvideMemberApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvideNicknameApiFactory;
import kr.co.lantadex.dagger.api.provider.CommunityApiModule_ProvidePostApiFactory;
import kr.co.lantadex.dagger.api.provider.DashboardApiFactory;
import kr.co.lantadex.dagger.api.provider.DashboardRemoteApiFactory;
import kr.co.lantadex.dagger.api.provider.DaumMapApiFactory;
import kr.co.lantadex.dagger.api.provider.DeviceApiFactory;
import kr.co.lantadex.dagger.api.provider.DramaMapApiFactory;
import kr.co.lantadex.dagger.api.provider.EmailApiFactory;
import kr.co.lantadex.dagger.api.provider.EstimatedJobCategoryApiModule;
import kr.co.lantadex.dagger.api.provider.EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory;
import kr.co.lantadex.dagger.api.provider.EstimatedPositionGroupApiFactory;
import kr.co.lantadex.dagger.api.provider.FillRequestApiFactory;
import kr.co.lantadex.dagger.api.provider.ForwardCardApiFactory;
import kr.co.lantadex.dagger.api.provider.GatheringApiModule;
import kr.co.lantadex.dagger.api.provider.GatheringApiModule_ProvideGatheringApiFactory;
import kr.co.lantadex.dagger.api.provider.GatheringApiModule_ProvideGatheringInvitationApiFactory;
import kr.co.lantadex.dagger.api.provider.GroupApiFactory;
import kr.co.lantadex.dagger.api.provider.HomeApiFactory;
import kr.co.lantadex.dagger.api.provider.HomeModule;
import kr.co.lantadex.dagger.api.provider.HomeRepositoryFactory;
import kr.co.lantadex.dagger.api.provider.JobApplicationApiFactory;
import kr.co.lantadex.dagger.api.provider.JobOfferApiFactory;
import kr.co.lantadex.dagger.api.provider.JobOfferApiModule;
import kr.co.lantadex.dagger.api.provider.JobOfferMessageApiFactory;
import kr.co.lantadex.dagger.api.provider.JobPostCategoryApiFactory;
import kr.co.lantadex.dagger.api.provider.JobPostingApiFactory;
import kr.co.lantadex.dagger.api.provider.MemoApiFactory;
import kr.co.lantadex.dagger.api.provider.MybookMapApiFactory;
import kr.co.lantadex.dagger.api.provider.NewsApiFactory;
import kr.co.lantadex.dagger.api.provider.OauthApiFactory;
import kr.co.lantadex.dagger.api.provider.PhoneApiFactory;
import kr.co.lantadex.dagger.api.provider.ProfileApiFactory;
import kr.co.lantadex.dagger.api.provider.BasicApiModule_ProvideProfileApiFactory;
import kr.co.lantadex.dagger.api.provider.ProfileNewsModule;
import kr.co.lantadex.dagger.api.provider.RenewalApiFactory;
import kr.co.lantadex.dagger.api.provider.RequestCardApiFactory;
import kr.co.lantadex.dagger.api.provider.ResearchApiFactory;
import kr.co.lantadex.dagger.api.provider.SearchApiFactory;
import kr.co.lantadex.dagger.api.provider.ServiceApiModule;
import kr.co.lantadex.dagger.api.provider.SharebookApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookCardApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookGroupApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookMemberApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookMemoApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookMemoDetailApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookStackApiFactory;
import kr.co.lantadex.dagger.api.provider.SharebookTrashApiFactory;
import kr.co.lantadex.dagger.api.provider.StackApiFactory;
import kr.co.lantadex.dagger.api.provider.StatusApiFactory;
import kr.co.lantadex.dagger.api.provider.SupportApiFactory;
import kr.co.lantadex.dagger.api.provider.SurveyApiFactory;
import kr.co.lantadex.dagger.api.provider.SurveyApiModule;
import kr.co.lantadex.dagger.api.provider.SyncApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamContractApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamInstrumentApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamLinkApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamMapApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamMemberApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamProductApiFactory;
import kr.co.lantadex.dagger.api.provider.TeamSharebookModule;
import kr.co.lantadex.dagger.api.provider.UserApiFactory;
import kr.co.lantadex.dagger.background.ServiceInjector;
import kr.co.lantadex.dagger.datasource.CertificationDataSourceFactory;
import kr.co.lantadex.dagger.datasource.DashboardDataSourceFactory;
import kr.co.lantadex.dagger.datasource.DataSourceModule;
import kr.co.lantadex.dagger.datasource.JobPostingSearchDataSourceFactory;
import kr.co.lantadex.dagger.datasource.ProfileDataSourceFactory;
import kr.co.lantadex.dagger.datasource.RenewalDataSourceFactory;
import kr.co.lantadex.dagger.downloader.CardCareerDownloaderFactory;
import kr.co.lantadex.dagger.downloader.DownloaderModule;
import kr.co.lantadex.dagger.downloader.ExpertDownloaderFactory;
import kr.co.lantadex.dagger.downloader.GatheringDownloaderFactory;
import kr.co.lantadex.dagger.downloader.StackDownloaderFactory;
import kr.co.lantadex.dagger.factory.ActivityContextFactory;
import kr.co.lantadex.dagger.factory.ActivityFactory;
import kr.co.lantadex.dagger.factory.ActivityGlideFactory;
import kr.co.lantadex.dagger.factory.ActivityModule;
import kr.co.lantadex.dagger.factory.ActivityModule2;
import kr.co.lantadex.dagger.factory.ApplicationFactory;
import kr.co.lantadex.dagger.factory.ApplicationModule;
import kr.co.lantadex.dagger.factory.AuthenticationRepositoryFactory;
import kr.co.lantadex.dagger.factory.BannerRepositoryFactory;
import kr.co.lantadex.dagger.factory.BaseActivityFactory;
import kr.co.lantadex.dagger.factory.BaseCardDataViewFactory;
import kr.co.lantadex.dagger.factory.BaseDialogFactory;
import kr.co.lantadex.dagger.factory.BaseFragmentFactory;
import kr.co.lantadex.dagger.factory.ContextFromViewFactory;
import kr.co.lantadex.dagger.factory.CreateCardBookCheckViewFactory;
import kr.co.lantadex.dagger.factory.CreateViewFactory;
import kr.co.lantadex.dagger.factory.DelegateAdminViewFactory;
import kr.co.lantadex.dagger.factory.DeleteViewFactory;
import kr.co.lantadex.dagger.factory.DialogFactory;
import kr.co.lantadex.dagger.factory.DialogModule;
import kr.co.lantadex.dagger.factory.DialogModule2;
import kr.co.lantadex.dagger.factory.EnvironmentFactory;
import kr.co.lantadex.dagger.factory.FragmentFactory;
import kr.co.lantadex.dagger.factory.FragmentManagerFactory;
import kr.co.lantadex.dagger.factory.FragmentModule;
import kr.co.lantadex.dagger.factory.FragmentModule2;
import kr.co.lantadex.dagger.factory.GlideFromContextFactory;
import kr.co.lantadex.dagger.factory.GroupListViewFactory;
import kr.co.lantadex.dagger.factory.InquiryViewFactory;
import kr.co.lantadex.dagger.factory.InviteDialogViewFactory;
import kr.co.lantadex.dagger.factory.InviteFragmentDialogViewFactory;
import kr.co.lantadex.dagger.factory.InviteFragmentViewFactory;
import kr.co.lantadex.dagger.factory.MapCardListViewFactory;
import kr.co.lantadex.dagger.factory.MapViewFactory;
import kr.co.lantadex.dagger.factory.MemberAddViewFactory;
import kr.co.lantadex.dagger.factory.MemberListViewFactory;
import kr.co.lantadex.dagger.factory.NaverOauthRepositoryFactory;
import kr.co.lantadex.dagger.factory.PhoneRepositoryFactory;
import kr.co.lantadex.dagger.factory.ReceiverModule;
import kr.co.lantadex.dagger.factory.RenameViewFactory;
import kr.co.lantadex.dagger.factory.RepositoryModule;
import kr.co.lantadex.dagger.factory.RxPermissionsFactory;
import kr.co.lantadex.dagger.factory.ServiceContextFactory;
import kr.co.lantadex.dagger.factory.ServiceFactory;
import kr.co.lantadex.dagger.factory.ServiceModule;
import kr.co.lantadex.dagger.factory.SettingsViewFactory;
import kr.co.lantadex.dagger.factory.SubscriptionFactory;
import kr.co.lantadex.dagger.factory.TeamBookViewFactory;
import kr.co.lantadex.dagger.factory.TeamNavigationViewFactory;
import kr.co.lantadex.dagger.factory.TeamPaymentNotiViewFactory;
import kr.co.lantadex.dagger.factory.TeamSettingsViewFactory;
import kr.co.lantadex.dagger.factory.TrashViewFactory;
import kr.co.lantadex.dagger.factory.ViewModule;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.dagger.injection.InjectionApplication;
import kr.co.lantadex.dagger.injection.InjectionDialog;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.dagger.mapper.AddressMapperFactory;
import kr.co.lantadex.dagger.mapper.CandidateMapperFactory;
import kr.co.lantadex.dagger.mapper.CardDataMapperFactory;
import kr.co.lantadex.dagger.mapper.CardImageMapperFactory;
import kr.co.lantadex.dagger.mapper.CardMapperFactory;
import kr.co.lantadex.dagger.mapper.CardMapperModule;
import kr.co.lantadex.dagger.mapper.ForwardCardMapperFactory;
import kr.co.lantadex.dagger.mapper.GatheringMemberMapperFactory;
import kr.co.lantadex.dagger.mapper.GatheringMemberMapperModule;
import kr.co.lantadex.dagger.mapper.HelperMapperModule;
import kr.co.lantadex.dagger.mapper.ImageMapperFactory;
import kr.co.lantadex.dagger.mapper.InvitationMapperFactory;
import kr.co.lantadex.dagger.mapper.MapperModule;
import kr.co.lantadex.dagger.mapper.MemoMapperFactory;
import kr.co.lantadex.dagger.mapper.NameMapperFactory;
import kr.co.lantadex.dagger.mapper.RenewalResponseMapperFactory;
import kr.co.lantadex.dagger.mapper.RenewalResponseMapperModule;
import kr.co.lantadex.dagger.mapper.RequestCardBookMapperFactory;
import kr.co.lantadex.dagger.mapper.RequestCardMapperFactory;
import kr.co.lantadex.dagger.mapper.SearchLogMapperFactory;
import kr.co.lantadex.dagger.mapper.SharebookCardMapperFactory;
import kr.co.lantadex.dagger.mapper.SharebookMemberMapperFactory;
import kr.co.lantadex.dagger.mapper.SharebookMemoMapperFactory;
import kr.co.lantadex.dagger.mapper.SharebookStackMapperFactory;
import kr.co.lantadex.dagger.mapper.StackMapperFactory;
import kr.co.lantadex.dagger.mapper.TeamMemberMapperFactory;
import kr.co.lantadex.dagger.mapper.TeamUserMapperFactory;
import kr.co.lantadex.dagger.mapper.TeamUserMapperModule;
import kr.co.lantadex.dagger.mapper.TelephoneMapperFactory;
import kr.co.lantadex.dagger.module.core.UtilityModule;
import kr.co.lantadex.dagger.module.core.UtilityModule_ProvideResourceManagerFactory;
import kr.co.lantadex.dagger.module.core.UtilityModule_ProvideSchedulerFactory;
import kr.co.lantadex.dagger.provider.AppInfoHelperFactory;
import kr.co.lantadex.dagger.provider.AuthHelperFactory;
import kr.co.lantadex.dagger.provider.BestCommentHelperFactory;
import kr.co.lantadex.dagger.provider.BestPostHelperFactory;
import kr.co.lantadex.dagger.provider.BookmarkHelperFactory;
import kr.co.lantadex.dagger.provider.CardCareerHelperFactory;
import kr.co.lantadex.dagger.provider.CardHelperFactory;
import kr.co.lantadex.dagger.provider.CareerDescriptionGuideFactory;
import kr.co.lantadex.dagger.provider.CareerJobOfferReportGuideFactory;
import kr.co.lantadex.dagger.provider.CheckHomeUsableUseCaseFactory;
import kr.co.lantadex.dagger.provider.CommentHelperFactory;
import kr.co.lantadex.dagger.provider.CommunityBestPreviewHelperFactory;
import kr.co.lantadex.dagger.provider.CommunityFilterDaoFactory;
import kr.co.lantadex.dagger.provider.CommunityFilterDatabaseFactory;
import kr.co.lantadex.dagger.provider.CommunityFilterModule;
import kr.co.lantadex.dagger.provider.CommunityHelperFactory;
import kr.co.lantadex.dagger.provider.CommunityHelperModule;
import kr.co.lantadex.dagger.provider.CommunityNewPostCountHelperFactory;
import kr.co.lantadex.dagger.provider.ContactSyncHelperFactory;
import kr.co.lantadex.dagger.provider.ContentVisibilitySettingHelperFactory;
import kr.co.lantadex.dagger.provider.DashboardHelperFactory;
import kr.co.lantadex.dagger.provider.DeviceHelperFactory;
import kr.co.lantadex.dagger.provider.DeviceInfoHelperFactory;
import kr.co.lantadex.dagger.provider.EmailHelperFactory;
import kr.co.lantadex.dagger.provider.EstimatedJobCategoryHelperFactory;
import kr.co.lantadex.dagger.provider.EstimatedJobCategoryModule;
import kr.co.lantadex.dagger.provider.EstimatedPositionGroupHelperFactory;
import kr.co.lantadex.dagger.provider.ExpertHelperFactory;
import kr.co.lantadex.dagger.provider.ExpertModule;
import kr.co.lantadex.dagger.provider.FillRequestHelperFactory;
import kr.co.lantadex.dagger.provider.ForwardCardHelperFactory;
import kr.co.lantadex.dagger.provider.GatheringHelperFactory;
import kr.co.lantadex.dagger.provider.GatheringInvitationHelperFactory;
import kr.co.lantadex.dagger.provider.GatheringMemberHelperFactory;
import kr.co.lantadex.dagger.provider.GatheringModule;
import kr.co.lantadex.dagger.provider.GetContentVisibilitySettingUseCaseFactory;
import kr.co.lantadex.dagger.provider.GetProfilesPostsCountUseCaseFactory;
import kr.co.lantadex.dagger.provider.GetProfilesPostsUseCaseFactory;
import kr.co.lantadex.dagger.provider.GroupHelperFactory;
import kr.co.lantadex.dagger.provider.CardHelperModule;
import kr.co.lantadex.dagger.provider.HelperModule;
import kr.co.lantadex.dagger.provider.HomeUseCaseModule;
import kr.co.lantadex.dagger.provider.InsightCommunityHelperFactory;
import kr.co.lantadex.dagger.provider.JobApplicationCountHelperFactory;
import kr.co.lantadex.dagger.provider.JobApplicationHelperFactory;
import kr.co.lantadex.dagger.provider.JobOfferHelperFactory;
import kr.co.lantadex.dagger.provider.JobOfferMessageHelperFactory;
import kr.co.lantadex.dagger.provider.JobOfferReportEstimatedJobCategoryFactory;
import kr.co.lantadex.dagger.provider.JobPostCategoryHelperFactory;
import kr.co.lantadex.dagger.provider.LatestPostHelperFactory;
import kr.co.lantadex.dagger.provider.LiveHelperFactory;
import kr.co.lantadex.dagger.provider.MapHelperFactory;
import kr.co.lantadex.dagger.provider.MasterCardHelperFactory;
import kr.co.lantadex.dagger.provider.MemberHelperFactory;
import kr.co.lantadex.dagger.provider.MemberProfileItemUseCaseFactory;
import kr.co.lantadex.dagger.provider.MemoHelperFactory;
import kr.co.lantadex.dagger.provider.MyCommentHelperFactory;
import kr.co.lantadex.dagger.provider.MyPostHelperFactory;
import kr.co.lantadex.dagger.provider.MyRankingUseCaseFactory;
import kr.co.lantadex.dagger.provider.MybookMapHelperFactory;
import kr.co.lantadex.dagger.provider.NewsHelperFactory;
import kr.co.lantadex.dagger.provider.NicknameHelperFactory;
import kr.co.lantadex.dagger.provider.NotificationLoggerHelperFactory;
import kr.co.lantadex.dagger.provider.NotificationLoggerModule;
import kr.co.lantadex.dagger.provider.OauthHelperFactory;
import kr.co.lantadex.dagger.provider.PhoneHelperFactory;
import kr.co.lantadex.dagger.provider.PollHelperFactory;
import kr.co.lantadex.dagger.provider.PostHelperFactory;
import kr.co.lantadex.dagger.provider.ProfileHelperFactory;
import kr.co.lantadex.dagger.provider.ProfileNewsHelperModule;
import kr.co.lantadex.dagger.provider.ProfileResumeHelperFactory;
import kr.co.lantadex.dagger.provider.ProfileViewHelperFactory;
import kr.co.lantadex.dagger.provider.ProfilesPostsCountHelperFactory;
import kr.co.lantadex.dagger.provider.ProfilesPostsHelperFactory;
import kr.co.lantadex.dagger.provider.PromotionEventHelperFactory;
import kr.co.lantadex.dagger.provider.RankingHelperFactory;
import kr.co.lantadex.dagger.provider.RankingProfileHelperFactory;
import kr.co.lantadex.dagger.provider.RankingsUseCaseFactory;
import kr.co.lantadex.dagger.provider.RecommendationJobPostingHelperFactory;
import kr.co.lantadex.dagger.provider.RecommendationPostsHelperFactory;
import kr.co.lantadex.dagger.provider.RequestCardHelperFactory;
import kr.co.lantadex.dagger.provider.ResearchHelperFactory;
import kr.co.lantadex.dagger.provider.SearchHelperFactory;
import kr.co.lantadex.dagger.provider.SearchPostHelperFactory;
import kr.co.lantadex.dagger.provider.SetContentVisibilitySettingUseCaseFactory;
import kr.co.lantadex.dagger.provider.SharebookCardHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookGroupHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookMemberHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookMemoDetailHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookMemoHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookStackHelperFactory;
import kr.co.lantadex.dagger.provider.SharebookTeamHelperModule;
import kr.co.lantadex.dagger.provider.SharebookTrashHelperFactory;
import kr.co.lantadex.dagger.provider.StackHelperFactory;
import kr.co.lantadex.dagger.provider.StatusHelperFactory;
import kr.co.lantadex.dagger.provider.SupportHelperFactory;
import kr.co.lantadex.dagger.provider.SurveyHelperFactory;
import kr.co.lantadex.dagger.provider.SurveyModule;
import kr.co.lantadex.dagger.provider.TeamContractHelperFactory;
import kr.co.lantadex.dagger.provider.TeamHelperFactory;
import kr.co.lantadex.dagger.provider.TeamInstrumentHelperFactory;
import kr.co.lantadex.dagger.provider.TeamLinkHelperFactory;
import kr.co.lantadex.dagger.provider.TeamMapHelperFactory;
import kr.co.lantadex.dagger.provider.TeamMemberHelperFactory;
import kr.co.lantadex.dagger.provider.TeamProductHelperFactory;
import kr.co.lantadex.dagger.provider.UserBlockHelperFactory;
import kr.co.lantadex.dagger.provider.UserHelperFactory;
import kr.co.lantadex.dagger.provider.UserModule;
import kr.co.lantadex.dagger.repository.CertificationRepositoryFactory;
import kr.co.lantadex.dagger.repository.DashboardRepositoryFactory;
import kr.co.lantadex.dagger.repository.JobPostingSearchRepositoryFactory;
import kr.co.lantadex.dagger.repository.ProfileRepositoryFactory;
import kr.co.lantadex.dagger.repository.RenewalRepositoryFactory;
import kr.co.lantadex.dagger.service.ProcessorFactory;
import kr.co.lantadex.dagger.usecase.ExportMemberToMyBookUseCaseFactory;
import kr.co.lantadex.dagger.usecase.GetDashboardProfileUseCaseFactory;
import kr.co.lantadex.dagger.usecase.RequestPcLoginCodeUseCaseFactory;
import kr.co.lantadex.dagger.usecase.SearchJobPostingUseCaseFactory;
import kr.co.lantadex.dagger.usecase.UseCaseModule;
import kr.co.lantadex.data.analytics.Logger;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.data.db.commnity.CommunityFilterDatabase;
import kr.co.lantadex.data.downloader.CareerSource;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.downloader.GatheringLoader;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.data.entity.clientconfig.CommunityNoticeConfig;
import kr.co.lantadex.data.entity.clientconfig.CommunityRecommendationConfig;
import kr.co.lantadex.data.entity.clientconfig.CommunityRecommendationInduceBannerConfig;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerRecommendedJobPostings;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityMainFeedConfig;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunitySelectJobCategoryView;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferGuideContents;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferMessageUpdateBanner;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobSeekingStatusAfterSignupContents;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileExcludeInduce;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileJobSeekingStatusUpdateInducement;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileProgressBannerContents;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileProgressCompletionPopup;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigShowMasterCardBanner;
import kr.co.lantadex.data.helper.ContactHelper;
import kr.co.lantadex.data.helper.GroupHelper;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.JobCategoryRepository;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.PromotionRepository;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.SupportHelper;
import kr.co.lantadex.data.helper.app.AppInfoProvider;
import kr.co.lantadex.data.helper.banner.BannerPerformanceLogger;
import kr.co.lantadex.data.helper.cardimage.CardImageUploader;
import kr.co.lantadex.data.helper.career.CareerDashboardSource;
import kr.co.lantadex.data.helper.career.CareerRepository;
import kr.co.lantadex.data.helper.career.FillRequestRepository;
import kr.co.lantadex.data.helper.career.JobApplicationCountSource;
import kr.co.lantadex.data.helper.career.JobApplicationListSource;
import kr.co.lantadex.data.helper.career.JobOfferDataSource;
import kr.co.lantadex.data.helper.career.JobOfferMessageSource;
import kr.co.lantadex.data.helper.career.JobPostingCategorySource;
import kr.co.lantadex.data.helper.career.PdfUrlProvider;
import kr.co.lantadex.data.helper.career.ProfileViewRepository;
import kr.co.lantadex.data.helper.career.RecommendationRepository;
import kr.co.lantadex.data.helper.community.CommentRepository;
import kr.co.lantadex.data.helper.community.CommunityBestPreviewRepository;
import kr.co.lantadex.data.helper.community.CommunityMemberRepository;
import kr.co.lantadex.data.helper.community.CommunityRepository;
import kr.co.lantadex.data.helper.community.InsightCommunityRepository;
import kr.co.lantadex.data.helper.community.LatestPostRepository;
import kr.co.lantadex.data.helper.community.MyCommentRepository;
import kr.co.lantadex.data.helper.community.NewPostCountRepository;
import kr.co.lantadex.data.helper.community.NicknameContract;
import kr.co.lantadex.data.helper.community.PollContract;
import kr.co.lantadex.data.helper.community.PostContract;
import kr.co.lantadex.data.helper.community.PostDetailRepository;
import kr.co.lantadex.data.helper.community.PostListContract;
import kr.co.lantadex.data.helper.community.PostRepository;
import kr.co.lantadex.data.helper.community.PostSearchRepository;
import kr.co.lantadex.data.helper.community.ProfilePostsContract;
import kr.co.lantadex.data.helper.community.ProfilePostsCountContract;
import kr.co.lantadex.data.helper.community.RankingContract;
import kr.co.lantadex.data.helper.community.RecommendationPostRepository;
import kr.co.lantadex.data.helper.community.UserBlockRepository;
import kr.co.lantadex.data.helper.community.VisibilitySettingSource;
import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideSource;
import kr.co.lantadex.data.helper.expert.CareerSearchContract;
import kr.co.lantadex.data.helper.expert.ExpertJobCategorySource;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.data.helper.expert.JobOfferReportSource;
import kr.co.lantadex.data.helper.gathering.GatheringHelper;
import kr.co.lantadex.data.helper.gathering.GatheringInviteRepository;
import kr.co.lantadex.data.helper.gathering.GatheringRepository;
import kr.co.lantadex.data.helper.guidemail.CardMapHelper;
import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.data.helper.guidemail.GuideMailSendListener;
import kr.co.lantadex.data.helper.guidemail.GuideMailSender;
import kr.co.lantadex.data.helper.guidemail.InviteHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.helper.profile.NewsHelper;
import kr.co.lantadex.data.helper.profile.ProfileHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemoHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemoListSource;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.helper.sharebook.TrashedCardHelper;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.helper.stack.MapApiHelper;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.stack.MemoHelper;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.helper.user.DeviceHelper;
import kr.co.lantadex.data.helper.user.EmailAuthHelper;
import kr.co.lantadex.data.helper.user.EstimatedPositionSource;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator;
import kr.co.lantadex.data.helper.user.auth.UserAuthService;
import kr.co.lantadex.data.helper.version.OsVersionChecker;
import kr.co.lantadex.data.mapper.InvitationMapper;
import kr.co.lantadex.data.mapper.TeamUserMapper;
import kr.co.lantadex.data.mapper.candidate.CandidateMapper;
import kr.co.lantadex.data.mapper.gathering.GatheringMemberMapper;
import kr.co.lantadex.data.mapper.request.RequestCardBookMapper;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.mapper.searchlog.SearchLogMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookCardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemberMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemoMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.mapper.stack.MemoMaterializer;
import kr.co.lantadex.data.mapper.stack.RenewalResponseMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.mapper.telephone.AddressMapper;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.mapper.telephone.ForwardCardMapper;
import kr.co.lantadex.data.mapper.telephone.ImageMapper;
import kr.co.lantadex.data.mapper.telephone.NameMapper;
import kr.co.lantadex.data.mapper.telephone.TelephoneMapper;
import kr.co.lantadex.data.materializer.team.TeamMemberMaterializer;
import kr.co.lantadex.data.remote.ActivityLogApi;
import kr.co.lantadex.data.repository.home.HomeRepository;
import kr.co.lantadex.data.retrofit.api.service.NewsService;
import kr.co.lantadex.data.retrofit.api.service.ProfileService;
import kr.co.lantadex.data.retrofit.gathering.GatheringInviteService;
import kr.co.lantadex.data.retrofit.gathering.GatheringMemberService;
import kr.co.lantadex.data.retrofit.gathering.GatheringService;
import kr.co.lantadex.data.retrofit.guidemail.ContractService;
import kr.co.lantadex.data.retrofit.guidemail.InstrumentGuideMailService;
import kr.co.lantadex.data.retrofit.guidemail.MapService;
import kr.co.lantadex.data.retrofit.guidemail.ProductGuideMailService;
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService;
import kr.co.lantadex.data.retrofit.guidemail.TeamMemberService;
import kr.co.lantadex.data.retrofit.guidemail.TeamService;
import kr.co.lantadex.data.retrofit.home.HomeWidgetService;
import kr.co.lantadex.data.retrofit.memo.BookService;
import kr.co.lantadex.data.retrofit.memo.CardService;
import kr.co.lantadex.data.retrofit.memo.GroupService;
import kr.co.lantadex.data.retrofit.memo.MemberService;
import kr.co.lantadex.data.retrofit.memo.MemoService;
import kr.co.lantadex.data.retrofit.memo.StackService;
import kr.co.lantadex.data.retrofit.memo.TeamMemoService;
import kr.co.lantadex.data.retrofit.memo.TrashedCardService;
import kr.co.lantadex.data.retrofit.openprofile.CareerDescriptionGuideService;
import kr.co.lantadex.data.retrofit.openprofile.EstimatedJobCategoryService;
import kr.co.lantadex.data.retrofit.openprofile.JobOfferReportService;
import kr.co.lantadex.data.retrofit.renewal.RenewalService;
import kr.co.lantadex.data.retrofit.research.CardRawImageService;
import kr.co.lantadex.data.retrofit.service.AccountApi;
import kr.co.lantadex.data.retrofit.service.AdBannerApi;
import kr.co.lantadex.data.retrofit.service.CardApi;
import kr.co.lantadex.data.retrofit.service.CardForwardApi;
import kr.co.lantadex.data.retrofit.service.CardRequestApi;
import kr.co.lantadex.data.retrofit.service.DeviceApi;
import kr.co.lantadex.data.retrofit.service.EmailAuthApi;
import kr.co.lantadex.data.retrofit.service.EstimatedJobCategoryApi;
import kr.co.lantadex.data.retrofit.service.EstimatedPositionGroupApi;
import kr.co.lantadex.data.retrofit.service.GroupApi;
import kr.co.lantadex.data.retrofit.service.LiveApi;
import kr.co.lantadex.data.retrofit.service.MapApi;
import kr.co.lantadex.data.retrofit.service.OauthApi;
import kr.co.lantadex.data.retrofit.service.PhoneApi;
import kr.co.lantadex.data.retrofit.service.SearchApi;
import kr.co.lantadex.data.retrofit.service.StackApi;
import kr.co.lantadex.data.retrofit.service.StackMemoApi;
import kr.co.lantadex.data.retrofit.service.StatusApi;
import kr.co.lantadex.data.retrofit.service.SupportApi;
import kr.co.lantadex.data.retrofit.service.SyncApi;
import kr.co.lantadex.data.retrofit.service.UserApi;
import kr.co.lantadex.data.retrofit.service.career.ApplicationHistoryApi;
import kr.co.lantadex.data.retrofit.service.career.DashboardApi;
import kr.co.lantadex.data.retrofit.service.career.FillRequestApi;
import kr.co.lantadex.data.retrofit.service.career.JobOfferApi;
import kr.co.lantadex.data.retrofit.service.career.JobOfferMessageApi;
import kr.co.lantadex.data.retrofit.service.career.JobPostingCategoryApi;
import kr.co.lantadex.data.retrofit.service.career.ProfilePdfApi;
import kr.co.lantadex.data.retrofit.service.career.RecentViewedCompanyApi;
import kr.co.lantadex.data.retrofit.service.career.RecommendationJobPostingApi;
import kr.co.lantadex.data.retrofit.service.career.StarredJobPostingApi;
import kr.co.lantadex.data.retrofit.service.community.BestCommentService;
import kr.co.lantadex.data.retrofit.service.community.BestPostPreviewService;
import kr.co.lantadex.data.retrofit.service.community.BestPostService;
import kr.co.lantadex.data.retrofit.service.community.CommentService;
import kr.co.lantadex.data.retrofit.service.community.CommunityMembershipService;
import kr.co.lantadex.data.retrofit.service.community.CommunityService;
import kr.co.lantadex.data.retrofit.service.community.ContentVisibilityService;
import kr.co.lantadex.data.retrofit.service.community.InsightsCommunityService;
import kr.co.lantadex.data.retrofit.service.community.MyCommentService;
import kr.co.lantadex.data.retrofit.service.community.MyPostService;
import kr.co.lantadex.data.retrofit.service.community.NewPostCountService;
import kr.co.lantadex.data.retrofit.service.community.NicknameService;
import kr.co.lantadex.data.retrofit.service.community.PostSearchService;
import kr.co.lantadex.data.retrofit.service.community.PostService;
import kr.co.lantadex.data.retrofit.service.community.ProfilePostService;
import kr.co.lantadex.data.retrofit.service.community.RankingService;
import kr.co.lantadex.data.retrofit.service.community.RecommendationPostService;
import kr.co.lantadex.data.retrofit.service.community.UserBlockService;
import kr.co.lantadex.data.retrofit.service.map.DaumMapApi;
import kr.co.lantadex.data.retrofit.survey2.SurveyService;
import kr.co.lantadex.di.usecase.GetCachedProfileUseCaseFactory;
import kr.co.lantadex.di.usecase.GetCareerJobOfferReportGuideUseCaseFactory;
import kr.co.lantadex.di.usecase.GetLiveRequestCountUseCaseFactory;
import kr.co.lantadex.di.usecase.GetRenewalsUseCaseFactory;
import kr.co.lantadex.di.usecase.LiveUseCaseModule;
import kr.co.lantadex.di.usecase.RenewalUseCaseModule;
import kr.co.lantadex.di.usecase.ViewLogsRenewalUseCaseFactory;
import kr.co.lantadex.domain.ad.AdRepository;
import kr.co.lantadex.domain.ad.log.LogRepository;
import kr.co.lantadex.domain.auth.PhoneNumberValidator;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.domain.auth.account.NaverLoginRepository;
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter;
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporterImpl;
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter;
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporterImpl;
import kr.co.lantadex.domain.interactor.ad.AdBannerFetcher;
import kr.co.lantadex.domain.interactor.ad.AdBannerFetcherImpl;
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter;
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporterImpl;
import kr.co.lantadex.domain.interactor.auth.AuthCodeConfirmation;
import kr.co.lantadex.domain.interactor.auth.AuthCodeInteractor;
import kr.co.lantadex.domain.interactor.auth.CodeRequestInteractor;
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider;
import kr.co.lantadex.domain.interactor.auth.EmailValidateContract;
import kr.co.lantadex.domain.interactor.auth.EmailValidator;
import kr.co.lantadex.domain.interactor.auth.PasswordResetService;
import kr.co.lantadex.domain.interactor.auth.PasswordValidator;
import kr.co.lantadex.domain.interactor.auth.PhoneCodeRequestInteractor;
import kr.co.lantadex.domain.interactor.auth.RequestCodeContract;
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeService;
import kr.co.lantadex.domain.interactor.auth.SigninInteractor;
import kr.co.lantadex.domain.interactor.auth.SignupInteractor;
import kr.co.lantadex.domain.interactor.auth.UserFinder;
import kr.co.lantadex.domain.interactor.auth.ValidateContract;
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader;
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore;
import kr.co.lantadex.domain.interactor.community.RankingProfileSource;
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker;
import kr.co.lantadex.domain.interactor.survey.SurveyListSource;
import kr.co.lantadex.domain.usecase.ad.AdBannerSource;
import kr.co.lantadex.domain.usecase.ad.AdBannerSourceImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationCountImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationCountUseCase;
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationListImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationListUseCase;
import kr.co.lantadex.domain.usecase.bookmark.JobPostingListImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobPostingListUseCase;
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase;
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceImpl;
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase;
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkImpl;
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase;
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCase;
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCaseImpl;
import kr.co.lantadex.domain.usecase.community.CommunityListQuery;
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck;
import kr.co.lantadex.domain.usecase.community.CommunityMembershipChecker;
import kr.co.lantadex.domain.usecase.community.ContentVisibilityQuery;
import kr.co.lantadex.domain.usecase.community.ContentVisibilityUseCase;
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck;
import kr.co.lantadex.domain.usecase.community.InsightCommunityChecker;
import kr.co.lantadex.domain.usecase.community.LatestPostListSource;
import kr.co.lantadex.domain.usecase.community.LatestPostListSourceImpl;
import kr.co.lantadex.domain.usecase.community.LatestPostListUseCase;
import kr.co.lantadex.domain.usecase.community.LatestPostsUseCase;
import kr.co.lantadex.domain.usecase.community.MemberProfileQuery;
import kr.co.lantadex.domain.usecase.community.MemberRankingUseCase;
import kr.co.lantadex.domain.usecase.community.NewPostCountQuery;
import kr.co.lantadex.domain.usecase.community.NewPostCountUseCase;
import kr.co.lantadex.domain.usecase.community.PollLoader;
import kr.co.lantadex.domain.usecase.community.PollVoteUseCase;
import kr.co.lantadex.domain.usecase.community.ProfilePostCountQuery;
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery;
import kr.co.lantadex.domain.usecase.community.RankingListUseCase;
import kr.co.lantadex.domain.usecase.community.RecommendationsUseCase;
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile;
import kr.co.lantadex.domain.usecase.expert.GetCareerJobOfferReportGuide;
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuide;
import kr.co.lantadex.domain.usecase.expert.GetJobOfferReportEstimatedJobCategories;
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile;
import kr.co.lantadex.domain.usecase.expert.UpdateCareerYear;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareer;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile;
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus;
import kr.co.lantadex.domain.usecase.gathering.ExportGatheringUseCase;
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase;
import kr.co.lantadex.domain.usecase.live.RequestCountUseCase;
import kr.co.lantadex.domain.usecase.notification.NotificationClickUseCase;
import kr.co.lantadex.domain.usecase.notification.NotificationExposureUseCase;
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure;
import kr.co.lantadex.domain.usecase.profile.EditProfile;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalPageUseCase;
import kr.co.lantadex.domain.usecase.renewal.ViewLogsUseCase;
import kr.co.lantadex.ui.FragmentInjector;
import kr.co.lantadex.ui.StackViewFactory;
import kr.co.lantadex.ui.ads.AdComponent;
import kr.co.lantadex.ui.ads.AdModule;
import kr.co.lantadex.ui.ads.AvPlayerViewFactory;
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity;
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivityMembersInjector;
import kr.co.lantadex.ui.ads.avplayer.AdBannerVideoPresenter;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragmentMembersInjector;
import kr.co.lantadex.ui.base.fragment.card.BaseStackCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.base.fragment.edit.BaseCardEditFragmentInjector;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.base.fragment.list.BaseGroupListFragmentInjector;
import kr.co.lantadex.ui.base.fragment.list.BaseSearchStackFragmentInjector;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;
import kr.co.lantadex.ui.caller.CallerIdCardView;
import kr.co.lantadex.ui.caller.CallerIdCardView_MembersInjector;
import kr.co.lantadex.ui.caller.CallerIdListActivity;
import kr.co.lantadex.ui.caller.CallerIdListFragment;
import kr.co.lantadex.ui.caller.CallerIdListFragment_MembersInjector;
import kr.co.lantadex.ui.caller.CallerIdListInjector;
import kr.co.lantadex.ui.caller.CallerIdListPresenter;
import kr.co.lantadex.ui.caller.CallerIdListViewFactory;
import kr.co.lantadex.ui.caller.CallerIdSingleView;
import kr.co.lantadex.ui.caller.CallerNavigationActivity;
import kr.co.lantadex.ui.caller.CallerNavigationActivity_MembersInjector;
import kr.co.lantadex.ui.caller.RememberCallAppInduceActivity;
import kr.co.lantadex.ui.caller.StackSearchModule;
import kr.co.lantadex.ui.camera.UploadConfirmDialog;
import kr.co.lantadex.ui.camera.UploadProgressDialog;
import kr.co.lantadex.ui.camera.activity.CardPreviewActivity;
import kr.co.lantadex.ui.camera.activity.ChangeMasterActivity;
import kr.co.lantadex.ui.camera.activity.CreateCardActivity;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivityMembersInjector;
import kr.co.lantadex.ui.camera.activity.EditCardCameraActivity;
import kr.co.lantadex.ui.camera.activity.RequestCardCameraActivity;
import kr.co.lantadex.ui.camera.activity.RequestCardGalleryActivity;
import kr.co.lantadex.ui.camera.activity.base.BaseCameraActivityMembersInjector;
import kr.co.lantadex.ui.camera.preview.CardPreviewItemView;
import kr.co.lantadex.ui.cardbook.CardBookComponent;
import kr.co.lantadex.ui.cardbook.CardBookFragment;
import kr.co.lantadex.ui.cardbook.CardBookFragment_MembersInjector;
import kr.co.lantadex.ui.cardbook.CardBookModule;
import kr.co.lantadex.ui.cardbook.CardBookModule_ProvideCardBookViewFactory;
import kr.co.lantadex.ui.cardbook.CardBookModule_ProvideClientLoggerFactory;
import kr.co.lantadex.ui.cardbook.CardBookPresenter;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.cards.CardProfileItemView;
import kr.co.lantadex.ui.cards.card.create.action.AddCardItemView;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity_MembersInjector;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmAdapter;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmAddItemView;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmComponent;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmItemView;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmModule;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmModule_ProvideViewFactory;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmPresenter;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardSharebookItemView;
import kr.co.lantadex.ui.cards.card.create.contacts.ImportContactActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterComponent;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterFragmentMembersInjector;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterMasterActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterMasterFragment;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterPresenter;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterRequestCardActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterRequestCardFragment;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterViewModule;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterViewModule_ProvideViewFactory;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterWithoutImageActivity;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterWithoutImageFragment;
import kr.co.lantadex.ui.cards.card.detail.FeedbackActivity;
import kr.co.lantadex.ui.cards.card.detail.FeedbackActivityMembersInjector;
import kr.co.lantadex.ui.cards.card.detail.FeedbackComponent;
import kr.co.lantadex.ui.cards.card.detail.FeedbackModule;
import kr.co.lantadex.ui.cards.card.detail.FeedbackModule_ProvideViewFactory;
import kr.co.lantadex.ui.cards.card.detail.FeedbackPresenter;
import kr.co.lantadex.ui.cards.card.detail.SubCardActivity;
import kr.co.lantadex.ui.cards.card.detail.SubCardFragment;
import kr.co.lantadex.ui.cards.card.detail.SubCardFragmentMembersInjector;
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity;
import kr.co.lantadex.ui.cards.card.edit.CardEditComponent;
import kr.co.lantadex.ui.cards.card.edit.CardEditFragment;
import kr.co.lantadex.ui.cards.card.edit.CardEditMembersInjector;
import kr.co.lantadex.ui.cards.card.edit.CardEditModifyPhoneActivity;
import kr.co.lantadex.ui.cards.card.edit.CardEditModule;
import kr.co.lantadex.ui.cards.card.edit.CardEditPresenter;
import kr.co.lantadex.ui.cards.card.edit.CardEditViewFactory;
import kr.co.lantadex.ui.cards.forward.ForwardCardActivity;
import kr.co.lantadex.ui.cards.forward.ForwardCardActivity_MembersInjector;
import kr.co.lantadex.ui.cards.forward.ForwardCardDataFragment;
import kr.co.lantadex.ui.cards.request.CertificatePhoneConfirmAuthFragment;
import kr.co.lantadex.ui.cards.request.CertificatePhoneRequestAuthFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity;
import kr.co.lantadex.ui.cards.request.detail.RequestCardCertificationPresenter;
import kr.co.lantadex.ui.cards.request.detail.RequestCardDataFragmentInjector;
import kr.co.lantadex.ui.cards.request.detail.RequestCardDeferFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardDeferFragmentInjector;
import kr.co.lantadex.ui.cards.request.detail.RequestCardFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardUncertificatedFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardUncertificatedFragmentInjector;
import kr.co.lantadex.ui.cards.request.detail.RequestCardWaitFragment;
import kr.co.lantadex.ui.cards.request.edit.ProvideRequestCardEditViewFactory;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditActivity;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditFragment;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditInjector;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditMembersInjector;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditModule;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditPresenter;
import kr.co.lantadex.ui.cards.request.list.RequestCardAdapter;
import kr.co.lantadex.ui.cards.request.list.RequestCardCheckModeToolbar;
import kr.co.lantadex.ui.cards.request.list.RequestCardItemView;
import kr.co.lantadex.ui.cards.request.list.RequestCardItemViewMembersInjector;
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivity;
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivityMembersInjector;
import kr.co.lantadex.ui.cards.request.list.RequestCardsFragment;
import kr.co.lantadex.ui.cards.request.list.RequestCardsFragmentComponent;
import kr.co.lantadex.ui.cards.request.list.RequestCardsFragmentMembersInjector;
import kr.co.lantadex.ui.cards.request.list.RequestCardsPagerAdapter;
import kr.co.lantadex.ui.cards.stack.detail.CardDataFragment;
import kr.co.lantadex.ui.cards.stack.detail.CardDataFragmentMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.CardDataViewFactory;
import kr.co.lantadex.ui.cards.stack.detail.CardDetailPresenter;
import kr.co.lantadex.ui.cards.stack.detail.StackPresenter;
import kr.co.lantadex.ui.cards.stack.detail.ForwardCardBottomSheet;
import kr.co.lantadex.ui.cards.stack.detail.ForwardCardBottomSheetInjector;
import kr.co.lantadex.ui.cards.stack.detail.GroupCardDataItemView;
import kr.co.lantadex.ui.cards.stack.detail.MemoCardDataItemView;
import kr.co.lantadex.ui.cards.stack.detail.MemoCardDataItemViewInjector;
import kr.co.lantadex.ui.cards.stack.detail.ProfileDialog;
import kr.co.lantadex.ui.cards.stack.detail.ProfileDialogInjector;
import kr.co.lantadex.ui.cards.stack.detail.ProfileNotLiveDialog;
import kr.co.lantadex.ui.cards.stack.detail.ProfileNotLiveDialogInjector;
import kr.co.lantadex.ui.cards.stack.detail.SearchCompanyInfoBottomSheet;
import kr.co.lantadex.ui.cards.stack.detail.SearchCompanyInfoBottomSheetInjector;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.cards.stack.detail.StackDetailComponent;
import kr.co.lantadex.ui.cards.stack.detail.StackDetailModule;
import kr.co.lantadex.ui.cards.stack.detail.StackFragment;
import kr.co.lantadex.ui.cards.stack.detail.StackFragmentInjector;
import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditActivity;
import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditActivityMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditPresenter;
import kr.co.lantadex.ui.cards.stack.detail.master.AvatarSnsBottomSheet;
import kr.co.lantadex.ui.cards.stack.detail.master.AvatarSnsBottomSheetMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardDeepLinkActivity;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardDeepLinkActivityMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivityMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterEmptyFragment;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterEmptyFragmentMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsItemView;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListActivity;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListAdapter;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListComponent;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListFragment;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListFragmentMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListModule;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListModuleProvideViewFactory;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListPresenter;
import kr.co.lantadex.ui.cards.stack.detail.subcards.AbstractSubCardItemViewMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardItemView;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsActivity;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsAdapter;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsFragment;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsFragmentMembersInjector;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeBottomSheet;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbarMembersInjector;
import kr.co.lantadex.ui.cards.stack.list.StackItemView;
import kr.co.lantadex.ui.cards.stack.list.StackItemViewMembersInjector;
import kr.co.lantadex.ui.cards.stack.list.StackListAdapter;
import kr.co.lantadex.ui.cards.stack.list.StackProfileItemView;
import kr.co.lantadex.ui.cards.stack.list.StackProfileItemViewMembersInjector;
import kr.co.lantadex.ui.career.bookmark.BookmarkComponent;
import kr.co.lantadex.ui.career.bookmark.BookmarkJobPostingUseCaseFactory;
import kr.co.lantadex.ui.career.bookmark.BookmarkListActivity;
import kr.co.lantadex.ui.career.bookmark.BookmarkListMembersInjector;
import kr.co.lantadex.ui.career.bookmark.BookmarkModule;
import kr.co.lantadex.ui.career.bookmark.BookmarkPresenter;
import kr.co.lantadex.ui.career.bookmark.BookmarkViewFactory;
import kr.co.lantadex.ui.career.bookmark.GetBookmarkJobPostingUseCaseFactory;
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity;
import kr.co.lantadex.ui.career.dashboard.CareerDashboardInjector;
import kr.co.lantadex.ui.career.dashboard.CareerDashboardMembersInjector;
import kr.co.lantadex.ui.career.dashboard.CareerDashboardViewFactory;
import kr.co.lantadex.ui.career.dashboard.CareerDashboardViewModule;
import kr.co.lantadex.ui.career.main.BookmarkUseCaseFactory;
import kr.co.lantadex.ui.career.main.CareerFragment;
import kr.co.lantadex.ui.career.main.CareerFragmentComponent;
import kr.co.lantadex.ui.career.main.CareerFragmentMembersInjector;
import kr.co.lantadex.ui.career.main.CareerMainPresenter;
import kr.co.lantadex.ui.career.main.CareerModule;
import kr.co.lantadex.ui.career.main.RecommendationUseCaseFactory;
import kr.co.lantadex.ui.career.main.TraceRecommendationUseCaseFactory;
import kr.co.lantadex.ui.career.main.ViewFactory;
import kr.co.lantadex.ui.career.message.JobOfferMessageModule;
import kr.co.lantadex.ui.career.message.JobOfferMessagePresenter;
import kr.co.lantadex.ui.career.message.JobOfferMessagePreviewsComponent;
import kr.co.lantadex.ui.career.message.JobOfferMessageViewProvider;
import kr.co.lantadex.ui.career.message.JobOfferMessagesActivity;
import kr.co.lantadex.ui.career.message.JobOfferMessagesActivityInjector;
import kr.co.lantadex.ui.career.message.JobOfferMessagesComponent;
import kr.co.lantadex.ui.career.message.MessagePreviewViewFactory;
import kr.co.lantadex.ui.career.message.MessageViewFactory;
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewPresenter;
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewsFragment;
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewsFragmentInjector;
import kr.co.lantadex.ui.career.offer.JobOfferDetailInjector;
import kr.co.lantadex.ui.career.offer.JobOfferDetailModule;
import kr.co.lantadex.ui.career.offer.JobOfferFragmentInjector;
import kr.co.lantadex.ui.career.offer.JobOfferGuideInjector;
import kr.co.lantadex.ui.career.offer.JobOfferGuideModule;
import kr.co.lantadex.ui.career.offer.JobOfferModule;
import kr.co.lantadex.ui.career.offer.JobOfferNavigationActivity;
import kr.co.lantadex.ui.career.offer.JobOfferNavigationActivityInjector;
import kr.co.lantadex.ui.career.offer.JobOfferReportInjector;
import kr.co.lantadex.ui.career.offer.JobOfferReportModule;
import kr.co.lantadex.ui.career.offer.JobOfferRewardApplyInjector;
import kr.co.lantadex.ui.career.offer.JobOfferRewardInjector;
import kr.co.lantadex.ui.career.offer.JobOfferRewardSubmitInjector;
import kr.co.lantadex.ui.career.offer.NotificationManagerFactory;
import kr.co.lantadex.ui.career.offer.OfferDetailViewFactory;
import kr.co.lantadex.ui.career.offer.OfferGuideViewFactory;
import kr.co.lantadex.ui.career.offer.OfferListViewFactory;
import kr.co.lantadex.ui.career.offer.OfferLoggerFactory;
import kr.co.lantadex.ui.career.offer.OfferReportLoggerFactory;
import kr.co.lantadex.ui.career.offer.OfferReportViewFactory;
import kr.co.lantadex.ui.career.offer.OfferRewardLoggerFactory;
import kr.co.lantadex.ui.career.offer.RewardApplyModule;
import kr.co.lantadex.ui.career.offer.RewardApplyViewFactory;
import kr.co.lantadex.ui.career.offer.RewardCompletedInjector;
import kr.co.lantadex.ui.career.offer.RewardCompletedModule;
import kr.co.lantadex.ui.career.offer.RewardCompletedViewFactory;
import kr.co.lantadex.ui.career.offer.RewardModule;
import kr.co.lantadex.ui.career.offer.RewardSubmitModule;
import kr.co.lantadex.ui.career.offer.RewardSubmitViewFactory;
import kr.co.lantadex.ui.career.offer.RewardViewFactory;
import kr.co.lantadex.ui.career.offer.UpdateJobSeekingStatusUseCaseFactory;
import kr.co.lantadex.ui.career.offer.UpdateProfileUseCaseFactory;
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity;
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivityMembersInjector;
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailPresenter;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideActivity;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideActivityMembersInjector;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideNavigationActivity;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideNavigationActivityMembersInjector;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuidePresenter;
import kr.co.lantadex.ui.career.offer.list.JobOfferFragment;
import kr.co.lantadex.ui.career.offer.list.JobOfferFragmentMembersInjector;
import kr.co.lantadex.ui.career.offer.list.JobOfferPresenter;
import kr.co.lantadex.ui.career.offer.report.JobOfferReportNotExistGuideActivity;
import kr.co.lantadex.ui.career.offer.report.JobOfferReportNotExistGuideActivityMembersInjector;
import kr.co.lantadex.ui.career.offer.report.JobOfferReportNotExistGuidePresenter;
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardActivity;
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardActivityMembersInjector;
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardPresenter;
import kr.co.lantadex.ui.career.offer.reward.apply.JobOfferRewardApplyFragment;
import kr.co.lantadex.ui.career.offer.reward.apply.JobOfferRewardApplyFragmentMembersInjector;
import kr.co.lantadex.ui.career.offer.reward.apply.JobOfferRewardApplyPresenter;
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedFragment;
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedFragmentMembersInjector;
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedPresenter;
import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitFragment;
import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitFragmentMembersInjector;
import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitPresenter;
import kr.co.lantadex.ui.career.recommedation.GetRecommendationUseCaseFactory;
import kr.co.lantadex.ui.career.recommedation.RecommendationInjector;
import kr.co.lantadex.ui.career.recommedation.RecommendationListActivity;
import kr.co.lantadex.ui.career.recommedation.RecommendationListActivityMembersInjector;
import kr.co.lantadex.ui.career.recommedation.RecommendationModule;
import kr.co.lantadex.ui.career.recommedation.RecommendationViewFactory;
import kr.co.lantadex.ui.career.recommedation.RecommendedJobPostingsPresenter;
import kr.co.lantadex.ui.career.request.ActivityInjector;
import kr.co.lantadex.ui.career.request.FillRequestActivity;
import kr.co.lantadex.ui.career.request.FillRequestActivityMembersInjector;
import kr.co.lantadex.ui.career.request.FillRequestActivityModule;
import kr.co.lantadex.ui.career.request.FillRequestActivityViewFactory;
import kr.co.lantadex.ui.career.request.FillRequestFragmentModule;
import kr.co.lantadex.ui.career.request.FillRequestListPresenter;
import kr.co.lantadex.ui.career.request.FillRequestNavigationActivity;
import kr.co.lantadex.ui.career.request.FillRequestNavigationActivityMembersInjector;
import kr.co.lantadex.ui.career.request.FillRequestPresenter;
import kr.co.lantadex.ui.career.request.FillRequestsFragment;
import kr.co.lantadex.ui.career.request.FillRequestsFragmentMembersInjector;
import kr.co.lantadex.ui.career.request.FillRequestsFragmentViewFactory;
import kr.co.lantadex.ui.career.status.JobApplicationCountUseCaseFactory;
import kr.co.lantadex.ui.career.status.JobApplicationStatusComponent;
import kr.co.lantadex.ui.career.status.JobApplicationStatusFragment;
import kr.co.lantadex.ui.career.status.JobApplicationStatusFragmentInjector;
import kr.co.lantadex.ui.career.status.JobApplicationStatusModule;
import kr.co.lantadex.ui.career.status.JobApplicationStatusPresenter;
import kr.co.lantadex.ui.career.status.JobApplicationStatusViewFactory;
import kr.co.lantadex.ui.career.status.JobApplicationUseCaseFactory;
import kr.co.lantadex.ui.career.view.CareerProfileViewPresenter;
import kr.co.lantadex.ui.career.view.InduceButtonUseCase;
import kr.co.lantadex.ui.career.view.ProfileViewsComponent;
import kr.co.lantadex.ui.career.view.ProfileViewsFragment;
import kr.co.lantadex.ui.career.view.ProfileViewsFragmentInjector;
import kr.co.lantadex.ui.career.view.ProfileViewsInduceButtonUseCaseFactory;
import kr.co.lantadex.ui.career.view.ProfileViewsModule;
import kr.co.lantadex.ui.career.view.ProfileViewsViewFactory;
import kr.co.lantadex.ui.certification.email.CertificateEmailModule;
import kr.co.lantadex.ui.certification.email.CertificateEmailPresenter;
import kr.co.lantadex.ui.certification.email.CertificateEmailResultActivity;
import kr.co.lantadex.ui.certification.email.CertificateEmailResultActivityInjector;
import kr.co.lantadex.ui.certification.email.CertificateEmailResultComponent;
import kr.co.lantadex.ui.certification.email.CertificateEmailViewFactory;
import kr.co.lantadex.ui.certification.email.ConfirmEmailActivity;
import kr.co.lantadex.ui.certification.email.ConfirmEmailActivityInjector;
import kr.co.lantadex.ui.certification.email.ConfirmEmailComponent;
import kr.co.lantadex.ui.certification.email.ConfirmEmailModule;
import kr.co.lantadex.ui.certification.email.ConfirmEmailPresenter;
import kr.co.lantadex.ui.certification.email.ConfirmEmailViewFactory;
import kr.co.lantadex.ui.certification.mobile.CertificatePhoneActivity;
import kr.co.lantadex.ui.certification.mobile.NationalCodeDialog;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthComponent;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthFragment_MembersInjector;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthModule;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthModule_ProvideViewFactory;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthPresenter;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthView;
import kr.co.lantadex.ui.certification.mobile.request.ConfirmPhoneAuthCodeInteractorFactory;
import kr.co.lantadex.ui.certification.mobile.request.GetUserCountryCodeInteractorFactory;
import kr.co.lantadex.ui.certification.mobile.request.PhoneAuthRequestPresenter;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthFragment_MembersInjector;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthInjector;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthModule;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthModule_ProvideViewFactory;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthPresenter;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthView;
import kr.co.lantadex.ui.certification.mobile.request.RequestCodeComponent;
import kr.co.lantadex.ui.certification.mobile.request.RequestModule;
import kr.co.lantadex.ui.certification.mobile.request.SignUpRequestCodeFragment;
import kr.co.lantadex.ui.certification.mobile.request.SignUpRequestCodeFragment_MembersInjector;
import kr.co.lantadex.ui.certification.mobile.request.SignUpRequestPhoneAuthCodeInteractorFactory;
import kr.co.lantadex.ui.common.BranchHandlingActivity;
import kr.co.lantadex.ui.common.NativeWebViewActivity;
import kr.co.lantadex.ui.common.NativeWebViewActivityMembersInjector;
import kr.co.lantadex.ui.common.WebViewActivity;
import kr.co.lantadex.ui.common.WebViewNavigationActivity;
import kr.co.lantadex.ui.common.dialog.CopyResultDialog;
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialog;
import kr.co.lantadex.ui.common.dialog.TextCopyDialog;
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog;
import kr.co.lantadex.ui.common.dialog.address.AddressPickerDialog;
import kr.co.lantadex.ui.common.dialog.picker.NumberPickerDialog;
import kr.co.lantadex.ui.common.popup.UpdateActivity;
import kr.co.lantadex.ui.common.view.OfflineView;
import kr.co.lantadex.ui.common.view.OfflineView_MembersInjector;
import kr.co.lantadex.ui.common.view.component.profile.FullInputView;
import kr.co.lantadex.ui.common.view.component.profile.FullInputView_MembersInjector;
import kr.co.lantadex.ui.common.view.component.profile.ProfileBoxInputView;
import kr.co.lantadex.ui.common.view.component.profile.ProfileBoxInputView_MembersInjector;
import kr.co.lantadex.ui.common.view.toolbar.SearchToolbar;
import kr.co.lantadex.ui.common.view.toolbar.select.SearchSelectToolbar;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.community.BestPreviewUseCaseFactory;
import kr.co.lantadex.ui.community.BestViewFactory;
import kr.co.lantadex.ui.community.CommunityActivityInjector;
import kr.co.lantadex.ui.community.CommunityBestPreviewListInjector;
import kr.co.lantadex.ui.community.CommunityBestViewModule;
import kr.co.lantadex.ui.community.CommunityContentVisibilitySettingInjector;
import kr.co.lantadex.ui.community.CommunityContentVisibilityViewModule;
import kr.co.lantadex.ui.community.CommunityDialogViewFactory;
import kr.co.lantadex.ui.community.CommunityEditJobCategoryInjector;
import kr.co.lantadex.ui.community.CommunityFilterDataSourceFactory;
import kr.co.lantadex.ui.community.CommunityInduceInjector;
import kr.co.lantadex.ui.community.CommunityInduceViewModule;
import kr.co.lantadex.ui.community.CommunityJobCategoryViewModule;
import kr.co.lantadex.ui.community.CommunityJoinDialogInjector;
import kr.co.lantadex.ui.community.CommunityJoinDialogViewModule;
import kr.co.lantadex.ui.community.CommunityMainFragmentInjector;
import kr.co.lantadex.ui.community.CommunityMainViewModule;
import kr.co.lantadex.ui.community.CommunityMyCommentListInjector;
import kr.co.lantadex.ui.community.CommunityMyCommentViewModule;
import kr.co.lantadex.ui.community.CommunityMyPageInjector;
import kr.co.lantadex.ui.community.CommunityMyPostListInjector;
import kr.co.lantadex.ui.community.CommunityMyPostListViewModule;
import kr.co.lantadex.ui.community.CommunityMyReactedCommentListInjector;
import kr.co.lantadex.ui.community.CommunityMyReactedCommentViewModule;
import kr.co.lantadex.ui.community.CommunityMyReactedPostListInjector;
import kr.co.lantadex.ui.community.CommunityMyReactedPostViewModule;
import kr.co.lantadex.ui.community.CommunityNicknameViewModule;
import kr.co.lantadex.ui.community.CommunityRankingListInjector;
import kr.co.lantadex.ui.community.CommunityRankingViewModule;
import kr.co.lantadex.ui.community.CommunitySearchPostListInjector;
import kr.co.lantadex.ui.community.CommunitySearchViewModule;
import kr.co.lantadex.ui.community.CommunitySetNicknameInjector;
import kr.co.lantadex.ui.community.CommunitySettingViewModule;
import kr.co.lantadex.ui.community.CommunityUseCaseModule;
import kr.co.lantadex.ui.community.CommunityUserPostListInjector;
import kr.co.lantadex.ui.community.CommunityUserPostsViewModule;
import kr.co.lantadex.ui.community.DetailViewFactory;
import kr.co.lantadex.ui.community.FeedPostsUseCaseFactory;
import kr.co.lantadex.ui.community.GetNewPostCountListUseCaseFactory;
import kr.co.lantadex.ui.community.InduceViewFactory;
import kr.co.lantadex.ui.community.InsightCommunityIdsFactory;
import kr.co.lantadex.ui.community.InsightCommunityPermissionUseCaseFactory;
import kr.co.lantadex.ui.community.JobCategoriesFactory;
import kr.co.lantadex.ui.community.JobProfileViewFactory;
import kr.co.lantadex.ui.community.LatestPostsUseCaseFactory;
import kr.co.lantadex.ui.community.ListViewFactory;
import kr.co.lantadex.ui.community.MainBestPreviewUseCaseFactory;
import kr.co.lantadex.ui.community.MainCommunityFilterDataSourceFactory;
import kr.co.lantadex.ui.community.MemberProfileDialogInjector;
import kr.co.lantadex.ui.community.MemberProfileDialogViewModule;
import kr.co.lantadex.ui.community.MemberProfileViewFactory;
import kr.co.lantadex.ui.community.MypageBasicViewFactory;
import kr.co.lantadex.ui.community.MypagePostViewFactory;
import kr.co.lantadex.ui.community.MypageProfileViewFactory;
import kr.co.lantadex.ui.community.MypageTagViewFactory;
import kr.co.lantadex.ui.community.MypageViewFactory;
import kr.co.lantadex.ui.community.NicknameViewFactory;
import kr.co.lantadex.ui.community.PostsViewFactory;
import kr.co.lantadex.ui.community.RankingViewFactory;
import kr.co.lantadex.ui.community.RecommendationsUseCaseFactory;
import kr.co.lantadex.ui.community.SearchViewFactory;
import kr.co.lantadex.ui.community.SettingViewFactory;
import kr.co.lantadex.ui.community.UserJobCategoriesFactory;
import kr.co.lantadex.ui.community.best.CommunityBestPresenter;
import kr.co.lantadex.ui.community.best.CommunityBestPreviewListActivity;
import kr.co.lantadex.ui.community.best.CommunityBestPreviewListActivityMembersInjector;
import kr.co.lantadex.ui.community.comment.CommentEditorView;
import kr.co.lantadex.ui.community.deeplink.CommunityNavigationActivity;
import kr.co.lantadex.ui.community.deeplink.CommunityNavigationActivityMembersInjector;
import kr.co.lantadex.ui.community.detail.CommunityActivity;
import kr.co.lantadex.ui.community.detail.CommunityActivityMembersInjector;
import kr.co.lantadex.ui.community.detail.CommunityDetailPresenter;
import kr.co.lantadex.ui.community.detail.board.BoardCommunityFilterDataSourceFactory;
import kr.co.lantadex.ui.community.detail.board.BoardComponent;
import kr.co.lantadex.ui.community.detail.board.BoardModule;
import kr.co.lantadex.ui.community.detail.board.BoardPresenter;
import kr.co.lantadex.ui.community.detail.board.BoardViewFactory;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardFragment;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardFragmentInjector;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardFragmentMembersInjector;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardModule;
import kr.co.lantadex.ui.community.detail.board.HomeCommunityFilterDataSourceFactory;
import kr.co.lantadex.ui.community.detail.board.HomeViewFactory;
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeFragment;
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeFragmentMembersInjector;
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomePresenter;
import kr.co.lantadex.ui.community.dialog.CommunityJoinDialog;
import kr.co.lantadex.ui.community.dialog.CommunityJoinDialogMembersInjector;
import kr.co.lantadex.ui.community.dialog.CommunityJoinPresenter;
import kr.co.lantadex.ui.community.induce.CommunityInduceActivity;
import kr.co.lantadex.ui.community.induce.CommunityInduceActivityMembersInjector;
import kr.co.lantadex.ui.community.induce.CommunityInducePresenter;
import kr.co.lantadex.ui.community.list.CommunityMainFragment;
import kr.co.lantadex.ui.community.list.CommunityMainFragmentMembersInjector;
import kr.co.lantadex.ui.community.list.CommunityMainPresenter;
import kr.co.lantadex.ui.community.member.MemberProfileDialog;
import kr.co.lantadex.ui.community.member.MemberProfileDialogMembersInjector;
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter;
import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivity;
import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivityMembersInjector;
import kr.co.lantadex.ui.community.nickname.NicknamePresenter;
import kr.co.lantadex.ui.community.post.CareerYearSelectUseCaseFactory;
import kr.co.lantadex.ui.community.post.CommentsDetailViewFactory;
import kr.co.lantadex.ui.community.post.CommentsEditorUseCaseFactory;
import kr.co.lantadex.ui.community.post.CommentsFilterDataSourceFactory;
import kr.co.lantadex.ui.community.post.CommentsHasInsightFactory;
import kr.co.lantadex.ui.community.post.CommentsJoinableCommunityFactory;
import kr.co.lantadex.ui.community.post.CommentsUserJobCategoriesFactory;
import kr.co.lantadex.ui.community.post.CommunityCommentsDetailComponent;
import kr.co.lantadex.ui.community.post.CommunityCommentsModule;
import kr.co.lantadex.ui.community.post.CommunityPostDetailComponent;
import kr.co.lantadex.ui.community.post.CommunityPostDetailModule;
import kr.co.lantadex.ui.community.post.ParticipatePollUseCaseFactory;
import kr.co.lantadex.ui.community.post.PostCommentEditorUseCaseFactory;
import kr.co.lantadex.ui.community.post.PostDetailViewFactory;
import kr.co.lantadex.ui.community.post.PostFilterDataSourceFactory;
import kr.co.lantadex.ui.community.post.PostGetPollUseCaseFactory;
import kr.co.lantadex.ui.community.post.PostHasInsightFactory;
import kr.co.lantadex.ui.community.post.PostJoinableCommunityFactory;
import kr.co.lantadex.ui.community.post.PostUserJobCategoriesFactory;
import kr.co.lantadex.ui.community.post.create.gallery.PostGalleryActivity;
import kr.co.lantadex.ui.community.post.create.view.dialog.PostBoardSelectDialog;
import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity;
import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivityMembersInjector;
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity;
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivityMembersInjector;
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityCommentsDetailPresenter;
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter;
import kr.co.lantadex.ui.community.posts.CommunityUserPostListActivity;
import kr.co.lantadex.ui.community.posts.CommunityUserPostListActivityMembersInjector;
import kr.co.lantadex.ui.community.posts.CommunityUserPostPresenter;
import kr.co.lantadex.ui.community.profile.CommunityProfileExpertCreateViewFactory;
import kr.co.lantadex.ui.community.profile.CommunityProfileJobViewFactory;
import kr.co.lantadex.ui.community.profile.CommunityProfileMasterViewFactory;
import kr.co.lantadex.ui.community.profile.CommunityProfileModuleSearchModelFactory;
import kr.co.lantadex.ui.community.profile.CommunityProfileRegisterComponent;
import kr.co.lantadex.ui.community.profile.CommunityProfileRegisterModule;
import kr.co.lantadex.ui.community.profile.CommunityProfileRegisterStepViewFactory;
import kr.co.lantadex.ui.community.profile.CommunityProfileRegisterViewFactory;
import kr.co.lantadex.ui.community.profile.CommunityProfileSearchJobCategoryComponent;
import kr.co.lantadex.ui.community.profile.CommunityProfileSearchJobCategoryModule;
import kr.co.lantadex.ui.community.profile.CommunityProfileSearchModelFactory;
import kr.co.lantadex.ui.community.profile.CommunityProfileSearchModule;
import kr.co.lantadex.ui.community.profile.CommunityProfileSelectCompanyComponent;
import kr.co.lantadex.ui.community.profile.CommunityProfileSelectCompanyWithMasterComponent;
import kr.co.lantadex.ui.community.profile.CommunityProfileSelectCompanyWithMasterModule;
import kr.co.lantadex.ui.community.profile.CommunityProfileUpdateComponent;
import kr.co.lantadex.ui.community.profile.CommunityProfileUpdateModule;
import kr.co.lantadex.ui.community.profile.job.CommunityEditJobCategoryActivity;
import kr.co.lantadex.ui.community.profile.job.CommunityEditJobCategoryActivityMembersInjector;
import kr.co.lantadex.ui.community.profile.job.CommunityJobCategoryPresenter;
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivity;
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivityMembersInjector;
import kr.co.lantadex.ui.community.profile.job.JobCategorySearchPresenter;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivityMembersInjector;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterPresenter;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyFragment;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyFragmentMembersInjector;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterFragment;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterFragmentMembersInjector;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileUpdateActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileUpdateActivityMembersInjector;
import kr.co.lantadex.ui.community.profile.register.PresetCompanyAdapter;
import kr.co.lantadex.ui.community.profile.register.RegisterProfilePresenter;
import kr.co.lantadex.ui.community.ranking.CommunityRankingListActivity;
import kr.co.lantadex.ui.community.ranking.CommunityRankingListActivityMembersInjector;
import kr.co.lantadex.ui.community.ranking.RankingPresenter;
import kr.co.lantadex.ui.community.search.CommunitySearchPostListActivity;
import kr.co.lantadex.ui.community.search.CommunitySearchPostListActivityMembersInjector;
import kr.co.lantadex.ui.community.search.CommunitySearchPresenter;
import kr.co.lantadex.ui.community.setting.CommunityMyPageActivity;
import kr.co.lantadex.ui.community.setting.CommunityMyPageActivityMembersInjector;
import kr.co.lantadex.ui.community.setting.CommunitySettingPresenter;
import kr.co.lantadex.ui.community.setting.mypage.CommunityContentVisibilitySettingActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityContentVisibilitySettingActivityMembersInjector;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyCommentListActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyCommentListActivityMembersInjector;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyPostListActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyPostListActivityMembersInjector;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedCommentListActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedCommentListActivityMembersInjector;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedPostListActivity;
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedPostListActivityMembersInjector;
import kr.co.lantadex.ui.community.setting.mypage.ContentVisibilityPresenter;
import kr.co.lantadex.ui.community.setting.mypage.MyCommentPresenter;
import kr.co.lantadex.ui.community.setting.mypage.MyPostPresenter;
import kr.co.lantadex.ui.community.setting.mypage.MyReactedCommentsPresenter;
import kr.co.lantadex.ui.community.setting.mypage.MyReactedPostsPresenter;
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase;
import kr.co.lantadex.ui.community.usecase.CommentUseCase;
import kr.co.lantadex.ui.expert.AcademicHistoryEditComponent;
import kr.co.lantadex.ui.expert.AcademicHistoryEditModule;
import kr.co.lantadex.ui.expert.AcademicHistoryEditViewFactory;
import kr.co.lantadex.ui.expert.CareerCreateViewFactory;
import kr.co.lantadex.ui.expert.CareerDescriptionEditViewFactory;
import kr.co.lantadex.ui.expert.CareerDescriptionViewFactory;
import kr.co.lantadex.ui.expert.ExpertEnhancementCareerDescriptionModule_ProvideViewFactory;
import kr.co.lantadex.ui.expert.CareerEditComponent;
import kr.co.lantadex.ui.expert.CareerEditModule;
import kr.co.lantadex.ui.expert.CreateCareerWithoutDescriptionComponent;
import kr.co.lantadex.ui.expert.CreateCareerWithoutDescriptionModule;
import kr.co.lantadex.ui.expert.CreateProfileUseCaseFactory;
import kr.co.lantadex.ui.expert.EnhancementViewFactory;
import kr.co.lantadex.ui.expert.ExpertAttachmentEditComponent;
import kr.co.lantadex.ui.expert.ExpertAttachmentEditModule;
import kr.co.lantadex.ui.expert.ExpertAttachmentEditUseCaseInteractorFactory;
import kr.co.lantadex.ui.expert.ExpertAttachmentEditViewFactory;
import kr.co.lantadex.ui.expert.ExpertAutocompleteComponent;
import kr.co.lantadex.ui.expert.ExpertAutocompleteModule;
import kr.co.lantadex.ui.expert.ExpertAutocompleteViewFactory;
import kr.co.lantadex.ui.expert.ExpertEnhancementCareerDescriptionByTaskModule;
import kr.co.lantadex.ui.expert.ExpertEnhancementCareerDescriptionModule;
import kr.co.lantadex.ui.expert.ExpertEnhancementComponent;
import kr.co.lantadex.ui.expert.ExpertEnhancementMainCareerDescriptionByTaskComponent;
import kr.co.lantadex.ui.expert.ExpertEnhancementMainCareerDescriptionByTaskListComponent;
import kr.co.lantadex.ui.expert.ExpertEnhancementMainCareerDescriptionComponent;
import kr.co.lantadex.ui.expert.ExpertEnhancementMainCareerDescriptionModule;
import kr.co.lantadex.ui.expert.ExpertEnhancementModule;
import kr.co.lantadex.ui.expert.ExpertExtraCareerComponent;
import kr.co.lantadex.ui.expert.ExpertExtraCareerModule;
import kr.co.lantadex.ui.expert.ExpertJobSeekingStatusChangeInducementComponent;
import kr.co.lantadex.ui.expert.ExpertJobSeekingStatusChangeInducementModule;
import kr.co.lantadex.ui.expert.ExpertLanguageEditComponent;
import kr.co.lantadex.ui.expert.ExpertLanguageEditModule;
import kr.co.lantadex.ui.expert.ExpertLanguageListComponent;
import kr.co.lantadex.ui.expert.ExpertLanguageListModule;
import kr.co.lantadex.ui.expert.ExpertMainCareerEditComponent;
import kr.co.lantadex.ui.expert.ExpertMainCareerEditModule;
import kr.co.lantadex.ui.expert.ExpertProfileJobInfoComponent;
import kr.co.lantadex.ui.expert.ExpertProfileJobInfoModule;
import kr.co.lantadex.ui.expert.ExpertSearchCompanyComponent;
import kr.co.lantadex.ui.expert.ExpertSearchCompanyModule;
import kr.co.lantadex.ui.expert.ExpertSearchCompanyViewFactory;
import kr.co.lantadex.ui.expert.ExpertSearchIndustryComponent;
import kr.co.lantadex.ui.expert.ExpertSearchIndustryModule;
import kr.co.lantadex.ui.expert.ExpertSearchIndustryViewFactory;
import kr.co.lantadex.ui.expert.ExpertSearchJobCategoryComponent;
import kr.co.lantadex.ui.expert.ExpertSearchJobCategoryModule;
import kr.co.lantadex.ui.expert.ExpertSearchJobCategoryViewFactory;
import kr.co.lantadex.ui.expert.ExpertSearchSkillComponent;
import kr.co.lantadex.ui.expert.ExpertSearchSkillModule;
import kr.co.lantadex.ui.expert.ExpertSearchSkillViewFactory;
import kr.co.lantadex.ui.expert.ExpertUpdateProfileUseCaseFactory;
import kr.co.lantadex.ui.expert.ExtraViewFactory;
import kr.co.lantadex.ui.expert.GetCareerDescriptionUseCaseFactory;
import kr.co.lantadex.ui.expert.CareerEditModule_ProvideGetCareerDescriptionUseCaseFactory;
import kr.co.lantadex.ui.expert.GetJobOfferReportEstimatedJobCategoriesUseCaseFactory;
import kr.co.lantadex.ui.expert.JobCategoryCareerYearEditViewFactory;
import kr.co.lantadex.ui.expert.JobSeekingStatusViewFactory;
import kr.co.lantadex.ui.expert.LanguageViewFactory;
import kr.co.lantadex.ui.expert.MainViewFactory;
import kr.co.lantadex.ui.expert.SearchModelFactory;
import kr.co.lantadex.ui.expert.TemporalCareerEditComponent;
import kr.co.lantadex.ui.expert.TemporalCareerEditModule;
import kr.co.lantadex.ui.expert.TemporalCareerEditViewFactory;
import kr.co.lantadex.ui.expert.UpdateProfileCareerUseCaseFactory;
import kr.co.lantadex.ui.expert.UpdateProfileCareerYearUseCaseFactory;
import kr.co.lantadex.ui.expert.UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule_ProvideUpdateProfileUseCaseFactory;
import kr.co.lantadex.ui.expert.UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponent;
import kr.co.lantadex.ui.expert.UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule;
import kr.co.lantadex.ui.expert.UpdateUpdateProfileUseCaseFactory;
import kr.co.lantadex.ui.expert.create.CompanyAdapter;
import kr.co.lantadex.ui.expert.create.CreateProfileUseCaseProvider;
import kr.co.lantadex.ui.expert.create.ExpertCareerPresenter;
import kr.co.lantadex.ui.expert.create.ExpertCompanyPresenter;
import kr.co.lantadex.ui.expert.create.ExpertCreateActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateActivityViewProvider;
import kr.co.lantadex.ui.expert.create.ExpertCreateCompleteActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateExtraJobCategoryViewProvider;
import kr.co.lantadex.ui.expert.create.ExpertCreateExtraSkillViewProvider;
import kr.co.lantadex.ui.expert.create.ExpertCreateGuideActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateInjector;
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileModule;
import kr.co.lantadex.ui.expert.create.ExpertCreateProfilePresenter;
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity;
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivityMembersInjector;
import kr.co.lantadex.ui.expert.create.ExpertCreateSelectCompanyComponent;
import kr.co.lantadex.ui.expert.create.ExpertCreateSelectCompanyFragment;
import kr.co.lantadex.ui.expert.create.ExpertCreateSelectCompanyFragmentMembersInjector;
import kr.co.lantadex.ui.expert.create.ExpertCreateSelectCompanyModule;
import kr.co.lantadex.ui.expert.create.ExpertCreateSelectCompanyViewProvider;
import kr.co.lantadex.ui.expert.create.ExpertCreateSetCompanyComponent;
import kr.co.lantadex.ui.expert.create.ExpertCreateSetCompanyFragment;
import kr.co.lantadex.ui.expert.create.ExpertCreateSetCompanyFragmentMembersInjector;
import kr.co.lantadex.ui.expert.create.ExpertCreateSetCompanyModule;
import kr.co.lantadex.ui.expert.create.ExpertCreateSetCompanyViewProvider;
import kr.co.lantadex.ui.expert.create.ExpertExtraJobCategoryComponent;
import kr.co.lantadex.ui.expert.create.ExpertExtraJobCategoryModule;
import kr.co.lantadex.ui.expert.create.ExpertExtraSkillComponent;
import kr.co.lantadex.ui.expert.create.ExpertExtraSkillModule;
import kr.co.lantadex.ui.expert.create.SearchModelProvider;
import kr.co.lantadex.ui.expert.create.career.CareerInputPresenter;
import kr.co.lantadex.ui.expert.create.career.CreateCareerWithoutDescriptionActivity;
import kr.co.lantadex.ui.expert.create.career.CreateCareerWithoutDescriptionActivityMembersInjector;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterActivity;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterExtraInfoActivity;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterGuideFragment;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterInputActivity;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterJobCategoryFragment;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterJobCategoryFragmentMembersInjector;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterJobCategoryPresenter;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterJobCategoryViewProvider;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterModule;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterProgressFragment;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterProgressFragmentMembersInjector;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterProgressPresenter;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterProgressViewProvider;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterSearchModelProvider;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterSelectCompanyFragment;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterSelectCompanyFragmentMembersInjector;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterSelectCompanyViewProvider;
import kr.co.lantadex.ui.expert.create.master.ExpertMasterNavigationComponent;
import kr.co.lantadex.ui.expert.create.master.ExpertMasterNavigationModule;
import kr.co.lantadex.ui.expert.create.master.ExpertMasterNavigationProvider;
import kr.co.lantadex.ui.expert.create.master.JobCategoryFragmentInjector;
import kr.co.lantadex.ui.expert.create.master.ProgressFragmentInjector;
import kr.co.lantadex.ui.expert.create.master.ProgressModule;
import kr.co.lantadex.ui.expert.create.master.SearchModule;
import kr.co.lantadex.ui.expert.create.master.SelectCompanyComponent;
import kr.co.lantadex.ui.expert.create.master.SelectCompanyPresenter;
import kr.co.lantadex.ui.expert.detail.ExpertProfileDetailPresenter;
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoActivity;
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoFragment;
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoFragmentMembersInjector;
import kr.co.lantadex.ui.expert.detail.PhotoProfileActivity;
import kr.co.lantadex.ui.expert.detail.PhotoProfileActivityMembersInjector;
import kr.co.lantadex.ui.expert.navigation.CareerDashboardNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.CareerDashboardNavigationActivityMembersInjector;
import kr.co.lantadex.ui.expert.navigation.ExpertEnhancementModuleViewFactory;
import kr.co.lantadex.ui.expert.navigation.ExpertEnhancementNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertEnhancementNavigationActivityMembersInjector;
import kr.co.lantadex.ui.expert.navigation.ExpertEnhancementNavigationComponent;
import kr.co.lantadex.ui.expert.navigation.ExpertEnhancementNavigationModule;
import kr.co.lantadex.ui.expert.navigation.ExpertEntryNavigationPresenter;
import kr.co.lantadex.ui.expert.navigation.ExpertInduceModuleViewFactory;
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationActivityMembersInjector;
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationComponent;
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationModule;
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationPresenter;
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementModuleViewFactory;
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementNavigationActivityMembersInjector;
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementNavigationComponent;
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementNavigationModule;
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementPresenter;
import kr.co.lantadex.ui.expert.navigation.ExpertMasterNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertMasterNavigationActivityMembersInjector;
import kr.co.lantadex.ui.expert.navigation.ExpertMasterRegisterNavigationActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertMasterRegisterNavigationActivityMembersInjector;
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity;
import kr.co.lantadex.ui.expert.search.autocomplete.AutocompletePresenter;
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteActivity;
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteFragment;
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteFragmentMembersInjector;
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity;
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyFragment;
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyFragmentMembersInjector;
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyPresenter;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryActivity;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryAdapter;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryFragment;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryFragmentMembersInjector;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryPresenter;
import kr.co.lantadex.ui.expert.search.job.AbstractSearchJobCategoryFragmentMembersInjector;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryAdapter;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryFragment;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryPresenter;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragmentInjector;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillPresenter;
import kr.co.lantadex.ui.expert.settings.ExpertSettingsActivity;
import kr.co.lantadex.ui.expert.settings.ExpertSettingsFragment;
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingActivity;
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingFragment;
import kr.co.lantadex.ui.expert.settings.blacklist.search.ExpertSearchBlacklistCompanyActivity;
import kr.co.lantadex.ui.expert.settings.seeking.status.JobSeekingStatusSettingActivity;
import kr.co.lantadex.ui.expert.settings.seeking.status.JobSeekingStatusSettingFragment;
import kr.co.lantadex.ui.expert.update.ExpertExtraInfoActivity;
import kr.co.lantadex.ui.expert.update.ExpertInduceGuideActivity;
import kr.co.lantadex.ui.expert.update.JobSeekingStatusSetupFragment;
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivity;
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivityInjector;
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditPresenter;
import kr.co.lantadex.ui.expert.update.academy.ExpertAcademicHistoryListActivity;
import kr.co.lantadex.ui.expert.update.academy.ExpertAcademicHistoryListActivityInjector;
import kr.co.lantadex.ui.expert.update.appended.AppendedInfoEditActivity;
import kr.co.lantadex.ui.expert.update.career.BaseViewModule;
import kr.co.lantadex.ui.expert.update.career.CareerDescriptionAddListInjector;
import kr.co.lantadex.ui.expert.update.career.CareerDescriptionEditInjector;
import kr.co.lantadex.ui.expert.update.career.CareerDescriptionViewModule;
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity;
import kr.co.lantadex.ui.expert.update.career.CareerEditActivityInjector;
import kr.co.lantadex.ui.expert.update.career.CareerEditPresenter2;
import kr.co.lantadex.ui.expert.update.career.TemporalCareerEditPresenter;
import kr.co.lantadex.ui.expert.update.career.CareerViewFactory;
import kr.co.lantadex.ui.expert.update.career.ExpertCareerListActivity;
import kr.co.lantadex.ui.expert.update.career.ExpertCareerListActivityInjector;
import kr.co.lantadex.ui.expert.update.career.ExpertDescriptionEditActivity;
import kr.co.lantadex.ui.expert.update.career.TemporalCareerEditActivity;
import kr.co.lantadex.ui.expert.update.career.TemporalCareerEditActivityInjector;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionAdapter;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionAddListActivity;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionAddListActivityInjector;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionEditActivity;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionEditActivityInjector;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionUpdatePresenter;
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity;
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivityInjector;
import kr.co.lantadex.ui.expert.update.enhancement.ProfileEnhancementPresenter;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.CareerDescriptionByTaskPresenter;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.CareerDescriptionPresenter;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionActivityInjector;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionByTaskActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionByTaskActivityInjector;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionByTaskListActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionByTaskListActivityInjector;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionPresenter;
import kr.co.lantadex.ui.expert.update.extra.ExpertCareerYearDialog;
import kr.co.lantadex.ui.expert.update.extra.ExpertCareerYearPresenter;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraAcademicHistoryFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraCareerFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraCareerFragmentInjector;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraIntroductionFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraJobCategoryFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraJobCategoryFragmentInjector;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraSkillFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraSkillFragmentInjector;
import kr.co.lantadex.ui.expert.update.extra.ExpertJobCategoryPresenter;
import kr.co.lantadex.ui.expert.update.extra.ExpertSkillPresenter;
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditActivity;
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditInjector;
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditMembersInjector;
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditModule;
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditPresenter;
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditViewFactory;
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.ExpertJobCategoryCareerYearMembersInjector;
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.JobCategoryCareerYearPresenter;
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity;
import kr.co.lantadex.ui.expert.update.jogseekingstatus.ExpertJobSeekingStatusChangeInducementActivity;
import kr.co.lantadex.ui.expert.update.jogseekingstatus.ExpertJobSeekingStatusMembersInjector;
import kr.co.lantadex.ui.expert.update.jogseekingstatus.JobSeekingStatusChangePresenter;
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageEditActivity;
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageEditMembersInjector;
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageListActivity;
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageListMembersInjector;
import kr.co.lantadex.ui.expert.update.language.LanguageAdapter;
import kr.co.lantadex.ui.expert.update.language.LanguageEditPresenter;
import kr.co.lantadex.ui.expert.update.language.LanguageLevelPickerDialog;
import kr.co.lantadex.ui.expert.update.language.LanguageOptionsDialog;
import kr.co.lantadex.ui.expert.update.language.ProfilePresenter;
import kr.co.lantadex.ui.expert.update.main.ExpertCareerYearEditActivity;
import kr.co.lantadex.ui.expert.update.main.ExpertMainCareerEditActivity;
import kr.co.lantadex.ui.expert.update.main.ExpertMainCareerEditMembersInjector;
import kr.co.lantadex.ui.expert.update.main.ProfileNamePresenter;
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditActivity;
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditMembersInjector;
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditPresenter;
import kr.co.lantadex.ui.expert.update.portfolio.PortfolioUpdate;
import kr.co.lantadex.ui.expert.update.search.CareerProgressPresenter;
import kr.co.lantadex.ui.expert.update.search.ExpertCareerUpdatePresenter;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerAdapter;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerGuideActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerGuideDialog;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerInputComponent;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerInputFragment;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerInputMembersInjector;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerInputViewFactory;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListComponent;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListFragment;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListMembersInjector;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListModule;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListViewFactory;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerModule;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerNamePresenter;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerNavigationActivity;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerNavigationMembersInjector;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerProgressFragment;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerProgressMembersInjector;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerProgressViewFactory;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchComponent;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchModelFactory;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchModule;
import kr.co.lantadex.ui.export.mybook.MybookExportActivity;
import kr.co.lantadex.ui.export.mybook.MybookExportActivityMembersInjector;
import kr.co.lantadex.ui.export.sharebook.SharebookExportActivity;
import kr.co.lantadex.ui.export.sharebook.SharebookExportActivityMembersInjector;
import kr.co.lantadex.ui.gallery.folder.GalleryFolderListActivity;
import kr.co.lantadex.ui.gathering.GatheringBaseViewModule;
import kr.co.lantadex.ui.gathering.GatheringCreateNameComponent;
import kr.co.lantadex.ui.gathering.GatheringCreateNameViewFactory;
import kr.co.lantadex.ui.gathering.GatheringCreateNameViewModule;
import kr.co.lantadex.ui.gathering.GatheringEditNameComponent;
import kr.co.lantadex.ui.gathering.GatheringEditNameViewModule;
import kr.co.lantadex.ui.gathering.GatheringEditViewFactory;
import kr.co.lantadex.ui.gathering.GatheringInvitationComponent;
import kr.co.lantadex.ui.gathering.GatheringInvitationDialogComponent;
import kr.co.lantadex.ui.gathering.GatheringInvitationViewModule;
import kr.co.lantadex.ui.gathering.GatheringListComponent;
import kr.co.lantadex.ui.gathering.GatheringListModule;
import kr.co.lantadex.ui.gathering.GatheringListViewFactory;
import kr.co.lantadex.ui.gathering.GatheringMemberFragmentComponent;
import kr.co.lantadex.ui.gathering.GatheringMemberListComponent;
import kr.co.lantadex.ui.gathering.GatheringMemberListModule;
import kr.co.lantadex.ui.gathering.GatheringNavigationActivity;
import kr.co.lantadex.ui.gathering.GatheringSearchModule;
import kr.co.lantadex.ui.gathering.GatheringSettingsComponent;
import kr.co.lantadex.ui.gathering.GatheringSettingsMemberComponent;
import kr.co.lantadex.ui.gathering.GatheringSettingsViewFactory;
import kr.co.lantadex.ui.gathering.GatheringSettingsViewModule;
import kr.co.lantadex.ui.gathering.InvitationViewFactory;
import kr.co.lantadex.ui.gathering.ListLoggerFactory;
import kr.co.lantadex.ui.gathering.ListSearchModelFactory;
import kr.co.lantadex.ui.gathering.ListStackSearchModelFactory;
import kr.co.lantadex.ui.gathering.MemberLoggerFactory;
import kr.co.lantadex.ui.gathering.MemberSearchModelFactory;
import kr.co.lantadex.ui.gathering.MemberStackSearchModelFactory;
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity;
import kr.co.lantadex.ui.gathering.create.GatheringCreateCheckMasterActivity;
import kr.co.lantadex.ui.gathering.create.GatheringCreateNameFragment;
import kr.co.lantadex.ui.gathering.create.GatheringCreateNameFragmentMembersInjector;
import kr.co.lantadex.ui.gathering.create.GatheringCreatePresenter;
import kr.co.lantadex.ui.gathering.create.GatheringGuideFragment;
import kr.co.lantadex.ui.gathering.edit.GatheringEditNameActivity;
import kr.co.lantadex.ui.gathering.edit.GatheringEditNameFragment;
import kr.co.lantadex.ui.gathering.edit.GatheringEditNameFragmentMembersInjector;
import kr.co.lantadex.ui.gathering.edit.GatheringEditNamePresenter;
import kr.co.lantadex.ui.gathering.invitation.GatheringInvitationDialog;
import kr.co.lantadex.ui.gathering.invitation.GatheringInvitationDialogMembersInjector;
import kr.co.lantadex.ui.gathering.list.GatheringListActivity;
import kr.co.lantadex.ui.gathering.list.GatheringListAdapter;
import kr.co.lantadex.ui.gathering.list.GatheringListFragment;
import kr.co.lantadex.ui.gathering.list.GatheringListFragmentMembersInjector;
import kr.co.lantadex.ui.gathering.list.GatheringListPresenter;
import kr.co.lantadex.ui.gathering.member.GatheringInvitationBottomSheet;
import kr.co.lantadex.ui.gathering.member.GatheringMemberAdapter;
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity;
import kr.co.lantadex.ui.gathering.member.GatheringMemberListFragment;
import kr.co.lantadex.ui.gathering.member.GatheringMemberListFragmentMembersInjector;
import kr.co.lantadex.ui.gathering.member.GatheringMemberPresenter;
import kr.co.lantadex.ui.gathering.member.GatheringNotiMemberStackActivity;
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberCardDataFragment;
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackActivity;
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackFragment;
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackFragmentMembersInjector;
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberEditFragmentMembersInjector;
import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsActivity;
import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsActivityMembersInjector;
import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsPresenter;
import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminActivity;
import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminFragment;
import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminFragmentMembersInjector;
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishActivity;
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishFragment;
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishFragmentMembersInjector;
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationActivity;
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationFragment;
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationFragment_MembersInjector;
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationPresenter;
import kr.co.lantadex.ui.greeting.GreetingActivityViewProvider;
import kr.co.lantadex.ui.greeting.GreetingCandidateAdapter;
import kr.co.lantadex.ui.greeting.GreetingCandidateEditActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidateItemView;
import kr.co.lantadex.ui.greeting.GreetingCandidateItemView_MembersInjector;
import kr.co.lantadex.ui.greeting.GreetingCandidateListActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidateListComponent;
import kr.co.lantadex.ui.greeting.GreetingCandidateListFragment;
import kr.co.lantadex.ui.greeting.GreetingCandidateListFragment_MembersInjector;
import kr.co.lantadex.ui.greeting.GreetingCandidateListPresenter;
import kr.co.lantadex.ui.greeting.GreetingCandidateModule;
import kr.co.lantadex.ui.greeting.GreetingCandidatePreviewActivity;
import kr.co.lantadex.ui.greeting.GreetingCandidatePreviewActivity_MembersInjector;
import kr.co.lantadex.ui.greeting.GreetingCandidatePreviewComponent;
import kr.co.lantadex.ui.greeting.GreetingCandidatePreviewModule;
import kr.co.lantadex.ui.greeting.GreetingFragmentViewProvider;
import kr.co.lantadex.ui.greeting.GreetingMailPresenter;
import kr.co.lantadex.ui.group.GroupAddItemView;
import kr.co.lantadex.ui.group.imports.ImportComponent;
import kr.co.lantadex.ui.group.imports.ImportModule;
import kr.co.lantadex.ui.group.imports.ImportSearchModelProvider;
import kr.co.lantadex.ui.group.imports.ImportStackToGroupActivity;
import kr.co.lantadex.ui.group.imports.ImportStackToGroupFragment;
import kr.co.lantadex.ui.group.imports.StackSearchModelProvider;
import kr.co.lantadex.ui.group.list.GroupListActivity;
import kr.co.lantadex.ui.group.list.GroupListAdapter;
import kr.co.lantadex.ui.group.list.GroupListFragment;
import kr.co.lantadex.ui.group.list.GroupListFragment_MembersInjector;
import kr.co.lantadex.ui.group.list.GroupListItemView;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.inquiry.InquiryActivity;
import kr.co.lantadex.ui.inquiry.InquiryActivityComponent;
import kr.co.lantadex.ui.inquiry.InquiryActivityMembersInjector;
import kr.co.lantadex.ui.inquiry.InquiryGalleryActivity;
import kr.co.lantadex.ui.inquiry.InquiryImageAdapter;
import kr.co.lantadex.ui.inquiry.InquiryModule;
import kr.co.lantadex.ui.inquiry.InquiryModule_ProvideViewFactory;
import kr.co.lantadex.ui.inquiry.InquiryPresenter;
import kr.co.lantadex.ui.inquiry.InquirySplashActivity;
import kr.co.lantadex.ui.live.LiveMasterCardDialog;
import kr.co.lantadex.ui.live.candidate.InvitePresenter;
import kr.co.lantadex.ui.live.candidate.LiveCandidateAdapter;
import kr.co.lantadex.ui.live.candidate.LiveCandidateCarouselAdapter;
import kr.co.lantadex.ui.live.candidate.LiveCandidateCarouselItemView;
import kr.co.lantadex.ui.live.candidate.LiveCandidateCarouselItemViewMembersInjector;
import kr.co.lantadex.ui.live.candidate.LiveCandidateComponent;
import kr.co.lantadex.ui.live.candidate.LiveCandidateDialog;
import kr.co.lantadex.ui.live.candidate.LiveCandidateDialogComponent;
import kr.co.lantadex.ui.live.candidate.LiveCandidateDialogMembersInjector;
import kr.co.lantadex.ui.live.candidate.LiveCandidateDialogModule;
import kr.co.lantadex.ui.live.candidate.LiveCandidateDialogModule_ProvideViewFactory;
import kr.co.lantadex.ui.live.candidate.LiveCandidateItemView;
import kr.co.lantadex.ui.live.candidate.LiveCandidateItemViewMembersInjector;
import kr.co.lantadex.ui.live.candidate.LiveCandidateListActivity;
import kr.co.lantadex.ui.live.candidate.LiveCandidateListFragment;
import kr.co.lantadex.ui.live.candidate.LiveCandidateListFragmentMembersInjector;
import kr.co.lantadex.ui.live.candidate.LiveCandidateListModule_ProvideViewFactory;
import kr.co.lantadex.ui.live.candidate.LiveCandidateModule;
import kr.co.lantadex.ui.live.candidate.LiveCandidateModule_ProvideSearchModelFactory;
import kr.co.lantadex.ui.live.candidate.LiveCandidatePresenter;
import kr.co.lantadex.ui.live.connect.LiveConnectActivity;
import kr.co.lantadex.ui.live.connect.LiveConnectActivityInjector;
import kr.co.lantadex.ui.live.connect.LiveConnectActivityModule;
import kr.co.lantadex.ui.live.connect.LiveConnectActivityModule_ProvideViewFactory;
import kr.co.lantadex.ui.live.connect.LiveConnectComponent;
import kr.co.lantadex.ui.live.connect.LiveConnectFragmentComponent;
import kr.co.lantadex.ui.live.connect.LiveConnectConfirmFragment;
import kr.co.lantadex.ui.live.connect.LiveConnectConfirmFragmentInjector;
import kr.co.lantadex.ui.live.connect.LiveConnectConfirmPresenter;
import kr.co.lantadex.ui.live.connect.LiveConnectMasterPresenter;
import kr.co.lantadex.ui.live.connect.LiveConnectMyCardFragment;
import kr.co.lantadex.ui.live.connect.LiveConnectMyCardFragment_MembersInjector;
import kr.co.lantadex.ui.live.connect.LiveConnectMyCardPresenter;
import kr.co.lantadex.ui.live.connect.LiveConnectViewModule;
import kr.co.lantadex.ui.live.connect.LiveConnectViewModule_ProvideConfirmViewFactory;
import kr.co.lantadex.ui.live.connect.LiveConnectViewModule_ProvideViewFactory;
import kr.co.lantadex.ui.live.invite.InvitationPreviewActivity;
import kr.co.lantadex.ui.live.request.LiveRequestItemView;
import kr.co.lantadex.ui.live.request.LiveRequestItemView_MembersInjector;
import kr.co.lantadex.ui.live.request.LiveRequestsActivity;
import kr.co.lantadex.ui.live.request.LiveRequestsAdapter;
import kr.co.lantadex.ui.live.request.LiveRequestsComponent;
import kr.co.lantadex.ui.live.request.LiveRequestsFragment;
import kr.co.lantadex.ui.live.request.LiveRequestsFragment_MembersInjector;
import kr.co.lantadex.ui.live.request.LiveRequestsModule;
import kr.co.lantadex.ui.live.request.LiveRequestsModule_ProvideLoggerFactory;
import kr.co.lantadex.ui.live.request.LiveRequestsModule_ProvideViewFactory;
import kr.co.lantadex.ui.live.request.LiveRequestsPresenter;
import kr.co.lantadex.ui.main.MainAppNoticePopupDialog;
import kr.co.lantadex.ui.main.MainAppPromotionPopupDialog;
import kr.co.lantadex.ui.main.MainAppPromotionPopupDialog_MembersInjector;
import kr.co.lantadex.ui.main.ProgressPageDialog;
import kr.co.lantadex.ui.main.SharebookInviteDialog;
import kr.co.lantadex.ui.main.banner.LineBannerImageView;
import kr.co.lantadex.ui.main.banner.NotificationBannerView;
import kr.co.lantadex.ui.main.banner.NotificationBannerView_MembersInjector;
import kr.co.lantadex.ui.main.banner.ScreenBannerActivity;
import kr.co.lantadex.ui.main.sheet.expert.academy.ExpertAcademicHistoryBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.academy.ExpertAcademicHistoryBottomSheet_MembersInjector;
import kr.co.lantadex.ui.main.sheet.expert.career.ExpertCareerBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.career.ExpertCareerBottomSheet_MembersInjector;
import kr.co.lantadex.ui.main.sheet.expert.careerYear.ExpertCareerYearBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.careerYear.ExpertCareerYearBottomSheet_MembersInjector;
import kr.co.lantadex.ui.main.sheet.expert.introduction.ExpertIntroductionBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.introduction.ExpertIntroductionBottomSheet_MembersInjector;
import kr.co.lantadex.ui.main.sheet.expert.skills.ExpertSkillBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.skills.ExpertSkillBottomSheet_MembersInjector;
import kr.co.lantadex.ui.map.MapCardItemView;
import kr.co.lantadex.ui.map.MapCardItemView_MembersInjector;
import kr.co.lantadex.ui.map.MapFullDetailActivity;
import kr.co.lantadex.ui.map.MapFullDetailActivity_MembersInjector;
import kr.co.lantadex.ui.map.MapToolbar;
import kr.co.lantadex.ui.map.mybook.MybookMapActivity;
import kr.co.lantadex.ui.map.mybook.MybookMapActivity_MembersInjector;
import kr.co.lantadex.ui.map.mybook.MybookMapInjector;
import kr.co.lantadex.ui.map.mybook.MybookMapPresenter;
import kr.co.lantadex.ui.map.mybook.MybookMapViewFactory;
import kr.co.lantadex.ui.map.mybook.MybookViewModule;
import kr.co.lantadex.ui.map.mybook.list.MapCardListAdapter;
import kr.co.lantadex.ui.map.mybook.list.MapCardListFragment;
import kr.co.lantadex.ui.map.mybook.list.MapCardListFragment_MembersInjector;
import kr.co.lantadex.ui.map.mybook.list.MapCardListInjector;
import kr.co.lantadex.ui.map.mybook.list.MapCardListModule;
import kr.co.lantadex.ui.map.mybook.list.MapCardListPresenter;
import kr.co.lantadex.ui.map.mybook.search.AddressViewFactory;
import kr.co.lantadex.ui.map.mybook.search.MapAddressAdapter;
import kr.co.lantadex.ui.map.mybook.search.MapAddressSearchPresenter;
import kr.co.lantadex.ui.map.mybook.search.MapSearchActivity;
import kr.co.lantadex.ui.map.mybook.search.MapSearchFragment;
import kr.co.lantadex.ui.map.mybook.search.MapSearchFragmentMembersInjector;
import kr.co.lantadex.ui.map.mybook.search.MapSearchInjector;
import kr.co.lantadex.ui.map.mybook.search.MapSearchModule;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreActivity;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreFragment;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreFragmentMembersInjector;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreInjector;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreModule;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMorePresenter;
import kr.co.lantadex.ui.map.mybook.search.MapSearchMoreViewFactory;
import kr.co.lantadex.ui.map.mybook.search.MapSearchPresenter;
import kr.co.lantadex.ui.map.mybook.search.MapSearchStackItemView;
import kr.co.lantadex.ui.map.mybook.search.MapSearchViewFactory;
import kr.co.lantadex.ui.map.mybook.search.StackSearchAdapter;
import kr.co.lantadex.ui.map.mybook.search.StackSearchModelFactory;
import kr.co.lantadex.ui.memo.MemoAddActivity;
import kr.co.lantadex.ui.memo.MemoAddFragment;
import kr.co.lantadex.ui.memo.MemoAddFragmentMembersInjector;
import kr.co.lantadex.ui.memo.MemoDetailFragment;
import kr.co.lantadex.ui.memo.MemoDetailFragmentMembersInjector;
import kr.co.lantadex.ui.memo.MemoFragmentInjector;
import kr.co.lantadex.ui.memo.MemoPresenter;
import kr.co.lantadex.ui.memo.MemoViewModule;
import kr.co.lantadex.ui.memo.MemoViewModule_ProvideViewFactory;
import kr.co.lantadex.ui.memo.request.RequestCardMemoActivity;
import kr.co.lantadex.ui.more.MoreActivity;
import kr.co.lantadex.ui.more.MoreComponent;
import kr.co.lantadex.ui.more.MoreFragment;
import kr.co.lantadex.ui.more.MoreFragmentMembersInjector;
import kr.co.lantadex.ui.more.MoreModule;
import kr.co.lantadex.ui.more.MorePresenter;
import kr.co.lantadex.ui.more.MoreViewFactory;
import kr.co.lantadex.ui.more.candidate.CandidateActivity;
import kr.co.lantadex.ui.more.candidate.CandidateAdapter;
import kr.co.lantadex.ui.more.candidate.CandidateComponent;
import kr.co.lantadex.ui.more.candidate.CandidateFragment;
import kr.co.lantadex.ui.more.candidate.CandidateFragmentMembersInjector;
import kr.co.lantadex.ui.more.candidate.CandidateItemView;
import kr.co.lantadex.ui.more.candidate.CandidateItemViewMembersInjector;
import kr.co.lantadex.ui.more.candidate.CandidateModule;
import kr.co.lantadex.ui.more.candidate.CandidateModule_ProvideViewFactory;
import kr.co.lantadex.ui.more.candidate.CandidatePresenter;
import kr.co.lantadex.ui.more.faq.FaqActivity;
import kr.co.lantadex.ui.more.faq.FaqAdapter;
import kr.co.lantadex.ui.more.faq.FaqComponent;
import kr.co.lantadex.ui.more.faq.FaqDetailFragment;
import kr.co.lantadex.ui.more.faq.FaqDetailFragment_MembersInjector;
import kr.co.lantadex.ui.more.faq.FaqDetailNavigationActivity;
import kr.co.lantadex.ui.more.faq.FaqFragment;
import kr.co.lantadex.ui.more.faq.FaqFragment_MembersInjector;
import kr.co.lantadex.ui.more.faq.FaqItemView;
import kr.co.lantadex.ui.more.faq.FaqModule;
import kr.co.lantadex.ui.more.faq.FaqModule_ProvideViewFactory;
import kr.co.lantadex.ui.more.faq.FaqPresenter;
import kr.co.lantadex.ui.more.imports.CamcardGalleryActivity;
import kr.co.lantadex.ui.more.imports.ImportActivity;
import kr.co.lantadex.ui.more.imports.ImportAdapter;
import kr.co.lantadex.ui.more.imports.ImportCamcardActivity;
import kr.co.lantadex.ui.more.imports.ImportCamcardFragment;
import kr.co.lantadex.ui.more.imports.ImportCamcardFragment_MembersInjector;
import kr.co.lantadex.ui.more.imports.ImportFragment;
import kr.co.lantadex.ui.more.imports.ImportFragment_MembersInjector;
import kr.co.lantadex.ui.more.notice.NoticeActivity;
import kr.co.lantadex.ui.more.notice.NoticeAdapter;
import kr.co.lantadex.ui.more.notice.NoticeComponent;
import kr.co.lantadex.ui.more.notice.NoticeDetailActivity;
import kr.co.lantadex.ui.more.notice.NoticeDetailFragment;
import kr.co.lantadex.ui.more.notice.NoticeDetailFragment_MembersInjector;
import kr.co.lantadex.ui.more.notice.NoticeFragment;
import kr.co.lantadex.ui.more.notice.NoticeFragment_MembersInjector;
import kr.co.lantadex.ui.more.notice.NoticeItemView;
import kr.co.lantadex.ui.more.notice.NoticeModule;
import kr.co.lantadex.ui.more.notice.NoticeModule_ProvideViewFactory;
import kr.co.lantadex.ui.more.notice.NoticePresenter;
import kr.co.lantadex.ui.more.recommend.InviteAdapter;
import kr.co.lantadex.ui.more.recommend.InviteItemView;
import kr.co.lantadex.ui.more.recommend.RecommendActivity;
import kr.co.lantadex.ui.more.recommend.RecommendActivity_MembersInjector;
import kr.co.lantadex.ui.more.sync.ContactSaveFragment;
import kr.co.lantadex.ui.more.sync.ContactSyncActivity;
import kr.co.lantadex.ui.more.sync.GoogleContactSyncActivity;
import kr.co.lantadex.ui.more.sync.GoogleContactSyncActivityMembersInjector;
import kr.co.lantadex.ui.more.sync.MobileContactSyncActivity;
import kr.co.lantadex.ui.more.sync.dialog.ContactAccountGroupItemView;
import kr.co.lantadex.ui.more.sync.dialog.ContactAccountItemView;
import kr.co.lantadex.ui.more.sync.dialog.ContactAccountItemViewMembersInjector;
import kr.co.lantadex.ui.more.sync.dialog.SaveContactAccountDialog;
import kr.co.lantadex.ui.more.sync.dialog.SyncContactAccountDialog;
import kr.co.lantadex.ui.more.sync.options.ContactSaveOptionFragment;
import kr.co.lantadex.ui.more.sync.options.GoogleContactSyncOptionsActivity;
import kr.co.lantadex.ui.more.sync.options.GoogleContactSyncOptionsMembersInjector;
import kr.co.lantadex.ui.more.sync.options.MobileContactSyncOptionsActivity;
import kr.co.lantadex.ui.mybook.MyBookPresenter;
import kr.co.lantadex.ui.mybook.MybookAdapter;
import kr.co.lantadex.ui.mybook.MybookCareerBannerView;
import kr.co.lantadex.ui.mybook.MybookCareerBannerViewMembersInjector;
import kr.co.lantadex.ui.mybook.MybookFragment;
import kr.co.lantadex.ui.mybook.MybookFragmentComponent;
import kr.co.lantadex.ui.mybook.MybookFragment_MembersInjector;
import kr.co.lantadex.ui.mybook.MybookModule;
import kr.co.lantadex.ui.mybook.MybookModule_ProvideSearchModelFactory;
import kr.co.lantadex.ui.mybook.MybookModule_ProvideStackSearchModelFactory;
import kr.co.lantadex.ui.mybook.MybookModule_ProvideViewFactory;
import kr.co.lantadex.ui.mybook.export.SelectSharebookActivity;
import kr.co.lantadex.ui.mybook.export.SelectSharebookAdapter;
import kr.co.lantadex.ui.mybook.export.SelectSharebookFragment;
import kr.co.lantadex.ui.mybook.export.SelectSharebookFragmentInjector;
import kr.co.lantadex.ui.mybook.export.SelectSharebookItemView;
import kr.co.lantadex.ui.mybook.export.SwitchIncludeMemoToolbar;
import kr.co.lantadex.ui.myprofile.BirthdayDetailViewFactory;
import kr.co.lantadex.ui.myprofile.BirthdayEditInjector;
import kr.co.lantadex.ui.myprofile.BirthdayEditModule;
import kr.co.lantadex.ui.myprofile.DifferentNameDialog;
import kr.co.lantadex.ui.myprofile.EditProfileUseCaseFactory;
import kr.co.lantadex.ui.myprofile.ExpertProfileInjector;
import kr.co.lantadex.ui.myprofile.ExpertProfileModule;
import kr.co.lantadex.ui.myprofile.InputNewNameInjector;
import kr.co.lantadex.ui.myprofile.InputNewNameModule;
import kr.co.lantadex.ui.myprofile.MasterCardDataInjector;
import kr.co.lantadex.ui.myprofile.MasterCardDataModule;
import kr.co.lantadex.ui.myprofile.MasterCardDataViewFactory;
import kr.co.lantadex.ui.myprofile.MasterCardInjector;
import kr.co.lantadex.ui.myprofile.MasterCardModule;
import kr.co.lantadex.ui.myprofile.MasterCardStatusInjector;
import kr.co.lantadex.ui.myprofile.MasterCardStatusModule;
import kr.co.lantadex.ui.myprofile.MasterCardStatusViewFactory;
import kr.co.lantadex.ui.myprofile.MasterCardViewFactory;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileFragment;
import kr.co.lantadex.ui.myprofile.MyProfileFragmentInjector;
import kr.co.lantadex.ui.myprofile.MyProfileInjector;
import kr.co.lantadex.ui.myprofile.MyProfileModule;
import kr.co.lantadex.ui.myprofile.MyProfilePresenter;
import kr.co.lantadex.ui.myprofile.UpdateProfileJobSeekingStatusUseCaseFactory;
import kr.co.lantadex.ui.myprofile.expert.ExpertProfileFragment;
import kr.co.lantadex.ui.myprofile.expert.ExpertProfileFragmentMembersInjector;
import kr.co.lantadex.ui.myprofile.expert.ExpertProfilePresenter;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardDataFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardFragmentMembersInjector;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardPresenter;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardPresenter2;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardStatusPresenter;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardStatusFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardStatusFragmentMembersInjector;
import kr.co.lantadex.ui.myprofile.mastercard.edit.CardInformationEditComponent;
import kr.co.lantadex.ui.myprofile.mastercard.edit.CardInformationPresenter;
import kr.co.lantadex.ui.myprofile.mastercard.edit.CertificateDataInteractor;
import kr.co.lantadex.ui.myprofile.mastercard.edit.CertificateDataInteractorFactory;
import kr.co.lantadex.ui.myprofile.mastercard.edit.CompanyCardUpdater;
import kr.co.lantadex.ui.myprofile.mastercard.edit.ContactCardUpdater;
import kr.co.lantadex.ui.myprofile.mastercard.edit.ContactEditModule;
import kr.co.lantadex.ui.myprofile.mastercard.edit.ContactInformationEditComponent;
import kr.co.lantadex.ui.myprofile.mastercard.edit.ContactInformationPresenter;
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditCardInformationActivity;
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditCardInformationActivityMembersInjector;
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditContactInformationActivity;
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditContactInformationActivityMembersInjector;
import kr.co.lantadex.ui.myprofile.mastercard.edit.UpdateCardInteractorFactory;
import kr.co.lantadex.ui.myprofile.mastercard.edit.UpdateCardModule;
import kr.co.lantadex.ui.myprofile.mastercard.edit.UpdateContactInteractorFactory;
import kr.co.lantadex.ui.myprofile.name.InputNewNameActivity;
import kr.co.lantadex.ui.myprofile.name.InputNewNameActivityMembersInjector;
import kr.co.lantadex.ui.myprofile.name.InputNewNamePresenter;
import kr.co.lantadex.ui.noti.NotiPresenter;
import kr.co.lantadex.ui.noti.NotiViewModule;
import kr.co.lantadex.ui.noti.SplashNotiActivity;
import kr.co.lantadex.ui.noti.SplashNotiActivity_MembersInjector;
import kr.co.lantadex.ui.noti.SplashNotiComponent;
import kr.co.lantadex.ui.noti.SplashNotiViewFactory;
import kr.co.lantadex.ui.notifications.NotificationClickUseCaseFactory;
import kr.co.lantadex.ui.notifications.NotificationExposureUseCaseFactory;
import kr.co.lantadex.ui.notifications.NotificationItemView;
import kr.co.lantadex.ui.notifications.NotificationItemViewMembersInjector;
import kr.co.lantadex.ui.notifications.NotificationsActivity;
import kr.co.lantadex.ui.notifications.NotificationsComponent;
import kr.co.lantadex.ui.notifications.NotificationsFragment;
import kr.co.lantadex.ui.notifications.NotificationsFragmentMembersInjector;
import kr.co.lantadex.ui.notifications.NotificationsModule;
import kr.co.lantadex.ui.notifications.NotificationsPresenter;
import kr.co.lantadex.ui.notifications.ProvideNotificationsTopExposureFactory;
import kr.co.lantadex.ui.notifications.ProvideViewFactory;
import kr.co.lantadex.ui.notifications.birthday.BirthdayListActivity;
import kr.co.lantadex.ui.notifications.birthday.BirthdayListAdapter;
import kr.co.lantadex.ui.notifications.birthday.BirthdayListFragment;
import kr.co.lantadex.ui.notifications.birthday.BirthdayListFragmentMembersInjector;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleActivity;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleFragment;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleFragmentMembersInjector;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleInjector;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleModule;
import kr.co.lantadex.ui.notifications.bundle.NotificationBundlePresenter;
import kr.co.lantadex.ui.now.NowActivity;
import kr.co.lantadex.ui.now.NowFragment;
import kr.co.lantadex.ui.now.NowFragmentInjector;
import kr.co.lantadex.ui.now.NowFragment_MembersInjector;
import kr.co.lantadex.ui.now.NowPostDetailWebViewActivity;
import kr.co.lantadex.ui.now.NowPresenter;
import kr.co.lantadex.ui.now.NowViewFactory;
import kr.co.lantadex.ui.now.NowViewModule;
import kr.co.lantadex.ui.onboarding.AuthInteractorModule;
import kr.co.lantadex.ui.onboarding.GoogleSignInClientFactory;
import kr.co.lantadex.ui.onboarding.GoogleSignInModule;
import kr.co.lantadex.ui.onboarding.LoginNavigatorFactory;
import kr.co.lantadex.ui.onboarding.OnboardingComponent;
import kr.co.lantadex.ui.onboarding.OnboardingModule;
import kr.co.lantadex.ui.onboarding.SignInInteractorFactory;
import kr.co.lantadex.ui.onboarding.SignUpInteractorFactory;
import kr.co.lantadex.ui.onboarding.find.account.AccountLoggerFactory;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountFragment;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountFragmentComponent;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountFragment_MembersInjector;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountModule;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountPresenter;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountRequestPhoneAuthCodeInteractorFactory;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountResultComponent;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountResultFragment;
import kr.co.lantadex.ui.onboarding.find.account.FindAccountResultFragment_MembersInjector;
import kr.co.lantadex.ui.onboarding.find.account.PresenterModule;
import kr.co.lantadex.ui.onboarding.find.password.FindPasswordInteractorModule;
import kr.co.lantadex.ui.onboarding.find.password.FindUserWithEmailInteractorFactory;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordActivity;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordComponent;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordConfirmComponent;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordConfirmFragment;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordConfirmFragment_MembersInjector;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordEmailInputComponent;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordEmailInputFragment;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordEmailInputFragment_MembersInjector;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordEmailPresenter;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordInputPresenter;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordInteractorFactory;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordLoggerFactory;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordMethodSelectComponent;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordMethodSelectFragment;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordMethodSelectFragment_MembersInjector;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordMethodSelectPresenter;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordModule;
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordRequestAuthCodeInteractorFactory;
import kr.co.lantadex.ui.onboarding.signin.RenewalSignInActivity;
import kr.co.lantadex.ui.onboarding.signin.RenewalSignInActivityMembersInjector;
import kr.co.lantadex.ui.onboarding.signin.SignInComponent;
import kr.co.lantadex.ui.onboarding.signin.SignInLoginNavigatorFactory;
import kr.co.lantadex.ui.onboarding.signin.SignInModule;
import kr.co.lantadex.ui.onboarding.signin.SignInPresenter;
import kr.co.lantadex.ui.onboarding.signin.SigninInteractorFactory;
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninComponent;
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninFragment;
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninFragmentMembersInjector;
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninLoggerFactory;
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninModule;
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninPresenter;
import kr.co.lantadex.ui.onboarding.signin.email.ValidateEmailInteractorFactory;
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity;
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivityMembersInjector;
import kr.co.lantadex.ui.onboarding.signup.SignupPresenter;
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListComponent;
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListFragment;
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListFragmentMembersInjector;
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListModule;
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListPresenter;
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountsLoggerFactory;
import kr.co.lantadex.ui.onboarding.signup.email.EmailCoreLoggerFactory;
import kr.co.lantadex.ui.onboarding.signup.email.EmailInputComponent;
import kr.co.lantadex.ui.onboarding.signup.email.EmailInputFragment;
import kr.co.lantadex.ui.onboarding.signup.email.EmailInputFragment_MembersInjector;
import kr.co.lantadex.ui.onboarding.signup.email.EmailLoggerFactory;
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpComponent;
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpFragment;
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpFragment_MembersInjector;
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpModule;
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpPresenter;
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignupPresenter;
import kr.co.lantadex.ui.onboarding.signup.email.EmailValidationModule;
import kr.co.lantadex.ui.onboarding.signup.email.ValidateAccountEmailPasswordAdInteractorFactory;
import kr.co.lantadex.ui.onboarding.signup.email.ValidateAccountEmailPasswordInteractorFactory;
import kr.co.lantadex.ui.onboarding.signup.email.ValidateEmailSimpleInteractorFactory;
import kr.co.lantadex.ui.onboarding.signup.email.ValidatePasswordInteractorFactory;
import kr.co.lantadex.ui.onboarding.signup.master.MasterCardGuideActivity;
import kr.co.lantadex.ui.onboarding.signup.master.MasterCardGuideFragment;
import kr.co.lantadex.ui.onboarding.signup.master.MasterCardGuideFragment_MembersInjector;
import kr.co.lantadex.ui.onboarding.signup.method.SignupLoggerModule;
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodComponent;
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodLoggerFactory;
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodPresenter;
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment;
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragmentMembersInjector;
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpActivity;
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpActivityMembersInjector;
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileModule;
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfilePresenter;
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileViewFactory;
import kr.co.lantadex.ui.onboarding.signup.profile.create.EstimatePositionGroupUseCaseFactory;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.CareerComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileAfterSignUpActivity;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileAfterSignUpActivityMembersInjector;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusAfterSignUpComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusAfterSignUpPresenter;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusWithGuideAfterSignUpComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileModule;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileViewFactory;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.UpdateProfileAfterSignUpUseCase;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.UpdateProfileCompletedAfterSignUpComponent;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.UpdateProfileCompletedAfterSignUpFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.UpdateProfileCompletedFragmentMembersInjector;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.career.CreateProfileMainCareerAfterSignUpFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusAfterSignUpFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusWithGuideAfterSignUpFragment;
import kr.co.lantadex.ui.onboarding.splash.SplashActivity;
import kr.co.lantadex.ui.onboarding.splash.SplashActivity_MembersInjector;
import kr.co.lantadex.ui.onboarding.splash.SplashComponent;
import kr.co.lantadex.ui.onboarding.unlock.PhoneAuthPresenter;
import kr.co.lantadex.ui.onboarding.unlock.UnlockActivity;
import kr.co.lantadex.ui.onboarding.unlock.UnlockActivityMembersInjector;
import kr.co.lantadex.ui.onboarding.unlock.UnlockComponent;
import kr.co.lantadex.ui.onboarding.unlock.UnlockModule;
import kr.co.lantadex.ui.onboarding.unlock.UnlockRequestPhoneAuthCodeInteractorFactory;
import kr.co.lantadex.ui.onboarding.walkthrough.LoggerFactory;
import kr.co.lantadex.ui.onboarding.walkthrough.ProviderLoggerFactory;
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity;
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivityMembersInjector;
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsComponent;
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsDialog;
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsDialogMembersInjector;
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsPresenter;
import kr.co.lantadex.ui.onboarding.walkthrough.WalkThroughComponent;
import kr.co.lantadex.ui.onboarding.walkthrough.WalkThroughModule;
import kr.co.lantadex.ui.onboarding.walkthrough.WalkthroughModule;
import kr.co.lantadex.ui.onboarding.walkthrough.WalkthroughPresenter;
import kr.co.lantadex.ui.pc.PcLoginWithAppActivity;
import kr.co.lantadex.ui.pc.PcLoginWithAppActivityMembersInjector;
import kr.co.lantadex.ui.pc.PcLoginWithAppComponent;
import kr.co.lantadex.ui.pc.PcLoginWithAppModule;
import kr.co.lantadex.ui.pc.PcLoginWithAppViewModelFactory;
import kr.co.lantadex.ui.pc.PcViewModelFactoryFactory;
import kr.co.lantadex.ui.photo.PhotoUrlActivity;
import kr.co.lantadex.ui.photo.activity.AbstractPhotoActivity_MembersInjector;
import kr.co.lantadex.ui.photo.activity.PhotoAvatarActivity;
import kr.co.lantadex.ui.photo.activity.PhotoCardActivity;
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity;
import kr.co.lantadex.ui.search.SearchActivity;
import kr.co.lantadex.ui.search.SearchAllAdapter;
import kr.co.lantadex.ui.search.SearchAllItemView;
import kr.co.lantadex.ui.search.SearchBookAdapter;
import kr.co.lantadex.ui.search.SearchComponent;
import kr.co.lantadex.ui.search.SearchFragment;
import kr.co.lantadex.ui.search.SearchFragment_MembersInjector;
import kr.co.lantadex.ui.search.SearchLogAdapter;
import kr.co.lantadex.ui.search.SearchLogItemView;
import kr.co.lantadex.ui.search.SearchLogItemView_MembersInjector;
import kr.co.lantadex.ui.search.SearchMoreModule;
import kr.co.lantadex.ui.search.SearchMoreActivity;
import kr.co.lantadex.ui.search.SearchMoreComponent;
import kr.co.lantadex.ui.search.SearchMoreFragment;
import kr.co.lantadex.ui.search.SearchMoreMembersInjector;
import kr.co.lantadex.ui.search.SearchMorePresenter;
import kr.co.lantadex.ui.search.SearchSelectBookActivity;
import kr.co.lantadex.ui.search.SearchSelectBookActivity_MembersInjector;
import kr.co.lantadex.ui.search.SearchStackAdapter;
import kr.co.lantadex.ui.search.SearchStackAdapter2;
import kr.co.lantadex.ui.search.SearchStackItemView;
import kr.co.lantadex.ui.search.SearchStackItemView_MembersInjector;
import kr.co.lantadex.ui.search.SearchStackPresenter;
import kr.co.lantadex.ui.search.SearchViewProvider;
import kr.co.lantadex.ui.search.SearchView_Factory;
import kr.co.lantadex.ui.search.StackSearchModel_Factory;
import kr.co.lantadex.ui.settings.AccountViewProvider;
import kr.co.lantadex.ui.settings.SearchRemoteConfigViewProvider;
import kr.co.lantadex.ui.settings.SettingsActivity;
import kr.co.lantadex.ui.settings.SettingsFragment;
import kr.co.lantadex.ui.settings.SettingsFragment_MembersInjector;
import kr.co.lantadex.ui.settings.SettingsInjector;
import kr.co.lantadex.ui.settings.SettingsPresenter;
import kr.co.lantadex.ui.settings.SettingsViewModule;
import kr.co.lantadex.ui.settings.SettingsViewProvider;
import kr.co.lantadex.ui.settings.SignoutDialog;
import kr.co.lantadex.ui.settings.account.AccountSettingsActivity;
import kr.co.lantadex.ui.settings.account.AccountSettingsFragment;
import kr.co.lantadex.ui.settings.account.AccountSettingsPresenter;
import kr.co.lantadex.ui.settings.account.ConnectSnsFragment;
import kr.co.lantadex.ui.settings.account.ConnectSnsMembersInjector;
import kr.co.lantadex.ui.settings.account.delete.UnregisterActivity;
import kr.co.lantadex.ui.settings.account.delete.UnregisterComponent;
import kr.co.lantadex.ui.settings.account.delete.UnregisterFragment;
import kr.co.lantadex.ui.settings.account.delete.UnregisterFragmentMembersInjector;
import kr.co.lantadex.ui.settings.account.delete.UnregisterFragmentViewFactory;
import kr.co.lantadex.ui.settings.account.delete.UnregisterModule;
import kr.co.lantadex.ui.settings.account.delete.UnregisterPresenter;
import kr.co.lantadex.ui.settings.account.delete.UnregisterPresenter2;
import kr.co.lantadex.ui.settings.account.delete.UnregisterReasonComponent;
import kr.co.lantadex.ui.settings.account.delete.UnregisterReasonFragment;
import kr.co.lantadex.ui.settings.account.delete.UnregisterReasonFragmentMembersInjector;
import kr.co.lantadex.ui.settings.account.delete.UnregisterViewFactory;
import kr.co.lantadex.ui.settings.account.delete.UnregisterViewModule;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountDialog;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountDialogInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountDialogModule;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountDialogViewFactory;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountDialog_MembersInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragmentInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragmentModule;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragmentViewFactory;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragment_MembersInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountPresenter;
import kr.co.lantadex.ui.settings.account.modify.ModifyEmailPresenter;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragmentInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragmentModule;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragment_MembersInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordPresenter;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordViewFactory;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneConfirmAuthFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneConfirmAuthFragmentInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneConfirmAuthFragment_MembersInjector;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneConfirmViewFactory;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneModule;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhonePresenter;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneRequestAuthFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneViewFactory;
import kr.co.lantadex.ui.settings.developer.DeveloperFragment;
import kr.co.lantadex.ui.settings.developer.DeveloperFragmentMembersInjector;
import kr.co.lantadex.ui.settings.developer.remoteconfig.SearchRemoteConfigFragment;
import kr.co.lantadex.ui.settings.developer.remoteconfig.SearchRemoteConfigFragmentMembersInjector;
import kr.co.lantadex.ui.settings.developer.remoteconfig.SearchRemoteConfigPresenter;
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity;
import kr.co.lantadex.ui.settings.noti.SettingsNotiFragment;
import kr.co.lantadex.ui.settings.noti.SettingsNotiFragmentMembersInjector;
import kr.co.lantadex.ui.settings.noti.career.SettingsNotiCareerFragment;
import kr.co.lantadex.ui.settings.noti.community.SettingsNotiCommunityActivity;
import kr.co.lantadex.ui.settings.noti.community.SettingsNotiCommunityFragment;
import kr.co.lantadex.ui.settings.noti.community.CommunityNotificationPresenter;
import kr.co.lantadex.ui.settings.CommunityViewProvider;
import kr.co.lantadex.dagger.provider.NotificationSettingHelperFactory;
import kr.co.lantadex.ui.settings.terms.SettingsTermsFragment;
import kr.co.lantadex.ui.social.KakaoShare;
import kr.co.lantadex.ui.social.apple.WebViewAppleActivity;
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryActivity;
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryActivityMembersInjector;
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryPresenter;
import kr.co.lantadex.ui.teams.navigation.NavigationPresenter;
import kr.co.lantadex.ui.teams.navigation.TeamNavigationActivity;
import kr.co.lantadex.ui.teams.navigation.TeamNavigationActivityMembersInjector;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;
import kr.co.lantadex.ui.teams.team.TeamTermsDialogMembersInjector;
import kr.co.lantadex.ui.teams.team.create.TeamCreateActivity;
import kr.co.lantadex.ui.teams.team.create.TeamCreateFragment;
import kr.co.lantadex.ui.teams.team.create.TeamCreateFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.create.TeamCreatePresenter;
import kr.co.lantadex.ui.teams.team.create.TeamCreateWithColleaguePresenter;
import kr.co.lantadex.ui.teams.team.create.TeamCreateWithColleagueFragment;
import kr.co.lantadex.ui.teams.team.create.TeamCreateWithColleagueFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.guide.GuideTabPresenter;
import kr.co.lantadex.ui.teams.team.guide.ProductGuidePresenter;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideActivity;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideBasicFragment;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideBasicFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideEnterpriseFragment;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideFragment;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuidePremiumFragment;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuidePremiumFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuidePresenter;
import kr.co.lantadex.ui.teams.team.instrument.TeamInstrumentRegistrationWebViewActivity;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteActivity;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteDialog;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteDialog_MembersInjector;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteFragment;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteFragment_MembersInjector;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteLinkDialog;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteNicknamePresenter;
import kr.co.lantadex.ui.teams.team.invite.TeamInvitePresenter;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameActivity;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameFragment;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameInjector;
import kr.co.lantadex.ui.teams.team.list.TeamListActivity;
import kr.co.lantadex.ui.teams.team.list.TeamListAdapter;
import kr.co.lantadex.ui.teams.team.list.TeamListFragment;
import kr.co.lantadex.ui.teams.team.list.TeamListFragment_MembersInjector;
import kr.co.lantadex.ui.teams.team.list.TeamListItemView;
import kr.co.lantadex.ui.teams.team.list.TeamListItemView_MembersInjector;
import kr.co.lantadex.ui.teams.team.list.TeamListPresenter;
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView;
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemViewMembersInjector;
import kr.co.lantadex.ui.teams.team.member.TeamMembersActivity;
import kr.co.lantadex.ui.teams.team.member.TeamMembersAdapter;
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragment;
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragmentInjector;
import kr.co.lantadex.ui.teams.team.member.TeamMembersPresenter;
import kr.co.lantadex.ui.teams.team.member.banish.TeamBanishAdapter;
import kr.co.lantadex.ui.teams.team.member.banish.TeamBanishFragment;
import kr.co.lantadex.ui.teams.team.member.banish.TeamBanishFragment_MembersInjector;
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdapter;
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminDialog;
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminDialog_MembersInjector;
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminFragment;
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminFragment_MembersInjector;
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegatePresenter;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberCardDataFragment;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardActivity;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardDataFragment;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardFragment;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackActivity;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackFragment;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.promotion.TeamInstrumentRegistrationPromotionActivity;
import kr.co.lantadex.ui.teams.team.settings.ActivateGuideDialogMembersInjector;
import kr.co.lantadex.ui.teams.team.settings.TeamActivateGuideDialog;
import kr.co.lantadex.ui.teams.team.settings.TeamActivatePresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamNamePresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamNicknamePresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamPaymentGuidePresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamPaymentNotiActivity;
import kr.co.lantadex.ui.teams.team.settings.TeamPaymentNotiActivityMembersInjector;
import kr.co.lantadex.ui.teams.team.settings.TeamRequestAdminDialog;
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity;
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsFragment;
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNameFragment;
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNameFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNicknameFragment;
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNicknameFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.settings.TeamUsageFragment;
import kr.co.lantadex.ui.teams.team.settings.TeamUsageFragmentMembersInjector;
import kr.co.lantadex.ui.teams.team.settings.WebViewTeamProductActivity;
import kr.co.lantadex.ui.teams.team.settings.delete.TeamDeleteActivity;
import kr.co.lantadex.ui.teams.team.settings.delete.TeamDeleteActivity_MembersInjector;
import kr.co.lantadex.ui.teams.team.settings.delete.TeamDeletePresenter;
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenameActivity;
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenameActivity_MembersInjector;
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenamePresenter;
import kr.co.lantadex.ui.teams.teambook.SharebookActivity;
import kr.co.lantadex.ui.teams.teambook.SharebookActivityInjector;
import kr.co.lantadex.ui.teams.teambook.SharebookItemView;
import kr.co.lantadex.ui.teams.teambook.SharebookItemViewInjector;
import kr.co.lantadex.ui.teams.teambook.SharebookPagerAdapter;
import kr.co.lantadex.ui.teams.teambook.SharebookPresenter;
import kr.co.lantadex.ui.teams.teambook.SwitchIncludeMemoDialog;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookCheckAdapter;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookCheckDialog;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookCheckDialog_MembersInjector;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookOverMaxAdapter;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookOverMaxDialog;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookOverMaxDialog_MembersInjector;
import kr.co.lantadex.ui.teams.teambook.card.TeambookCardPresenter;
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookCardDataFragment;
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookCardDataFragment_MembersInjector;
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookCardDetailPresenter;
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookSubCardActivity;
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookSubCardFragment;
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookSubCardFragment_MembersInjector;
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditActivity;
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditFragment;
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditMembersInjector;
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditPresenter;
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateActivity;
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreatePresenter;
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateSetNameFragment;
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateSetNameMembersInjector;
import kr.co.lantadex.ui.teams.teambook.group.imports.ImportSharebookStackToGroupActivity;
import kr.co.lantadex.ui.teams.teambook.group.imports.ImportSharebookStackToGroupFragment;
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListActivity;
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListFragment;
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListPresenter;
import kr.co.lantadex.ui.teams.teambook.map.TeamMapActivity;
import kr.co.lantadex.ui.teams.teambook.map.TeamMapActivityMembersInjector;
import kr.co.lantadex.ui.teams.teambook.map.TeamMapPresenter;
import kr.co.lantadex.ui.teams.teambook.map.list.TeamMapCardListAdapter;
import kr.co.lantadex.ui.teams.teambook.map.list.TeamMapCardListFragment;
import kr.co.lantadex.ui.teams.teambook.map.list.TeamMapCardListFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.map.list.TeamMapCardListPresenter;
import kr.co.lantadex.ui.teams.teambook.map.range.TeamMapRangeActivity;
import kr.co.lantadex.ui.teams.teambook.map.range.TeamMapRangeFragment;
import kr.co.lantadex.ui.teams.teambook.map.search.StackSearchPresenter;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapAddressAdapter;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapAddressItemView;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapAddressPresenter;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchActivity;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchAllAdapter;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchAllItemView;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchFragment;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchMoreActivity;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchMoreFragment;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchMoreFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchMorePresenter;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchStackAdapter;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchStackItemView;
import kr.co.lantadex.ui.teams.teambook.member.add.AddMemberPresenter;
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddActivity;
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddFragment;
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.member.add.TeamMemberAddAdapter;
import kr.co.lantadex.ui.teams.teambook.member.banish.SharebookBanishActivity;
import kr.co.lantadex.ui.teams.teambook.member.banish.SharebookBanishAdapter;
import kr.co.lantadex.ui.teams.teambook.member.banish.SharebookBanishFragment;
import kr.co.lantadex.ui.teams.teambook.member.banish.SharebookBanishFragment_MembersInjector;
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminActivity;
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminAdapter;
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminFragment;
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberCardDataFragment;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardActivity;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardDataFragment;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardFragment;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackFragment;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.member.list.MemberListPresenter;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemViewInjector;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListAdapter;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListFragment;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListPresenter;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMembersActivity;
import kr.co.lantadex.ui.teams.teambook.member.list.TeamMemberCarouselAdapter;
import kr.co.lantadex.ui.teams.teambook.memo.SharebookMemoListFragment;
import kr.co.lantadex.ui.teams.teambook.memo.SharebookMemoListFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.memo.SharebookMemoListPresenter;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookPermissionActivity;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookPermissionActivityInjector;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsFragment;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsPresenter;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsSetNameActivity;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsSetNameFragment;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsSetNameFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashActivity;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashCheckModeToolbar;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashFragment;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashItemView;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.TrashedCardAdapter;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.TrashedCardListPresenter;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.TrashedProfileDialog;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.TrashedProfileDialogMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackFragment;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackPresenter;
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardItemView;
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardsActivity;
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardsActivityMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackAdapter;
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookActivity;
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookFragment;
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SearchSharebookStackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SearchSharebookStackItemViewMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeBottomSheet;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeBottomSheetMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackListFragment;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackListFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.list.TeamStackListPresenter;
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersAdapter;
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersFragment;
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersPresenter;
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackActivity;
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackFragment;
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookStackAdapter;
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookStackListPresenter;
import kr.co.lantadex.ui.test.BeautifulCareerFragment;
import kr.co.lantadex.ui.test.CareerDashboardPresenter;
import kr.co.lantadex.ui.test.CareerFragmentInjector;
import kr.co.lantadex.ui.test.CareerViewProvider;
import kr.co.lantadex.ui.test.FragmentViewFactory;
import kr.co.lantadex.util.resource.AndroidResourceProvider;
import kr.co.lantadex.util.resource.ResourceManager;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import rx.subscriptions.CompositeSubscription;

/**
 * The hand-written Dagger graph behind {@link ApplicationComponent}, in the shape Dagger generates a
 * component: the root holds the modules, each subcomponent is a nested class holding the root and
 * the modules it was created with, and every binding is a method that calls the checked-in factory
 * or members injector. Nothing is scoped, so each request builds a new instance.
 */
public final class AppComponentImpl implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  private final AcademicHistoryEditModule academicHistoryEditModule;
  private final AccountListModule accountListModule;
  private final ActivityModule2 activityModule2;
  private final AdModule adModule;
  private final ApiModule apiModule;
  private final AuthApiModule authApiModule;
  private final AuthInteractorModule authInteractorModule;
  private final BaseViewModule baseViewModule;
  private final BasicApiModule basicApiModule;
  private final BirthdayEditModule birthdayEditModule;
  private final BoardModule boardModule;
  private final BookmarkModule bookmarkModule;
  private final CandidateModule candidateModule;
  private final CardBookModule cardBookModule;
  private final CardEditModule cardEditModule;
  private final CardMapperModule cardMapperModule;
  private final CareerDashboardViewModule careerDashboardViewModule;
  private final CareerDescriptionViewModule careerDescriptionViewModule;
  private final CareerEditModule careerEditModule;
  private final CareerGuideApiModule careerGuideApiModule;
  private final CareerModule careerModule;
  private final kr.co.lantadex.dagger.provider.CareerModule careerModule2;
  private final CareerViewProvider careerViewProvider;
  private final CertificateEmailModule certificateEmailModule;
  private final CommunityApiModule communityApiModule;
  private final CommunityBestViewModule communityBestViewModule;
  private final CommunityBoardModule communityBoardModule;
  private final CommunityCommentsModule communityCommentsModule;
  private final CommunityContentVisibilityViewModule communityContentVisibilityViewModule;
  private final CommunityFilterModule communityFilterModule;
  private final CommunityHelperModule communityHelperModule;
  private final CommunityInduceViewModule communityInduceViewModule;
  private final CommunityJobCategoryViewModule communityJobCategoryViewModule;
  private final CommunityJoinDialogViewModule communityJoinDialogViewModule;
  private final CommunityMainViewModule communityMainViewModule;
  private final CommunityMyCommentViewModule communityMyCommentViewModule;
  private final CommunityMyPostListViewModule communityMyPostListViewModule;
  private final CommunityMyReactedCommentViewModule communityMyReactedCommentViewModule;
  private final CommunityMyReactedPostViewModule communityMyReactedPostViewModule;
  private final CommunityNicknameViewModule communityNicknameViewModule;
  private final CommunityPostDetailModule communityPostDetailModule;
  private final CommunityProfileRegisterModule communityProfileRegisterModule;
  private final CommunityProfileSearchJobCategoryModule communityProfileSearchJobCategoryModule;
  private final CommunityProfileSearchModule communityProfileSearchModule;
  private final CommunityProfileSelectCompanyWithMasterModule communityProfileSelectCompanyWithMasterModule;
  private final CommunityProfileUpdateModule communityProfileUpdateModule;
  private final CommunityRankingViewModule communityRankingViewModule;
  private final CommunitySearchViewModule communitySearchViewModule;
  private final CommunitySettingViewModule communitySettingViewModule;
  private final CommunityUseCaseModule communityUseCaseModule;
  private final kr.co.lantadex.dagger.provider.CommunityUseCaseModule communityUseCaseModule2;
  private final CommunityUserPostsViewModule communityUserPostsViewModule;
  private final ConfirmAuthModule confirmAuthModule;
  private final ConfirmEmailModule confirmEmailModule;
  private final ContactEditModule contactEditModule;
  private final CreateCardConfirmModule createCardConfirmModule;
  private final CreateCareerWithoutDescriptionModule createCareerWithoutDescriptionModule;
  private final CreateProfileModule createProfileModule;
  private final DataSourceModule dataSourceModule;
  private final DialogModule dialogModule;
  private final DirectRegisterViewModule directRegisterViewModule;
  private final DownloaderModule downloaderModule;
  private final EditProfileModule editProfileModule;
  private final EmailSignUpModule emailSignUpModule;
  private final EmailSigninModule emailSigninModule;
  private final EmailValidationModule emailValidationModule;
  private final EstimatedJobCategoryApiModule estimatedJobCategoryApiModule;
  private final EstimatedJobCategoryModule estimatedJobCategoryModule;
  private final ExpertAttachmentEditModule expertAttachmentEditModule;
  private final ExpertAutocompleteModule expertAutocompleteModule;
  private final ExpertCreateProfileModule expertCreateProfileModule;
  private final ExpertCreateSelectCompanyModule expertCreateSelectCompanyModule;
  private final ExpertCreateSetCompanyModule expertCreateSetCompanyModule;
  private final ExpertCreateWithMasterModule expertCreateWithMasterModule;
  private final ExpertEnhancementCareerDescriptionByTaskModule expertEnhancementCareerDescriptionByTaskModule;
  private final ExpertEnhancementCareerDescriptionModule expertEnhancementCareerDescriptionModule;
  private final ExpertEnhancementMainCareerDescriptionModule expertEnhancementMainCareerDescriptionModule;
  private final ExpertEnhancementModule expertEnhancementModule;
  private final ExpertEnhancementNavigationModule expertEnhancementNavigationModule;
  private final ExpertExtraCareerModule expertExtraCareerModule;
  private final ExpertExtraJobCategoryModule expertExtraJobCategoryModule;
  private final ExpertExtraSkillModule expertExtraSkillModule;
  private final ExpertInduceNavigationModule expertInduceNavigationModule;
  private final ExpertIntroductionEditModule expertIntroductionEditModule;
  private final ExpertJobSeekingStatusChangeInducementModule expertJobSeekingStatusChangeInducementModule;
  private final ExpertJobSeekingStatusChangeInducementNavigationModule expertJobSeekingStatusChangeInducementNavigationModule;
  private final ExpertLanguageEditModule expertLanguageEditModule;
  private final ExpertLanguageListModule expertLanguageListModule;
  private final ExpertMainCareerEditModule expertMainCareerEditModule;
  private final ExpertMasterNavigationModule expertMasterNavigationModule;
  private final ExpertModule expertModule;
  private final ExpertProfileJobInfoModule expertProfileJobInfoModule;
  private final ExpertProfileModule expertProfileModule;
  private final ExpertSearchCareerListModule expertSearchCareerListModule;
  private final ExpertSearchCareerModule expertSearchCareerModule;
  private final ExpertSearchCompanyModule expertSearchCompanyModule;
  private final ExpertSearchIndustryModule expertSearchIndustryModule;
  private final ExpertSearchJobCategoryModule expertSearchJobCategoryModule;
  private final ExpertSearchModule expertSearchModule;
  private final ExpertSearchSkillModule expertSearchSkillModule;
  private final FaqModule faqModule;
  private final FeedbackModule feedbackModule;
  private final FillRequestActivityModule fillRequestActivityModule;
  private final FillRequestFragmentModule fillRequestFragmentModule;
  private final FindAccountModule findAccountModule;
  private final FindPasswordInteractorModule findPasswordInteractorModule;
  private final FragmentModule fragmentModule;
  private final GatheringApiModule gatheringApiModule;
  private final GatheringBaseViewModule gatheringBaseViewModule;
  private final GatheringCreateNameViewModule gatheringCreateNameViewModule;
  private final GatheringEditNameViewModule gatheringEditNameViewModule;
  private final GatheringInvitationViewModule gatheringInvitationViewModule;
  private final GatheringListModule gatheringListModule;
  private final GatheringMemberListModule gatheringMemberListModule;
  private final GatheringMemberMapperModule gatheringMemberMapperModule;
  private final GatheringModule gatheringModule;
  private final GatheringSearchModule gatheringSearchModule;
  private final GatheringSettingsViewModule gatheringSettingsViewModule;
  private final GoogleSignInModule googleSignInModule;
  private final GreetingCandidateModule greetingCandidateModule;
  private final GreetingCandidatePreviewModule greetingCandidatePreviewModule;
  private final HelperMapperModule helperMapperModule;
  private final CardHelperModule cardHelperModule;
  private final HelperModule helperModule;
  private final HomeModule homeModule;
  private final HomeUseCaseModule homeUseCaseModule;
  private final ImportModule importModule;
  private final InputNewNameModule inputNewNameModule;
  private final InquiryModule inquiryModule;
  private final JobApplicationStatusModule jobApplicationStatusModule;
  private final JobOfferApiModule jobOfferApiModule;
  private final JobOfferDetailModule jobOfferDetailModule;
  private final JobOfferGuideModule jobOfferGuideModule;
  private final JobOfferMessageModule jobOfferMessageModule;
  private final JobOfferModule jobOfferModule;
  private final JobOfferReportModule jobOfferReportModule;
  private final LiveCandidateDialogModule liveCandidateDialogModule;
  private final LiveCandidateModule liveCandidateModule;
  private final LiveConnectActivityModule liveConnectActivityModule;
  private final LiveConnectViewModule liveConnectViewModule;
  private final LiveRequestsModule liveRequestsModule;
  private final LiveUseCaseModule liveUseCaseModule;
  private final MapCardListModule mapCardListModule;
  private final MapSearchModule mapSearchModule;
  private final MapSearchMoreModule mapSearchMoreModule;
  private final MapperModule mapperModule;
  private final MasterCardDataModule masterCardDataModule;
  private final MasterCardModule masterCardModule;
  private final MasterCardStatusModule masterCardStatusModule;
  private final MemberProfileDialogViewModule memberProfileDialogViewModule;
  private final MemoViewModule memoViewModule;
  private final ModifyAccountDialogModule modifyAccountDialogModule;
  private final ModifyAccountFragmentModule modifyAccountFragmentModule;
  private final ModifyPasswordFragmentModule modifyPasswordFragmentModule;
  private final ModifyPhoneModule modifyPhoneModule;
  private final MoreModule moreModule;
  private final MyProfileModule myProfileModule;
  private final MybookModule mybookModule;
  private final MybookViewModule mybookViewModule;
  private final NewsListModule newsListModule;
  private final NotiViewModule notiViewModule;
  private final NoticeModule noticeModule;
  private final NotificationBundleModule notificationBundleModule;
  private final NotificationLoggerModule notificationLoggerModule;
  private final NotificationsModule notificationsModule;
  private final NowViewModule nowViewModule;
  private final OnboardingModule onboardingModule;
  private final PcLoginWithAppModule pcLoginWithAppModule;
  private final PresenterModule presenterModule;
  private final ProfileNewsHelperModule profileNewsHelperModule;
  private final ProfileNewsModule profileNewsModule;
  private final ProfileViewsModule profileViewsModule;
  private final ProgressModule progressModule;
  private final RecommendationModule recommendationModule;
  private final RenewalResponseMapperModule renewalResponseMapperModule;
  private final RenewalUseCaseModule renewalUseCaseModule;
  private final RepositoryModule repositoryModule;
  private final kr.co.lantadex.dagger.repository.RepositoryModule repositoryModule2;
  private final RequestAuthModule requestAuthModule;
  private final RequestCardEditModule requestCardEditModule;
  private final RequestModule requestModule;
  private final ResetPasswordModule resetPasswordModule;
  private final RewardApplyModule rewardApplyModule;
  private final RewardCompletedModule rewardCompletedModule;
  private final RewardModule rewardModule;
  private final RewardSubmitModule rewardSubmitModule;
  private final SearchModule searchModule;
  private final SearchMoreModule searchMoreModule;
  private final kr.co.lantadex.ui.search.SearchModule searchModule3;
  private final ServiceApiModule serviceApiModule;
  private final kr.co.lantadex.dagger.service.ServiceModule serviceModule;
  private final SettingsViewModule settingsViewModule;
  private final SharebookTeamHelperModule sharebookTeamHelperModule;
  private final SignInModule signInModule;
  private final SignupLoggerModule signupLoggerModule;
  private final StackDetailModule stackDetailModule;
  private final StackSearchModule stackSearchModule;
  private final SurveyApiModule surveyApiModule;
  private final SurveyModule surveyModule;
  private final TeamSharebookModule teamSharebookModule;
  private final TeamUserMapperModule teamUserMapperModule;
  private final TemporalCareerEditModule temporalCareerEditModule;
  private final UnlockModule unlockModule;
  private final UnregisterModule unregisterModule;
  private final UnregisterViewModule unregisterViewModule;
  private final UpdateCardModule updateCardModule;
  private final UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule updateProfileWithEstimatedJobCategoriesAndCareerYearModule;
  private final UseCaseModule useCaseModule;
  private final UserModule userModule;
  private final UtilityModule utilityModule;
  private final kr.co.lantadex.ui.ViewModule viewModule;
  private final WalkThroughModule walkThroughModule;
  private final WalkthroughModule walkthroughModule;

  private AppComponentImpl(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    this.academicHistoryEditModule = new AcademicHistoryEditModule();
    this.accountListModule = new AccountListModule();
    this.activityModule2 = new ActivityModule2();
    this.adModule = new AdModule();
    this.apiModule = new ApiModule();
    this.authApiModule = new AuthApiModule();
    this.authInteractorModule = new AuthInteractorModule();
    this.baseViewModule = new BaseViewModule();
    this.basicApiModule = new BasicApiModule();
    this.birthdayEditModule = new BirthdayEditModule();
    this.boardModule = new BoardModule();
    this.bookmarkModule = new BookmarkModule();
    this.candidateModule = new CandidateModule();
    this.cardBookModule = new CardBookModule();
    this.cardEditModule = new CardEditModule();
    this.cardMapperModule = new CardMapperModule();
    this.careerDashboardViewModule = new CareerDashboardViewModule();
    this.careerDescriptionViewModule = new CareerDescriptionViewModule();
    this.careerEditModule = new CareerEditModule();
    this.careerGuideApiModule = new CareerGuideApiModule();
    this.careerModule = new CareerModule();
    this.careerModule2 = new kr.co.lantadex.dagger.provider.CareerModule();
    this.careerViewProvider = new CareerViewProvider();
    this.certificateEmailModule = new CertificateEmailModule();
    this.communityApiModule = new CommunityApiModule();
    this.communityBestViewModule = new CommunityBestViewModule();
    this.communityBoardModule = new CommunityBoardModule();
    this.communityCommentsModule = new CommunityCommentsModule();
    this.communityContentVisibilityViewModule = new CommunityContentVisibilityViewModule();
    this.communityFilterModule = new CommunityFilterModule();
    this.communityHelperModule = new CommunityHelperModule();
    this.communityInduceViewModule = new CommunityInduceViewModule();
    this.communityJobCategoryViewModule = new CommunityJobCategoryViewModule();
    this.communityJoinDialogViewModule = new CommunityJoinDialogViewModule();
    this.communityMainViewModule = new CommunityMainViewModule();
    this.communityMyCommentViewModule = new CommunityMyCommentViewModule();
    this.communityMyPostListViewModule = new CommunityMyPostListViewModule();
    this.communityMyReactedCommentViewModule = new CommunityMyReactedCommentViewModule();
    this.communityMyReactedPostViewModule = new CommunityMyReactedPostViewModule();
    this.communityNicknameViewModule = new CommunityNicknameViewModule();
    this.communityPostDetailModule = new CommunityPostDetailModule();
    this.communityProfileRegisterModule = new CommunityProfileRegisterModule();
    this.communityProfileSearchJobCategoryModule = new CommunityProfileSearchJobCategoryModule();
    this.communityProfileSearchModule = new CommunityProfileSearchModule();
    this.communityProfileSelectCompanyWithMasterModule = new CommunityProfileSelectCompanyWithMasterModule();
    this.communityProfileUpdateModule = new CommunityProfileUpdateModule();
    this.communityRankingViewModule = new CommunityRankingViewModule();
    this.communitySearchViewModule = new CommunitySearchViewModule();
    this.communitySettingViewModule = new CommunitySettingViewModule();
    this.communityUseCaseModule = new CommunityUseCaseModule();
    this.communityUseCaseModule2 = new kr.co.lantadex.dagger.provider.CommunityUseCaseModule();
    this.communityUserPostsViewModule = new CommunityUserPostsViewModule();
    this.confirmAuthModule = new ConfirmAuthModule();
    this.confirmEmailModule = new ConfirmEmailModule();
    this.contactEditModule = new ContactEditModule();
    this.createCardConfirmModule = new CreateCardConfirmModule();
    this.createCareerWithoutDescriptionModule = new CreateCareerWithoutDescriptionModule();
    this.createProfileModule = new CreateProfileModule();
    this.dataSourceModule = new DataSourceModule();
    this.dialogModule = new DialogModule();
    this.directRegisterViewModule = new DirectRegisterViewModule();
    this.downloaderModule = new DownloaderModule();
    this.editProfileModule = new EditProfileModule();
    this.emailSignUpModule = new EmailSignUpModule();
    this.emailSigninModule = new EmailSigninModule();
    this.emailValidationModule = new EmailValidationModule();
    this.estimatedJobCategoryApiModule = new EstimatedJobCategoryApiModule();
    this.estimatedJobCategoryModule = new EstimatedJobCategoryModule();
    this.expertAttachmentEditModule = new ExpertAttachmentEditModule();
    this.expertAutocompleteModule = new ExpertAutocompleteModule();
    this.expertCreateProfileModule = new ExpertCreateProfileModule();
    this.expertCreateSelectCompanyModule = new ExpertCreateSelectCompanyModule();
    this.expertCreateSetCompanyModule = new ExpertCreateSetCompanyModule();
    this.expertCreateWithMasterModule = new ExpertCreateWithMasterModule();
    this.expertEnhancementCareerDescriptionByTaskModule = new ExpertEnhancementCareerDescriptionByTaskModule();
    this.expertEnhancementCareerDescriptionModule = new ExpertEnhancementCareerDescriptionModule();
    this.expertEnhancementMainCareerDescriptionModule = new ExpertEnhancementMainCareerDescriptionModule();
    this.expertEnhancementModule = new ExpertEnhancementModule();
    this.expertEnhancementNavigationModule = new ExpertEnhancementNavigationModule();
    this.expertExtraCareerModule = new ExpertExtraCareerModule();
    this.expertExtraJobCategoryModule = new ExpertExtraJobCategoryModule();
    this.expertExtraSkillModule = new ExpertExtraSkillModule();
    this.expertInduceNavigationModule = new ExpertInduceNavigationModule();
    this.expertIntroductionEditModule = new ExpertIntroductionEditModule();
    this.expertJobSeekingStatusChangeInducementModule = new ExpertJobSeekingStatusChangeInducementModule();
    this.expertJobSeekingStatusChangeInducementNavigationModule = new ExpertJobSeekingStatusChangeInducementNavigationModule();
    this.expertLanguageEditModule = new ExpertLanguageEditModule();
    this.expertLanguageListModule = new ExpertLanguageListModule();
    this.expertMainCareerEditModule = new ExpertMainCareerEditModule();
    this.expertMasterNavigationModule = new ExpertMasterNavigationModule();
    this.expertModule = new ExpertModule();
    this.expertProfileJobInfoModule = new ExpertProfileJobInfoModule();
    this.expertProfileModule = new ExpertProfileModule();
    this.expertSearchCareerListModule = new ExpertSearchCareerListModule();
    this.expertSearchCareerModule = new ExpertSearchCareerModule();
    this.expertSearchCompanyModule = new ExpertSearchCompanyModule();
    this.expertSearchIndustryModule = new ExpertSearchIndustryModule();
    this.expertSearchJobCategoryModule = new ExpertSearchJobCategoryModule();
    this.expertSearchModule = new ExpertSearchModule();
    this.expertSearchSkillModule = new ExpertSearchSkillModule();
    this.faqModule = new FaqModule();
    this.feedbackModule = new FeedbackModule();
    this.fillRequestActivityModule = new FillRequestActivityModule();
    this.fillRequestFragmentModule = new FillRequestFragmentModule();
    this.findAccountModule = new FindAccountModule();
    this.findPasswordInteractorModule = new FindPasswordInteractorModule();
    this.fragmentModule = new FragmentModule();
    this.gatheringApiModule = new GatheringApiModule();
    this.gatheringBaseViewModule = new GatheringBaseViewModule();
    this.gatheringCreateNameViewModule = new GatheringCreateNameViewModule();
    this.gatheringEditNameViewModule = new GatheringEditNameViewModule();
    this.gatheringInvitationViewModule = new GatheringInvitationViewModule();
    this.gatheringListModule = new GatheringListModule();
    this.gatheringMemberListModule = new GatheringMemberListModule();
    this.gatheringMemberMapperModule = new GatheringMemberMapperModule();
    this.gatheringModule = new GatheringModule();
    this.gatheringSearchModule = new GatheringSearchModule();
    this.gatheringSettingsViewModule = new GatheringSettingsViewModule();
    this.googleSignInModule = new GoogleSignInModule();
    this.greetingCandidateModule = new GreetingCandidateModule();
    this.greetingCandidatePreviewModule = new GreetingCandidatePreviewModule();
    this.helperMapperModule = new HelperMapperModule();
    this.cardHelperModule = new CardHelperModule();
    this.helperModule = new HelperModule();
    this.homeModule = new HomeModule();
    this.homeUseCaseModule = new HomeUseCaseModule();
    this.importModule = new ImportModule();
    this.inputNewNameModule = new InputNewNameModule();
    this.inquiryModule = new InquiryModule();
    this.jobApplicationStatusModule = new JobApplicationStatusModule();
    this.jobOfferApiModule = new JobOfferApiModule();
    this.jobOfferDetailModule = new JobOfferDetailModule();
    this.jobOfferGuideModule = new JobOfferGuideModule();
    this.jobOfferMessageModule = new JobOfferMessageModule();
    this.jobOfferModule = new JobOfferModule();
    this.jobOfferReportModule = new JobOfferReportModule();
    this.liveCandidateDialogModule = new LiveCandidateDialogModule();
    this.liveCandidateModule = new LiveCandidateModule();
    this.liveConnectActivityModule = new LiveConnectActivityModule();
    this.liveConnectViewModule = new LiveConnectViewModule();
    this.liveRequestsModule = new LiveRequestsModule();
    this.liveUseCaseModule = new LiveUseCaseModule();
    this.mapCardListModule = new MapCardListModule();
    this.mapSearchModule = new MapSearchModule();
    this.mapSearchMoreModule = new MapSearchMoreModule();
    this.mapperModule = new MapperModule();
    this.masterCardDataModule = new MasterCardDataModule();
    this.masterCardModule = new MasterCardModule();
    this.masterCardStatusModule = new MasterCardStatusModule();
    this.memberProfileDialogViewModule = new MemberProfileDialogViewModule();
    this.memoViewModule = new MemoViewModule();
    this.modifyAccountDialogModule = new ModifyAccountDialogModule();
    this.modifyAccountFragmentModule = new ModifyAccountFragmentModule();
    this.modifyPasswordFragmentModule = new ModifyPasswordFragmentModule();
    this.modifyPhoneModule = new ModifyPhoneModule();
    this.moreModule = new MoreModule();
    this.myProfileModule = new MyProfileModule();
    this.mybookModule = new MybookModule();
    this.mybookViewModule = new MybookViewModule();
    this.newsListModule = new NewsListModule();
    this.notiViewModule = new NotiViewModule();
    this.noticeModule = new NoticeModule();
    this.notificationBundleModule = new NotificationBundleModule();
    this.notificationLoggerModule = new NotificationLoggerModule();
    this.notificationsModule = new NotificationsModule();
    this.nowViewModule = new NowViewModule();
    this.onboardingModule = new OnboardingModule();
    this.pcLoginWithAppModule = new PcLoginWithAppModule();
    this.presenterModule = new PresenterModule();
    this.profileNewsHelperModule = new ProfileNewsHelperModule();
    this.profileNewsModule = new ProfileNewsModule();
    this.profileViewsModule = new ProfileViewsModule();
    this.progressModule = new ProgressModule();
    this.recommendationModule = new RecommendationModule();
    this.renewalResponseMapperModule = new RenewalResponseMapperModule();
    this.renewalUseCaseModule = new RenewalUseCaseModule();
    this.repositoryModule = new RepositoryModule();
    this.repositoryModule2 = new kr.co.lantadex.dagger.repository.RepositoryModule();
    this.requestAuthModule = new RequestAuthModule();
    this.requestCardEditModule = new RequestCardEditModule();
    this.requestModule = new RequestModule();
    this.resetPasswordModule = new ResetPasswordModule();
    this.rewardApplyModule = new RewardApplyModule();
    this.rewardCompletedModule = new RewardCompletedModule();
    this.rewardModule = new RewardModule();
    this.rewardSubmitModule = new RewardSubmitModule();
    this.searchModule = new SearchModule();
    this.searchMoreModule = new SearchMoreModule();
    this.searchModule3 = new kr.co.lantadex.ui.search.SearchModule();
    this.serviceApiModule = new ServiceApiModule();
    this.serviceModule = new kr.co.lantadex.dagger.service.ServiceModule();
    this.settingsViewModule = new SettingsViewModule();
    this.sharebookTeamHelperModule = new SharebookTeamHelperModule();
    this.signInModule = new SignInModule();
    this.signupLoggerModule = new SignupLoggerModule();
    this.stackDetailModule = new StackDetailModule();
    this.stackSearchModule = new StackSearchModule();
    this.surveyApiModule = new SurveyApiModule();
    this.surveyModule = new SurveyModule();
    this.teamSharebookModule = new TeamSharebookModule();
    this.teamUserMapperModule = new TeamUserMapperModule();
    this.temporalCareerEditModule = new TemporalCareerEditModule();
    this.unlockModule = new UnlockModule();
    this.unregisterModule = new UnregisterModule();
    this.unregisterViewModule = new UnregisterViewModule();
    this.updateCardModule = new UpdateCardModule();
    this.updateProfileWithEstimatedJobCategoriesAndCareerYearModule = new UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule();
    this.useCaseModule = new UseCaseModule();
    this.userModule = new UserModule();
    this.utilityModule = new UtilityModule();
    this.viewModule = new kr.co.lantadex.ui.ViewModule();
    this.walkThroughModule = new WalkThroughModule();
    this.walkthroughModule = new WalkthroughModule();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(InjectionApplication app) {
  }

  @Override
  public JobOfferGuideInjector plusJobOfferGuide(ActivityModule module) {
    return new JobOfferGuideInjectorImpl(this, module);
  }

  @Override
  public MybookMapInjector plusMybookMap(ActivityModule module) {
    return new MybookMapInjectorImpl(this, module);
  }

  @Override
  public InquiryActivityComponent plusInquiry(ActivityModule module) {
    return new InquiryActivityComponentImpl(this, module);
  }

  @Override
  public ReceiverComponent plusReceiverComponent(ReceiverModule module) {
    return new ReceiverComponentImpl(this, module);
  }

  @Override
  public ServiceComponent plusServiceComponent(ServiceModule module) {
    return new ServiceComponentImpl(this, module);
  }

  @Override
  public CareerEditComponent plusCareerEdit(ActivityModule module) {
    return new CareerEditComponentImpl(this, module);
  }

  @Override
  public ExpertLanguageListComponent plusExpertLanguageList(ActivityModule module) {
    return new ExpertLanguageListComponentImpl(this, module);
  }

  @Override
  public LiveConnectComponent plusLiveConnect(ActivityModule module) {
    return new LiveConnectComponentImpl(this, module);
  }

  @Override
  public UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponent plusUpdateProfileWithEstimatedJobCategoriesAndCareerYear(ActivityModule module) {
    return new UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponentImpl(this, module);
  }

  @Override
  public SplashComponent plusSplash(ActivityModule module) {
    return new SplashComponentImpl(this, module);
  }

  @Override
  public BirthdayEditInjector plusBirthdayEdit(ActivityModule module) {
    return new BirthdayEditInjectorImpl(this, module);
  }

  @Override
  public WalkThroughComponent.Factory walkThroughComponent() {
    return new WalkThroughComponentFactoryImpl(this);
  }

  @Override
  public OnboardingComponent.Factory signUpComponent() {
    return new OnboardingComponentFactoryImpl(this);
  }

  @Override
  public UnlockComponent.Factory unlockComponent() {
    return new UnlockComponentFactoryImpl(this);
  }

  @Override
  public FeedbackComponent plusFeedback(ActivityModule module) {
    return new FeedbackComponentImpl(this, module);
  }

  @Override
  public AppComponent plusActivityComponent(ActivityModule module) {
    return new ActivityLevelAppComponentImpl(this, module);
  }

  @Override
  public ActivityComponent plusTeamActivityComponent(ActivityModule module) {
    return new ActivityComponentImpl(this, module);
  }

  @Override
  public ItemViewComponent plusTeamViewComponent(ViewModule module) {
    return new ItemViewComponentImpl(this, module);
  }

  @Override
  public CommentEditorViewComponent plusCommunityViewComponent(ViewModule module) {
    return new CommentEditorViewComponentImpl(this, module);
  }

  @Override
  public SignInComponent.SignInComponentFactory signInComponent() {
    return new SignInComponentFactoryImpl(this);
  }

  @Override
  public ConfirmEmailComponent plusConfirmEmail(ActivityModule module) {
    return new ConfirmEmailComponentImpl(this, module);
  }

  @Override
  public CertificateEmailResultComponent plusCertificateEmailResult(ActivityModule module) {
    return new CertificateEmailResultComponentImpl(this, module);
  }

  @Override
  public ViewComponent plusViewComponent(ViewModule module) {
    return new ViewComponentImpl(this, module);
  }

  @Override
  public AdComponent plusAds(ActivityModule module) {
    return new AdComponentImpl(this, module);
  }

  @Override
  public InputNewNameInjector plusInputNewName(ActivityModule module) {
    return new InputNewNameInjectorImpl(this, module);
  }

  @Override
  public ExpertEnhancementMainCareerDescriptionComponent plusExpertEnhancementMainCareerDescription(ActivityModule module) {
    return new ExpertEnhancementMainCareerDescriptionComponentImpl(this, module);
  }

  @Override
  public TemporalCareerEditComponent plusTemporalCareerEdit(ActivityModule module) {
    return new TemporalCareerEditComponentImpl(this, module);
  }

  @Override
  public ServiceInjector plusUpload(ServiceModule module) {
    return new ServiceInjectorImpl(this, module);
  }

  @Override
  public JobOfferRewardInjector plusJobOfferReward(ActivityModule module) {
    return new JobOfferRewardInjectorImpl(this, module);
  }

  @Override
  public ResetPasswordComponent.ComponentFactory renewalResetPasswordComponent() {
    return new ResetPasswordComponentFactoryImpl(this);
  }

  @Override
  public BookmarkComponent plusBookmarkList(ActivityModule module) {
    return new BookmarkComponentImpl(this, module);
  }

  @Override
  public JobOfferMessagesComponent plusJobOfferMessages(ActivityModule module) {
    return new JobOfferMessagesComponentImpl(this, module);
  }

  @Override
  public CareerDashboardInjector plusCareerDashboard(ActivityModule module) {
    return new CareerDashboardInjectorImpl(this, module);
  }

  @Override
  public ExpertAttachmentEditComponent plusExpertAttachmentEdit(ActivityModule module) {
    return new ExpertAttachmentEditComponentImpl(this, module);
  }

  @Override
  public JobOfferDetailInjector plusJobOfferDetail(ActivityModule module) {
    return new JobOfferDetailInjectorImpl(this, module);
  }

  @Override
  public ExpertLanguageEditComponent plusExpertLanguageEdit(ActivityModule module) {
    return new ExpertLanguageEditComponentImpl(this, module);
  }

  @Override
  public JobOfferReportInjector plusJobOfferReportNotExistGuide(ActivityModule module) {
    return new JobOfferReportInjectorImpl(this, module);
  }

  @Override
  public GatheringSettingsComponent plusGatheringSettings(ActivityModule module) {
    return new GatheringSettingsComponentImpl(this, module);
  }

  @Override
  public ExpertEnhancementComponent plusExpertEnhancementProfile(ActivityModule module) {
    return new ExpertEnhancementComponentImpl(this, module);
  }

  @Override
  public ExpertIntroductionEditInjector plusExpertIntroductionEdit(ActivityModule module) {
    return new ExpertIntroductionEditInjectorImpl(this, module);
  }

  @Override
  public CreateProfileAfterSignUpComponent plusCreateProfileAfterSignUp(ActivityModule module) {
    return new CreateProfileAfterSignUpComponentImpl(this, module);
  }

  @Override
  public CreateCardConfirmComponent plusCreateCardConfirm(ActivityModule module) {
    return new CreateCardConfirmComponentImpl(this, module);
  }

  @Override
  public ExpertMainCareerEditComponent plusExpertMainCareerEdit(ActivityModule module) {
    return new ExpertMainCareerEditComponentImpl(this, module);
  }

  @Override
  public GreetingCandidatePreviewComponent plusGreetingPreview(ActivityModule module) {
    return new GreetingCandidatePreviewComponentImpl(this, module);
  }

  @Override
  public ActivityInjector plusFillRequest(ActivityModule module) {
    return new ActivityInjectorImpl(this, module);
  }

  @Override
  public CareerDescriptionAddListInjector plusCareerDescriptionAddList(ActivityModule module) {
    return new CareerDescriptionAddListInjectorImpl(this, module);
  }

  @Override
  public EditProfileComponent plusEditProfileAfterSignUp(ActivityModule module) {
    return new EditProfileComponentImpl(this, module);
  }

  @Override
  public ExpertJobSeekingStatusChangeInducementComponent plusExpertJobSeekingStatusChangeInducement(ActivityModule module) {
    return new ExpertJobSeekingStatusChangeInducementComponentImpl(this, module);
  }

  @Override
  public ExpertJobSeekingStatusChangeInducementNavigationComponent plusExpertJobSeekingStatusChangeInducementNavigation(ActivityModule module) {
    return new ExpertJobSeekingStatusChangeInducementNavigationComponentImpl(this, module);
  }

  @Override
  public CareerDescriptionEditInjector plusCareerDescriptionEdit(ActivityModule module) {
    return new CareerDescriptionEditInjectorImpl(this, module);
  }

  @Override
  public ExpertEnhancementMainCareerDescriptionByTaskComponent plusExpertEnhancementMainCareerDescriptionByTask(ActivityModule module) {
    return new ExpertEnhancementMainCareerDescriptionByTaskComponentImpl(this, module);
  }

  @Override
  public PcLoginWithAppComponent plusPcLoginWithApp(ActivityModule module) {
    return new PcLoginWithAppComponentImpl(this, module);
  }

  @Override
  public ExpertCreateInjector plusExpertCreateProfileWithNameAndJobCategories(ActivityModule module) {
    return new ExpertCreateInjectorImpl(this, module);
  }

  @Override
  public ExpertMasterNavigationComponent plusExpertMasterNavigation(ActivityModule module) {
    return new ExpertMasterNavigationComponentImpl(this, module);
  }

  @Override
  public RecommendationInjector plusRecommendationList(ActivityModule module) {
    return new RecommendationInjectorImpl(this, module);
  }

  @Override
  public ExpertEnhancementMainCareerDescriptionByTaskListComponent plusExpertEnhancementMainCareerDescriptionByTaskList(ActivityModule module) {
    return new ExpertEnhancementMainCareerDescriptionByTaskListComponentImpl(this, module);
  }

  @Override
  public ExpertEnhancementNavigationComponent plusExpertEnhancementNavigation(ActivityModule module) {
    return new ExpertEnhancementNavigationComponentImpl(this, module);
  }

  @Override
  public CommunityMyReactedPostListInjector plusCommunityMyReactedPostList(ActivityModule module) {
    return new CommunityMyReactedPostListInjectorImpl(this, module);
  }

  @Override
  public CreateCareerWithoutDescriptionComponent plusCreateCareerWithoutDescription(ActivityModule module) {
    return new CreateCareerWithoutDescriptionComponentImpl(this, module);
  }

  @Override
  public CommunityPostDetailComponent plusCommunityPostDetail(ActivityModule module) {
    return new CommunityPostDetailComponentImpl(this, module);
  }

  @Override
  public CommunityMyPageInjector plusCommunityMyPage(ActivityModule module) {
    return new CommunityMyPageInjectorImpl(this, module);
  }

  @Override
  public ExpertInduceNavigationComponent plusExpertInduceNavigation(ActivityModule module) {
    return new ExpertInduceNavigationComponentImpl(this, module);
  }

  @Override
  public AcademicHistoryEditComponent plusAcademicHistoryEdit(ActivityModule module) {
    return new AcademicHistoryEditComponentImpl(this, module);
  }

  @Override
  public CommunityInduceInjector plusCommunityInduce(ActivityModule module) {
    return new CommunityInduceInjectorImpl(this, module);
  }

  @Override
  public CommunityCommentsDetailComponent plusCommunityCommentsDetail(ActivityModule module) {
    return new CommunityCommentsDetailComponentImpl(this, module);
  }

  @Override
  public CommunityMyCommentListInjector plusCommunityMyCommentList(ActivityModule module) {
    return new CommunityMyCommentListInjectorImpl(this, module);
  }

  @Override
  public CommunityMyPostListInjector plusCommunityMyPostList(ActivityModule module) {
    return new CommunityMyPostListInjectorImpl(this, module);
  }

  @Override
  public CommunityRankingListInjector plusCommunityRankingListComponent(ActivityModule module) {
    return new CommunityRankingListInjectorImpl(this, module);
  }

  @Override
  public CommunityContentVisibilitySettingInjector plusCommunityContentVisibilitySetting(ActivityModule module) {
    return new CommunityContentVisibilitySettingInjectorImpl(this, module);
  }

  @Override
  public CommunitySearchPostListInjector plusCommunitySearchList(ActivityModule module) {
    return new CommunitySearchPostListInjectorImpl(this, module);
  }

  @Override
  public CommunityBestPreviewListInjector plusCommunityBestPreviewList(ActivityModule module) {
    return new CommunityBestPreviewListInjectorImpl(this, module);
  }

  @Override
  public CommunityMyReactedCommentListInjector plusCommunityMyReactedCommentList(ActivityModule module) {
    return new CommunityMyReactedCommentListInjectorImpl(this, module);
  }

  @Override
  public CommunityProfileRegisterComponent plusCommunityProfileRegister(ActivityModule module) {
    return new CommunityProfileRegisterComponentImpl(this, module);
  }

  @Override
  public SplashNotiComponent plusSplashNoti(ActivityModule module) {
    return new SplashNotiComponentImpl(this, module);
  }

  @Override
  public CardInformationEditComponent.Factory masterCardEditCardInformationComponent() {
    return new CardInformationEditComponentFactoryImpl(this);
  }

  @Override
  public CommunityProfileUpdateComponent plusCommunityProfileUpdate(ActivityModule module) {
    return new CommunityProfileUpdateComponentImpl(this, module);
  }

  @Override
  public ContactInformationEditComponent.Factory masterCardEditContactInformationComponent() {
    return new ContactInformationEditComponentFactoryImpl(this);
  }

  @Override
  public CommunitySetNicknameInjector plusCommunitySetNickname(ActivityModule module) {
    return new CommunitySetNicknameInjectorImpl(this, module);
  }

  @Override
  public CommunityActivityInjector plusCommunity(ActivityModule module) {
    return new CommunityActivityInjectorImpl(this, module);
  }

  @Override
  public CommunityEditJobCategoryInjector plusCommunityEditJobCategoryActivity(ActivityModule module) {
    return new CommunityEditJobCategoryInjectorImpl(this, module);
  }

  @Override
  public CommunityUserPostListInjector plusCommunityUserPostList(ActivityModule module) {
    return new CommunityUserPostListInjectorImpl(this, module);
  }

  @Override
  public CommunityProfileSearchJobCategoryComponent plusCommunityProfileSearchJobCategory(ActivityModule module) {
    return new CommunityProfileSearchJobCategoryComponentImpl(this, module);
  }

  private SchedulerProvider schedulerProvider() {
    return UtilityModule_ProvideSchedulerFactory.provideScheduler(utilityModule);
  }

  private ResourceProvider resourceProvider() {
    return UtilityModule_ProvideResourceManagerFactory.provideResourceManager(utilityModule);
  }

  private ExpertProfileService expertProfileService() {
    return ExpertHelperFactory.provideExpertHelper(expertModule);
  }

  private MapApiHelper mapApiHelper() {
    return MybookMapHelperFactory.provideMybookMapHelper(cardHelperModule, mapApi());
  }

  private MapHelper mapHelper() {
    return MapHelperFactory.provideMapHelper(cardHelperModule, daumMapApi(), mapApi2());
  }

  private SupportHelper supportHelper() {
    return SupportHelperFactory.provideSupportHelper(helperModule, supportApi());
  }

  private SearchHelper searchHelper() {
    return SearchHelperFactory.searchHelper(helperModule, searchApi(), searchLogMapper(), sharebookStackMapper());
  }

  private StackApiHelper stackApiHelper() {
    return StackHelperFactory.provideStackHelper(cardHelperModule, stackApi(), stackMaterializer(), invitationMapper());
  }

  private LiveCandidateHelper liveCandidateHelper() {
    return LiveHelperFactory.provideLiveHelper(cardHelperModule, liveApi(), candidateMapper(), stackApiHelper());
  }

  private DeviceHelper deviceHelper() {
    return DeviceHelperFactory.provideDeviceHelper(userModule, deviceApi());
  }

  private ExpertOptionsSource expertOptionsSource() {
    return ExpertDownloaderFactory.provideExpertDownloader(downloaderModule);
  }

  private CareerDescriptionGuideSource careerDescriptionGuideSource() {
    return CareerDescriptionGuideFactory.provideCareerDescriptionGuide(expertModule, careerDescriptionGuideService());
  }

  private HandshakeHelper handshakeHelper() {
    return StatusHelperFactory.provideStatusHelper(helperModule, statusApi(), masterCardHelper(), stackMaterializer(), requestCardMapper());
  }

  private GetJobOfferReportEstimatedJobCategories getJobOfferReportEstimatedJobCategories() {
    return GetJobOfferReportEstimatedJobCategoriesUseCaseFactory.provideGetJobOfferReportEstimatedJobCategoriesUseCase(updateProfileWithEstimatedJobCategoriesAndCareerYearModule, expertJobCategorySource());
  }

  private GetMyExpertProfile getMyExpertProfile() {
    return GetCachedProfileUseCaseFactory.provideGetCachedProfileUseCase(expertOptionsSource());
  }

  private GetCareerJobOfferReportGuide getCareerJobOfferReportGuide() {
    return GetCareerJobOfferReportGuideUseCaseFactory.provideGetCareerJobOfferReportGuideUseCase(jobOfferReportSource());
  }

  private ServerStatusChecker serverStatusChecker() {
    return new ServerStatusChecker(schedulerProvider(), handshakeHelper(), appInfoProvider());
  }

  private EditProfile editProfile() {
    return EditProfileUseCaseFactory.provideEditProfileUseCase(birthdayEditModule, profileHelper());
  }

  private SignupInteractor signupInteractor() {
    return SignUpInteractorFactory.provideSignUpInteractor(authInteractorModule, accountRepository(), schedulerProvider());
  }

  private IsHomeAvailableUseCase isHomeAvailableUseCase() {
    return CheckHomeUsableUseCaseFactory.provideCheckHomeUsableUseCase(homeUseCaseModule, homeRepository(), schedulerProvider());
  }

  private AccountRepository accountRepository() {
    return AuthenticationRepositoryFactory.provideAuthenticationRepository(repositoryModule, phoneApi(), accountApi(), oauthApi(), promotionRepository());
  }

  private NaverLoginRepository naverLoginRepository() {
    return NaverOauthRepositoryFactory.provideNaverOauthRepository(repositoryModule, injectionApplication());
  }

  private GoogleSignInClient googleSignInClient() {
    return GoogleSignInClientFactory.provideGoogleSignInClient(googleSignInModule, injectionApplication());
  }

  private CodeRequestInteractor codeRequestInteractor() {
    return SignUpRequestPhoneAuthCodeInteractorFactory.provideSignUpRequestPhoneAuthCodeInteractor(requestModule, accountRepository(), phoneNumberValidator(), schedulerProvider());
  }

  private AuthCodeConfirmation authCodeConfirmation() {
    return ConfirmPhoneAuthCodeInteractorFactory.provideConfirmPhoneAuthCodeInteractor(requestModule, accountRepository(), schedulerProvider());
  }

  private PhoneNumberValidator phoneNumberValidator() {
    return PhoneRepositoryFactory.providePhoneRepository(repositoryModule);
  }

  private EmailValidateContract emailValidateContract() {
    return ValidateAccountEmailPasswordInteractorFactory.provideValidateAccountEmailPasswordInteractor(emailSignUpModule, schedulerProvider(), accountRepository(), resourceProvider());
  }

  private ValidateContract validateContract() {
    return ValidateAccountEmailPasswordAdInteractorFactory.provideValidateAccountEmailPasswordInteractor(emailValidationModule, schedulerProvider(), accountRepository(), resourceProvider());
  }

  private RequestCodeContract requestCodeContract() {
    return UnlockRequestPhoneAuthCodeInteractorFactory.provideUnlockRequestPhoneAuthCodeInteractor(unlockModule, accountRepository(), phoneNumberValidator(), schedulerProvider());
  }

  private AuthCodeInteractor authCodeInteractor() {
    return kr.co.lantadex.ui.onboarding.unlock.ConfirmPhoneAuthCodeInteractorFactory.provideConfirmPhoneAuthCodeInteractor(unlockModule, accountRepository(), schedulerProvider());
  }

  private CardHelper cardHelper() {
    return CardHelperFactory.provideCardHelper(cardHelperModule, cardApi(), cardMapper(), stackMaterializer(), sharebookStackMapper(), stackApiHelper());
  }

  private SharebookCardHelper sharebookCardHelper() {
    return SharebookCardHelperFactory.provideSharebookCardHelper(sharebookTeamHelperModule, cardService(), sharebookCardMapper(), sharebookStackMapper(), sharebookHelper(), sharebookGroupHelper(), sharebookStackHelper());
  }

  private CommunityRepository communityRepository() {
    return CommunityHelperFactory.provideCommunityHelper(communityHelperModule, communityService());
  }

  private PostContract postContract() {
    return PostHelperFactory.providePostHelper(communityHelperModule);
  }

  private JobCategoryRepository jobCategoryRepository() {
    return EstimatedJobCategoryHelperFactory.provideEstimatedJobCategoryHelper(estimatedJobCategoryModule, estimatedJobCategoryApi());
  }

  private OauthHelper oauthHelper() {
    return OauthHelperFactory.provideOauthHelper(userModule, oauthApi());
  }

  private ContactHelper contactHelper() {
    return ContactSyncHelperFactory.provideContactSyncHelper(helperModule, syncApi());
  }

  private MasterCardHelper masterCardHelper() {
    return MasterCardHelperFactory.provideMasterCardHelper(cardHelperModule, stackApiHelper(), requestCardApiHelper());
  }

  private ForwardCardHelper forwardCardHelper() {
    return ForwardCardHelperFactory.provideForwardCardHelper(cardHelperModule, cardForwardApi(), cardMapper(), forwardCardMapper(), stackApiHelper());
  }

  private SharebookStackHelper sharebookStackHelper() {
    return SharebookStackHelperFactory.provideSharebookStackHelper(sharebookTeamHelperModule, stackService(), sharebookStackMapper(), sharebookHelper(), sharebookGroupHelper());
  }

  private RequestCardApiHelper requestCardApiHelper() {
    return RequestCardHelperFactory.provideRequestCardHelper(cardHelperModule, cardRequestApi(), requestCardMapper());
  }

  private GroupHelper groupHelper() {
    return GroupHelperFactory.provideGroupHelper(helperModule, groupApi());
  }

  private AccountHelper accountHelper() {
    return UserHelperFactory.provideUserHelper(userModule, userApi(), stackApiHelper());
  }

  private UserAuthService userAuthService() {
    return AuthHelperFactory.provideAuthHelper(userModule, accountApi(), oauthApi(), promotionRepository());
  }

  private SharebookDownloader sharebookDownloader() {
    return new SharebookDownloader(teamHelper(), sharebookHelper(), sharebookGroupHelper(), sharebookMemberHelper());
  }

  private TeamMemberHelper teamMemberHelper() {
    return TeamMemberHelperFactory.provideTeamMemberHelper(sharebookTeamHelperModule, teamMemberService(), teamMemberMaterializer());
  }

  private TeamHelper teamHelper() {
    return TeamHelperFactory.provideTeamHelper(sharebookTeamHelperModule, teamService());
  }

  private ContractHelper contractHelper() {
    return TeamContractHelperFactory.provideTeamContractHelper(sharebookTeamHelperModule, contractService());
  }

  private GuideMailSendListener guideMailSendListener() {
    return TeamProductHelperFactory.provideTeamProductHelper(sharebookTeamHelperModule, productGuideMailService());
  }

  private InviteHelper inviteHelper() {
    return TeamLinkHelperFactory.provideTeamLinkHelper(sharebookTeamHelperModule, teamLinkService());
  }

  private SharebookHelper sharebookHelper() {
    return SharebookHelperFactory.provideSharebookHelper(sharebookTeamHelperModule, bookService());
  }

  private SharebookMemberHelper sharebookMemberHelper() {
    return SharebookMemberHelperFactory.provideSharebookMemberHelper(sharebookTeamHelperModule, memberService(), sharebookMemberMapper());
  }

  private SharebookGroupHelper sharebookGroupHelper() {
    return SharebookGroupHelperFactory.provideSharebookGroupHelper(sharebookTeamHelperModule, groupService());
  }

  private CardMapHelper cardMapHelper() {
    return TeamMapHelperFactory.provideTeamMapHelper(sharebookTeamHelperModule, mapService());
  }

  private SharebookMemoListSource sharebookMemoListSource() {
    return SharebookMemoDetailHelperFactory.provideSharebookMemoDetailHelper(sharebookTeamHelperModule, teamMemoService());
  }

  private TrashedCardHelper trashedCardHelper() {
    return SharebookTrashHelperFactory.provideSharebookTrashHelper(sharebookTeamHelperModule, trashedCardService());
  }

  private GuideMailSender guideMailSender() {
    return TeamInstrumentHelperFactory.provideTeamInstrumentHelper(sharebookTeamHelperModule, instrumentGuideMailService());
  }

  private AdBannerFetcher adBannerFetcher() {
    return adBannerFetcherImpl();
  }

  private AdBannerExposeReporter adBannerExposeReporter() {
    return adBannerExposeReporterImpl();
  }

  private AdBannerClickReporter adBannerClickReporter() {
    return adBannerClickReporterImpl();
  }

  private JobOfferDataSource jobOfferDataSource() {
    return JobOfferHelperFactory.provideJobOfferHelper(careerModule2, jobOfferApi());
  }

  private JobOfferMessageSource jobOfferMessageSource() {
    return JobOfferMessageHelperFactory.provideJobOfferMessageHelper(careerModule2, jobOfferMessageApi());
  }

  private RemoteConfigJobOfferMessageUpdateBanner remoteConfigJobOfferMessageUpdateBanner() {
    return jobOfferMessageModule.provideRemoteConfigJobOfferMessageUpdateBanner();
  }

  private StackDownloader stackDownloader() {
    return StackDownloaderFactory.provideStackDownloader(downloaderModule, stackApiHelper());
  }

  private ProfileHelper profileHelper() {
    return ProfileHelperFactory.provideProfileHelper(profileNewsHelperModule, profileService());
  }

  private AdBannerSource adBannerSource() {
    return adBannerSourceImpl();
  }

  private AdVideoEventReporter adVideoEventReporter() {
    return adVideoEventReporterImpl();
  }

  private CareerDashboardSource careerDashboardSource() {
    return DashboardHelperFactory.provideDashboardHelper(careerModule2, dashboardApi());
  }

  private RemoteConfigCareerServiceSharingPopup remoteConfigCareerServiceSharingPopup() {
    return myProfileModule.provideCareerServiceSharingBottomSheetConfig();
  }

  private PdfUrlProvider pdfUrlProvider() {
    return ProfileResumeHelperFactory.provideProfileResumeHelper(careerModule2, profilePdfApi());
  }

  private RemoteConfigProfileProgressBannerContents remoteConfigProfileProgressBannerContents() {
    return expertProfileModule.provideProfileProgressBannerContentsConfig();
  }

  private RemoteConfigProfileProgressCompletionPopup remoteConfigProfileProgressCompletionPopup() {
    return expertProfileModule.provideProfileProgressCompletionConfig();
  }

  private FillRequestRepository fillRequestRepository() {
    return FillRequestHelperFactory.provideFillRequestHelper(careerModule2, fillRequestApi());
  }

  private PhoneAuthHelper phoneAuthHelper() {
    return PhoneHelperFactory.providePhoneHelper(userModule, phoneApi());
  }

  private OsVersionChecker osVersionChecker() {
    return DeviceInfoHelperFactory.provideDeviceInfoHelper(helperModule);
  }

  private RequestCountUseCase requestCountUseCase() {
    return GetLiveRequestCountUseCaseFactory.provideGetLiveRequestCountUseCase(liveUseCaseModule, liveCandidateHelper());
  }

  private NewsHelper newsHelper() {
    return NewsHelperFactory.provideNewsHelper(profileNewsHelperModule, newsService());
  }

  private GetRenewalPageUseCase getRenewalPageUseCase() {
    return GetRenewalsUseCaseFactory.provideGetRenewalsUseCase(renewalUseCaseModule, logRepository());
  }

  private ViewLogsUseCase viewLogsUseCase() {
    return ViewLogsRenewalUseCaseFactory.provideViewLogsRenewalUseCase(renewalUseCaseModule, logRepository());
  }

  private RemoteConfigShowMasterCardBanner remoteConfigShowMasterCardBanner() {
    return mybookModule.provideShowMasterCardBanner();
  }

  private EstimatedPositionGroupApi estimatedPositionGroupApi() {
    return EstimatedPositionGroupApiFactory.provideEstimatedPositionGroupApi(authApiModule);
  }

  private GatheringLoader gatheringLoader() {
    return GatheringDownloaderFactory.provideGatheringDownloader(downloaderModule, gatheringRepository());
  }

  private ResourceManager resourceManager() {
    return AndroidResourceProvider.INSTANCE;
  }

  private CommunityMemberRepository communityMemberRepository() {
    return MemberHelperFactory.provideMemberHelper(communityHelperModule, communityMembershipService());
  }

  private NewPostCountQuery newPostCountQuery() {
    return GetNewPostCountListUseCaseFactory.provideGetNewPostCountListUseCase(communityMainViewModule, newPostCountUseCase());
  }

  private RemoteConfigCommunityMainFeedConfig remoteConfigCommunityMainFeedConfig() {
    return communityMainViewModule.provideRemoteConfigCommunityMainFeedConfig();
  }

  private RemoteConfigCommunitySelectJobCategoryView remoteConfigCommunitySelectJobCategoryView() {
    return communityMainViewModule.provideRemoteConfigCommunitySelectJobCategoryView();
  }

  private CommunityNoticeConfig communityNoticeConfig() {
    return communityMainViewModule.provideCommunityNoticeConfig();
  }

  private CommunityRecommendationConfig communityRecommendationConfig() {
    return communityMainViewModule.provideCommunityRecommendationConfig();
  }

  private CommunityRecommendationInduceBannerConfig communityRecommendationInduceBannerConfig() {
    return communityMainViewModule.provideCommunityRecommendationInduceBannerConfig();
  }

  private CommunityBestPreviewRepository communityBestPreviewRepository() {
    return CommunityBestPreviewHelperFactory.provideCommunityBestPreviewHelper(communityHelperModule, bestPostPreviewService());
  }

  private LatestPostRepository latestPostRepository() {
    return LatestPostHelperFactory.provideLatestPostHelper(communityHelperModule, postService());
  }

  private RecommendationPostRepository recommendationPostRepository() {
    return RecommendationPostsHelperFactory.provideRecommendationPostsHelper(communityHelperModule, recommendationPostService());
  }

  private CommunityFilterDao communityFilterDao() {
    return CommunityFilterDaoFactory.provideCommunityFilterDao(communityFilterModule, communityFilterDatabase());
  }

  private MemberProfileQuery memberProfileQuery() {
    return MemberProfileItemUseCaseFactory.provideMemberProfileItemUseCase(communityUseCaseModule2, rankingProfileSource());
  }

  private ProfilePostCountQuery profilePostCountQuery() {
    return GetProfilesPostsCountUseCaseFactory.provideGetProfilesPostsCountUseCase(communityUseCaseModule2, profilePostsCountContract());
  }

  private ProfileViewRepository profileViewRepository() {
    return ProfileViewHelperFactory.provideProfileViewHelper(careerModule2, recentViewedCompanyApi());
  }

  private InduceButtonUseCase induceButtonUseCase() {
    return ProfileViewsInduceButtonUseCaseFactory.provideGetProfileViewsInduceButtonUseCase(profileViewsModule, resourceProvider(), expertOptionsSource(), schedulerProvider());
  }

  private JobApplicationListUseCase jobApplicationListUseCase() {
    return JobApplicationUseCaseFactory.provideGetJobApplicationUseCase(jobApplicationStatusModule, jobApplicationListImpl());
  }

  private JobApplicationCountUseCase jobApplicationCountUseCase() {
    return JobApplicationCountUseCaseFactory.provideGetJobApplicationCountUseCase(jobApplicationStatusModule, jobApplicationCountImpl());
  }

  private SearchJobPostings searchJobPostings() {
    return SearchJobPostingUseCaseFactory.provideSearchJobPostingUseCase(useCaseModule, jobPostingRepository());
  }

  private JobPostingCategorySource jobPostingCategorySource() {
    return JobPostCategoryHelperFactory.provideJobPostCategoryHelper(careerModule2, jobPostingCategoryApi());
  }

  private RemoteConfigCareerRecommendedJobPostings remoteConfigCareerRecommendedJobPostings() {
    return careerModule.provideCareerRecommendedJobPostingsConfig();
  }

  private ToggleBookmarkImpl toggleBookmarkImpl() {
    return new ToggleBookmarkImpl(careerRepository());
  }

  private JobPostingPageImpl jobPostingPageImpl() {
    return new JobPostingPageImpl(recommendationRepository());
  }

  private RecommendationTraceImpl recommendationTraceImpl() {
    return new RecommendationTraceImpl(recommendationRepository());
  }

  private PostRepository postRepository() {
    return BestPostHelperFactory.provideBestPostHelper(communityHelperModule, bestPostService());
  }

  private ProfileAndDashboardUseCase profileAndDashboardUseCase() {
    return GetDashboardProfileUseCaseFactory.provideGetDashboardProfileUseCase(useCaseModule, accountRepository2(), careerSource2());
  }

  private MemoHelper memoHelper() {
    return MemoHelperFactory.provideMemoHelper(cardHelperModule, stackMemoApi(), memoMaterializer(), stackApiHelper());
  }

  private SharebookMemoHelper sharebookMemoHelper() {
    return SharebookMemoHelperFactory.provideSharebookMemoHelper(sharebookTeamHelperModule, memoService(), sharebookStackHelper(), sharebookMemoMapper());
  }

  private CareerSource careerSource() {
    return CardCareerDownloaderFactory.provideCardCareerDownloader(downloaderModule, careerSearchContract());
  }

  private NotificationExposureUseCase notificationExposureUseCase() {
    return NotificationExposureUseCaseFactory.providerNotificationExposureUseCase(notificationsModule, bannerPerformanceLogger(), schedulerProvider());
  }

  private NotificationsTopExposure notificationsTopExposure() {
    return ProvideNotificationsTopExposureFactory.provideNotificationsTopExposure(notificationsModule, surveyListSource());
  }

  private NotificationClickUseCase notificationClickUseCase() {
    return NotificationClickUseCaseFactory.providerNotificationClickUseCase(notificationsModule, bannerPerformanceLogger(), schedulerProvider());
  }

  private EmailAuthHelper emailAuthHelper() {
    return EmailHelperFactory.provideEmailHelper(userModule, emailAuthApi());
  }

  private GatheringInviteRepository gatheringInviteRepository() {
    return GatheringInvitationHelperFactory.provideGatheringInvitationHelper(gatheringModule, gatheringInviteService());
  }

  private GatheringRepository gatheringRepository() {
    return GatheringHelperFactory.provideGatheringHelper(gatheringModule, gatheringService());
  }

  private GatheringHelper gatheringHelper() {
    return GatheringMemberHelperFactory.provideGatheringMemberHelper(gatheringModule, gatheringMemberService(), gatheringMemberMapper());
  }

  private ExportGatheringUseCase exportGatheringUseCase() {
    return ExportMemberToMyBookUseCaseFactory.provideExportMemberToMyBookUseCase(useCaseModule, gatheringRepository());
  }

  private PhoneCodeRequestInteractor phoneCodeRequestInteractor() {
    return FindAccountRequestPhoneAuthCodeInteractorFactory.provideFindAccountRequestPhoneAuthCodeInteractor(findAccountModule, accountRepository(), phoneNumberValidator(), schedulerProvider());
  }

  private SyncProcessor syncProcessor() {
    return ProcessorFactory.provideProcessor(serviceModule, sync2Processor());
  }

  private UserFinder userFinder() {
    return FindUserWithEmailInteractorFactory.provideFindUserWithEmailInteractor(findPasswordInteractorModule, schedulerProvider(), accountRepository(), resourceProvider());
  }

  private PasswordResetService passwordResetService() {
    return ResetPasswordInteractorFactory.provideResetPasswordInteractor(resetPasswordModule, schedulerProvider(), accountRepository(), resourceProvider());
  }

  private JobPostingListUseCase jobPostingListUseCase() {
    return GetBookmarkJobPostingUseCaseFactory.provideGetBookmarkJobPostingUseCase(bookmarkModule, jobPostingListImpl());
  }

  private JobOfferMessageViewProvider jobOfferMessageViewProvider() {
    return new JobOfferMessageViewProvider();
  }

  private PortfolioUpdate portfolioUpdate() {
    return ExpertAttachmentEditUseCaseInteractorFactory.provideUpdateAttachmentUseCaseInteractor(expertAttachmentEditModule, schedulerProvider(), expertProfileService());
  }

  private UpdateCareerYear updateCareerYear() {
    return UpdateProfileCareerYearUseCaseFactory.provideUpdateProfileCareerYearUseCase(expertEnhancementModule, expertProfileService());
  }

  private UpdateProfileAfterSignUpUseCase updateProfileAfterSignUpUseCase() {
    return kr.co.lantadex.ui.onboarding.signup.profile.edit.UpdateProfileUseCaseFactory.provideUpdateProfileUseCase(editProfileModule, expertProfileService());
  }

  private RemoteConfigProfileJobSeekingStatusUpdateInducement remoteConfigProfileJobSeekingStatusUpdateInducement() {
    return expertJobSeekingStatusChangeInducementModule.provideProfileJobSeekingStatusUpdateInducementConfig();
  }

  private PcLoginWithAppViewModelFactory pcLoginWithAppViewModelFactory() {
    return PcViewModelFactoryFactory.provideViewModelFactory(pcLoginWithAppModule, pcLoginUseCase());
  }

  private PostListContract postListContract() {
    return MyPostHelperFactory.provideMyPostHelper(communityHelperModule, myPostService());
  }

  private ProfilePostsQuery profilePostsQuery() {
    return GetProfilesPostsUseCaseFactory.provideGetProfilesPostsUseCase(communityUseCaseModule2, communityFilterDao(), profilePostsContract());
  }

  private CommentRepository commentRepository() {
    return CommentHelperFactory.provideCommentHelper(communityHelperModule, commentService());
  }

  private PostDetailRepository postDetailRepository() {
    return BestCommentHelperFactory.provideBestCommentHelper(communityHelperModule, bestCommentService());
  }

  private PollLoader pollLoader() {
    return PostGetPollUseCaseFactory.provideGetPollUseCase(communityPostDetailModule, pollContract());
  }

  private PollVoteUseCase pollVoteUseCase() {
    return ParticipatePollUseCaseFactory.provideParticipateInPollUseCase(communityPostDetailModule, pollContract());
  }

  private UserBlockRepository userBlockRepository() {
    return UserBlockHelperFactory.provideUserBlockHelper(communityHelperModule, userBlockService());
  }

  private NicknameContract nicknameContract() {
    return NicknameHelperFactory.provideNicknameHelper(communityHelperModule, nicknameService());
  }

  private InsightCommunityChecker insightCommunityChecker() {
    return new InsightCommunityChecker(insightCommunityRepository());
  }

  private MyCommentRepository myCommentRepository() {
    return MyCommentHelperFactory.provideMyCommentHelper(communityHelperModule, myCommentService());
  }

  private RankingListUseCase rankingListUseCase() {
    return RankingsUseCaseFactory.provideRankingsUseCase(communityUseCaseModule2, rankingContract());
  }

  private MemberRankingUseCase memberRankingUseCase() {
    return MyRankingUseCaseFactory.provideMyRankingUseCase(communityUseCaseModule2, rankingContract());
  }

  private ContentVisibilityQuery contentVisibilityQuery() {
    return GetContentVisibilitySettingUseCaseFactory.provideGetContentVisibilitySettingUseCase(communityUseCaseModule2, visibilitySettingSource());
  }

  private ContentVisibilityUseCase contentVisibilityUseCase() {
    return SetContentVisibilitySettingUseCaseFactory.provideSetContentVisibilitySettingUseCase(communityUseCaseModule2, visibilitySettingSource());
  }

  private PostSearchRepository postSearchRepository() {
    return SearchPostHelperFactory.provideSearchPostHelper(communityHelperModule, postSearchService());
  }

  private CompanyCardUpdater companyCardUpdater() {
    return UpdateCardInteractorFactory.provideUpdateCardInteractor(updateCardModule, resourceProvider(), schedulerProvider(), cardHelper(), expertOptionsSource());
  }

  private ContactCardUpdater contactCardUpdater() {
    return UpdateContactInteractorFactory.provideUpdateContactInteractor(contactEditModule, resourceProvider(), schedulerProvider(), cardHelper(), expertOptionsSource());
  }

  private CertificateDataInteractor certificateDataInteractor() {
    return CertificateDataInteractorFactory.provideCertificateDataInteractor(contactEditModule, phoneAuthHelper(), emailAuthHelper());
  }

  private MapApi mapApi() {
    return MybookMapApiFactory.provideMybookMapApi(serviceApiModule);
  }

  private DaumMapApi daumMapApi() {
    return DaumMapApiFactory.provideDaumMapApi(serviceApiModule);
  }

  private kr.co.lantadex.data.retrofit.service.map.MapApi mapApi2() {
    return DramaMapApiFactory.provideDramaMapApi(serviceApiModule);
  }

  private SupportApi supportApi() {
    return SupportApiFactory.provideSupportApi(apiModule);
  }

  private SearchApi searchApi() {
    return SearchApiFactory.provideSearchApi(apiModule);
  }

  private SearchLogMapper searchLogMapper() {
    return SearchLogMapperFactory.provideSearchLogMapper(helperMapperModule, nameMapper());
  }

  private SharebookStackMapper sharebookStackMapper() {
    return SharebookStackMapperFactory.provideSharebookStackMapper(mapperModule, sharebookCardMapper(), sharebookMemoMapper());
  }

  private StackApi stackApi() {
    return StackApiFactory.provideStackApi(serviceApiModule);
  }

  private StackMaterializer stackMaterializer() {
    return StackMapperFactory.provideStackMapper(cardMapperModule, cardMapper(), memoMaterializer());
  }

  private InvitationMapper invitationMapper() {
    return InvitationMapperFactory.provideInvitationMapper(cardMapperModule, cardMapper());
  }

  private LiveApi liveApi() {
    return kr.co.lantadex.dagger.api.provider.LiveHelperFactory.provideLiveHelper(serviceApiModule);
  }

  private CandidateMapper candidateMapper() {
    return CandidateMapperFactory.provideCandidateMapper(cardMapperModule, nameMapper());
  }

  private DeviceApi deviceApi() {
    return DeviceApiFactory.provideDeviceApi(authApiModule);
  }

  private CareerDescriptionGuideService careerDescriptionGuideService() {
    return careerGuideApiModule.provideCareerDescriptionGuideAPI();
  }

  private StatusApi statusApi() {
    return StatusApiFactory.provideStatusApi(apiModule);
  }

  private RequestCardMapper requestCardMapper() {
    return RequestCardMapperFactory.provideRequestCardMapper(cardMapperModule, cardDataMapper(), cardImageMapper(), requestCardBookMapper());
  }

  private ExpertJobCategorySource expertJobCategorySource() {
    return JobOfferReportEstimatedJobCategoryFactory.provideJobOfferReportEstimatedJobCategory(expertModule, estimatedJobCategoryService());
  }

  private JobOfferReportSource jobOfferReportSource() {
    return CareerJobOfferReportGuideFactory.provideCareerJobOfferReportGuide(expertModule, jobOfferReportService());
  }

  private AppInfoProvider appInfoProvider() {
    return AppInfoHelperFactory.provideAppInfoHelper(helperModule);
  }

  private HomeRepository homeRepository() {
    return HomeRepositoryFactory.provideHomeRepository(homeModule, homeWidgetService());
  }

  private PhoneApi phoneApi() {
    return PhoneApiFactory.providePhoneApi(authApiModule);
  }

  private AccountApi accountApi() {
    return AuthApiFactory.provideAuthApi(authApiModule);
  }

  private OauthApi oauthApi() {
    return OauthApiFactory.provideOauthApi(authApiModule);
  }

  private PromotionRepository promotionRepository() {
    return PromotionEventHelperFactory.providePromotionEventHelper(helperModule);
  }

  private InjectionApplication injectionApplication() {
    return ApplicationFactory.application(applicationModule);
  }

  private CardApi cardApi() {
    return CardApiFactory.provideCardApi(serviceApiModule);
  }

  private CardMapper cardMapper() {
    return CardMapperFactory.provideCardMapper(cardMapperModule, cardImageMapper(), cardDataMapper());
  }

  private CardService cardService() {
    return SharebookCardApiFactory.provideSharebookCardApi(teamSharebookModule);
  }

  private SharebookCardMapper sharebookCardMapper() {
    return SharebookCardMapperFactory.provideSharebookCardMapper(mapperModule, cardImageMapper(), cardDataMapper());
  }

  private CommunityService communityService() {
    return CommunityApiModule_ProvideCommunityApiFactory.provideCommunityApi(communityApiModule);
  }

  private EstimatedJobCategoryApi estimatedJobCategoryApi() {
    return EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory.provideEstimatedJobCategoryApi(estimatedJobCategoryApiModule);
  }

  private SyncApi syncApi() {
    return SyncApiFactory.provideSyncAPI(apiModule);
  }

  private CardForwardApi cardForwardApi() {
    return ForwardCardApiFactory.provideForwardCardApi(serviceApiModule);
  }

  private ForwardCardMapper forwardCardMapper() {
    return ForwardCardMapperFactory.provideForwardCardMapper(cardMapperModule, cardImageMapper(), cardDataMapper());
  }

  private StackService stackService() {
    return SharebookStackApiFactory.provideSharebookStackApi(teamSharebookModule);
  }

  private CardRequestApi cardRequestApi() {
    return RequestCardApiFactory.provideRequestCardApi(serviceApiModule);
  }

  private GroupApi groupApi() {
    return GroupApiFactory.provideGroupApi(apiModule);
  }

  private UserApi userApi() {
    return UserApiFactory.provideUserApi(authApiModule);
  }

  private TeamMemberService teamMemberService() {
    return TeamMemberApiFactory.provideTeamMemberApi(teamSharebookModule);
  }

  private TeamMemberMaterializer teamMemberMaterializer() {
    return TeamMemberMapperFactory.provideTeamMemberMapper(mapperModule, teamUserMapper());
  }

  private TeamService teamService() {
    return TeamApiFactory.provideTeamApi(teamSharebookModule);
  }

  private ContractService contractService() {
    return TeamContractApiFactory.provideTeamContractApi(teamSharebookModule);
  }

  private ProductGuideMailService productGuideMailService() {
    return TeamProductApiFactory.provideTeamProductApi(teamSharebookModule);
  }

  private TeamLinkService teamLinkService() {
    return TeamLinkApiFactory.providTeamLinkApi(teamSharebookModule);
  }

  private BookService bookService() {
    return SharebookApiFactory.provideSharebookApi(teamSharebookModule);
  }

  private MemberService memberService() {
    return SharebookMemberApiFactory.provideSharebookMemberApi(teamSharebookModule);
  }

  private SharebookMemberMapper sharebookMemberMapper() {
    return SharebookMemberMapperFactory.provideSharebookMemberMapper(mapperModule, teamUserMapper());
  }

  private GroupService groupService() {
    return SharebookGroupApiFactory.provideSharebookGroupApi(teamSharebookModule);
  }

  private MapService mapService() {
    return TeamMapApiFactory.provideTeamMapApi(teamSharebookModule);
  }

  private TeamMemoService teamMemoService() {
    return SharebookMemoDetailApiFactory.provideSharebookMemoDetailApi(teamSharebookModule);
  }

  private TrashedCardService trashedCardService() {
    return SharebookTrashApiFactory.provideSharebookTrashApi(teamSharebookModule);
  }

  private InstrumentGuideMailService instrumentGuideMailService() {
    return TeamInstrumentApiFactory.provideTeamInstrumentApi(teamSharebookModule);
  }

  private AdBannerFetcherImpl adBannerFetcherImpl() {
    return new AdBannerFetcherImpl(adRepository(), schedulerProvider());
  }

  private AdBannerExposeReporterImpl adBannerExposeReporterImpl() {
    return new AdBannerExposeReporterImpl(adRepository(), schedulerProvider());
  }

  private AdBannerClickReporterImpl adBannerClickReporterImpl() {
    return new AdBannerClickReporterImpl(adRepository(), schedulerProvider());
  }

  private JobOfferApi jobOfferApi() {
    return JobOfferApiFactory.provideJobOfferApi(jobOfferApiModule);
  }

  private JobOfferMessageApi jobOfferMessageApi() {
    return JobOfferMessageApiFactory.provideJobOfferMessageApi(jobOfferApiModule);
  }

  private ProfileService profileService() {
    return ProfileApiFactory.provideProfileApi(profileNewsModule);
  }

  private AdBannerSourceImpl adBannerSourceImpl() {
    return new AdBannerSourceImpl(adRepository(), schedulerProvider());
  }

  private AdVideoEventReporterImpl adVideoEventReporterImpl() {
    return new AdVideoEventReporterImpl(adRepository(), schedulerProvider());
  }

  private DashboardApi dashboardApi() {
    return DashboardApiFactory.provideDashboardApi(jobOfferApiModule);
  }

  private ProfilePdfApi profilePdfApi() {
    return jobOfferApiModule.provideProfileResumeApi();
  }

  private FillRequestApi fillRequestApi() {
    return FillRequestApiFactory.provideFillRequestApi(jobOfferApiModule);
  }

  private NewsService newsService() {
    return NewsApiFactory.provideNewsApi(profileNewsModule);
  }

  private LogRepository logRepository() {
    return RenewalRepositoryFactory.provideRenewalRepository(repositoryModule2, activityLogApi());
  }

  private CommunityMembershipService communityMembershipService() {
    return CommunityApiModule_ProvideMemberApiFactory.provideMemberApi(communityApiModule);
  }

  private NewPostCountUseCase newPostCountUseCase() {
    return new NewPostCountUseCase(newPostCountRepository(), schedulerProvider());
  }

  private BestPostPreviewService bestPostPreviewService() {
    return communityApiModule.provideCommunityBestPreviewApi();
  }

  private PostService postService() {
    return CommunityApiModule_ProvidePostApiFactory.providePostApi(communityApiModule);
  }

  private RecommendationPostService recommendationPostService() {
    return communityApiModule.provideRecommendationPostAPI();
  }

  private CommunityFilterDatabase communityFilterDatabase() {
    return CommunityFilterDatabaseFactory.provideCommunityFilterDatabase(communityFilterModule);
  }

  private RankingProfileSource rankingProfileSource() {
    return RankingProfileHelperFactory.provideRankingProfileHelper(communityHelperModule, profileService2());
  }

  private ProfilePostsCountContract profilePostsCountContract() {
    return ProfilesPostsCountHelperFactory.provideProfilesPostsCountHelper(communityHelperModule, profilePostService());
  }

  private RecentViewedCompanyApi recentViewedCompanyApi() {
    return jobOfferApiModule.provideProfileViewApi();
  }

  private JobApplicationListImpl jobApplicationListImpl() {
    return new JobApplicationListImpl(jobApplicationListSource());
  }

  private JobApplicationCountImpl jobApplicationCountImpl() {
    return new JobApplicationCountImpl(jobApplicationCountSource());
  }

  private JobPostingRepository jobPostingRepository() {
    return JobPostingSearchRepositoryFactory.provideJobPostingSearchRepository(repositoryModule2, jobPostingRemoteSource());
  }

  private JobPostingCategoryApi jobPostingCategoryApi() {
    return JobPostCategoryApiFactory.provideJobPostCategoryApi(jobOfferApiModule);
  }

  private CareerRepository careerRepository() {
    return BookmarkHelperFactory.provideBookmarkHelper(careerModule2, starredJobPostingApi());
  }

  private RecommendationRepository recommendationRepository() {
    return RecommendationJobPostingHelperFactory.provideRecommendationJobPostingHelper(careerModule2, recommendationJobPostingApi());
  }

  private BestPostService bestPostService() {
    return communityApiModule.provideBestPostApi();
  }

  private com.lantadex.domain.repository.account.AccountRepository accountRepository2() {
    return ProfileRepositoryFactory.provideProfileRepository(repositoryModule2, miscRemoteSource());
  }

  private com.lantadex.domain.repository.career.CareerSource careerSource2() {
    return DashboardRepositoryFactory.provideDashboardRepository(repositoryModule2, careerRemoteSource());
  }

  private StackMemoApi stackMemoApi() {
    return MemoApiFactory.provideMemoApi(serviceApiModule);
  }

  private MemoMaterializer memoMaterializer() {
    return MemoMapperFactory.provideMemoMapper(cardMapperModule);
  }

  private MemoService memoService() {
    return SharebookMemoApiFactory.provideSharebookMemoApi(teamSharebookModule);
  }

  private SharebookMemoMapper sharebookMemoMapper() {
    return SharebookMemoMapperFactory.provideSharebookMemoMapper(mapperModule);
  }

  private CareerSearchContract careerSearchContract() {
    return CardCareerHelperFactory.provideCardCareerHelper(expertModule);
  }

  private BannerPerformanceLogger bannerPerformanceLogger() {
    return NotificationLoggerHelperFactory.provideNotificationLoggerHelper(notificationLoggerModule, adBannerApi());
  }

  private SurveyListSource surveyListSource() {
    return SurveyHelperFactory.provideSurveyHelper(surveyModule, surveyService());
  }

  private EmailAuthApi emailAuthApi() {
    return EmailApiFactory.provideEmailAPi(authApiModule);
  }

  private GatheringInviteService gatheringInviteService() {
    return GatheringApiModule_ProvideGatheringInvitationApiFactory.provideGatheringInvitationApi(gatheringApiModule);
  }

  private GatheringService gatheringService() {
    return GatheringApiModule_ProvideGatheringApiFactory.provideGatheringApi(gatheringApiModule);
  }

  private GatheringMemberService gatheringMemberService() {
    return gatheringApiModule.provideGatheringMemberApi();
  }

  private GatheringMemberMapper gatheringMemberMapper() {
    return GatheringMemberMapperFactory.provideGatheringMemberMapper(gatheringMemberMapperModule, stackMaterializer());
  }

  private Sync2Processor sync2Processor() {
    return new Sync2Processor(requestCardApiHelper(), cardImageUploader());
  }

  private JobPostingListImpl jobPostingListImpl() {
    return new JobPostingListImpl(careerRepository());
  }

  private PcLoginUseCase pcLoginUseCase() {
    return RequestPcLoginCodeUseCaseFactory.provideRequestPcLoginCodeUseCase(useCaseModule, pcLoginCodeRepository());
  }

  private MyPostService myPostService() {
    return communityApiModule.provideMyPostApi();
  }

  private ProfilePostsContract profilePostsContract() {
    return ProfilesPostsHelperFactory.provideProfilesPostsHelper(communityHelperModule, profilePostService());
  }

  private CommentService commentService() {
    return communityApiModule.provideCommentApi();
  }

  private BestCommentService bestCommentService() {
    return communityApiModule.provideBestCommentApi();
  }

  private PollContract pollContract() {
    return PollHelperFactory.providePollHelper(communityHelperModule);
  }

  private UserBlockService userBlockService() {
    return communityApiModule.provideUserBlockApi();
  }

  private NicknameService nicknameService() {
    return CommunityApiModule_ProvideNicknameApiFactory.provideNicknameApi(communityApiModule);
  }

  private InsightCommunityRepository insightCommunityRepository() {
    return InsightCommunityHelperFactory.provideInsightCommunityHelper(communityHelperModule, insightsCommunityService());
  }

  private MyCommentService myCommentService() {
    return communityApiModule.provideMyCommentApi();
  }

  private RankingContract rankingContract() {
    return RankingHelperFactory.provideRankingHelper(communityHelperModule, rankingService());
  }

  private VisibilitySettingSource visibilitySettingSource() {
    return ContentVisibilitySettingHelperFactory.provideContentVisibilitySettingHelper(communityHelperModule, contentVisibilityService());
  }

  private PostSearchService postSearchService() {
    return communityApiModule.provideSearchPostApi();
  }

  private NameMapper nameMapper() {
    return NameMapperFactory.provideNameMapper(cardMapperModule);
  }

  private CardDataMapper cardDataMapper() {
    return CardDataMapperFactory.provideCardDataMapper(cardMapperModule, nameMapper(), addressMapper(), telephoneMapper());
  }

  private CardImageMapper cardImageMapper() {
    return CardImageMapperFactory.provideCardImageMapper(cardMapperModule, imageMapper());
  }

  private RequestCardBookMapper requestCardBookMapper() {
    return RequestCardBookMapperFactory.provideRequestCardBookMapper(cardMapperModule);
  }

  private EstimatedJobCategoryService estimatedJobCategoryService() {
    return careerGuideApiModule.provideExpertJobOfferReportEstimatedJobCategoryAPI();
  }

  private JobOfferReportService jobOfferReportService() {
    return CareerGuideApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory.provideExpertCareerJobOfferReportGuideAPI(careerGuideApiModule);
  }

  private HomeWidgetService homeWidgetService() {
    return HomeApiFactory.provideHomeApi(homeModule);
  }

  private TeamUserMapper teamUserMapper() {
    return TeamUserMapperFactory.provideTeamUserMapper(teamUserMapperModule, stackMaterializer(), telephoneMapper());
  }

  private AdRepository adRepository() {
    return BannerRepositoryFactory.provideBannerRepository(repositoryModule, adBannerApi());
  }

  private ActivityLogApi activityLogApi() {
    return RenewalDataSourceFactory.providesRenewalDataSource(dataSourceModule, renewalService(), renewalResponseMapper());
  }

  private NewPostCountRepository newPostCountRepository() {
    return CommunityNewPostCountHelperFactory.provideCommunityNewPostCountHelper(communityHelperModule, newPostCountService());
  }

  private kr.co.lantadex.data.retrofit.service.community.ProfileService profileService2() {
    return communityApiModule.provideRankingProfileApi();
  }

  private ProfilePostService profilePostService() {
    return communityApiModule.provideProfilesPostsAPI();
  }

  private JobApplicationListSource jobApplicationListSource() {
    return JobApplicationHelperFactory.provideJobApplicationHelper(careerModule2, applicationHistoryApi());
  }

  private JobApplicationCountSource jobApplicationCountSource() {
    return JobApplicationCountHelperFactory.provideJobApplicationCountHelper(careerModule2, applicationHistoryApi());
  }

  private JobPostingRemoteSource jobPostingRemoteSource() {
    return JobPostingSearchDataSourceFactory.provideJobPostingSearchDataSource(dataSourceModule, jobPostingApi());
  }

  private StarredJobPostingApi starredJobPostingApi() {
    return BookmarkApiFactory.provideBookmarkApi(jobOfferApiModule);
  }

  private RecommendationJobPostingApi recommendationJobPostingApi() {
    return jobOfferApiModule.provideRecommendationJobPostingApi();
  }

  private MiscRemoteSource miscRemoteSource() {
    return ProfileDataSourceFactory.provideProfileDataSource(dataSourceModule, profileApi());
  }

  private CareerRemoteSource careerRemoteSource() {
    return DashboardDataSourceFactory.providesDashboardDataSource(dataSourceModule, dashboardApi2());
  }

  private AdBannerApi adBannerApi() {
    return BasicApiModule_ProvideBannerApiFactory.provideBannerApi(basicApiModule);
  }

  private SurveyService surveyService() {
    return SurveyApiFactory.provideSurveyApi(surveyApiModule);
  }

  private CardImageUploader cardImageUploader() {
    return ResearchHelperFactory.provideResearchHelper(cardHelperModule, cardRawImageService());
  }

  private PcLoginCodeRepository pcLoginCodeRepository() {
    return CertificationRepositoryFactory.provideCertificationRepository(repositoryModule2, certificationRemoteSource());
  }

  private InsightsCommunityService insightsCommunityService() {
    return CommunityApiModule_ProvideInsightCommunityApiFactory.provideInsightCommunityApi(communityApiModule);
  }

  private RankingService rankingService() {
    return communityApiModule.provideRankingApi();
  }

  private ContentVisibilityService contentVisibilityService() {
    return communityApiModule.provideContentVisibilitySettingAPI();
  }

  private AddressMapper addressMapper() {
    return AddressMapperFactory.provideAddressMapper(cardMapperModule);
  }

  private TelephoneMapper telephoneMapper() {
    return TelephoneMapperFactory.provideTelephoneMapper(cardMapperModule);
  }

  private ImageMapper imageMapper() {
    return ImageMapperFactory.provideImageMapper(cardMapperModule);
  }

  private RenewalService renewalService() {
    return RenewalApiFactory.provideRenewalApi(basicApiModule);
  }

  private RenewalResponseMapper renewalResponseMapper() {
    return RenewalResponseMapperFactory.provideRenewalResponseMapper(renewalResponseMapperModule, stackMaterializer());
  }

  private NewPostCountService newPostCountService() {
    return communityApiModule.provideCommunityNewPostCountAPI();
  }

  private ApplicationHistoryApi applicationHistoryApi() {
    return JobApplicationApiFactory.provideJobApplicationApi(jobOfferApiModule);
  }

  private JobPostingApi jobPostingApi() {
    return JobPostingApiFactory.provideJobPostingApi(basicApiModule);
  }

  private ProfileApi profileApi() {
    return BasicApiModule_ProvideProfileApiFactory.provideProfileApi(basicApiModule);
  }

  private com.lantadex.data.remote.api.career.DashboardApi dashboardApi2() {
    return DashboardRemoteApiFactory.provideDashboardApi(basicApiModule);
  }

  private CardRawImageService cardRawImageService() {
    return ResearchApiFactory.provideResearchAPI(serviceApiModule);
  }

  private CertificationRemoteSource certificationRemoteSource() {
    return CertificationDataSourceFactory.providesCertificationDataSource(dataSourceModule, certificationApi());
  }

  private CertificationApi certificationApi() {
    return CertificationApiFactory.provideCertificationApi(basicApiModule);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  private static final class WalkThroughComponentFactoryImpl implements WalkThroughComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WalkThroughComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WalkThroughComponent create(WalkthroughPresenter.WalkthroughNavigator navigator) {
      return new WalkThroughComponentImpl(appComponentImpl, navigator);
    }
  }

  private static final class OnboardingComponentFactoryImpl implements OnboardingComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardingComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingComponent create(SignupPresenter.SignupView view) {
      return new OnboardingComponentImpl(appComponentImpl, view);
    }
  }

  private static final class UnlockComponentFactoryImpl implements UnlockComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UnlockComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UnlockComponent create(PhoneAuthPresenter.PhoneAuthView view) {
      return new UnlockComponentImpl(appComponentImpl, view);
    }
  }

  private static final class SignInComponentFactoryImpl implements SignInComponent.SignInComponentFactory {
    private final AppComponentImpl appComponentImpl;

    private SignInComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SignInComponent create(SignInPresenter.SignInView view) {
      return new SignInComponentImpl(appComponentImpl, view);
    }
  }

  private static final class ResetPasswordComponentFactoryImpl implements ResetPasswordComponent.ComponentFactory {
    private final AppComponentImpl appComponentImpl;

    private ResetPasswordComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ResetPasswordComponent create() {
      return new ResetPasswordComponentImpl(appComponentImpl);
    }
  }

  private static final class CardInformationEditComponentFactoryImpl implements CardInformationEditComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CardInformationEditComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CardInformationEditComponent create(CardInformationPresenter.View view) {
      return new CardInformationEditComponentImpl(appComponentImpl, view);
    }
  }

  private static final class ContactInformationEditComponentFactoryImpl implements ContactInformationEditComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactInformationEditComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ContactInformationEditComponent create(ContactInformationPresenter.View view) {
      return new ContactInformationEditComponentImpl(appComponentImpl, view);
    }
  }

  private static final class JobOfferGuideInjectorImpl implements JobOfferGuideInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private JobOfferGuideInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(JobOfferGuideActivity activity) {
      injectJobOfferGuideActivity(activity);
    }

    private JobOfferGuidePresenter jobOfferGuidePresenter() {
      return new JobOfferGuidePresenter(compositeSubscription(), jobOfferGuideView(), appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), updateExpertProfile(), updateJobSeekingStatus(), remoteConfigJobOfferGuideContents());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferGuidePresenter.JobOfferGuideView jobOfferGuideView() {
      return OfferGuideViewFactory.provideView(appComponentImpl.jobOfferGuideModule, injectionActivity());
    }

    private UpdateExpertProfile updateExpertProfile() {
      return UpdateProfileUseCaseFactory.provideUpdateProfileUseCaseInteractor(appComponentImpl.jobOfferGuideModule, appComponentImpl.expertProfileService());
    }

    private UpdateJobSeekingStatus updateJobSeekingStatus() {
      return UpdateJobSeekingStatusUseCaseFactory.provideUpdateProfileJobSeekingStatusUseCase(appComponentImpl.jobOfferGuideModule, appComponentImpl.expertProfileService());
    }

    private RemoteConfigJobOfferGuideContents remoteConfigJobOfferGuideContents() {
      return appComponentImpl.jobOfferGuideModule.provideJobOfferGuideContentConfig();
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferGuideActivity injectJobOfferGuideActivity(JobOfferGuideActivity instance) {
      JobOfferGuideActivityMembersInjector.injectPresenter(instance, jobOfferGuidePresenter());
      return instance;
    }

  }

  private static final class MybookMapInjectorImpl implements MybookMapInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private MybookMapInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(MybookMapActivity activity) {
      injectMybookMapActivity(activity);
    }

    private MybookMapPresenter mybookMapPresenter() {
      return new MybookMapPresenter(compositeSubscription(), mybookMapView(), appComponentImpl.mapApiHelper(), appComponentImpl.mapHelper());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MybookMapPresenter.MybookMapView mybookMapView() {
      return MybookMapViewFactory.provideView(appComponentImpl.mybookViewModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private MybookMapActivity injectMybookMapActivity(MybookMapActivity instance) {
      MybookMapActivity_MembersInjector.injectPresenter(instance, mybookMapPresenter());
      MybookMapActivity_MembersInjector.injectRxPermissions(instance, rxPermissions());
      MybookMapActivity_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

  }

  private static final class InquiryActivityComponentImpl implements InquiryActivityComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private InquiryActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(InquiryActivity activity) {
      injectInquiryActivity(activity);
    }

    private InquiryPresenter inquiryPresenter() {
      return new InquiryPresenter(compositeSubscription(), inquiryView(), appComponentImpl.supportHelper());
    }

    private InquiryImageAdapter inquiryImageAdapter() {
      return new InquiryImageAdapter(context());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InquiryPresenter.InquiryView inquiryView() {
      return InquiryModule_ProvideViewFactory.provideView(appComponentImpl.inquiryModule, injectionActivity());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private InquiryActivity injectInquiryActivity(InquiryActivity instance) {
      InquiryActivityMembersInjector.injectPresenter(instance, inquiryPresenter());
      InquiryActivityMembersInjector.injectAdapter(instance, inquiryImageAdapter());
      return instance;
    }

  }

  private static final class ReceiverComponentImpl implements ReceiverComponent {
    private final AppComponentImpl appComponentImpl;
    private final ReceiverModule receiverModule;

    private ReceiverComponentImpl(AppComponentImpl appComponentImpl, ReceiverModule receiverModule) {
      this.appComponentImpl = appComponentImpl;
      this.receiverModule = receiverModule;
    }

    @Override
    public void inject(BootReceiver receiver) {
    }

    @Override
    public void inject(InstallReferrerReceiver receiver) {
    }

    @Override
    public void inject(NetworkChangeReceiver receiver) {
    }

    @Override
    public void inject(SmsReceiver receiver) {
    }

    @Override
    public void inject(CallReceiver receiver) {
    }

  }

  private static final class ServiceComponentImpl implements ServiceComponent {
    private final AppComponentImpl appComponentImpl;
    private final ServiceModule serviceModule;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, ServiceModule serviceModule) {
      this.appComponentImpl = appComponentImpl;
      this.serviceModule = serviceModule;
    }

    @Override
    public void inject(CallService service) {
      injectCallService(service);
    }

    @Override
    public void inject(MigrationMainService service) {
      injectMigrationMainService(service);
    }

    @Override
    public void inject(AuthenticationService service) {
      injectAuthenticationService(service);
    }

    @Override
    public void inject(NotiClearService service) {
      injectNotiClearService(service);
    }

    @Override
    public void inject(FcmService service) {
      injectFcmService(service);
    }

    private Context context() {
      return ServiceContextFactory.context(serviceModule, service());
    }

    private Service service() {
      return ServiceFactory.service(serviceModule);
    }

    @CanIgnoreReturnValue
    private CallService injectCallService(CallService instance) {
      BaseServiceMembersInjector.injectContext(instance, context());
      CallServiceMembersInjector.injectSearchHelper(instance, appComponentImpl.searchHelper());
      CallServiceMembersInjector.injectStackHelper(instance, appComponentImpl.stackApiHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private MigrationMainService injectMigrationMainService(MigrationMainService instance) {
      BaseServiceMembersInjector.injectContext(instance, context());
      MigrationMainServiceMembersInjector.injectLiveHelper(instance, appComponentImpl.liveCandidateHelper());
      MigrationMainServiceMembersInjector.injectStackHelper(instance, appComponentImpl.stackApiHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthenticationService injectAuthenticationService(AuthenticationService instance) {
      BaseServiceMembersInjector.injectContext(instance, context());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotiClearService injectNotiClearService(NotiClearService instance) {
      BaseServiceMembersInjector.injectContext(instance, context());
      return instance;
    }

    @CanIgnoreReturnValue
    private FcmService injectFcmService(FcmService instance) {
      FcmServiceMembersInjector.injectDeviceHelper(instance, appComponentImpl.deviceHelper());
      return instance;
    }

  }

  private static final class CareerEditComponentImpl implements CareerEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CareerEditComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CareerEditActivity careerEditActivity) {
      injectCareerEditActivity(careerEditActivity);
    }

    private CareerEditPresenter2 careerEditPresenter2() {
      return new CareerEditPresenter2(compositeSubscription(), careerEditView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), getExpertCareerDescriptionGuide());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CareerEditPresenter2.CareerEditView careerEditView() {
      return (CareerEditPresenter2.CareerEditView) injectionActivity();
    }

    private GetExpertCareerDescriptionGuide getExpertCareerDescriptionGuide() {
      return CareerEditModule_ProvideGetCareerDescriptionUseCaseFactory.provideGetCareerDescriptionUseCase(appComponentImpl.careerEditModule, appComponentImpl.careerDescriptionGuideSource());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CareerEditActivity injectCareerEditActivity(CareerEditActivity instance) {
      CareerEditActivityInjector.injectPresenter(instance, careerEditPresenter2());
      return instance;
    }

  }

  private static final class ExpertLanguageListComponentImpl implements ExpertLanguageListComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertLanguageListComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertLanguageListActivity expertLanguageListActivity) {
      injectExpertLanguageListActivity(expertLanguageListActivity);
    }

    private ProfilePresenter profilePresenter() {
      return new ProfilePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), compositeSubscription(), profileView());
    }

    private LanguageAdapter languageAdapter() {
      return new LanguageAdapter(context());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ProfilePresenter.ProfileView profileView() {
      return appComponentImpl.expertLanguageListModule.provideView(injectionActivity());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertLanguageListActivity injectExpertLanguageListActivity(ExpertLanguageListActivity instance) {
      ExpertLanguageListMembersInjector.injectPresenter(instance, profilePresenter());
      ExpertLanguageListMembersInjector.injectAdapter(instance, languageAdapter());
      return instance;
    }

  }

  private static final class LiveConnectComponentImpl implements LiveConnectComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private LiveConnectComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(LiveConnectActivity activity) {
      injectLiveConnectActivity(activity);
    }

    private LiveConnectMasterPresenter liveConnectMasterPresenter() {
      return new LiveConnectMasterPresenter(compositeSubscription(), liveConnectMasterView(), appComponentImpl.stackApiHelper(), appComponentImpl.handshakeHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private LiveConnectMasterPresenter.LiveConnectMasterView liveConnectMasterView() {
      return LiveConnectActivityModule_ProvideViewFactory.provideView(appComponentImpl.liveConnectActivityModule, baseActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private LiveConnectActivity injectLiveConnectActivity(LiveConnectActivity instance) {
      LiveConnectActivityInjector.injectPresenter(instance, liveConnectMasterPresenter());
      return instance;
    }

  }

  private static final class UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponentImpl implements UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private UpdateProfileWithEstimatedJobCategoriesAndCareerYearComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity activity) {
      injectUpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity(activity);
    }

    private JobCategoryCareerYearPresenter jobCategoryCareerYearPresenter() {
      return new JobCategoryCareerYearPresenter(compositeSubscription(), jobCategoryCareerYearView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.getJobOfferReportEstimatedJobCategories(), appComponentImpl.getMyExpertProfile(), createExpertProfile(), updateExpertProfile(), appComponentImpl.getCareerJobOfferReportGuide());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobCategoryCareerYearPresenter.JobCategoryCareerYearView jobCategoryCareerYearView() {
      return JobCategoryCareerYearEditViewFactory.provideView(appComponentImpl.updateProfileWithEstimatedJobCategoriesAndCareerYearModule, injectionActivity());
    }

    private CreateExpertProfile createExpertProfile() {
      return CreateProfileUseCaseFactory.provideCreateProfileUseCase(appComponentImpl.updateProfileWithEstimatedJobCategoriesAndCareerYearModule, appComponentImpl.expertProfileService());
    }

    private UpdateExpertProfile updateExpertProfile() {
      return UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule_ProvideUpdateProfileUseCaseFactory.provideUpdateProfileUseCase(appComponentImpl.updateProfileWithEstimatedJobCategoriesAndCareerYearModule, appComponentImpl.expertProfileService());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity injectUpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity(UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity instance) {
      ExpertJobCategoryCareerYearMembersInjector.injectPresenter(instance, jobCategoryCareerYearPresenter());
      return instance;
    }

  }

  private static final class SplashComponentImpl implements SplashComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private SplashComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectStatusChecker(instance, appComponentImpl.serverStatusChecker());
      SplashActivity_MembersInjector.injectStatusHelper(instance, appComponentImpl.handshakeHelper());
      SplashActivity_MembersInjector.injectDeviceHelper(instance, appComponentImpl.deviceHelper());
      SplashActivity_MembersInjector.injectCheckHomeUsableUseCase(instance, appComponentImpl.isHomeAvailableUseCase());
      SplashActivity_MembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

  }

  private static final class BirthdayEditInjectorImpl implements BirthdayEditInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private BirthdayEditInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(BirthdayEditActivity activity) {
      injectBirthdayEditActivity(activity);
    }

    private BirthdayEditPresenter birthdayEditPresenter() {
      return new BirthdayEditPresenter(compositeSubscription(), birthdayEditView(), appComponentImpl.editProfile());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private BirthdayEditPresenter.BirthdayEditView birthdayEditView() {
      return BirthdayDetailViewFactory.provideView(appComponentImpl.birthdayEditModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private BirthdayEditActivity injectBirthdayEditActivity(BirthdayEditActivity instance) {
      BirthdayEditActivityMembersInjector.injectPresenter(instance, birthdayEditPresenter());
      return instance;
    }

  }

  private static final class WalkThroughComponentImpl implements WalkThroughComponent {
    private final AppComponentImpl appComponentImpl;
    private final WalkthroughPresenter.WalkthroughNavigator navigator;

    private WalkThroughComponentImpl(AppComponentImpl appComponentImpl, WalkthroughPresenter.WalkthroughNavigator navigator) {
      this.appComponentImpl = appComponentImpl;
      this.navigator = navigator;
    }

    @Override
    public SignUpTermsComponent.SignUpTermsComponentFactory signUpTermsComponent() {
      return new SignUpTermsComponentFactoryImpl(appComponentImpl, navigator);
    }

    @Override
    public void inject(RenewalWalkThroughActivity activity) {
      injectRenewalWalkThroughActivity(activity);
    }

    private WalkthroughPresenter walkthroughPresenter() {
      return new WalkthroughPresenter(navigator, logger());
    }

    private Logger logger() {
      return LoggerFactory.provideLogger(appComponentImpl.walkThroughModule);
    }

    @CanIgnoreReturnValue
    private RenewalWalkThroughActivity injectRenewalWalkThroughActivity(RenewalWalkThroughActivity instance) {
      RenewalWalkThroughActivityMembersInjector.injectPresenter(instance, walkthroughPresenter());
      return instance;
    }

  }

  private static final class SignUpTermsComponentFactoryImpl implements SignUpTermsComponent.SignUpTermsComponentFactory {
    private final AppComponentImpl appComponentImpl;
    private final WalkthroughPresenter.WalkthroughNavigator navigator;

    private SignUpTermsComponentFactoryImpl(AppComponentImpl appComponentImpl, WalkthroughPresenter.WalkthroughNavigator navigator) {
      this.appComponentImpl = appComponentImpl;
      this.navigator = navigator;
    }

    @Override
    public SignUpTermsComponent create(SignUpTermsPresenter.SignUpTermsView view) {
      return new SignUpTermsComponentImpl(appComponentImpl, navigator, view);
    }
  }

  private static final class SignUpTermsComponentImpl implements SignUpTermsComponent {
    private final AppComponentImpl appComponentImpl;
    private final WalkthroughPresenter.WalkthroughNavigator navigator;
    private final SignUpTermsPresenter.SignUpTermsView view;

    private SignUpTermsComponentImpl(AppComponentImpl appComponentImpl, WalkthroughPresenter.WalkthroughNavigator navigator, SignUpTermsPresenter.SignUpTermsView view) {
      this.appComponentImpl = appComponentImpl;
      this.navigator = navigator;
      this.view = view;
    }

    @Override
    public void inject(SignUpTermsDialog dialog) {
      injectSignUpTermsDialog(dialog);
    }

    private SignUpTermsPresenter signUpTermsPresenter() {
      return new SignUpTermsPresenter(view, logger());
    }

    private Logger logger() {
      return ProviderLoggerFactory.providerLogger(appComponentImpl.walkthroughModule);
    }

    @CanIgnoreReturnValue
    private SignUpTermsDialog injectSignUpTermsDialog(SignUpTermsDialog instance) {
      SignUpTermsDialogMembersInjector.injectPresenter(instance, signUpTermsPresenter());
      return instance;
    }

  }

  private static final class OnboardingComponentImpl implements OnboardingComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;

    private OnboardingComponentImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public void inject(RenewalSignupActivity activity) {
      injectRenewalSignupActivity(activity);
    }

    @Override
    public SignupMethodComponent.Factory signUpMethodSelectComponent() {
      return new SignupMethodComponentFactoryImpl(appComponentImpl, view);
    }

    @Override
    public RequestCodeComponent.Factory requestCodeComponent() {
      return new RequestCodeComponentFactoryImpl(appComponentImpl, view);
    }

    @Override
    public AccountListComponent.Factory accountListComponent() {
      return new AccountListComponentFactoryImpl(appComponentImpl, view);
    }

    @Override
    public EmailInputComponent.Factory emailInputComponent() {
      return new EmailInputComponentFactoryImpl(appComponentImpl, view);
    }

    @Override
    public EmailSignUpComponent.Factory emailSignUpComponent() {
      return new EmailSignUpComponentFactoryImpl(appComponentImpl, view);
    }

    private SignupPresenter signupPresenter() {
      return appComponentImpl.onboardingModule.provideSignupPresenter(view, appComponentImpl.signupInteractor());
    }

    private PostAuthNavigator postAuthNavigator() {
      return LoginNavigatorFactory.provideLoginNavigator(appComponentImpl.authInteractorModule, appComponentImpl.handshakeHelper(), appComponentImpl.isHomeAvailableUseCase());
    }

    @CanIgnoreReturnValue
    private RenewalSignupActivity injectRenewalSignupActivity(RenewalSignupActivity instance) {
      RenewalSignupActivityMembersInjector.injectPresenter(instance, signupPresenter());
      RenewalSignupActivityMembersInjector.injectLoginNavigator(instance, postAuthNavigator());
      return instance;
    }

  }

  private static final class SignupMethodComponentFactoryImpl implements SignupMethodComponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;

    private SignupMethodComponentFactoryImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public SignupMethodComponent create(SignupMethodPresenter.SignupMethodView view2, String pageName, boolean isExist) {
      return new SignupMethodComponentImpl(appComponentImpl, view, view2, pageName, isExist);
    }
  }

  private static final class RequestCodeComponentFactoryImpl implements RequestCodeComponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;

    private RequestCodeComponentFactoryImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public RequestCodeComponent create(PhoneAuthRequestPresenter.PhoneAuthView view2, RequestModule.LoggerArgument argument) {
      return new RequestCodeComponentImpl(appComponentImpl, view, view2, argument);
    }
  }

  private static final class AccountListComponentFactoryImpl implements AccountListComponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;

    private AccountListComponentFactoryImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public AccountListComponent create(AccountListPresenter.AccountListView view2) {
      return new AccountListComponentImpl(appComponentImpl, view, view2);
    }
  }

  private static final class EmailInputComponentFactoryImpl implements EmailInputComponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;

    private EmailInputComponentFactoryImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public EmailInputComponent create(EmailSignUpPresenter.View view2, boolean exist) {
      return new EmailInputComponentImpl(appComponentImpl, view, view2, exist);
    }
  }

  private static final class EmailSignUpComponentFactoryImpl implements EmailSignUpComponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;

    private EmailSignUpComponentFactoryImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public EmailSignUpComponent create(EmailSignupPresenter.EmailSignupView view2, boolean exist) {
      return new EmailSignUpComponentImpl(appComponentImpl, view, view2, exist);
    }
  }

  private static final class SignupMethodComponentImpl implements SignupMethodComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;
    private final SignupMethodPresenter.SignupMethodView view2;
    private final String pageName;
    private final boolean isExist;

    private SignupMethodComponentImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view, SignupMethodPresenter.SignupMethodView view2, String pageName, boolean isExist) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
      this.pageName = pageName;
      this.isExist = isExist;
    }

    @Override
    public void inject(SignupMethodSelectFragment fragment) {
      injectSignupMethodSelectFragment(fragment);
    }

    private SignupMethodPresenter signupMethodPresenter() {
      return new SignupMethodPresenter(view2, logger());
    }

    private Logger logger() {
      return SignupMethodLoggerFactory.provideLogger(appComponentImpl.signupLoggerModule, pageName, isExist);
    }

    @CanIgnoreReturnValue
    private SignupMethodSelectFragment injectSignupMethodSelectFragment(SignupMethodSelectFragment instance) {
      SignupMethodSelectFragmentMembersInjector.injectPresenter(instance, signupMethodPresenter());
      SignupMethodSelectFragmentMembersInjector.injectAuthenticationRepository(instance, appComponentImpl.accountRepository());
      SignupMethodSelectFragmentMembersInjector.injectSchedulerProvider(instance, appComponentImpl.schedulerProvider());
      SignupMethodSelectFragmentMembersInjector.injectNaverOauthRepository(instance, appComponentImpl.naverLoginRepository());
      SignupMethodSelectFragmentMembersInjector.injectGoogleSignInClient(instance, appComponentImpl.googleSignInClient());
      return instance;
    }

  }

  private static final class RequestCodeComponentImpl implements RequestCodeComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;
    private final PhoneAuthRequestPresenter.PhoneAuthView view2;
    private final RequestModule.LoggerArgument argument;

    private RequestCodeComponentImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view, PhoneAuthRequestPresenter.PhoneAuthView view2, RequestModule.LoggerArgument argument) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
      this.argument = argument;
    }

    @Override
    public void inject(SignUpRequestCodeFragment fragment) {
      injectSignUpRequestCodeFragment(fragment);
    }

    private PhoneAuthRequestPresenter phoneAuthRequestPresenter() {
      return new PhoneAuthRequestPresenter(view2, appComponentImpl.codeRequestInteractor(), countryCodeProvider(), appComponentImpl.authCodeConfirmation(), appComponentImpl.schedulerProvider(), logger());
    }

    private CountryCodeProvider countryCodeProvider() {
      return GetUserCountryCodeInteractorFactory.provideGetUserCountryCodeInteractor(appComponentImpl.requestModule, appComponentImpl.phoneNumberValidator());
    }

    private Logger logger() {
      return kr.co.lantadex.ui.certification.mobile.request.LoggerFactory.provideLogger(appComponentImpl.requestModule, argument);
    }

    @CanIgnoreReturnValue
    private SignUpRequestCodeFragment injectSignUpRequestCodeFragment(SignUpRequestCodeFragment instance) {
      SignUpRequestCodeFragment_MembersInjector.injectPresenter(instance, phoneAuthRequestPresenter());
      return instance;
    }

  }

  private static final class AccountListComponentImpl implements AccountListComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;
    private final AccountListPresenter.AccountListView view2;

    private AccountListComponentImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view, AccountListPresenter.AccountListView view2) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
    }

    @Override
    public void inject(AccountListFragment Fragment) {
      injectAccountListFragment(Fragment);
    }

    private AccountListPresenter accountListPresenter() {
      return new AccountListPresenter(view2, signinInteractor(), logger());
    }

    private SigninInteractor signinInteractor() {
      return SignInInteractorFactory.provideSignInInteractor(appComponentImpl.authInteractorModule, appComponentImpl.accountRepository(), appComponentImpl.schedulerProvider());
    }

    private Logger logger() {
      return AccountsLoggerFactory.provideLogger(appComponentImpl.accountListModule);
    }

    @CanIgnoreReturnValue
    private AccountListFragment injectAccountListFragment(AccountListFragment instance) {
      AccountListFragmentMembersInjector.injectPresenter(instance, accountListPresenter());
      AccountListFragmentMembersInjector.injectAuthenticationRepository(instance, appComponentImpl.accountRepository());
      AccountListFragmentMembersInjector.injectSchedulerProvider(instance, appComponentImpl.schedulerProvider());
      AccountListFragmentMembersInjector.injectNaverOauthRepository(instance, appComponentImpl.naverLoginRepository());
      AccountListFragmentMembersInjector.injectGoogleSignInClient(instance, appComponentImpl.googleSignInClient());
      return instance;
    }

  }

  private static final class EmailInputComponentImpl implements EmailInputComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;
    private final EmailSignUpPresenter.View view2;
    private final boolean exist;

    private EmailInputComponentImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view, EmailSignUpPresenter.View view2, boolean exist) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
      this.exist = exist;
    }

    @Override
    public void inject(EmailInputFragment emailInputFragment) {
      injectEmailInputFragment(emailInputFragment);
    }

    private EmailSignUpPresenter emailSignUpPresenter() {
      return new EmailSignUpPresenter(view2, appComponentImpl.emailValidateContract(), logger());
    }

    private Logger logger() {
      return EmailCoreLoggerFactory.provideLogger(appComponentImpl.emailSignUpModule, exist);
    }

    @CanIgnoreReturnValue
    private EmailInputFragment injectEmailInputFragment(EmailInputFragment instance) {
      EmailInputFragment_MembersInjector.injectPresenter(instance, emailSignUpPresenter());
      return instance;
    }

  }

  private static final class EmailSignUpComponentImpl implements EmailSignUpComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignupPresenter.SignupView view;
    private final EmailSignupPresenter.EmailSignupView view2;
    private final boolean exist;

    private EmailSignUpComponentImpl(AppComponentImpl appComponentImpl, SignupPresenter.SignupView view, EmailSignupPresenter.EmailSignupView view2, boolean exist) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
      this.exist = exist;
    }

    @Override
    public void inject(EmailSignUpFragment emailSignUpFragment) {
      injectEmailSignUpFragment(emailSignUpFragment);
    }

    private EmailSignupPresenter emailSignupPresenter() {
      return new EmailSignupPresenter(view2, appComponentImpl.validateContract(), emailValidator(), passwordValidator(), logger());
    }

    private EmailValidator emailValidator() {
      return ValidateEmailSimpleInteractorFactory.provideValidateEmailSimpleInteractor(appComponentImpl.emailValidationModule, appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider());
    }

    private PasswordValidator passwordValidator() {
      return ValidatePasswordInteractorFactory.provideValidatePasswordInteractor(appComponentImpl.emailValidationModule, appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider());
    }

    private Logger logger() {
      return EmailLoggerFactory.provideLogger(appComponentImpl.emailValidationModule, exist);
    }

    @CanIgnoreReturnValue
    private EmailSignUpFragment injectEmailSignUpFragment(EmailSignUpFragment instance) {
      EmailSignUpFragment_MembersInjector.injectPresenter(instance, emailSignupPresenter());
      return instance;
    }

  }

  private static final class UnlockComponentImpl implements UnlockComponent {
    private final AppComponentImpl appComponentImpl;
    private final PhoneAuthPresenter.PhoneAuthView view;

    private UnlockComponentImpl(AppComponentImpl appComponentImpl, PhoneAuthPresenter.PhoneAuthView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public void inject(UnlockActivity activity) {
      injectUnlockActivity(activity);
    }

    private PhoneAuthPresenter phoneAuthPresenter() {
      return new PhoneAuthPresenter(view, appComponentImpl.requestCodeContract(), countryCodeProvider(), appComponentImpl.authCodeInteractor(), appComponentImpl.schedulerProvider());
    }

    private CountryCodeProvider countryCodeProvider() {
      return kr.co.lantadex.ui.onboarding.unlock.GetUserCountryCodeInteractorFactory.provideGetUserCountryCodeInteractor(appComponentImpl.unlockModule, appComponentImpl.phoneNumberValidator());
    }

    @CanIgnoreReturnValue
    private UnlockActivity injectUnlockActivity(UnlockActivity instance) {
      UnlockActivityMembersInjector.injectPresenter(instance, phoneAuthPresenter());
      return instance;
    }

  }

  private static final class FeedbackComponentImpl implements FeedbackComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private FeedbackComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity(feedbackActivity);
    }

    private FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(compositeSubscription(), feedbackView(), appComponentImpl.cardHelper(), appComponentImpl.sharebookCardHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private FeedbackPresenter.FeedbackView feedbackView() {
      return FeedbackModule_ProvideViewFactory.provideView(appComponentImpl.feedbackModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      FeedbackActivityMembersInjector.injectPresenter(instance, feedbackPresenter());
      return instance;
    }

  }

  private static final class ActivityLevelAppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ActivityLevelAppComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public FragmentComponent plusFragmentComponent(FragmentModule2 module02) {
      return new FragmentComponentImpl(appComponentImpl, activityModule, module02);
    }

    @Override
    public DialogComponent plusDialogComponent(DialogModule2 module02) {
      return new DialogComponentImpl(appComponentImpl, activityModule, module02);
    }

    @Override
    public TeamFragmentComponent plusTeamFragmentComponent(FragmentModule2 module) {
      return new TeamFragmentComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public TeamDialogComponent plusTeamDialogComponent(DialogModule2 module) {
      return new TeamDialogComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public JobOfferFragmentInjector plusJobOffer(FragmentModule2 module) {
      return new JobOfferFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public JobOfferRewardApplyInjector plusJobOfferRewardApply(FragmentModule2 module) {
      return new JobOfferRewardApplyInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public JobOfferRewardSubmitInjector plusJobOfferRewardSubmit(FragmentModule2 module) {
      return new JobOfferRewardSubmitInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public RewardCompletedInjector plusJobOfferRewardCompleted(FragmentModule2 module) {
      return new RewardCompletedInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public JobOfferMessagePreviewsComponent plusJobOfferMessagePreviews(FragmentModule2 module) {
      return new JobOfferMessagePreviewsComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public FragmentInjector plusProfile(FragmentModule2 module) {
      return new FragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MyProfileInjector plusMyProfileComponent(FragmentModule2 module) {
      return new MyProfileInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertProfileInjector plusExpertProfileComponent(FragmentModule2 module) {
      return new ExpertProfileInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertProfileJobInfoComponent plusProfileJobInfo(FragmentModule2 module) {
      return new ExpertProfileJobInfoComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public kr.co.lantadex.ui.career.request.FragmentInjector plusFillRequests(FragmentModule2 module) {
      return new FragmentInjectorImpl2(appComponentImpl, activityModule, module);
    }

    @Override
    public ModifyAccountFragmentInjector plusModifyAccount(FragmentModule2 module) {
      return new ModifyAccountFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ModifyAccountDialogInjector plusModifyAccountDialog(DialogModule2 module) {
      return new ModifyAccountDialogInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ModifyPasswordFragmentInjector plusModifyPassword(FragmentModule2 module) {
      return new ModifyPasswordFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ModifyPhoneConfirmAuthFragmentInjector plusModifyPhoneConfirmAuth(FragmentModule2 module) {
      return new ModifyPhoneConfirmAuthFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CardBookComponent plusCardBook(FragmentModule2 module) {
      return new CardBookComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public StackDetailComponent plusCardData(FragmentModule2 module) {
      return new StackDetailComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public NewsListComponent plusNewsList(FragmentModule2 module) {
      return new NewsListComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CareerComponent plusProfileMainCareerAfterSignUp(FragmentModule2 module) {
      return new CareerComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public EditProfileJobSeekingStatusAfterSignUpComponent plusEditProfileJobSeekingStatusAfterSignUp(FragmentModule2 module) {
      return new EditProfileJobSeekingStatusAfterSignUpComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public EditProfileJobSeekingStatusWithGuideAfterSignUpComponent plusEditProfileJobSeekingStatusWithGuideAfterSignUp(FragmentModule2 module) {
      return new EditProfileJobSeekingStatusWithGuideAfterSignUpComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public UpdateProfileCompletedAfterSignUpComponent plusUpdateProfileCompletedAfterSignUp(FragmentModule2 module) {
      return new UpdateProfileCompletedAfterSignUpComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MybookFragmentComponent plusMyBook(FragmentModule2 module) {
      return new MybookFragmentComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MapCardListInjector plusMapCardList(FragmentModule2 module) {
      return new MapCardListInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MapSearchInjector plusMapSearch(FragmentModule2 module) {
      return new MapSearchInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MapSearchMoreInjector plusMapSearchMore(FragmentModule2 module) {
      return new MapSearchMoreInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CallerIdListInjector plusCallIdList(FragmentModule2 module) {
      return new CallerIdListInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MoreComponent plusMore(FragmentModule2 module) {
      return new MoreComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CandidateComponent plusCandidate(FragmentModule2 module) {
      return new CandidateComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public FaqComponent plusFaq(FragmentModule2 module) {
      return new FaqComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public NoticeComponent plusNotice(FragmentModule2 module) {
      return new NoticeComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public SettingsInjector plusSettings(FragmentModule2 module) {
      return new SettingsInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public UnregisterComponent plusUnregister(FragmentModule2 module) {
      return new UnregisterComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public UnregisterReasonComponent plusUnregisterReason(FragmentModule2 module) {
      return new UnregisterReasonComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertExtraJobCategoryComponent plusExpertCreateProgressJobCategory(FragmentModule2 module) {
      return new ExpertExtraJobCategoryComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertCreateSetCompanyComponent plusExpertCreateProgressCompany(FragmentModule2 module) {
      return new ExpertCreateSetCompanyComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertCreateSelectCompanyComponent plusExpertCreateProgressSelectCompany(FragmentModule2 module) {
      return new ExpertCreateSelectCompanyComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertAutocompleteComponent plusExpertAutocomplete(FragmentModule2 module) {
      return new ExpertAutocompleteComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CommunityProfileSelectCompanyComponent plusCommunitySelectCompany(FragmentModule2 module) {
      return new CommunityProfileSelectCompanyComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CommunityProfileSelectCompanyWithMasterComponent plusCommunitySelectCompanyWithMaster(FragmentModule2 module) {
      return new CommunityProfileSelectCompanyWithMasterComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CommunityMainFragmentInjector plusCommunityList(FragmentModule2 module) {
      return new CommunityMainFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CommunityBoardFragmentInjector plusCommunityBoard(FragmentModule2 module) {
      return new CommunityBoardFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CommunityJoinDialogInjector plusCommunityJoinDialog(DialogModule2 module) {
      return new CommunityJoinDialogInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MemberProfileDialogInjector plusCommunityMemberProfileDialog(DialogModule2 module) {
      return new MemberProfileDialogInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ProfileViewsComponent plusProfileViews(FragmentModule2 module) {
      return new ProfileViewsComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public JobApplicationStatusComponent plusJobApplicationStatus(FragmentModule2 module) {
      return new JobApplicationStatusComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertExtraSkillComponent plusExpertExtraSkill(FragmentModule2 module) {
      return new ExpertExtraSkillComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertExtraCareerComponent plusExpertExtraCareer(FragmentModule2 module) {
      return new ExpertExtraCareerComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CareerFragmentComponent plusCareer(FragmentModule2 module) {
      return new CareerFragmentComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public BoardComponent plusCommunityHome(FragmentModule2 module) {
      return new BoardComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CareerFragmentInjector plusBeautifulCareer(FragmentModule2 module) {
      return new CareerFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MasterCardInjector plusMasterCard(FragmentModule2 module) {
      return new MasterCardInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MasterCardDataInjector plusMasterCardData(FragmentModule2 module) {
      return new MasterCardDataInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MasterCardStatusInjector plusMasterCardStatusComponent(FragmentModule2 module) {
      return new MasterCardStatusInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public MemoFragmentInjector plusMemoEdit(FragmentModule2 module) {
      return new MemoFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public RequestCardEditInjector plusRequestCardEdit(FragmentModule2 module) {
      return new RequestCardEditInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertSearchComponent plusExpertSearchCareerProgress(FragmentModule2 module) {
      return new ExpertSearchComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertSearchJobCategoryComponent plusExpertSearchJobCategory(FragmentModule2 module) {
      return new ExpertSearchJobCategoryComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertSearchIndustryComponent plusExpertSearchIndustry(FragmentModule2 module) {
      return new ExpertSearchIndustryComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertSearchCompanyComponent plusExpertSearchCompany(FragmentModule2 module) {
      return new ExpertSearchCompanyComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertSearchSkillComponent plusExpertSearchSkill(FragmentModule2 module) {
      return new ExpertSearchSkillComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertSearchCareerInputComponent plusExpertSearchCareerInput(FragmentModule2 module) {
      return new ExpertSearchCareerInputComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ExpertSearchCareerListComponent plusExpertSearchCareerList(FragmentModule2 module) {
      return new ExpertSearchCareerListComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ProgressFragmentInjector plusExpertCreateWithMasterProgress(FragmentModule2 module) {
      return new ProgressFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public JobCategoryFragmentInjector plusExpertCreateWithMasterJobCategory(FragmentModule2 module) {
      return new JobCategoryFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public SelectCompanyComponent plusExpertCreateWithMasterSelectCompany(FragmentModule2 module) {
      return new SelectCompanyComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public DirectRegisterComponent plusDirectRegister(FragmentModule2 module) {
      return new DirectRegisterComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ConfirmAuthComponent plusConfirmAuth(FragmentModule2 module) {
      return new ConfirmAuthComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public RequestAuthInjector plusRequestAuth(FragmentModule2 module) {
      return new RequestAuthInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public NotificationsComponent plusNotification(FragmentModule2 module) {
      return new NotificationsComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public NotificationBundleInjector plusNotificationBundle(FragmentModule2 module) {
      return new NotificationBundleInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public RequestCardsFragmentComponent plusRequestCards(FragmentModule2 module) {
      return new RequestCardsFragmentComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public CardEditComponent plusCardEdit(FragmentModule2 module) {
      return new CardEditComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GatheringListComponent plusGatheringList(FragmentModule2 module) {
      return new GatheringListComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GatheringInvitationComponent plusGatheringInvitation(FragmentModule2 module) {
      return new GatheringInvitationComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GatheringInvitationDialogComponent plusGatheringInvitationDialog(DialogModule2 module) {
      return new GatheringInvitationDialogComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GatheringCreateNameComponent plusGatheringCreate(FragmentModule2 module) {
      return new GatheringCreateNameComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GatheringEditNameComponent plusGatheringEdit(FragmentModule2 module) {
      return new GatheringEditNameComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GatheringMemberListComponent plusGatheringMemberList(FragmentModule2 module) {
      return new GatheringMemberListComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GatheringSettingsMemberComponent plusGatheringMemberEdit(FragmentModule2 module) {
      return new GatheringSettingsMemberComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GatheringMemberFragmentComponent plusGatheringMemberStack(FragmentModule2 module) {
      return new GatheringMemberFragmentComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public NowFragmentInjector plusNow(FragmentModule2 module) {
      return new NowFragmentInjectorImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public LiveCandidateComponent plusLiveCandidateList(FragmentModule2 module) {
      return new LiveCandidateComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public LiveCandidateDialogComponent plusLiveCandidate(DialogModule2 module) {
      return new LiveCandidateDialogComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public LiveRequestsComponent plusLiveRequests(FragmentModule2 module) {
      return new LiveRequestsComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public LiveConnectFragmentComponent plusLiveConnectFragment(FragmentModule2 module) {
      return new LiveConnectFragmentComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public SearchComponent plusSearch(FragmentModule2 module) {
      return new SearchComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public SearchMoreComponent plusSearchMore(FragmentModule2 module) {
      return new SearchMoreComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public GreetingCandidateListComponent plusGreetingCandidateList(FragmentModule2 module) {
      return new GreetingCandidateListComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public ImportComponent plusImportStackToGroup(FragmentModule2 module) {
      return new ImportComponentImpl(appComponentImpl, activityModule, module);
    }

    @Override
    public void inject(AccountSettingsActivity accountSettingsActivity) {
    }

    @Override
    public void inject(UnregisterActivity unregisterActivity) {
    }

    @Override
    public void inject(MoreActivity moreActivity) {
    }

    @Override
    public void inject(FaqDetailNavigationActivity faqDetailNavigationActivity) {
    }

    @Override
    public void inject(NoticeDetailActivity noticeDetailActivity) {
    }

    @Override
    public void inject(CreateCardActivity createCardActivity) {
      injectCreateCardActivity(createCardActivity);
    }

    @Override
    public void inject(PhotoImageActivity photoImageActivity) {
    }

    @Override
    public void inject(MybookExportActivity mybookExportActivity) {
      injectMybookExportActivity(mybookExportActivity);
    }

    @Override
    public void inject(ScreenBannerActivity screenBannerActivity) {
    }

    @Override
    public void inject(MyProfileActivity myProfileActivity) {
    }

    @Override
    public void inject(ExpertProfileJobInfoActivity expertProfileJobInfoActivity) {
    }

    @Override
    public void inject(ExpertCreateGuideActivity expertCreateGuideActivity) {
    }

    @Override
    public void inject(InquirySplashActivity inquirySplashActivity) {
    }

    @Override
    public void inject(InquiryGalleryActivity inquiryGalleryActivity) {
    }

    @Override
    public void inject(WebViewAppleActivity webViewAppleActivity) {
    }

    @Override
    public void inject(NowActivity nowActivity) {
    }

    @Override
    public void inject(NowPostDetailWebViewActivity nowPostDetailWebViewActivity) {
    }

    @Override
    public void inject(NewsListActivity newsListActivity) {
    }

    @Override
    public void inject(MasterCardGuideActivity masterCardGuideActivity) {
    }

    @Override
    public void inject(GatheringListActivity gatheringListActivity) {
    }

    @Override
    public void inject(PhotoProfileActivity photoProfileActivity) {
      injectPhotoProfileActivity(photoProfileActivity);
    }

    @Override
    public void inject(JobOfferNavigationActivity jobOfferNavigationActivity) {
      injectJobOfferNavigationActivity(jobOfferNavigationActivity);
    }

    @Override
    public void inject(JobOfferGuideNavigationActivity jobOfferGuideNavigationActivity) {
      injectJobOfferGuideNavigationActivity(jobOfferGuideNavigationActivity);
    }

    @Override
    public void inject(GatheringNavigationActivity gatheringNavigationActivity) {
    }

    @Override
    public void inject(CommunityNavigationActivity communityNavigationActivity) {
      injectCommunityNavigationActivity(communityNavigationActivity);
    }

    @Override
    public void inject(GatheringMemberListActivity gatheringMemberListActivity) {
    }

    @Override
    public void inject(GatheringNotiMemberStackActivity gatheringNotiMemberStackActivity) {
    }

    @Override
    public void inject(GatheringMemberStackActivity gatheringMemberStackActivity) {
    }

    @Override
    public void inject(GatheringDelegateAdminActivity gatheringDelegateAdminActivity) {
    }

    @Override
    public void inject(GatheringBanishActivity gatheringBanishActivity) {
    }

    @Override
    public void inject(GatheringInvitationActivity gatheringInvitationActivity) {
    }

    @Override
    public void inject(CommunityProfileSelectCompanyActivity communityProfileSelectCompanyActivity) {
    }

    @Override
    public void inject(CommunityProfileSelectCompanyWithMasterActivity communityProfileSelectCompanyWithMasterActivity) {
    }

    @Override
    public void inject(GatheringCreateActivity gatheringCreateActivity) {
    }

    @Override
    public void inject(GatheringCreateCheckMasterActivity gatheringCreateCheckMasterActivity) {
    }

    @Override
    public void inject(GalleryFolderListActivity galleryFolderListActivity) {
    }

    @Override
    public void inject(WebViewNavigationActivity webViewNavigationActivity) {
    }

    @Override
    public void inject(ExpertAutocompleteActivity expertAutocompleteActivity) {
    }

    @Override
    public void inject(ExpertSearchCompanyActivity expertSearchCompanyActivity) {
    }

    @Override
    public void inject(ExpertSearchJobCategoryActivity expertSearchJobCategoryActivity) {
    }

    @Override
    public void inject(ExpertSearchIndustryActivity expertSearchIndustryActivity) {
    }

    @Override
    public void inject(ExpertSearchSkillActivity expertSearchSkillActivity) {
    }

    @Override
    public void inject(ExpertSearchCareerActivity expertSearchCareerActivity) {
    }

    @Override
    public void inject(ExpertSettingsActivity expertSettingsActivity) {
    }

    @Override
    public void inject(InvitationPreviewActivity invitationPreviewActivity) {
    }

    @Override
    public void inject(LiveCandidateListActivity liveCandidateListActivity) {
    }

    @Override
    public void inject(LiveRequestsActivity liveRequestsActivity) {
    }

    @Override
    public void inject(CallerNavigationActivity callerNavigationActivity) {
      injectCallerNavigationActivity(callerNavigationActivity);
    }

    @Override
    public void inject(RememberCallAppInduceActivity rememberCallAppInduceActivity) {
    }

    @Override
    public void inject(NotificationsActivity notificationsActivity) {
    }

    @Override
    public void inject(NotificationBundleActivity notificationBundleActivity) {
    }

    @Override
    public void inject(BirthdayListActivity birthdayListActivity) {
    }

    @Override
    public void inject(PhotoCardActivity photoCardActivity) {
      injectPhotoCardActivity(photoCardActivity);
    }

    @Override
    public void inject(PhotoAvatarActivity photoAvatarActivity) {
      injectPhotoAvatarActivity(photoAvatarActivity);
    }

    @Override
    public void inject(PhotoUrlActivity photoUrlActivity) {
    }

    @Override
    public void inject(ContactSyncActivity contactSyncActivity) {
    }

    @Override
    public void inject(GoogleContactSyncActivity googleContactSyncActivity) {
      injectGoogleContactSyncActivity(googleContactSyncActivity);
    }

    @Override
    public void inject(MobileContactSyncActivity mobileContactSyncActivity) {
    }

    @Override
    public void inject(MobileContactSyncOptionsActivity mobileContactSyncOptionsActivity) {
    }

    @Override
    public void inject(GoogleContactSyncOptionsActivity googleContactSyncOptionsActivity) {
      injectGoogleContactSyncOptionsActivity(googleContactSyncOptionsActivity);
    }

    @Override
    public void inject(PostGalleryActivity postGalleryActivity) {
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(SettingsNotiActivity settingsNotiActivity) {
    }

    @Override
    public void inject(SettingsNotiCommunityActivity settingsNotiCommunityActivity) {
    }

    @Override
    public void inject(MasterCardDeepLinkActivity activity) {
      injectMasterCardDeepLinkActivity(activity);
    }

    @Override
    public void inject(MasterCardStateActivity activity) {
      injectMasterCardStateActivity(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
    }

    @Override
    public void inject(StackActivity activity) {
    }

    @Override
    public void inject(SubCardActivity activity) {
    }

    @Override
    public void inject(CardEditActivity activity) {
    }

    @Override
    public void inject(CardEditModifyPhoneActivity activity) {
    }

    @Override
    public void inject(CreateMasterActivity activity) {
      injectCreateMasterActivity(activity);
    }

    @Override
    public void inject(ChangeMasterActivity activity) {
      injectChangeMasterActivity(activity);
    }

    @Override
    public void inject(RequestCardActivity activity) {
    }

    @Override
    public void inject(RequestCardMemoActivity requestCardMemoActivity) {
    }

    @Override
    public void inject(RequestCardEditActivity activity) {
    }

    @Override
    public void inject(FillRequestNavigationActivity activity) {
      injectFillRequestNavigationActivity(activity);
    }

    @Override
    public void inject(SubCardsActivity activity) {
    }

    @Override
    public void inject(CardPreviewActivity activity) {
      injectCardPreviewActivity(activity);
    }

    @Override
    public void inject(EditCardCameraActivity editCardCameraActivity) {
      injectEditCardCameraActivity(editCardCameraActivity);
    }

    @Override
    public void inject(RequestCardCameraActivity requestCardCameraActivity) {
      injectRequestCardCameraActivity(requestCardCameraActivity);
    }

    @Override
    public void inject(RequestCardGalleryActivity requestCardGalleryActivity) {
    }

    @Override
    public void inject(ExpertNavigationActivity expertNavigationActivity) {
    }

    @Override
    public void inject(ExpertCreateActivity expertCreateActivity) {
    }

    @Override
    public void inject(ExpertCreateCompleteActivity expertCreateCompleteActivity) {
    }

    @Override
    public void inject(ExpertCreateWithMasterActivity expertCreateWithMasterActivity) {
    }

    @Override
    public void inject(ExpertCreateWithMasterInputActivity expertCreateWithMasterInputActivity) {
    }

    @Override
    public void inject(ExpertCreateWithMasterExtraInfoActivity expertCreateWithMasterExtraInfoActivity) {
    }

    @Override
    public void inject(CareerDashboardNavigationActivity careerDashboardNavigationActivity) {
      injectCareerDashboardNavigationActivity(careerDashboardNavigationActivity);
    }

    @Override
    public void inject(DirectRegisterWithoutImageActivity directRegisterWithoutImageActivity) {
    }

    @Override
    public void inject(DirectRegisterMasterActivity directRegisterMasterActivity) {
    }

    @Override
    public void inject(DirectRegisterRequestCardActivity directRegisterRequestCardActivity) {
    }

    @Override
    public void inject(RequestCardsActivity requestCardsActivity) {
      injectRequestCardsActivity(requestCardsActivity);
    }

    @Override
    public void inject(CertificatePhoneActivity certificatePhoneActivity) {
    }

    @Override
    public void inject(ForwardCardActivity forwardCardActivity) {
      injectForwardCardActivity(forwardCardActivity);
    }

    @Override
    public void inject(GroupListActivity groupListActivity) {
    }

    @Override
    public void inject(GroupActivity groupActivity) {
    }

    @Override
    public void inject(CallerIdListActivity callerIdListActivity) {
    }

    @Override
    public void inject(ImportActivity importActivity) {
    }

    @Override
    public void inject(ImportCamcardActivity importCamcardActivity) {
    }

    @Override
    public void inject(ImportContactActivity importContactActivity) {
    }

    @Override
    public void inject(GatheringEditNameActivity gatheringEditNameActivity) {
    }

    @Override
    public void inject(ExpertSearchBlacklistSettingActivity expertSearchBlacklistSettingActivity) {
    }

    @Override
    public void inject(ExpertSearchBlacklistCompanyActivity expertSearchBlacklistCompanyActivity) {
    }

    @Override
    public void inject(JobSeekingStatusSettingActivity jobSeekingStatusSettingActivity) {
    }

    @Override
    public void inject(ExpertExtraInfoActivity expertExtraInfoActivity) {
    }

    @Override
    public void inject(ExpertInduceGuideActivity expertInduceGuideActivity) {
    }

    @Override
    public void inject(ExpertAcademicHistoryListActivity expertAcademicHistoryListActivity) {
      injectExpertAcademicHistoryListActivity(expertAcademicHistoryListActivity);
    }

    @Override
    public void inject(AppendedInfoEditActivity appendedInfoEditActivity) {
    }

    @Override
    public void inject(ExpertCareerListActivity expertCareerListActivity) {
      injectExpertCareerListActivity(expertCareerListActivity);
    }

    @Override
    public void inject(ExpertDescriptionEditActivity expertDescriptionEditActivity) {
    }

    @Override
    public void inject(ExpertCareerYearEditActivity expertCareerYearEditActivity) {
    }

    @Override
    public void inject(ImportStackToGroupActivity importStackToGroupActivity) {
    }

    @Override
    public void inject(ExpertSearchCareerGuideActivity expertSearchCareerGuideActivity) {
    }

    @Override
    public void inject(ExpertSearchCareerNavigationActivity expertSearchCareerNavigationActivity) {
      injectExpertSearchCareerNavigationActivity(expertSearchCareerNavigationActivity);
    }

    @Override
    public void inject(GreetingCandidateEditActivity greetingCandidateEditActivity) {
    }

    @Override
    public void inject(GreetingCandidateListActivity greetingCandidateListActivity) {
    }

    @Override
    public void inject(RecommendActivity recommendActivity) {
      injectRecommendActivity(recommendActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
    }

    @Override
    public void inject(SearchMoreActivity searchMoreActivity) {
    }

    @Override
    public void inject(SearchSelectBookActivity searchSelectBookActivity) {
      injectSearchSelectBookActivity(searchSelectBookActivity);
    }

    @Override
    public void inject(NativeWebViewActivity nativeWebViewActivity) {
      injectNativeWebViewActivity(nativeWebViewActivity);
    }

    @Override
    public void inject(BranchHandlingActivity branchHandlingActivity) {
    }

    @Override
    public void inject(UpdateActivity updateActivity) {
    }

    @Override
    public void inject(SharebookExportActivity sharebookExportActivity) {
      injectSharebookExportActivity(sharebookExportActivity);
    }

    @Override
    public void inject(MapFullDetailActivity mapFullDetailActivity) {
      injectMapFullDetailActivity(mapFullDetailActivity);
    }

    @Override
    public void inject(MapSearchActivity mapSearchActivity) {
    }

    @Override
    public void inject(MapSearchMoreActivity mapSearchMoreActivity) {
    }

    @Override
    public void inject(FaqActivity faqActivity) {
    }

    @Override
    public void inject(NoticeActivity noticeActivity) {
    }

    @Override
    public void inject(MemoAddActivity memoAddActivity) {
    }

    @Override
    public void inject(CamcardGalleryActivity camcardGalleryActivity) {
    }

    @Override
    public void inject(CandidateActivity candidateActivity) {
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private RequestCardsPagerAdapter requestCardsPagerAdapter() {
      return new RequestCardsPagerAdapter(fragmentManager(), context());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private SearchBookAdapter searchBookAdapter() {
      return new SearchBookAdapter(context(), baseActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private FragmentManager fragmentManager() {
      return FragmentManagerFactory.fragmentManager(activityModule, baseActivity());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private CreateCardActivity injectCreateCardActivity(CreateCardActivity instance) {
      BaseCameraActivityMembersInjector.injectGlide(instance, requestManager());
      BaseCameraActivityMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private MybookExportActivity injectMybookExportActivity(MybookExportActivity instance) {
      MybookExportActivityMembersInjector.injectStackHelper(instance, appComponentImpl.stackApiHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoProfileActivity injectPhotoProfileActivity(PhotoProfileActivity instance) {
      PhotoProfileActivityMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private JobOfferNavigationActivity injectJobOfferNavigationActivity(JobOfferNavigationActivity instance) {
      JobOfferNavigationActivityInjector.injectSchedulers(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private JobOfferGuideNavigationActivity injectJobOfferGuideNavigationActivity(JobOfferGuideNavigationActivity instance) {
      JobOfferGuideNavigationActivityMembersInjector.injectExpertDownloader(instance, appComponentImpl.expertOptionsSource());
      JobOfferGuideNavigationActivityMembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommunityNavigationActivity injectCommunityNavigationActivity(CommunityNavigationActivity instance) {
      CommunityNavigationActivityMembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      CommunityNavigationActivityMembersInjector.injectCommunityInteractor(instance, appComponentImpl.communityRepository());
      CommunityNavigationActivityMembersInjector.injectPostInteractor(instance, appComponentImpl.postContract());
      CommunityNavigationActivityMembersInjector.injectDownloader(instance, appComponentImpl.expertOptionsSource());
      CommunityNavigationActivityMembersInjector.injectEstimatedJobCategoryInteractor(instance, appComponentImpl.jobCategoryRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private CallerNavigationActivity injectCallerNavigationActivity(CallerNavigationActivity instance) {
      CallerNavigationActivity_MembersInjector.injectStatusHelper(instance, appComponentImpl.handshakeHelper());
      CallerNavigationActivity_MembersInjector.injectDeviceHelper(instance, appComponentImpl.deviceHelper());
      CallerNavigationActivity_MembersInjector.injectStatusCheckUseCase(instance, appComponentImpl.serverStatusChecker());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoCardActivity injectPhotoCardActivity(PhotoCardActivity instance) {
      AbstractPhotoActivity_MembersInjector.injectCardHelper(instance, appComponentImpl.cardHelper());
      AbstractPhotoActivity_MembersInjector.injectSharebookCardHelper(instance, appComponentImpl.sharebookCardHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoAvatarActivity injectPhotoAvatarActivity(PhotoAvatarActivity instance) {
      AbstractPhotoActivity_MembersInjector.injectCardHelper(instance, appComponentImpl.cardHelper());
      AbstractPhotoActivity_MembersInjector.injectSharebookCardHelper(instance, appComponentImpl.sharebookCardHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoogleContactSyncActivity injectGoogleContactSyncActivity(GoogleContactSyncActivity instance) {
      GoogleContactSyncActivityMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      GoogleContactSyncActivityMembersInjector.injectContactSyncHelper(instance, appComponentImpl.contactHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoogleContactSyncOptionsActivity injectGoogleContactSyncOptionsActivity(GoogleContactSyncOptionsActivity instance) {
      GoogleContactSyncOptionsMembersInjector.injectHelper(instance, appComponentImpl.contactHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private MasterCardDeepLinkActivity injectMasterCardDeepLinkActivity(MasterCardDeepLinkActivity instance) {
      MasterCardDeepLinkActivityMembersInjector.injectMasterCardHelper(instance, appComponentImpl.masterCardHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private MasterCardStateActivity injectMasterCardStateActivity(MasterCardStateActivity instance) {
      MasterCardStateActivityMembersInjector.injectMasterCardHelper(instance, appComponentImpl.masterCardHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreateMasterActivity injectCreateMasterActivity(CreateMasterActivity instance) {
      BaseCameraActivityMembersInjector.injectGlide(instance, requestManager());
      BaseCameraActivityMembersInjector.injectRxPermissions(instance, rxPermissions());
      CreateMasterActivityMembersInjector.injectHelper(instance, appComponentImpl.masterCardHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChangeMasterActivity injectChangeMasterActivity(ChangeMasterActivity instance) {
      BaseCameraActivityMembersInjector.injectGlide(instance, requestManager());
      BaseCameraActivityMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private FillRequestNavigationActivity injectFillRequestNavigationActivity(FillRequestNavigationActivity instance) {
      FillRequestNavigationActivityMembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private CardPreviewActivity injectCardPreviewActivity(CardPreviewActivity instance) {
      BaseCameraActivityMembersInjector.injectGlide(instance, requestManager());
      BaseCameraActivityMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditCardCameraActivity injectEditCardCameraActivity(EditCardCameraActivity instance) {
      BaseCameraActivityMembersInjector.injectGlide(instance, requestManager());
      BaseCameraActivityMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private RequestCardCameraActivity injectRequestCardCameraActivity(RequestCardCameraActivity instance) {
      BaseCameraActivityMembersInjector.injectGlide(instance, requestManager());
      BaseCameraActivityMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private CareerDashboardNavigationActivity injectCareerDashboardNavigationActivity(CareerDashboardNavigationActivity instance) {
      CareerDashboardNavigationActivityMembersInjector.injectSchedulers(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private RequestCardsActivity injectRequestCardsActivity(RequestCardsActivity instance) {
      RequestCardsActivityMembersInjector.injectAdapter(instance, requestCardsPagerAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ForwardCardActivity injectForwardCardActivity(ForwardCardActivity instance) {
      ForwardCardActivity_MembersInjector.injectForwardCardHelper(instance, appComponentImpl.forwardCardHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertAcademicHistoryListActivity injectExpertAcademicHistoryListActivity(ExpertAcademicHistoryListActivity instance) {
      ExpertAcademicHistoryListActivityInjector.injectDownloader(instance, appComponentImpl.expertOptionsSource());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertCareerListActivity injectExpertCareerListActivity(ExpertCareerListActivity instance) {
      ExpertCareerListActivityInjector.injectSchedulers(instance, appComponentImpl.schedulerProvider());
      ExpertCareerListActivityInjector.injectDownloader(instance, appComponentImpl.expertOptionsSource());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertSearchCareerNavigationActivity injectExpertSearchCareerNavigationActivity(ExpertSearchCareerNavigationActivity instance) {
      ExpertSearchCareerNavigationMembersInjector.injectDownloader(instance, appComponentImpl.expertOptionsSource());
      ExpertSearchCareerNavigationMembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecommendActivity injectRecommendActivity(RecommendActivity instance) {
      RecommendActivity_MembersInjector.injectKakao(instance, kakaoShare());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchSelectBookActivity injectSearchSelectBookActivity(SearchSelectBookActivity instance) {
      SearchSelectBookActivity_MembersInjector.injectAdapter(instance, searchBookAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NativeWebViewActivity injectNativeWebViewActivity(NativeWebViewActivity instance) {
      NativeWebViewActivityMembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookExportActivity injectSharebookExportActivity(SharebookExportActivity instance) {
      SharebookExportActivityMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      SharebookExportActivityMembersInjector.injectSharebookStackHelper(instance, appComponentImpl.sharebookStackHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private MapFullDetailActivity injectMapFullDetailActivity(MapFullDetailActivity instance) {
      MapFullDetailActivity_MembersInjector.injectMapHelper(instance, appComponentImpl.mapHelper());
      return instance;
    }

  }

  private static final class FragmentComponentImpl implements FragmentComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CardImagePagerFragment fragment) {
    }

    @Override
    public void inject(RequestCardDeferFragment fragment) {
      injectRequestCardDeferFragment(fragment);
    }

    @Override
    public void inject(RequestCardWaitFragment fragment) {
      injectRequestCardWaitFragment(fragment);
    }

    @Override
    public void inject(MasterEmptyFragment fragment) {
      injectMasterEmptyFragment(fragment);
    }

    @Override
    public void inject(SubCardsFragment fragment) {
      injectSubCardsFragment(fragment);
    }

    @Override
    public void inject(ExpertCreateWithMasterGuideFragment p0) {
    }

    @Override
    public void inject(ExpertSettingsFragment p0) {
    }

    @Override
    public void inject(ExpertSearchBlacklistSettingFragment p0) {
    }

    @Override
    public void inject(JobSeekingStatusSettingFragment p0) {
    }

    @Override
    public void inject(JobSeekingStatusSetupFragment p0) {
    }

    @Override
    public void inject(ExpertExtraAcademicHistoryFragment p0) {
    }

    @Override
    public void inject(ExpertExtraIntroductionFragment p0) {
    }

    @Override
    public void inject(GatheringGuideFragment p0) {
    }

    @Override
    public void inject(GroupListFragment p0) {
      injectGroupListFragment(p0);
    }

    @Override
    public void inject(FaqDetailFragment p0) {
      injectFaqDetailFragment(p0);
    }

    @Override
    public void inject(ImportCamcardFragment p0) {
      injectImportCamcardFragment(p0);
    }

    @Override
    public void inject(ImportFragment p0) {
      injectImportFragment(p0);
    }

    @Override
    public void inject(NoticeDetailFragment p0) {
      injectNoticeDetailFragment(p0);
    }

    @Override
    public void inject(ContactSaveFragment p0) {
    }

    @Override
    public void inject(ContactSaveOptionFragment p0) {
    }

    @Override
    public void inject(BirthdayListFragment p0) {
      injectBirthdayListFragment(p0);
    }

    @Override
    public void inject(MasterCardGuideFragment p0) {
      injectMasterCardGuideFragment(p0);
    }

    @Override
    public void inject(AccountSettingsFragment p0) {
    }

    @Override
    public void inject(ConnectSnsFragment p0) {
      injectConnectSnsFragment(p0);
    }

    @Override
    public void inject(DeveloperFragment p0) {
      injectDeveloperFragment(p0);
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private SubCardsAdapter subCardsAdapter() {
      return new SubCardsAdapter(context());
    }

    private GroupListAdapter groupListAdapter() {
      return new GroupListAdapter(context(), baseFragment());
    }

    private ImportAdapter importAdapter() {
      return new ImportAdapter(context(), baseFragment(), compositeSubscription());
    }

    private BirthdayListAdapter birthdayListAdapter() {
      return new BirthdayListAdapter(context(), baseFragment(), compositeSubscription());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private RequestCardDeferFragment injectRequestCardDeferFragment(RequestCardDeferFragment instance) {
      RequestCardDataFragmentInjector.injectRequestCardHelper(instance, appComponentImpl.requestCardApiHelper());
      RequestCardDeferFragmentInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private RequestCardWaitFragment injectRequestCardWaitFragment(RequestCardWaitFragment instance) {
      RequestCardDataFragmentInjector.injectRequestCardHelper(instance, appComponentImpl.requestCardApiHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private MasterEmptyFragment injectMasterEmptyFragment(MasterEmptyFragment instance) {
      MasterEmptyFragmentMembersInjector.injectMasterCardHelper(instance, appComponentImpl.masterCardHelper());
      MasterEmptyFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubCardsFragment injectSubCardsFragment(SubCardsFragment instance) {
      SubCardsFragmentMembersInjector.injectAdapter(instance, subCardsAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
      BaseGroupListFragmentInjector.injectAdapter(instance, groupListAdapter());
      GroupListFragment_MembersInjector.injectGroupHelper(instance, appComponentImpl.groupHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private FaqDetailFragment injectFaqDetailFragment(FaqDetailFragment instance) {
      FaqDetailFragment_MembersInjector.injectSupportHelper(instance, appComponentImpl.supportHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private ImportCamcardFragment injectImportCamcardFragment(ImportCamcardFragment instance) {
      ImportCamcardFragment_MembersInjector.injectRxPermissions(instance, rxPermissions());
      ImportCamcardFragment_MembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private ImportFragment injectImportFragment(ImportFragment instance) {
      ImportFragment_MembersInjector.injectAdapter(instance, importAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NoticeDetailFragment injectNoticeDetailFragment(NoticeDetailFragment instance) {
      NoticeDetailFragment_MembersInjector.injectSupportHelper(instance, appComponentImpl.supportHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private BirthdayListFragment injectBirthdayListFragment(BirthdayListFragment instance) {
      BirthdayListFragmentMembersInjector.injectAdapter(instance, birthdayListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MasterCardGuideFragment injectMasterCardGuideFragment(MasterCardGuideFragment instance) {
      MasterCardGuideFragment_MembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConnectSnsFragment injectConnectSnsFragment(ConnectSnsFragment instance) {
      ConnectSnsMembersInjector.injectUserHelper(instance, appComponentImpl.accountHelper());
      ConnectSnsMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeveloperFragment injectDeveloperFragment(DeveloperFragment instance) {
      DeveloperFragmentMembersInjector.injectAuthHelper(instance, appComponentImpl.userAuthService());
      return instance;
    }

  }

  private static final class DialogComponentImpl implements DialogComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final DialogModule2 dialogModule2;

    private DialogComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, DialogModule2 dialogModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.dialogModule2 = dialogModule2;
    }

    @Override
    public void inject(UploadConfirmDialog dialog) {
      injectUploadConfirmDialog(dialog);
    }

    @Override
    public void inject(UploadProgressDialog dialog) {
      injectUploadProgressDialog(dialog);
    }

    @Override
    public void inject(ProfileDialog dialog) {
      injectProfileDialog(dialog);
    }

    @Override
    public void inject(ProfileNotLiveDialog dialog) {
      injectProfileNotLiveDialog(dialog);
    }

    @Override
    public void inject(NationalCodeDialog dialog) {
    }

    @Override
    public void inject(CopyResultDialog dialog) {
      injectCopyResultDialog(dialog);
    }

    @Override
    public void inject(PermissionGuideDialog dialog) {
      injectPermissionGuideDialog(dialog);
    }

    @Override
    public void inject(TextCopyDialog dialog) {
      injectTextCopyDialog(dialog);
    }

    @Override
    public void inject(YearMonthPickerDialog dialog) {
      injectYearMonthPickerDialog(dialog);
    }

    @Override
    public void inject(AddressPickerDialog dialog) {
      injectAddressPickerDialog(dialog);
    }

    @Override
    public void inject(NumberPickerDialog dialog) {
      injectNumberPickerDialog(dialog);
    }

    @Override
    public void inject(PostBoardSelectDialog p0) {
      injectPostBoardSelectDialog(p0);
    }

    @Override
    public void inject(ExpertCareerYearDialog p0) {
      injectExpertCareerYearDialog(p0);
    }

    @Override
    public void inject(LanguageLevelPickerDialog p0) {
      injectLanguageLevelPickerDialog(p0);
    }

    @Override
    public void inject(LanguageOptionsDialog p0) {
      injectLanguageOptionsDialog(p0);
    }

    @Override
    public void inject(ExpertSearchCareerGuideDialog p0) {
      injectExpertSearchCareerGuideDialog(p0);
    }

    @Override
    public void inject(LiveMasterCardDialog liveDialog) {
      injectLiveMasterCardDialog(liveDialog);
    }

    @Override
    public void inject(MainAppNoticePopupDialog p0) {
      injectMainAppNoticePopupDialog(p0);
    }

    @Override
    public void inject(MainAppPromotionPopupDialog p0) {
      injectMainAppPromotionPopupDialog(p0);
    }

    @Override
    public void inject(ProgressPageDialog p0) {
      injectProgressPageDialog(p0);
    }

    @Override
    public void inject(SaveContactAccountDialog p0) {
      injectSaveContactAccountDialog(p0);
    }

    @Override
    public void inject(SyncContactAccountDialog p0) {
      injectSyncContactAccountDialog(p0);
    }

    @Override
    public void inject(DifferentNameDialog p0) {
      injectDifferentNameDialog(p0);
    }

    @Override
    public void inject(SignoutDialog p0) {
      injectSignoutDialog(p0);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseDialog baseDialog() {
      return BaseDialogFactory.baseDialog(dialogModule2, injectionDialog());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionDialog injectionDialog() {
      return DialogFactory.dialog(dialogModule2);
    }

    @CanIgnoreReturnValue
    private UploadConfirmDialog injectUploadConfirmDialog(UploadConfirmDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private UploadProgressDialog injectUploadProgressDialog(UploadProgressDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileDialog injectProfileDialog(ProfileDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      ProfileDialogInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileNotLiveDialog injectProfileNotLiveDialog(ProfileNotLiveDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      ProfileNotLiveDialogInjector.injectLiveHelper(instance, appComponentImpl.liveCandidateHelper());
      ProfileNotLiveDialogInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private CopyResultDialog injectCopyResultDialog(CopyResultDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private PermissionGuideDialog injectPermissionGuideDialog(PermissionGuideDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private TextCopyDialog injectTextCopyDialog(TextCopyDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private YearMonthPickerDialog injectYearMonthPickerDialog(YearMonthPickerDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddressPickerDialog injectAddressPickerDialog(AddressPickerDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private NumberPickerDialog injectNumberPickerDialog(NumberPickerDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private PostBoardSelectDialog injectPostBoardSelectDialog(PostBoardSelectDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertCareerYearDialog injectExpertCareerYearDialog(ExpertCareerYearDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private LanguageLevelPickerDialog injectLanguageLevelPickerDialog(LanguageLevelPickerDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private LanguageOptionsDialog injectLanguageOptionsDialog(LanguageOptionsDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertSearchCareerGuideDialog injectExpertSearchCareerGuideDialog(ExpertSearchCareerGuideDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveMasterCardDialog injectLiveMasterCardDialog(LiveMasterCardDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainAppNoticePopupDialog injectMainAppNoticePopupDialog(MainAppNoticePopupDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainAppPromotionPopupDialog injectMainAppPromotionPopupDialog(MainAppPromotionPopupDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      MainAppPromotionPopupDialog_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProgressPageDialog injectProgressPageDialog(ProgressPageDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private SaveContactAccountDialog injectSaveContactAccountDialog(SaveContactAccountDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncContactAccountDialog injectSyncContactAccountDialog(SyncContactAccountDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private DifferentNameDialog injectDifferentNameDialog(DifferentNameDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignoutDialog injectSignoutDialog(SignoutDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

  }

  private static final class TeamFragmentComponentImpl implements TeamFragmentComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private TeamFragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(SelectSharebookFragment selectSharebookFragment) {
      injectSelectSharebookFragment(selectSharebookFragment);
    }

    @Override
    public void inject(TeamCreateFragment teamCreateFragment) {
      injectTeamCreateFragment(teamCreateFragment);
    }

    @Override
    public void inject(TeamCreateWithColleagueFragment teamCreateWithColleagueFragment) {
      injectTeamCreateWithColleagueFragment(teamCreateWithColleagueFragment);
    }

    @Override
    public void inject(TeamProductGuideBasicFragment teamProductGuideBasicFragment) {
      injectTeamProductGuideBasicFragment(teamProductGuideBasicFragment);
    }

    @Override
    public void inject(TeamProductGuideEnterpriseFragment teamProductGuideEnterpriseFragment) {
    }

    @Override
    public void inject(TeamProductGuideFragment teamProductGuideFragment) {
      injectTeamProductGuideFragment(teamProductGuideFragment);
    }

    @Override
    public void inject(TeamProductGuidePremiumFragment teamProductGuidePremiumFragment) {
      injectTeamProductGuidePremiumFragment(teamProductGuidePremiumFragment);
    }

    @Override
    public void inject(TeamInviteFragment teamInviteFragment) {
      injectTeamInviteFragment(teamInviteFragment);
    }

    @Override
    public void inject(TeamInviteSetNicknameFragment teamInviteSetNicknameFragment) {
      injectTeamInviteSetNicknameFragment(teamInviteSetNicknameFragment);
    }

    @Override
    public void inject(TeamListFragment teamListFragment) {
      injectTeamListFragment(teamListFragment);
    }

    @Override
    public void inject(TeamMembersFragment teamMembersFragment) {
      injectTeamMembersFragment(teamMembersFragment);
    }

    @Override
    public void inject(TeamBanishFragment teamBanishFragment) {
      injectTeamBanishFragment(teamBanishFragment);
    }

    @Override
    public void inject(TeamDelegateAdminFragment teamDelegateAdminFragment) {
      injectTeamDelegateAdminFragment(teamDelegateAdminFragment);
    }

    @Override
    public void inject(TeamMemberCardDataFragment teamMemberCardDataFragment) {
      injectTeamMemberCardDataFragment(teamMemberCardDataFragment);
    }

    @Override
    public void inject(TeamMemberNoMasterCardDataFragment teamMemberNoMasterCardDataFragment) {
      injectTeamMemberNoMasterCardDataFragment(teamMemberNoMasterCardDataFragment);
    }

    @Override
    public void inject(TeamMemberNoMasterCardFragment teamMemberNoMasterCardFragment) {
      injectTeamMemberNoMasterCardFragment(teamMemberNoMasterCardFragment);
    }

    @Override
    public void inject(TeamMemberStackFragment teamMemberStackFragment) {
      injectTeamMemberStackFragment(teamMemberStackFragment);
    }

    @Override
    public void inject(TeamSettingsFragment teamSettingsFragment) {
      injectTeamSettingsFragment(teamSettingsFragment);
    }

    @Override
    public void inject(TeamSettingsSetNameFragment teamSettingsSetNameFragment) {
      injectTeamSettingsSetNameFragment(teamSettingsSetNameFragment);
    }

    @Override
    public void inject(TeamSettingsSetNicknameFragment teamSettingsSetNicknameFragment) {
      injectTeamSettingsSetNicknameFragment(teamSettingsSetNicknameFragment);
    }

    @Override
    public void inject(TeamUsageFragment teamUsageFragment) {
      injectTeamUsageFragment(teamUsageFragment);
    }

    @Override
    public void inject(SharebookCardDataFragment sharebookCardDataFragment) {
      injectSharebookCardDataFragment(sharebookCardDataFragment);
    }

    @Override
    public void inject(SharebookSubCardFragment sharebookSubCardFragment) {
      injectSharebookSubCardFragment(sharebookSubCardFragment);
    }

    @Override
    public void inject(SharebookCardEditFragment sharebookCardEditFragment) {
      injectSharebookCardEditFragment(sharebookCardEditFragment);
    }

    @Override
    public void inject(SharebookCreateSetNameFragment sharebookCreateSetNameFragment) {
      injectSharebookCreateSetNameFragment(sharebookCreateSetNameFragment);
    }

    @Override
    public void inject(ImportSharebookStackToGroupFragment importSharebookStackToGroupFragment) {
      injectImportSharebookStackToGroupFragment(importSharebookStackToGroupFragment);
    }

    @Override
    public void inject(SharebookGroupListFragment sharebookGroupListFragment) {
      injectSharebookGroupListFragment(sharebookGroupListFragment);
    }

    @Override
    public void inject(TeamMapCardListFragment teamMapCardListFragment) {
      injectTeamMapCardListFragment(teamMapCardListFragment);
    }

    @Override
    public void inject(TeamMapRangeFragment teamMapRangeFragment) {
    }

    @Override
    public void inject(TeamMapSearchFragment teamMapSearchFragment) {
      injectTeamMapSearchFragment(teamMapSearchFragment);
    }

    @Override
    public void inject(TeamMapSearchMoreFragment teamMapSearchMoreFragment) {
      injectTeamMapSearchMoreFragment(teamMapSearchMoreFragment);
    }

    @Override
    public void inject(SharebookMemberAddFragment sharebookMemberAddFragment) {
      injectSharebookMemberAddFragment(sharebookMemberAddFragment);
    }

    @Override
    public void inject(SharebookBanishFragment sharebookBanishFragment) {
      injectSharebookBanishFragment(sharebookBanishFragment);
    }

    @Override
    public void inject(SharebookDelegateAdminFragment sharebookDelegateAdminFragment) {
      injectSharebookDelegateAdminFragment(sharebookDelegateAdminFragment);
    }

    @Override
    public void inject(SharebookMemberCardDataFragment sharebookMemberCardDataFragment) {
      injectSharebookMemberCardDataFragment(sharebookMemberCardDataFragment);
    }

    @Override
    public void inject(SharebookMemberNoMasterCardDataFragment sharebookMemberNoMasterCardDataFragment) {
      injectSharebookMemberNoMasterCardDataFragment(sharebookMemberNoMasterCardDataFragment);
    }

    @Override
    public void inject(SharebookMemberNoMasterCardFragment sharebookMemberNoMasterCardFragment) {
      injectSharebookMemberNoMasterCardFragment(sharebookMemberNoMasterCardFragment);
    }

    @Override
    public void inject(SharebookMemberStackFragment sharebookMemberStackFragment) {
      injectSharebookMemberStackFragment(sharebookMemberStackFragment);
    }

    @Override
    public void inject(SharebookMemberListFragment sharebookMemberListFragment) {
      injectSharebookMemberListFragment(sharebookMemberListFragment);
    }

    @Override
    public void inject(SharebookMemoListFragment sharebookMemoListFragment) {
      injectSharebookMemoListFragment(sharebookMemoListFragment);
    }

    @Override
    public void inject(SharebookSettingsFragment sharebookSettingsFragment) {
      injectSharebookSettingsFragment(sharebookSettingsFragment);
    }

    @Override
    public void inject(SharebookSettingsSetNameFragment sharebookSettingsSetNameFragment) {
      injectSharebookSettingsSetNameFragment(sharebookSettingsSetNameFragment);
    }

    @Override
    public void inject(SharebookTrashFragment sharebookTrashFragment) {
      injectSharebookTrashFragment(sharebookTrashFragment);
    }

    @Override
    public void inject(SharebookStackFragment sharebookStackFragment) {
      injectSharebookStackFragment(sharebookStackFragment);
    }

    @Override
    public void inject(ImportStackFromMybookFragment importStackFromMybookFragment) {
      injectImportStackFromMybookFragment(importStackFromMybookFragment);
    }

    @Override
    public void inject(SharebookStackListFragment sharebookStackListFragment) {
      injectSharebookStackListFragment(sharebookStackListFragment);
    }

    @Override
    public void inject(MemoNotiMembersFragment memoNotiMembersFragment) {
      injectMemoNotiMembersFragment(memoNotiMembersFragment);
    }

    @Override
    public void inject(SharebookSharingStackFragment sharebookSharingStackFragment) {
      injectSharebookSharingStackFragment(sharebookSharingStackFragment);
    }

    private SearchModel searchModel() {
      return appComponentImpl.fragmentModule.provideSearchModel(stackSearchModel());
    }

    private SelectSharebookAdapter selectSharebookAdapter() {
      return new SelectSharebookAdapter(context());
    }

    private TeamCreatePresenter teamCreatePresenter() {
      return new TeamCreatePresenter(compositeSubscription(), teamCreateView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.accountHelper(), appComponentImpl.teamHelper());
    }

    private TeamCreateWithColleaguePresenter teamCreateWithColleaguePresenter() {
      return new TeamCreateWithColleaguePresenter(compositeSubscription(), teamCreateWithColleagueView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.accountHelper(), appComponentImpl.teamHelper());
    }

    private TeamProductGuidePresenter teamProductGuidePresenter() {
      return new TeamProductGuidePresenter(teamProductGuidePresenterView2(), compositeSubscription(), appComponentImpl.schedulerProvider(), appComponentImpl.contractHelper());
    }

    private GuideTabPresenter guideTabPresenter() {
      return new GuideTabPresenter(guideTabView(), appComponentImpl.resourceProvider());
    }

    private ProductGuidePresenter productGuidePresenter() {
      return new ProductGuidePresenter(productGuideView(), compositeSubscription(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.contractHelper(), appComponentImpl.guideMailSendListener());
    }

    private TeamInvitePresenter teamInvitePresenter() {
      return new TeamInvitePresenter(compositeSubscription(), teamInviteView(), appComponentImpl.teamMemberHelper(), appComponentImpl.inviteHelper());
    }

    private InviteAdapter inviteAdapter() {
      return new InviteAdapter(context(), baseFragment());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private TeamInviteNicknamePresenter teamInviteNicknamePresenter() {
      return new TeamInviteNicknamePresenter(compositeSubscription(), inviteView(), appComponentImpl.inviteHelper());
    }

    private TeamListPresenter teamListPresenter() {
      return new TeamListPresenter(compositeSubscription(), teamListView(), appComponentImpl.resourceProvider(), appComponentImpl.sharebookDownloader(), appComponentImpl.teamMemberHelper());
    }

    private TeamListAdapter teamListAdapter() {
      return new TeamListAdapter(context(), baseFragment(), compositeSubscription(), requestManager());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private TeamMembersPresenter teamMembersPresenter() {
      return new TeamMembersPresenter(compositeSubscription(), teamMembersView(), appComponentImpl.teamMemberHelper());
    }

    private TeamMembersAdapter teamMembersAdapter() {
      return new TeamMembersAdapter(context(), baseFragment(), compositeSubscription(), searchModel());
    }

    private TeamBanishAdapter teamBanishAdapter() {
      return new TeamBanishAdapter(context(), baseFragment(), compositeSubscription());
    }

    private TeamDelegatePresenter teamDelegatePresenter() {
      return new TeamDelegatePresenter(compositeSubscription(), delegateView(), appComponentImpl.teamMemberHelper());
    }

    private TeamDelegateAdapter teamDelegateAdapter() {
      return new TeamDelegateAdapter(context(), baseFragment(), compositeSubscription());
    }

    private CardAddressPresenter cardAddressPresenter() {
      return new CardAddressPresenter(compositeSubscription(), addressView(), appComponentImpl.mapHelper());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private TeamActivatePresenter teamActivatePresenter() {
      return new TeamActivatePresenter(compositeSubscription(), teamActivateView(), appComponentImpl.contractHelper());
    }

    private TeamNamePresenter teamNamePresenter() {
      return new TeamNamePresenter(teamNameView(), compositeSubscription(), appComponentImpl.schedulerProvider(), appComponentImpl.teamHelper());
    }

    private TeamNicknamePresenter teamNicknamePresenter() {
      return new TeamNicknamePresenter(teamNicknameView(), compositeSubscription(), appComponentImpl.schedulerProvider(), appComponentImpl.teamMemberHelper());
    }

    private SharebookCardDetailPresenter sharebookCardDetailPresenter() {
      return new SharebookCardDetailPresenter(compositeSubscription(), sharebookCardDetailView(), appComponentImpl.mapHelper(), appComponentImpl.oauthHelper(), appComponentImpl.forwardCardHelper(), appComponentImpl.sharebookCardHelper(), appComponentImpl.sharebookDownloader());
    }

    private SharebookStackPresenter sharebookStackPresenter() {
      return new SharebookStackPresenter(compositeSubscription(), sharebookStackView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.sharebookHelper(), appComponentImpl.sharebookStackHelper(), appComponentImpl.sharebookCardHelper(), appComponentImpl.sharebookMemberHelper(), appComponentImpl.teamMemberHelper(), appComponentImpl.sharebookDownloader());
    }

    private SharebookCardEditPresenter sharebookCardEditPresenter() {
      return new SharebookCardEditPresenter(compositeSubscription(), cardEditView(), appComponentImpl.sharebookCardHelper(), appComponentImpl.oauthHelper());
    }

    private SharebookCreatePresenter sharebookCreatePresenter() {
      return new SharebookCreatePresenter(compositeSubscription(), createView(), appComponentImpl.sharebookHelper());
    }

    private StackSearchModel stackSearchModel;

    private StackSearchModel stackSearchModel() {
      if (stackSearchModel == null) {
        stackSearchModel = appComponentImpl.fragmentModule.provideStackSearchModel();
      }
      return stackSearchModel;
    }

    private GroupListAdapter groupListAdapter() {
      return new GroupListAdapter(context(), baseFragment());
    }

    private SharebookGroupListPresenter sharebookGroupListPresenter() {
      return new SharebookGroupListPresenter(compositeSubscription(), sharebookGroupListView(), appComponentImpl.sharebookDownloader(), appComponentImpl.sharebookGroupHelper());
    }

    private TeamMapCardListAdapter teamMapCardListAdapter() {
      return new TeamMapCardListAdapter(context(), baseFragment());
    }

    private TeamMapCardListPresenter teamMapCardListPresenter() {
      return new TeamMapCardListPresenter(compositeSubscription(), teamMapCardListView(), appComponentImpl.cardMapHelper());
    }

    private StackSearchPresenter stackSearchPresenter() {
      return new StackSearchPresenter(compositeSubscription(), stackSearchView(), appComponentImpl.searchHelper(), appComponentImpl.sharebookStackHelper());
    }

    private TeamMapAddressPresenter teamMapAddressPresenter() {
      return new TeamMapAddressPresenter(compositeSubscription(), teamMapAddressView(), appComponentImpl.cardMapHelper());
    }

    private TeamMapAddressAdapter teamMapAddressAdapter() {
      return new TeamMapAddressAdapter(context(), baseFragment());
    }

    private TeamMapSearchMorePresenter teamMapSearchMorePresenter() {
      return new TeamMapSearchMorePresenter(compositeSubscription(), teamMapSearchMoreView(), appComponentImpl.searchHelper(), appComponentImpl.sharebookStackHelper());
    }

    private TeamMapSearchStackAdapter teamMapSearchStackAdapter() {
      return new TeamMapSearchStackAdapter(context(), baseFragment(), compositeSubscription());
    }

    private TeamMapSearchAllAdapter teamMapSearchAllAdapter() {
      return new TeamMapSearchAllAdapter(context(), baseFragment(), compositeSubscription());
    }

    private AddMemberPresenter addMemberPresenter() {
      return new AddMemberPresenter(compositeSubscription(), addMemberView(), appComponentImpl.teamMemberHelper(), appComponentImpl.sharebookMemberHelper(), searchModel());
    }

    private TeamMemberAddAdapter teamMemberAddAdapter() {
      return new TeamMemberAddAdapter(context(), baseFragment(), compositeSubscription(), searchModel());
    }

    private TeamMemberCarouselAdapter teamMemberCarouselAdapter() {
      return new TeamMemberCarouselAdapter(context(), requestManager());
    }

    private SharebookMemberListPresenter sharebookMemberListPresenter() {
      return new SharebookMemberListPresenter(compositeSubscription(), sharebookMemberListView(), appComponentImpl.sharebookDownloader(), appComponentImpl.sharebookMemberHelper());
    }

    private SharebookBanishAdapter sharebookBanishAdapter() {
      return new SharebookBanishAdapter(context(), baseFragment());
    }

    private SharebookDelegateAdminAdapter sharebookDelegateAdminAdapter() {
      return new SharebookDelegateAdminAdapter(context(), baseFragment());
    }

    private MemberListPresenter memberListPresenter() {
      return new MemberListPresenter(compositeSubscription(), memberListView(), appComponentImpl.schedulerProvider(), appComponentImpl.sharebookMemberHelper());
    }

    private SharebookMemberListAdapter sharebookMemberListAdapter() {
      return new SharebookMemberListAdapter(context(), baseFragment());
    }

    private SharebookMemoListPresenter sharebookMemoListPresenter() {
      return new SharebookMemoListPresenter(compositeSubscription(), sharebookMemoListView(), appComponentImpl.schedulerProvider(), appComponentImpl.sharebookMemoListSource());
    }

    private SharebookSettingsPresenter sharebookSettingsPresenter() {
      return new SharebookSettingsPresenter(compositeSubscription(), sharebookSettingsView(), appComponentImpl.sharebookHelper(), appComponentImpl.sharebookDownloader());
    }

    private TrashedCardAdapter trashedCardAdapter() {
      return new TrashedCardAdapter(context(), baseFragment(), compositeSubscription());
    }

    private TrashedCardListPresenter trashedCardListPresenter() {
      return new TrashedCardListPresenter(compositeSubscription(), trashedCardListView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.trashedCardHelper(), appComponentImpl.sharebookDownloader());
    }

    private ImportStackAdapter importStackAdapter() {
      return new ImportStackAdapter(context(), baseFragment(), compositeSubscription(), appComponentImpl.resourceProvider(), appComponentImpl.stackApiHelper(), stackSearchModel());
    }

    private TeamStackListPresenter teamStackListPresenter() {
      return new TeamStackListPresenter(compositeSubscription(), stackListView(), appComponentImpl.sharebookStackHelper(), appComponentImpl.sharebookHelper(), appComponentImpl.sharebookGroupHelper(), appComponentImpl.teamHelper(), appComponentImpl.teamMemberHelper(), appComponentImpl.guideMailSender(), appComponentImpl.contractHelper(), stackSearchModel(), appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.adBannerFetcher(), appComponentImpl.adBannerExposeReporter(), appComponentImpl.adBannerClickReporter());
    }

    private MemoNotiMembersPresenter memoNotiMembersPresenter() {
      return new MemoNotiMembersPresenter(compositeSubscription(), memberListView2(), appComponentImpl.sharebookMemberHelper());
    }

    private MemoNotiMembersAdapter memoNotiMembersAdapter() {
      return new MemoNotiMembersAdapter(context(), baseFragment());
    }

    private SharebookStackListPresenter sharebookStackListPresenter() {
      return new SharebookStackListPresenter(compositeSubscription(), listView(), appComponentImpl.sharebookStackHelper(), stackSearchModel());
    }

    private SharebookStackAdapter sharebookStackAdapter() {
      return new SharebookStackAdapter(context(), baseFragment(), compositeSubscription(), stackSearchModel());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private TeamCreatePresenter.TeamCreateView teamCreateView() {
      return appComponentImpl.fragmentModule.provideTeamCreateView(injectionFragment());
    }

    private TeamCreateWithColleaguePresenter.TeamCreateWithColleagueView teamCreateWithColleagueView() {
      return appComponentImpl.fragmentModule.provideTeamCreateWithColleagueView(injectionFragment());
    }

    private TeamProductGuidePresenter.View2 teamProductGuidePresenterView2() {
      return appComponentImpl.fragmentModule.provideTeamProductGuideBasicView(injectionFragment());
    }

    private GuideTabPresenter.GuideTabView guideTabView() {
      return appComponentImpl.fragmentModule.provideTeamProductGuideView(injectionFragment());
    }

    private ProductGuidePresenter.ProductGuideView productGuideView() {
      return appComponentImpl.fragmentModule.provideTeamProductGuidePremiumView(injectionFragment());
    }

    private TeamInvitePresenter.TeamInviteView teamInviteView() {
      return InviteFragmentViewFactory.provideInviteView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private TeamInviteNicknamePresenter.InviteView inviteView() {
      return InviteFragmentDialogViewFactory.provideInviteDialogView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private TeamListPresenter.TeamListView teamListView() {
      return appComponentImpl.fragmentModule.provideTeamListView(injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private TeamMembersPresenter.TeamMembersView teamMembersView() {
      return appComponentImpl.fragmentModule.provideTeamMemberView(injectionFragment());
    }

    private TeamDelegatePresenter.DelegateView delegateView() {
      return DelegateAdminViewFactory.provideDelegateAdminView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private CardAddressPresenter.AddressView addressView() {
      return BaseCardDataViewFactory.provideBaseCardDataView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private TeamActivatePresenter.TeamActivateView teamActivateView() {
      return TeamSettingsViewFactory.provideTeamSettingsView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private TeamNamePresenter.TeamNameView teamNameView() {
      return appComponentImpl.fragmentModule.provideTeamSettingsSetNameView(injectionFragment());
    }

    private TeamNicknamePresenter.TeamNicknameView teamNicknameView() {
      return appComponentImpl.fragmentModule.provideTeamSettingsSetNicknameView(injectionFragment());
    }

    private SharebookCardDetailPresenter.SharebookCardDetailView sharebookCardDetailView() {
      return appComponentImpl.fragmentModule.provideSharebookCardDataView(injectionFragment());
    }

    private SharebookStackPresenter.SharebookStackView sharebookStackView() {
      return appComponentImpl.fragmentModule.provideSharebookStackView(injectionFragment());
    }

    private SharebookCardEditPresenter.CardEditView cardEditView() {
      return appComponentImpl.fragmentModule.provideSharebookCardEditView(injectionFragment());
    }

    private SharebookCreatePresenter.CreateView createView() {
      return CreateViewFactory.provideCreateView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private SharebookGroupListPresenter.SharebookGroupListView sharebookGroupListView() {
      return GroupListViewFactory.provideGroupListView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private TeamMapCardListPresenter.TeamMapCardListView teamMapCardListView() {
      return MapCardListViewFactory.provideMapCardListView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private StackSearchPresenter.StackSearchView stackSearchView() {
      return appComponentImpl.fragmentModule.provideTeamMapSearchView(injectionFragment());
    }

    private TeamMapAddressPresenter.TeamMapAddressView teamMapAddressView() {
      return appComponentImpl.fragmentModule.provideTeamMapAddressView(injectionFragment());
    }

    private TeamMapSearchMorePresenter.TeamMapSearchMoreView teamMapSearchMoreView() {
      return appComponentImpl.fragmentModule.provideTeamMapSearchMoreView(injectionFragment());
    }

    private AddMemberPresenter.AddMemberView addMemberView() {
      return MemberAddViewFactory.provideMemberAddView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private SharebookMemberListPresenter.SharebookMemberListView sharebookMemberListView() {
      return appComponentImpl.fragmentModule.provideMemberView(injectionFragment());
    }

    private MemberListPresenter.MemberListView memberListView() {
      return MemberListViewFactory.provideMemberListView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private SharebookMemoListPresenter.SharebookMemoListView sharebookMemoListView() {
      return appComponentImpl.fragmentModule.provideMemoListView(injectionFragment());
    }

    private SharebookSettingsPresenter.SharebookSettingsView sharebookSettingsView() {
      return appComponentImpl.fragmentModule.provideSettingsView(injectionFragment());
    }

    private TrashedCardListPresenter.TrashedCardListView trashedCardListView() {
      return TrashViewFactory.provideTrashView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private TeamStackListPresenter.StackListView stackListView() {
      return (TeamStackListPresenter.StackListView) injectionFragment();
    }

    private MemoNotiMembersPresenter.MemberListView memberListView2() {
      return appComponentImpl.fragmentModule.provideMemoNotiMembersView(injectionFragment());
    }

    private SharebookStackListPresenter.ListView listView() {
      return appComponentImpl.fragmentModule.provideSharingStackView(injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private SelectSharebookFragment injectSelectSharebookFragment(SelectSharebookFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      SelectSharebookFragmentInjector.injectAdapter(instance, selectSharebookAdapter());
      SelectSharebookFragmentInjector.injectStackHelper(instance, appComponentImpl.stackApiHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamCreateFragment injectTeamCreateFragment(TeamCreateFragment instance) {
      TeamCreateFragmentMembersInjector.injectPresenter(instance, teamCreatePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamCreateWithColleagueFragment injectTeamCreateWithColleagueFragment(TeamCreateWithColleagueFragment instance) {
      TeamCreateWithColleagueFragmentMembersInjector.injectPresenter(instance, teamCreateWithColleaguePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamProductGuideBasicFragment injectTeamProductGuideBasicFragment(TeamProductGuideBasicFragment instance) {
      TeamProductGuideBasicFragmentMembersInjector.injectPresenter(instance, teamProductGuidePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamProductGuideFragment injectTeamProductGuideFragment(TeamProductGuideFragment instance) {
      TeamProductGuideFragmentMembersInjector.injectPresenter(instance, guideTabPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamProductGuidePremiumFragment injectTeamProductGuidePremiumFragment(TeamProductGuidePremiumFragment instance) {
      TeamProductGuidePremiumFragmentMembersInjector.injectPresenter(instance, productGuidePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamInviteFragment injectTeamInviteFragment(TeamInviteFragment instance) {
      TeamInviteFragment_MembersInjector.injectPresenter(instance, teamInvitePresenter());
      TeamInviteFragment_MembersInjector.injectAdapter(instance, inviteAdapter());
      TeamInviteFragment_MembersInjector.injectKakao(instance, kakaoShare());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamInviteSetNicknameFragment injectTeamInviteSetNicknameFragment(TeamInviteSetNicknameFragment instance) {
      TeamInviteSetNicknameInjector.injectPresenter(instance, teamInviteNicknamePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamListFragment injectTeamListFragment(TeamListFragment instance) {
      TeamListFragment_MembersInjector.injectPresenter(instance, teamListPresenter());
      TeamListFragment_MembersInjector.injectAdapter(instance, teamListAdapter());
      TeamListFragment_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMembersFragment injectTeamMembersFragment(TeamMembersFragment instance) {
      TeamMembersFragmentInjector.injectPresenter(instance, teamMembersPresenter());
      TeamMembersFragmentInjector.injectAdapter(instance, teamMembersAdapter());
      TeamMembersFragmentInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamBanishFragment injectTeamBanishFragment(TeamBanishFragment instance) {
      TeamBanishFragment_MembersInjector.injectPresenter(instance, teamMembersPresenter());
      TeamBanishFragment_MembersInjector.injectAdapter(instance, teamBanishAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamDelegateAdminFragment injectTeamDelegateAdminFragment(TeamDelegateAdminFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      TeamDelegateAdminFragment_MembersInjector.injectPresenter(instance, teamDelegatePresenter());
      TeamDelegateAdminFragment_MembersInjector.injectAdapter(instance, teamDelegateAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMemberCardDataFragment injectTeamMemberCardDataFragment(TeamMemberCardDataFragment instance) {
      BaseCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      BaseCardDataFragmentMembersInjector.injectPresenter(instance, cardAddressPresenter());
      BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardDataFragmentMembersInjector.injectMapHelper(instance, appComponentImpl.mapHelper());
      BaseStackCardDataFragmentMembersInjector.injectKakao(instance, kakaoShare());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMemberNoMasterCardDataFragment injectTeamMemberNoMasterCardDataFragment(TeamMemberNoMasterCardDataFragment instance) {
      TeamMemberNoMasterCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMemberNoMasterCardFragment injectTeamMemberNoMasterCardFragment(TeamMemberNoMasterCardFragment instance) {
      TeamMemberNoMasterCardFragmentMembersInjector.injectGlide(instance, requestManager());
      TeamMemberNoMasterCardFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMemberStackFragment injectTeamMemberStackFragment(TeamMemberStackFragment instance) {
      BaseProfileFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      TeamMemberStackFragmentMembersInjector.injectTeamMemberHelper(instance, appComponentImpl.teamMemberHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamSettingsFragment injectTeamSettingsFragment(TeamSettingsFragment instance) {
      TeamSettingsFragmentMembersInjector.injectPresenter(instance, teamActivatePresenter());
      TeamSettingsFragmentMembersInjector.injectTeamMemberHelper(instance, appComponentImpl.teamMemberHelper());
      TeamSettingsFragmentMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamSettingsSetNameFragment injectTeamSettingsSetNameFragment(TeamSettingsSetNameFragment instance) {
      TeamSettingsSetNameFragmentMembersInjector.injectPresenter(instance, teamNamePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamSettingsSetNicknameFragment injectTeamSettingsSetNicknameFragment(TeamSettingsSetNicknameFragment instance) {
      TeamSettingsSetNicknameFragmentMembersInjector.injectPresenter(instance, teamNicknamePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamUsageFragment injectTeamUsageFragment(TeamUsageFragment instance) {
      TeamUsageFragmentMembersInjector.injectTeamHelper(instance, appComponentImpl.teamHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookCardDataFragment injectSharebookCardDataFragment(SharebookCardDataFragment instance) {
      BaseCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      BaseCardDataFragmentMembersInjector.injectPresenter(instance, cardAddressPresenter());
      BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardDataFragmentMembersInjector.injectMapHelper(instance, appComponentImpl.mapHelper());
      BaseStackCardDataFragmentMembersInjector.injectKakao(instance, kakaoShare());
      SharebookCardDataFragment_MembersInjector.injectPresenter(instance, sharebookCardDetailPresenter());
      SharebookCardDataFragment_MembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookSubCardFragment injectSharebookSubCardFragment(SharebookSubCardFragment instance) {
      BaseProfileFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      SharebookSubCardFragment_MembersInjector.injectPresenter(instance, sharebookStackPresenter());
      SharebookSubCardFragment_MembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      SharebookSubCardFragment_MembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookCardEditFragment injectSharebookCardEditFragment(SharebookCardEditFragment instance) {
      BaseCardEditFragmentInjector.injectGlide(instance, requestManager());
      BaseCardEditFragmentInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardEditFragmentInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      SharebookCardEditPresenter presenter = sharebookCardEditPresenter();
      BaseCardEditFragmentInjector.injectPresenter(instance, presenter);
      SharebookCardEditMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookCreateSetNameFragment injectSharebookCreateSetNameFragment(SharebookCreateSetNameFragment instance) {
      SharebookCreateSetNameMembersInjector.injectPresenter(instance, sharebookCreatePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ImportSharebookStackToGroupFragment injectImportSharebookStackToGroupFragment(ImportSharebookStackToGroupFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      BaseSearchStackFragmentInjector.injectSearchModel(instance, stackSearchModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookGroupListFragment injectSharebookGroupListFragment(SharebookGroupListFragment instance) {
      BaseGroupListFragmentInjector.injectAdapter(instance, groupListAdapter());
      SharebookGroupListFragmentMembersInjector.injectPresenter(instance, sharebookGroupListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMapCardListFragment injectTeamMapCardListFragment(TeamMapCardListFragment instance) {
      TeamMapCardListFragmentMembersInjector.injectAdapter(instance, teamMapCardListAdapter());
      TeamMapCardListFragmentMembersInjector.injectPresenter(instance, teamMapCardListPresenter());
      TeamMapCardListFragmentMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMapSearchFragment injectTeamMapSearchFragment(TeamMapSearchFragment instance) {
      TeamMapSearchFragmentMembersInjector.injectPresenter(instance, stackSearchPresenter());
      TeamMapSearchFragmentMembersInjector.injectAddressPresenter(instance, teamMapAddressPresenter());
      TeamMapSearchFragmentMembersInjector.injectAdapter(instance, teamMapAddressAdapter());
      TeamMapSearchFragmentMembersInjector.injectSearchModel(instance, stackSearchModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMapSearchMoreFragment injectTeamMapSearchMoreFragment(TeamMapSearchMoreFragment instance) {
      TeamMapSearchMoreFragmentMembersInjector.injectPresenter(instance, teamMapSearchMorePresenter());
      TeamMapSearchMoreFragmentMembersInjector.injectAdapter(instance, teamMapSearchStackAdapter());
      TeamMapSearchMoreFragmentMembersInjector.injectAllAdapter(instance, teamMapSearchAllAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookMemberAddFragment injectSharebookMemberAddFragment(SharebookMemberAddFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      SharebookMemberAddFragmentInjector.injectPresenter(instance, addMemberPresenter());
      SharebookMemberAddFragmentInjector.injectAdapter(instance, teamMemberAddAdapter());
      SharebookMemberAddFragmentInjector.injectAdapterCarousel(instance, teamMemberCarouselAdapter());
      SharebookMemberAddFragmentInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      SharebookMemberAddFragmentInjector.injectTeamMemberHelper(instance, appComponentImpl.teamMemberHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookBanishFragment injectSharebookBanishFragment(SharebookBanishFragment instance) {
      SharebookBanishFragment_MembersInjector.injectPresenter(instance, sharebookMemberListPresenter());
      SharebookBanishFragment_MembersInjector.injectAdapter(instance, sharebookBanishAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookDelegateAdminFragment injectSharebookDelegateAdminFragment(SharebookDelegateAdminFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      SharebookDelegateAdminFragmentInjector.injectPresenter(instance, sharebookMemberListPresenter());
      SharebookDelegateAdminFragmentInjector.injectAdapter(instance, sharebookDelegateAdminAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookMemberCardDataFragment injectSharebookMemberCardDataFragment(SharebookMemberCardDataFragment instance) {
      BaseCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      BaseCardDataFragmentMembersInjector.injectPresenter(instance, cardAddressPresenter());
      BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardDataFragmentMembersInjector.injectMapHelper(instance, appComponentImpl.mapHelper());
      BaseStackCardDataFragmentMembersInjector.injectKakao(instance, kakaoShare());
      SharebookMemberCardDataFragmentMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookMemberNoMasterCardDataFragment injectSharebookMemberNoMasterCardDataFragment(SharebookMemberNoMasterCardDataFragment instance) {
      SharebookMemberNoMasterCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookMemberNoMasterCardFragment injectSharebookMemberNoMasterCardFragment(SharebookMemberNoMasterCardFragment instance) {
      SharebookMemberNoMasterCardFragmentMembersInjector.injectGlide(instance, requestManager());
      SharebookMemberNoMasterCardFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookMemberStackFragment injectSharebookMemberStackFragment(SharebookMemberStackFragment instance) {
      BaseProfileFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      SharebookMemberStackFragmentMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      SharebookMemberStackFragmentMembersInjector.injectPresenter(instance, sharebookStackPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookMemberListFragment injectSharebookMemberListFragment(SharebookMemberListFragment instance) {
      SharebookMemberListFragmentInjector.injectPresenter(instance, memberListPresenter());
      SharebookMemberListFragmentInjector.injectAdapter(instance, sharebookMemberListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookMemoListFragment injectSharebookMemoListFragment(SharebookMemoListFragment instance) {
      SharebookMemoListFragmentInjector.injectPresenter(instance, sharebookMemoListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookSettingsFragment injectSharebookSettingsFragment(SharebookSettingsFragment instance) {
      SharebookSettingsFragmentInjector.injectPresenter(instance, sharebookSettingsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookSettingsSetNameFragment injectSharebookSettingsSetNameFragment(SharebookSettingsSetNameFragment instance) {
      SharebookSettingsSetNameFragmentInjector.injectPresenter(instance, sharebookSettingsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookTrashFragment injectSharebookTrashFragment(SharebookTrashFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      SharebookTrashFragmentInjector.injectAdapter(instance, trashedCardAdapter());
      SharebookTrashFragmentInjector.injectPresenter(instance, trashedCardListPresenter());
      SharebookTrashFragmentInjector.injectResources(instance, appComponentImpl.resourceProvider());
      SharebookTrashFragmentInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookStackFragment injectSharebookStackFragment(SharebookStackFragment instance) {
      BaseProfileFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      SharebookStackFragmentMembersInjector.injectPresenter(instance, sharebookStackPresenter());
      SharebookStackFragmentMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      SharebookStackFragmentMembersInjector.injectSharebookStackHelper(instance, appComponentImpl.sharebookStackHelper());
      SharebookStackFragmentMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private ImportStackFromMybookFragment injectImportStackFromMybookFragment(ImportStackFromMybookFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      BaseSearchStackFragmentInjector.injectSearchModel(instance, stackSearchModel());
      ImportStackFromMybookFragmentMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      ImportStackFromMybookFragmentMembersInjector.injectAdapter(instance, importStackAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookStackListFragment injectSharebookStackListFragment(SharebookStackListFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      SharebookStackListFragmentMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      SharebookStackListFragmentMembersInjector.injectSearchModel(instance, stackSearchModel());
      SharebookStackListFragmentMembersInjector.injectPresenter(instance, teamStackListPresenter());
      SharebookStackListFragmentMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      SharebookStackListFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private MemoNotiMembersFragment injectMemoNotiMembersFragment(MemoNotiMembersFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      MemoNotiMembersFragmentMembersInjector.injectPresenter(instance, memoNotiMembersPresenter());
      MemoNotiMembersFragmentMembersInjector.injectAdapter(instance, memoNotiMembersAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookSharingStackFragment injectSharebookSharingStackFragment(SharebookSharingStackFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      SharebookSharingStackFragmentMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      SharebookSharingStackFragmentMembersInjector.injectPresenter(instance, sharebookStackListPresenter());
      SharebookSharingStackFragmentMembersInjector.injectAdapter(instance, sharebookStackAdapter());
      SharebookSharingStackFragmentMembersInjector.injectSearchModel(instance, stackSearchModel());
      return instance;
    }

  }

  private static final class TeamDialogComponentImpl implements TeamDialogComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final DialogModule2 dialogModule2;

    private TeamDialogComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, DialogModule2 dialogModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.dialogModule2 = dialogModule2;
    }

    @Override
    public void inject(SharebookInviteDialog sharebookInviteDialog) {
      injectSharebookInviteDialog(sharebookInviteDialog);
    }

    @Override
    public void inject(TeamTermsDialog teamTermsDialog) {
      injectTeamTermsDialog(teamTermsDialog);
    }

    @Override
    public void inject(TeamInviteDialog teamInviteDialog) {
      injectTeamInviteDialog(teamInviteDialog);
    }

    @Override
    public void inject(TeamInviteLinkDialog teamInviteLinkDialog) {
      injectTeamInviteLinkDialog(teamInviteLinkDialog);
    }

    @Override
    public void inject(TeamDelegateAdminDialog teamDelegateAdminDialog) {
      injectTeamDelegateAdminDialog(teamDelegateAdminDialog);
    }

    @Override
    public void inject(TeamActivateGuideDialog teamActivateGuideDialog) {
      injectTeamActivateGuideDialog(teamActivateGuideDialog);
    }

    @Override
    public void inject(TeamRequestAdminDialog teamRequestAdminDialog) {
      injectTeamRequestAdminDialog(teamRequestAdminDialog);
    }

    @Override
    public void inject(SwitchIncludeMemoDialog switchIncludeMemoDialog) {
      injectSwitchIncludeMemoDialog(switchIncludeMemoDialog);
    }

    @Override
    public void inject(CreateCardBookCheckDialog createCardBookCheckDialog) {
      injectCreateCardBookCheckDialog(createCardBookCheckDialog);
    }

    @Override
    public void inject(CreateCardBookOverMaxDialog createCardBookOverMaxDialog) {
      injectCreateCardBookOverMaxDialog(createCardBookOverMaxDialog);
    }

    @Override
    public void inject(TrashedProfileDialog trashedProfileDialog) {
      injectTrashedProfileDialog(trashedProfileDialog);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseDialog baseDialog() {
      return BaseDialogFactory.baseDialog(dialogModule2, injectionDialog());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private SettingsPresenter settingsPresenter() {
      return new SettingsPresenter(compositeSubscription(), settingsView(), appComponentImpl.accountHelper());
    }

    private TeamInviteNicknamePresenter teamInviteNicknamePresenter() {
      return new TeamInviteNicknamePresenter(compositeSubscription(), inviteView(), appComponentImpl.inviteHelper());
    }

    private TeambookCardPresenter teambookCardPresenter() {
      return new TeambookCardPresenter(compositeSubscription(), cardView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.sharebookDownloader());
    }

    private CreateCardBookCheckAdapter createCardBookCheckAdapter() {
      return new CreateCardBookCheckAdapter(context());
    }

    private CreateCardBookOverMaxAdapter createCardBookOverMaxAdapter() {
      return new CreateCardBookOverMaxAdapter(context());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionDialog injectionDialog() {
      return DialogFactory.dialog(dialogModule2);
    }

    private SettingsPresenter.SettingsView settingsView() {
      return SettingsViewFactory.provideSettingsView(appComponentImpl.dialogModule, baseDialog());
    }

    private TeamInviteNicknamePresenter.InviteView inviteView() {
      return InviteDialogViewFactory.provideInviteView(appComponentImpl.dialogModule, baseDialog());
    }

    private TeambookCardPresenter.CardView cardView() {
      return CreateCardBookCheckViewFactory.provideCreateCardBookCheckView(appComponentImpl.dialogModule, baseDialog());
    }

    @CanIgnoreReturnValue
    private SharebookInviteDialog injectSharebookInviteDialog(SharebookInviteDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamTermsDialog injectTeamTermsDialog(TeamTermsDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      TeamTermsDialogMembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamInviteDialog injectTeamInviteDialog(TeamInviteDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      TeamInviteDialog_MembersInjector.injectPresenter(instance, teamInviteNicknamePresenter());
      TeamInviteDialog_MembersInjector.injectUserHelper(instance, appComponentImpl.accountHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamInviteLinkDialog injectTeamInviteLinkDialog(TeamInviteLinkDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamDelegateAdminDialog injectTeamDelegateAdminDialog(TeamDelegateAdminDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      TeamDelegateAdminDialog_MembersInjector.injectTeamContractHelper(instance, appComponentImpl.contractHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamActivateGuideDialog injectTeamActivateGuideDialog(TeamActivateGuideDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      ActivateGuideDialogMembersInjector.injectTeamContractHelper(instance, appComponentImpl.contractHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamRequestAdminDialog injectTeamRequestAdminDialog(TeamRequestAdminDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private SwitchIncludeMemoDialog injectSwitchIncludeMemoDialog(SwitchIncludeMemoDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreateCardBookCheckDialog injectCreateCardBookCheckDialog(CreateCardBookCheckDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      CreateCardBookCheckDialog_MembersInjector.injectPresenter(instance, teambookCardPresenter());
      CreateCardBookCheckDialog_MembersInjector.injectAdapter(instance, createCardBookCheckAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreateCardBookOverMaxDialog injectCreateCardBookOverMaxDialog(CreateCardBookOverMaxDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      CreateCardBookOverMaxDialog_MembersInjector.injectAdapter(instance, createCardBookOverMaxAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrashedProfileDialog injectTrashedProfileDialog(TrashedProfileDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      TrashedProfileDialogMembersInjector.injectGlide(instance, requestManager());
      TrashedProfileDialogMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      TrashedProfileDialogMembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      TrashedProfileDialogMembersInjector.injectSharebookTrashHelper(instance, appComponentImpl.trashedCardHelper());
      TrashedProfileDialogMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

  }

  private static final class JobOfferFragmentInjectorImpl implements JobOfferFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private JobOfferFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(JobOfferFragment fragment) {
      injectJobOfferFragment(fragment);
    }

    private JobOfferPresenter jobOfferPresenter() {
      return new JobOfferPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.jobOfferDataSource(), appComponentImpl.expertOptionsSource(), remoteConfigJobOfferGuideContents(), compositeSubscription(), jobOfferView());
    }

    private RemoteConfigJobOfferGuideContents remoteConfigJobOfferGuideContents() {
      return appComponentImpl.jobOfferModule.provideJobOfferGuideContentConfig();
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferPresenter.JobOfferView jobOfferView() {
      return OfferListViewFactory.provideView(appComponentImpl.jobOfferModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferFragment injectJobOfferFragment(JobOfferFragment instance) {
      JobOfferFragmentMembersInjector.injectPresenter(instance, jobOfferPresenter());
      return instance;
    }

  }

  private static final class JobOfferRewardApplyInjectorImpl implements JobOfferRewardApplyInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private JobOfferRewardApplyInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(JobOfferRewardApplyFragment fragment) {
      injectJobOfferRewardApplyFragment(fragment);
    }

    private JobOfferRewardApplyPresenter jobOfferRewardApplyPresenter() {
      return new JobOfferRewardApplyPresenter(compositeSubscription(), rewardApplyView(), appComponentImpl.resourceProvider(), logger());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferRewardApplyPresenter.RewardApplyView rewardApplyView() {
      return RewardApplyViewFactory.provideView(appComponentImpl.rewardApplyModule, injectionFragment());
    }

    private Logger logger() {
      return OfferRewardLoggerFactory.provideLogger(appComponentImpl.rewardApplyModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferRewardApplyFragment injectJobOfferRewardApplyFragment(JobOfferRewardApplyFragment instance) {
      JobOfferRewardApplyFragmentMembersInjector.injectPresenter(instance, jobOfferRewardApplyPresenter());
      return instance;
    }

  }

  private static final class JobOfferRewardSubmitInjectorImpl implements JobOfferRewardSubmitInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private JobOfferRewardSubmitInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(JobOfferRewardSubmitFragment fragment) {
      injectJobOfferRewardSubmitFragment(fragment);
    }

    private JobOfferRewardSubmitPresenter jobOfferRewardSubmitPresenter() {
      return new JobOfferRewardSubmitPresenter(compositeSubscription(), jobOfferRewardSubmitView(), appComponentImpl.resourceProvider());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferRewardSubmitPresenter.JobOfferRewardSubmitView jobOfferRewardSubmitView() {
      return RewardSubmitViewFactory.provideView(appComponentImpl.rewardSubmitModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferRewardSubmitFragment injectJobOfferRewardSubmitFragment(JobOfferRewardSubmitFragment instance) {
      JobOfferRewardSubmitFragmentMembersInjector.injectPresenter(instance, jobOfferRewardSubmitPresenter());
      return instance;
    }

  }

  private static final class RewardCompletedInjectorImpl implements RewardCompletedInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private RewardCompletedInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(JobOfferRewardCompletedFragment fragment) {
      injectJobOfferRewardCompletedFragment(fragment);
    }

    private JobOfferRewardCompletedPresenter jobOfferRewardCompletedPresenter() {
      return new JobOfferRewardCompletedPresenter(compositeSubscription(), jobOfferRewardCompletedView(), logger());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferRewardCompletedPresenter.JobOfferRewardCompletedView jobOfferRewardCompletedView() {
      return RewardCompletedViewFactory.provideView(appComponentImpl.rewardCompletedModule, injectionFragment());
    }

    private Logger logger() {
      return OfferReportLoggerFactory.provideLogger(appComponentImpl.rewardCompletedModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferRewardCompletedFragment injectJobOfferRewardCompletedFragment(JobOfferRewardCompletedFragment instance) {
      JobOfferRewardCompletedFragmentMembersInjector.injectPresenter(instance, jobOfferRewardCompletedPresenter());
      return instance;
    }

  }

  private static final class JobOfferMessagePreviewsComponentImpl implements JobOfferMessagePreviewsComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private JobOfferMessagePreviewsComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(JobOfferMessagePreviewsFragment fragment) {
      injectJobOfferMessagePreviewsFragment(fragment);
    }

    private JobOfferMessagePreviewPresenter jobOfferMessagePreviewPresenter() {
      return new JobOfferMessagePreviewPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.jobOfferMessageSource(), appComponentImpl.remoteConfigJobOfferMessageUpdateBanner(), compositeSubscription(), previewView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferMessagePreviewPresenter.PreviewView previewView() {
      return MessagePreviewViewFactory.provideView(appComponentImpl.jobOfferMessageModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferMessagePreviewsFragment injectJobOfferMessagePreviewsFragment(JobOfferMessagePreviewsFragment instance) {
      JobOfferMessagePreviewsFragmentInjector.injectPresenter(instance, jobOfferMessagePreviewPresenter());
      return instance;
    }

  }

  private static final class FragmentInjectorImpl implements FragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private FragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(SubCardFragment fragment) {
      injectSubCardFragment(fragment);
    }

    @Override
    public void inject(StackFragment fragment) {
      injectStackFragment(fragment);
    }

    @Override
    public void inject(kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragment fragment) {
      injectMasterCardFragment(fragment);
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private StackPresenter stackPresenter() {
      return new StackPresenter(compositeSubscription(), stackView(), appComponentImpl.resourceProvider(), appComponentImpl.cardHelper(), appComponentImpl.profileHelper(), appComponentImpl.liveCandidateHelper(), appComponentImpl.accountHelper(), appComponentImpl.adBannerSource(), appComponentImpl.adBannerExposeReporter(), appComponentImpl.adBannerClickReporter(), appComponentImpl.adVideoEventReporter());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private StackPresenter.StackView stackView() {
      return StackViewFactory.provideStackView(appComponentImpl.viewModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private SubCardFragment injectSubCardFragment(SubCardFragment instance) {
      BaseProfileFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      SubCardFragmentMembersInjector.injectPresenter(instance, stackPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private StackFragment injectStackFragment(StackFragment instance) {
      BaseProfileFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      StackFragmentInjector.injectPresenter(instance, stackPresenter());
      StackFragmentInjector.injectStackDownloader(instance, appComponentImpl.stackDownloader());
      return instance;
    }

    private kr.co.lantadex.ui.cards.stack.detail.master.MasterCardPresenter masterCardPresenter() {
      return new kr.co.lantadex.ui.cards.stack.detail.master.MasterCardPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.profileHelper(), appComponentImpl.accountHelper(), appComponentImpl.masterCardHelper(), appComponentImpl.requestCardApiHelper(), compositeSubscription(), appComponentImpl.viewModule.provideMasterCardView(injectionFragment()));
    }

    @CanIgnoreReturnValue
    private kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragment injectMasterCardFragment(kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragment instance) {
      BaseProfileFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragmentMembersInjector.injectPresenter(instance, masterCardPresenter());
      kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragmentMembersInjector.injectCardRequestHelper(instance, appComponentImpl.masterCardHelper());
      return instance;
    }

  }

  private static final class MyProfileInjectorImpl implements MyProfileInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MyProfileInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MyProfileFragment fragment) {
      injectMyProfileFragment(fragment);
    }

    private MyProfilePresenter myProfilePresenter() {
      return new MyProfilePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.masterCardHelper(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), appComponentImpl.oauthHelper(), appComponentImpl.cardHelper(), appComponentImpl.careerDashboardSource(), appComponentImpl.jobOfferDataSource(), appComponentImpl.remoteConfigCareerServiceSharingPopup(), appComponentImpl.resourceProvider(), compositeSubscription(), myProfileView());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MyProfilePresenter.MyProfileView myProfileView() {
      return appComponentImpl.myProfileModule.provideView(injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
      MyProfileFragmentInjector.injectPresenter(instance, myProfilePresenter());
      MyProfileFragmentInjector.injectRequestManager(instance, requestManager());
      return instance;
    }

  }

  private static final class ExpertProfileInjectorImpl implements ExpertProfileInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertProfileInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertProfileFragment fragment) {
      injectExpertProfileFragment(fragment);
    }

    private ExpertProfilePresenter expertProfilePresenter() {
      return new ExpertProfilePresenter(compositeSubscription(), expertProfileView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.pdfUrlProvider(), appComponentImpl.remoteConfigProfileProgressBannerContents(), appComponentImpl.remoteConfigProfileProgressCompletionPopup());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertProfilePresenter.ExpertProfileView expertProfileView() {
      return appComponentImpl.expertProfileModule.provideExpertProfileView(injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertProfileFragment injectExpertProfileFragment(ExpertProfileFragment instance) {
      ExpertProfileFragmentMembersInjector.injectPresenter(instance, expertProfilePresenter());
      ExpertProfileFragmentMembersInjector.injectSchedulers(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

  }

  private static final class ExpertProfileJobInfoComponentImpl implements ExpertProfileJobInfoComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertProfileJobInfoComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertProfileJobInfoFragment jobInfoFragment) {
      injectExpertProfileJobInfoFragment(jobInfoFragment);
    }

    private ExpertProfileDetailPresenter expertProfileDetailPresenter() {
      return new ExpertProfileDetailPresenter(compositeSubscription(), expertProfileDetailView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertProfileDetailPresenter.ExpertProfileDetailView expertProfileDetailView() {
      return appComponentImpl.expertProfileJobInfoModule.provideProfileJobInfoView(injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertProfileJobInfoFragment injectExpertProfileJobInfoFragment(ExpertProfileJobInfoFragment instance) {
      ExpertProfileJobInfoFragmentMembersInjector.injectPresenter(instance, expertProfileDetailPresenter());
      ExpertProfileJobInfoFragmentMembersInjector.injectDownloader(instance, appComponentImpl.expertOptionsSource());
      return instance;
    }

  }

  private static final class FragmentInjectorImpl2 implements kr.co.lantadex.ui.career.request.FragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private FragmentInjectorImpl2(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(FillRequestsFragment fragment) {
      injectFillRequestsFragment(fragment);
    }

    private FillRequestListPresenter fillRequestListPresenter() {
      return new FillRequestListPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.fillRequestRepository(), compositeSubscription(), requestListView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private FillRequestListPresenter.RequestListView requestListView() {
      return FillRequestsFragmentViewFactory.provideView(appComponentImpl.fillRequestFragmentModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private FillRequestsFragment injectFillRequestsFragment(FillRequestsFragment instance) {
      FillRequestsFragmentMembersInjector.injectPresenter(instance, fillRequestListPresenter());
      FillRequestsFragmentMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      return instance;
    }

  }

  private static final class ModifyAccountFragmentInjectorImpl implements ModifyAccountFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ModifyAccountFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ModifyAccountFragment fragment) {
      injectModifyAccountFragment(fragment);
    }

    private ModifyEmailPresenter modifyEmailPresenter() {
      return new ModifyEmailPresenter(compositeSubscription(), modifyEmailView(), appComponentImpl.userAuthService());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ModifyEmailPresenter.ModifyEmailView modifyEmailView() {
      return ModifyAccountFragmentViewFactory.provideView(appComponentImpl.modifyAccountFragmentModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ModifyAccountFragment injectModifyAccountFragment(ModifyAccountFragment instance) {
      ModifyAccountFragment_MembersInjector.injectPresenter(instance, modifyEmailPresenter());
      return instance;
    }

  }

  private static final class ModifyAccountDialogInjectorImpl implements ModifyAccountDialogInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final DialogModule2 dialogModule2;

    private ModifyAccountDialogInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, DialogModule2 dialogModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.dialogModule2 = dialogModule2;
    }

    @Override
    public void inject(ModifyAccountDialog dialog) {
      injectModifyAccountDialog(dialog);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseDialog baseDialog() {
      return BaseDialogFactory.baseDialog(dialogModule2, injectionDialog());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private ModifyAccountPresenter modifyAccountPresenter() {
      return new ModifyAccountPresenter(compositeSubscription(), modifyAccountView(), appComponentImpl.accountHelper());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionDialog injectionDialog() {
      return DialogFactory.dialog(dialogModule2);
    }

    private ModifyAccountPresenter.ModifyAccountView modifyAccountView() {
      return ModifyAccountDialogViewFactory.provideView(appComponentImpl.modifyAccountDialogModule, baseDialog());
    }

    @CanIgnoreReturnValue
    private ModifyAccountDialog injectModifyAccountDialog(ModifyAccountDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      ModifyAccountDialog_MembersInjector.injectPresenter(instance, modifyAccountPresenter());
      return instance;
    }

  }

  private static final class ModifyPasswordFragmentInjectorImpl implements ModifyPasswordFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ModifyPasswordFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ModifyPasswordFragment fragment) {
      injectModifyPasswordFragment(fragment);
    }

    private ModifyPasswordPresenter modifyPasswordPresenter() {
      return new ModifyPasswordPresenter(compositeSubscription(), modifyPasswordView(), appComponentImpl.accountHelper(), appComponentImpl.resourceProvider());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ModifyPasswordPresenter.ModifyPasswordView modifyPasswordView() {
      return ModifyPasswordViewFactory.provideView(appComponentImpl.modifyPasswordFragmentModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ModifyPasswordFragment injectModifyPasswordFragment(ModifyPasswordFragment instance) {
      ModifyPasswordFragment_MembersInjector.injectPresenter(instance, modifyPasswordPresenter());
      return instance;
    }

  }

  private static final class ModifyPhoneConfirmAuthFragmentInjectorImpl implements ModifyPhoneConfirmAuthFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ModifyPhoneConfirmAuthFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ModifyPhoneConfirmAuthFragment fragment) {
      injectModifyPhoneConfirmAuthFragment(fragment);
    }

    private ConfirmAuthPresenter confirmAuthPresenter() {
      return new ConfirmAuthPresenter(compositeSubscription(), confirmAuthPresenterView(), appComponentImpl.phoneAuthHelper());
    }

    private ModifyPhonePresenter modifyPhonePresenter() {
      return new ModifyPhonePresenter(compositeSubscription(), modifyPhoneView(), appComponentImpl.phoneAuthHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ConfirmAuthPresenter.ConfirmAuthPresenterView confirmAuthPresenterView() {
      return ModifyPhoneConfirmViewFactory.provideConfirmView(appComponentImpl.modifyPhoneModule, injectionFragment());
    }

    private ModifyPhonePresenter.ModifyPhoneView modifyPhoneView() {
      return ModifyPhoneViewFactory.provideView(appComponentImpl.modifyPhoneModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ModifyPhoneConfirmAuthFragment injectModifyPhoneConfirmAuthFragment(ModifyPhoneConfirmAuthFragment instance) {
      ConfirmAuthFragment_MembersInjector.injectPresenter(instance, confirmAuthPresenter());
      ModifyPhoneConfirmAuthFragment_MembersInjector.injectPresenter(instance, modifyPhonePresenter());
      return instance;
    }

  }

  private static final class CardBookComponentImpl implements CardBookComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CardBookComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CardBookFragment fragment) {
      injectCardBookFragment(fragment);
    }

    private CardBookPresenter cardBookPresenter() {
      return new CardBookPresenter(compositeSubscription(), cardBookView(), appComponentImpl.schedulerProvider(), appComponentImpl.handshakeHelper(), appComponentImpl.osVersionChecker(), appComponentImpl.serverStatusChecker(), appComponentImpl.adBannerSource(), appComponentImpl.adBannerExposeReporter(), appComponentImpl.adBannerClickReporter(), appComponentImpl.adVideoEventReporter(), appComponentImpl.requestCountUseCase(), payloadLogger());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CardBookPresenter.CardBookView cardBookView() {
      return CardBookModule_ProvideCardBookViewFactory.provideCardBookView(appComponentImpl.cardBookModule, injectionFragment());
    }

    private PayloadLogger payloadLogger() {
      return CardBookModule_ProvideClientLoggerFactory.provideClientLogger(appComponentImpl.cardBookModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CardBookFragment injectCardBookFragment(CardBookFragment instance) {
      CardBookFragment_MembersInjector.injectPresenter(instance, cardBookPresenter());
      return instance;
    }

  }

  private static final class StackDetailComponentImpl implements StackDetailComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private StackDetailComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ForwardCardDataFragment fragment) {
      injectForwardCardDataFragment(fragment);
    }

    @Override
    public void inject(RequestCardFragment fragment) {
    }

    @Override
    public void inject(RequestCardUncertificatedFragment fragment) {
      injectRequestCardUncertificatedFragment(fragment);
    }

    @Override
    public void inject(CardDataFragment fragment) {
      injectCardDataFragment(fragment);
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private CardAddressPresenter cardAddressPresenter() {
      return new CardAddressPresenter(compositeSubscription(), addressView(), appComponentImpl.mapHelper());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private RequestCardCertificationPresenter requestCardCertificationPresenter() {
      return new RequestCardCertificationPresenter(compositeSubscription(), requestCardCertificationView(), appComponentImpl.requestCardApiHelper(), appComponentImpl.masterCardHelper());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private CardDetailPresenter cardDetailPresenter() {
      return new CardDetailPresenter(compositeSubscription(), cardDetailView(), appComponentImpl.mapHelper(), appComponentImpl.cardHelper(), appComponentImpl.forwardCardHelper(), appComponentImpl.oauthHelper(), appComponentImpl.stackApiHelper());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CardAddressPresenter.AddressView addressView() {
      return kr.co.lantadex.ui.cards.stack.detail.BaseCardDataViewFactory.provideBaseCardDataView(appComponentImpl.stackDetailModule, injectionFragment());
    }

    private RequestCardCertificationPresenter.RequestCardCertificationView requestCardCertificationView() {
      return appComponentImpl.stackDetailModule.provideRequestCardUncertificatedView(injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private CardDetailPresenter.CardDetailView cardDetailView() {
      return CardDataViewFactory.provideCardDataView(appComponentImpl.stackDetailModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private ForwardCardDataFragment injectForwardCardDataFragment(ForwardCardDataFragment instance) {
      BaseCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      BaseCardDataFragmentMembersInjector.injectPresenter(instance, cardAddressPresenter());
      BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardDataFragmentMembersInjector.injectMapHelper(instance, appComponentImpl.mapHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private RequestCardUncertificatedFragment injectRequestCardUncertificatedFragment(RequestCardUncertificatedFragment instance) {
      BaseCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      BaseCardDataFragmentMembersInjector.injectPresenter(instance, cardAddressPresenter());
      BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardDataFragmentMembersInjector.injectMapHelper(instance, appComponentImpl.mapHelper());
      RequestCardUncertificatedFragmentInjector.injectPresenter(instance, requestCardCertificationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CardDataFragment injectCardDataFragment(CardDataFragment instance) {
      BaseCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      BaseCardDataFragmentMembersInjector.injectPresenter(instance, cardAddressPresenter());
      BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardDataFragmentMembersInjector.injectMapHelper(instance, appComponentImpl.mapHelper());
      BaseStackCardDataFragmentMembersInjector.injectKakao(instance, kakaoShare());
      CardDataFragmentMembersInjector.injectPresenter(instance, cardDetailPresenter());
      return instance;
    }

  }

  private static final class NewsListComponentImpl implements NewsListComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private NewsListComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(NewsListFragment fragment) {
      injectNewsListFragment(fragment);
    }

    private NewsListPresenter newsListPresenter() {
      return new NewsListPresenter(compositeSubscription(), newsListView(), appComponentImpl.newsHelper());
    }

    private NewsListAdapter newsListAdapter() {
      return new NewsListAdapter(context(), baseFragment(), compositeSubscription());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private NewsListPresenter.NewsListView newsListView() {
      return NewsListModuleProvideViewFactory.provideView(appComponentImpl.newsListModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      NewsListFragmentMembersInjector.injectPresenter(instance, newsListPresenter());
      NewsListFragmentMembersInjector.injectAdapter(instance, newsListAdapter());
      return instance;
    }

  }

  private static final class CareerComponentImpl implements CareerComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CareerComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CreateProfileMainCareerAfterSignUpFragment fragment) {
      fragment.presenter = new kr.co.lantadex.ui.onboarding.signup.profile.edit.career.CareerEditPresenter(new kr.co.lantadex.ui.onboarding.signup.profile.edit.CareerViewModule().provideView(FragmentFactory.fragment(fragmentModule2)));
    }

  }

  private static final class EditProfileJobSeekingStatusAfterSignUpComponentImpl implements EditProfileJobSeekingStatusAfterSignUpComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private EditProfileJobSeekingStatusAfterSignUpComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(EditProfileJobSeekingStatusAfterSignUpFragment fragment) {
      kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusAfterSignUpModule module = new kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusAfterSignUpModule();
      fragment.presenter = new kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.JobSeekingStatusPresenter(module.provideView(FragmentFactory.fragment(fragmentModule2)), appComponentImpl.resourceProvider(), module.provideJobSeekingStatusAfterSignupContents());
    }

  }

  private static final class EditProfileJobSeekingStatusWithGuideAfterSignUpComponentImpl implements EditProfileJobSeekingStatusWithGuideAfterSignUpComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private EditProfileJobSeekingStatusWithGuideAfterSignUpComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(EditProfileJobSeekingStatusWithGuideAfterSignUpFragment fragment) {
      kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusWithGuideAfterSignUpModule module = new kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileJobSeekingStatusWithGuideAfterSignUpModule();
      fragment.presenter = new kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.JobSeekingStatusInducementPresenter(SubscriptionFactory.subscription(activityModule, BaseActivityFactory.baseActivity(activityModule, ActivityFactory.activity(activityModule))), module.provideView(FragmentFactory.fragment(fragmentModule2)), appComponentImpl.resourceProvider(), module.provideJobSeekingStatusAfterSignupContents());
    }

  }

  private static final class UpdateProfileCompletedAfterSignUpComponentImpl implements UpdateProfileCompletedAfterSignUpComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private UpdateProfileCompletedAfterSignUpComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(UpdateProfileCompletedAfterSignUpFragment fragment) {
      injectUpdateProfileCompletedAfterSignUpFragment(fragment);
    }

    @CanIgnoreReturnValue
    private UpdateProfileCompletedAfterSignUpFragment injectUpdateProfileCompletedAfterSignUpFragment(UpdateProfileCompletedAfterSignUpFragment instance) {
      UpdateProfileCompletedFragmentMembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

  }

  private static final class MybookFragmentComponentImpl implements MybookFragmentComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MybookFragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MybookFragment fragment) {
      injectMybookFragment(fragment);
    }

    private SearchModel searchModel() {
      return MybookModule_ProvideSearchModelFactory.provideSearchModel(appComponentImpl.mybookModule, stackSearchModel());
    }

    private MybookAdapter mybookAdapter() {
      return new MybookAdapter(context(), baseFragment(), compositeSubscription(), appComponentImpl.stackApiHelper(), stackSearchModel());
    }

    private LiveCandidateCarouselAdapter liveCandidateCarouselAdapter() {
      return new LiveCandidateCarouselAdapter(context(), baseFragment(), compositeSubscription());
    }

    private MyBookPresenter myBookPresenter() {
      return new MyBookPresenter(compositeSubscription(), myBookView(), appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.careerDashboardSource(), stackSearchModel(), appComponentImpl.forwardCardHelper(), estimatedPositionSource(), appComponentImpl.adBannerFetcher(), appComponentImpl.getRenewalPageUseCase(), appComponentImpl.viewLogsUseCase(), appComponentImpl.remoteConfigShowMasterCardBanner(), kakaoShare());
    }

    private StackSearchModel stackSearchModel;

    private StackSearchModel stackSearchModel() {
      if (stackSearchModel == null) {
        stackSearchModel = MybookModule_ProvideStackSearchModelFactory.provideStackSearchModel(appComponentImpl.mybookModule);
      }
      return stackSearchModel;
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MyBookPresenter.MyBookView myBookView() {
      return MybookModule_ProvideViewFactory.provideView(appComponentImpl.mybookModule, injectionFragment());
    }

    private EstimatedPositionSource estimatedPositionSource() {
      return EstimatedPositionGroupHelperFactory.provideEstimatedPositionGroupHelper(appComponentImpl.userModule, appComponentImpl.estimatedPositionGroupApi());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private MybookFragment injectMybookFragment(MybookFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      MybookFragment_MembersInjector.injectAdapter(instance, mybookAdapter());
      MybookFragment_MembersInjector.injectLiveCandidateCarouselAdapter(instance, liveCandidateCarouselAdapter());
      MybookFragment_MembersInjector.injectPresenter(instance, myBookPresenter());
      MybookFragment_MembersInjector.injectStatusHelper(instance, appComponentImpl.handshakeHelper());
      MybookFragment_MembersInjector.injectLiveHelper(instance, appComponentImpl.liveCandidateHelper());
      MybookFragment_MembersInjector.injectSearchModel(instance, stackSearchModel());
      MybookFragment_MembersInjector.injectRxPermissions(instance, rxPermissions());
      MybookFragment_MembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      return instance;
    }

  }

  private static final class MapCardListInjectorImpl implements MapCardListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MapCardListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MapCardListFragment fragment) {
      injectMapCardListFragment(fragment);
    }

    private MapCardListAdapter mapCardListAdapter() {
      return new MapCardListAdapter(context(), baseFragment());
    }

    private MapCardListPresenter mapCardListPresenter() {
      return new MapCardListPresenter(compositeSubscription(), mapCardListView(), appComponentImpl.mapApiHelper());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MapCardListPresenter.MapCardListView mapCardListView() {
      return kr.co.lantadex.ui.map.mybook.list.MapCardListViewFactory.provideView(appComponentImpl.mapCardListModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private MapCardListFragment injectMapCardListFragment(MapCardListFragment instance) {
      MapCardListFragment_MembersInjector.injectAdapter(instance, mapCardListAdapter());
      MapCardListFragment_MembersInjector.injectPresenter(instance, mapCardListPresenter());
      return instance;
    }

  }

  private static final class MapSearchInjectorImpl implements MapSearchInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MapSearchInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MapSearchFragment fragment) {
      injectMapSearchFragment(fragment);
    }

    private MapSearchPresenter mapSearchPresenter() {
      return new MapSearchPresenter(compositeSubscription(), mapSearchView());
    }

    private MapAddressSearchPresenter mapAddressSearchPresenter() {
      return new MapAddressSearchPresenter(compositeSubscription(), mapAddressSearchView(), appComponentImpl.mapApiHelper());
    }

    private MapAddressAdapter mapAddressAdapter() {
      return new MapAddressAdapter(context(), baseFragment());
    }

    private StackSearchModel stackSearchModel() {
      return StackSearchModelFactory.provideStackSearchModel(appComponentImpl.mapSearchModule);
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MapSearchPresenter.MapSearchView mapSearchView() {
      return MapSearchViewFactory.provideView(appComponentImpl.mapSearchModule, injectionFragment());
    }

    private MapAddressSearchPresenter.MapAddressSearchView mapAddressSearchView() {
      return AddressViewFactory.provideAddressView(appComponentImpl.mapSearchModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private MapSearchFragment injectMapSearchFragment(MapSearchFragment instance) {
      MapSearchFragmentMembersInjector.injectPresenter(instance, mapSearchPresenter());
      MapSearchFragmentMembersInjector.injectAddressPresenter(instance, mapAddressSearchPresenter());
      MapSearchFragmentMembersInjector.injectAdapter(instance, mapAddressAdapter());
      MapSearchFragmentMembersInjector.injectSearchModel(instance, stackSearchModel());
      return instance;
    }

  }

  private static final class MapSearchMoreInjectorImpl implements MapSearchMoreInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MapSearchMoreInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MapSearchMoreFragment fragment) {
      injectMapSearchMoreFragment(fragment);
    }

    private MapSearchMorePresenter mapSearchMorePresenter() {
      return new MapSearchMorePresenter(compositeSubscription(), mapSearchMoreView());
    }

    private StackSearchAdapter stackSearchAdapter() {
      return new StackSearchAdapter(context(), baseFragment(), compositeSubscription());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MapSearchMorePresenter.MapSearchMoreView mapSearchMoreView() {
      return MapSearchMoreViewFactory.provideView(appComponentImpl.mapSearchMoreModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private MapSearchMoreFragment injectMapSearchMoreFragment(MapSearchMoreFragment instance) {
      MapSearchMoreFragmentMembersInjector.injectPresenter(instance, mapSearchMorePresenter());
      MapSearchMoreFragmentMembersInjector.injectAdapter(instance, stackSearchAdapter());
      return instance;
    }

  }

  private static final class CallerIdListInjectorImpl implements CallerIdListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CallerIdListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CallerIdListFragment fragment) {
      injectCallerIdListFragment(fragment);
    }

    private StackListAdapter stackListAdapter() {
      return new StackListAdapter(context(), baseFragment(), compositeSubscription(), appComponentImpl.stackApiHelper(), stackSearchModel());
    }

    private CallerIdListPresenter callerIdListPresenter() {
      return new CallerIdListPresenter(compositeSubscription(), callerIdListView(), appComponentImpl.stackDownloader());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private StackSearchModel stackSearchModel() {
      return kr.co.lantadex.ui.caller.StackSearchModelFactory.provideStackSearchModel(appComponentImpl.stackSearchModule);
    }

    private CallerIdListPresenter.CallerIdListView callerIdListView() {
      return CallerIdListViewFactory.provideView(appComponentImpl.stackSearchModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private CallerIdListFragment injectCallerIdListFragment(CallerIdListFragment instance) {
      CallerIdListFragment_MembersInjector.injectAdapter(instance, stackListAdapter());
      CallerIdListFragment_MembersInjector.injectPresenter(instance, callerIdListPresenter());
      return instance;
    }

  }

  private static final class MoreComponentImpl implements MoreComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MoreComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private MorePresenter morePresenter() {
      return new MorePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.gatheringLoader(), moreView(), appComponentImpl.adBannerSource(), appComponentImpl.adBannerExposeReporter(), appComponentImpl.adBannerClickReporter(), appComponentImpl.adVideoEventReporter(), compositeSubscription());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private MorePresenter.MoreView moreView() {
      return MoreViewFactory.provideMoreView(appComponentImpl.moreModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      MoreFragmentMembersInjector.injectGlide(instance, requestManager());
      MoreFragmentMembersInjector.injectPresenter(instance, morePresenter());
      return instance;
    }

  }

  private static final class CandidateComponentImpl implements CandidateComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CandidateComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CandidateFragment target) {
      injectCandidateFragment(target);
    }

    private CandidateAdapter candidateAdapter() {
      return new CandidateAdapter(context(), baseFragment(), compositeSubscription());
    }

    private CandidatePresenter candidatePresenter() {
      return new CandidatePresenter(compositeSubscription(), candidateView(), appComponentImpl.liveCandidateHelper());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CandidatePresenter.CandidateView candidateView() {
      return CandidateModule_ProvideViewFactory.provideView(appComponentImpl.candidateModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private CandidateFragment injectCandidateFragment(CandidateFragment instance) {
      CandidateFragmentMembersInjector.injectAdapter(instance, candidateAdapter());
      CandidateFragmentMembersInjector.injectPresenter(instance, candidatePresenter());
      CandidateFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

  }

  private static final class FaqComponentImpl implements FaqComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private FaqComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(FaqFragment fragment) {
      injectFaqFragment(fragment);
    }

    private FaqPresenter faqPresenter() {
      return new FaqPresenter(compositeSubscription(), faqView(), appComponentImpl.supportHelper());
    }

    private FaqAdapter faqAdapter() {
      return new FaqAdapter(context(), baseActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private FaqPresenter.FaqView faqView() {
      return FaqModule_ProvideViewFactory.provideView(appComponentImpl.faqModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private FaqFragment injectFaqFragment(FaqFragment instance) {
      FaqFragment_MembersInjector.injectPresenter(instance, faqPresenter());
      FaqFragment_MembersInjector.injectAdapter(instance, faqAdapter());
      return instance;
    }

  }

  private static final class NoticeComponentImpl implements NoticeComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private NoticeComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(NoticeFragment fragment) {
      injectNoticeFragment(fragment);
    }

    private NoticePresenter noticePresenter() {
      return new NoticePresenter(compositeSubscription(), noticeView(), appComponentImpl.supportHelper());
    }

    private NoticeAdapter noticeAdapter() {
      return new NoticeAdapter(context(), baseFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private NoticePresenter.NoticeView noticeView() {
      return NoticeModule_ProvideViewFactory.provideView(appComponentImpl.noticeModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
      NoticeFragment_MembersInjector.injectPresenter(instance, noticePresenter());
      NoticeFragment_MembersInjector.injectAdapter(instance, noticeAdapter());
      return instance;
    }

  }

  private static final class SettingsInjectorImpl implements SettingsInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private SettingsInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(SettingsFragment core) {
      injectSettingsFragment(core);
    }

    @Override
    public void inject(SettingsNotiFragment core) {
      injectSettingsNotiFragment(core);
    }

    @Override
    public void inject(SettingsNotiCareerFragment core) {
    }

    @Override
    public void inject(SettingsNotiCommunityFragment core) {
      core.presenter = communityNotificationPresenter();
    }

    private CommunityNotificationPresenter communityNotificationPresenter() {
      return new CommunityNotificationPresenter(appComponentImpl.schedulerProvider(), NotificationSettingHelperFactory.provideNotificationSettingHelper(appComponentImpl.communityHelperModule, appComponentImpl.communityApiModule.provideNotificationSettingApi()), compositeSubscription(), CommunityViewProvider.provideCommunityView(appComponentImpl.settingsViewModule, injectionFragment()));
    }

    @Override
    public void inject(SettingsTermsFragment core) {
    }

    @Override
    public void inject(SearchRemoteConfigFragment core) {
      injectSearchRemoteConfigFragment(core);
    }

    private AccountSettingsPresenter accountSettingsPresenter() {
      return new AccountSettingsPresenter(compositeSubscription(), settingsView(), appComponentImpl.userAuthService(), appComponentImpl.accountHelper());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private SettingsPresenter settingsPresenter() {
      return new SettingsPresenter(compositeSubscription(), settingsView2(), appComponentImpl.accountHelper());
    }

    private SearchRemoteConfigPresenter searchRemoteConfigPresenter() {
      return new SearchRemoteConfigPresenter(compositeSubscription(), searchRemoteConfigView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private AccountSettingsPresenter.SettingsView settingsView() {
      return AccountViewProvider.provideAccountView(appComponentImpl.settingsViewModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private SettingsPresenter.SettingsView settingsView2() {
      return SettingsViewProvider.provideView(appComponentImpl.settingsViewModule, injectionFragment());
    }

    private SearchRemoteConfigPresenter.SearchRemoteConfigView searchRemoteConfigView() {
      return SearchRemoteConfigViewProvider.provideSearchRemoteConfig(appComponentImpl.settingsViewModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, accountSettingsPresenter());
      SettingsFragment_MembersInjector.injectMasterCardHelper(instance, appComponentImpl.masterCardHelper());
      SettingsFragment_MembersInjector.injectTeamHelper(instance, appComponentImpl.teamHelper());
      SettingsFragment_MembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsNotiFragment injectSettingsNotiFragment(SettingsNotiFragment instance) {
      SettingsNotiFragmentMembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchRemoteConfigFragment injectSearchRemoteConfigFragment(SearchRemoteConfigFragment instance) {
      SearchRemoteConfigFragmentMembersInjector.injectPresenter(instance, searchRemoteConfigPresenter());
      return instance;
    }

  }

  private static final class UnregisterComponentImpl implements UnregisterComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private UnregisterComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(UnregisterFragment fragment) {
      injectUnregisterFragment(fragment);
    }

    private UnregisterPresenter unregisterPresenter() {
      return new UnregisterPresenter(compositeSubscription(), unregisterView(), appComponentImpl.userAuthService(), appComponentImpl.resourceManager());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private UnregisterPresenter.UnregisterView unregisterView() {
      return UnregisterFragmentViewFactory.provideView(appComponentImpl.unregisterModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private UnregisterFragment injectUnregisterFragment(UnregisterFragment instance) {
      UnregisterFragmentMembersInjector.injectPresenter(instance, unregisterPresenter());
      return instance;
    }

  }

  private static final class UnregisterReasonComponentImpl implements UnregisterReasonComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private UnregisterReasonComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(UnregisterReasonFragment fragment) {
      injectUnregisterReasonFragment(fragment);
    }

    private UnregisterPresenter2 unregisterPresenter2() {
      return new UnregisterPresenter2(compositeSubscription(), unregisterView(), appComponentImpl.userAuthService());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private UnregisterPresenter2.UnregisterView unregisterView() {
      return UnregisterViewFactory.provideView(appComponentImpl.unregisterViewModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private UnregisterReasonFragment injectUnregisterReasonFragment(UnregisterReasonFragment instance) {
      UnregisterReasonFragmentMembersInjector.injectPresenter(instance, unregisterPresenter2());
      return instance;
    }

  }

  private static final class ExpertExtraJobCategoryComponentImpl implements ExpertExtraJobCategoryComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertExtraJobCategoryComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertExtraJobCategoryFragment fragment) {
      injectExpertExtraJobCategoryFragment(fragment);
    }

    private ExpertJobCategoryPresenter expertJobCategoryPresenter() {
      return new ExpertJobCategoryPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), categoryView(), compositeSubscription());
    }

    private ExpertJobCategoryPresenter.CategoryView categoryView() {
      return ExpertCreateExtraJobCategoryViewProvider.provideView(appComponentImpl.expertExtraJobCategoryModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertExtraJobCategoryFragment injectExpertExtraJobCategoryFragment(ExpertExtraJobCategoryFragment instance) {
      ExpertExtraJobCategoryFragmentInjector.injectPresenter(instance, expertJobCategoryPresenter());
      return instance;
    }

  }

  private static final class ExpertCreateSetCompanyComponentImpl implements ExpertCreateSetCompanyComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertCreateSetCompanyComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertCreateSetCompanyFragment fragment) {
      injectExpertCreateSetCompanyFragment(fragment);
    }

    private ExpertCareerPresenter expertCareerPresenter() {
      return new ExpertCareerPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), expertCareerView(), compositeSubscription());
    }

    private ExpertCareerPresenter.ExpertCareerView expertCareerView() {
      return ExpertCreateSetCompanyViewProvider.provideView(appComponentImpl.expertCreateSetCompanyModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertCreateSetCompanyFragment injectExpertCreateSetCompanyFragment(ExpertCreateSetCompanyFragment instance) {
      ExpertCreateSetCompanyFragmentMembersInjector.injectPresenter(instance, expertCareerPresenter());
      return instance;
    }

  }

  private static final class ExpertCreateSelectCompanyComponentImpl implements ExpertCreateSelectCompanyComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertCreateSelectCompanyComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertCreateSelectCompanyFragment fragment) {
      injectExpertCreateSelectCompanyFragment(fragment);
    }

    private SearchModel searchModel() {
      return SearchModelProvider.provideSearchModel(appComponentImpl.expertCreateSelectCompanyModule);
    }

    private ExpertCompanyPresenter expertCompanyPresenter() {
      return new ExpertCompanyPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), expertCompanyView(), compositeSubscription());
    }

    private CompanyAdapter companyAdapter() {
      return new CompanyAdapter(context(), baseFragment());
    }

    private ExpertCompanyPresenter.ExpertCompanyView expertCompanyView() {
      return ExpertCreateSelectCompanyViewProvider.provideView(appComponentImpl.expertCreateSelectCompanyModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertCreateSelectCompanyFragment injectExpertCreateSelectCompanyFragment(ExpertCreateSelectCompanyFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      ExpertCreateSelectCompanyFragmentMembersInjector.injectPresenter(instance, expertCompanyPresenter());
      ExpertCreateSelectCompanyFragmentMembersInjector.injectAdapter(instance, companyAdapter());
      return instance;
    }

  }

  private static final class ExpertAutocompleteComponentImpl implements ExpertAutocompleteComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertAutocompleteComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertAutocompleteFragment autocompleteFragment) {
      injectExpertAutocompleteFragment(autocompleteFragment);
    }

    private AutocompletePresenter autocompletePresenter() {
      return new AutocompletePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService(), compositeSubscription(), autocompleteView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private AutocompletePresenter.AutocompleteView autocompleteView() {
      return ExpertAutocompleteViewFactory.provideExpertAutocompleteView(appComponentImpl.expertAutocompleteModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertAutocompleteFragment injectExpertAutocompleteFragment(ExpertAutocompleteFragment instance) {
      ExpertAutocompleteFragmentMembersInjector.injectPresenter(instance, autocompletePresenter());
      return instance;
    }

  }

  private static final class CommunityProfileSelectCompanyComponentImpl implements CommunityProfileSelectCompanyComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CommunityProfileSelectCompanyComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CommunityProfileSelectCompanyFragment fragment) {
      injectCommunityProfileSelectCompanyFragment(fragment);
    }

    private SearchModel searchModel() {
      return CommunityProfileSearchModelFactory.provideSearchModel(appComponentImpl.communityProfileSearchModule);
    }

    private PresetCompanyAdapter presetCompanyAdapter() {
      return new PresetCompanyAdapter(context(), baseFragment());
    }

    private ExpertCompanyPresenter expertCompanyPresenter() {
      return new ExpertCompanyPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), expertCompanyView(), compositeSubscription());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private ExpertCompanyPresenter.ExpertCompanyView expertCompanyView() {
      return CommunityProfileExpertCreateViewFactory.provideView(appComponentImpl.communityProfileSearchModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private CommunityProfileSelectCompanyFragment injectCommunityProfileSelectCompanyFragment(CommunityProfileSelectCompanyFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      CommunityProfileSelectCompanyFragmentMembersInjector.injectAdapter(instance, presetCompanyAdapter());
      CommunityProfileSelectCompanyFragmentMembersInjector.injectPresenter(instance, expertCompanyPresenter());
      return instance;
    }

  }

  private static final class CommunityProfileSelectCompanyWithMasterComponentImpl implements CommunityProfileSelectCompanyWithMasterComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CommunityProfileSelectCompanyWithMasterComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CommunityProfileSelectCompanyWithMasterFragment fragment) {
      injectCommunityProfileSelectCompanyWithMasterFragment(fragment);
    }

    private SearchModel searchModel() {
      return CommunityProfileModuleSearchModelFactory.provideSearchModel(appComponentImpl.communityProfileSelectCompanyWithMasterModule);
    }

    private SelectCompanyPresenter selectCompanyPresenter() {
      return new SelectCompanyPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), compositeSubscription(), selectCompanyView());
    }

    private PresetCompanyAdapter presetCompanyAdapter() {
      return new PresetCompanyAdapter(context(), baseFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private SelectCompanyPresenter.SelectCompanyView selectCompanyView() {
      return CommunityProfileMasterViewFactory.provideView(appComponentImpl.communityProfileSelectCompanyWithMasterModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityProfileSelectCompanyWithMasterFragment injectCommunityProfileSelectCompanyWithMasterFragment(CommunityProfileSelectCompanyWithMasterFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      CommunityProfileSelectCompanyWithMasterFragmentMembersInjector.injectPresenter(instance, selectCompanyPresenter());
      CommunityProfileSelectCompanyWithMasterFragmentMembersInjector.injectAdapter(instance, presetCompanyAdapter());
      return instance;
    }

  }

  private static final class CommunityMainFragmentInjectorImpl implements CommunityMainFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CommunityMainFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CommunityMainFragment fragment) {
      injectCommunityMainFragment(fragment);
    }

    private CommunityMainPresenter communityMainPresenter() {
      return new CommunityMainPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.communityRepository(), appComponentImpl.communityMemberRepository(), bestPreviewListUseCase(), latestPostListUseCase(), latestPostListSource(), communityListQuery(), cachedJobCategoryReader(), appComponentImpl.expertOptionsSource(), appComponentImpl.resourceManager(), appComponentImpl.adBannerSource(), appComponentImpl.adBannerExposeReporter(), appComponentImpl.adBannerClickReporter(), appComponentImpl.adVideoEventReporter(), appComponentImpl.newPostCountQuery(), appComponentImpl.remoteConfigCommunityMainFeedConfig(), appComponentImpl.remoteConfigCommunitySelectJobCategoryView(), remoteConfigInsightCommunityIds(), remoteConfigHideRecommendationPostsTest(), appComponentImpl.communityNoticeConfig(), appComponentImpl.communityRecommendationConfig(), appComponentImpl.communityRecommendationInduceBannerConfig(), compositeSubscription(), communityMainView());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private BestPreviewListUseCase bestPreviewListUseCase() {
      return MainBestPreviewUseCaseFactory.provideBestPreviewUseCase(appComponentImpl.communityMainViewModule, bestPreviewListUseCaseImpl());
    }

    private LatestPostListUseCase latestPostListUseCase() {
      return FeedPostsUseCaseFactory.provideFeedPostsUseCase(appComponentImpl.communityMainViewModule, latestPostsUseCase());
    }

    private LatestPostListSource latestPostListSource() {
      return LatestPostsUseCaseFactory.provideLatestPostsUseCase(appComponentImpl.communityMainViewModule, latestPostListSourceImpl());
    }

    private CommunityListQuery communityListQuery() {
      return RecommendationsUseCaseFactory.provideGetRecommendationsUseCase(appComponentImpl.communityMainViewModule, recommendationsUseCase());
    }

    private CachedJobCategoryReader cachedJobCategoryReader() {
      return UserJobCategoriesFactory.provideGetUserJobCategories(appComponentImpl.communityMainViewModule);
    }

    private List<Long> remoteConfigInsightCommunityIds() {
      return InsightCommunityIdsFactory.provideRemoteConfigInsightCommunityIds(appComponentImpl.communityMainViewModule);
    }

    private boolean remoteConfigHideRecommendationPostsTest() {
      return appComponentImpl.communityMainViewModule.provideRemoteConfigHideRecommendationPostsTest();
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityMainPresenter.CommunityMainView communityMainView() {
      return ListViewFactory.provideView(appComponentImpl.communityMainViewModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BestPreviewListUseCaseImpl bestPreviewListUseCaseImpl() {
      return new BestPreviewListUseCaseImpl(communityFilterStore(), appComponentImpl.communityBestPreviewRepository());
    }

    private LatestPostsUseCase latestPostsUseCase() {
      return new LatestPostsUseCase(communityFilterStore(), appComponentImpl.latestPostRepository(), appComponentImpl.schedulerProvider());
    }

    private LatestPostListSourceImpl latestPostListSourceImpl() {
      return new LatestPostListSourceImpl(communityFilterStore(), appComponentImpl.latestPostRepository(), appComponentImpl.schedulerProvider());
    }

    private RecommendationsUseCase recommendationsUseCase() {
      return new RecommendationsUseCase(communityFilterStore(), appComponentImpl.recommendationPostRepository(), appComponentImpl.schedulerProvider());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private CommunityFilterStore communityFilterStore() {
      return MainCommunityFilterDataSourceFactory.provideCommunityFilterDataSource(appComponentImpl.communityMainViewModule, appComponentImpl.communityFilterDao());
    }

    @CanIgnoreReturnValue
    private CommunityMainFragment injectCommunityMainFragment(CommunityMainFragment instance) {
      CommunityMainFragmentMembersInjector.injectPresenter(instance, communityMainPresenter());
      CommunityMainFragmentMembersInjector.injectResourceManager(instance, appComponentImpl.resourceProvider());
      CommunityMainFragmentMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

  }

  private static final class CommunityBoardFragmentInjectorImpl implements CommunityBoardFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CommunityBoardFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CommunityBoardFragment fragment) {
      injectCommunityBoardFragment(fragment);
    }

    private BoardPresenter boardPresenter() {
      return new BoardPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.postContract(), appComponentImpl.resourceProvider(), appComponentImpl.expertOptionsSource(), communityFilterStore(), compositeSubscription(), boardView());
    }

    private CommunityFilterStore communityFilterStore() {
      return BoardCommunityFilterDataSourceFactory.provideCommunityFilterDataSource(appComponentImpl.communityBoardModule, appComponentImpl.communityFilterDao());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private BoardPresenter.BoardView boardView() {
      return BoardViewFactory.provideView(appComponentImpl.communityBoardModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityBoardFragment injectCommunityBoardFragment(CommunityBoardFragment instance) {
      CommunityBoardFragmentMembersInjector.injectPresenter(instance, boardPresenter());
      return instance;
    }

  }

  private static final class CommunityJoinDialogInjectorImpl implements CommunityJoinDialogInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final DialogModule2 dialogModule2;

    private CommunityJoinDialogInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, DialogModule2 dialogModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.dialogModule2 = dialogModule2;
    }

    @Override
    public void inject(CommunityJoinDialog CommunityJoinDialog) {
      injectCommunityJoinDialog(CommunityJoinDialog);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseDialog baseDialog() {
      return BaseDialogFactory.baseDialog(dialogModule2, injectionDialog());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private CommunityJoinPresenter communityJoinPresenter() {
      return new CommunityJoinPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.communityRepository(), appComponentImpl.communityMemberRepository(), compositeSubscription(), joinView());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionDialog injectionDialog() {
      return DialogFactory.dialog(dialogModule2);
    }

    private CommunityJoinPresenter.JoinView joinView() {
      return CommunityDialogViewFactory.provideView(appComponentImpl.communityJoinDialogViewModule, baseDialog());
    }

    @CanIgnoreReturnValue
    private CommunityJoinDialog injectCommunityJoinDialog(CommunityJoinDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      CommunityJoinDialogMembersInjector.injectPresenter(instance, communityJoinPresenter());
      return instance;
    }

  }

  private static final class MemberProfileDialogInjectorImpl implements MemberProfileDialogInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final DialogModule2 dialogModule2;

    private MemberProfileDialogInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, DialogModule2 dialogModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.dialogModule2 = dialogModule2;
    }

    @Override
    public void inject(MemberProfileDialog target) {
      injectMemberProfileDialog(target);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseDialog baseDialog() {
      return BaseDialogFactory.baseDialog(dialogModule2, injectionDialog());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private MemberProfileDialogPresenter memberProfileDialogPresenter() {
      return new MemberProfileDialogPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.memberProfileQuery(), appComponentImpl.expertOptionsSource(), appComponentImpl.resourceProvider(), appComponentImpl.profilePostCountQuery(), memberProfileDialogView(), compositeSubscription());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionDialog injectionDialog() {
      return DialogFactory.dialog(dialogModule2);
    }

    private MemberProfileDialogPresenter.MemberProfileDialogView memberProfileDialogView() {
      return MemberProfileViewFactory.provideView(appComponentImpl.memberProfileDialogViewModule, baseDialog());
    }

    @CanIgnoreReturnValue
    private MemberProfileDialog injectMemberProfileDialog(MemberProfileDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      MemberProfileDialogMembersInjector.injectPresenter(instance, memberProfileDialogPresenter());
      return instance;
    }

  }

  private static final class ProfileViewsComponentImpl implements ProfileViewsComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ProfileViewsComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ProfileViewsFragment profileViewsFragment) {
      injectProfileViewsFragment(profileViewsFragment);
    }

    private CareerProfileViewPresenter careerProfileViewPresenter() {
      return new CareerProfileViewPresenter(appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.profileViewRepository(), appComponentImpl.careerDashboardSource(), appComponentImpl.getMyExpertProfile(), appComponentImpl.induceButtonUseCase(), compositeSubscription(), careerProfileView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CareerProfileViewPresenter.CareerProfileView careerProfileView() {
      return ProfileViewsViewFactory.provideView(appComponentImpl.profileViewsModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ProfileViewsFragment injectProfileViewsFragment(ProfileViewsFragment instance) {
      ProfileViewsFragmentInjector.injectPresenter(instance, careerProfileViewPresenter());
      ProfileViewsFragmentInjector.injectResources(instance, appComponentImpl.resourceProvider());
      return instance;
    }

  }

  private static final class JobApplicationStatusComponentImpl implements JobApplicationStatusComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private JobApplicationStatusComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(JobApplicationStatusFragment fragment) {
      injectJobApplicationStatusFragment(fragment);
    }

    private JobApplicationStatusPresenter jobApplicationStatusPresenter() {
      return new JobApplicationStatusPresenter(appComponentImpl.expertOptionsSource(), appComponentImpl.jobApplicationListUseCase(), appComponentImpl.jobApplicationCountUseCase(), appComponentImpl.schedulerProvider(), compositeSubscription(), jobApplicationStatusPresenterView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobApplicationStatusPresenter.View jobApplicationStatusPresenterView() {
      return JobApplicationStatusViewFactory.provideView(appComponentImpl.jobApplicationStatusModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobApplicationStatusFragment injectJobApplicationStatusFragment(JobApplicationStatusFragment instance) {
      JobApplicationStatusFragmentInjector.injectPresenter(instance, jobApplicationStatusPresenter());
      return instance;
    }

  }

  private static final class ExpertExtraSkillComponentImpl implements ExpertExtraSkillComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertExtraSkillComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertExtraSkillFragment fragment) {
      injectExpertExtraSkillFragment(fragment);
    }

    private ExpertSkillPresenter expertSkillPresenter() {
      return new ExpertSkillPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), skillView(), compositeSubscription());
    }

    private ExpertSkillPresenter.SkillView skillView() {
      return ExpertCreateExtraSkillViewProvider.provideView(appComponentImpl.expertExtraSkillModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertExtraSkillFragment injectExpertExtraSkillFragment(ExpertExtraSkillFragment instance) {
      ExpertExtraSkillFragmentInjector.injectPresenter(instance, expertSkillPresenter());
      return instance;
    }

  }

  private static final class ExpertExtraCareerComponentImpl implements ExpertExtraCareerComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertExtraCareerComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertExtraCareerFragment careerYearFragment) {
      injectExpertExtraCareerFragment(careerYearFragment);
    }

    private ExpertCareerYearPresenter expertCareerYearPresenter() {
      return new ExpertCareerYearPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService(), careerYearView(), compositeSubscription());
    }

    private ExpertCareerYearPresenter.CareerYearView careerYearView() {
      return ExtraViewFactory.provideView(appComponentImpl.expertExtraCareerModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertExtraCareerFragment injectExpertExtraCareerFragment(ExpertExtraCareerFragment instance) {
      ExpertExtraCareerFragmentInjector.injectPresenter(instance, expertCareerYearPresenter());
      return instance;
    }

  }

  private static final class CareerFragmentComponentImpl implements CareerFragmentComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CareerFragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CareerFragment fragment) {
      injectCareerFragment(fragment);
    }

    private CareerMainPresenter careerMainPresenter() {
      return new CareerMainPresenter(careerMainView(), compositeSubscription(), appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.expertOptionsSource(), toggleBookmarkUseCase(), appComponentImpl.searchJobPostings(), appComponentImpl.jobPostingCategorySource(), jobPostingPageUseCase(), recommendationTraceUseCase(), appComponentImpl.remoteConfigCareerRecommendedJobPostings());
    }

    private CareerMainPresenter.CareerMainView careerMainView() {
      return ViewFactory.provideView(appComponentImpl.careerModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ToggleBookmarkUseCase toggleBookmarkUseCase() {
      return BookmarkUseCaseFactory.provideBookmarkUseCase(appComponentImpl.careerModule, appComponentImpl.toggleBookmarkImpl());
    }

    private JobPostingPageUseCase jobPostingPageUseCase() {
      return RecommendationUseCaseFactory.provideGetRecommendationUseCase(appComponentImpl.careerModule, appComponentImpl.jobPostingPageImpl());
    }

    private RecommendationTraceUseCase recommendationTraceUseCase() {
      return TraceRecommendationUseCaseFactory.provideTraceRecommendationUseCase(appComponentImpl.careerModule, appComponentImpl.recommendationTraceImpl());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CareerFragment injectCareerFragment(CareerFragment instance) {
      CareerFragmentMembersInjector.injectPresenter(instance, careerMainPresenter());
      return instance;
    }

  }

  private static final class BoardComponentImpl implements BoardComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private BoardComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CommunityHomeFragment fragment) {
      injectCommunityHomeFragment(fragment);
    }

    private CommunityHomePresenter communityHomePresenter() {
      return new CommunityHomePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.postRepository(), appComponentImpl.postContract(), appComponentImpl.expertOptionsSource(), communityFilterStore(), appComponentImpl.adBannerSource(), appComponentImpl.adBannerExposeReporter(), appComponentImpl.adBannerClickReporter(), appComponentImpl.adVideoEventReporter(), compositeSubscription(), communityHomeView());
    }

    private CommunityFilterStore communityFilterStore() {
      return HomeCommunityFilterDataSourceFactory.provideCommunityFilterDataSource(appComponentImpl.boardModule, appComponentImpl.communityFilterDao());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityHomePresenter.CommunityHomeView communityHomeView() {
      return HomeViewFactory.provideView(appComponentImpl.boardModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityHomeFragment injectCommunityHomeFragment(CommunityHomeFragment instance) {
      CommunityHomeFragmentMembersInjector.injectPresenter(instance, communityHomePresenter());
      return instance;
    }

  }

  private static final class CareerFragmentInjectorImpl implements CareerFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CareerFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(BeautifulCareerFragment fragment) {
      injectBeautifulCareerFragment(fragment);
    }

    private CareerDashboardPresenter careerDashboardPresenter() {
      return new CareerDashboardPresenter(appComponentImpl.profileAndDashboardUseCase(), appComponentImpl.schedulerProvider(), careerDashboardPresenterView(), compositeSubscription());
    }

    private CareerDashboardPresenter.View careerDashboardPresenterView() {
      return FragmentViewFactory.provideView(appComponentImpl.careerViewProvider, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private BeautifulCareerFragment injectBeautifulCareerFragment(BeautifulCareerFragment instance) {
      kr.co.lantadex.ui.test.CareerFragmentMembersInjector.injectPresenter(instance, careerDashboardPresenter());
      return instance;
    }

  }

  private static final class MasterCardInjectorImpl implements MasterCardInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MasterCardInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MasterCardFragment fragment) {
      injectMasterCardFragment(fragment);
    }

    private MasterCardPresenter2 masterCardPresenter2() {
      return new MasterCardPresenter2(appComponentImpl.schedulerProvider(), appComponentImpl.masterCardHelper(), appComponentImpl.requestCardApiHelper(), appComponentImpl.accountHelper(), appComponentImpl.expertOptionsSource(), updateJobSeekingStatus(), remoteConfigProfileExcludeInduce(), appComponentImpl.resourceProvider(), masterCardPresenter2View2());
    }

    private UpdateJobSeekingStatus updateJobSeekingStatus() {
      return UpdateProfileJobSeekingStatusUseCaseFactory.provideUpdateProfileJobSeekingStatusUseCase(appComponentImpl.masterCardModule, appComponentImpl.expertProfileService());
    }

    private RemoteConfigProfileExcludeInduce remoteConfigProfileExcludeInduce() {
      return appComponentImpl.masterCardModule.provideProfileExcludeInduceConfig();
    }

    private MasterCardPresenter2.View2 masterCardPresenter2View2() {
      return MasterCardViewFactory.provideMasterCardView(appComponentImpl.masterCardModule, injectionFragment());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private MasterCardFragment injectMasterCardFragment(MasterCardFragment instance) {
      MasterCardFragmentMembersInjector.injectPresenter(instance, masterCardPresenter2());
      return instance;
    }

  }

  private static final class MasterCardDataInjectorImpl implements MasterCardDataInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MasterCardDataInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MasterCardDataFragment fragment) {
      injectMasterCardDataFragment(fragment);
    }

    private MasterCardPresenter masterCardPresenter() {
      return new MasterCardPresenter(appComponentImpl.mapHelper(), appComponentImpl.resourceProvider(), masterCardView());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private MasterCardPresenter.MasterCardView masterCardView() {
      return MasterCardDataViewFactory.provideMasterCardDataView(appComponentImpl.masterCardDataModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private MasterCardDataFragment injectMasterCardDataFragment(MasterCardDataFragment instance) {
      MasterCardDataFragmentMembersInjector.injectPresenter(instance, masterCardPresenter());
      MasterCardDataFragmentMembersInjector.injectKakao(instance, kakaoShare());
      MasterCardDataFragmentMembersInjector.injectRequestManager(instance, requestManager());
      return instance;
    }

  }

  private static final class MasterCardStatusInjectorImpl implements MasterCardStatusInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MasterCardStatusInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MasterCardStatusFragment fragment) {
      injectMasterCardStatusFragment(fragment);
    }

    private MasterCardStatusPresenter masterCardStatusPresenter() {
      return new MasterCardStatusPresenter(compositeSubscription(), appComponentImpl.requestCardApiHelper(), masterCardView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MasterCardStatusPresenter.MasterCardView masterCardView() {
      return MasterCardStatusViewFactory.provideMasterCardStatusView(appComponentImpl.masterCardStatusModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private MasterCardStatusFragment injectMasterCardStatusFragment(MasterCardStatusFragment instance) {
      MasterCardStatusFragmentMembersInjector.injectPresenter(instance, masterCardStatusPresenter());
      return instance;
    }

  }

  private static final class MemoFragmentInjectorImpl implements MemoFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private MemoFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(MemoAddFragment fragment) {
      injectMemoAddFragment(fragment);
    }

    @Override
    public void inject(MemoDetailFragment fragment) {
      injectMemoDetailFragment(fragment);
    }

    private MemoPresenter memoPresenter() {
      return new MemoPresenter(compositeSubscription(), memoView(), appComponentImpl.memoHelper(), appComponentImpl.sharebookMemoHelper(), appComponentImpl.sharebookDownloader());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MemoPresenter.MemoView memoView() {
      return MemoViewModule_ProvideViewFactory.provideView(appComponentImpl.memoViewModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private MemoAddFragment injectMemoAddFragment(MemoAddFragment instance) {
      MemoAddFragmentMembersInjector.injectPresenter(instance, memoPresenter());
      MemoAddFragmentMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      MemoAddFragmentMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private MemoDetailFragment injectMemoDetailFragment(MemoDetailFragment instance) {
      MemoDetailFragmentMembersInjector.injectPresenter(instance, memoPresenter());
      MemoDetailFragmentMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      MemoDetailFragmentMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

  }

  private static final class RequestCardEditInjectorImpl implements RequestCardEditInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private RequestCardEditInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(RequestCardEditFragment fragment) {
      injectRequestCardEditFragment(fragment);
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private RequestCardEditPresenter requestCardEditPresenter() {
      return new RequestCardEditPresenter(compositeSubscription(), requestCardEditView(), appComponentImpl.requestCardApiHelper(), appComponentImpl.masterCardHelper());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RequestCardEditPresenter.RequestCardEditView requestCardEditView() {
      return ProvideRequestCardEditViewFactory.provideRequestCardEditView(appComponentImpl.requestCardEditModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private RequestCardEditFragment injectRequestCardEditFragment(RequestCardEditFragment instance) {
      BaseCardEditFragmentInjector.injectGlide(instance, requestManager());
      BaseCardEditFragmentInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardEditFragmentInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      RequestCardEditPresenter presenter = requestCardEditPresenter();
      BaseCardEditFragmentInjector.injectPresenter(instance, presenter);
      RequestCardEditMembersInjector.injectPresenter(instance, presenter);
      RequestCardEditMembersInjector.injectPhoneHelper(instance, appComponentImpl.phoneAuthHelper());
      return instance;
    }

  }

  private static final class ExpertSearchComponentImpl implements ExpertSearchComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertSearchComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertSearchCareerProgressFragment fragment) {
      injectExpertSearchCareerProgressFragment(fragment);
    }

    private CareerProgressPresenter careerProgressPresenter() {
      return new CareerProgressPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.careerSource(), compositeSubscription(), careerProgressView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CareerProgressPresenter.CareerProgressView careerProgressView() {
      return ExpertSearchCareerProgressViewFactory.provideView(appComponentImpl.expertSearchModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertSearchCareerProgressFragment injectExpertSearchCareerProgressFragment(ExpertSearchCareerProgressFragment instance) {
      ExpertSearchCareerProgressMembersInjector.injectPresenter(instance, careerProgressPresenter());
      return instance;
    }

  }

  private static final class ExpertSearchJobCategoryComponentImpl implements ExpertSearchJobCategoryComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertSearchJobCategoryComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertSearchJobCategoryFragment expertSearchJobCategoryFragment) {
      injectExpertSearchJobCategoryFragment(expertSearchJobCategoryFragment);
    }

    private ExpertSearchJobCategoryPresenter expertSearchJobCategoryPresenter() {
      return new ExpertSearchJobCategoryPresenter(appComponentImpl.schedulerProvider(), compositeSubscription(), expertSearchJobCategoryView());
    }

    private ExpertSearchJobCategoryAdapter expertSearchJobCategoryAdapter() {
      return new ExpertSearchJobCategoryAdapter(context());
    }

    private SearchModel searchModel() {
      return SearchModelFactory.provideSearchModel(appComponentImpl.expertSearchJobCategoryModule);
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertSearchJobCategoryPresenter.ExpertSearchJobCategoryView expertSearchJobCategoryView() {
      return ExpertSearchJobCategoryViewFactory.provideExpertSearchJobCategoryView(appComponentImpl.expertSearchJobCategoryModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertSearchJobCategoryFragment injectExpertSearchJobCategoryFragment(ExpertSearchJobCategoryFragment instance) {
      AbstractSearchJobCategoryFragmentMembersInjector.injectPresenter(instance, expertSearchJobCategoryPresenter());
      AbstractSearchJobCategoryFragmentMembersInjector.injectAdapter(instance, expertSearchJobCategoryAdapter());
      AbstractSearchJobCategoryFragmentMembersInjector.injectSearchModel(instance, searchModel());
      return instance;
    }

  }

  private static final class ExpertSearchIndustryComponentImpl implements ExpertSearchIndustryComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertSearchIndustryComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertSearchIndustryFragment expertSearchIndustryFragment) {
      injectExpertSearchIndustryFragment(expertSearchIndustryFragment);
    }

    private ExpertSearchIndustryPresenter expertSearchIndustryPresenter() {
      return new ExpertSearchIndustryPresenter(compositeSubscription(), industrySearchView());
    }

    private ExpertSearchIndustryAdapter expertSearchIndustryAdapter() {
      return new ExpertSearchIndustryAdapter(context(), baseFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertSearchIndustryPresenter.IndustrySearchView industrySearchView() {
      return ExpertSearchIndustryViewFactory.provideExpertSearchIndustryView(appComponentImpl.expertSearchIndustryModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertSearchIndustryFragment injectExpertSearchIndustryFragment(ExpertSearchIndustryFragment instance) {
      ExpertSearchIndustryFragmentMembersInjector.injectPresenter(instance, expertSearchIndustryPresenter());
      ExpertSearchIndustryFragmentMembersInjector.injectAdapter(instance, expertSearchIndustryAdapter());
      return instance;
    }

  }

  private static final class ExpertSearchCompanyComponentImpl implements ExpertSearchCompanyComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertSearchCompanyComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertSearchCompanyFragment expertSearchCompanyFragment) {
      injectExpertSearchCompanyFragment(expertSearchCompanyFragment);
    }

    private ExpertSearchCompanyPresenter expertSearchCompanyPresenter() {
      return new ExpertSearchCompanyPresenter(compositeSubscription(), expertSearchCompanyView(), appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertSearchCompanyPresenter.ExpertSearchCompanyView expertSearchCompanyView() {
      return ExpertSearchCompanyViewFactory.provideExpertSearchCompanyView(appComponentImpl.expertSearchCompanyModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertSearchCompanyFragment injectExpertSearchCompanyFragment(ExpertSearchCompanyFragment instance) {
      ExpertSearchCompanyFragmentMembersInjector.injectPresenter(instance, expertSearchCompanyPresenter());
      return instance;
    }

  }

  private static final class ExpertSearchSkillComponentImpl implements ExpertSearchSkillComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertSearchSkillComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertSearchSkillFragment expertSearchSkillFragment) {
      injectExpertSearchSkillFragment(expertSearchSkillFragment);
    }

    private ExpertSearchSkillPresenter expertSearchSkillPresenter() {
      return new ExpertSearchSkillPresenter(compositeSubscription(), expertSearchSkillView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertSearchSkillPresenter.ExpertSearchSkillView expertSearchSkillView() {
      return ExpertSearchSkillViewFactory.provideExpertSearchJobCategoryView(appComponentImpl.expertSearchSkillModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertSearchSkillFragment injectExpertSearchSkillFragment(ExpertSearchSkillFragment instance) {
      ExpertSearchSkillFragmentInjector.injectPresenter(instance, expertSearchSkillPresenter());
      return instance;
    }

  }

  private static final class ExpertSearchCareerInputComponentImpl implements ExpertSearchCareerInputComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertSearchCareerInputComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertSearchCareerInputFragment fragment) {
      injectExpertSearchCareerInputFragment(fragment);
    }

    private ExpertSearchCareerNamePresenter expertSearchCareerNamePresenter() {
      return new ExpertSearchCareerNamePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), compositeSubscription(), expertSearchCareerNameView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertSearchCareerNamePresenter.ExpertSearchCareerNameView expertSearchCareerNameView() {
      return ExpertSearchCareerInputViewFactory.provideView(appComponentImpl.expertSearchCareerModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertSearchCareerInputFragment injectExpertSearchCareerInputFragment(ExpertSearchCareerInputFragment instance) {
      ExpertSearchCareerInputMembersInjector.injectPresenter(instance, expertSearchCareerNamePresenter());
      return instance;
    }

  }

  private static final class ExpertSearchCareerListComponentImpl implements ExpertSearchCareerListComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ExpertSearchCareerListComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertSearchCareerListFragment fragment) {
      injectExpertSearchCareerListFragment(fragment);
    }

    private SearchModel searchModel() {
      return ExpertSearchModelFactory.provideSearchModel(appComponentImpl.expertSearchCareerListModule);
    }

    private ExpertCareerUpdatePresenter expertCareerUpdatePresenter() {
      return new ExpertCareerUpdatePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.careerSource(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), compositeSubscription(), expertCareerUpdateView());
    }

    private ExpertSearchCareerAdapter expertSearchCareerAdapter() {
      return new ExpertSearchCareerAdapter(context(), baseFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertCareerUpdatePresenter.ExpertCareerUpdateView expertCareerUpdateView() {
      return ExpertSearchCareerListViewFactory.provideView(appComponentImpl.expertSearchCareerListModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertSearchCareerListFragment injectExpertSearchCareerListFragment(ExpertSearchCareerListFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      ExpertSearchCareerListMembersInjector.injectPresenter(instance, expertCareerUpdatePresenter());
      ExpertSearchCareerListMembersInjector.injectAdapter(instance, expertSearchCareerAdapter());
      return instance;
    }

  }

  private static final class ProgressFragmentInjectorImpl implements ProgressFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ProgressFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertCreateWithMasterProgressFragment fragment) {
      injectExpertCreateWithMasterProgressFragment(fragment);
    }

    private ExpertCreateWithMasterProgressPresenter expertCreateWithMasterProgressPresenter() {
      return new ExpertCreateWithMasterProgressPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), compositeSubscription(), creatorView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertCreateWithMasterProgressPresenter.CreatorView creatorView() {
      return ExpertCreateWithMasterProgressViewProvider.provideExpertCreateWithMasterProgressView(appComponentImpl.progressModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertCreateWithMasterProgressFragment injectExpertCreateWithMasterProgressFragment(ExpertCreateWithMasterProgressFragment instance) {
      ExpertCreateWithMasterProgressFragmentMembersInjector.injectPresenter(instance, expertCreateWithMasterProgressPresenter());
      return instance;
    }

  }

  private static final class JobCategoryFragmentInjectorImpl implements JobCategoryFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private JobCategoryFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertCreateWithMasterJobCategoryFragment fragment) {
      injectExpertCreateWithMasterJobCategoryFragment(fragment);
    }

    private ExpertCreateWithMasterJobCategoryPresenter expertCreateWithMasterJobCategoryPresenter() {
      return new ExpertCreateWithMasterJobCategoryPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), jobCategoryView(), compositeSubscription());
    }

    private ExpertCreateWithMasterJobCategoryPresenter.JobCategoryView jobCategoryView() {
      return ExpertCreateWithMasterJobCategoryViewProvider.provieView(appComponentImpl.searchModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertCreateWithMasterJobCategoryFragment injectExpertCreateWithMasterJobCategoryFragment(ExpertCreateWithMasterJobCategoryFragment instance) {
      ExpertCreateWithMasterJobCategoryFragmentMembersInjector.injectPresenter(instance, expertCreateWithMasterJobCategoryPresenter());
      return instance;
    }

  }

  private static final class SelectCompanyComponentImpl implements SelectCompanyComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private SelectCompanyComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ExpertCreateWithMasterSelectCompanyFragment fragment) {
      injectExpertCreateWithMasterSelectCompanyFragment(fragment);
    }

    private SearchModel searchModel() {
      return ExpertCreateWithMasterSearchModelProvider.provideSearchModel(appComponentImpl.expertCreateWithMasterModule);
    }

    private SelectCompanyPresenter selectCompanyPresenter() {
      return new SelectCompanyPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), compositeSubscription(), selectCompanyView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private SelectCompanyPresenter.SelectCompanyView selectCompanyView() {
      return ExpertCreateWithMasterSelectCompanyViewProvider.provideExpertCreateWithMasterSelectCompanyView(appComponentImpl.expertCreateWithMasterModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertCreateWithMasterSelectCompanyFragment injectExpertCreateWithMasterSelectCompanyFragment(ExpertCreateWithMasterSelectCompanyFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      ExpertCreateWithMasterSelectCompanyFragmentMembersInjector.injectPresenter(instance, selectCompanyPresenter());
      return instance;
    }

  }

  private static final class DirectRegisterComponentImpl implements DirectRegisterComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private DirectRegisterComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(DirectRegisterMasterFragment fragment) {
      injectDirectRegisterMasterFragment(fragment);
    }

    @Override
    public void inject(DirectRegisterRequestCardFragment fragment) {
      injectDirectRegisterRequestCardFragment(fragment);
    }

    @Override
    public void inject(DirectRegisterWithoutImageFragment fragment) {
      injectDirectRegisterWithoutImageFragment(fragment);
    }

    private DirectRegisterPresenter directRegisterPresenter() {
      return new DirectRegisterPresenter(compositeSubscription(), directRegisterView(), appComponentImpl.cardHelper());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private DirectRegisterPresenter.DirectRegisterView directRegisterView() {
      return DirectRegisterViewModule_ProvideViewFactory.provideView(appComponentImpl.directRegisterViewModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private DirectRegisterMasterFragment injectDirectRegisterMasterFragment(DirectRegisterMasterFragment instance) {
      DirectRegisterFragmentMembersInjector.injectPresenter(instance, directRegisterPresenter());
      DirectRegisterFragmentMembersInjector.injectGlide(instance, requestManager());
      DirectRegisterFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private DirectRegisterRequestCardFragment injectDirectRegisterRequestCardFragment(DirectRegisterRequestCardFragment instance) {
      DirectRegisterFragmentMembersInjector.injectPresenter(instance, directRegisterPresenter());
      DirectRegisterFragmentMembersInjector.injectGlide(instance, requestManager());
      DirectRegisterFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private DirectRegisterWithoutImageFragment injectDirectRegisterWithoutImageFragment(DirectRegisterWithoutImageFragment instance) {
      DirectRegisterFragmentMembersInjector.injectPresenter(instance, directRegisterPresenter());
      DirectRegisterFragmentMembersInjector.injectGlide(instance, requestManager());
      DirectRegisterFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

  }

  private static final class ConfirmAuthComponentImpl implements ConfirmAuthComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ConfirmAuthComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CertificatePhoneConfirmAuthFragment fragment) {
      injectCertificatePhoneConfirmAuthFragment(fragment);
    }

    private ConfirmAuthPresenter confirmAuthPresenter() {
      return new ConfirmAuthPresenter(compositeSubscription(), confirmAuthPresenterView(), appComponentImpl.phoneAuthHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ConfirmAuthPresenter.ConfirmAuthPresenterView confirmAuthPresenterView() {
      return ConfirmAuthModule_ProvideViewFactory.provideView(appComponentImpl.confirmAuthModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CertificatePhoneConfirmAuthFragment injectCertificatePhoneConfirmAuthFragment(CertificatePhoneConfirmAuthFragment instance) {
      ConfirmAuthFragment_MembersInjector.injectPresenter(instance, confirmAuthPresenter());
      return instance;
    }

  }

  private static final class RequestAuthInjectorImpl implements RequestAuthInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private RequestAuthInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CertificatePhoneRequestAuthFragment fragment) {
      injectCertificatePhoneRequestAuthFragment(fragment);
    }

    @Override
    public void inject(ModifyPhoneRequestAuthFragment fragment) {
      injectModifyPhoneRequestAuthFragment(fragment);
    }

    private RequestAuthPresenter requestAuthPresenter() {
      return new RequestAuthPresenter(compositeSubscription(), presenterView(), appComponentImpl.userAuthService(), appComponentImpl.phoneAuthHelper());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RequestAuthPresenter.PresenterView presenterView() {
      return RequestAuthModule_ProvideViewFactory.provideView(appComponentImpl.requestAuthModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private CertificatePhoneRequestAuthFragment injectCertificatePhoneRequestAuthFragment(CertificatePhoneRequestAuthFragment instance) {
      RequestAuthFragment_MembersInjector.injectPresenter(instance, requestAuthPresenter());
      RequestAuthFragment_MembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

    @CanIgnoreReturnValue
    private ModifyPhoneRequestAuthFragment injectModifyPhoneRequestAuthFragment(ModifyPhoneRequestAuthFragment instance) {
      RequestAuthFragment_MembersInjector.injectPresenter(instance, requestAuthPresenter());
      RequestAuthFragment_MembersInjector.injectRxPermissions(instance, rxPermissions());
      return instance;
    }

  }

  private static final class NotificationsComponentImpl implements NotificationsComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private NotificationsComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    private NotificationsPresenter notificationsPresenter() {
      return new NotificationsPresenter(appComponentImpl.schedulerProvider(), notificationsView(), appComponentImpl.accountHelper(), appComponentImpl.notificationExposureUseCase(), appComponentImpl.notificationsTopExposure(), appComponentImpl.notificationClickUseCase(), appComponentImpl.resourceProvider(), compositeSubscription());
    }

    private NotificationsPresenter.NotificationsView notificationsView() {
      return ProvideViewFactory.provideView(appComponentImpl.notificationsModule, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragmentMembersInjector.injectPresenter(instance, notificationsPresenter());
      return instance;
    }

  }

  private static final class NotificationBundleInjectorImpl implements NotificationBundleInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private NotificationBundleInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(NotificationBundleFragment fragment) {
      injectNotificationBundleFragment(fragment);
    }

    private SearchModel searchModel() {
      return kr.co.lantadex.ui.notifications.bundle.SearchModelFactory.provideSearchModel(appComponentImpl.notificationBundleModule, stackSearchModel());
    }

    private kr.co.lantadex.ui.notifications.bundle.StackListAdapter stackListAdapter() {
      return new kr.co.lantadex.ui.notifications.bundle.StackListAdapter(context(), baseFragment(), compositeSubscription(), stackSearchModel());
    }

    private NotificationBundlePresenter notificationBundlePresenter() {
      return new NotificationBundlePresenter(compositeSubscription(), stackListView(), appComponentImpl.stackDownloader(), appComponentImpl.sharebookStackHelper(), stackSearchModel());
    }

    private StackSearchModel stackSearchModel;

    private StackSearchModel stackSearchModel() {
      if (stackSearchModel == null) {
        stackSearchModel = kr.co.lantadex.ui.notifications.bundle.StackSearchModelFactory.provideStackSearchModel(appComponentImpl.notificationBundleModule);
      }
      return stackSearchModel;
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private NotificationBundlePresenter.StackListView stackListView() {
      return kr.co.lantadex.ui.notifications.bundle.ListViewFactory.provideView(appComponentImpl.notificationBundleModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private NotificationBundleFragment injectNotificationBundleFragment(NotificationBundleFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      NotificationBundleFragmentMembersInjector.injectAdapter(instance, stackListAdapter());
      NotificationBundleFragmentMembersInjector.injectPresenter(instance, notificationBundlePresenter());
      NotificationBundleFragmentMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

  }

  private static final class RequestCardsFragmentComponentImpl implements RequestCardsFragmentComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private RequestCardsFragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(RequestCardsFragment fragment) {
      injectRequestCardsFragment(fragment);
    }

    private SearchModel searchModel() {
      return appComponentImpl.fragmentModule.provideSearchModel(stackSearchModel());
    }

    private RequestCardAdapter requestCardAdapter() {
      return new RequestCardAdapter(context(), baseFragment());
    }

    private StackSearchModel stackSearchModel() {
      return appComponentImpl.fragmentModule.provideStackSearchModel();
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private RequestCardsFragment injectRequestCardsFragment(RequestCardsFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      RequestCardsFragmentMembersInjector.injectAdapter(instance, requestCardAdapter());
      return instance;
    }

  }

  private static final class CardEditComponentImpl implements CardEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private CardEditComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(CardEditFragment fragment) {
      injectCardEditFragment(fragment);
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private CardEditPresenter cardEditPresenter() {
      return new CardEditPresenter(compositeSubscription(), cardEditView(), appComponentImpl.cardHelper(), appComponentImpl.oauthHelper(), appComponentImpl.phoneAuthHelper(), appComponentImpl.emailAuthHelper(), appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CardEditPresenter.CardEditView cardEditView() {
      return CardEditViewFactory.provideCardEditView(appComponentImpl.cardEditModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private CardEditFragment injectCardEditFragment(CardEditFragment instance) {
      BaseCardEditFragmentInjector.injectGlide(instance, requestManager());
      BaseCardEditFragmentInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardEditFragmentInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      CardEditPresenter presenter = cardEditPresenter();
      BaseCardEditFragmentInjector.injectPresenter(instance, presenter);
      CardEditMembersInjector.injectPresenter(instance, presenter);
      CardEditMembersInjector.injectPhoneHelper(instance, appComponentImpl.phoneAuthHelper());
      return instance;
    }

  }

  private static final class GatheringListComponentImpl implements GatheringListComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private GatheringListComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(GatheringListFragment fragment) {
      injectGatheringListFragment(fragment);
    }

    private GatheringListPresenter gatheringListPresenter() {
      return new GatheringListPresenter(compositeSubscription(), gatheringListView(), appComponentImpl.gatheringLoader(), logger());
    }

    private GatheringListAdapter gatheringListAdapter() {
      return new GatheringListAdapter(context(), baseFragment(), compositeSubscription());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private GatheringListPresenter.GatheringListView gatheringListView() {
      return GatheringListViewFactory.provideGatheringListView(appComponentImpl.gatheringListModule, injectionFragment());
    }

    private Logger logger() {
      return ListLoggerFactory.provideLogger(appComponentImpl.gatheringListModule);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private GatheringListFragment injectGatheringListFragment(GatheringListFragment instance) {
      GatheringListFragmentMembersInjector.injectPresenter(instance, gatheringListPresenter());
      GatheringListFragmentMembersInjector.injectAdapter(instance, gatheringListAdapter());
      return instance;
    }

  }

  private static final class GatheringInvitationComponentImpl implements GatheringInvitationComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private GatheringInvitationComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(GatheringInvitationFragment fragment) {
      injectGatheringInvitationFragment(fragment);
    }

    private GatheringInvitationPresenter gatheringInvitationPresenter() {
      return new GatheringInvitationPresenter(kakaoShare(), compositeSubscription(), baseView2());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private BasePresenter.BaseView2 baseView2() {
      return kr.co.lantadex.ui.gathering.FragmentViewFactory.provideView(appComponentImpl.gatheringBaseViewModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private GatheringInvitationFragment injectGatheringInvitationFragment(GatheringInvitationFragment instance) {
      GatheringInvitationFragment_MembersInjector.injectPresenter(instance, gatheringInvitationPresenter());
      return instance;
    }

  }

  private static final class GatheringInvitationDialogComponentImpl implements GatheringInvitationDialogComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final DialogModule2 dialogModule2;

    private GatheringInvitationDialogComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, DialogModule2 dialogModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.dialogModule2 = dialogModule2;
    }

    @Override
    public void inject(GatheringInvitationDialog dialog) {
      injectGatheringInvitationDialog(dialog);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseDialog baseDialog() {
      return BaseDialogFactory.baseDialog(dialogModule2, injectionDialog());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private kr.co.lantadex.ui.gathering.invitation.GatheringInvitationPresenter gatheringInvitationPresenter() {
      return new kr.co.lantadex.ui.gathering.invitation.GatheringInvitationPresenter(appComponentImpl.gatheringInviteRepository(), compositeSubscription(), gatheringInvitationView());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionDialog injectionDialog() {
      return DialogFactory.dialog(dialogModule2);
    }

    private kr.co.lantadex.ui.gathering.invitation.GatheringInvitationPresenter.GatheringInvitationView gatheringInvitationView() {
      return InvitationViewFactory.provideView(appComponentImpl.gatheringInvitationViewModule, baseDialog());
    }

    @CanIgnoreReturnValue
    private GatheringInvitationDialog injectGatheringInvitationDialog(GatheringInvitationDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      GatheringInvitationDialogMembersInjector.injectDialogPresenter(instance, gatheringInvitationPresenter());
      return instance;
    }

  }

  private static final class GatheringCreateNameComponentImpl implements GatheringCreateNameComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private GatheringCreateNameComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(GatheringCreateNameFragment fragment) {
      injectGatheringCreateNameFragment(fragment);
    }

    private GatheringCreatePresenter gatheringCreatePresenter() {
      return new GatheringCreatePresenter(compositeSubscription(), gatheringCreateView(), appComponentImpl.gatheringRepository());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private GatheringCreatePresenter.GatheringCreateView gatheringCreateView() {
      return GatheringCreateNameViewFactory.provideGatheringCreateNameView(appComponentImpl.gatheringCreateNameViewModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private GatheringCreateNameFragment injectGatheringCreateNameFragment(GatheringCreateNameFragment instance) {
      GatheringCreateNameFragmentMembersInjector.injectPresenter(instance, gatheringCreatePresenter());
      return instance;
    }

  }

  private static final class GatheringEditNameComponentImpl implements GatheringEditNameComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private GatheringEditNameComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(GatheringEditNameFragment fragment) {
      injectGatheringEditNameFragment(fragment);
    }

    private GatheringEditNamePresenter gatheringEditNamePresenter() {
      return new GatheringEditNamePresenter(compositeSubscription(), gatheringEditNameView(), appComponentImpl.gatheringRepository());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private GatheringEditNamePresenter.GatheringEditNameView gatheringEditNameView() {
      return GatheringEditViewFactory.provideView(appComponentImpl.gatheringEditNameViewModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private GatheringEditNameFragment injectGatheringEditNameFragment(GatheringEditNameFragment instance) {
      GatheringEditNameFragmentMembersInjector.injectPresenter(instance, gatheringEditNamePresenter());
      return instance;
    }

  }

  private static final class GatheringMemberListComponentImpl implements GatheringMemberListComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private GatheringMemberListComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(GatheringMemberListFragment fragment) {
      injectGatheringMemberListFragment(fragment);
    }

    private SearchModel searchModel() {
      return MemberSearchModelFactory.provideSearchModel(appComponentImpl.gatheringMemberListModule, stackSearchModel());
    }

    private GatheringMemberPresenter gatheringMemberPresenter() {
      return new GatheringMemberPresenter(compositeSubscription(), gatheringMemberView(), appComponentImpl.gatheringRepository(), appComponentImpl.gatheringHelper(), appComponentImpl.exportGatheringUseCase(), logger());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private GatheringMemberAdapter gatheringMemberAdapter() {
      return new GatheringMemberAdapter(context(), baseFragment(), searchModel());
    }

    private StackSearchModel stackSearchModel;

    private StackSearchModel stackSearchModel() {
      if (stackSearchModel == null) {
        stackSearchModel = MemberStackSearchModelFactory.provideStackSearchModel(appComponentImpl.gatheringMemberListModule);
      }
      return stackSearchModel;
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private GatheringMemberPresenter.GatheringMemberView gatheringMemberView() {
      return kr.co.lantadex.ui.gathering.MemberListViewFactory.provideMemberListView(appComponentImpl.gatheringMemberListModule, injectionFragment());
    }

    private Logger logger() {
      return MemberLoggerFactory.provideLogger(appComponentImpl.gatheringMemberListModule);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private GatheringMemberListFragment injectGatheringMemberListFragment(GatheringMemberListFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      GatheringMemberListFragmentMembersInjector.injectPresenter(instance, gatheringMemberPresenter());
      GatheringMemberListFragmentMembersInjector.injectKakao(instance, kakaoShare());
      GatheringMemberListFragmentMembersInjector.injectAdapter(instance, gatheringMemberAdapter());
      return instance;
    }

  }

  private static final class GatheringSettingsMemberComponentImpl implements GatheringSettingsMemberComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private GatheringSettingsMemberComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(GatheringDelegateAdminFragment fragment) {
      injectGatheringDelegateAdminFragment(fragment);
    }

    @Override
    public void inject(GatheringBanishFragment fragment) {
      injectGatheringBanishFragment(fragment);
    }

    private SearchModel searchModel() {
      return ListSearchModelFactory.provideSearchModel(appComponentImpl.gatheringSearchModule, stackSearchModel());
    }

    private kr.co.lantadex.ui.gathering.setttings.GatheringMemberAdapter gatheringMemberAdapter() {
      return new kr.co.lantadex.ui.gathering.setttings.GatheringMemberAdapter(context(), baseFragment(), searchModel());
    }

    private StackSearchModel stackSearchModel;

    private StackSearchModel stackSearchModel() {
      if (stackSearchModel == null) {
        stackSearchModel = ListStackSearchModelFactory.provideStackSearchModel(appComponentImpl.gatheringSearchModule);
      }
      return stackSearchModel;
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private GatheringDelegateAdminFragment injectGatheringDelegateAdminFragment(GatheringDelegateAdminFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      GatheringMemberEditFragmentMembersInjector.injectAdapter(instance, gatheringMemberAdapter());
      GatheringDelegateAdminFragmentMembersInjector.injectGatheringMemberHelper(instance, appComponentImpl.gatheringHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private GatheringBanishFragment injectGatheringBanishFragment(GatheringBanishFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      GatheringMemberEditFragmentMembersInjector.injectAdapter(instance, gatheringMemberAdapter());
      GatheringBanishFragmentMembersInjector.injectGatheringMemberHelper(instance, appComponentImpl.gatheringHelper());
      return instance;
    }

  }

  private static final class GatheringMemberFragmentComponentImpl implements GatheringMemberFragmentComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private GatheringMemberFragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(GatheringMemberCardDataFragment fragment) {
      injectGatheringMemberCardDataFragment(fragment);
    }

    @Override
    public void inject(GatheringMemberStackFragment fragment) {
      injectGatheringMemberStackFragment(fragment);
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private CardAddressPresenter cardAddressPresenter() {
      return new CardAddressPresenter(compositeSubscription(), addressView(), appComponentImpl.mapHelper());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CardAddressPresenter.AddressView addressView() {
      return BaseCardDataViewFactory.provideBaseCardDataView(appComponentImpl.fragmentModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private GatheringMemberCardDataFragment injectGatheringMemberCardDataFragment(GatheringMemberCardDataFragment instance) {
      BaseCardDataFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, appComponentImpl.oauthHelper());
      BaseCardDataFragmentMembersInjector.injectPresenter(instance, cardAddressPresenter());
      BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      BaseCardDataFragmentMembersInjector.injectMapHelper(instance, appComponentImpl.mapHelper());
      BaseStackCardDataFragmentMembersInjector.injectKakao(instance, kakaoShare());
      return instance;
    }

    @CanIgnoreReturnValue
    private GatheringMemberStackFragment injectGatheringMemberStackFragment(GatheringMemberStackFragment instance) {
      BaseProfileFragmentMembersInjector.injectGlide(instance, requestManager());
      BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions());
      GatheringMemberStackFragmentMembersInjector.injectGatheringHelper(instance, appComponentImpl.gatheringRepository());
      GatheringMemberStackFragmentMembersInjector.injectGatheringMemberHelper(instance, appComponentImpl.gatheringHelper());
      return instance;
    }

  }

  private static final class NowFragmentInjectorImpl implements NowFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private NowFragmentInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(NowFragment fragment) {
      injectNowFragment(fragment);
    }

    private NowPresenter nowPresenter() {
      return new NowPresenter(compositeSubscription(), nowView(), appComponentImpl.resourceProvider(), appComponentImpl.accountHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private NowPresenter.NowView nowView() {
      return NowViewFactory.provideNowView(appComponentImpl.nowViewModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private NowFragment injectNowFragment(NowFragment instance) {
      NowFragment_MembersInjector.injectPresenter(instance, nowPresenter());
      return instance;
    }

  }

  private static final class LiveCandidateComponentImpl implements LiveCandidateComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private LiveCandidateComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(LiveCandidateListFragment fragment) {
      injectLiveCandidateListFragment(fragment);
    }

    private SearchModel searchModel() {
      return LiveCandidateModule_ProvideSearchModelFactory.provideSearchModel(appComponentImpl.liveCandidateModule);
    }

    private LiveCandidatePresenter liveCandidatePresenter() {
      return new LiveCandidatePresenter(compositeSubscription(), liveCandidateView(), appComponentImpl.stackApiHelper());
    }

    private LiveCandidateAdapter liveCandidateAdapter() {
      return new LiveCandidateAdapter(context(), baseFragment(), compositeSubscription());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private LiveCandidatePresenter.LiveCandidateView liveCandidateView() {
      return LiveCandidateListModule_ProvideViewFactory.provideView(appComponentImpl.liveCandidateModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private LiveCandidateListFragment injectLiveCandidateListFragment(LiveCandidateListFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      LiveCandidateListFragmentMembersInjector.injectPresenter(instance, liveCandidatePresenter());
      LiveCandidateListFragmentMembersInjector.injectAdapter(instance, liveCandidateAdapter());
      return instance;
    }

  }

  private static final class LiveCandidateDialogComponentImpl implements LiveCandidateDialogComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final DialogModule2 dialogModule2;

    private LiveCandidateDialogComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, DialogModule2 dialogModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.dialogModule2 = dialogModule2;
    }

    @Override
    public void inject(LiveCandidateDialog dialog) {
      injectLiveCandidateDialog(dialog);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseDialog baseDialog() {
      return BaseDialogFactory.baseDialog(dialogModule2, injectionDialog());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private InvitePresenter invitePresenter() {
      return new InvitePresenter(compositeSubscription(), inviteView(), appComponentImpl.stackApiHelper());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private InjectionDialog injectionDialog() {
      return DialogFactory.dialog(dialogModule2);
    }

    private InvitePresenter.InviteView inviteView() {
      return LiveCandidateDialogModule_ProvideViewFactory.provideView(appComponentImpl.liveCandidateDialogModule, baseDialog());
    }

    @CanIgnoreReturnValue
    private LiveCandidateDialog injectLiveCandidateDialog(LiveCandidateDialog instance) {
      BaseDialogMembersInjector.injectContext(instance, context());
      BaseDialogMembersInjector.injectDialog(instance, baseDialog());
      BaseDialogMembersInjector.injectActivityDialog(instance, baseActivity());
      BaseDialogMembersInjector.injectSubscription(instance, compositeSubscription());
      BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissions());
      LiveCandidateDialogMembersInjector.injectGlide(instance, requestManager());
      LiveCandidateDialogMembersInjector.injectPresenter(instance, invitePresenter());
      return instance;
    }

  }

  private static final class LiveRequestsComponentImpl implements LiveRequestsComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private LiveRequestsComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(LiveRequestsFragment fragment) {
      injectLiveRequestsFragment(fragment);
    }

    private LiveRequestsPresenter liveRequestsPresenter() {
      return new LiveRequestsPresenter(compositeSubscription(), liveRequestsPresenterView2(), appComponentImpl.liveCandidateHelper(), payloadLogger());
    }

    private LiveRequestsAdapter liveRequestsAdapter() {
      return new LiveRequestsAdapter(context(), baseFragment(), compositeSubscription());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private LiveRequestsPresenter.View2 liveRequestsPresenterView2() {
      return LiveRequestsModule_ProvideViewFactory.provideView(appComponentImpl.liveRequestsModule, injectionFragment());
    }

    private PayloadLogger payloadLogger() {
      return LiveRequestsModule_ProvideLoggerFactory.provideLogger(appComponentImpl.liveRequestsModule);
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private LiveRequestsFragment injectLiveRequestsFragment(LiveRequestsFragment instance) {
      LiveRequestsFragment_MembersInjector.injectPresenter(instance, liveRequestsPresenter());
      LiveRequestsFragment_MembersInjector.injectAdapter(instance, liveRequestsAdapter());
      LiveRequestsFragment_MembersInjector.injectLiveHelper(instance, appComponentImpl.liveCandidateHelper());
      return instance;
    }

  }

  private static final class LiveConnectFragmentComponentImpl implements LiveConnectFragmentComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private LiveConnectFragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(LiveConnectConfirmFragment fragment) {
      injectLiveConnectConfirmFragment(fragment);
    }

    @Override
    public void inject(LiveConnectMyCardFragment fragment) {
      injectLiveConnectMyCardFragment(fragment);
    }

    private LiveConnectConfirmPresenter liveConnectConfirmPresenter() {
      return new LiveConnectConfirmPresenter(compositeSubscription(), liveConnectConfirmView(), appComponentImpl.liveCandidateHelper());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private LiveConnectMyCardPresenter liveConnectMyCardPresenter() {
      return new LiveConnectMyCardPresenter(compositeSubscription(), liveConnectMyCardView(), appComponentImpl.stackApiHelper(), appComponentImpl.cardHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private LiveConnectConfirmPresenter.LiveConnectConfirmView liveConnectConfirmView() {
      return LiveConnectViewModule_ProvideConfirmViewFactory.provideConfirmView(appComponentImpl.liveConnectViewModule, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private LiveConnectMyCardPresenter.LiveConnectMyCardView liveConnectMyCardView() {
      return LiveConnectViewModule_ProvideViewFactory.provideView(appComponentImpl.liveConnectViewModule, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private LiveConnectConfirmFragment injectLiveConnectConfirmFragment(LiveConnectConfirmFragment instance) {
      LiveConnectConfirmFragmentInjector.injectPresenter(instance, liveConnectConfirmPresenter());
      LiveConnectConfirmFragmentInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveConnectMyCardFragment injectLiveConnectMyCardFragment(LiveConnectMyCardFragment instance) {
      LiveConnectMyCardFragment_MembersInjector.injectPresenter(instance, liveConnectMyCardPresenter());
      LiveConnectMyCardFragment_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

  }

  private static final class SearchComponentImpl implements SearchComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private SearchComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    private SearchModel searchModel() {
      return kr.co.lantadex.ui.search.SearchModelProvider.provideSearchModel(appComponentImpl.searchMoreModule, stackSearchModel());
    }

    private SearchStackPresenter searchStackPresenter() {
      return new SearchStackPresenter(compositeSubscription(), searchStackView(), appComponentImpl.searchHelper(), appComponentImpl.stackApiHelper(), appComponentImpl.adBannerExposeReporter(), appComponentImpl.adBannerClickReporter(), appComponentImpl.adVideoEventReporter(), appComponentImpl.adBannerSource(), appComponentImpl.sharebookStackHelper());
    }

    private SearchAllAdapter searchAllAdapter() {
      return new SearchAllAdapter(context(), baseFragment(), compositeSubscription(), stackSearchModel());
    }

    private SearchStackAdapter searchStackAdapter() {
      return new SearchStackAdapter(context(), baseFragment(), compositeSubscription(), stackSearchModel());
    }

    private SearchLogAdapter searchLogAdapter() {
      return new SearchLogAdapter(context(), baseFragment(), compositeSubscription());
    }

    private StackSearchModel stackSearchModel;

    private StackSearchModel stackSearchModel() {
      if (stackSearchModel == null) {
        stackSearchModel = StackSearchModel_Factory.provideStackSearchModel(appComponentImpl.searchModule3);
      }
      return stackSearchModel;
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private SearchStackPresenter.SearchStackView searchStackView() {
      return SearchView_Factory.provideView(appComponentImpl.searchModule3, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      SearchFragment_MembersInjector.injectPresenter(instance, searchStackPresenter());
      SearchFragment_MembersInjector.injectAllAdapter(instance, searchAllAdapter());
      SearchFragment_MembersInjector.injectAdapter(instance, searchStackAdapter());
      SearchFragment_MembersInjector.injectSearchLogAdapter(instance, searchLogAdapter());
      SearchFragment_MembersInjector.injectSearchModel(instance, stackSearchModel());
      SearchFragment_MembersInjector.injectSearchHelper(instance, appComponentImpl.searchHelper());
      return instance;
    }

  }

  private static final class SearchMoreComponentImpl implements SearchMoreComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private SearchMoreComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(SearchMoreFragment activity) {
      injectSearchMoreFragment(activity);
    }

    private SearchModel searchModel() {
      return kr.co.lantadex.ui.search.SearchModelProvider.provideSearchModel(appComponentImpl.searchMoreModule, stackSearchModel());
    }

    private SearchMorePresenter searchMorePresenter() {
      return new SearchMorePresenter(compositeSubscription(), searchMoreView(), appComponentImpl.stackApiHelper(), appComponentImpl.sharebookStackHelper(), stackSearchModel());
    }

    private SearchStackAdapter2 searchStackAdapter2() {
      return new SearchStackAdapter2(context(), baseFragment(), compositeSubscription(), stackSearchModel());
    }

    private StackSearchModel stackSearchModel;

    private StackSearchModel stackSearchModel() {
      if (stackSearchModel == null) {
        stackSearchModel = StackSearchModel_Factory.provideStackSearchModel(appComponentImpl.searchModule3);
      }
      return stackSearchModel;
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private SearchMorePresenter.SearchMoreView searchMoreView() {
      return SearchViewProvider.provideView(appComponentImpl.searchMoreModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private SearchMoreFragment injectSearchMoreFragment(SearchMoreFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      SearchMoreMembersInjector.injectPresenter(instance, searchMorePresenter());
      SearchMoreMembersInjector.injectAdapter(instance, searchStackAdapter2());
      SearchMoreMembersInjector.injectSearchModel(instance, stackSearchModel());
      return instance;
    }

  }

  private static final class GreetingCandidateListComponentImpl implements GreetingCandidateListComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private GreetingCandidateListComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(GreetingCandidateListFragment fragment) {
      injectGreetingCandidateListFragment(fragment);
    }

    private SearchModel searchModel() {
      return kr.co.lantadex.ui.greeting.SearchModelProvider.provideSearchModel(appComponentImpl.greetingCandidateModule);
    }

    private GreetingCandidateListPresenter greetingCandidateListPresenter() {
      return new GreetingCandidateListPresenter(compositeSubscription(), greetingCandidateListView(), appComponentImpl.stackApiHelper());
    }

    private GreetingCandidateAdapter greetingCandidateAdapter() {
      return new GreetingCandidateAdapter(context(), baseFragment(), compositeSubscription());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private GreetingCandidateListPresenter.GreetingCandidateListView greetingCandidateListView() {
      return GreetingFragmentViewProvider.provideView(appComponentImpl.greetingCandidateModule, injectionFragment());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseFragment baseFragment() {
      return BaseFragmentFactory.baseFragment(fragmentModule2, injectionFragment());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionFragment injectionFragment() {
      return FragmentFactory.fragment(fragmentModule2);
    }

    @CanIgnoreReturnValue
    private GreetingCandidateListFragment injectGreetingCandidateListFragment(GreetingCandidateListFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      GreetingCandidateListFragment_MembersInjector.injectPresenter(instance, greetingCandidateListPresenter());
      GreetingCandidateListFragment_MembersInjector.injectAdapter(instance, greetingCandidateAdapter());
      GreetingCandidateListFragment_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

  }

  private static final class ImportComponentImpl implements ImportComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;
    private final FragmentModule2 fragmentModule2;

    private ImportComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule, FragmentModule2 fragmentModule2) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
      this.fragmentModule2 = fragmentModule2;
    }

    @Override
    public void inject(ImportStackToGroupFragment fragment) {
      injectImportStackToGroupFragment(fragment);
    }

    private SearchModel searchModel() {
      return ImportSearchModelProvider.provideSearchModel(appComponentImpl.importModule, stackSearchModel());
    }

    private StackSearchModel stackSearchModel;

    private StackSearchModel stackSearchModel() {
      if (stackSearchModel == null) {
        stackSearchModel = StackSearchModelProvider.provideStackSearchModel(appComponentImpl.importModule);
      }
      return stackSearchModel;
    }

    @CanIgnoreReturnValue
    private ImportStackToGroupFragment injectImportStackToGroupFragment(ImportStackToGroupFragment instance) {
      BaseCheckFragmentInjector.injectSearchModel(instance, searchModel());
      BaseSearchStackFragmentInjector.injectSearchModel(instance, stackSearchModel());
      return instance;
    }

  }

  private static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(SelectSharebookActivity selectSharebookActivity) {
    }

    @Override
    public void inject(TeamInquiryActivity teamInquiryActivity) {
      injectTeamInquiryActivity(teamInquiryActivity);
    }

    @Override
    public void inject(TeamNavigationActivity teamNavigationActivity) {
      injectTeamNavigationActivity(teamNavigationActivity);
    }

    @Override
    public void inject(TeamCreateActivity teamCreateActivity) {
    }

    @Override
    public void inject(TeamProductGuideActivity teamProductGuideActivity) {
    }

    @Override
    public void inject(TeamInstrumentRegistrationWebViewActivity teamInstrumentRegistrationWebViewActivity) {
    }

    @Override
    public void inject(TeamInviteActivity teamInviteActivity) {
    }

    @Override
    public void inject(TeamInviteSetNicknameActivity teamInviteSetNicknameActivity) {
    }

    @Override
    public void inject(TeamListActivity teamListActivity) {
    }

    @Override
    public void inject(TeamMembersActivity teamMembersActivity) {
    }

    @Override
    public void inject(TeamMemberNoMasterCardActivity teamMemberNoMasterCardActivity) {
    }

    @Override
    public void inject(TeamMemberStackActivity teamMemberStackActivity) {
    }

    @Override
    public void inject(TeamInstrumentRegistrationPromotionActivity teamInstrumentRegistrationPromotionActivity) {
    }

    @Override
    public void inject(TeamPaymentNotiActivity teamPaymentNotiActivity) {
      injectTeamPaymentNotiActivity(teamPaymentNotiActivity);
    }

    @Override
    public void inject(TeamSettingsActivity teamSettingsActivity) {
    }

    @Override
    public void inject(WebViewTeamProductActivity webViewTeamProductActivity) {
    }

    @Override
    public void inject(TeamDeleteActivity teamDeleteActivity) {
      injectTeamDeleteActivity(teamDeleteActivity);
    }

    @Override
    public void inject(TeamRenameActivity teamRenameActivity) {
      injectTeamRenameActivity(teamRenameActivity);
    }

    @Override
    public void inject(SharebookActivity sharebookActivity) {
      injectSharebookActivity(sharebookActivity);
    }

    @Override
    public void inject(SharebookSubCardActivity sharebookSubCardActivity) {
    }

    @Override
    public void inject(SharebookCardEditActivity sharebookCardEditActivity) {
    }

    @Override
    public void inject(SharebookCreateActivity sharebookCreateActivity) {
    }

    @Override
    public void inject(ImportSharebookStackToGroupActivity importSharebookStackToGroupActivity) {
    }

    @Override
    public void inject(SharebookGroupListActivity sharebookGroupListActivity) {
    }

    @Override
    public void inject(TeamMapActivity teamMapActivity) {
      injectTeamMapActivity(teamMapActivity);
    }

    @Override
    public void inject(TeamMapRangeActivity teamMapRangeActivity) {
    }

    @Override
    public void inject(TeamMapSearchActivity teamMapSearchActivity) {
    }

    @Override
    public void inject(TeamMapSearchMoreActivity teamMapSearchMoreActivity) {
    }

    @Override
    public void inject(SharebookMemberAddActivity sharebookMemberAddActivity) {
    }

    @Override
    public void inject(SharebookBanishActivity sharebookBanishActivity) {
    }

    @Override
    public void inject(SharebookDelegateAdminActivity sharebookDelegateAdminActivity) {
    }

    @Override
    public void inject(SharebookMemberNoMasterCardActivity sharebookMemberNoMasterCardActivity) {
    }

    @Override
    public void inject(SharebookMemberStackActivity sharebookMemberStackActivity) {
    }

    @Override
    public void inject(SharebookMembersActivity sharebookMembersActivity) {
    }

    @Override
    public void inject(SharebookPermissionActivity sharebookPermissionActivity) {
      injectSharebookPermissionActivity(sharebookPermissionActivity);
    }

    @Override
    public void inject(SharebookSettingsSetNameActivity sharebookSettingsSetNameActivity) {
    }

    @Override
    public void inject(SharebookTrashActivity sharebookTrashActivity) {
    }

    @Override
    public void inject(SharebookStackActivity sharebookStackActivity) {
    }

    @Override
    public void inject(SharebookSubCardsActivity sharebookSubCardsActivity) {
      injectSharebookSubCardsActivity(sharebookSubCardsActivity);
    }

    @Override
    public void inject(ImportStackFromMybookActivity importStackFromMybookActivity) {
    }

    @Override
    public void inject(SharebookSharingStackActivity sharebookSharingStackActivity) {
    }

    private TeamInquiryPresenter teamInquiryPresenter() {
      return new TeamInquiryPresenter(appComponentImpl.resourceProvider(), appComponentImpl.supportHelper(), compositeSubscription(), inquiryView());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(compositeSubscription(), navigationView(), appComponentImpl.sharebookHelper());
    }

    private TeamPaymentGuidePresenter teamPaymentGuidePresenter() {
      return new TeamPaymentGuidePresenter(compositeSubscription(), teamPaymentGuideView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.guideMailSender(), appComponentImpl.teamHelper());
    }

    private TeamDeletePresenter teamDeletePresenter() {
      return new TeamDeletePresenter(compositeSubscription(), teamDeleteView(), appComponentImpl.teamHelper(), appComponentImpl.teamMemberHelper(), appComponentImpl.contractHelper(), appComponentImpl.sharebookHelper(), appComponentImpl.sharebookMemberHelper());
    }

    private TeamRenamePresenter teamRenamePresenter() {
      return new TeamRenamePresenter(compositeSubscription(), teamRenamePresenterView(), appComponentImpl.teamHelper());
    }

    private SharebookPresenter sharebookPresenter() {
      return new SharebookPresenter(compositeSubscription(), sharebookView(), appComponentImpl.teamHelper());
    }

    private SharebookPagerAdapter sharebookPagerAdapter() {
      return new SharebookPagerAdapter(fragmentManager());
    }

    private TeamMapPresenter teamMapPresenter() {
      return new TeamMapPresenter(compositeSubscription(), teamMapView(), appComponentImpl.cardMapHelper(), appComponentImpl.mapHelper());
    }

    private RxPermissions rxPermissions() {
      return RxPermissionsFactory.rxPermissions(activityModule, injectionActivity());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private TeamInquiryPresenter.InquiryView inquiryView() {
      return InquiryViewFactory.provideInquiryView(appComponentImpl.activityModule2, injectionActivity());
    }

    private NavigationPresenter.NavigationView navigationView() {
      return TeamNavigationViewFactory.provideTeamNavigationView(appComponentImpl.activityModule2, injectionActivity());
    }

    private TeamPaymentGuidePresenter.TeamPaymentGuideView teamPaymentGuideView() {
      return TeamPaymentNotiViewFactory.provideTeamPaymentNotiView(appComponentImpl.activityModule2, injectionActivity());
    }

    private TeamDeletePresenter.TeamDeleteView teamDeleteView() {
      return DeleteViewFactory.provideDeleteView(appComponentImpl.activityModule2, injectionActivity());
    }

    private TeamRenamePresenter.TeamRenamePresenterView teamRenamePresenterView() {
      return RenameViewFactory.provideRenameView(appComponentImpl.activityModule2, injectionActivity());
    }

    private SharebookPresenter.SharebookView sharebookView() {
      return TeamBookViewFactory.provideView(appComponentImpl.activityModule2, injectionActivity());
    }

    private FragmentManager fragmentManager() {
      return FragmentManagerFactory.fragmentManager(activityModule, baseActivity());
    }

    private TeamMapPresenter.TeamMapView teamMapView() {
      return MapViewFactory.provideMapView(appComponentImpl.activityModule2, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private TeamInquiryActivity injectTeamInquiryActivity(TeamInquiryActivity instance) {
      TeamInquiryActivityMembersInjector.injectPresenter(instance, teamInquiryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamNavigationActivity injectTeamNavigationActivity(TeamNavigationActivity instance) {
      TeamNavigationActivityMembersInjector.injectPresenter(instance, navigationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamPaymentNotiActivity injectTeamPaymentNotiActivity(TeamPaymentNotiActivity instance) {
      TeamPaymentNotiActivityMembersInjector.injectPresenter(instance, teamPaymentGuidePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamDeleteActivity injectTeamDeleteActivity(TeamDeleteActivity instance) {
      TeamDeleteActivity_MembersInjector.injectPresenter(instance, teamDeletePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamRenameActivity injectTeamRenameActivity(TeamRenameActivity instance) {
      TeamRenameActivity_MembersInjector.injectPresenter(instance, teamRenamePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookActivity injectSharebookActivity(SharebookActivity instance) {
      SharebookActivityInjector.injectPresenter(instance, sharebookPresenter());
      SharebookActivityInjector.injectAdapter(instance, sharebookPagerAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMapActivity injectTeamMapActivity(TeamMapActivity instance) {
      TeamMapActivityMembersInjector.injectPresenter(instance, teamMapPresenter());
      TeamMapActivityMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      TeamMapActivityMembersInjector.injectRxPermissions(instance, rxPermissions());
      TeamMapActivityMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookPermissionActivity injectSharebookPermissionActivity(SharebookPermissionActivity instance) {
      SharebookPermissionActivityInjector.injectSharebookHelper(instance, appComponentImpl.sharebookHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookSubCardsActivity injectSharebookSubCardsActivity(SharebookSubCardsActivity instance) {
      SharebookSubCardsActivityMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      return instance;
    }

  }

  private static final class ItemViewComponentImpl implements ItemViewComponent {
    private final AppComponentImpl appComponentImpl;
    private final ViewModule viewModule;

    private ItemViewComponentImpl(AppComponentImpl appComponentImpl, ViewModule viewModule) {
      this.appComponentImpl = appComponentImpl;
      this.viewModule = viewModule;
    }

    @Override
    public void inject(SelectSharebookItemView selectSharebookItemView) {
    }

    @Override
    public void inject(SwitchIncludeMemoToolbar switchIncludeMemoToolbar) {
    }

    @Override
    public void inject(TeamListItemView teamListItemView) {
      injectTeamListItemView(teamListItemView);
    }

    @Override
    public void inject(TeamMemberItemView teamMemberItemView) {
      injectTeamMemberItemView(teamMemberItemView);
    }

    @Override
    public void inject(SharebookItemView sharebookItemView) {
      injectSharebookItemView(sharebookItemView);
    }

    @Override
    public void inject(TeamMapAddressItemView teamMapAddressItemView) {
    }

    @Override
    public void inject(TeamMapSearchAllItemView teamMapSearchAllItemView) {
    }

    @Override
    public void inject(TeamMapSearchStackItemView teamMapSearchStackItemView) {
      injectTeamMapSearchStackItemView(teamMapSearchStackItemView);
    }

    @Override
    public void inject(SharebookMemberItemView sharebookMemberItemView) {
      injectSharebookMemberItemView(sharebookMemberItemView);
    }

    @Override
    public void inject(SharebookTrashCheckModeToolbar sharebookTrashCheckModeToolbar) {
    }

    @Override
    public void inject(SharebookTrashItemView sharebookTrashItemView) {
    }

    @Override
    public void inject(SharebookSubCardItemView sharebookSubCardItemView) {
      injectSharebookSubCardItemView(sharebookSubCardItemView);
    }

    @Override
    public void inject(SharebookStackCheckModeBottomSheet sharebookStackCheckModeBottomSheet) {
      injectSharebookStackCheckModeBottomSheet(sharebookStackCheckModeBottomSheet);
    }

    @Override
    public void inject(SharebookStackCheckModeToolbar sharebookStackCheckModeToolbar) {
    }

    @Override
    public void inject(SharebookStackItemView sharebookStackItemView) {
      injectSharebookStackItemView(sharebookStackItemView);
    }

    private RequestManager requestManager() {
      return GlideFromContextFactory.glide(viewModule, context());
    }

    private Context context() {
      return ContextFromViewFactory.context(viewModule, view());
    }

    private View view() {
      return kr.co.lantadex.dagger.factory.ViewFactory.view(viewModule);
    }

    @CanIgnoreReturnValue
    private TeamListItemView injectTeamListItemView(TeamListItemView instance) {
      TeamListItemView_MembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      TeamListItemView_MembersInjector.injectTeamMemberHelper(instance, appComponentImpl.teamMemberHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMemberItemView injectTeamMemberItemView(TeamMemberItemView instance) {
      TeamMemberItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookItemView injectSharebookItemView(SharebookItemView instance) {
      SharebookItemViewInjector.injectGlide(instance, requestManager());
      SharebookItemViewInjector.injectTeamMemberHelper(instance, appComponentImpl.teamMemberHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamMapSearchStackItemView injectTeamMapSearchStackItemView(TeamMapSearchStackItemView instance) {
      StackItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookMemberItemView injectSharebookMemberItemView(SharebookMemberItemView instance) {
      SharebookMemberItemViewInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookSubCardItemView injectSharebookSubCardItemView(SharebookSubCardItemView instance) {
      AbstractSubCardItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookStackCheckModeBottomSheet injectSharebookStackCheckModeBottomSheet(SharebookStackCheckModeBottomSheet instance) {
      SharebookStackCheckModeBottomSheetMembersInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private SharebookStackItemView injectSharebookStackItemView(SharebookStackItemView instance) {
      StackItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

  }

  private static final class CommentEditorViewComponentImpl implements CommentEditorViewComponent {
    private final AppComponentImpl appComponentImpl;
    private final ViewModule viewModule;

    private CommentEditorViewComponentImpl(AppComponentImpl appComponentImpl, ViewModule viewModule) {
      this.appComponentImpl = appComponentImpl;
      this.viewModule = viewModule;
    }

    @Override
    public void inject(CommentEditorView commentEditorView) {
    }

  }

  private static final class SignInComponentImpl implements SignInComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;

    private SignInComponentImpl(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public void inject(RenewalSignInActivity activity) {
      injectRenewalSignInActivity(activity);
    }

    @Override
    public SignUpTermsComponent.SignUpTermsComponentFactory signUpTermsComponent() {
      return new SignUpTermsComponentIFactoryImpl(appComponentImpl, view);
    }

    @Override
    public FindAccountFragmentComponent.Factory findAccountComponent() {
      return new FindAccountFragmentComponentFactoryImpl(appComponentImpl, view);
    }

    @Override
    public EmailSigninComponent.Factory emailSignInComponent() {
      return new EmailSigninComponentFactoryImpl(appComponentImpl, view);
    }

    @Override
    public FindAccountResultComponent.Factory findAccountResultComponent() {
      return new FindAccountResultComponentFactoryImpl(appComponentImpl, view);
    }

    private SignInPresenter signInPresenter() {
      return new SignInPresenter(view, signinInteractor());
    }

    private PostAuthNavigator postAuthNavigator() {
      return SignInLoginNavigatorFactory.provideLoginNavigator(appComponentImpl.signInModule, appComponentImpl.handshakeHelper(), appComponentImpl.isHomeAvailableUseCase());
    }

    private SigninInteractor signinInteractor() {
      return SigninInteractorFactory.provideSignInInteractor(appComponentImpl.signInModule, appComponentImpl.accountRepository(), appComponentImpl.schedulerProvider());
    }

    @CanIgnoreReturnValue
    private RenewalSignInActivity injectRenewalSignInActivity(RenewalSignInActivity instance) {
      RenewalSignInActivityMembersInjector.injectPresenter(instance, signInPresenter());
      RenewalSignInActivityMembersInjector.injectAuthenticationRepository(instance, appComponentImpl.accountRepository());
      RenewalSignInActivityMembersInjector.injectSchedulerProvider(instance, appComponentImpl.schedulerProvider());
      RenewalSignInActivityMembersInjector.injectNaverOauthRepository(instance, appComponentImpl.naverLoginRepository());
      RenewalSignInActivityMembersInjector.injectGoogleSignInClient(instance, appComponentImpl.googleSignInClient());
      RenewalSignInActivityMembersInjector.injectLoginNavigator(instance, postAuthNavigator());
      return instance;
    }

  }

  private static final class SignUpTermsComponentIFactoryImpl implements SignUpTermsComponent.SignUpTermsComponentFactory {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;

    private SignUpTermsComponentIFactoryImpl(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public SignUpTermsComponent create(SignUpTermsPresenter.SignUpTermsView view2) {
      return new SignUpTermsComponentImpl2(appComponentImpl, view, view2);
    }
  }

  private static final class FindAccountFragmentComponentFactoryImpl implements FindAccountFragmentComponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;

    private FindAccountFragmentComponentFactoryImpl(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public FindAccountFragmentComponent create(FindAccountPresenter.FindAccountView view2) {
      return new FindAccountFragmentComponentImpl(appComponentImpl, view, view2);
    }
  }

  private static final class EmailSigninComponentFactoryImpl implements EmailSigninComponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;

    private EmailSigninComponentFactoryImpl(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public EmailSigninComponent create(EmailSigninPresenter.EmailSigninView view2) {
      return new EmailSigninComponentImpl(appComponentImpl, view, view2);
    }
  }

  private static final class FindAccountResultComponentFactoryImpl implements FindAccountResultComponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;

    private FindAccountResultComponentFactoryImpl(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public FindAccountResultComponent create(kr.co.lantadex.ui.onboarding.find.account.AccountListPresenter.AccountListView view2) {
      return new FindAccountResultComponentImpl(appComponentImpl, view, view2);
    }
  }

  private static final class SignUpTermsComponentImpl2 implements SignUpTermsComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;
    private final SignUpTermsPresenter.SignUpTermsView view2;

    private SignUpTermsComponentImpl2(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view, SignUpTermsPresenter.SignUpTermsView view2) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
    }

    @Override
    public void inject(SignUpTermsDialog dialog) {
      injectSignUpTermsDialog(dialog);
    }

    private SignUpTermsPresenter signUpTermsPresenter() {
      return new SignUpTermsPresenter(view2, logger());
    }

    private Logger logger() {
      return ProviderLoggerFactory.providerLogger(appComponentImpl.walkthroughModule);
    }

    @CanIgnoreReturnValue
    private SignUpTermsDialog injectSignUpTermsDialog(SignUpTermsDialog instance) {
      SignUpTermsDialogMembersInjector.injectPresenter(instance, signUpTermsPresenter());
      return instance;
    }

  }

  private static final class FindAccountFragmentComponentImpl implements FindAccountFragmentComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;
    private final FindAccountPresenter.FindAccountView view2;

    private FindAccountFragmentComponentImpl(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view, FindAccountPresenter.FindAccountView view2) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
    }

    @Override
    public void inject(FindAccountFragment fragment) {
      injectFindAccountFragment(fragment);
    }

    private FindAccountPresenter findAccountPresenter() {
      return appComponentImpl.presenterModule.provideFindAccountPresenter(view2, appComponentImpl.phoneCodeRequestInteractor(), countryCodeProvider(), logger());
    }

    private CountryCodeProvider countryCodeProvider() {
      return kr.co.lantadex.ui.onboarding.find.account.GetUserCountryCodeInteractorFactory.provideGetUserCountryCodeInteractor(appComponentImpl.findAccountModule, appComponentImpl.phoneNumberValidator());
    }

    private Logger logger() {
      return AccountLoggerFactory.provideLogger(appComponentImpl.findAccountModule);
    }

    @CanIgnoreReturnValue
    private FindAccountFragment injectFindAccountFragment(FindAccountFragment instance) {
      FindAccountFragment_MembersInjector.injectPresenter(instance, findAccountPresenter());
      return instance;
    }

  }

  private static final class EmailSigninComponentImpl implements EmailSigninComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;
    private final EmailSigninPresenter.EmailSigninView view2;

    private EmailSigninComponentImpl(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view, EmailSigninPresenter.EmailSigninView view2) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
    }

    @Override
    public void inject(EmailSigninFragment emailSigninFragment) {
      injectEmailSigninFragment(emailSigninFragment);
    }

    private EmailSigninPresenter emailSigninPresenter() {
      return new EmailSigninPresenter(view2, emailValidator(), logger());
    }

    private EmailValidator emailValidator() {
      return ValidateEmailInteractorFactory.provideValidateEmailSimpleInteractor(appComponentImpl.emailSigninModule, appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider());
    }

    private Logger logger() {
      return EmailSigninLoggerFactory.provideLogger(appComponentImpl.emailSigninModule);
    }

    @CanIgnoreReturnValue
    private EmailSigninFragment injectEmailSigninFragment(EmailSigninFragment instance) {
      EmailSigninFragmentMembersInjector.injectPresenter(instance, emailSigninPresenter());
      return instance;
    }

  }

  private static final class FindAccountResultComponentImpl implements FindAccountResultComponent {
    private final AppComponentImpl appComponentImpl;
    private final SignInPresenter.SignInView view;
    private final kr.co.lantadex.ui.onboarding.find.account.AccountListPresenter.AccountListView view2;

    private FindAccountResultComponentImpl(AppComponentImpl appComponentImpl, SignInPresenter.SignInView view, kr.co.lantadex.ui.onboarding.find.account.AccountListPresenter.AccountListView view2) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
      this.view2 = view2;
    }

    @Override
    public void inject(FindAccountResultFragment fragment) {
      injectFindAccountResultFragment(fragment);
    }

    private kr.co.lantadex.ui.onboarding.find.account.AccountListPresenter accountListPresenter() {
      return appComponentImpl.presenterModule.provideAccountListPresenter(view2);
    }

    @CanIgnoreReturnValue
    private FindAccountResultFragment injectFindAccountResultFragment(FindAccountResultFragment instance) {
      FindAccountResultFragment_MembersInjector.injectPresenter(instance, accountListPresenter());
      return instance;
    }

  }

  private static final class ConfirmEmailComponentImpl implements ConfirmEmailComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ConfirmEmailComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ConfirmEmailActivity activity) {
      injectConfirmEmailActivity(activity);
    }

    private ConfirmEmailPresenter confirmEmailPresenter() {
      return new ConfirmEmailPresenter(compositeSubscription(), confirmEmailPresenterView(), appComponentImpl.emailAuthHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ConfirmEmailPresenter.View confirmEmailPresenterView() {
      return ConfirmEmailViewFactory.provideView(appComponentImpl.confirmEmailModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ConfirmEmailActivity injectConfirmEmailActivity(ConfirmEmailActivity instance) {
      ConfirmEmailActivityInjector.injectPresenter(instance, confirmEmailPresenter());
      return instance;
    }

  }

  private static final class CertificateEmailResultComponentImpl implements CertificateEmailResultComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CertificateEmailResultComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CertificateEmailResultActivity activity) {
      injectCertificateEmailResultActivity(activity);
    }

    private CertificateEmailPresenter certificateEmailPresenter() {
      return new CertificateEmailPresenter(compositeSubscription(), certificateEmailPresenterView2(), appComponentImpl.emailAuthHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CertificateEmailPresenter.View2 certificateEmailPresenterView2() {
      return CertificateEmailViewFactory.provideView(appComponentImpl.certificateEmailModule, baseActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CertificateEmailResultActivity injectCertificateEmailResultActivity(CertificateEmailResultActivity instance) {
      CertificateEmailResultActivityInjector.injectPresenter(instance, certificateEmailPresenter());
      return instance;
    }

  }

  private static final class ViewComponentImpl implements ViewComponent {
    private final AppComponentImpl appComponentImpl;
    private final ViewModule viewModule;

    private ViewComponentImpl(AppComponentImpl appComponentImpl, ViewModule viewModule) {
      this.appComponentImpl = appComponentImpl;
      this.viewModule = viewModule;
    }

    @Override
    public void inject(FullInputView view) {
      injectFullInputView(view);
    }

    @Override
    public void inject(SubCardItemView view) {
      injectSubCardItemView(view);
    }

    @Override
    public void inject(ProfileBoxInputView view) {
      injectProfileBoxInputView(view);
    }

    @Override
    public void inject(AvatarSnsBottomSheet view) {
      injectAvatarSnsBottomSheet(view);
    }

    @Override
    public void inject(CardProfileItemView view) {
    }

    @Override
    public void inject(SearchToolbar view) {
    }

    @Override
    public void inject(StackProfileItemView view) {
      injectStackProfileItemView(view);
    }

    @Override
    public void inject(GroupCardDataItemView view) {
    }

    @Override
    public void inject(LineBannerImageView view) {
    }

    @Override
    public void inject(FaqItemView item) {
    }

    @Override
    public void inject(NoticeItemView item) {
    }

    @Override
    public void inject(StackItemView item) {
      injectStackItemView(item);
    }

    @Override
    public void inject(CardPreviewItemView view) {
    }

    @Override
    public void inject(NewsItemView view) {
    }

    @Override
    public void inject(MemoCardDataItemView view) {
      injectMemoCardDataItemView(view);
    }

    @Override
    public void inject(SelectToolbar view) {
    }

    @Override
    public void inject(SearchSelectToolbar view) {
    }

    @Override
    public void inject(InviteItemView view) {
    }

    @Override
    public void inject(MapToolbar view) {
    }

    @Override
    public void inject(MapCardItemView view) {
      injectMapCardItemView(view);
    }

    @Override
    public void inject(MybookCareerBannerView view) {
      injectMybookCareerBannerView(view);
    }

    @Override
    public void inject(GroupListItemView view) {
    }

    @Override
    public void inject(GroupAddItemView view) {
    }

    @Override
    public void inject(MapSearchStackItemView view) {
      injectMapSearchStackItemView(view);
    }

    @Override
    public void inject(SearchSharebookStackItemView view) {
      injectSearchSharebookStackItemView(view);
    }

    @Override
    public void inject(ImportStackItemView view) {
      injectImportStackItemView(view);
    }

    @Override
    public void inject(ContactAccountItemView view) {
      injectContactAccountItemView(view);
    }

    @Override
    public void inject(ContactAccountGroupItemView view) {
    }

    @Override
    public void inject(StackCheckModeToolbar view) {
      injectStackCheckModeToolbar(view);
    }

    @Override
    public void inject(ForwardCardBottomSheet view) {
      injectForwardCardBottomSheet(view);
    }

    @Override
    public void inject(StackCheckModeBottomSheet view) {
    }

    @Override
    public void inject(CandidateItemView view) {
      injectCandidateItemView(view);
    }

    @Override
    public void inject(AddCardItemView view) {
    }

    @Override
    public void inject(RequestAuthView view) {
    }

    @Override
    public void inject(ConfirmAuthView view) {
    }

    @Override
    public void inject(CallerIdCardView view) {
      injectCallerIdCardView(view);
    }

    @Override
    public void inject(NotificationBannerView view) {
      injectNotificationBannerView(view);
    }

    @Override
    public void inject(CreateCardSharebookItemView view) {
    }

    @Override
    public void inject(NotificationItemView view) {
      injectNotificationItemView(view);
    }

    @Override
    public void inject(ExpertAcademicHistoryBottomSheet view) {
      injectExpertAcademicHistoryBottomSheet(view);
    }

    @Override
    public void inject(ExpertCareerBottomSheet view) {
      injectExpertCareerBottomSheet(view);
    }

    @Override
    public void inject(ExpertCareerYearBottomSheet view) {
      injectExpertCareerYearBottomSheet(view);
    }

    @Override
    public void inject(ExpertIntroductionBottomSheet view) {
      injectExpertIntroductionBottomSheet(view);
    }

    @Override
    public void inject(ExpertSkillBottomSheet view) {
      injectExpertSkillBottomSheet(view);
    }

    @Override
    public void inject(OfflineView view) {
      injectOfflineView(view);
    }

    @Override
    public void inject(RequestCardItemView view) {
      injectRequestCardItemView(view);
    }

    @Override
    public void inject(RequestCardCheckModeToolbar view) {
    }

    @Override
    public void inject(CreateCardConfirmItemView view) {
    }

    @Override
    public void inject(CreateCardConfirmAddItemView view) {
    }

    @Override
    public void inject(LiveCandidateCarouselItemView view) {
      injectLiveCandidateCarouselItemView(view);
    }

    @Override
    public void inject(LiveRequestItemView view) {
      injectLiveRequestItemView(view);
    }

    @Override
    public void inject(LiveCandidateItemView view) {
      injectLiveCandidateItemView(view);
    }

    @Override
    public void inject(CallerIdSingleView view) {
    }

    @Override
    public void inject(SearchCompanyInfoBottomSheet view) {
      injectSearchCompanyInfoBottomSheet(view);
    }

    @Override
    public void inject(GatheringInvitationBottomSheet view) {
    }

    @Override
    public void inject(SearchStackItemView view) {
      injectSearchStackItemView(view);
    }

    @Override
    public void inject(SearchLogItemView view) {
      injectSearchLogItemView(view);
    }

    @Override
    public void inject(SearchAllItemView view) {
    }

    @Override
    public void inject(GreetingCandidateItemView view) {
      injectGreetingCandidateItemView(view);
    }

    private RequestManager requestManager() {
      return GlideFromContextFactory.glide(viewModule, context());
    }

    private KakaoShare kakaoShare() {
      return new KakaoShare(context());
    }

    private Context context() {
      return ContextFromViewFactory.context(viewModule, view());
    }

    private View view() {
      return kr.co.lantadex.dagger.factory.ViewFactory.view(viewModule);
    }

    @CanIgnoreReturnValue
    private FullInputView injectFullInputView(FullInputView instance) {
      FullInputView_MembersInjector.injectResourceManager(instance, appComponentImpl.resourceProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubCardItemView injectSubCardItemView(SubCardItemView instance) {
      AbstractSubCardItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileBoxInputView injectProfileBoxInputView(ProfileBoxInputView instance) {
      ProfileBoxInputView_MembersInjector.injectResourceManager(instance, appComponentImpl.resourceProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvatarSnsBottomSheet injectAvatarSnsBottomSheet(AvatarSnsBottomSheet instance) {
      AvatarSnsBottomSheetMembersInjector.injectUserHelper(instance, appComponentImpl.accountHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private StackProfileItemView injectStackProfileItemView(StackProfileItemView instance) {
      StackProfileItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private StackItemView injectStackItemView(StackItemView instance) {
      StackItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private MemoCardDataItemView injectMemoCardDataItemView(MemoCardDataItemView instance) {
      MemoCardDataItemViewInjector.injectTeamDownloader(instance, appComponentImpl.sharebookDownloader());
      return instance;
    }

    @CanIgnoreReturnValue
    private MapCardItemView injectMapCardItemView(MapCardItemView instance) {
      MapCardItemView_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private MybookCareerBannerView injectMybookCareerBannerView(MybookCareerBannerView instance) {
      MybookCareerBannerViewMembersInjector.injectScheduler(instance, appComponentImpl.schedulerProvider());
      MybookCareerBannerViewMembersInjector.injectResourceManager(instance, appComponentImpl.resourceProvider());
      MybookCareerBannerViewMembersInjector.injectJobOfferHelper(instance, appComponentImpl.jobOfferDataSource());
      return instance;
    }

    @CanIgnoreReturnValue
    private MapSearchStackItemView injectMapSearchStackItemView(MapSearchStackItemView instance) {
      StackItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchSharebookStackItemView injectSearchSharebookStackItemView(SearchSharebookStackItemView instance) {
      StackItemViewMembersInjector.injectGlide(instance, requestManager());
      SearchSharebookStackItemViewMembersInjector.injectSearchHelper(instance, appComponentImpl.searchHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private ImportStackItemView injectImportStackItemView(ImportStackItemView instance) {
      StackItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContactAccountItemView injectContactAccountItemView(ContactAccountItemView instance) {
      ContactAccountItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private StackCheckModeToolbar injectStackCheckModeToolbar(StackCheckModeToolbar instance) {
      StackCheckModeToolbarMembersInjector.injectStackHelper(instance, appComponentImpl.stackApiHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private ForwardCardBottomSheet injectForwardCardBottomSheet(ForwardCardBottomSheet instance) {
      ForwardCardBottomSheetInjector.injectForwardCardHelper(instance, appComponentImpl.forwardCardHelper());
      ForwardCardBottomSheetInjector.injectGlide(instance, requestManager());
      ForwardCardBottomSheetInjector.injectKakao(instance, kakaoShare());
      return instance;
    }

    @CanIgnoreReturnValue
    private CandidateItemView injectCandidateItemView(CandidateItemView instance) {
      CandidateItemViewMembersInjector.injectGlide(instance, requestManager());
      CandidateItemViewMembersInjector.injectLiveHelper(instance, appComponentImpl.liveCandidateHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private CallerIdCardView injectCallerIdCardView(CallerIdCardView instance) {
      CallerIdCardView_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationBannerView injectNotificationBannerView(NotificationBannerView instance) {
      NotificationBannerView_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationItemView injectNotificationItemView(NotificationItemView instance) {
      NotificationItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertAcademicHistoryBottomSheet injectExpertAcademicHistoryBottomSheet(ExpertAcademicHistoryBottomSheet instance) {
      ExpertAcademicHistoryBottomSheet_MembersInjector.injectResourceManager(instance, appComponentImpl.resourceProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertCareerBottomSheet injectExpertCareerBottomSheet(ExpertCareerBottomSheet instance) {
      ExpertCareerBottomSheet_MembersInjector.injectResourceManager(instance, appComponentImpl.resourceProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertCareerYearBottomSheet injectExpertCareerYearBottomSheet(ExpertCareerYearBottomSheet instance) {
      ExpertCareerYearBottomSheet_MembersInjector.injectHelper(instance, appComponentImpl.expertProfileService());
      ExpertCareerYearBottomSheet_MembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertIntroductionBottomSheet injectExpertIntroductionBottomSheet(ExpertIntroductionBottomSheet instance) {
      ExpertIntroductionBottomSheet_MembersInjector.injectResourceManager(instance, appComponentImpl.resourceProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertSkillBottomSheet injectExpertSkillBottomSheet(ExpertSkillBottomSheet instance) {
      ExpertSkillBottomSheet_MembersInjector.injectHelper(instance, appComponentImpl.expertProfileService());
      return instance;
    }

    @CanIgnoreReturnValue
    private OfflineView injectOfflineView(OfflineView instance) {
      OfflineView_MembersInjector.injectStatusHelper(instance, appComponentImpl.handshakeHelper());
      OfflineView_MembersInjector.injectStatusCheckUseCase(instance, appComponentImpl.serverStatusChecker());
      return instance;
    }

    @CanIgnoreReturnValue
    private RequestCardItemView injectRequestCardItemView(RequestCardItemView instance) {
      RequestCardItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveCandidateCarouselItemView injectLiveCandidateCarouselItemView(LiveCandidateCarouselItemView instance) {
      LiveCandidateCarouselItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveRequestItemView injectLiveRequestItemView(LiveRequestItemView instance) {
      LiveRequestItemView_MembersInjector.injectLiveHelper(instance, appComponentImpl.liveCandidateHelper());
      LiveRequestItemView_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveCandidateItemView injectLiveCandidateItemView(LiveCandidateItemView instance) {
      LiveCandidateItemViewMembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchCompanyInfoBottomSheet injectSearchCompanyInfoBottomSheet(SearchCompanyInfoBottomSheet instance) {
      SearchCompanyInfoBottomSheetInjector.injectCardHelper(instance, appComponentImpl.cardHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchStackItemView injectSearchStackItemView(SearchStackItemView instance) {
      StackItemViewMembersInjector.injectGlide(instance, requestManager());
      SearchStackItemView_MembersInjector.injectSearchHelper(instance, appComponentImpl.searchHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchLogItemView injectSearchLogItemView(SearchLogItemView instance) {
      SearchLogItemView_MembersInjector.injectGlide(instance, requestManager());
      SearchLogItemView_MembersInjector.injectSearchHelper(instance, appComponentImpl.searchHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private GreetingCandidateItemView injectGreetingCandidateItemView(GreetingCandidateItemView instance) {
      GreetingCandidateItemView_MembersInjector.injectGlide(instance, requestManager());
      return instance;
    }

  }

  private static final class AdComponentImpl implements AdComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private AdComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(AdAVPlayerActivity activity) {
      injectAdAVPlayerActivity(activity);
    }

    private AdBannerVideoPresenter adBannerVideoPresenter() {
      return new AdBannerVideoPresenter(compositeSubscription(), appComponentImpl.adVideoEventReporter(), adBannerVideoView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private AdBannerVideoPresenter.AdBannerVideoView adBannerVideoView() {
      return AvPlayerViewFactory.provideView(appComponentImpl.adModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private AdAVPlayerActivity injectAdAVPlayerActivity(AdAVPlayerActivity instance) {
      AdAVPlayerActivityMembersInjector.injectPresenter(instance, adBannerVideoPresenter());
      return instance;
    }

  }

  private static final class InputNewNameInjectorImpl implements InputNewNameInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private InputNewNameInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(InputNewNameActivity activity) {
      injectInputNewNameActivity(activity);
    }

    private InputNewNamePresenter inputNewNamePresenter() {
      return new InputNewNamePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService(), appComponentImpl.masterCardHelper(), appComponentImpl.resourceProvider(), compositeSubscription(), inputNewNameView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InputNewNamePresenter.InputNewNameView inputNewNameView() {
      return appComponentImpl.inputNewNameModule.provideView(injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private InputNewNameActivity injectInputNewNameActivity(InputNewNameActivity instance) {
      InputNewNameActivityMembersInjector.injectPresenter(instance, inputNewNamePresenter());
      return instance;
    }

  }

  private static final class ExpertEnhancementMainCareerDescriptionComponentImpl implements ExpertEnhancementMainCareerDescriptionComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertEnhancementMainCareerDescriptionComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertEnhancementMainCareerDescriptionActivity expertEnhancementMainCareerDescriptionActivity) {
      injectExpertEnhancementMainCareerDescriptionActivity(expertEnhancementMainCareerDescriptionActivity);
    }

    private CareerDescriptionPresenter careerDescriptionPresenter() {
      return new CareerDescriptionPresenter(compositeSubscription(), careerDescriptionView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), updateExpertCareer(), getExpertCareerDescriptionGuide());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CareerDescriptionPresenter.CareerDescriptionView careerDescriptionView() {
      return CareerDescriptionViewFactory.provideView(appComponentImpl.expertEnhancementMainCareerDescriptionModule, injectionActivity());
    }

    private UpdateExpertCareer updateExpertCareer() {
      return UpdateProfileCareerUseCaseFactory.provideUpdateProfileCareerUseCase(appComponentImpl.expertEnhancementMainCareerDescriptionModule, appComponentImpl.expertProfileService());
    }

    private GetExpertCareerDescriptionGuide getExpertCareerDescriptionGuide() {
      return GetCareerDescriptionUseCaseFactory.provideGetCareerDescriptionUseCase(appComponentImpl.expertEnhancementMainCareerDescriptionModule, appComponentImpl.careerDescriptionGuideSource());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertEnhancementMainCareerDescriptionActivity injectExpertEnhancementMainCareerDescriptionActivity(ExpertEnhancementMainCareerDescriptionActivity instance) {
      ExpertEnhancementMainCareerDescriptionActivityInjector.injectPresenter(instance, careerDescriptionPresenter());
      return instance;
    }

  }

  private static final class TemporalCareerEditComponentImpl implements TemporalCareerEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private TemporalCareerEditComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(TemporalCareerEditActivity temporalCareerEditActivity) {
      injectTemporalCareerEditActivity(temporalCareerEditActivity);
    }

    private TemporalCareerEditPresenter temporalCareerEditPresenter() {
      return new TemporalCareerEditPresenter(temporalCareerEditView(), compositeSubscription(), appComponentImpl.resourceProvider());
    }

    private TemporalCareerEditPresenter.TemporalCareerEditView temporalCareerEditView() {
      return TemporalCareerEditViewFactory.provideTemporalCareerEditView(appComponentImpl.temporalCareerEditModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private TemporalCareerEditActivity injectTemporalCareerEditActivity(TemporalCareerEditActivity instance) {
      TemporalCareerEditActivityInjector.injectPresenter(instance, temporalCareerEditPresenter());
      return instance;
    }

  }

  private static final class ServiceInjectorImpl implements ServiceInjector {
    private final AppComponentImpl appComponentImpl;
    private final ServiceModule serviceModule;

    private ServiceInjectorImpl(AppComponentImpl appComponentImpl, ServiceModule serviceModule) {
      this.appComponentImpl = appComponentImpl;
      this.serviceModule = serviceModule;
    }

    @Override
    public void inject(UploadService service) {
      injectUploadService(service);
    }

    private Context context() {
      return ServiceContextFactory.context(serviceModule, service());
    }

    private Service service() {
      return ServiceFactory.service(serviceModule);
    }

    @CanIgnoreReturnValue
    private UploadService injectUploadService(UploadService instance) {
      BaseServiceMembersInjector.injectContext(instance, context());
      BaseSyncServiceMembersInjector.injectProcessor(instance, appComponentImpl.syncProcessor());
      return instance;
    }

  }

  private static final class JobOfferRewardInjectorImpl implements JobOfferRewardInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private JobOfferRewardInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(JobOfferRewardActivity activity) {
      injectJobOfferRewardActivity(activity);
    }

    private JobOfferRewardPresenter jobOfferRewardPresenter() {
      return new JobOfferRewardPresenter(compositeSubscription(), rewardView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), logger(), appComponentImpl.jobOfferDataSource(), appComponentImpl.getMyExpertProfile());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferRewardPresenter.RewardView rewardView() {
      return RewardViewFactory.provideView(appComponentImpl.rewardModule, injectionActivity());
    }

    private Logger logger() {
      return OfferLoggerFactory.provideLogger(appComponentImpl.rewardModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferRewardActivity injectJobOfferRewardActivity(JobOfferRewardActivity instance) {
      JobOfferRewardActivityMembersInjector.injectPresenter(instance, jobOfferRewardPresenter());
      return instance;
    }

  }

  private static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private final AppComponentImpl appComponentImpl;

    private ResetPasswordComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
    }

    @Override
    public ResetPasswordEmailInputComponent.Factory resetPasswordEmailInputComponent() {
      return new ResetPasswordEmailInputComponentFactoryImpl(appComponentImpl);
    }

    @Override
    public ResetPasswordMethodSelectComponent.Factory resetPasswordMethodSelectComponent() {
      return new ResetPasswordMethodSelectComponentFactoryImpl(appComponentImpl);
    }

    @Override
    public ResetPasswordConfirmComponent.ResetPasswordConfirmComponentFactory resetPasswordConfirmComponent() {
      return new ResetPasswordConfirmComponentFactoryImpl(appComponentImpl);
    }

  }

  private static final class ResetPasswordEmailInputComponentFactoryImpl implements ResetPasswordEmailInputComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ResetPasswordEmailInputComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ResetPasswordEmailInputComponent create(ResetPasswordEmailPresenter.ResetPasswordEmailView view) {
      return new ResetPasswordEmailInputComponentImpl(appComponentImpl, view);
    }
  }

  private static final class ResetPasswordMethodSelectComponentFactoryImpl implements ResetPasswordMethodSelectComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ResetPasswordMethodSelectComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ResetPasswordMethodSelectComponent create(ResetPasswordMethodSelectPresenter.ResetPasswordMethodSelectView view) {
      return new ResetPasswordMethodSelectComponentImpl(appComponentImpl, view);
    }
  }

  private static final class ResetPasswordConfirmComponentFactoryImpl implements ResetPasswordConfirmComponent.ResetPasswordConfirmComponentFactory {
    private final AppComponentImpl appComponentImpl;

    private ResetPasswordConfirmComponentFactoryImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ResetPasswordConfirmComponent create(ResetPasswordInputPresenter.ResetPasswordInputView view) {
      return new ResetPasswordConfirmComponentImpl(appComponentImpl, view);
    }
  }

  private static final class ResetPasswordEmailInputComponentImpl implements ResetPasswordEmailInputComponent {
    private final AppComponentImpl appComponentImpl;
    private final ResetPasswordEmailPresenter.ResetPasswordEmailView view;

    private ResetPasswordEmailInputComponentImpl(AppComponentImpl appComponentImpl, ResetPasswordEmailPresenter.ResetPasswordEmailView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public void inject(ResetPasswordEmailInputFragment fragment) {
      injectResetPasswordEmailInputFragment(fragment);
    }

    private ResetPasswordEmailPresenter resetPasswordEmailPresenter() {
      return new ResetPasswordEmailPresenter(view, emailValidator(), appComponentImpl.userFinder());
    }

    private EmailValidator emailValidator() {
      return kr.co.lantadex.ui.onboarding.find.password.ValidateEmailSimpleInteractorFactory.provideValidateEmailSimpleInteractor(appComponentImpl.findPasswordInteractorModule, appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider());
    }

    @CanIgnoreReturnValue
    private ResetPasswordEmailInputFragment injectResetPasswordEmailInputFragment(ResetPasswordEmailInputFragment instance) {
      ResetPasswordEmailInputFragment_MembersInjector.injectPresenter(instance, resetPasswordEmailPresenter());
      return instance;
    }

  }

  private static final class ResetPasswordMethodSelectComponentImpl implements ResetPasswordMethodSelectComponent {
    private final AppComponentImpl appComponentImpl;
    private final ResetPasswordMethodSelectPresenter.ResetPasswordMethodSelectView view;

    private ResetPasswordMethodSelectComponentImpl(AppComponentImpl appComponentImpl, ResetPasswordMethodSelectPresenter.ResetPasswordMethodSelectView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public void inject(ResetPasswordMethodSelectFragment fragment) {
      injectResetPasswordMethodSelectFragment(fragment);
    }

    private ResetPasswordMethodSelectPresenter resetPasswordMethodSelectPresenter() {
      return new ResetPasswordMethodSelectPresenter(view, resetPasswordAuthCodeService());
    }

    private ResetPasswordAuthCodeService resetPasswordAuthCodeService() {
      return ResetPasswordRequestAuthCodeInteractorFactory.provideResetPasswordRequestAuthCodeInteractor(appComponentImpl.resetPasswordModule, appComponentImpl.accountRepository(), appComponentImpl.schedulerProvider());
    }

    @CanIgnoreReturnValue
    private ResetPasswordMethodSelectFragment injectResetPasswordMethodSelectFragment(ResetPasswordMethodSelectFragment instance) {
      ResetPasswordMethodSelectFragment_MembersInjector.injectPresenter(instance, resetPasswordMethodSelectPresenter());
      return instance;
    }

  }

  private static final class ResetPasswordConfirmComponentImpl implements ResetPasswordConfirmComponent {
    private final AppComponentImpl appComponentImpl;
    private final ResetPasswordInputPresenter.ResetPasswordInputView view;

    private ResetPasswordConfirmComponentImpl(AppComponentImpl appComponentImpl, ResetPasswordInputPresenter.ResetPasswordInputView view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public void inject(ResetPasswordConfirmFragment fragment) {
      injectResetPasswordConfirmFragment(fragment);
    }

    private ResetPasswordInputPresenter resetPasswordInputPresenter() {
      return new ResetPasswordInputPresenter(view, passwordValidator(), appComponentImpl.passwordResetService(), logger(), resetPasswordAuthCodeService());
    }

    private PasswordValidator passwordValidator() {
      return kr.co.lantadex.ui.onboarding.find.password.ValidatePasswordInteractorFactory.provideValidatePasswordInteractor(appComponentImpl.resetPasswordModule, appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider());
    }

    private Logger logger() {
      return ResetPasswordLoggerFactory.provideLogger(appComponentImpl.resetPasswordModule);
    }

    private ResetPasswordAuthCodeService resetPasswordAuthCodeService() {
      return ResetPasswordRequestAuthCodeInteractorFactory.provideResetPasswordRequestAuthCodeInteractor(appComponentImpl.resetPasswordModule, appComponentImpl.accountRepository(), appComponentImpl.schedulerProvider());
    }

    @CanIgnoreReturnValue
    private ResetPasswordConfirmFragment injectResetPasswordConfirmFragment(ResetPasswordConfirmFragment instance) {
      ResetPasswordConfirmFragment_MembersInjector.injectPresenter(instance, resetPasswordInputPresenter());
      return instance;
    }

  }

  private static final class BookmarkComponentImpl implements BookmarkComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private BookmarkComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(BookmarkListActivity activity) {
      injectBookmarkListActivity(activity);
    }

    private BookmarkPresenter bookmarkPresenter() {
      return new BookmarkPresenter(bookmarkPresenterView(), compositeSubscription(), appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.expertOptionsSource(), toggleBookmarkUseCase(), appComponentImpl.jobPostingListUseCase());
    }

    private BookmarkPresenter.View bookmarkPresenterView() {
      return BookmarkViewFactory.provideView(appComponentImpl.bookmarkModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ToggleBookmarkUseCase toggleBookmarkUseCase() {
      return BookmarkJobPostingUseCaseFactory.provideBookmarkJobPostingUseCase(appComponentImpl.bookmarkModule, appComponentImpl.toggleBookmarkImpl());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private BookmarkListActivity injectBookmarkListActivity(BookmarkListActivity instance) {
      BookmarkListMembersInjector.injectPresenter(instance, bookmarkPresenter());
      return instance;
    }

  }

  private static final class JobOfferMessagesComponentImpl implements JobOfferMessagesComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private JobOfferMessagesComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(JobOfferMessagesActivity activity) {
      injectJobOfferMessagesActivity(activity);
    }

    private JobOfferMessagePresenter jobOfferMessagePresenter() {
      return new JobOfferMessagePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.jobOfferMessageSource(), compositeSubscription(), jobOfferMessageView());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferMessagePresenter.JobOfferMessageView jobOfferMessageView() {
      return MessageViewFactory.provideView(appComponentImpl.jobOfferMessageViewProvider(), injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private JobOfferMessagesActivity injectJobOfferMessagesActivity(JobOfferMessagesActivity instance) {
      JobOfferMessagesActivityInjector.injectPresenter(instance, jobOfferMessagePresenter());
      JobOfferMessagesActivityInjector.injectGlide(instance, requestManager());
      return instance;
    }

  }

  private static final class CareerDashboardInjectorImpl implements CareerDashboardInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CareerDashboardInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CareerDashboardActivity activity) {
      injectCareerDashboardActivity(activity);
    }

    private kr.co.lantadex.ui.career.dashboard.CareerDashboardPresenter careerDashboardPresenter() {
      return new kr.co.lantadex.ui.career.dashboard.CareerDashboardPresenter(compositeSubscription(), careerDashboardView(), appComponentImpl.schedulerProvider(), appComponentImpl.careerDashboardSource());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private kr.co.lantadex.ui.career.dashboard.CareerDashboardPresenter.CareerDashboardView careerDashboardView() {
      return CareerDashboardViewFactory.provideView(appComponentImpl.careerDashboardViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CareerDashboardActivity injectCareerDashboardActivity(CareerDashboardActivity instance) {
      CareerDashboardMembersInjector.injectPresenter(instance, careerDashboardPresenter());
      return instance;
    }

  }

  private static final class ExpertAttachmentEditComponentImpl implements ExpertAttachmentEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertAttachmentEditComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertAttachmentEditActivity expertAttachmentEditActivity) {
      injectExpertAttachmentEditActivity(expertAttachmentEditActivity);
    }

    private ExpertAttachmentEditPresenter expertAttachmentEditPresenter() {
      return new ExpertAttachmentEditPresenter(compositeSubscription(), expertAttachmentEditView(), appComponentImpl.resourceProvider(), appComponentImpl.portfolioUpdate());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertAttachmentEditPresenter.ExpertAttachmentEditView expertAttachmentEditView() {
      return ExpertAttachmentEditViewFactory.provideView(appComponentImpl.expertAttachmentEditModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertAttachmentEditActivity injectExpertAttachmentEditActivity(ExpertAttachmentEditActivity instance) {
      ExpertAttachmentEditMembersInjector.injectPresenter(instance, expertAttachmentEditPresenter());
      return instance;
    }

  }

  private static final class JobOfferDetailInjectorImpl implements JobOfferDetailInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private JobOfferDetailInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(JobOfferDetailActivity activity) {
      injectJobOfferDetailActivity(activity);
    }

    private JobOfferDetailPresenter jobOfferDetailPresenter() {
      return new JobOfferDetailPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.jobOfferDataSource(), appComponentImpl.jobOfferMessageSource(), notificationManagerCompat(), compositeSubscription(), jobOfferDetailView());
    }

    private NotificationManagerCompat notificationManagerCompat() {
      return NotificationManagerFactory.provideNotificationManagerCompat(appComponentImpl.jobOfferDetailModule, context());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferDetailPresenter.JobOfferDetailView jobOfferDetailView() {
      return OfferDetailViewFactory.provideView(appComponentImpl.jobOfferDetailModule, injectionActivity());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferDetailActivity injectJobOfferDetailActivity(JobOfferDetailActivity instance) {
      JobOfferDetailActivityMembersInjector.injectPresenter(instance, jobOfferDetailPresenter());
      return instance;
    }

  }

  private static final class ExpertLanguageEditComponentImpl implements ExpertLanguageEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertLanguageEditComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertLanguageEditActivity languageEditActivity) {
      injectExpertLanguageEditActivity(languageEditActivity);
    }

    private LanguageEditPresenter languageEditPresenter() {
      return new LanguageEditPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService(), appComponentImpl.expertOptionsSource(), appComponentImpl.resourceProvider(), compositeSubscription(), languageEditView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private LanguageEditPresenter.LanguageEditView languageEditView() {
      return LanguageViewFactory.provideView(appComponentImpl.expertLanguageEditModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertLanguageEditActivity injectExpertLanguageEditActivity(ExpertLanguageEditActivity instance) {
      ExpertLanguageEditMembersInjector.injectPresenter(instance, languageEditPresenter());
      return instance;
    }

  }

  private static final class JobOfferReportInjectorImpl implements JobOfferReportInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private JobOfferReportInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(JobOfferReportNotExistGuideActivity activity) {
      injectJobOfferReportNotExistGuideActivity(activity);
    }

    private JobOfferReportNotExistGuidePresenter jobOfferReportNotExistGuidePresenter() {
      return new JobOfferReportNotExistGuidePresenter(compositeSubscription(), jobOfferReportNotExistGuideView(), appComponentImpl.resourceProvider());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobOfferReportNotExistGuidePresenter.JobOfferReportNotExistGuideView jobOfferReportNotExistGuideView() {
      return OfferReportViewFactory.provideView(appComponentImpl.jobOfferReportModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private JobOfferReportNotExistGuideActivity injectJobOfferReportNotExistGuideActivity(JobOfferReportNotExistGuideActivity instance) {
      JobOfferReportNotExistGuideActivityMembersInjector.injectPresenter(instance, jobOfferReportNotExistGuidePresenter());
      return instance;
    }

  }

  private static final class GatheringSettingsComponentImpl implements GatheringSettingsComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private GatheringSettingsComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(GatheringSettingsActivity activity) {
      injectGatheringSettingsActivity(activity);
    }

    private GatheringSettingsPresenter gatheringSettingsPresenter() {
      return new GatheringSettingsPresenter(compositeSubscription(), gatheringSettingsView(), appComponentImpl.gatheringRepository(), appComponentImpl.gatheringHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private GatheringSettingsPresenter.GatheringSettingsView gatheringSettingsView() {
      return GatheringSettingsViewFactory.provideGatheringSettingsView(appComponentImpl.gatheringSettingsViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private GatheringSettingsActivity injectGatheringSettingsActivity(GatheringSettingsActivity instance) {
      GatheringSettingsActivityMembersInjector.injectPresenter(instance, gatheringSettingsPresenter());
      return instance;
    }

  }

  private static final class ExpertEnhancementComponentImpl implements ExpertEnhancementComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertEnhancementComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertEnhancementActivity expertEnhancementActivity) {
      injectExpertEnhancementActivity(expertEnhancementActivity);
    }

    private ProfileEnhancementPresenter profileEnhancementPresenter() {
      return new ProfileEnhancementPresenter(compositeSubscription(), enhancementView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), updateExpertProfile(), appComponentImpl.updateCareerYear());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ProfileEnhancementPresenter.EnhancementView enhancementView() {
      return EnhancementViewFactory.provideView(appComponentImpl.expertEnhancementModule, injectionActivity());
    }

    private UpdateExpertProfile updateExpertProfile() {
      return kr.co.lantadex.ui.expert.UpdateProfileUseCaseFactory.provideUpdateProfileUseCase(appComponentImpl.expertEnhancementModule, appComponentImpl.expertProfileService());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertEnhancementActivity injectExpertEnhancementActivity(ExpertEnhancementActivity instance) {
      ExpertEnhancementActivityInjector.injectPresenter(instance, profileEnhancementPresenter());
      return instance;
    }

  }

  private static final class ExpertIntroductionEditInjectorImpl implements ExpertIntroductionEditInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertIntroductionEditInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertIntroductionEditActivity activity) {
      injectExpertIntroductionEditActivity(activity);
    }

    private ExpertIntroductionEditPresenter expertIntroductionEditPresenter() {
      return new ExpertIntroductionEditPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService(), compositeSubscription(), expertIntroductionEditPresenterView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertIntroductionEditPresenter.View expertIntroductionEditPresenterView() {
      return ExpertIntroductionEditViewFactory.provideView(appComponentImpl.expertIntroductionEditModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertIntroductionEditActivity injectExpertIntroductionEditActivity(ExpertIntroductionEditActivity instance) {
      ExpertIntroductionEditMembersInjector.injectPresenter(instance, expertIntroductionEditPresenter());
      return instance;
    }

  }

  private static final class CreateProfileAfterSignUpComponentImpl implements CreateProfileAfterSignUpComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CreateProfileAfterSignUpComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CreateProfileAfterSignUpActivity instance) {
      injectCreateProfileAfterSignUpActivity(instance);
    }

    private CreateProfilePresenter createProfilePresenter() {
      return new CreateProfilePresenter(compositeSubscription(), createProfileView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), createExpertProfile(), estimatedPositionSource(), remoteConfigProfileExcludeInduce());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CreateProfilePresenter.CreateProfileView createProfileView() {
      return CreateProfileViewFactory.provideView(appComponentImpl.createProfileModule, injectionActivity());
    }

    private CreateExpertProfile createExpertProfile() {
      return kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileUseCaseFactory.provideCreateProfileUseCase(appComponentImpl.createProfileModule, appComponentImpl.expertProfileService());
    }

    private kr.co.lantadex.domain.usecase.estimatedposition.EstimatedPositionSource estimatedPositionSource() {
      return EstimatePositionGroupUseCaseFactory.provideEstimatePositionGroupUseCase(appComponentImpl.createProfileModule, estimatedPositionSource2());
    }

    private RemoteConfigProfileExcludeInduce remoteConfigProfileExcludeInduce() {
      return appComponentImpl.createProfileModule.provideProfileExcludeInducementConfig();
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private EstimatedPositionSource estimatedPositionSource2() {
      return EstimatedPositionGroupHelperFactory.provideEstimatedPositionGroupHelper(appComponentImpl.userModule, appComponentImpl.estimatedPositionGroupApi());
    }

    @CanIgnoreReturnValue
    private CreateProfileAfterSignUpActivity injectCreateProfileAfterSignUpActivity(CreateProfileAfterSignUpActivity instance) {
      CreateProfileAfterSignUpActivityMembersInjector.injectPresenter(instance, createProfilePresenter());
      return instance;
    }

  }

  private static final class CreateCardConfirmComponentImpl implements CreateCardConfirmComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CreateCardConfirmComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CreateCardConfirmActivity activity) {
      injectCreateCardConfirmActivity(activity);
    }

    private CreateCardConfirmPresenter createCardConfirmPresenter() {
      return new CreateCardConfirmPresenter(compositeSubscription(), createCardConfirmView(), appComponentImpl.cardHelper());
    }

    private CreateCardConfirmAdapter createCardConfirmAdapter() {
      return new CreateCardConfirmAdapter(context(), baseActivity(), compositeSubscription());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CreateCardConfirmPresenter.CreateCardConfirmView createCardConfirmView() {
      return CreateCardConfirmModule_ProvideViewFactory.provideView(appComponentImpl.createCardConfirmModule, injectionActivity());
    }

    private Context context() {
      return ActivityContextFactory.context(activityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CreateCardConfirmActivity injectCreateCardConfirmActivity(CreateCardConfirmActivity instance) {
      CreateCardConfirmActivity_MembersInjector.injectPresenter(instance, createCardConfirmPresenter());
      CreateCardConfirmActivity_MembersInjector.injectAdapter(instance, createCardConfirmAdapter());
      return instance;
    }

  }

  private static final class ExpertMainCareerEditComponentImpl implements ExpertMainCareerEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertMainCareerEditComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertMainCareerEditActivity expertMainCareerEditActivity) {
      injectExpertMainCareerEditActivity(expertMainCareerEditActivity);
    }

    private ProfileNamePresenter profileNamePresenter() {
      return new ProfileNamePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService(), compositeSubscription(), profileEditView());
    }

    private RequestManager requestManager() {
      return ActivityGlideFactory.glide(activityModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ProfileNamePresenter.ProfileEditView profileEditView() {
      return MainViewFactory.provideView(appComponentImpl.expertMainCareerEditModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private ExpertMainCareerEditActivity injectExpertMainCareerEditActivity(ExpertMainCareerEditActivity instance) {
      ExpertMainCareerEditMembersInjector.injectPresenter(instance, profileNamePresenter());
      ExpertMainCareerEditMembersInjector.injectRequestManager(instance, requestManager());
      return instance;
    }

  }

  private static final class GreetingCandidatePreviewComponentImpl implements GreetingCandidatePreviewComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private GreetingCandidatePreviewComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(GreetingCandidatePreviewActivity fragment) {
      injectGreetingCandidatePreviewActivity(fragment);
    }

    private GreetingMailPresenter greetingMailPresenter() {
      return new GreetingMailPresenter(compositeSubscription(), greetingMailView(), appComponentImpl.stackApiHelper());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private GreetingMailPresenter.GreetingMailView greetingMailView() {
      return GreetingActivityViewProvider.provideView(appComponentImpl.greetingCandidatePreviewModule, baseActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private GreetingCandidatePreviewActivity injectGreetingCandidatePreviewActivity(GreetingCandidatePreviewActivity instance) {
      GreetingCandidatePreviewActivity_MembersInjector.injectPresenter(instance, greetingMailPresenter());
      return instance;
    }

  }

  private static final class ActivityInjectorImpl implements ActivityInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ActivityInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(FillRequestActivity activity) {
      injectFillRequestActivity(activity);
    }

    private FillRequestPresenter fillRequestPresenter() {
      return new FillRequestPresenter(compositeSubscription(), fillRequestView(), appComponentImpl.schedulerProvider(), appComponentImpl.fillRequestRepository(), appComponentImpl.getMyExpertProfile());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private FillRequestPresenter.FillRequestView fillRequestView() {
      return FillRequestActivityViewFactory.provideView(appComponentImpl.fillRequestActivityModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private FillRequestActivity injectFillRequestActivity(FillRequestActivity instance) {
      FillRequestActivityMembersInjector.injectPresenter(instance, fillRequestPresenter());
      return instance;
    }

  }

  private static final class CareerDescriptionAddListInjectorImpl implements CareerDescriptionAddListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CareerDescriptionAddListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CareerDescriptionAddListActivity activity) {
      injectCareerDescriptionAddListActivity(activity);
    }

    private kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionPresenter careerDescriptionPresenter() {
      return new kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), compositeSubscription(), careerDescriptionView());
    }

    private CareerDescriptionAdapter careerDescriptionAdapter() {
      return new CareerDescriptionAdapter(dialogHost());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionPresenter.CareerDescriptionView careerDescriptionView() {
      return kr.co.lantadex.ui.expert.update.career.CareerDescriptionViewFactory.provideView(appComponentImpl.careerDescriptionViewModule, injectionActivity());
    }

    private DialogHost dialogHost() {
      return EnvironmentFactory.environment(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CareerDescriptionAddListActivity injectCareerDescriptionAddListActivity(CareerDescriptionAddListActivity instance) {
      CareerDescriptionAddListActivityInjector.injectPresenter(instance, careerDescriptionPresenter());
      CareerDescriptionAddListActivityInjector.injectAdapter(instance, careerDescriptionAdapter());
      return instance;
    }

  }

  private static final class EditProfileComponentImpl implements EditProfileComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private EditProfileComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(EditProfileAfterSignUpActivity activity) {
      injectEditProfileAfterSignUpActivity(activity);
    }

    private EditProfileJobSeekingStatusAfterSignUpPresenter editProfileJobSeekingStatusAfterSignUpPresenter() {
      return new EditProfileJobSeekingStatusAfterSignUpPresenter(compositeSubscription(), editProfileJobSeekingStatusAfterSignUpView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.updateProfileAfterSignUpUseCase(), remoteConfigJobSeekingStatusAfterSignupContents());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private EditProfileJobSeekingStatusAfterSignUpPresenter.EditProfileJobSeekingStatusAfterSignUpView editProfileJobSeekingStatusAfterSignUpView() {
      return EditProfileViewFactory.provideView(appComponentImpl.editProfileModule, injectionActivity());
    }

    private RemoteConfigJobSeekingStatusAfterSignupContents remoteConfigJobSeekingStatusAfterSignupContents() {
      return appComponentImpl.editProfileModule.provideJobSeekingStatusAfterSignupContentsConfig();
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private EditProfileAfterSignUpActivity injectEditProfileAfterSignUpActivity(EditProfileAfterSignUpActivity instance) {
      EditProfileAfterSignUpActivityMembersInjector.injectPresenter(instance, editProfileJobSeekingStatusAfterSignUpPresenter());
      return instance;
    }

  }

  private static final class ExpertJobSeekingStatusChangeInducementComponentImpl implements ExpertJobSeekingStatusChangeInducementComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertJobSeekingStatusChangeInducementComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertJobSeekingStatusChangeInducementActivity expertJobSeekingStatusChangeInducement) {
      injectExpertJobSeekingStatusChangeInducementActivity(expertJobSeekingStatusChangeInducement);
    }

    private JobSeekingStatusChangePresenter jobSeekingStatusChangePresenter() {
      return new JobSeekingStatusChangePresenter(compositeSubscription(), jobSeekingStatusChangePresenterView(), appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), updateExpertProfile(), updateJobSeekingStatus(), appComponentImpl.remoteConfigProfileJobSeekingStatusUpdateInducement());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobSeekingStatusChangePresenter.View jobSeekingStatusChangePresenterView() {
      return JobSeekingStatusViewFactory.provideView(appComponentImpl.expertJobSeekingStatusChangeInducementModule, injectionActivity());
    }

    private UpdateExpertProfile updateExpertProfile() {
      return UpdateUpdateProfileUseCaseFactory.provideUpdateUpdateProfileUseCase(appComponentImpl.expertJobSeekingStatusChangeInducementModule, appComponentImpl.expertProfileService());
    }

    private UpdateJobSeekingStatus updateJobSeekingStatus() {
      return kr.co.lantadex.ui.expert.UpdateProfileJobSeekingStatusUseCaseFactory.provideUpdateProfileJobSeekingStatusUseCase(appComponentImpl.expertJobSeekingStatusChangeInducementModule, appComponentImpl.expertProfileService());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertJobSeekingStatusChangeInducementActivity injectExpertJobSeekingStatusChangeInducementActivity(ExpertJobSeekingStatusChangeInducementActivity instance) {
      ExpertJobSeekingStatusMembersInjector.injectPresenter(instance, jobSeekingStatusChangePresenter());
      return instance;
    }

  }

  private static final class ExpertJobSeekingStatusChangeInducementNavigationComponentImpl implements ExpertJobSeekingStatusChangeInducementNavigationComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertJobSeekingStatusChangeInducementNavigationComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertJobSeekingStatusChangeInducementNavigationActivity activity) {
      injectExpertJobSeekingStatusChangeInducementNavigationActivity(activity);
    }

    private ExpertJobSeekingStatusChangeInducementPresenter expertJobSeekingStatusChangeInducementPresenter() {
      return new ExpertJobSeekingStatusChangeInducementPresenter(compositeSubscription(), expertJobSeekingStatusChangeInducementView(), appComponentImpl.schedulerProvider(), appComponentImpl.getMyExpertProfile());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertJobSeekingStatusChangeInducementPresenter.ExpertJobSeekingStatusChangeInducementView expertJobSeekingStatusChangeInducementView() {
      return ExpertJobSeekingStatusChangeInducementModuleViewFactory.provideView(appComponentImpl.expertJobSeekingStatusChangeInducementNavigationModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertJobSeekingStatusChangeInducementNavigationActivity injectExpertJobSeekingStatusChangeInducementNavigationActivity(ExpertJobSeekingStatusChangeInducementNavigationActivity instance) {
      ExpertJobSeekingStatusChangeInducementNavigationActivityMembersInjector.injectPresenter(instance, expertJobSeekingStatusChangeInducementPresenter());
      return instance;
    }

  }

  private static final class CareerDescriptionEditInjectorImpl implements CareerDescriptionEditInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CareerDescriptionEditInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CareerDescriptionEditActivity activity) {
      injectCareerDescriptionEditActivity(activity);
    }

    private CareerDescriptionUpdatePresenter careerDescriptionUpdatePresenter() {
      return new CareerDescriptionUpdatePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertProfileService(), compositeSubscription(), baseView2());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private BasePresenter.BaseView2 baseView2() {
      return CareerViewFactory.provideView(appComponentImpl.baseViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CareerDescriptionEditActivity injectCareerDescriptionEditActivity(CareerDescriptionEditActivity instance) {
      CareerDescriptionEditActivityInjector.injectPresenter(instance, careerDescriptionUpdatePresenter());
      return instance;
    }

  }

  private static final class ExpertEnhancementMainCareerDescriptionByTaskComponentImpl implements ExpertEnhancementMainCareerDescriptionByTaskComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertEnhancementMainCareerDescriptionByTaskComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertEnhancementMainCareerDescriptionByTaskActivity expertEnhancementMainCareerDescriptionByTaskActivity) {
      injectExpertEnhancementMainCareerDescriptionByTaskActivity(expertEnhancementMainCareerDescriptionByTaskActivity);
    }

    private CareerDescriptionByTaskPresenter careerDescriptionByTaskPresenter() {
      return new CareerDescriptionByTaskPresenter(compositeSubscription(), careerDescriptionByTaskView(), appComponentImpl.resourceProvider());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CareerDescriptionByTaskPresenter.CareerDescriptionByTaskView careerDescriptionByTaskView() {
      return CareerDescriptionEditViewFactory.provideView(appComponentImpl.expertEnhancementCareerDescriptionByTaskModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertEnhancementMainCareerDescriptionByTaskActivity injectExpertEnhancementMainCareerDescriptionByTaskActivity(ExpertEnhancementMainCareerDescriptionByTaskActivity instance) {
      ExpertEnhancementMainCareerDescriptionByTaskActivityInjector.injectPresenter(instance, careerDescriptionByTaskPresenter());
      return instance;
    }

  }

  private static final class PcLoginWithAppComponentImpl implements PcLoginWithAppComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private PcLoginWithAppComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(PcLoginWithAppActivity activity) {
      injectPcLoginWithAppActivity(activity);
    }

    @CanIgnoreReturnValue
    private PcLoginWithAppActivity injectPcLoginWithAppActivity(PcLoginWithAppActivity instance) {
      PcLoginWithAppActivityMembersInjector.injectViewModelFactory(instance, appComponentImpl.pcLoginWithAppViewModelFactory());
      return instance;
    }

  }

  private static final class ExpertCreateInjectorImpl implements ExpertCreateInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertCreateInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertCreateProfileWithNameAndJobCategoriesActivity activity) {
      injectExpertCreateProfileWithNameAndJobCategoriesActivity(activity);
    }

    private ExpertCreateProfilePresenter expertCreateProfilePresenter() {
      return new ExpertCreateProfilePresenter(compositeSubscription(), expertCreateProfileView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), createExpertProfile());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertCreateProfilePresenter.ExpertCreateProfileView expertCreateProfileView() {
      return ExpertCreateActivityViewProvider.provideView(appComponentImpl.expertCreateProfileModule, injectionActivity());
    }

    private CreateExpertProfile createExpertProfile() {
      return CreateProfileUseCaseProvider.provideCreateProfileUseCase(appComponentImpl.expertCreateProfileModule, appComponentImpl.expertProfileService());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertCreateProfileWithNameAndJobCategoriesActivity injectExpertCreateProfileWithNameAndJobCategoriesActivity(ExpertCreateProfileWithNameAndJobCategoriesActivity instance) {
      ExpertCreateProfileWithNameAndJobCategoriesActivityMembersInjector.injectPresenter(instance, expertCreateProfilePresenter());
      return instance;
    }

  }

  private static final class ExpertMasterNavigationComponentImpl implements ExpertMasterNavigationComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertMasterNavigationComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertMasterRegisterNavigationActivity activity) {
      injectExpertMasterRegisterNavigationActivity(activity);
    }

    @Override
    public void inject(ExpertMasterNavigationActivity activity) {
      injectExpertMasterNavigationActivity(activity);
    }

    private ExpertEntryNavigationPresenter expertEntryNavigationPresenter() {
      return new ExpertEntryNavigationPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), compositeSubscription(), expertEntryNavigationView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertEntryNavigationPresenter.ExpertEntryNavigationView expertEntryNavigationView() {
      return ExpertMasterNavigationProvider.provideExpertMasterNavigation(appComponentImpl.expertMasterNavigationModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertMasterRegisterNavigationActivity injectExpertMasterRegisterNavigationActivity(ExpertMasterRegisterNavigationActivity instance) {
      ExpertMasterRegisterNavigationActivityMembersInjector.injectPresenter(instance, expertEntryNavigationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExpertMasterNavigationActivity injectExpertMasterNavigationActivity(ExpertMasterNavigationActivity instance) {
      ExpertMasterNavigationActivityMembersInjector.injectPresenter(instance, expertEntryNavigationPresenter());
      return instance;
    }

  }

  private static final class RecommendationInjectorImpl implements RecommendationInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private RecommendationInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(RecommendationListActivity activity) {
      injectRecommendationListActivity(activity);
    }

    private RecommendedJobPostingsPresenter recommendedJobPostingsPresenter() {
      return new RecommendedJobPostingsPresenter(compositeSubscription(), recommendedJobPostingsPresenterView(), appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.expertOptionsSource(), toggleBookmarkUseCase(), jobPostingPageUseCase(), recommendationTraceUseCase());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RecommendedJobPostingsPresenter.View recommendedJobPostingsPresenterView() {
      return RecommendationViewFactory.provideView(appComponentImpl.recommendationModule, injectionActivity());
    }

    private ToggleBookmarkUseCase toggleBookmarkUseCase() {
      return kr.co.lantadex.ui.career.recommedation.BookmarkUseCaseFactory.provideBookmarkUseCase(appComponentImpl.recommendationModule, appComponentImpl.toggleBookmarkImpl());
    }

    private JobPostingPageUseCase jobPostingPageUseCase() {
      return GetRecommendationUseCaseFactory.provideGetRecommendationUseCase(appComponentImpl.recommendationModule, appComponentImpl.jobPostingPageImpl());
    }

    private RecommendationTraceUseCase recommendationTraceUseCase() {
      return kr.co.lantadex.ui.career.recommedation.TraceRecommendationUseCaseFactory.provideTraceRecommendationUseCase(appComponentImpl.recommendationModule, appComponentImpl.recommendationTraceImpl());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private RecommendationListActivity injectRecommendationListActivity(RecommendationListActivity instance) {
      RecommendationListActivityMembersInjector.injectPresenter(instance, recommendedJobPostingsPresenter());
      return instance;
    }

  }

  private static final class ExpertEnhancementMainCareerDescriptionByTaskListComponentImpl implements ExpertEnhancementMainCareerDescriptionByTaskListComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertEnhancementMainCareerDescriptionByTaskListComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertEnhancementMainCareerDescriptionByTaskListActivity expertEnhancementMainCareerDescriptionByTaskListActivity) {
      injectExpertEnhancementMainCareerDescriptionByTaskListActivity(expertEnhancementMainCareerDescriptionByTaskListActivity);
    }

    private ExpertEnhancementMainCareerDescriptionPresenter expertEnhancementMainCareerDescriptionPresenter() {
      return new ExpertEnhancementMainCareerDescriptionPresenter(compositeSubscription(), expertEnhancementMainCareerDescriptionView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), updateExpertCareer());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertEnhancementMainCareerDescriptionPresenter.ExpertEnhancementMainCareerDescriptionView expertEnhancementMainCareerDescriptionView() {
      return ExpertEnhancementCareerDescriptionModule_ProvideViewFactory.provideView(appComponentImpl.expertEnhancementCareerDescriptionModule, injectionActivity());
    }

    private UpdateExpertCareer updateExpertCareer() {
      return UpdateProfileCareerUseCaseFactory.provideUpdateProfileCareerUseCase(appComponentImpl.expertEnhancementMainCareerDescriptionModule, appComponentImpl.expertProfileService());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertEnhancementMainCareerDescriptionByTaskListActivity injectExpertEnhancementMainCareerDescriptionByTaskListActivity(ExpertEnhancementMainCareerDescriptionByTaskListActivity instance) {
      ExpertEnhancementMainCareerDescriptionByTaskListActivityInjector.injectPresenter(instance, expertEnhancementMainCareerDescriptionPresenter());
      return instance;
    }

  }

  private static final class ExpertEnhancementNavigationComponentImpl implements ExpertEnhancementNavigationComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertEnhancementNavigationComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertEnhancementNavigationActivity activity) {
      injectExpertEnhancementNavigationActivity(activity);
    }

    private kr.co.lantadex.ui.expert.navigation.ProfileEnhancementPresenter profileEnhancementPresenter() {
      return new kr.co.lantadex.ui.expert.navigation.ProfileEnhancementPresenter(compositeSubscription(), profileEnhancementView(), appComponentImpl.schedulerProvider(), appComponentImpl.getMyExpertProfile());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private kr.co.lantadex.ui.expert.navigation.ProfileEnhancementPresenter.ProfileEnhancementView profileEnhancementView() {
      return ExpertEnhancementModuleViewFactory.provideView(appComponentImpl.expertEnhancementNavigationModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertEnhancementNavigationActivity injectExpertEnhancementNavigationActivity(ExpertEnhancementNavigationActivity instance) {
      ExpertEnhancementNavigationActivityMembersInjector.injectPresenter(instance, profileEnhancementPresenter());
      return instance;
    }

  }

  private static final class CommunityMyReactedPostListInjectorImpl implements CommunityMyReactedPostListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityMyReactedPostListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityMyReactedPostListActivity activity) {
      injectCommunityMyReactedPostListActivity(activity);
    }

    private MyReactedPostsPresenter myReactedPostsPresenter() {
      return new MyReactedPostsPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.postListContract(), compositeSubscription(), myReactedPostsPresenterView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MyReactedPostsPresenter.View myReactedPostsPresenterView() {
      return MypageTagViewFactory.provideView(appComponentImpl.communityMyReactedPostViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityMyReactedPostListActivity injectCommunityMyReactedPostListActivity(CommunityMyReactedPostListActivity instance) {
      CommunityMyReactedPostListActivityMembersInjector.injectPresenter(instance, myReactedPostsPresenter());
      return instance;
    }

  }

  private static final class CreateCareerWithoutDescriptionComponentImpl implements CreateCareerWithoutDescriptionComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CreateCareerWithoutDescriptionComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CreateCareerWithoutDescriptionActivity activity) {
      injectCreateCareerWithoutDescriptionActivity(activity);
    }

    private CareerInputPresenter careerInputPresenter() {
      return new CareerInputPresenter(compositeSubscription(), careerInputView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CareerInputPresenter.CareerInputView careerInputView() {
      return CareerCreateViewFactory.provideView(appComponentImpl.createCareerWithoutDescriptionModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CreateCareerWithoutDescriptionActivity injectCreateCareerWithoutDescriptionActivity(CreateCareerWithoutDescriptionActivity instance) {
      CreateCareerWithoutDescriptionActivityMembersInjector.injectPresenter(instance, careerInputPresenter());
      return instance;
    }

  }

  private static final class CommunityPostDetailComponentImpl implements CommunityPostDetailComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityPostDetailComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityPostDetailActivity activity) {
      injectCommunityPostDetailActivity(activity);
    }

    private CommunityPostDetailPresenter communityPostDetailPresenter() {
      return new CommunityPostDetailPresenter(appComponentImpl.communityRepository(), appComponentImpl.profilePostsQuery(), appComponentImpl.expertOptionsSource(), appComponentImpl.postContract(), appComponentImpl.commentRepository(), appComponentImpl.postDetailRepository(), appComponentImpl.communityMemberRepository(), careerYearUseCase(), commentUseCase(), appComponentImpl.adBannerSource(), appComponentImpl.adBannerExposeReporter(), appComponentImpl.adBannerClickReporter(), appComponentImpl.adVideoEventReporter(), appComponentImpl.pollLoader(), appComponentImpl.pollVoteUseCase(), appComponentImpl.userBlockRepository(), communityFilterStore(), communityMembershipCheck(), insightCommunityCheck(), appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), compositeSubscription(), communityPostDetailView());
    }

    private CareerYearUseCase careerYearUseCase() {
      return CareerYearSelectUseCaseFactory.provideCareerYearSelectUseCaseInteractor(appComponentImpl.communityPostDetailModule, appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), appComponentImpl.schedulerProvider());
    }

    private CommentUseCase commentUseCase() {
      return PostCommentEditorUseCaseFactory.provideCommentEditorUseCaseInteractor(appComponentImpl.communityPostDetailModule, appComponentImpl.schedulerProvider(), appComponentImpl.commentRepository(), appComponentImpl.nicknameContract(), compositeSubscription());
    }

    private CommunityFilterStore communityFilterStore() {
      return PostFilterDataSourceFactory.provideCommunityFilterDataSource(appComponentImpl.communityPostDetailModule, appComponentImpl.communityFilterDao());
    }

    private CommunityMembershipCheck communityMembershipCheck() {
      return PostJoinableCommunityFactory.provideIsJoinableCommunityUseCase(appComponentImpl.communityPostDetailModule, communityMembershipChecker());
    }

    private InsightCommunityCheck insightCommunityCheck() {
      return PostHasInsightFactory.provideHasInsightCommunitiesUseCase(appComponentImpl.communityPostDetailModule, appComponentImpl.insightCommunityChecker());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityPostDetailPresenter.CommunityPostDetailView communityPostDetailView() {
      return PostDetailViewFactory.provideView(appComponentImpl.communityPostDetailModule, injectionActivity());
    }

    private CommunityMembershipChecker communityMembershipChecker() {
      return new CommunityMembershipChecker(cachedJobCategoryReader(), appComponentImpl.expertOptionsSource(), appComponentImpl.communityRepository());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private CachedJobCategoryReader cachedJobCategoryReader() {
      return PostUserJobCategoriesFactory.provideGetUserJobCategories(appComponentImpl.communityPostDetailModule);
    }

    @CanIgnoreReturnValue
    private CommunityPostDetailActivity injectCommunityPostDetailActivity(CommunityPostDetailActivity instance) {
      CommunityPostDetailActivityMembersInjector.injectResources(instance, appComponentImpl.resourceProvider());
      CommunityPostDetailActivityMembersInjector.injectPresenter(instance, communityPostDetailPresenter());
      return instance;
    }

  }

  private static final class CommunityMyPageInjectorImpl implements CommunityMyPageInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityMyPageInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityMyPageActivity CommunityMyPageActivity) {
      injectCommunityMyPageActivity(CommunityMyPageActivity);
    }

    private CommunitySettingPresenter communitySettingPresenter() {
      return new CommunitySettingPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.postListContract(), appComponentImpl.myCommentRepository(), appComponentImpl.resourceProvider(), compositeSubscription(), communitySettingView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunitySettingPresenter.CommunitySettingView communitySettingView() {
      return SettingViewFactory.provideView(appComponentImpl.communitySettingViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityMyPageActivity injectCommunityMyPageActivity(CommunityMyPageActivity instance) {
      CommunityMyPageActivityMembersInjector.injectPresenter(instance, communitySettingPresenter());
      return instance;
    }

  }

  private static final class ExpertInduceNavigationComponentImpl implements ExpertInduceNavigationComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private ExpertInduceNavigationComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ExpertInduceNavigationActivity activity) {
      injectExpertInduceNavigationActivity(activity);
    }

    private ExpertInduceNavigationPresenter expertInduceNavigationPresenter() {
      return new ExpertInduceNavigationPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), compositeSubscription(), expertInduceNavigationView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private ExpertInduceNavigationPresenter.ExpertInduceNavigationView expertInduceNavigationView() {
      return ExpertInduceModuleViewFactory.provideView(appComponentImpl.expertInduceNavigationModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private ExpertInduceNavigationActivity injectExpertInduceNavigationActivity(ExpertInduceNavigationActivity instance) {
      ExpertInduceNavigationActivityMembersInjector.injectPresenter(instance, expertInduceNavigationPresenter());
      return instance;
    }

  }

  private static final class AcademicHistoryEditComponentImpl implements AcademicHistoryEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private AcademicHistoryEditComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(AcademicHistoryEditActivity academicHistoryEditActivity) {
      injectAcademicHistoryEditActivity(academicHistoryEditActivity);
    }

    private AcademicHistoryEditPresenter academicHistoryEditPresenter() {
      return new AcademicHistoryEditPresenter(appComponentImpl.expertProfileService(), compositeSubscription(), academicHistoryEditView(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), updateExpertProfile());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private AcademicHistoryEditPresenter.AcademicHistoryEditView academicHistoryEditView() {
      return AcademicHistoryEditViewFactory.provideAcademicHistoryEditView(appComponentImpl.academicHistoryEditModule, injectionActivity());
    }

    private UpdateExpertProfile updateExpertProfile() {
      return ExpertUpdateProfileUseCaseFactory.provideUpdateProfileUseCase(appComponentImpl.academicHistoryEditModule, appComponentImpl.expertProfileService());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private AcademicHistoryEditActivity injectAcademicHistoryEditActivity(AcademicHistoryEditActivity instance) {
      AcademicHistoryEditActivityInjector.injectPresenter(instance, academicHistoryEditPresenter());
      return instance;
    }

  }

  private static final class CommunityInduceInjectorImpl implements CommunityInduceInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityInduceInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityInduceActivity CommunityInduceActivity) {
      injectCommunityInduceActivity(CommunityInduceActivity);
    }

    private CommunityInducePresenter communityInducePresenter() {
      return new CommunityInducePresenter(appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), appComponentImpl.jobCategoryRepository(), appComponentImpl.communityRepository(), appComponentImpl.communityMemberRepository(), compositeSubscription(), communityInduceView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityInducePresenter.CommunityInduceView communityInduceView() {
      return InduceViewFactory.provideView(appComponentImpl.communityInduceViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityInduceActivity injectCommunityInduceActivity(CommunityInduceActivity instance) {
      CommunityInduceActivityMembersInjector.injectPresenter(instance, communityInducePresenter());
      return instance;
    }

  }

  private static final class CommunityCommentsDetailComponentImpl implements CommunityCommentsDetailComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityCommentsDetailComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityCommentsDetailActivity activity) {
      injectCommunityCommentsDetailActivity(activity);
    }

    private CommunityCommentsDetailPresenter communityCommentsDetailPresenter() {
      return new CommunityCommentsDetailPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.commentRepository(), appComponentImpl.communityMemberRepository(), commentUseCase(), appComponentImpl.userBlockRepository(), communityFilterStore(), communityMembershipCheck(), insightCommunityCheck(), compositeSubscription(), communityCommentsDetailView());
    }

    private CommentUseCase commentUseCase() {
      return CommentsEditorUseCaseFactory.provideCommentEditorUseCaseInteractor(appComponentImpl.communityCommentsModule, appComponentImpl.schedulerProvider(), appComponentImpl.commentRepository(), appComponentImpl.nicknameContract(), compositeSubscription());
    }

    private CommunityFilterStore communityFilterStore() {
      return CommentsFilterDataSourceFactory.provideCommunityFilterDataSource(appComponentImpl.communityCommentsModule, appComponentImpl.communityFilterDao());
    }

    private CommunityMembershipCheck communityMembershipCheck() {
      return CommentsJoinableCommunityFactory.provideIsJoinableCommunityUseCase(appComponentImpl.communityCommentsModule, communityMembershipChecker());
    }

    private InsightCommunityCheck insightCommunityCheck() {
      return CommentsHasInsightFactory.provideHasInsightCommunitiesUseCase(appComponentImpl.communityCommentsModule, appComponentImpl.insightCommunityChecker());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityCommentsDetailPresenter.CommunityCommentsDetailView communityCommentsDetailView() {
      return CommentsDetailViewFactory.provideView(appComponentImpl.communityCommentsModule, injectionActivity());
    }

    private CommunityMembershipChecker communityMembershipChecker() {
      return new CommunityMembershipChecker(cachedJobCategoryReader(), appComponentImpl.expertOptionsSource(), appComponentImpl.communityRepository());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private CachedJobCategoryReader cachedJobCategoryReader() {
      return CommentsUserJobCategoriesFactory.provideGetUserJobCategories(appComponentImpl.communityCommentsModule);
    }

    @CanIgnoreReturnValue
    private CommunityCommentsDetailActivity injectCommunityCommentsDetailActivity(CommunityCommentsDetailActivity instance) {
      CommunityCommentsDetailActivityMembersInjector.injectPresenter(instance, communityCommentsDetailPresenter());
      return instance;
    }

  }

  private static final class CommunityMyCommentListInjectorImpl implements CommunityMyCommentListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityMyCommentListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityMyCommentListActivity CommunityMyCommentListActivity) {
      injectCommunityMyCommentListActivity(CommunityMyCommentListActivity);
    }

    private MyCommentPresenter myCommentPresenter() {
      return new MyCommentPresenter(appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.myCommentRepository(), compositeSubscription(), myCommentView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MyCommentPresenter.MyCommentView myCommentView() {
      return MypageViewFactory.provideView(appComponentImpl.communityMyCommentViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityMyCommentListActivity injectCommunityMyCommentListActivity(CommunityMyCommentListActivity instance) {
      CommunityMyCommentListActivityMembersInjector.injectPresenter(instance, myCommentPresenter());
      return instance;
    }

  }

  private static final class CommunityMyPostListInjectorImpl implements CommunityMyPostListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityMyPostListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityMyPostListActivity CommunityMyPostListActivity) {
      injectCommunityMyPostListActivity(CommunityMyPostListActivity);
    }

    private MyPostPresenter myPostPresenter() {
      return new MyPostPresenter(appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.postListContract(), compositeSubscription(), myPostView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MyPostPresenter.MyPostView myPostView() {
      return MypageProfileViewFactory.provideView(appComponentImpl.communityMyPostListViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityMyPostListActivity injectCommunityMyPostListActivity(CommunityMyPostListActivity instance) {
      CommunityMyPostListActivityMembersInjector.injectPresenter(instance, myPostPresenter());
      return instance;
    }

  }

  private static final class CommunityRankingListInjectorImpl implements CommunityRankingListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityRankingListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityRankingListActivity activity) {
      injectCommunityRankingListActivity(activity);
    }

    private RankingPresenter rankingPresenter() {
      return new RankingPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.rankingListUseCase(), appComponentImpl.memberRankingUseCase(), appComponentImpl.expertOptionsSource(), appComponentImpl.nicknameContract(), appComponentImpl.resourceProvider(), compositeSubscription(), rankingView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RankingPresenter.RankingView rankingView() {
      return RankingViewFactory.provideView(appComponentImpl.communityRankingViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityRankingListActivity injectCommunityRankingListActivity(CommunityRankingListActivity instance) {
      CommunityRankingListActivityMembersInjector.injectPresenter(instance, rankingPresenter());
      return instance;
    }

  }

  private static final class CommunityContentVisibilitySettingInjectorImpl implements CommunityContentVisibilitySettingInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityContentVisibilitySettingInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityContentVisibilitySettingActivity CommunityContentVisibilitySettingActivity) {
      injectCommunityContentVisibilitySettingActivity(CommunityContentVisibilitySettingActivity);
    }

    private ContentVisibilityPresenter contentVisibilityPresenter() {
      return new ContentVisibilityPresenter(appComponentImpl.contentVisibilityQuery(), appComponentImpl.contentVisibilityUseCase(), appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), contentVisibilityView(), compositeSubscription());
    }

    private ContentVisibilityPresenter.ContentVisibilityView contentVisibilityView() {
      return MypageBasicViewFactory.provideView(appComponentImpl.communityContentVisibilityViewModule, injectionActivity());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    @CanIgnoreReturnValue
    private CommunityContentVisibilitySettingActivity injectCommunityContentVisibilitySettingActivity(CommunityContentVisibilitySettingActivity instance) {
      CommunityContentVisibilitySettingActivityMembersInjector.injectPresenter(instance, contentVisibilityPresenter());
      return instance;
    }

  }

  private static final class CommunitySearchPostListInjectorImpl implements CommunitySearchPostListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunitySearchPostListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunitySearchPostListActivity activity) {
      injectCommunitySearchPostListActivity(activity);
    }

    private CommunitySearchPresenter communitySearchPresenter() {
      return new CommunitySearchPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.postSearchRepository(), appComponentImpl.resourceProvider(), compositeSubscription(), communitySearchView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunitySearchPresenter.CommunitySearchView communitySearchView() {
      return SearchViewFactory.provideView(appComponentImpl.communitySearchViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunitySearchPostListActivity injectCommunitySearchPostListActivity(CommunitySearchPostListActivity instance) {
      CommunitySearchPostListActivityMembersInjector.injectPresenter(instance, communitySearchPresenter());
      return instance;
    }

  }

  private static final class CommunityBestPreviewListInjectorImpl implements CommunityBestPreviewListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityBestPreviewListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityBestPreviewListActivity activity) {
      injectCommunityBestPreviewListActivity(activity);
    }

    private CommunityBestPresenter communityBestPresenter() {
      return new CommunityBestPresenter(compositeSubscription(), communityBestView(), appComponentImpl.resourceProvider(), appComponentImpl.communityRepository(), appComponentImpl.schedulerProvider(), bestPreviewListUseCase(), appComponentImpl.getMyExpertProfile(), cachedJobCategoryReader());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityBestPresenter.CommunityBestView communityBestView() {
      return BestViewFactory.provideView(appComponentImpl.communityBestViewModule, injectionActivity());
    }

    private BestPreviewListUseCase bestPreviewListUseCase() {
      return BestPreviewUseCaseFactory.provideBestPreviewUseCase(appComponentImpl.communityBestViewModule, bestPreviewListUseCaseImpl());
    }

    private CachedJobCategoryReader cachedJobCategoryReader() {
      return JobCategoriesFactory.provideGetUserJobCategories(appComponentImpl.communityBestViewModule);
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    private BestPreviewListUseCaseImpl bestPreviewListUseCaseImpl() {
      return new BestPreviewListUseCaseImpl(communityFilterStore(), appComponentImpl.communityBestPreviewRepository());
    }

    private CommunityFilterStore communityFilterStore() {
      return CommunityFilterDataSourceFactory.provideCommunityFilterDataSource(appComponentImpl.communityBestViewModule, appComponentImpl.communityFilterDao());
    }

    @CanIgnoreReturnValue
    private CommunityBestPreviewListActivity injectCommunityBestPreviewListActivity(CommunityBestPreviewListActivity instance) {
      CommunityBestPreviewListActivityMembersInjector.injectPresenter(instance, communityBestPresenter());
      return instance;
    }

  }

  private static final class CommunityMyReactedCommentListInjectorImpl implements CommunityMyReactedCommentListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityMyReactedCommentListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityMyReactedCommentListActivity activity) {
      injectCommunityMyReactedCommentListActivity(activity);
    }

    private MyReactedCommentsPresenter myReactedCommentsPresenter() {
      return new MyReactedCommentsPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.myCommentRepository(), compositeSubscription(), myCommentView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private MyReactedCommentsPresenter.MyCommentView myCommentView() {
      return MypagePostViewFactory.provideView(appComponentImpl.communityMyReactedCommentViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityMyReactedCommentListActivity injectCommunityMyReactedCommentListActivity(CommunityMyReactedCommentListActivity instance) {
      CommunityMyReactedCommentListActivityMembersInjector.injectPresenter(instance, myReactedCommentsPresenter());
      return instance;
    }

  }

  private static final class CommunityProfileRegisterComponentImpl implements CommunityProfileRegisterComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityProfileRegisterComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityProfileRegisterActivity activity) {
      injectCommunityProfileRegisterActivity(activity);
    }

    private CommunityProfileRegisterPresenter communityProfileRegisterPresenter() {
      return new CommunityProfileRegisterPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), appComponentImpl.communityRepository(), appComponentImpl.nicknameContract(), appComponentImpl.communityMemberRepository(), appComponentImpl.resourceProvider(), compositeSubscription(), communityProfileRegisterPresenterView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityProfileRegisterPresenter.View communityProfileRegisterPresenterView() {
      return CommunityProfileRegisterViewFactory.provideView(appComponentImpl.communityProfileRegisterModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityProfileRegisterActivity injectCommunityProfileRegisterActivity(CommunityProfileRegisterActivity instance) {
      CommunityProfileRegisterActivityMembersInjector.injectPresenter(instance, communityProfileRegisterPresenter());
      return instance;
    }

  }

  private static final class SplashNotiComponentImpl implements SplashNotiComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private SplashNotiComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(SplashNotiActivity activity) {
      injectSplashNotiActivity(activity);
    }

    private NotiPresenter notiPresenter() {
      return new NotiPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.accountHelper(), appComponentImpl.masterCardHelper(), appComponentImpl.stackApiHelper(), appComponentImpl.handshakeHelper(), appComponentImpl.deviceHelper(), appComponentImpl.serverStatusChecker(), appComponentImpl.isHomeAvailableUseCase(), compositeSubscription(), notiView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private NotiPresenter.NotiView notiView() {
      return SplashNotiViewFactory.provideView(appComponentImpl.notiViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private SplashNotiActivity injectSplashNotiActivity(SplashNotiActivity instance) {
      SplashNotiActivity_MembersInjector.injectPresenter(instance, notiPresenter());
      return instance;
    }

  }

  private static final class CardInformationEditComponentImpl implements CardInformationEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final CardInformationPresenter.View view;

    private CardInformationEditComponentImpl(AppComponentImpl appComponentImpl, CardInformationPresenter.View view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public void inject(MasterCardEditCardInformationActivity activity) {
      injectMasterCardEditCardInformationActivity(activity);
    }

    private CardInformationPresenter cardInformationPresenter() {
      return new CardInformationPresenter(view, appComponentImpl.companyCardUpdater());
    }

    @CanIgnoreReturnValue
    private MasterCardEditCardInformationActivity injectMasterCardEditCardInformationActivity(MasterCardEditCardInformationActivity instance) {
      MasterCardEditCardInformationActivityMembersInjector.injectPresenter(instance, cardInformationPresenter());
      return instance;
    }

  }

  private static final class CommunityProfileUpdateComponentImpl implements CommunityProfileUpdateComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityProfileUpdateComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityProfileUpdateActivity activity) {
      injectCommunityProfileUpdateActivity(activity);
    }

    private RegisterProfilePresenter registerProfilePresenter() {
      return new RegisterProfilePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), appComponentImpl.communityRepository(), appComponentImpl.nicknameContract(), appComponentImpl.communityMemberRepository(), appComponentImpl.resourceProvider(), compositeSubscription(), profileView2());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private RegisterProfilePresenter.ProfileView2 profileView2() {
      return CommunityProfileRegisterStepViewFactory.provideView(appComponentImpl.communityProfileUpdateModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityProfileUpdateActivity injectCommunityProfileUpdateActivity(CommunityProfileUpdateActivity instance) {
      CommunityProfileUpdateActivityMembersInjector.injectPresenter(instance, registerProfilePresenter());
      return instance;
    }

  }

  private static final class ContactInformationEditComponentImpl implements ContactInformationEditComponent {
    private final AppComponentImpl appComponentImpl;
    private final ContactInformationPresenter.View view;

    private ContactInformationEditComponentImpl(AppComponentImpl appComponentImpl, ContactInformationPresenter.View view) {
      this.appComponentImpl = appComponentImpl;
      this.view = view;
    }

    @Override
    public void inject(MasterCardEditContactInformationActivity activity) {
      injectMasterCardEditContactInformationActivity(activity);
    }

    private ContactInformationPresenter contactInformationPresenter() {
      return new ContactInformationPresenter(view, appComponentImpl.contactCardUpdater(), appComponentImpl.certificateDataInteractor());
    }

    @CanIgnoreReturnValue
    private MasterCardEditContactInformationActivity injectMasterCardEditContactInformationActivity(MasterCardEditContactInformationActivity instance) {
      MasterCardEditContactInformationActivityMembersInjector.injectPresenter(instance, contactInformationPresenter());
      return instance;
    }

  }

  private static final class CommunitySetNicknameInjectorImpl implements CommunitySetNicknameInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunitySetNicknameInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunitySetNicknameActivity CommunitySetNicknameActivity) {
      injectCommunitySetNicknameActivity(CommunitySetNicknameActivity);
    }

    private NicknamePresenter nicknamePresenter() {
      return new NicknamePresenter(appComponentImpl.schedulerProvider(), appComponentImpl.nicknameContract(), compositeSubscription(), nicknameView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private NicknamePresenter.NicknameView nicknameView() {
      return NicknameViewFactory.provideView(appComponentImpl.communityNicknameViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunitySetNicknameActivity injectCommunitySetNicknameActivity(CommunitySetNicknameActivity instance) {
      CommunitySetNicknameActivityMembersInjector.injectPresenter(instance, nicknamePresenter());
      return instance;
    }

  }

  private static final class CommunityActivityInjectorImpl implements CommunityActivityInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityActivityInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityActivity activity) {
      injectCommunityActivity(activity);
    }

    private CommunityDetailPresenter communityDetailPresenter() {
      return new CommunityDetailPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.resourceProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.communityRepository(), appComponentImpl.communityMemberRepository(), careerYearUseCase(), insightCommunityCheck(), compositeSubscription(), communityDetailView());
    }

    private CareerYearUseCase careerYearUseCase() {
      return kr.co.lantadex.ui.community.CareerYearSelectUseCaseFactory.provideCareerYearSelectUseCaseInteractor(appComponentImpl.communityUseCaseModule, appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), appComponentImpl.schedulerProvider());
    }

    private InsightCommunityCheck insightCommunityCheck() {
      return InsightCommunityPermissionUseCaseFactory.provideHasInsightCommunityPermissionUseCase(appComponentImpl.communityUseCaseModule, appComponentImpl.insightCommunityChecker());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityDetailPresenter.CommunityDetailView communityDetailView() {
      return DetailViewFactory.provideView(appComponentImpl.communityUseCaseModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityActivity injectCommunityActivity(CommunityActivity instance) {
      CommunityActivityMembersInjector.injectPresenter(instance, communityDetailPresenter());
      CommunityActivityMembersInjector.injectResourceManager(instance, appComponentImpl.resourceManager());
      return instance;
    }

  }

  private static final class CommunityEditJobCategoryInjectorImpl implements CommunityEditJobCategoryInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityEditJobCategoryInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityEditJobCategoryActivity CommunityEditJobCategoryActivity) {
      injectCommunityEditJobCategoryActivity(CommunityEditJobCategoryActivity);
    }

    private CommunityJobCategoryPresenter communityJobCategoryPresenter() {
      return new CommunityJobCategoryPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), compositeSubscription(), communityJobCategoryView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityJobCategoryPresenter.CommunityJobCategoryView communityJobCategoryView() {
      return JobProfileViewFactory.provideView(appComponentImpl.communityJobCategoryViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityEditJobCategoryActivity injectCommunityEditJobCategoryActivity(CommunityEditJobCategoryActivity instance) {
      CommunityEditJobCategoryActivityMembersInjector.injectPresenter(instance, communityJobCategoryPresenter());
      return instance;
    }

  }

  private static final class CommunityUserPostListInjectorImpl implements CommunityUserPostListInjector {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityUserPostListInjectorImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityUserPostListActivity CommunityUserPostListActivity) {
      injectCommunityUserPostListActivity(CommunityUserPostListActivity);
    }

    private CommunityUserPostPresenter communityUserPostPresenter() {
      return new CommunityUserPostPresenter(appComponentImpl.resourceProvider(), appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.profilePostsQuery(), appComponentImpl.profilePostCountQuery(), compositeSubscription(), communityUserPostView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private CommunityUserPostPresenter.CommunityUserPostView communityUserPostView() {
      return PostsViewFactory.provideView(appComponentImpl.communityUserPostsViewModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityUserPostListActivity injectCommunityUserPostListActivity(CommunityUserPostListActivity instance) {
      CommunityUserPostListActivityMembersInjector.injectPresenter(instance, communityUserPostPresenter());
      return instance;
    }

  }

  private static final class CommunityProfileSearchJobCategoryComponentImpl implements CommunityProfileSearchJobCategoryComponent {
    private final AppComponentImpl appComponentImpl;
    private final ActivityModule activityModule;

    private CommunityProfileSearchJobCategoryComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(CommunityProfileSearchJobCategoryActivity activity) {
      injectCommunityProfileSearchJobCategoryActivity(activity);
    }

    private JobCategorySearchPresenter jobCategorySearchPresenter() {
      return new JobCategorySearchPresenter(appComponentImpl.schedulerProvider(), appComponentImpl.expertOptionsSource(), appComponentImpl.expertProfileService(), compositeSubscription(), jobCategorySearchView());
    }

    private CompositeSubscription compositeSubscription() {
      return SubscriptionFactory.subscription(activityModule, baseActivity());
    }

    private JobCategorySearchPresenter.JobCategorySearchView jobCategorySearchView() {
      return CommunityProfileJobViewFactory.provideView(appComponentImpl.communityProfileSearchJobCategoryModule, injectionActivity());
    }

    private BaseActivity baseActivity() {
      return BaseActivityFactory.baseActivity(activityModule, injectionActivity());
    }

    private InjectionActivity injectionActivity() {
      return ActivityFactory.activity(activityModule);
    }

    @CanIgnoreReturnValue
    private CommunityProfileSearchJobCategoryActivity injectCommunityProfileSearchJobCategoryActivity(CommunityProfileSearchJobCategoryActivity instance) {
      CommunityProfileSearchJobCategoryActivityMembersInjector.injectPresenter(instance, jobCategorySearchPresenter());
      return instance;
    }

  }

}
