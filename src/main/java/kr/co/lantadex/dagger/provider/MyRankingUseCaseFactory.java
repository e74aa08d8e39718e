/*
 * Supplies a MemberRankingUseCase to Dagger by resolving a RankingContract and passing it to
 * CommunityUseCaseModule.provideMyRankingUseCase; the same contract type also feeds
 * RankingsUseCaseFactory, which calls a different module method.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.RankingContract;
import kr.co.lantadex.domain.usecase.community.MemberRankingUseCase;

public final class MyRankingUseCaseFactory implements Factory<MemberRankingUseCase> {
  private final CommunityUseCaseModule module;

  private final Provider<RankingContract> provider;

  public MyRankingUseCaseFactory(CommunityUseCaseModule module,
      Provider<RankingContract> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MemberRankingUseCase get() {
    // Each call resolves the contract again before asking the module, so no use case is held by
    // this factory between calls.
    return provideMyRankingUseCase(module, provider.get());
  }

  public static MyRankingUseCaseFactory create(CommunityUseCaseModule module,
      Provider<RankingContract> provider) {
    return new MyRankingUseCaseFactory(module, provider);
  }

  public static MemberRankingUseCase provideMyRankingUseCase(CommunityUseCaseModule instance,
      RankingContract RankingContract) {
    // A null module result becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMyRankingUseCase(RankingContract));
  }
}
