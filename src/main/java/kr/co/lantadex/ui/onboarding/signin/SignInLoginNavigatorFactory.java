/*
 * Supplies a PostAuthNavigator by asking SignInModule to build one from a HandshakeHelper and an
 * IsHomeAvailableUseCase. get resolves both dependencies from their providers, then passes them
 * with the module to the static provideLoginNavigator, which rejects a null result.
 */
package kr.co.lantadex.ui.onboarding.signin;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator;
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase;

public final class SignInLoginNavigatorFactory implements dagger.internal.Factory<PostAuthNavigator> {
  private final SignInModule module;

  private final javax.inject.Provider<HandshakeHelper> helperProvider;

  private final javax.inject.Provider<IsHomeAvailableUseCase> useCaseProvider;

  public SignInLoginNavigatorFactory(SignInModule module,
      javax.inject.Provider<HandshakeHelper> helperProvider,
      javax.inject.Provider<IsHomeAvailableUseCase> useCaseProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Each call asks both providers again and calls the module again. Whether that yields a new
   * navigator depends on the module and the providers, not on this class.
   */
  @Override
  public PostAuthNavigator get() {
    return provideLoginNavigator(module, helperProvider.get(), useCaseProvider.get());
  }

  public static SignInLoginNavigatorFactory create(SignInModule module,
      javax.inject.Provider<HandshakeHelper> helperProvider,
      javax.inject.Provider<IsHomeAvailableUseCase> useCaseProvider) {
    return new SignInLoginNavigatorFactory(module, helperProvider, useCaseProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when module.provideLoginNavigator
   * returns null, so a null navigator never reaches a caller.
   */
  public static PostAuthNavigator provideLoginNavigator(SignInModule module,
      HandshakeHelper helper, IsHomeAvailableUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(module.provideLoginNavigator(helper, useCase));
  }
}
