/*
 * Builds a ResetPasswordAuthCodeService through ResetPasswordModule from an AccountRepository and
 * a SchedulerProvider. It mirrors the method-select auth-code factory in this package, which uses
 * AuthCodeInteractorModule instead, so which factory is wired decides which module's service a
 * caller gets.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeService;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ResetPasswordRequestAuthCodeInteractorFactory implements dagger.internal.Factory<ResetPasswordAuthCodeService> {
  /**
   * Module type shared with the reset-password logger, service and password-validator factories in
   * this package.
   */
  private final ResetPasswordModule module;

  /**
   * Supplies the repository argument.
   */
  private final Provider<AccountRepository> authRepositoryProvider;

  private final Provider<SchedulerProvider> validatorProvider;

  public ResetPasswordRequestAuthCodeInteractorFactory(ResetPasswordModule module,
      Provider<AccountRepository> authRepositoryProvider,
      Provider<SchedulerProvider> validatorProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ResetPasswordAuthCodeService get() {
    // Repository first, scheduler second, both resolved again on every call.
    return provideResetPasswordRequestAuthCodeInteractor(module, authRepositoryProvider.get(), validatorProvider.get());
  }

  public static ResetPasswordRequestAuthCodeInteractorFactory create(
      ResetPasswordModule module, Provider<AccountRepository> authRepositoryProvider,
      Provider<SchedulerProvider> validatorProvider) {
    return new ResetPasswordRequestAuthCodeInteractorFactory(module, authRepositoryProvider, validatorProvider);
  }

  public static ResetPasswordAuthCodeService provideResetPasswordRequestAuthCodeInteractor(ResetPasswordModule instance,
                                                                                           AccountRepository accountRepository, SchedulerProvider schedulerProvider) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResetPasswordRequestAuthCodeInteractor(accountRepository, schedulerProvider));
  }
}
