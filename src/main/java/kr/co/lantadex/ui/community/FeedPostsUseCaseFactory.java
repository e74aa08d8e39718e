/*
 * Builds a LatestPostListUseCase by taking a LatestPostsUseCase from its provider and passing it
 * through the CommunityMainViewModule. A LatestPostsUseCase is requested on every get(), so
 * whether instances are shared depends on how that provider is scoped.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.LatestPostListUseCase;
import kr.co.lantadex.domain.usecase.community.LatestPostsUseCase;

public final class FeedPostsUseCaseFactory implements Factory<LatestPostListUseCase> {
  private final CommunityMainViewModule module;

  private final Provider<LatestPostsUseCase> useCaseProvider;

  public FeedPostsUseCaseFactory(CommunityMainViewModule module,
      Provider<LatestPostsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LatestPostListUseCase get() {
    return provideFeedPostsUseCase(module, useCaseProvider.get());
  }

  public static FeedPostsUseCaseFactory create(CommunityMainViewModule module,
      Provider<LatestPostsUseCase> useCaseProvider) {
    return new FeedPostsUseCaseFactory(module, useCaseProvider);
  }

  public static LatestPostListUseCase provideFeedPostsUseCase(CommunityMainViewModule module,
      LatestPostsUseCase useCase) {
    // A null return from the module surfaces as a NullPointerException here rather than being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(module.provideFeedPostsUseCase(useCase));
  }
}
