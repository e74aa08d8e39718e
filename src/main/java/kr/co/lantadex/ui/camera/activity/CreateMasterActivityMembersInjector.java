/*
 * Dagger members injector for CreateMasterActivity. It holds three providers and, on each call to
 * injectMembers, takes one fresh value from each. The Glide RequestManager and the RxPermissions
 * instance are set through the static setters of BaseCameraActivityMembersInjector, and the
 * MasterCardHelper is written directly into the activity's helper field. The static create and
 * injectHelper methods let generated component code build the injector or set the helper on its
 * own.
 */
package kr.co.lantadex.ui.camera.activity;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.ui.camera.activity.base.BaseCameraActivityMembersInjector;

public final class CreateMasterActivityMembersInjector implements MembersInjector<CreateMasterActivity> {
    private final Provider<RequestManager> glideProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    private final Provider<MasterCardHelper> helperProvider;

    public CreateMasterActivityMembersInjector(Provider<RequestManager> glideProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
            Provider<MasterCardHelper> helperProvider) {
        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<CreateMasterActivity> create(
            Provider<RequestManager> glideProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
            Provider<MasterCardHelper> helperProvider) {
        return new CreateMasterActivityMembersInjector(glideProvider, rxPermissionsProvider, helperProvider);
    }

    @Override
    public void injectMembers(CreateMasterActivity instance) {
        // The base class's members are injected first and the subclass's helper last, so that base
        // fields are set before the subclass field.
        BaseCameraActivityMembersInjector.injectGlide(instance, glideProvider.get());
        BaseCameraActivityMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    public static void injectHelper(CreateMasterActivity instance, MasterCardHelper helper) {
        instance.helper = helper;
    }
}
