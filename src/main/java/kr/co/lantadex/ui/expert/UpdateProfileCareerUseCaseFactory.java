/*
 * Supplies UpdateExpertCareer use cases built by ExpertEnhancementMainCareerDescriptionModule from
 * an ExpertProfileService. get reads the service from its provider and passes it, with the module,
 * to provideUpdateProfileCareerUseCase, which forwards to the module and checks the result. The
 * same module type also backs CareerDescriptionViewFactory and GetCareerDescriptionUseCaseFactory.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareer;

public final class UpdateProfileCareerUseCaseFactory implements dagger.internal.Factory<UpdateExpertCareer> {
  private final ExpertEnhancementMainCareerDescriptionModule module;

  /**
   * Asked for a service on each get call.
   */
  private final javax.inject.Provider<ExpertProfileService> helperProvider;

  public UpdateProfileCareerUseCaseFactory(
      ExpertEnhancementMainCareerDescriptionModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateExpertCareer get() {
    return provideUpdateProfileCareerUseCase(module, helperProvider.get());
  }

  public static UpdateProfileCareerUseCaseFactory create(
      ExpertEnhancementMainCareerDescriptionModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    return new UpdateProfileCareerUseCaseFactory(module, helperProvider);
  }

  /**
   * Proxies to {@link ExpertEnhancementMainCareerDescriptionModule#provideUpdateProfileCareerUseCase(ExpertProfileService)}.
   */
  public static UpdateExpertCareer provideUpdateProfileCareerUseCase(
      ExpertEnhancementMainCareerDescriptionModule instance,
       ExpertProfileService helper) {
    // Throws a NullPointerException if the module returns null, so get never yields a null use
    // case.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateProfileCareerUseCase(helper));
  }
}
