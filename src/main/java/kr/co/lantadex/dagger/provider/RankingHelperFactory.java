/*
 * Supplies a RankingContract to Dagger by resolving a RankingService and passing it to
 * CommunityHelperModule.provideRankingHelper; get() and the static provideRankingHelper follow
 * that one path.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.RankingContract;
import kr.co.lantadex.data.retrofit.service.community.RankingService;

public final class RankingHelperFactory implements Factory<RankingContract> {
  private final CommunityHelperModule module;

  private final Provider<RankingService> provider;

  public RankingHelperFactory(CommunityHelperModule module,
      Provider<RankingService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RankingContract get() {
    // The service is resolved and the module called each time get() runs, with no result held here
    // between calls.
    return provideRankingHelper(module, provider.get());
  }

  public static RankingHelperFactory create(CommunityHelperModule module,
      Provider<RankingService> provider) {
    return new RankingHelperFactory(module, provider);
  }

  public static RankingContract provideRankingHelper(CommunityHelperModule instance,
      RankingService RankingService) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRankingHelper(RankingService));
  }
}
