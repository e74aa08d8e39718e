/*
 * Builds the PhoneCodeRequestInteractor used when finding an account by phone. get() resolves
 * three dependencies, an AccountRepository, a PhoneNumberValidator and a SchedulerProvider, and
 * FindAccountModule turns them into the interactor; a null result is rejected before it reaches
 * the caller.
 */
package kr.co.lantadex.ui.onboarding.find.account;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.PhoneCodeRequestInteractor;
import kr.co.lantadex.domain.auth.PhoneNumberValidator;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class FindAccountRequestPhoneAuthCodeInteractorFactory implements dagger.internal.Factory<PhoneCodeRequestInteractor> {
  private final FindAccountModule module;

  private final Provider<AccountRepository> authRepositoryProvider;

  /**
   * Supplies the PhoneNumberValidator, passed as the second argument to the module.
   */
  private final Provider<PhoneNumberValidator> countryRepositoryProvider;

  /**
   * Supplies the SchedulerProvider, passed last.
   */
  private final Provider<SchedulerProvider> validatorProvider;

  public FindAccountRequestPhoneAuthCodeInteractorFactory(FindAccountModule module,
      Provider<AccountRepository> authRepositoryProvider,
      Provider<PhoneNumberValidator> countryRepositoryProvider,
      Provider<SchedulerProvider> validatorProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public PhoneCodeRequestInteractor get() {
    // Arguments are evaluated left to right, so the repository is resolved first, then the
    // validator, then the scheduler; every call resolves all three again.
    return provideFindAccountRequestPhoneAuthCodeInteractor(module, authRepositoryProvider.get(), countryRepositoryProvider.get(), validatorProvider.get());
  }

  public static FindAccountRequestPhoneAuthCodeInteractorFactory create(FindAccountModule module,
      Provider<AccountRepository> authRepositoryProvider,
      Provider<PhoneNumberValidator> countryRepositoryProvider,
      Provider<SchedulerProvider> validatorProvider) {
    // Equivalent to calling the constructor with the same module and three providers.
    return new FindAccountRequestPhoneAuthCodeInteractorFactory(module, authRepositoryProvider, countryRepositoryProvider, validatorProvider);
  }

  public static PhoneCodeRequestInteractor provideFindAccountRequestPhoneAuthCodeInteractor(FindAccountModule instance,
      AccountRepository accountRepository, PhoneNumberValidator phoneNumberValidator,
      SchedulerProvider schedulerProvider) {
    // Usable without a factory instance when the three dependencies are already at hand; throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFindAccountRequestPhoneAuthCodeInteractor(accountRepository, phoneNumberValidator, schedulerProvider));
  }
}
