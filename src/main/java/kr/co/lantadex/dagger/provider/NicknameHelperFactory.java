/*
 * Supplies a NicknameContract to Dagger by resolving a NicknameService and passing it to
 * CommunityHelperModule.provideNicknameHelper, via the static helper that rejects a null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.NicknameContract;
import kr.co.lantadex.data.retrofit.service.community.NicknameService;

public final class NicknameHelperFactory implements Factory<NicknameContract> {
  private final CommunityHelperModule module;

  private final Provider<NicknameService> provider;

  public NicknameHelperFactory(CommunityHelperModule module,
      Provider<NicknameService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NicknameContract get() {
    // The service provider is queried and the module called on each get(), with no instance kept
    // between calls.
    return provideNicknameHelper(module, provider.get());
  }

  public static NicknameHelperFactory create(CommunityHelperModule module,
      Provider<NicknameService> provider) {
    return new NicknameHelperFactory(module, provider);
  }

  public static NicknameContract provideNicknameHelper(CommunityHelperModule instance,
      NicknameService NicknameService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNicknameHelper(NicknameService));
  }
}
