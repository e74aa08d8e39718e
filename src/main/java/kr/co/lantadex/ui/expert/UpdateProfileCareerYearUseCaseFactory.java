/*
 * Supplies UpdateCareerYear use cases from ExpertEnhancementModule and an ExpertProfileService.
 * get reads the service from its provider and hands it, with the module, to
 * provideUpdateProfileCareerYearUseCase. ExpertEnhancementModule also backs EnhancementViewFactory
 * and UpdateProfileUseCaseFactory.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateCareerYear;

public final class UpdateProfileCareerYearUseCaseFactory implements dagger.internal.Factory<UpdateCareerYear> {
  private final ExpertEnhancementModule module;

  private final javax.inject.Provider<ExpertProfileService> helperProvider;

  public UpdateProfileCareerYearUseCaseFactory(
      ExpertEnhancementModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateCareerYear get() {
    return provideUpdateProfileCareerYearUseCase(module, helperProvider.get());
  }

  /**
   * Only keeps the arguments; no service is read until get runs.
   */
  public static UpdateProfileCareerYearUseCaseFactory create(
      ExpertEnhancementModule module,
      javax.inject.Provider<ExpertProfileService> helperProvider) {
    return new UpdateProfileCareerYearUseCaseFactory(module, helperProvider);
  }

  /**
   * Proxies to {@link ExpertEnhancementModule#provideUpdateProfileCareerYearUseCase(ExpertProfileService)}.
   */
  public static UpdateCareerYear provideUpdateProfileCareerYearUseCase(
      ExpertEnhancementModule instance,
       ExpertProfileService helper) {
    // A null use case from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateProfileCareerYearUseCase(helper));
  }
}
