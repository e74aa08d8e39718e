/*
 * Dagger members injector that fills the glide and permissions fields of a BaseCameraActivity from
 * two providers. injectMembers takes one value from each provider per call and passes it to the
 * static setters. Those setters can also be called on their own to set a single field.
 */
package kr.co.lantadex.ui.camera.activity.base;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseCameraActivityMembersInjector implements MembersInjector<BaseCameraActivity> {
    private final Provider<RequestManager> glideProvider;
    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    public BaseCameraActivityMembersInjector(Provider<RequestManager> glideProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static MembersInjector<BaseCameraActivity> create(Provider<RequestManager> glideProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
        return new BaseCameraActivityMembersInjector(glideProvider, rxPermissionsProvider);
    }

    @Override
    public void injectMembers(BaseCameraActivity instance) {
        // Each call asks both providers again, so whether activities share an instance depends on
        // the providers' scoping.
        injectGlide(instance, glideProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
    }

    public static void injectGlide(BaseCameraActivity instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectRxPermissions(BaseCameraActivity instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
        instance.permissions = rxPermissions;
    }
}
