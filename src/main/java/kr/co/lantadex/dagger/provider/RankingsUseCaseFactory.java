/*
 * Supplies a RankingListUseCase to Dagger by resolving a RankingContract and passing it to
 * CommunityUseCaseModule.provideRankingsUseCase through the static helper, which rejects a null
 * result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.RankingContract;
import kr.co.lantadex.domain.usecase.community.RankingListUseCase;

public final class RankingsUseCaseFactory implements Factory<RankingListUseCase> {
  private final CommunityUseCaseModule module;

  private final Provider<RankingContract> provider;

  public RankingsUseCaseFactory(CommunityUseCaseModule module,
      Provider<RankingContract> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RankingListUseCase get() {
    // Resolves the contract and calls the module on every get(), with no instance cached here.
    return provideRankingsUseCase(module, provider.get());
  }

  public static RankingsUseCaseFactory create(CommunityUseCaseModule module,
      Provider<RankingContract> provider) {
    return new RankingsUseCaseFactory(module, provider);
  }

  public static RankingListUseCase provideRankingsUseCase(CommunityUseCaseModule instance,
      RankingContract RankingContract) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRankingsUseCase(RankingContract));
  }
}
