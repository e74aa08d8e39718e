/*
 * Supplies a MemberProfileQuery to Dagger by resolving a RankingProfileSource and passing it to
 * CommunityUseCaseModule.provideMemberProfileItemUseCase; get() and the static
 * provideMemberProfileItemUseCase share that one path, the latter taking an already resolved
 * source.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.community.RankingProfileSource;
import kr.co.lantadex.domain.usecase.community.MemberProfileQuery;

public final class MemberProfileItemUseCaseFactory implements Factory<MemberProfileQuery> {
  private final CommunityUseCaseModule module;

  private final Provider<RankingProfileSource> provider;

  public MemberProfileItemUseCaseFactory(CommunityUseCaseModule module,
      Provider<RankingProfileSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MemberProfileQuery get() {
    // The source provider is asked on every call, with no result kept here.
    return provideMemberProfileItemUseCase(module, provider.get());
  }

  public static MemberProfileItemUseCaseFactory create(CommunityUseCaseModule module,
      Provider<RankingProfileSource> provider) {
    return new MemberProfileItemUseCaseFactory(module, provider);
  }

  public static MemberProfileQuery provideMemberProfileItemUseCase(
      CommunityUseCaseModule instance, RankingProfileSource RankingProfileSource) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberProfileItemUseCase(RankingProfileSource));
  }
}
