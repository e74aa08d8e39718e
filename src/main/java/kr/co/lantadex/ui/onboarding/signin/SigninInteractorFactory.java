/*
 * Supplies a SigninInteractor by handing an AccountRepository and a SchedulerProvider to
 * SignInModule.provideSignInInteractor. The module is fixed when the factory is built, while both
 * dependencies are fetched from their providers at each get. The static provideSignInInteractor
 * wraps the module call in a null check, and get simply forwards to it.
 */
package kr.co.lantadex.ui.onboarding.signin;

import dagger.internal.Preconditions;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.domain.interactor.auth.SigninInteractor;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class SigninInteractorFactory implements dagger.internal.Factory<SigninInteractor> {
  private final SignInModule module;

  private final javax.inject.Provider<AccountRepository> authenticationRepositoryProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;

  public SigninInteractorFactory(SignInModule module,
      javax.inject.Provider<AccountRepository> authenticationRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Arguments are evaluated left to right, so the account repository provider is asked before the
   * scheduler provider. If either throws, the module is not called. Repeated calls call the module
   * each time.
   */
  @Override
  public SigninInteractor get() {
    return provideSignInInteractor(module, authenticationRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static SigninInteractorFactory create(SignInModule module,
      javax.inject.Provider<AccountRepository> authenticationRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider) {
    return new SigninInteractorFactory(module, authenticationRepositoryProvider, schedulerProviderProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null. Otherwise the module's result
   * is returned unchanged.
   */
  public static SigninInteractor provideSignInInteractor(SignInModule module,
      AccountRepository authenticationRepository, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideSignInInteractor(authenticationRepository, schedulerProvider));
  }
}
