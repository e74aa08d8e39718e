/*
 * Binds the career feature's data-access interfaces to concrete classes for Dagger. Each binding
 * is built from one service interface in the retrofit service package, which Dagger supplies from
 * elsewhere in the graph. A consumer asks for an interface type, Dagger calls the matching
 * provider here, and the provider wraps the service in its implementation. No provider has a scope
 * annotation, so Dagger calls it again for each injection and hands out a new wrapper each time.
 * No provider calls another, so no call order is required.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.career.CareerDashboardFetcher
import kr.co.lantadex.data.helper.career.CareerDashboardSource
import kr.co.lantadex.data.helper.career.CareerRepository
import kr.co.lantadex.data.helper.career.CareerRepositoryImpl
import kr.co.lantadex.data.helper.career.FillRequestRepository
import kr.co.lantadex.data.helper.career.FillRequestRepositoryImpl
import kr.co.lantadex.data.helper.career.JobApplicationCountFetcher
import kr.co.lantadex.data.helper.career.JobApplicationCountSource
import kr.co.lantadex.data.helper.career.JobApplicationListFetcher
import kr.co.lantadex.data.helper.career.JobApplicationListSource
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.data.helper.career.JobOfferDataSourceImpl
import kr.co.lantadex.data.helper.career.JobOfferMessageDataSourceImpl
import kr.co.lantadex.data.helper.career.JobOfferMessageSource
import kr.co.lantadex.data.helper.career.JobPostingCategoryDataSourceImpl
import kr.co.lantadex.data.helper.career.JobPostingCategorySource
import kr.co.lantadex.data.helper.career.PdfUrlProvider
import kr.co.lantadex.data.helper.career.ProfileResumePdfUrlProvider
import kr.co.lantadex.data.helper.career.ProfileViewRepository
import kr.co.lantadex.data.helper.career.ProfileViewRepositoryImpl
import kr.co.lantadex.data.helper.career.RecommendationRepository
import kr.co.lantadex.data.helper.career.RecommendationRepositoryImpl
import kr.co.lantadex.data.retrofit.service.career.ApplicationHistoryApi
import kr.co.lantadex.data.retrofit.service.career.DashboardApi
import kr.co.lantadex.data.retrofit.service.career.FillRequestApi
import kr.co.lantadex.data.retrofit.service.career.JobOfferApi
import kr.co.lantadex.data.retrofit.service.career.JobOfferMessageApi
import kr.co.lantadex.data.retrofit.service.career.JobPostingCategoryApi
import kr.co.lantadex.data.retrofit.service.career.ProfilePdfApi
import kr.co.lantadex.data.retrofit.service.career.RecentViewedCompanyApi
import kr.co.lantadex.data.retrofit.service.career.RecommendationJobPostingApi
import kr.co.lantadex.data.retrofit.service.career.StarredJobPostingApi

/**
 * Holds no state; Dagger needs an instance only because the providers are member functions.
 */
@Module
class CareerModule {
    /**
     * Dagger keys each binding by its return type, not the method name, so renaming methods leaves
     * the wiring unchanged. A second provider of JobOfferDataSource in the same component would be
     * a duplicate-binding error.
     */
    @Provides
    fun provideJobOfferHelper(api: JobOfferApi): JobOfferDataSource {
        return JobOfferDataSourceImpl(api)
    }

    @Provides
    fun provideJobOfferMessageHelper(api: JobOfferMessageApi): JobOfferMessageSource {
        return JobOfferMessageDataSourceImpl(api)
    }

    @Provides
    fun provideFillRequestHelper(api: FillRequestApi): FillRequestRepository {
        return FillRequestRepositoryImpl(api)
    }

    @Provides
    fun provideProfileViewHelper(api: RecentViewedCompanyApi): ProfileViewRepository {
        return ProfileViewRepositoryImpl(api)
    }

    @Provides
    fun provideDashboardHelper(api: DashboardApi): CareerDashboardSource {
        return CareerDashboardFetcher(api)
    }

    /**
     * Returns the PdfUrlProvider interface rather than ProfileResumePdfUrlProvider, so injection
     * sites must ask for the interface type.
     */
    @Provides
    fun provideProfileResumeHelper(api: ProfilePdfApi): PdfUrlProvider {
        return ProfileResumePdfUrlProvider(api)
    }

    @Provides
    fun provideJobPostCategoryHelper(api: JobPostingCategoryApi): JobPostingCategorySource {
        return JobPostingCategoryDataSourceImpl(api)
    }

    /**
     * CareerRepository is built from StarredJobPostingApi; any class injecting CareerRepository
     * gets this wrapper.
     */
    @Provides
    fun provideBookmarkHelper(api: StarredJobPostingApi): CareerRepository {
        return CareerRepositoryImpl(api)
    }

    /**
     * ApplicationHistoryApi feeds both this provider and the count provider below. Because their
     * return types differ, JobApplicationListSource and JobApplicationCountSource are separate
     * bindings that share one service type but get separate wrapper objects.
     */
    @Provides
    fun provideJobApplicationHelper(api: ApplicationHistoryApi): JobApplicationListSource {
        return JobApplicationListFetcher(api)
    }

    @Provides
    fun provideJobApplicationCountHelper(api: ApplicationHistoryApi): JobApplicationCountSource {
        return JobApplicationCountFetcher(api)
    }

    @Provides
    fun provideRecommendationJobPostingHelper(api: RecommendationJobPostingApi): RecommendationRepository {
        return RecommendationRepositoryImpl(api)
    }
}
