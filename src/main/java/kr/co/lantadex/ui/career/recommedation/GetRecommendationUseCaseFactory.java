/*
 * Turns a JobPostingPageImpl into the JobPostingPageUseCase interface through
 * RecommendationModule.provideGetRecommendationUseCase. get resolves the implementation from the
 * held Provider and calls the static helper, which runs the module method and checks its result.
 */
package kr.co.lantadex.ui.career.recommedation;

import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase;

public final class GetRecommendationUseCaseFactory implements dagger.internal.Factory<JobPostingPageUseCase> {
  private final RecommendationModule module;
  private final javax.inject.Provider<JobPostingPageImpl> useCaseProvider;

  public GetRecommendationUseCaseFactory(RecommendationModule module,
      javax.inject.Provider<JobPostingPageImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public JobPostingPageUseCase get() {
    // The implementation is resolved on each get, and the factory keeps no result, so repeated
    // calls run the module method again.
    return provideGetRecommendationUseCase(module, useCaseProvider.get());
  }

  public static GetRecommendationUseCaseFactory create(RecommendationModule module,
      javax.inject.Provider<JobPostingPageImpl> useCaseProvider) {
    return new GetRecommendationUseCaseFactory(module, useCaseProvider);
  }

  public static JobPostingPageUseCase provideGetRecommendationUseCase(RecommendationModule module,
      JobPostingPageImpl useCase) {
    // A null from the module method shows up here as a NullPointerException instead of reaching
    // the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetRecommendationUseCase(useCase));
  }
}
