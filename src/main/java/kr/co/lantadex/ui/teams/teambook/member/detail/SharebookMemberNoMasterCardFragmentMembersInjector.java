/*
 * Dagger members injector for SharebookMemberNoMasterCardFragment. It keeps providers for a Glide
 * RequestManager and RxPermissions. injectMembers pulls one value from each and writes them
 * straight into the fragment's package-private fields. The fragment needs both before its
 * save-contact flow runs, because the permission request uses rxPermissions and the contact dialog
 * uses glide.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharebookMemberNoMasterCardFragmentMembersInjector
        implements MembersInjector<SharebookMemberNoMasterCardFragment> {
    private final Provider<RequestManager>
            glideProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    public SharebookMemberNoMasterCardFragmentMembersInjector(
            Provider<RequestManager> glideProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {

        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static MembersInjector<SharebookMemberNoMasterCardFragment> create(
            Provider<RequestManager> glideProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {

        return new SharebookMemberNoMasterCardFragmentMembersInjector(
                glideProvider, rxPermissionsProvider);
    }

    /**
     * glide is set before rxPermissions, but the two writes are independent, so the order has no
     * effect.
     */
    @Override
    public void injectMembers(SharebookMemberNoMasterCardFragment instance) {
        injectGlide(instance, glideProvider.get());

        injectRxPermissions(instance, rxPermissionsProvider.get());
    }

    public static void injectGlide(
            SharebookMemberNoMasterCardFragment instance, RequestManager glide) {

        instance.glide = glide;
    }

    /**
     * Static setter usable on its own. Like injectGlide, it does not check for null.
     */
    public static void injectRxPermissions(
            SharebookMemberNoMasterCardFragment instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {

        instance.rxPermissions = rxPermissions;
    }
}
