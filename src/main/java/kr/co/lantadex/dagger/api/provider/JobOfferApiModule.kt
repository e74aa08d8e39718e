/*
 * Supplies career-area service interfaces. All but one come from CareerApiFactory.getInstance, and
 * JobPostingCategoryApi alone is built by AmazonAwsApiFactory.getBasicInstance. Every type here is
 * imported from the retrofit service career package, so none has the same fully qualified name as
 * the com.lantadex remote types bound in BasicApiModule.
 */
package kr.co.lantadex.dagger.api.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.retrofit.factory.AmazonAwsApiFactory
import kr.co.lantadex.data.retrofit.factory.CareerApiFactory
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

@Module
class JobOfferApiModule {

	@Provides
	fun provideJobOfferApi(): JobOfferApi = CareerApiFactory.getInstance(JobOfferApi::class.java)

	@Provides
	fun provideJobOfferMessageApi(): JobOfferMessageApi = CareerApiFactory.getInstance(JobOfferMessageApi::class.java)

	@Provides
	fun provideFillRequestApi(): FillRequestApi = CareerApiFactory.getInstance(FillRequestApi::class.java)

	/**
	 * The method is named for profile views but binds RecentViewedCompanyApi, and since Dagger
	 * goes by the return type, callers request that type.
	 */
	@Provides
	fun provideProfileViewApi(): RecentViewedCompanyApi = CareerApiFactory.getInstance(RecentViewedCompanyApi::class.java)

	/**
	 * This is the retrofit service DashboardApi, a distinct type from the one BasicApiModule
	 * binds, so both can live in one component.
	 */
	@Provides
	fun provideDashboardApi(): DashboardApi {
		return CareerApiFactory.getInstance(DashboardApi::class.java)
	}

	@Provides
	fun provideProfileResumeApi(): ProfilePdfApi {
		return CareerApiFactory.getInstance(ProfilePdfApi::class.java)
	}

	/**
	 * Unlike every other provider in this module, this one calls
	 * AmazonAwsApiFactory.getBasicInstance, so JobPostingCategoryApi is built by a different
	 * factory than the career services around it.
	 */
	@Provides
	fun provideJobPostCategoryApi(): JobPostingCategoryApi {
		return AmazonAwsApiFactory.getBasicInstance(JobPostingCategoryApi::class.java)
	}

	/**
	 * Named as a bookmark provider, but the bound type is StarredJobPostingApi.
	 */
	@Provides
	fun provideBookmarkApi(): StarredJobPostingApi {
		return CareerApiFactory.getInstance(StarredJobPostingApi::class.java)
	}

	@Provides
	fun provideJobApplicationApi(): ApplicationHistoryApi {
		return CareerApiFactory.getInstance(ApplicationHistoryApi::class.java)
	}

	@Provides
	fun provideRecommendationJobPostingApi(): RecommendationJobPostingApi {
		return CareerApiFactory.getInstance(RecommendationJobPostingApi::class.java)
	}
}
