/*
 * Dagger members injector for SharebookMemberStackFragment. It holds four providers, and
 * injectMembers takes one value from each. glide and rxPermissions belong to the base profile
 * fragment, so they are set through BaseProfileFragmentMembersInjector. resources and presenter
 * are set with this class's own static setters. The presenter must be in place before the
 * fragment's onCreateView, which calls presenter.setTeamId through openEditCard.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackPresenter;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class SharebookMemberStackFragmentMembersInjector
        implements MembersInjector<SharebookMemberStackFragment> {
    private final Provider<RequestManager>
            glideProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    private final Provider<SharebookStackPresenter> presenterProvider;

    public SharebookMemberStackFragmentMembersInjector(
            Provider<RequestManager> glideProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
            Provider<ResourceProvider> resourcesProvider,
            Provider<SharebookStackPresenter> presenterProvider) {

        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.resourcesProvider = resourcesProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SharebookMemberStackFragment> create(
            Provider<RequestManager> glideProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
            Provider<ResourceProvider> resourcesProvider, Provider<SharebookStackPresenter> presenterProvider) {

        return new SharebookMemberStackFragmentMembersInjector(
                glideProvider, rxPermissionsProvider, resourcesProvider, presenterProvider);
    }

    /**
     * Base fields are set first, then the subclass's own. Each get() call is made at injection
     * time, so the values reflect the bindings' scopes at that moment.
     */
    @Override
    public void injectMembers(SharebookMemberStackFragment instance) {
        BaseProfileFragmentMembersInjector.injectGlide(
                instance, glideProvider.get());

        BaseProfileFragmentMembersInjector.injectRxPermissions(
                instance, rxPermissionsProvider.get());

        injectResources(instance, resourcesProvider.get());

        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Both setters write the package-private fields directly and accept null without a check.
     */
    public static void injectResources(SharebookMemberStackFragment instance, ResourceProvider resources) {
        instance.resources = resources;
    }

    public static void injectPresenter(SharebookMemberStackFragment instance, SharebookStackPresenter presenter) {
        instance.presenter = presenter;
    }
}
