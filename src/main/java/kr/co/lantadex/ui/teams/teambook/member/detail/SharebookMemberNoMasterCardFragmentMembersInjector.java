package kr.co.lantadex.ui.teams.teambook.member.detail;

import com.bumptech.glide.i;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Supplies the two fields SharebookMemberNoMasterCardFragment reads: glide for the contact dialog
 * and rxPermissions for the contact permission requests.
 */
public final class SharebookMemberNoMasterCardFragmentMembersInjector
        implements MembersInjector<SharebookMemberNoMasterCardFragment> {
    private final Provider<i>
            glideProvider;

    private final Provider<com.a.a.b> rxPermissionsProvider;

    public SharebookMemberNoMasterCardFragmentMembersInjector(
            Provider<i> glideProvider,
            Provider<com.a.a.b> rxPermissionsProvider) {

        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static MembersInjector<SharebookMemberNoMasterCardFragment> create(
            Provider<i> glideProvider,
            Provider<com.a.a.b> rxPermissionsProvider) {

        return new SharebookMemberNoMasterCardFragmentMembersInjector(
                glideProvider, rxPermissionsProvider);
    }

    @Override
    public void injectMembers(SharebookMemberNoMasterCardFragment instance) {
        injectGlide(instance, glideProvider.get());

        injectRxPermissions(instance, rxPermissionsProvider.get());
    }

    public static void injectGlide(
            SharebookMemberNoMasterCardFragment instance, i glide) {

        instance.glide = glide;
    }

    /**
     * Direct field write, so rxPermissions must stay package-visible. Until injectMembers runs it
     * is null and would be passed to the permission requests as null.
     */
    public static void injectRxPermissions(
            SharebookMemberNoMasterCardFragment instance, com.a.a.b rxPermissions) {

        instance.rxPermissions = rxPermissions;
    }
}
