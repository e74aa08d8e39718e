/*
 * Yields the CreateExpertProfile use case from
 * UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule, built around an ExpertProfileService
 * drawn from the provider. Three other factories in this package take the same module type: the
 * estimated job category use case, the job category and career year view, and the update profile
 * use case.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile;

public final class CreateProfileUseCaseFactory implements Factory<CreateExpertProfile> {
  private final UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module;

  /**
   * Looked up on each get(), and whether the same service comes back depends on its binding.
   */
  private final Provider<ExpertProfileService> helperProvider;

  public CreateProfileUseCaseFactory(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module,
      Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public CreateExpertProfile get() {
    return provideCreateProfileUseCase(module, helperProvider.get());
  }

  public static CreateProfileUseCaseFactory create(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module,
      Provider<ExpertProfileService> helperProvider) {
    return new CreateProfileUseCaseFactory(module, helperProvider);
  }

  public static CreateExpertProfile provideCreateProfileUseCase(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule instance,
      ExpertProfileService expertProfileService) {
    // A null use case from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCreateProfileUseCase(expertProfileService));
  }
}
