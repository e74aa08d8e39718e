/*
 * Yields the GetJobOfferReportEstimatedJobCategories use case from
 * UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule, given an ExpertJobCategorySource. It
 * is the only factory here for this module that takes a job category source, while the others take
 * an ExpertProfileService or an activity. get() resolves the source and defers to the static
 * provide method.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertJobCategorySource;
import kr.co.lantadex.domain.usecase.expert.GetJobOfferReportEstimatedJobCategories;

public final class GetJobOfferReportEstimatedJobCategoriesUseCaseFactory implements Factory<GetJobOfferReportEstimatedJobCategories> {
  private final UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module;

  /**
   * Supplies the source of job category data and is asked on each get().
   */
  private final Provider<ExpertJobCategorySource> helperProvider;

  public GetJobOfferReportEstimatedJobCategoriesUseCaseFactory(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module,
      Provider<ExpertJobCategorySource> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public GetJobOfferReportEstimatedJobCategories get() {
    return provideGetJobOfferReportEstimatedJobCategoriesUseCase(module, helperProvider.get());
  }

  public static GetJobOfferReportEstimatedJobCategoriesUseCaseFactory create(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module,
      Provider<ExpertJobCategorySource> helperProvider) {
    return new GetJobOfferReportEstimatedJobCategoriesUseCaseFactory(module, helperProvider);
  }

  public static GetJobOfferReportEstimatedJobCategories provideGetJobOfferReportEstimatedJobCategoriesUseCase(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule instance,
      ExpertJobCategorySource expertJobCategorySource) {
    // A null use case from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetJobOfferReportEstimatedJobCategoriesUseCase(expertJobCategorySource));
  }
}
