/*
 * Supplies a UserBlockRepository to Dagger by resolving a UserBlockService and passing it to
 * CommunityHelperModule.provideUserBlockHelper through the static helper, which rejects a null
 * return.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.UserBlockRepository;
import kr.co.lantadex.data.retrofit.service.community.UserBlockService;

public final class UserBlockHelperFactory implements Factory<UserBlockRepository> {
  private final CommunityHelperModule module;

  private final Provider<UserBlockService> provider;

  public UserBlockHelperFactory(CommunityHelperModule module,
      Provider<UserBlockService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserBlockRepository get() {
    // The service is resolved and the module called on every get(), as nothing is stored in this
    // factory.
    return provideUserBlockHelper(module, provider.get());
  }

  public static UserBlockHelperFactory create(CommunityHelperModule module,
      Provider<UserBlockService> provider) {
    return new UserBlockHelperFactory(module, provider);
  }

  public static UserBlockRepository provideUserBlockHelper(CommunityHelperModule instance,
      UserBlockService UserBlockService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBlockHelper(UserBlockService));
  }
}
