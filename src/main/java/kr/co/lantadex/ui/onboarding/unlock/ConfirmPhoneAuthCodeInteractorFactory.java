/*
 * Builds the AuthCodeInteractor for dependency injection by handing an AccountRepository and a
 * SchedulerProvider to the held UnlockModule instance. get() draws both dependencies from their
 * providers on every call and forwards them, with the module, to the static provide method. That
 * method lets the module build the object and throws instead of returning when the module yields
 * null. create() is the static way to wire the factory from one module and two providers.
 */
package kr.co.lantadex.ui.onboarding.unlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.AuthCodeInteractor;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ConfirmPhoneAuthCodeInteractorFactory implements Factory<AuthCodeInteractor> {
  private final UnlockModule moduleProvider;

  private final Provider<AccountRepository> authRepositoryProvider;

  private final Provider<SchedulerProvider> helperProvider;

  public ConfirmPhoneAuthCodeInteractorFactory(UnlockModule moduleProvider,
      Provider<AccountRepository> authRepositoryProvider,
      Provider<SchedulerProvider> helperProvider) {

    this.moduleProvider = moduleProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AuthCodeInteractor get() {
    // Nothing is cached here, so each get() asks both providers again and makes a new module call.
    return provideConfirmPhoneAuthCodeInteractor(moduleProvider, authRepositoryProvider.get(), helperProvider.get());
  }

  public static ConfirmPhoneAuthCodeInteractorFactory create(UnlockModule moduleProvider,
      Provider<AccountRepository> authRepositoryProvider,
      Provider<SchedulerProvider> helperProvider) {
    return new ConfirmPhoneAuthCodeInteractorFactory(moduleProvider, authRepositoryProvider, helperProvider);
  }

  public static AuthCodeInteractor provideConfirmPhoneAuthCodeInteractor(
      UnlockModule instance, AccountRepository authRepository, SchedulerProvider helper) {
    // A null from the module method raises a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmPhoneAuthCodeInteractor(authRepository, helper));
  }
}
