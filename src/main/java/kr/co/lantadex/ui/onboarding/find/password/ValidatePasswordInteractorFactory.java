/*
 * Provides a PasswordValidator that ResetPasswordModule builds from a SchedulerProvider and a
 * ResourceProvider; it takes the same two inputs, in the same order, as the email validator
 * factory in this package, but from a different module.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.PasswordValidator;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ValidatePasswordInteractorFactory implements dagger.internal.Factory<PasswordValidator> {
  private final ResetPasswordModule module;

  /**
   * Supplies the SchedulerProvider, the first module argument.
   */
  private final Provider<SchedulerProvider> validatorProvider;

  /**
   * Supplies the ResourceProvider, the second module argument.
   */
  private final Provider<ResourceProvider> formatValidatorProvider;

  public ValidatePasswordInteractorFactory(ResetPasswordModule module,
      Provider<SchedulerProvider> validatorProvider, Provider<ResourceProvider> formatValidatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
    this.formatValidatorProvider = formatValidatorProvider;
  }

  @Override
  public PasswordValidator get() {
    // Resolves both providers per call and delegates; nothing is stored between calls.
    return provideValidatePasswordInteractor(module, validatorProvider.get(), formatValidatorProvider.get());
  }

  public static ValidatePasswordInteractorFactory create(ResetPasswordModule module,
      Provider<SchedulerProvider> validatorProvider, Provider<ResourceProvider> formatValidatorProvider) {
    return new ValidatePasswordInteractorFactory(module, validatorProvider, formatValidatorProvider);
  }

  public static PasswordValidator provideValidatePasswordInteractor(ResetPasswordModule instance,
                                                                    SchedulerProvider schedulerProvider, ResourceProvider resourceProvider) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideValidatePasswordInteractor(schedulerProvider, resourceProvider));
  }
}
