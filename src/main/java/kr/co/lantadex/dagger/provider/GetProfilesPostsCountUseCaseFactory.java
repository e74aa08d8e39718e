/*
 * Supplies a ProfilePostCountQuery to Dagger by resolving a ProfilePostsCountContract and passing
 * it to CommunityUseCaseModule.provideGetProfilesPostsCountUseCase; create and the constructor
 * only keep the module and provider.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.ProfilePostsCountContract;
import kr.co.lantadex.domain.usecase.community.ProfilePostCountQuery;

public final class GetProfilesPostsCountUseCaseFactory implements Factory<ProfilePostCountQuery> {
  private final CommunityUseCaseModule module;

  private final Provider<ProfilePostsCountContract> provider;

  public GetProfilesPostsCountUseCaseFactory(CommunityUseCaseModule module,
      Provider<ProfilePostsCountContract> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProfilePostCountQuery get() {
    // Each get() fetches the contract from the provider first, then calls the module, with nothing
    // remembered from earlier calls.
    return provideGetProfilesPostsCountUseCase(module, provider.get());
  }

  public static GetProfilesPostsCountUseCaseFactory create(CommunityUseCaseModule module,
      Provider<ProfilePostsCountContract> provider) {
    return new GetProfilesPostsCountUseCaseFactory(module, provider);
  }

  public static ProfilePostCountQuery provideGetProfilesPostsCountUseCase(
      CommunityUseCaseModule instance, ProfilePostsCountContract ProfilePostsCountContract) {
    // The module must return non-null; otherwise this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetProfilesPostsCountUseCase(ProfilePostsCountContract));
  }
}
