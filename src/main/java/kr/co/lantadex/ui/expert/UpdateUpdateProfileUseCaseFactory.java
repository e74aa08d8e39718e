/*
 * Supplies UpdateExpertProfile use cases from ExpertJobSeekingStatusChangeInducementModule and an
 * ExpertProfileService. The return type matches UpdateProfileUseCaseFactory, but the value comes
 * through a different module. get reads the service from its provider and passes it, with the
 * module, to provideUpdateUpdateProfileUseCase, which forwards to the module and checks for null.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile;

public final class UpdateUpdateProfileUseCaseFactory implements dagger.internal.Factory<UpdateExpertProfile> {
  private final ExpertJobSeekingStatusChangeInducementModule module;

  /**
   * Asked for a service on each get call, never at construction.
   */
  private final javax.inject.Provider<ExpertProfileService> helperProvider;

  public UpdateUpdateProfileUseCaseFactory(
      ExpertJobSeekingStatusChangeInducementModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateExpertProfile get() {
    return provideUpdateUpdateProfileUseCase(module, helperProvider.get());
  }

  public static UpdateUpdateProfileUseCaseFactory create(
      ExpertJobSeekingStatusChangeInducementModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    return new UpdateUpdateProfileUseCaseFactory(module, helperProvider);
  }

  /**
   * Proxies to {@link ExpertJobSeekingStatusChangeInducementModule#provideUpdateUpdateProfileUseCase(ExpertProfileService)}.
   */
  public static UpdateExpertProfile provideUpdateUpdateProfileUseCase(
      ExpertJobSeekingStatusChangeInducementModule instance,
       ExpertProfileService helper) {
    // If the module returns null, this throws a NullPointerException, so get never returns a null
    // use case.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateUpdateProfileUseCase(helper));
  }
}
