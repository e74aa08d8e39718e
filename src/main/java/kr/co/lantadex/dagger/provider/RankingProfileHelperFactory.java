/*
 * Supplies a RankingProfileSource to Dagger by resolving a ProfileService and passing it to
 * CommunityHelperModule.provideRankingProfileHelper through the static helper, which rejects a
 * null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.retrofit.service.community.ProfileService;
import kr.co.lantadex.domain.interactor.community.RankingProfileSource;

public final class RankingProfileHelperFactory implements Factory<RankingProfileSource> {
  private final CommunityHelperModule module;

  private final Provider<ProfileService> provider;

  public RankingProfileHelperFactory(CommunityHelperModule module,
      Provider<ProfileService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RankingProfileSource get() {
    // Every call resolves the service first and then asks the module, keeping nothing between
    // calls.
    return provideRankingProfileHelper(module, provider.get());
  }

  public static RankingProfileHelperFactory create(CommunityHelperModule module,
      Provider<ProfileService> provider) {
    return new RankingProfileHelperFactory(module, provider);
  }

  public static RankingProfileSource provideRankingProfileHelper(CommunityHelperModule instance,
      ProfileService ProfileService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRankingProfileHelper(ProfileService));
  }
}
