/*
 * Dagger factory for CodeRequestInteractor that combines an AccountRepository, a
 * PhoneNumberValidator and a SchedulerProvider through
 * RequestModule.provideSignUpRequestPhoneAuthCodeInteractor. The instance get() resolves all three
 * from their providers on each call, the static provide method performs the construction and the
 * null check, and create builds the factory from the module and the three providers.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.domain.interactor.auth.CodeRequestInteractor;
import kr.co.lantadex.domain.auth.PhoneNumberValidator;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class SignUpRequestPhoneAuthCodeInteractorFactory implements Factory<CodeRequestInteractor> {
  private final RequestModule module;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<PhoneNumberValidator> countryCodeRepositoryProvider;

  private final Provider<SchedulerProvider> helperProvider;

  public SignUpRequestPhoneAuthCodeInteractorFactory(RequestModule module,
      Provider<AccountRepository> repositoryProvider,
      Provider<PhoneNumberValidator> countryCodeRepositoryProvider,
      Provider<SchedulerProvider> helperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.countryCodeRepositoryProvider = countryCodeRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public CodeRequestInteractor get() {
    // The providers are read in the order repository, validator, scheduler, and each get() call
    // asks them again, so sharing depends on their scoping.
    return provideSignUpRequestPhoneAuthCodeInteractor(module, repositoryProvider.get(), countryCodeRepositoryProvider.get(), helperProvider.get());
  }

  public static SignUpRequestPhoneAuthCodeInteractorFactory create(
      RequestModule module, Provider<AccountRepository> repositoryProvider,
      Provider<PhoneNumberValidator> countryCodeRepositoryProvider,
      Provider<SchedulerProvider> helperProvider) {
    return new SignUpRequestPhoneAuthCodeInteractorFactory(module, repositoryProvider, countryCodeRepositoryProvider, helperProvider);
  }

  public static CodeRequestInteractor provideSignUpRequestPhoneAuthCodeInteractor(
      RequestModule module, AccountRepository repository,
      PhoneNumberValidator countryCodeRepository, SchedulerProvider schedulerProvider) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideSignUpRequestPhoneAuthCodeInteractor(repository, countryCodeRepository, schedulerProvider));
  }
}
