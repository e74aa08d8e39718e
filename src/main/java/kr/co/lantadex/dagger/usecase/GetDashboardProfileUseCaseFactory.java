/*
 * Builds a ProfileAndDashboardUseCase from two sources, an AccountRepository and a CareerSource,
 * each taken from its own provider and handed to UseCaseModule.provideGetDashboardProfileUseCase.
 * profileProvider yields the AccountRepository and accountProvider yields the CareerSource. The
 * module receives them in that order, as profile and account.
 */
package kr.co.lantadex.dagger.usecase;

import com.lantadex.domain.career.usecase.ProfileAndDashboardUseCase;
import com.lantadex.domain.repository.account.AccountRepository;
import com.lantadex.domain.repository.career.CareerSource;
import dagger.internal.Preconditions;

public final class GetDashboardProfileUseCaseFactory implements dagger.internal.Factory<ProfileAndDashboardUseCase> {
  private final UseCaseModule module;

  private final javax.inject.Provider<AccountRepository> profileProvider;

  /**
   * Holds the CareerSource supplier, whose value is passed as the second argument.
   */
  private final javax.inject.Provider<CareerSource> accountProvider;

  public GetDashboardProfileUseCaseFactory(UseCaseModule module,
      javax.inject.Provider<AccountRepository> profileProvider,
      javax.inject.Provider<CareerSource> accountProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * The AccountRepository is resolved before the CareerSource, because Java evaluates arguments
   * left to right.
   */
  @Override
  public ProfileAndDashboardUseCase get() {
    return provideGetDashboardProfileUseCase(module, profileProvider.get(), accountProvider.get());
  }

  public static GetDashboardProfileUseCaseFactory create(UseCaseModule module,
      javax.inject.Provider<AccountRepository> profileProvider,
      javax.inject.Provider<CareerSource> accountProvider) {
    return new GetDashboardProfileUseCaseFactory(module, profileProvider, accountProvider);
  }

  /**
   * Throws if the module returns null, so callers never receive a null use case.
   */
  public static ProfileAndDashboardUseCase provideGetDashboardProfileUseCase(UseCaseModule module,
      AccountRepository profile, CareerSource account) {
    return Preconditions.checkNotNullFromProvides(module.provideGetDashboardProfileUseCase(profile, account));
  }
}
