/*
 * Supplies a PostRepository: each get() resolves a BestPostService from the stored Provider and
 * passes it to CommunityHelperModule.provideBestPostHelper. The static provideBestPostHelper
 * guards the module's result with Preconditions.checkNotNullFromProvides, so a null return becomes
 * a NullPointerException at lookup instead of a later failure in a consumer.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.PostRepository;
import kr.co.lantadex.data.retrofit.service.community.BestPostService;

public final class BestPostHelperFactory implements Factory<PostRepository> {
  private final CommunityHelperModule module;
  
  private final Provider<BestPostService> bestPostProvider;
  
  public BestPostHelperFactory(CommunityHelperModule module,
      Provider<BestPostService> bestPostProvider) {
    this.module = module;
    this.bestPostProvider = bestPostProvider;
  }
  
  @Override
  public PostRepository get() {
    return provideBestPostHelper(module, bestPostProvider.get());
  }

  public static BestPostHelperFactory create(
      CommunityHelperModule module, Provider<BestPostService> bestPostProvider) {
    return new BestPostHelperFactory(module, bestPostProvider);
  }

  public static PostRepository provideBestPostHelper(CommunityHelperModule module,
      BestPostService bestPostService) {
    return Preconditions.checkNotNullFromProvides(module.provideBestPostHelper(bestPostService));
  }
}
