/*
 * Supplies the UpdateExpertProfile use case, which JobOfferGuideModule builds from an
 * ExpertProfileService that a Provider returns on each get call.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile;

public final class UpdateProfileUseCaseFactory implements Factory<UpdateExpertProfile> {
  private final JobOfferGuideModule module;

  private final Provider<ExpertProfileService> expertHelperProvider;

  public UpdateProfileUseCaseFactory(JobOfferGuideModule module,
      Provider<ExpertProfileService> expertHelperProvider) {
    this.module = module;
    this.expertHelperProvider = expertHelperProvider;
  }

  /**
   * Nothing is cached here. Each get builds through the module again, using the service the
   * provider returns at that moment.
   */
  @Override
  public UpdateExpertProfile get() {
    return provideUpdateProfileUseCaseInteractor(module, expertHelperProvider.get());
  }

  public static UpdateProfileUseCaseFactory create(JobOfferGuideModule module,
      Provider<ExpertProfileService> expertHelperProvider) {
    return new UpdateProfileUseCaseFactory(module, expertHelperProvider);
  }

  /**
   * Throws NullPointerException if provideUpdateProfileUseCaseInteractor returns null, so
   * injection stops at this point.
   */
  public static UpdateExpertProfile provideUpdateProfileUseCaseInteractor(
      JobOfferGuideModule instance, ExpertProfileService expertHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProfileUseCaseInteractor(expertHelper));
  }
}
