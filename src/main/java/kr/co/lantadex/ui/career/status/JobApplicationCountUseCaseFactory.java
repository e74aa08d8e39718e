/*
 * Dagger factory that builds the job-application count use case: get() takes a fresh
 * JobApplicationCountImpl from its provider and hands it to the module, whose provide method
 * decides which JobApplicationCountUseCase is returned.
 */
package kr.co.lantadex.ui.career.status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationCountImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationCountUseCase;

public final class JobApplicationCountUseCaseFactory
    implements Factory<JobApplicationCountUseCase> {
  private final JobApplicationStatusModule module;

  private final Provider<JobApplicationCountImpl> useCaseProvider;

  public JobApplicationCountUseCaseFactory(
      JobApplicationStatusModule module, Provider<JobApplicationCountImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public JobApplicationCountUseCase get() {
    return provideGetJobApplicationCountUseCase(module, useCaseProvider.get());
  }

  public static JobApplicationCountUseCaseFactory create(
      JobApplicationStatusModule module, Provider<JobApplicationCountImpl> useCaseProvider) {
    return new JobApplicationCountUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Static, so a caller can reach the module without a factory instance; a null from the module
   * throws NullPointerException here instead of being injected.
   */
  public static JobApplicationCountUseCase provideGetJobApplicationCountUseCase(
      JobApplicationStatusModule instance, JobApplicationCountImpl useCase) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetJobApplicationCountUseCase(useCase));
  }
}
