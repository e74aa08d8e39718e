/*
 * Supplies an InsightCommunityRepository: each get() resolves an InsightsCommunityService from the
 * stored Provider and forwards it to CommunityHelperModule.provideInsightCommunityHelper. The
 * static provideInsightCommunityHelper does the module call plus a
 * Preconditions.checkNotNullFromProvides check, so a null return throws NullPointerException, and
 * the static create builds the factory from a module and a provider.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.InsightCommunityRepository;
import kr.co.lantadex.data.retrofit.service.community.InsightsCommunityService;

public final class InsightCommunityHelperFactory implements Factory<InsightCommunityRepository> {
  private final CommunityHelperModule module;
  
  /**
   * Stored unresolved, so the service is obtained only when a repository is requested.
   */
  private final Provider<InsightsCommunityService> insightCommunityProvider;
  
  public InsightCommunityHelperFactory(CommunityHelperModule module,
      Provider<InsightsCommunityService> insightCommunityProvider) {
    this.module = module;
    this.insightCommunityProvider = insightCommunityProvider;
  }
  
  @Override
  public InsightCommunityRepository get() {
    return provideInsightCommunityHelper(module, insightCommunityProvider.get());
  }

  public static InsightCommunityHelperFactory create(
      CommunityHelperModule module,
      Provider<InsightsCommunityService> insightCommunityProvider) {
    return new InsightCommunityHelperFactory(module, insightCommunityProvider);
  }

  public static InsightCommunityRepository provideInsightCommunityHelper(
      CommunityHelperModule module, InsightsCommunityService insightsCommunityService) {
    return Preconditions.checkNotNullFromProvides(module.provideInsightCommunityHelper(insightsCommunityService));
  }
}
