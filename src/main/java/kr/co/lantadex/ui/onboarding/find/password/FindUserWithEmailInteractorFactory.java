/*
 * Creates the UserFinder used on the find-password path from three inputs: a SchedulerProvider, an
 * AccountRepository and a ResourceProvider. get() resolves them and passes them to
 * FindPasswordInteractorModule.provideFindUserWithEmailInteractor in that order, scheduler first,
 * unlike the sign-in factories, which take the repository first.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.UserFinder;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class FindUserWithEmailInteractorFactory implements dagger.internal.Factory<UserFinder> {
  /**
   * The module that builds the finder; held for the factory's lifetime.
   */
  private final FindPasswordInteractorModule module;

  /**
   * Supplies the SchedulerProvider, the module's first argument.
   */
  private final Provider<SchedulerProvider> validatorProvider;

  private final Provider<AccountRepository> authRepositoryProvider;

  /**
   * Supplies the ResourceProvider, the module's last argument.
   */
  private final Provider<ResourceProvider> formatValidatorProvider;

  public FindUserWithEmailInteractorFactory(FindPasswordInteractorModule module,
      Provider<SchedulerProvider> validatorProvider, Provider<AccountRepository> authRepositoryProvider,
      Provider<ResourceProvider> formatValidatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.formatValidatorProvider = formatValidatorProvider;
  }

  @Override
  public UserFinder get() {
    // Every call resolves all three providers again, scheduler, repository and resource in that
    // order.
    return provideFindUserWithEmailInteractor(module, validatorProvider.get(), authRepositoryProvider.get(), formatValidatorProvider.get());
  }

  public static FindUserWithEmailInteractorFactory create(
      FindPasswordInteractorModule module, Provider<SchedulerProvider> validatorProvider,
      Provider<AccountRepository> authRepositoryProvider,
      Provider<ResourceProvider> formatValidatorProvider) {
    return new FindUserWithEmailInteractorFactory(module, validatorProvider, authRepositoryProvider, formatValidatorProvider);
  }

  public static UserFinder provideFindUserWithEmailInteractor(FindPasswordInteractorModule instance,
                                                              SchedulerProvider schedulerProvider, AccountRepository accountRepository,
                                                              ResourceProvider resourceProvider) {
    // Throws a NullPointerException if the module returns null; otherwise returns the module's
    // UserFinder unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideFindUserWithEmailInteractor(schedulerProvider, accountRepository, resourceProvider));
  }
}
