/*
 * Supplies UpdateJobSeekingStatus use cases from ExpertJobSeekingStatusChangeInducementModule and
 * an ExpertProfileService. get reads the service from its provider and passes it, with the module,
 * to provideUpdateProfileJobSeekingStatusUseCase, which forwards to the module and checks the
 * result for null. The same module type supplies the job-seeking status view and, through
 * UpdateUpdateProfileUseCaseFactory, an UpdateExpertProfile.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus;

public final class UpdateProfileJobSeekingStatusUseCaseFactory implements dagger.internal.Factory<UpdateJobSeekingStatus> {
  private final ExpertJobSeekingStatusChangeInducementModule module;

  /**
   * Read once per get call; this factory keeps no copy of the service.
   */
  private final javax.inject.Provider<ExpertProfileService> helperProvider;

  public UpdateProfileJobSeekingStatusUseCaseFactory(
      ExpertJobSeekingStatusChangeInducementModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateJobSeekingStatus get() {
    return provideUpdateProfileJobSeekingStatusUseCase(module, helperProvider.get());
  }

  public static UpdateProfileJobSeekingStatusUseCaseFactory create(
      ExpertJobSeekingStatusChangeInducementModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    return new UpdateProfileJobSeekingStatusUseCaseFactory(module, helperProvider);
  }

  /**
   * Proxies to {@link ExpertJobSeekingStatusChangeInducementModule#provideUpdateProfileJobSeekingStatusUseCase(ExpertProfileService)}.
   */
  public static UpdateJobSeekingStatus provideUpdateProfileJobSeekingStatusUseCase(
      ExpertJobSeekingStatusChangeInducementModule instance,
       ExpertProfileService helper) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateProfileJobSeekingStatusUseCase(helper));
  }
}
