package kr.co.lantadex.ui.onboarding.signup.profile.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.EstimatedPositionSource;
import kr.co.lantadex.domain.usecase.position.EstimatePositionGroupUseCase;

/**
 * Supplies EstimatePositionGroupUseCase built by CreateProfileModule from an
 * EstimatedPositionSource. The module is fixed at construction, and the source is requested anew
 * on each get().
 */
public final class EstimatePositionGroupUseCaseFactory implements Factory<EstimatePositionGroupUseCase> {
  private final CreateProfileModule module;

  private final Provider<EstimatedPositionSource> userHelper;

  public EstimatePositionGroupUseCaseFactory(CreateProfileModule module,
      Provider<EstimatedPositionSource> userHelper) {
    this.module = module;
    this.userHelper = userHelper;
  }

  @Override
  public EstimatePositionGroupUseCase get() {
    return provideEstimatePositionGroupUseCase(module, userHelper.get());
  }

  public static EstimatePositionGroupUseCaseFactory create(CreateProfileModule module,
      Provider<EstimatedPositionSource> userHelper) {
    return new EstimatePositionGroupUseCaseFactory(module, userHelper);
  }

  public static EstimatePositionGroupUseCase provideEstimatePositionGroupUseCase(
      CreateProfileModule instance,
      EstimatedPositionSource userHelper) {
    // The module must not return null, because checkNotNullFromProvides throws
    // NullPointerException if it does.
    return Preconditions.checkNotNullFromProvides(instance.provideEstimatePositionGroupUseCase(userHelper));
  }
}
