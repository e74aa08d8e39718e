/*
 * Builds the GetExpertCareerDescriptionGuide use case from CareerEditModule and feeds it a
 * CareerDescriptionGuideSource taken from the injected provider. CareerEditViewFactory takes the
 * same module type for the edit view. Control runs from get() to the static provide method, then
 * to the module.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideSource;
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuide;

public final class CareerEditModule_ProvideGetCareerDescriptionUseCaseFactory implements Factory<GetExpertCareerDescriptionGuide> {
  private final CareerEditModule module;

  /**
   * Source of the guide data, which get() asks for a CareerDescriptionGuideSource on every call.
   */
  private final Provider<CareerDescriptionGuideSource> helperProvider;

  public CareerEditModule_ProvideGetCareerDescriptionUseCaseFactory(CareerEditModule module,
      Provider<CareerDescriptionGuideSource> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public GetExpertCareerDescriptionGuide get() {
    return provideGetCareerDescriptionUseCase(module, helperProvider.get());
  }

  public static CareerEditModule_ProvideGetCareerDescriptionUseCaseFactory create(CareerEditModule module,
      Provider<CareerDescriptionGuideSource> helperProvider) {
    return new CareerEditModule_ProvideGetCareerDescriptionUseCaseFactory(module, helperProvider);
  }

  public static GetExpertCareerDescriptionGuide provideGetCareerDescriptionUseCase(
      CareerEditModule instance, CareerDescriptionGuideSource careerDescriptionGuideSource) {
    // A null from the module becomes a NullPointerException rather than a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCareerDescriptionUseCase(careerDescriptionGuideSource));
  }
}
