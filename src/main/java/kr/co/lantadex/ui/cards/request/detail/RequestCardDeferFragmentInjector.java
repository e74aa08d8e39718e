/*
 * Dagger members injector for RequestCardDeferFragment. It fills the helper field declared on the
 * data fragment by calling RequestCardDataFragmentInjector's static setter, and then sets the
 * fragment's RxPermissions instance. Each provider is asked for one value per injectMembers call.
 */
package kr.co.lantadex.ui.cards.request.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;

public final class RequestCardDeferFragmentInjector implements MembersInjector<RequestCardDeferFragment> {
    private final Provider<RequestCardApiHelper> helperProvider;
    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    public RequestCardDeferFragmentInjector(Provider<RequestCardApiHelper> helperProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
        this.helperProvider = helperProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static MembersInjector<RequestCardDeferFragment> create(
            Provider<RequestCardApiHelper> helperProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
        return new RequestCardDeferFragmentInjector(helperProvider, rxPermissionsProvider);
    }

    @Override
    public void injectMembers(RequestCardDeferFragment instance) {
        // The defer fragment is passed where a RequestCardDataFragment is expected, so it is a
        // subclass; the inherited field is filled before its own.
        RequestCardDataFragmentInjector.injectRequestCardHelper(instance, helperProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
    }

    /**
     * Assigns the field directly, so rxPermissions must stay non-private and visible within this
     * package.
     */
    public static void injectRxPermissions(RequestCardDeferFragment instance,
            com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
