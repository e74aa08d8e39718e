/*
 * Supplies the expert-profile data contracts to Dagger. Three providers wrap a service from the
 * openprofile retrofit package, and two build helpers with no injected input. Each binding is
 * keyed by its interface return type and built anew for each injection.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideHelper
import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideSource
import kr.co.lantadex.data.helper.expert.CareerSearchContract
import kr.co.lantadex.data.helper.expert.CareerSearchHelper
import kr.co.lantadex.data.helper.expert.ExpertJobCategoryRepository
import kr.co.lantadex.data.helper.expert.ExpertJobCategorySource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.helper.expert.JobOfferReportHelper
import kr.co.lantadex.data.helper.expert.JobOfferReportSource
import kr.co.lantadex.data.retrofit.openprofile.CareerDescriptionGuideService
import kr.co.lantadex.data.retrofit.openprofile.EstimatedJobCategoryService
import kr.co.lantadex.data.retrofit.openprofile.JobOfferReportService

@Module
class ExpertModule {
    /**
     * Takes no parameters, so ExpertProfileHelper and CareerSearchHelper below receive nothing
     * from the graph.
     */
    @Provides
    fun provideExpertHelper(): ExpertProfileService {
        return ExpertProfileHelper()
    }

    @Provides
    fun provideCardCareerHelper(): CareerSearchContract {
        return CareerSearchHelper()
    }

    @Provides
    fun provideCareerDescriptionGuide(api: CareerDescriptionGuideService): CareerDescriptionGuideSource {
        return CareerDescriptionGuideHelper(api)
    }

    @Provides
    fun provideCareerJobOfferReportGuide(api: JobOfferReportService): JobOfferReportSource {
        return JobOfferReportHelper(api)
    }

    /**
     * ExpertJobCategorySource uses openprofile's EstimatedJobCategoryService. That is a different
     * type from the EstimatedJobCategoryApi behind JobCategoryRepository, so the two bindings do
     * not collide.
     */
    @Provides
    fun provideJobOfferReportEstimatedJobCategory(api: EstimatedJobCategoryService): ExpertJobCategorySource {
        return ExpertJobCategoryRepository(api)
    }
}
