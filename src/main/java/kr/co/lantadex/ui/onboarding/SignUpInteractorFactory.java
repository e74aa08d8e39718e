/*
 * Creates a SignupInteractor from an AccountRepository and a SchedulerProvider, the same two
 * inputs the sign-in factory in this package uses: get() resolves them and
 * AuthInteractorModule.provideSignUpInteractor builds the interactor.
 */
package kr.co.lantadex.ui.onboarding;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.SignupInteractor;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class SignUpInteractorFactory implements dagger.internal.Factory<SignupInteractor> {
  private final AuthInteractorModule module;

  private final Provider<AccountRepository> authRepositoryProvider;

  /**
   * Its SchedulerProvider value is the second argument handed to provideSignUpInteractor.
   */
  private final Provider<SchedulerProvider> validatorProvider;

  public SignUpInteractorFactory(AuthInteractorModule module,
      Provider<AccountRepository> authRepositoryProvider, Provider<SchedulerProvider> validatorProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public SignupInteractor get() {
    // Dependencies are fetched on each call, repository then scheduler, and the module is asked
    // again each time; this class keeps no instance.
    return provideSignUpInteractor(module, authRepositoryProvider.get(), validatorProvider.get());
  }

  public static SignUpInteractorFactory create(AuthInteractorModule module,
      Provider<AccountRepository> authRepositoryProvider, Provider<SchedulerProvider> validatorProvider) {
    return new SignUpInteractorFactory(module, authRepositoryProvider, validatorProvider);
  }

  public static SignupInteractor provideSignUpInteractor(AuthInteractorModule instance,
      AccountRepository accountRepository, SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSignUpInteractor(accountRepository, schedulerProvider));
  }
}
