/*
 * Supplies a ProfilePostsContract to Dagger by resolving a ProfilePostService and passing it to
 * CommunityHelperModule.provideProfilesPostsHelper via the static helper, which rejects null.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.ProfilePostsContract;
import kr.co.lantadex.data.retrofit.service.community.ProfilePostService;

public final class ProfilesPostsHelperFactory implements Factory<ProfilePostsContract> {
  private final CommunityHelperModule module;

  /**
   * Resolved only when get() runs, not when the factory is built.
   */
  private final Provider<ProfilePostService> provider;

  public ProfilesPostsHelperFactory(CommunityHelperModule module,
      Provider<ProfilePostService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProfilePostsContract get() {
    // Each call resolves the service again and asks the module again.
    return provideProfilesPostsHelper(module, provider.get());
  }

  public static ProfilesPostsHelperFactory create(CommunityHelperModule module,
      Provider<ProfilePostService> provider) {
    return new ProfilesPostsHelperFactory(module, provider);
  }

  public static ProfilePostsContract provideProfilesPostsHelper(CommunityHelperModule instance,
      ProfilePostService ProfilePostService) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfilesPostsHelper(ProfilePostService));
  }
}
