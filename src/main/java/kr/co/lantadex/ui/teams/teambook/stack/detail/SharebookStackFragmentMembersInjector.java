/*
 * Fills the dependency fields of a SharebookStackFragment from six Provider objects that are held
 * from construction on. Each injectMembers call takes one value from every provider. It passes the
 * Glide RequestManager and the RxPermissions to the static setters of
 * BaseProfileFragmentMembersInjector, then sets the presenter, resource provider, stack helper and
 * downloader through this class's own static setters. Those setters write package-visible fields
 * directly, so a caller can set one field by hand without going through any provider.
 */
package kr.co.lantadex.ui.teams.teambook.stack.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragmentMembersInjector;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class SharebookStackFragmentMembersInjector implements MembersInjector<SharebookStackFragment> {
    /**
     * There is one provider per injected field. get() runs once per injectMembers call, so whether
     * the fragment gets a shared or a fresh object depends on how that provider was built.
     */
    private final Provider<RequestManager> glideProvider;
    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;
    private final Provider<SharebookStackPresenter> presenterProvider;
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<SharebookStackHelper> sharebookStackHelperProvider;
    private final Provider<SharebookDownloader> teamDownloaderProvider;

    public SharebookStackFragmentMembersInjector(Provider<RequestManager> glideProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<SharebookStackPresenter> presenterProvider, Provider<ResourceProvider> resourcesProvider, Provider<SharebookStackHelper> sharebookStackHelperProvider, Provider<SharebookDownloader> teamDownloaderProvider) {
        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.presenterProvider = presenterProvider;
        this.resourcesProvider = resourcesProvider;
        this.sharebookStackHelperProvider = sharebookStackHelperProvider;
        this.teamDownloaderProvider = teamDownloaderProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the MembersInjector
     * interface type.
     */
    public static MembersInjector<SharebookStackFragment> create(Provider<RequestManager> glideProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<SharebookStackPresenter> presenterProvider, Provider<ResourceProvider> resourcesProvider, Provider<SharebookStackHelper> sharebookStackHelperProvider, Provider<SharebookDownloader> teamDownloaderProvider) {
        return new SharebookStackFragmentMembersInjector(glideProvider, rxPermissionsProvider, presenterProvider, resourcesProvider, sharebookStackHelperProvider, teamDownloaderProvider);
    }

    @Override
    public void injectMembers(SharebookStackFragment instance) {
        // The first two fields belong to the base profile fragment, so their setters live on that
        // fragment's injector and not here.
        BaseProfileFragmentMembersInjector.injectGlide(instance, this.glideProvider.get());
        BaseProfileFragmentMembersInjector.injectRxPermissions(instance, this.rxPermissionsProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectResources(instance, this.resourcesProvider.get());
        injectSharebookStackHelper(instance, this.sharebookStackHelperProvider.get());
        injectTeamDownloader(instance, this.teamDownloaderProvider.get());
    }

    /**
     * Plain field write with no null check; a later call replaces any presenter already set.
     */
    public static void injectPresenter(SharebookStackFragment instance, SharebookStackPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResources(SharebookStackFragment instance, ResourceProvider resources) {
        instance.resources = resources;
    }

    public static void injectSharebookStackHelper(SharebookStackFragment instance, SharebookStackHelper stackHelper) {
        instance.stackHelper = stackHelper;
    }

    public static void injectTeamDownloader(SharebookStackFragment instance, SharebookDownloader teamDownloader) {
        instance.teamDownloader = teamDownloader;
    }
}
