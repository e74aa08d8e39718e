/*
 * Provides ViewLogsUseCase by taking a LogRepository from its provider on each get() call and
 * handing it to the stored RenewalUseCaseModule instance. That module's
 * provideViewLogsRenewalUseCase creates the use case.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.ad.log.LogRepository;
import kr.co.lantadex.domain.usecase.renewal.ViewLogsUseCase;

public final class ViewLogsRenewalUseCaseFactory implements Factory<ViewLogsUseCase> {
  private final RenewalUseCaseModule moduleInstance;

  private final Provider<LogRepository> domainProvider;

  public ViewLogsRenewalUseCaseFactory(RenewalUseCaseModule moduleInstance,
      Provider<LogRepository> domainProvider) {
    this.moduleInstance = moduleInstance;
    this.domainProvider = domainProvider;
  }

  @Override
  public ViewLogsUseCase get() {
    // The module and the repository provider are both fixed at construction, and only the
    // repository value itself is looked up at call time.
    return provideViewLogsRenewalUseCase(moduleInstance, domainProvider.get());
  }

  public static ViewLogsRenewalUseCaseFactory create(RenewalUseCaseModule moduleInstance,
      Provider<LogRepository> domainProvider) {
    return new ViewLogsRenewalUseCaseFactory(moduleInstance, domainProvider);
  }

  public static ViewLogsUseCase provideViewLogsRenewalUseCase(RenewalUseCaseModule moduleInstance,
      LogRepository domain) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideViewLogsRenewalUseCase(domain));
  }
}
