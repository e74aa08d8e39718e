/*
 * Supplies a CommunityRepository: get() resolves a CommunityService from the Provider and hands it
 * to CommunityHelperModule.provideCommunityHelper, returning the result only after a non-null
 * check. The static create and provideCommunityHelper methods mirror the constructor and get(), so
 * callers can wire the same steps without holding a factory.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.CommunityRepository;
import kr.co.lantadex.data.retrofit.service.community.CommunityService;

public final class CommunityHelperFactory implements Factory<CommunityRepository> {
  private final CommunityHelperModule module;
  
  private final Provider<CommunityService> communityProvider;
  
  public CommunityHelperFactory(CommunityHelperModule module,
      Provider<CommunityService> communityProvider) {
    this.module = module;
    this.communityProvider = communityProvider;
  }
  
  @Override
  public CommunityRepository get() {
    // The service is fetched on every call, so each repository may receive a different service
    // instance depending on the provider's binding.
    return provideCommunityHelper(module, communityProvider.get());
  }

  public static CommunityHelperFactory create(
      CommunityHelperModule module, Provider<CommunityService> communityProvider) {
    return new CommunityHelperFactory(module, communityProvider);
  }

  public static CommunityRepository provideCommunityHelper(CommunityHelperModule module,
      CommunityService communityService) {
    return Preconditions.checkNotNullFromProvides(module.provideCommunityHelper(communityService));
  }
}
