/*
 * Supplies a PcLoginWithAppViewModelFactory by handing a PcLoginUseCase, taken from its provider,
 * to the held PcLoginWithAppModule instance. get() fetches the use case on every call and
 * delegates to the static provide method. That method lets the module build the factory and throws
 * instead of returning null.
 */
package kr.co.lantadex.ui.pc;

import com.lantadex.domain.pclogin.PcLoginUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PcViewModelFactoryFactory implements Factory<PcLoginWithAppViewModelFactory> {
  private final PcLoginWithAppModule moduleProvider;

  private final Provider<PcLoginUseCase> useCaseProvider;

  public PcViewModelFactoryFactory(PcLoginWithAppModule moduleProvider,
      Provider<PcLoginUseCase> useCaseProvider) {

    this.moduleProvider = moduleProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PcLoginWithAppViewModelFactory get() {
    // There is no caching, so each call asks for the use case again and makes a new module call.
    return provideViewModelFactory(moduleProvider, useCaseProvider.get());
  }

  public static PcViewModelFactoryFactory create(PcLoginWithAppModule moduleProvider,
      Provider<PcLoginUseCase> useCaseProvider) {
    return new PcViewModelFactoryFactory(moduleProvider, useCaseProvider);
  }

  public static PcLoginWithAppViewModelFactory provideViewModelFactory(
      PcLoginWithAppModule instance, PcLoginUseCase useCase) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(useCase));
  }
}
