/*
 * Supplies a RecommendationTraceUseCase on each get by obtaining a RecommendationTraceImpl from
 * its provider and passing it to CareerModule.provideTraceRecommendationUseCase. The static create
 * builds the factory, and the static provide method runs the same provision without an instance.
 */
package kr.co.lantadex.ui.career.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceImpl;
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase;

public final class TraceRecommendationUseCaseFactory implements Factory<RecommendationTraceUseCase> {
  private final CareerModule module;

  private final Provider<RecommendationTraceImpl> useCaseProvider;

  public TraceRecommendationUseCaseFactory(CareerModule module,
      Provider<RecommendationTraceImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RecommendationTraceUseCase get() {
    // The provider is consulted on every get, so reuse of the implementation depends on how that
    // provider is scoped.
    return provideTraceRecommendationUseCase(module, useCaseProvider.get());
  }

  public static TraceRecommendationUseCaseFactory create(CareerModule module,
      Provider<RecommendationTraceImpl> useCaseProvider) {
    return new TraceRecommendationUseCaseFactory(module, useCaseProvider);
  }

  public static RecommendationTraceUseCase provideTraceRecommendationUseCase(CareerModule module,
      RecommendationTraceImpl recommendationTraceImpl) {
    // Throws if the module method returns null, so callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(module.provideTraceRecommendationUseCase(recommendationTraceImpl));
  }
}
