/*
 * Supplies GetRenewalUseCase by taking a LogRepository from its provider on every get() call. The
 * repository is passed to the RenewalUseCaseModule instance stored at construction, which creates
 * the use case.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.ad.log.LogRepository;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalUseCase;

public final class GetRenewalUseCaseFactory implements Factory<GetRenewalUseCase> {
  private final RenewalUseCaseModule moduleInstance;

  private final Provider<LogRepository> domainProvider;

  public GetRenewalUseCaseFactory(RenewalUseCaseModule moduleInstance,
      Provider<LogRepository> domainProvider) {
    this.moduleInstance = moduleInstance;
    this.domainProvider = domainProvider;
  }

  @Override
  public GetRenewalUseCase get() {
    return provideGetRenewalUseCase(moduleInstance, domainProvider.get());
  }

  public static GetRenewalUseCaseFactory create(RenewalUseCaseModule moduleInstance,
      Provider<LogRepository> domainProvider) {
    return new GetRenewalUseCaseFactory(moduleInstance, domainProvider);
  }

  public static GetRenewalUseCase provideGetRenewalUseCase(RenewalUseCaseModule moduleInstance,
      LogRepository domain) {
    // The same static method can be called directly with a repository that is already resolved. On
    // both paths, a null from the module is reported as NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideGetRenewalUseCase(domain));
  }
}
