/*
 * Supplies a PostDetailRepository: get() resolves a BestCommentService from the Provider and
 * passes it to CommunityHelperModule.provideBestCommentHelper, returning whatever that method
 * yields after checking it is non-null. The factory's type parameter is the repository interface,
 * so consumers depend on PostDetailRepository and not on the service or a concrete class.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.PostDetailRepository;
import kr.co.lantadex.data.retrofit.service.community.BestCommentService;

public final class BestCommentHelperFactory implements Factory<PostDetailRepository> {
  private final CommunityHelperModule module;
  
  private final Provider<BestCommentService> bestCommentProvider;
  
  public BestCommentHelperFactory(CommunityHelperModule module,
      Provider<BestCommentService> bestCommentProvider) {
    this.module = module;
    this.bestCommentProvider = bestCommentProvider;
  }
  
  @Override
  public PostDetailRepository get() {
    return provideBestCommentHelper(module, bestCommentProvider.get());
  }

  public static BestCommentHelperFactory create(
      CommunityHelperModule module, Provider<BestCommentService> bestCommentProvider) {
    return new BestCommentHelperFactory(module, bestCommentProvider);
  }

  /**
   * Static, so it can be called with a module and a ready service, skipping the Provider.
   */
  public static PostDetailRepository provideBestCommentHelper(CommunityHelperModule module,
      BestCommentService bestCommentService) {
    return Preconditions.checkNotNullFromProvides(module.provideBestCommentHelper(bestCommentService));
  }
}
