/*
 * Creates a SigninInteractor from an AccountRepository and a SchedulerProvider: get() resolves
 * both from the held providers and passes them to AuthInteractorModule.provideSignInInteractor,
 * which does the actual construction.
 */
package kr.co.lantadex.ui.onboarding;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.SigninInteractor;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class SignInInteractorFactory implements dagger.internal.Factory<SigninInteractor> {
  private final AuthInteractorModule module;

  private final Provider<AccountRepository> authRepositoryProvider;

  /**
   * Holds the SchedulerProvider supply; its value becomes the second argument of
   * provideSignInInteractor.
   */
  private final Provider<SchedulerProvider> validatorProvider;

  public SignInInteractorFactory(AuthInteractorModule module,
      Provider<AccountRepository> authRepositoryProvider, Provider<SchedulerProvider> validatorProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public SigninInteractor get() {
    // Each call resolves fresh dependencies from the providers, repository first and then
    // scheduler; nothing is cached in this class.
    return provideSignInInteractor(module, authRepositoryProvider.get(), validatorProvider.get());
  }

  public static SignInInteractorFactory create(AuthInteractorModule module,
      Provider<AccountRepository> authRepositoryProvider, Provider<SchedulerProvider> validatorProvider) {
    return new SignInInteractorFactory(module, authRepositoryProvider, validatorProvider);
  }

  public static SigninInteractor provideSignInInteractor(AuthInteractorModule instance,
      AccountRepository accountRepository, SchedulerProvider schedulerProvider) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInInteractor(accountRepository, schedulerProvider));
  }
}
