/*
 * Dagger factory for the job-application list use case: each get() obtains a
 * JobApplicationListImpl from the provider and passes it to the module's
 * provideGetJobApplicationUseCase, returning whatever JobApplicationListUseCase the module gives
 * back.
 */
package kr.co.lantadex.ui.career.status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationListImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationListUseCase;

public final class JobApplicationUseCaseFactory implements Factory<JobApplicationListUseCase> {
  private final JobApplicationStatusModule module;

  private final Provider<JobApplicationListImpl> useCaseProvider;

  public JobApplicationUseCaseFactory(
      JobApplicationStatusModule module, Provider<JobApplicationListImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public JobApplicationListUseCase get() {
    return provideGetJobApplicationUseCase(module, useCaseProvider.get());
  }

  public static JobApplicationUseCaseFactory create(
      JobApplicationStatusModule module, Provider<JobApplicationListImpl> useCaseProvider) {
    return new JobApplicationUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Callable without a factory instance; Preconditions turns a null module result into a
   * NullPointerException at injection time rather than a later failure in the code that uses the
   * use case.
   */
  public static JobApplicationListUseCase provideGetJobApplicationUseCase(
      JobApplicationStatusModule instance, JobApplicationListImpl useCase) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetJobApplicationUseCase(useCase));
  }
}
