/*
 * Supplies GetRenewalPageUseCase. Each get() call resolves a LogRepository from its provider and
 * hands it to the RenewalUseCaseModule instance kept from construction, whose
 * provideGetRenewalsUseCase builds the use case.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.ad.log.LogRepository;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalPageUseCase;

public final class GetRenewalsUseCaseFactory implements Factory<GetRenewalPageUseCase> {
  private final RenewalUseCaseModule moduleInstance;

  private final Provider<LogRepository> domainProvider;

  public GetRenewalsUseCaseFactory(RenewalUseCaseModule moduleInstance,
      Provider<LogRepository> domainProvider) {
    this.moduleInstance = moduleInstance;
    this.domainProvider = domainProvider;
  }

  @Override
  public GetRenewalPageUseCase get() {
    // The repository is requested per call rather than once at construction, so the factory can be
    // created before any LogRepository is requested.
    return provideGetRenewalsUseCase(moduleInstance, domainProvider.get());
  }

  public static GetRenewalsUseCaseFactory create(RenewalUseCaseModule moduleInstance,
      Provider<LogRepository> domainProvider) {
    return new GetRenewalsUseCaseFactory(moduleInstance, domainProvider);
  }

  public static GetRenewalPageUseCase provideGetRenewalsUseCase(RenewalUseCaseModule moduleInstance,
      LogRepository domain) {
    // A null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideGetRenewalsUseCase(domain));
  }
}
