/*
 * Produces the PasswordResetService that carries out a password reset. get() resolves a
 * SchedulerProvider, an AccountRepository and a ResourceProvider, in that order, and
 * ResetPasswordModule.provideResetPasswordInteractor assembles the service from them.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.PasswordResetService;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ResetPasswordInteractorFactory implements dagger.internal.Factory<PasswordResetService> {
  /**
   * The same module type also backs the reset-password logger, auth-code and password-validation
   * factories in this package.
   */
  private final ResetPasswordModule module;

  /**
   * Supplies the SchedulerProvider passed first to the module.
   */
  private final Provider<SchedulerProvider> validatorProvider;

  private final Provider<AccountRepository> authRepositoryProvider;

  /**
   * Supplies the ResourceProvider passed last.
   */
  private final Provider<ResourceProvider> formatValidatorProvider;

  public ResetPasswordInteractorFactory(ResetPasswordModule module,
      Provider<SchedulerProvider> validatorProvider, Provider<AccountRepository> authRepositoryProvider,
      Provider<ResourceProvider> formatValidatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.formatValidatorProvider = formatValidatorProvider;
  }

  @Override
  public PasswordResetService get() {
    // Nothing is cached: each call resolves the three providers again and asks the module for a
    // service.
    return provideResetPasswordInteractor(module, validatorProvider.get(), authRepositoryProvider.get(), formatValidatorProvider.get());
  }

  public static ResetPasswordInteractorFactory create(ResetPasswordModule module,
      Provider<SchedulerProvider> validatorProvider, Provider<AccountRepository> authRepositoryProvider,
      Provider<ResourceProvider> formatValidatorProvider) {
    return new ResetPasswordInteractorFactory(module, validatorProvider, authRepositoryProvider, formatValidatorProvider);
  }

  public static PasswordResetService provideResetPasswordInteractor(ResetPasswordModule instance,
      SchedulerProvider schedulerProvider, AccountRepository accountRepository,
      ResourceProvider resourceProvider) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResetPasswordInteractor(schedulerProvider, accountRepository, resourceProvider));
  }
}
