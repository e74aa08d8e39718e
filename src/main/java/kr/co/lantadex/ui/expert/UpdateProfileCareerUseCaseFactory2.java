package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareer;

/**
 * Returns UpdateExpertCareer from ExpertEnhancementCareerDescriptionModule, which also supplies
 * the view for CareerDescriptionViewFactory2. The service is fetched on each get().
 */
public final class UpdateProfileCareerUseCaseFactory2 implements Factory<UpdateExpertCareer> {
  private final ExpertEnhancementCareerDescriptionModule module;

  private final Provider<ExpertProfileService> helperProvider;

  public UpdateProfileCareerUseCaseFactory2(
      ExpertEnhancementCareerDescriptionModule module,
      Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateExpertCareer get() {
    return provideUpdateProfileCareerUseCase(module, helperProvider.get());
  }

  public static UpdateProfileCareerUseCaseFactory2 create(
      ExpertEnhancementCareerDescriptionModule module,
      Provider<ExpertProfileService> helperProvider) {
    return new UpdateProfileCareerUseCaseFactory2(module, helperProvider);
  }

  /**
   * Static path for callers already holding the module and the service. A null from the module
   * throws NullPointerException.
   */
  public static UpdateExpertCareer provideUpdateProfileCareerUseCase(
      ExpertEnhancementCareerDescriptionModule instance,
      ExpertProfileService expertProfileService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateProfileCareerUseCase(expertProfileService));
  }
}
