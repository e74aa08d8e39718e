/*
 * Yields UpdateExpertProfile from UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule,
 * built around the ExpertProfileService from its provider. ExpertUpdateProfileUseCaseFactory
 * returns the same type from AcademicHistoryEditModule, so the only difference between the two is
 * the module they call.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile;

public final class UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule_ProvideUpdateProfileUseCaseFactory implements Factory<UpdateExpertProfile> {
  private final UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module;

  /**
   * Resolved on each get(). CreateProfileUseCaseFactory takes the same service type for this
   * module.
   */
  private final Provider<ExpertProfileService> helperProvider;

  public UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule_ProvideUpdateProfileUseCaseFactory(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module,
      Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateExpertProfile get() {
    return provideUpdateProfileUseCase(module, helperProvider.get());
  }

  public static UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule_ProvideUpdateProfileUseCaseFactory create(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module,
      Provider<ExpertProfileService> helperProvider) {
    return new UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule_ProvideUpdateProfileUseCaseFactory(module, helperProvider);
  }

  public static UpdateExpertProfile provideUpdateProfileUseCase(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule instance,
      ExpertProfileService expertProfileService) {
    // A null use case from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateProfileUseCase(expertProfileService));
  }
}
