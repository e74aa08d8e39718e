/*
 * Supplies DeviceApi by calling AuthApiModule.provideDeviceApi, which uses RetrofitManager, on
 * every get(), and rejects a null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.DeviceApi;

public final class DeviceApiFactory implements Factory<DeviceApi> {
    private final AuthApiModule module;

    public DeviceApiFactory(AuthApiModule authApiModule) {
        this.module = authApiModule;
    }

    @Override
    public DeviceApi get() {
        return provideDeviceApi(this.module);
    }

    public static DeviceApiFactory create(AuthApiModule authApiModule) {
        return new DeviceApiFactory(authApiModule);
    }

    /**
     * Static entry point that works without a factory instance; get() calls it with the stored
     * module.
     */
    public static DeviceApi provideDeviceApi(AuthApiModule authApiModule) {
        return Preconditions.checkNotNullFromProvides(authApiModule.provideDeviceApi());
    }
}
