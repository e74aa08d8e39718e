/*
 * Supplies a CommunityUnreadSource built from a PostService: get() resolves the service from the
 * Provider and passes it to CommunityHelperModule.provideCommunityPostsUnreadHelper, rejecting a
 * null result with NullPointerException. PostService is the same service type that
 * LatestPostHelperFactory feeds into LatestPostRepository, so one service binding backs both the
 * unread source and the latest-post repository.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.CommunityUnreadSource;
import kr.co.lantadex.data.retrofit.service.community.PostService;

public final class CommunityPostsUnreadHelperFactory implements Factory<CommunityUnreadSource> {
  private final CommunityHelperModule module;
  
  private final Provider<PostService> communityPostsUnreadProvider;
  
  public CommunityPostsUnreadHelperFactory(CommunityHelperModule module,
      Provider<PostService> communityPostsUnreadProvider) {
    this.module = module;
    this.communityPostsUnreadProvider = communityPostsUnreadProvider;
  }
  
  @Override
  public CommunityUnreadSource get() {
    return provideCommunityPostsUnreadHelper(module, communityPostsUnreadProvider.get());
  }

  public static CommunityPostsUnreadHelperFactory create(
      CommunityHelperModule module, Provider<PostService> communityPostsUnreadProvider) {
    return new CommunityPostsUnreadHelperFactory(module, communityPostsUnreadProvider);
  }

  public static CommunityUnreadSource provideCommunityPostsUnreadHelper(
      CommunityHelperModule module, PostService postService) {
    return Preconditions.checkNotNullFromProvides(module.provideCommunityPostsUnreadHelper(postService));
  }
}
