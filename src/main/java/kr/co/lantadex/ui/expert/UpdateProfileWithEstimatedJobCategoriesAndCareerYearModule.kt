/*
 * Wires the screen that updates a profile with estimated job categories and career year. The
 * activity serves as the presenter's view. One use case reads estimated job categories from
 * ExpertJobCategorySource. Two more use cases, one for creating and one for updating the expert
 * profile, share the ExpertProfileService binding.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.expert.ExpertJobCategorySource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfileUseCase
import kr.co.lantadex.domain.usecase.expert.GetJobOfferReportEstimatedJobCategories
import kr.co.lantadex.domain.usecase.expert.GetJobOfferReportEstimatedJobCategoriesUseCase
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfileUseCase
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.JobCategoryCareerYearPresenter

@Module
class UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): JobCategoryCareerYearPresenter.JobCategoryCareerYearView {
		// Throws ClassCastException if the activity does not implement JobCategoryCareerYearView.
		return activity as JobCategoryCareerYearPresenter.JobCategoryCareerYearView
	}
	
	@Provides
	fun provideGetJobOfferReportEstimatedJobCategoriesUseCase(estimatedJobCategoryInteractor: ExpertJobCategorySource): GetJobOfferReportEstimatedJobCategories {
		// Wraps the job category source in a new GetJobOfferReportEstimatedJobCategoriesUseCase on
		// each request.
		return GetJobOfferReportEstimatedJobCategoriesUseCase(estimatedJobCategoryInteractor)
	}
	
	@Provides
	fun provideCreateProfileUseCase(expertInteractor: ExpertProfileService): CreateExpertProfile {
		// Both the create and the update use case are built from the same ExpertProfileService
		// binding the graph supplies.
		return CreateExpertProfileUseCase(expertInteractor)
	}
	
	@Provides
	fun provideUpdateProfileUseCase(expertInteractor: ExpertProfileService): UpdateExpertProfile {
		// The method is unscoped, so each injection gets a new UpdateExpertProfileUseCase.
		return UpdateExpertProfileUseCase(expertInteractor)
	}
}
