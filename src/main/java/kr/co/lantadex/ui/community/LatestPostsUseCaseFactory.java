/*
 * Builds the LatestPostListSource binding on demand: get() takes a LatestPostListSourceImpl from
 * its provider, passes it to CommunityMainViewModule.provideLatestPostsUseCase, and null-checks
 * the result. Nothing is cached in the factory, so repeated get() calls repeat both steps. Whether
 * they return the same object depends on how the provider and the module are bound.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.LatestPostListSource;
import kr.co.lantadex.domain.usecase.community.LatestPostListSourceImpl;

/**
 * Exposes a LatestPostListSourceImpl as a LatestPostListSource through CommunityMainViewModule.
 */
public final class LatestPostsUseCaseFactory implements Factory<LatestPostListSource> {
  private final CommunityMainViewModule module;
  private final Provider<LatestPostListSourceImpl> latestPostsUseCaseProvider;

  public LatestPostsUseCaseFactory(
      CommunityMainViewModule module,
      Provider<LatestPostListSourceImpl> latestPostsUseCaseProvider) {
    this.module = module;
    this.latestPostsUseCaseProvider = latestPostsUseCaseProvider;
  }

  @Override
  public LatestPostListSource get() {
    return provideLatestPostsUseCase(module, latestPostsUseCaseProvider.get());
  }

  public static LatestPostsUseCaseFactory create(
      CommunityMainViewModule module,
      Provider<LatestPostListSourceImpl> latestPostsUseCaseProvider) {
    return new LatestPostsUseCaseFactory(module, latestPostsUseCaseProvider);
  }

  public static LatestPostListSource provideLatestPostsUseCase(CommunityMainViewModule instance,
      LatestPostListSourceImpl latestPostListUseCase) {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLatestPostsUseCase(latestPostListUseCase));
  }
}
