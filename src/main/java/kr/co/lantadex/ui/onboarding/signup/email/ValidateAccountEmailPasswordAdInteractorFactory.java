/*
 * Builds a ValidateContract for the graph through EmailValidationModule. On each get(), one value
 * is pulled from each of the three providers and the values are passed to the module's
 * provideValidateAccountEmailPasswordInteractor. checkNotNullFromProvides turns a null result into
 * an exception. The static create and provide methods let a component build this factory, or call
 * the module straight with ready arguments.
 */
package kr.co.lantadex.ui.onboarding.signup.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.domain.interactor.auth.ValidateContract;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ValidateAccountEmailPasswordAdInteractorFactory implements Factory<ValidateContract> {
  private final EmailValidationModule module;

  /**
   * Yields the SchedulerProvider that goes in the first argument position of the module method.
   */
  private final Provider<SchedulerProvider> utilValidatorProvider;

  /**
   * Yields the AccountRepository that goes in the second argument position.
   */
  private final Provider<AccountRepository> domainValidatorProvider;

  /**
   * Yields the ResourceProvider that goes in the third argument position.
   */
  private final Provider<ResourceProvider> passwordValidatorProvider;

  public ValidateAccountEmailPasswordAdInteractorFactory(EmailValidationModule module,
      Provider<SchedulerProvider> utilValidatorProvider,
      Provider<AccountRepository> domainValidatorProvider,
      Provider<ResourceProvider> passwordValidatorProvider) {
    this.module = module;
    this.utilValidatorProvider = utilValidatorProvider;
    this.domainValidatorProvider = domainValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public ValidateContract get() {
    // Java evaluates arguments left to right, so the providers are queried in scheduler,
    // repository, resources order on every call, and each call can build a new contract.
    return provideValidateAccountEmailPasswordInteractor(module, utilValidatorProvider.get(), domainValidatorProvider.get(), passwordValidatorProvider.get());
  }

  public static ValidateAccountEmailPasswordAdInteractorFactory create(
      EmailValidationModule module, Provider<SchedulerProvider> utilValidatorProvider,
      Provider<AccountRepository> domainValidatorProvider,
      Provider<ResourceProvider> passwordValidatorProvider) {
    return new ValidateAccountEmailPasswordAdInteractorFactory(module, utilValidatorProvider, domainValidatorProvider, passwordValidatorProvider);
  }

  public static ValidateContract provideValidateAccountEmailPasswordInteractor(
      EmailValidationModule instance, SchedulerProvider utilValidator,
      AccountRepository domainValidator, ResourceProvider passwordValidator) {
    // The module instance passed in does the construction. This method only forwards the arguments
    // and rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateAccountEmailPasswordInteractor(utilValidator, domainValidator, passwordValidator));
  }
}
