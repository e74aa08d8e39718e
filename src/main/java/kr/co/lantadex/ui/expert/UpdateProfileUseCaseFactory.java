/*
 * Supplies UpdateExpertProfile use cases from ExpertEnhancementModule and an ExpertProfileService.
 * get reads the service from its provider and passes it, with the module, to
 * provideUpdateProfileUseCase. UpdateUpdateProfileUseCaseFactory supplies the same type from a
 * different module.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile;

public final class UpdateProfileUseCaseFactory implements dagger.internal.Factory<UpdateExpertProfile> {
  private final ExpertEnhancementModule module;

  private final javax.inject.Provider<ExpertProfileService> helperProvider;

  public UpdateProfileUseCaseFactory(
      ExpertEnhancementModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  /**
   * Each call goes back to the provider and to the module; the factory caches nothing.
   */
  @Override
  public UpdateExpertProfile get() {
    return provideUpdateProfileUseCase(module, helperProvider.get());
  }

  public static UpdateProfileUseCaseFactory create(
      ExpertEnhancementModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    return new UpdateProfileUseCaseFactory(module, helperProvider);
  }

  /**
   * Proxies to {@link ExpertEnhancementModule#provideUpdateProfileUseCase(ExpertProfileService)}.
   */
  public static UpdateExpertProfile provideUpdateProfileUseCase(
      ExpertEnhancementModule instance,
       ExpertProfileService helper) {
    // A null from the module turns into a NullPointerException instead of a null return.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateProfileUseCase(helper));
  }
}
