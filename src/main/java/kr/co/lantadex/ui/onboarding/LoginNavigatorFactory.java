/*
 * Produces the PostAuthNavigator by combining a HandshakeHelper and an IsHomeAvailableUseCase:
 * get() resolves both from their providers, in that order, and
 * AuthInteractorModule.provideLoginNavigator assembles them.
 */
package kr.co.lantadex.ui.onboarding;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator;
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase;

public final class LoginNavigatorFactory implements dagger.internal.Factory<PostAuthNavigator> {
  private final AuthInteractorModule module;

  private final Provider<HandshakeHelper> loginHelperProvider;

  private final Provider<IsHomeAvailableUseCase> useCaseProvider;

  public LoginNavigatorFactory(AuthInteractorModule module,
      Provider<HandshakeHelper> loginHelperProvider, Provider<IsHomeAvailableUseCase> useCaseProvider) {
    this.module = module;
    this.loginHelperProvider = loginHelperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PostAuthNavigator get() {
    // Both providers are queried on every call, and Java evaluates arguments left to right, so the
    // helper is resolved before the use case.
    return provideLoginNavigator(module, loginHelperProvider.get(), useCaseProvider.get());
  }

  public static LoginNavigatorFactory create(AuthInteractorModule module,
      Provider<HandshakeHelper> loginHelperProvider, Provider<IsHomeAvailableUseCase> useCaseProvider) {
    return new LoginNavigatorFactory(module, loginHelperProvider, useCaseProvider);
  }

  public static PostAuthNavigator provideLoginNavigator(AuthInteractorModule instance,
      HandshakeHelper loginHelper, IsHomeAvailableUseCase useCase) {
    // A null navigator from the module is turned into a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginNavigator(loginHelper, useCase));
  }
}
