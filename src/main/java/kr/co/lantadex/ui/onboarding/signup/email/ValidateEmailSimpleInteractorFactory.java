/*
 * Builds an EmailValidator for the graph through EmailValidationModule. On each get(), a
 * SchedulerProvider and a ResourceProvider are pulled from the two providers and passed to
 * provideValidateEmailSimpleInteractor. checkNotNullFromProvides raises an exception if the module
 * returns null. No AccountRepository is involved, unlike the account validation factories.
 */
package kr.co.lantadex.ui.onboarding.signup.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.EmailValidator;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ValidateEmailSimpleInteractorFactory implements Factory<EmailValidator> {
  private final EmailValidationModule module;

  /**
   * Yields the SchedulerProvider passed first to the module method.
   */
  private final Provider<SchedulerProvider> utilValidatorProvider;

  /**
   * Yields the ResourceProvider passed second to the module method.
   */
  private final Provider<ResourceProvider> passwordValidatorProvider;

  public ValidateEmailSimpleInteractorFactory(EmailValidationModule module,
      Provider<SchedulerProvider> utilValidatorProvider,
      Provider<ResourceProvider> passwordValidatorProvider) {
    this.module = module;
    this.utilValidatorProvider = utilValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public EmailValidator get() {
    // Both providers are read on every call, scheduler first, then resources.
    return provideValidateEmailSimpleInteractor(module, utilValidatorProvider.get(), passwordValidatorProvider.get());
  }

  public static ValidateEmailSimpleInteractorFactory create(EmailValidationModule module,
      Provider<SchedulerProvider> utilValidatorProvider,
      Provider<ResourceProvider> passwordValidatorProvider) {
    return new ValidateEmailSimpleInteractorFactory(module, utilValidatorProvider, passwordValidatorProvider);
  }

  public static EmailValidator provideValidateEmailSimpleInteractor(EmailValidationModule instance,
      SchedulerProvider utilValidator, ResourceProvider passwordValidator) {
    // This forwards to the given module instance and rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateEmailSimpleInteractor(utilValidator, passwordValidator));
  }
}
