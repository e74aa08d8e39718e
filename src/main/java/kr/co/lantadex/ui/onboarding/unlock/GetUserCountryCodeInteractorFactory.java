/*
 * Supplies a CountryCodeProvider by passing a PhoneNumberValidator, taken from its provider, to
 * the held UnlockModule instance. get() fetches the validator on every call and delegates to the
 * static provide method. That method throws instead of returning null when the module yields
 * nothing.
 */
package kr.co.lantadex.ui.onboarding.unlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider;
import kr.co.lantadex.domain.auth.PhoneNumberValidator;

public final class GetUserCountryCodeInteractorFactory implements Factory<CountryCodeProvider> {
  private final UnlockModule moduleProvider;

  private final Provider<PhoneNumberValidator> countryCodeRepositoryProvider;

  public GetUserCountryCodeInteractorFactory(UnlockModule moduleProvider,
      Provider<PhoneNumberValidator> countryCodeRepositoryProvider) {

    this.moduleProvider = moduleProvider;
    this.countryCodeRepositoryProvider = countryCodeRepositoryProvider;
  }

  @Override
  public CountryCodeProvider get() {
    // There is no caching, so each call asks the provider again and makes a new module call.
    return provideGetUserCountryCodeInteractor(moduleProvider, countryCodeRepositoryProvider.get());
  }

  public static GetUserCountryCodeInteractorFactory create(UnlockModule moduleProvider,
      Provider<PhoneNumberValidator> countryCodeRepositoryProvider) {
    return new GetUserCountryCodeInteractorFactory(moduleProvider, countryCodeRepositoryProvider);
  }

  public static CountryCodeProvider provideGetUserCountryCodeInteractor(UnlockModule instance,
      PhoneNumberValidator countryCodeRepository) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserCountryCodeInteractor(countryCodeRepository));
  }
}
