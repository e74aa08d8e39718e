/*
 * Supplies a DeviceHelper by taking a DeviceApi from its provider and passing it to
 * UserModule.provideDeviceHelper, which wraps it in a new DeviceHelper on each call to get.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.DeviceHelper;
import kr.co.lantadex.data.retrofit.service.DeviceApi;

public final class DeviceHelperFactory implements Factory<DeviceHelper> {
  private final UserModule module;

  private final Provider<DeviceApi> provider;

  public DeviceHelperFactory(UserModule module, Provider<DeviceApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Asks the provider for a DeviceApi on every call rather than caching it.
   */
  @Override
  public DeviceHelper get() {
    return provideDeviceHelper(module, provider.get());
  }

  public static DeviceHelperFactory create(UserModule module, Provider<DeviceApi> provider) {
    return new DeviceHelperFactory(module, provider);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of reaching the class being
   * injected.
   */
  public static DeviceHelper provideDeviceHelper(UserModule instance, DeviceApi provider) {
    return Preconditions
        .checkNotNullFromProvides(instance.provideDeviceHelper(provider));
  }
}
