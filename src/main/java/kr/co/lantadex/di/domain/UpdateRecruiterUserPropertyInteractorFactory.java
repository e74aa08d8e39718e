/*
 * Supplies a RecruiterUpdater to the Dagger graph. It pulls a RecruiterRepository, a
 * RecruiterStatusUpdater and a SchedulerProvider from their providers and passes them to
 * RecruiterInteractorModule.INSTANCE. The three providers are fixed at construction. Each get()
 * call resolves them again, so the factory keeps no built object between calls.
 */
package kr.co.lantadex.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.recruiter.RecruiterUpdater;
import kr.co.lantadex.domain.auth.recruiter.RecruiterStatusUpdater;
import kr.co.lantadex.domain.ad.recruiter.RecruiterRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class UpdateRecruiterUserPropertyInteractorFactory implements Factory<RecruiterUpdater> {
  private final Provider<RecruiterRepository> domainProvider;

  private final Provider<RecruiterStatusUpdater> domainUseCaseProvider;

  private final Provider<SchedulerProvider> utilProvider;

  public UpdateRecruiterUserPropertyInteractorFactory(Provider<RecruiterRepository> domainProvider,
      Provider<RecruiterStatusUpdater> domainUseCaseProvider,
      Provider<SchedulerProvider> utilProvider) {
    this.domainProvider = domainProvider;
    this.domainUseCaseProvider = domainUseCaseProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public RecruiterUpdater get() {
    // Java evaluates arguments left to right, so the repository is resolved before the status
    // updater, and the status updater before the scheduler provider.
    return provideUpdateRecruiterUserPropertyInteractor(domainProvider.get(), domainUseCaseProvider.get(), utilProvider.get());
  }

  public static UpdateRecruiterUserPropertyInteractorFactory create(
      Provider<RecruiterRepository> domainProvider,
      Provider<RecruiterStatusUpdater> domainUseCaseProvider,
      Provider<SchedulerProvider> utilProvider) {
    return new UpdateRecruiterUserPropertyInteractorFactory(domainProvider, domainUseCaseProvider, utilProvider);
  }

  public static RecruiterUpdater provideUpdateRecruiterUserPropertyInteractor(
      RecruiterRepository domain, RecruiterStatusUpdater domainUseCase,
      SchedulerProvider util) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive a null RecruiterUpdater.
    return Preconditions.checkNotNullFromProvides(RecruiterInteractorModule.INSTANCE.provideUpdateRecruiterUserPropertyInteractor(domain, domainUseCase, util));
  }
}
