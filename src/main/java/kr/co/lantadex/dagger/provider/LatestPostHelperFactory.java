/*
 * Supplies a LatestPostRepository: get() resolves a PostService from the Provider and passes it to
 * CommunityHelperModule.provideLatestPostHelper, throwing NullPointerException if the module
 * returns null. The same PostService type also feeds CommunityPostsUnreadHelperFactory, so the
 * latest-post repository and the unread source are built over one service binding.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.LatestPostRepository;
import kr.co.lantadex.data.retrofit.service.community.PostService;

public final class LatestPostHelperFactory implements Factory<LatestPostRepository> {
  private final CommunityHelperModule module;
  
  private final Provider<PostService> latestPostProvider;
  
  public LatestPostHelperFactory(CommunityHelperModule module,
      Provider<PostService> latestPostProvider) {
    this.module = module;
    this.latestPostProvider = latestPostProvider;
  }
  
  @Override
  public LatestPostRepository get() {
    return provideLatestPostHelper(module, latestPostProvider.get());
  }

  public static LatestPostHelperFactory create(
      CommunityHelperModule module, Provider<PostService> latestPostProvider) {
    return new LatestPostHelperFactory(module, latestPostProvider);
  }

  /**
   * Callable directly with a module and a ready service, bypassing the Provider.
   */
  public static LatestPostRepository provideLatestPostHelper(CommunityHelperModule module,
      PostService postService) {
    return Preconditions.checkNotNullFromProvides(module.provideLatestPostHelper(postService));
  }
}
