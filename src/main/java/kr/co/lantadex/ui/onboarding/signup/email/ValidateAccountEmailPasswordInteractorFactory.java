/*
 * Builds an EmailValidateContract for the graph through EmailSignUpModule. Each get() pulls a
 * SchedulerProvider, an AccountRepository and a ResourceProvider from the three providers and
 * hands them to the module's provideValidateAccountEmailPasswordInteractor.
 * checkNotNullFromProvides throws if the module returns null. The static create and provide
 * methods give a component a way to make the factory or to call the module without one.
 */
package kr.co.lantadex.ui.onboarding.signup.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.domain.interactor.auth.EmailValidateContract;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ValidateAccountEmailPasswordInteractorFactory implements Factory<EmailValidateContract> {
  private final EmailSignUpModule module;

  /**
   * Yields the SchedulerProvider used as the first module argument.
   */
  private final Provider<SchedulerProvider> utilValidatorProvider;

  /**
   * Yields the AccountRepository used as the second module argument.
   */
  private final Provider<AccountRepository> domainValidatorProvider;

  /**
   * Yields the ResourceProvider used as the third module argument.
   */
  private final Provider<ResourceProvider> passwordValidatorProvider;

  public ValidateAccountEmailPasswordInteractorFactory(EmailSignUpModule module,
      Provider<SchedulerProvider> utilValidatorProvider,
      Provider<AccountRepository> domainValidatorProvider,
      Provider<ResourceProvider> passwordValidatorProvider) {
    this.module = module;
    this.utilValidatorProvider = utilValidatorProvider;
    this.domainValidatorProvider = domainValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public EmailValidateContract get() {
    // The arguments are evaluated left to right, so the three providers are read in field order
    // each time get() runs.
    return provideValidateAccountEmailPasswordInteractor(module, utilValidatorProvider.get(), domainValidatorProvider.get(), passwordValidatorProvider.get());
  }

  public static ValidateAccountEmailPasswordInteractorFactory create(EmailSignUpModule module,
      Provider<SchedulerProvider> utilValidatorProvider,
      Provider<AccountRepository> domainValidatorProvider,
      Provider<ResourceProvider> passwordValidatorProvider) {
    return new ValidateAccountEmailPasswordInteractorFactory(module, utilValidatorProvider, domainValidatorProvider, passwordValidatorProvider);
  }

  public static EmailValidateContract provideValidateAccountEmailPasswordInteractor(
      EmailSignUpModule instance, SchedulerProvider utilValidator,
      AccountRepository domainValidator, ResourceProvider passwordValidator) {
    // The module method takes scheduler, repository and resources in that order. A null result
    // throws here instead of being passed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateAccountEmailPasswordInteractor(utilValidator, domainValidator, passwordValidator));
  }
}
