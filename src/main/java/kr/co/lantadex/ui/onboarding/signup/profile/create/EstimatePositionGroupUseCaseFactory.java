/*
 * Bridges two distinct types that share the simple name EstimatedPositionSource. The data-layer
 * one from kr.co.lantadex.data.helper.user is imported and consumed. The domain one from the
 * estimatedposition use-case package is produced, so it must be written fully qualified.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.EstimatedPositionSource;

/**
 * Supplies the estimated-position use case built by CreateProfileModule from an
 * EstimatedPositionSource. The module is fixed at construction, and the source is requested anew
 * on each get().
 */
public final class EstimatePositionGroupUseCaseFactory implements Factory<kr.co.lantadex.domain.usecase.estimatedposition.EstimatedPositionSource> {
  private final CreateProfileModule module;

  /**
   * Holds the data-layer type, because the imported simple name refers to that type throughout
   * this file.
   */
  private final Provider<EstimatedPositionSource> userHelper;

  public EstimatePositionGroupUseCaseFactory(CreateProfileModule module,
      Provider<EstimatedPositionSource> userHelper) {
    this.module = module;
    this.userHelper = userHelper;
  }

  @Override
  public kr.co.lantadex.domain.usecase.estimatedposition.EstimatedPositionSource get() {
    return provideEstimatePositionGroupUseCase(module, userHelper.get());
  }

  public static EstimatePositionGroupUseCaseFactory create(CreateProfileModule module,
      Provider<EstimatedPositionSource> userHelper) {
    return new EstimatePositionGroupUseCaseFactory(module, userHelper);
  }

  public static kr.co.lantadex.domain.usecase.estimatedposition.EstimatedPositionSource provideEstimatePositionGroupUseCase(
      CreateProfileModule instance,
      EstimatedPositionSource userHelper) {
    // A null result from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEstimatePositionGroupUseCase(userHelper));
  }
}
