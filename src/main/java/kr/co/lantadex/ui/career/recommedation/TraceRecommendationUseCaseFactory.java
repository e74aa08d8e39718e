/*
 * Supplies a RecommendationTraceUseCase. get pulls a RecommendationTraceImpl from the held
 * Provider, and the static provideTraceRecommendationUseCase passes it to
 * RecommendationModule.provideTraceRecommendationUseCase and null-checks the result. create and
 * the constructor resolve nothing, so neither dependency is touched until get runs.
 */
package kr.co.lantadex.ui.career.recommedation;

import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceImpl;
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase;

public final class TraceRecommendationUseCaseFactory implements dagger.internal.Factory<RecommendationTraceUseCase> {
  private final RecommendationModule module;
  private final javax.inject.Provider<RecommendationTraceImpl> useCaseProvider;

  public TraceRecommendationUseCaseFactory(RecommendationModule module,
      javax.inject.Provider<RecommendationTraceImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RecommendationTraceUseCase get() {
    return provideTraceRecommendationUseCase(module, useCaseProvider.get());
  }

  public static TraceRecommendationUseCaseFactory create(RecommendationModule module,
      javax.inject.Provider<RecommendationTraceImpl> useCaseProvider) {
    return new TraceRecommendationUseCaseFactory(module, useCaseProvider);
  }

  public static RecommendationTraceUseCase provideTraceRecommendationUseCase(
      RecommendationModule module, RecommendationTraceImpl useCase) {
    // Throws a NullPointerException when the module returns null. The static form lets a caller
    // that already holds a RecommendationTraceImpl skip the Provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTraceRecommendationUseCase(useCase));
  }
}
