/*
 * Supplies a ProfilePostsCountContract to Dagger by resolving a ProfilePostService and passing it
 * to CommunityHelperModule.provideProfilesPostsCountHelper; the same service type also feeds
 * ProfilesPostsHelperFactory for a different module method.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.ProfilePostsCountContract;
import kr.co.lantadex.data.retrofit.service.community.ProfilePostService;

public final class ProfilesPostsCountHelperFactory implements Factory<ProfilePostsCountContract> {
  private final CommunityHelperModule module;

  /**
   * Read only in get(), so the service is not resolved at construction.
   */
  private final Provider<ProfilePostService> provider;

  public ProfilesPostsCountHelperFactory(CommunityHelperModule module,
      Provider<ProfilePostService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProfilePostsCountContract get() {
    // Resolves the service and calls the module anew on each call, keeping nothing.
    return provideProfilesPostsCountHelper(module, provider.get());
  }

  public static ProfilesPostsCountHelperFactory create(CommunityHelperModule module,
      Provider<ProfilePostService> provider) {
    return new ProfilesPostsCountHelperFactory(module, provider);
  }

  public static ProfilePostsCountContract provideProfilesPostsCountHelper(
      CommunityHelperModule instance, ProfilePostService ProfilePostService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfilesPostsCountHelper(ProfilePostService));
  }
}
