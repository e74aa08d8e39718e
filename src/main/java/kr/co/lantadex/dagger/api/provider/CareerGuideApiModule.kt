/*
 * Binds three open-profile service interfaces, each built by MainApiFactory.getInstance from its
 * class literal. No provider here has a scope annotation, so Dagger calls the matching method
 * every time one of these types is injected.
 */
package kr.co.lantadex.dagger.api.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.retrofit.factory.MainApiFactory
import kr.co.lantadex.data.retrofit.openprofile.CareerDescriptionGuideService
import kr.co.lantadex.data.retrofit.openprofile.EstimatedJobCategoryService
import kr.co.lantadex.data.retrofit.openprofile.JobOfferReportService

@Module
class CareerGuideApiModule {

	@Provides
	fun provideCareerDescriptionGuideAPI(): CareerDescriptionGuideService =
			MainApiFactory.getInstance(CareerDescriptionGuideService::class.java)

	/**
	 * Dagger matches providers by return type, so the method name may differ from the type with no
	 * effect.
	 */
	@Provides
	fun provideExpertCareerJobOfferReportGuideAPI(): JobOfferReportService =
			MainApiFactory.getInstance(JobOfferReportService::class.java)

	@Provides
	fun provideExpertJobOfferReportEstimatedJobCategoryAPI(): EstimatedJobCategoryService =
			MainApiFactory.getInstance(EstimatedJobCategoryService::class.java)
}
