/*
 * Dagger factory that builds a CountryCodeProvider from a PhoneNumberValidator through
 * RequestModule.provideGetUserCountryCodeInteractor. The instance form keeps the module and a
 * provider, while the static form runs the same construction with a validator that is already
 * resolved.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider;
import kr.co.lantadex.domain.auth.PhoneNumberValidator;

public final class GetUserCountryCodeInteractorFactory implements Factory<CountryCodeProvider> {
  private final RequestModule module;

  private final Provider<PhoneNumberValidator> countryCodeRepositoryProvider;

  public GetUserCountryCodeInteractorFactory(RequestModule module,
      Provider<PhoneNumberValidator> countryCodeRepositoryProvider) {
    this.module = module;
    this.countryCodeRepositoryProvider = countryCodeRepositoryProvider;
  }

  @Override
  public CountryCodeProvider get() {
    // A validator is fetched from the provider on every get() call and then passed to the static
    // provide method.
    return provideGetUserCountryCodeInteractor(module, countryCodeRepositoryProvider.get());
  }

  public static GetUserCountryCodeInteractorFactory create(RequestModule module,
      Provider<PhoneNumberValidator> countryCodeRepositoryProvider) {
    return new GetUserCountryCodeInteractorFactory(module, countryCodeRepositoryProvider);
  }

  public static CountryCodeProvider provideGetUserCountryCodeInteractor(RequestModule module,
      PhoneNumberValidator countryCodeRepository) {
    // A null return from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetUserCountryCodeInteractor(countryCodeRepository));
  }
}
