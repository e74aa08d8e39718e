/*
 * Sets FcmService's deviceHelper from a Provider: injectMembers takes one value from the provider
 * on each call and assigns it through the static injectDeviceHelper, which can also be called on
 * its own.
 */
package kr.co.lantadex.background.service;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.user.DeviceHelper;

public final class FcmServiceMembersInjector implements MembersInjector<FcmService> {
    private final Provider<DeviceHelper> deviceHelperProvider;

    public FcmServiceMembersInjector(Provider<DeviceHelper> deviceHelperProvider) {
        this.deviceHelperProvider = deviceHelperProvider;
    }

    public static MembersInjector<FcmService> create(Provider<DeviceHelper> deviceHelperProvider) {
        return new FcmServiceMembersInjector(deviceHelperProvider);
    }

    @Override
    public void injectMembers(FcmService instance) {
        // Unlike the other service injectors here, no Context is injected for this service.
        injectDeviceHelper(instance, deviceHelperProvider.get());
    }

    public static void injectDeviceHelper(FcmService instance, DeviceHelper deviceHelper) {
        instance.deviceHelper = deviceHelper;
    }
}
