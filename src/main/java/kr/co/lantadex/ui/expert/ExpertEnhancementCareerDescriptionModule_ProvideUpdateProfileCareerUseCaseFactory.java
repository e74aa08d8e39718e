/*
 * Exposes one use-case method of ExpertEnhancementCareerDescriptionModule as a Dagger Factory.
 * Control runs from get() through the static provideUpdateProfileCareerUseCase to the module, with
 * the ExpertProfileService as the only argument. create and the constructor build the same object.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareer;

/**
 * Returns UpdateExpertCareer from ExpertEnhancementCareerDescriptionModule, which also supplies
 * the view for ExpertEnhancementCareerDescriptionModule_ProvideViewFactory. The service is fetched
 * on each get().
 */
public final class ExpertEnhancementCareerDescriptionModule_ProvideUpdateProfileCareerUseCaseFactory implements Factory<UpdateExpertCareer> {
  /**
   * The same module instance serves the factory's whole life.
   */
  private final ExpertEnhancementCareerDescriptionModule module;

  /**
   * Supplies the ExpertProfileService handed to the module, and the module decides what the use
   * case does with it.
   */
  private final Provider<ExpertProfileService> helperProvider;

  public ExpertEnhancementCareerDescriptionModule_ProvideUpdateProfileCareerUseCaseFactory(
      ExpertEnhancementCareerDescriptionModule module,
      Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateExpertCareer get() {
    return provideUpdateProfileCareerUseCase(module, helperProvider.get());
  }

  public static ExpertEnhancementCareerDescriptionModule_ProvideUpdateProfileCareerUseCaseFactory create(
      ExpertEnhancementCareerDescriptionModule module,
      Provider<ExpertProfileService> helperProvider) {
    return new ExpertEnhancementCareerDescriptionModule_ProvideUpdateProfileCareerUseCaseFactory(module, helperProvider);
  }

  /**
   * Static so that a caller holding its own module and service can call it directly. A null result
   * from the module raises NullPointerException instead of reaching the caller.
   */
  public static UpdateExpertCareer provideUpdateProfileCareerUseCase(
      ExpertEnhancementCareerDescriptionModule instance,
      ExpertProfileService expertProfileService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateProfileCareerUseCase(expertProfileService));
  }
}
