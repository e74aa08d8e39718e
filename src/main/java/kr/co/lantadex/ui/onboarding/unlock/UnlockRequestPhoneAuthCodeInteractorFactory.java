/*
 * Supplies a RequestCodeContract by handing an AccountRepository, a PhoneNumberValidator and a
 * SchedulerProvider to the held UnlockModule instance. get() pulls all three from their providers
 * on every call and forwards them, in that order, to the static provide method. That method
 * delegates to the module and throws instead of returning null. create() wires the factory from
 * the module and the three providers.
 */
package kr.co.lantadex.ui.onboarding.unlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.RequestCodeContract;
import kr.co.lantadex.domain.auth.PhoneNumberValidator;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class UnlockRequestPhoneAuthCodeInteractorFactory implements Factory<RequestCodeContract> {
  private final UnlockModule moduleProvider;

  private final Provider<AccountRepository> authRepositoryProvider;

  private final Provider<PhoneNumberValidator> countryCodeRepositoryProvider;

  private final Provider<SchedulerProvider> helperProvider;

  public UnlockRequestPhoneAuthCodeInteractorFactory(UnlockModule moduleProvider,
      Provider<AccountRepository> authRepositoryProvider,
      Provider<PhoneNumberValidator> countryCodeRepositoryProvider,
      Provider<SchedulerProvider> helperProvider) {

    this.moduleProvider = moduleProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.countryCodeRepositoryProvider = countryCodeRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RequestCodeContract get() {
    // The arguments go in the same order as the module method's parameters: repository, then
    // validator, then scheduler provider. Each provider is queried again on every call.
    return provideUnlockRequestPhoneAuthCodeInteractor(moduleProvider, authRepositoryProvider.get(), countryCodeRepositoryProvider.get(), helperProvider.get());
  }

  public static UnlockRequestPhoneAuthCodeInteractorFactory create(UnlockModule moduleProvider,
      Provider<AccountRepository> authRepositoryProvider,
      Provider<PhoneNumberValidator> countryCodeRepositoryProvider,
      Provider<SchedulerProvider> helperProvider) {
    return new UnlockRequestPhoneAuthCodeInteractorFactory(moduleProvider, authRepositoryProvider, countryCodeRepositoryProvider, helperProvider);
  }

  public static RequestCodeContract provideUnlockRequestPhoneAuthCodeInteractor(
      UnlockModule instance, AccountRepository authRepository,
      PhoneNumberValidator countryCodeRepository, SchedulerProvider helper) {
    // When the module returns null, this throws a NullPointerException instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideUnlockRequestPhoneAuthCodeInteractor(authRepository, countryCodeRepository, helper));
  }
}
