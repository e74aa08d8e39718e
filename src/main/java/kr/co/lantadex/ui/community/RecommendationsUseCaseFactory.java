/*
 * Supplies the CommunityListQuery binding by taking a RecommendationsUseCase from its provider and
 * passing it to CommunityMainViewModule.provideGetRecommendationsUseCase. Each get() repeats both
 * steps and the factory caches nothing. The static create and provideGetRecommendationsUseCase
 * give the same construction and module call without an instance.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.CommunityListQuery;
import kr.co.lantadex.domain.usecase.community.RecommendationsUseCase;

public final class RecommendationsUseCaseFactory implements Factory<CommunityListQuery> {
  private final CommunityMainViewModule module;
  private final Provider<RecommendationsUseCase> recommendationsUseCaseProvider;

  public RecommendationsUseCaseFactory(
      CommunityMainViewModule module,
      Provider<RecommendationsUseCase> recommendationsUseCaseProvider) {
    this.module = module;
    this.recommendationsUseCaseProvider = recommendationsUseCaseProvider;
  }

  @Override
  public CommunityListQuery get() {
    return provideGetRecommendationsUseCase(module, recommendationsUseCaseProvider.get());
  }

  public static RecommendationsUseCaseFactory create(
      CommunityMainViewModule module,
      Provider<RecommendationsUseCase> recommendationsUseCaseProvider) {
    return new RecommendationsUseCaseFactory(module, recommendationsUseCaseProvider);
  }

  public static CommunityListQuery provideGetRecommendationsUseCase(
      CommunityMainViewModule instance, RecommendationsUseCase recommendationsUseCase) {
    // Whatever CommunityListQuery the module returns is handed out as it is, unless it is null,
    // which throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRecommendationsUseCase(recommendationsUseCase));
  }
}
