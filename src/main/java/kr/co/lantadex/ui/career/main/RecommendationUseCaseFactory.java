/*
 * Builds a JobPostingPageUseCase on each get. It takes a JobPostingPageImpl from its provider and
 * passes it to CareerModule.provideGetRecommendationUseCase. create and the static provide method
 * let callers build the factory or run the provision directly.
 */
package kr.co.lantadex.ui.career.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase;

public final class RecommendationUseCaseFactory implements Factory<JobPostingPageUseCase> {
  private final CareerModule module;

  private final Provider<JobPostingPageImpl> useCaseProvider;

  public RecommendationUseCaseFactory(CareerModule module,
      Provider<JobPostingPageImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public JobPostingPageUseCase get() {
    // Each call asks the provider again, so whether instances are shared depends on that provider.
    return provideGetRecommendationUseCase(module, useCaseProvider.get());
  }

  public static RecommendationUseCaseFactory create(CareerModule module,
      Provider<JobPostingPageImpl> useCaseProvider) {
    return new RecommendationUseCaseFactory(module, useCaseProvider);
  }

  public static JobPostingPageUseCase provideGetRecommendationUseCase(CareerModule module,
      JobPostingPageImpl jobPostingPageImpl) {
    // A null returned by the module method is rejected here rather than handed to callers.
    return Preconditions.checkNotNullFromProvides(module.provideGetRecommendationUseCase(jobPostingPageImpl));
  }
}
