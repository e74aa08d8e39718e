/*
 * Supplies the UpdateJobSeekingStatus use case by handing an ExpertProfileService to
 * JobOfferGuideModule. The service is fetched from a Provider on each get call.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus;

public final class UpdateJobSeekingStatusUseCaseFactory implements Factory<UpdateJobSeekingStatus> {
  private final JobOfferGuideModule module;

  private final Provider<ExpertProfileService> expertHelperProvider;

  public UpdateJobSeekingStatusUseCaseFactory(JobOfferGuideModule module,
      Provider<ExpertProfileService> expertHelperProvider) {
    this.module = module;
    this.expertHelperProvider = expertHelperProvider;
  }

  /**
   * The service is requested again on every get, and the module's
   * provideUpdateProfileJobSeekingStatusUseCase builds the use case from it.
   */
  @Override
  public UpdateJobSeekingStatus get() {
    return provideUpdateProfileJobSeekingStatusUseCase(module, expertHelperProvider.get());
  }

  public static UpdateJobSeekingStatusUseCaseFactory create(JobOfferGuideModule module,
      Provider<ExpertProfileService> expertHelperProvider) {
    return new UpdateJobSeekingStatusUseCaseFactory(module, expertHelperProvider);
  }

  /**
   * A null use case from the module throws NullPointerException here, so nothing that receives
   * UpdateJobSeekingStatus through this factory gets null.
   */
  public static UpdateJobSeekingStatus provideUpdateProfileJobSeekingStatusUseCase(
      JobOfferGuideModule instance, ExpertProfileService expertHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProfileJobSeekingStatusUseCase(expertHelper));
  }
}
