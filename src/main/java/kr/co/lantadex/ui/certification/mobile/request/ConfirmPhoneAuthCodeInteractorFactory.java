/*
 * Dagger factory that supplies an AuthCodeConfirmation by handing an AccountRepository and a
 * SchedulerProvider to RequestModule.provideConfirmPhoneAuthCodeInteractor. get() pulls both
 * dependencies from their providers and routes through the static provide method, so graph lookups
 * and direct callers share the same null check.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.domain.interactor.auth.AuthCodeConfirmation;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ConfirmPhoneAuthCodeInteractorFactory implements Factory<AuthCodeConfirmation> {
  private final RequestModule module;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<SchedulerProvider> helperProvider;

  public ConfirmPhoneAuthCodeInteractorFactory(RequestModule module,
      Provider<AccountRepository> repositoryProvider,
      Provider<SchedulerProvider> helperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AuthCodeConfirmation get() {
    // Each call asks both providers anew, so whether the result is shared depends on their
    // scoping, not on this factory.
    return provideConfirmPhoneAuthCodeInteractor(module, repositoryProvider.get(), helperProvider.get());
  }

  public static ConfirmPhoneAuthCodeInteractorFactory create(RequestModule module,
      Provider<AccountRepository> repositoryProvider,
      Provider<SchedulerProvider> helperProvider) {
    return new ConfirmPhoneAuthCodeInteractorFactory(module, repositoryProvider, helperProvider);
  }

  public static AuthCodeConfirmation provideConfirmPhoneAuthCodeInteractor(RequestModule module,
      AccountRepository repository, SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(module.provideConfirmPhoneAuthCodeInteractor(repository, schedulerProvider));
  }
}
