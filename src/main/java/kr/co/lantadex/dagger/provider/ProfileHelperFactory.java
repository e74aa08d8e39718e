/*
 * Builds a ProfileHelper around the ProfileService obtained from its provider. Construction is
 * delegated to ProfileNewsHelperModule.provideProfileHelper, which creates a new ProfileHelper on
 * each call.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.profile.ProfileHelper;
import kr.co.lantadex.data.retrofit.api.service.ProfileService;

/**
 * 프로파일 정보 도구를 만든다
 */
public final class ProfileHelperFactory implements Factory<ProfileHelper> {
  private final ProfileNewsHelperModule module;
  private final Provider<ProfileService> api;

  public ProfileHelperFactory(final ProfileNewsHelperModule module, final Provider<ProfileService> api) {
    this.module = module;
    this.api = api;
  }

  @Override
  public ProfileHelper get() {
    return provideProfileHelper(module, api.get());
  }

  /**
   * Static alias for the constructor; the module instance passed here is kept and reused by every
   * later get().
   */
  public static ProfileHelperFactory create(
      final ProfileNewsHelperModule module, final Provider<ProfileService> api) {
    return new ProfileHelperFactory(module, api);
  }

  public static ProfileHelper provideProfileHelper(
      final ProfileNewsHelperModule module, final ProfileService api) {
    // Null check: a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProfileHelper(api));
  }
}
