package kr.co.lantadex.ui.camera.activity.base;

import com.bumptech.glide.i;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the two injected fields of BaseCameraActivity. Each injectMembers call asks each provider
 * once, glide first.
 */
public final class BaseCameraActivityMembersInjector implements MembersInjector<BaseCameraActivity> {
    private final Provider<i> glideProvider;
    private final Provider<com.a.a.b> rxPermissionsProvider;

    public BaseCameraActivityMembersInjector(Provider<i> glideProvider, Provider<com.a.a.b> rxPermissionsProvider) {
        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static MembersInjector<BaseCameraActivity> create(Provider<i> glideProvider, Provider<com.a.a.b> rxPermissionsProvider) {
        return new BaseCameraActivityMembersInjector(glideProvider, rxPermissionsProvider);
    }

    @Override
    public void injectMembers(BaseCameraActivity instance) {
        injectGlide(instance, glideProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
    }

    public static void injectGlide(BaseCameraActivity instance, i glide) {
        instance.glide = glide;
    }

    /**
     * The value is stored in the field named permissions.
     */
    public static void injectRxPermissions(BaseCameraActivity instance, com.a.a.b rxPermissions) {
        instance.permissions = rxPermissions;
    }
}
