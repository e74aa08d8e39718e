/*
 * Turns AcademicHistoryEditModule's update-profile method into a Dagger Factory. get() resolves
 * the ExpertProfileService and passes it, with the stored module, to provideUpdateProfileUseCase.
 * The same module type also yields the academic history edit view through
 * AcademicHistoryEditViewFactory.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile;

/**
 * Returns UpdateExpertProfile from AcademicHistoryEditModule.
 * UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule_ProvideUpdateProfileUseCaseFactory
 * yields the same type from a different module, and each call here gets the service afresh.
 */
public final class ExpertUpdateProfileUseCaseFactory implements Factory<UpdateExpertProfile> {
  /**
   * Fixed at construction and reused by every get().
   */
  private final AcademicHistoryEditModule module;

  private final Provider<ExpertProfileService> helperProvider;

  public ExpertUpdateProfileUseCaseFactory(AcademicHistoryEditModule module,
      Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateExpertProfile get() {
    return provideUpdateProfileUseCase(module, helperProvider.get());
  }

  public static ExpertUpdateProfileUseCaseFactory create(AcademicHistoryEditModule module,
      Provider<ExpertProfileService> helperProvider) {
    return new ExpertUpdateProfileUseCaseFactory(module, helperProvider);
  }

  public static UpdateExpertProfile provideUpdateProfileUseCase(AcademicHistoryEditModule instance,
      ExpertProfileService expertProfileService) {
    // A null from the module results in NullPointerException, so an UpdateExpertProfile returned
    // here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProfileUseCase(expertProfileService));
  }
}
