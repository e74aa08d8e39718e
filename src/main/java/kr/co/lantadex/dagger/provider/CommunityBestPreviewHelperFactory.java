/*
 * Supplies a CommunityBestPreviewRepository from a BestPostPreviewService: get() resolves the
 * service through the Provider, forwards it to
 * CommunityHelperModule.provideCommunityBestPreviewHelper, and rejects a null result with
 * NullPointerException.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.CommunityBestPreviewRepository;
import kr.co.lantadex.data.retrofit.service.community.BestPostPreviewService;

public final class CommunityBestPreviewHelperFactory implements Factory<CommunityBestPreviewRepository> {
  private final CommunityHelperModule module;
  
  /**
   * Kept as a Provider rather than a service, so a service is fetched each time get() runs and not
   * once when the factory is built.
   */
  private final Provider<BestPostPreviewService> communityBestPreviewProvider;
  
  public CommunityBestPreviewHelperFactory(CommunityHelperModule module,
      Provider<BestPostPreviewService> communityBestPreviewProvider) {
    this.module = module;
    this.communityBestPreviewProvider = communityBestPreviewProvider;
  }
  
  @Override
  public CommunityBestPreviewRepository get() {
    return provideCommunityBestPreviewHelper(module, communityBestPreviewProvider.get());
  }

  public static CommunityBestPreviewHelperFactory create(
      CommunityHelperModule module,
      Provider<BestPostPreviewService> communityBestPreviewProvider) {
    return new CommunityBestPreviewHelperFactory(module, communityBestPreviewProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a service.
   */
  public static CommunityBestPreviewRepository provideCommunityBestPreviewHelper(
      CommunityHelperModule module, BestPostPreviewService bestPostPreviewService) {
    return Preconditions.checkNotNullFromProvides(module.provideCommunityBestPreviewHelper(bestPostPreviewService));
  }
}
