/*
 * Supplies a PhoneAuthHelper by giving a PhoneApi from its provider to
 * UserModule.providePhoneHelper, which builds a new PhoneAuthHelper on every call.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.data.retrofit.service.PhoneApi;

public final class PhoneHelperFactory implements Factory<PhoneAuthHelper> {
  private final UserModule module;

  private final Provider<PhoneApi> provider;

  public PhoneHelperFactory(UserModule module, Provider<PhoneApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached, so two calls return two separate helpers.
   */
  @Override
  public PhoneAuthHelper get() {
    return providePhoneHelper(module, provider.get());
  }

  public static PhoneHelperFactory create(UserModule module, Provider<PhoneApi> provider) {
    return new PhoneHelperFactory(module, provider);
  }

  /**
   * A null from the module throws a NullPointerException here.
   */
  public static PhoneAuthHelper providePhoneHelper(UserModule instance, PhoneApi provider) {
    return Preconditions
        .checkNotNullFromProvides(instance.providePhoneHelper(provider));
  }
}
