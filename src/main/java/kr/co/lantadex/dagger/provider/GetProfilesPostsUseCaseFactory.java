/*
 * Supplies a ProfilePostsQuery to Dagger from two inputs, a CommunityFilterDao and a
 * ProfilePostsContract, resolved in that order and passed to
 * CommunityUseCaseModule.provideGetProfilesPostsUseCase via the static helper.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.data.helper.community.ProfilePostsContract;
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery;

public final class GetProfilesPostsUseCaseFactory implements Factory<ProfilePostsQuery> {
  private final CommunityUseCaseModule module;

  /**
   * Feeds the first module argument; provider2 feeds the second.
   */
  private final Provider<CommunityFilterDao> provider;

  private final Provider<ProfilePostsContract> provider2;

  public GetProfilesPostsUseCaseFactory(CommunityUseCaseModule module,
      Provider<CommunityFilterDao> provider,
      Provider<ProfilePostsContract> provider2) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
  }

  @Override
  public ProfilePostsQuery get() {
    // Arguments are evaluated left to right, so the dao is resolved before the contract; a failure
    // in either stops before the module is called.
    return provideGetProfilesPostsUseCase(module, provider.get(), provider2.get());
  }

  public static GetProfilesPostsUseCaseFactory create(CommunityUseCaseModule module,
      Provider<CommunityFilterDao> provider,
      Provider<ProfilePostsContract> provider2) {
    return new GetProfilesPostsUseCaseFactory(module, provider, provider2);
  }

  public static ProfilePostsQuery provideGetProfilesPostsUseCase(CommunityUseCaseModule instance,
      CommunityFilterDao CommunityFilterDao, ProfilePostsContract ProfilePostsContract) {
    // Null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetProfilesPostsUseCase(CommunityFilterDao, ProfilePostsContract));
  }
}
