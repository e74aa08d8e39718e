/*
 * Yields a CountryCodeProvider built by FindAccountModule from a PhoneNumberValidator; get()
 * resolves the validator from its provider on every call and passes it straight to the module.
 */
package kr.co.lantadex.ui.onboarding.find.account;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider;
import kr.co.lantadex.domain.auth.PhoneNumberValidator;

public final class GetUserCountryCodeInteractorFactory implements dagger.internal.Factory<CountryCodeProvider> {
  private final FindAccountModule module;

  /**
   * Source of the PhoneNumberValidator, the only dependency the module method needs.
   */
  private final Provider<PhoneNumberValidator> countryRepositoryProvider;

  public GetUserCountryCodeInteractorFactory(FindAccountModule module,
      Provider<PhoneNumberValidator> countryRepositoryProvider) {
    this.module = module;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public CountryCodeProvider get() {
    return provideGetUserCountryCodeInteractor(module, countryRepositoryProvider.get());
  }

  public static GetUserCountryCodeInteractorFactory create(FindAccountModule module,
      Provider<PhoneNumberValidator> countryRepositoryProvider) {
    return new GetUserCountryCodeInteractorFactory(module, countryRepositoryProvider);
  }

  public static CountryCodeProvider provideGetUserCountryCodeInteractor(FindAccountModule instance,
      PhoneNumberValidator phoneNumberValidator) {
    // The module's result is checked for null, so a missing value fails here with a
    // NullPointerException instead of later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserCountryCodeInteractor(phoneNumberValidator));
  }
}
