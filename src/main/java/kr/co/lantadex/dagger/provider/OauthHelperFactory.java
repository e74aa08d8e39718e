/*
 * Supplies an OauthHelper by passing an OauthApi from its provider to
 * UserModule.provideOauthHelper, which builds a new OauthHelper on each call.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.retrofit.service.OauthApi;

public final class OauthHelperFactory implements Factory<OauthHelper> {
  private final UserModule module;

  private final Provider<OauthApi> provider;

  public OauthHelperFactory(UserModule module, Provider<OauthApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * AuthHelperFactory is also fed an OauthApi; this factory requests its own from the provider on
   * each call.
   */
  @Override
  public OauthHelper get() {
    return provideOauthHelper( module, provider.get());
  }

  public static OauthHelperFactory create(UserModule module, Provider<OauthApi> provider) {
    return new OauthHelperFactory(module, provider);
  }

  /**
   * Turns a null from the module into a NullPointerException.
   */
  public static OauthHelper provideOauthHelper( UserModule instance,
      OauthApi provider) {
    return Preconditions
        .checkNotNullFromProvides(instance.provideOauthHelper( provider));
  }
}
