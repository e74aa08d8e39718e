/*
 * Supplies GetExpertCareerDescriptionGuide use cases by passing a CareerDescriptionGuideSource to
 * ExpertEnhancementMainCareerDescriptionModule, the same module type that
 * CareerDescriptionViewFactory uses for the view. get reads the source from its provider and calls
 * the static provideGetCareerDescriptionUseCase. That method forwards to the module and refuses a
 * null result.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideSource;
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuide;

public final class GetCareerDescriptionUseCaseFactory implements dagger.internal.Factory<GetExpertCareerDescriptionGuide> {
  private final ExpertEnhancementMainCareerDescriptionModule module;

  /**
   * Consulted on each get call; the factory adds no caching of its own.
   */
  private final javax.inject.Provider<CareerDescriptionGuideSource> helperProvider;

  public GetCareerDescriptionUseCaseFactory(
      ExpertEnhancementMainCareerDescriptionModule module,
      javax.inject.Provider<CareerDescriptionGuideSource> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public GetExpertCareerDescriptionGuide get() {
    return provideGetCareerDescriptionUseCase(module, helperProvider.get());
  }

  public static GetCareerDescriptionUseCaseFactory create(
      ExpertEnhancementMainCareerDescriptionModule module,
      javax.inject.Provider<CareerDescriptionGuideSource> helperProvider) {
    return new GetCareerDescriptionUseCaseFactory(module, helperProvider);
  }

  /**
   * Proxies to {@link ExpertEnhancementMainCareerDescriptionModule#provideGetCareerDescriptionUseCase(CareerDescriptionGuideSource)}.
   */
  public static GetExpertCareerDescriptionGuide provideGetCareerDescriptionUseCase(
      ExpertEnhancementMainCareerDescriptionModule instance,
       CareerDescriptionGuideSource helper) {
    // A null use case from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetCareerDescriptionUseCase(helper));
  }
}
