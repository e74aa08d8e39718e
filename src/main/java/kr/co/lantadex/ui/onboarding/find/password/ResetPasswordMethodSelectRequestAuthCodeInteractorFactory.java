/*
 * Supplies a ResetPasswordAuthCodeService built by AuthCodeInteractorModule from an
 * AccountRepository and a SchedulerProvider. Another factory in this package yields the same
 * service type from ResetPasswordModule; the two differ only in which module builds it.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeService;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ResetPasswordMethodSelectRequestAuthCodeInteractorFactory implements dagger.internal.Factory<ResetPasswordAuthCodeService> {
  private final AuthCodeInteractorModule module;

  /**
   * Repository supply, passed first to the module.
   */
  private final Provider<AccountRepository> authRepositoryProvider;

  /**
   * SchedulerProvider supply, passed second.
   */
  private final Provider<SchedulerProvider> validatorProvider;

  public ResetPasswordMethodSelectRequestAuthCodeInteractorFactory(
      AuthCodeInteractorModule module, Provider<AccountRepository> authRepositoryProvider,
      Provider<SchedulerProvider> validatorProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ResetPasswordAuthCodeService get() {
    // Each call resolves the repository and then the scheduler and asks the module again, so no
    // instance is kept here.
    return provideResetPasswordRequestAuthCodeInteractor(module, authRepositoryProvider.get(), validatorProvider.get());
  }

  public static ResetPasswordMethodSelectRequestAuthCodeInteractorFactory create(
      AuthCodeInteractorModule module, Provider<AccountRepository> authRepositoryProvider,
      Provider<SchedulerProvider> validatorProvider) {
    return new ResetPasswordMethodSelectRequestAuthCodeInteractorFactory(module, authRepositoryProvider, validatorProvider);
  }

  public static ResetPasswordAuthCodeService provideResetPasswordRequestAuthCodeInteractor(AuthCodeInteractorModule instance,
                                                                                           AccountRepository accountRepository, SchedulerProvider schedulerProvider) {
    // Wraps the module call with a null check that throws a NullPointerException rather than
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideResetPasswordRequestAuthCodeInteractor(accountRepository, schedulerProvider));
  }
}
