/*
 * Injects a StackFragment. Glide and RxPermissions go into the shared profile-fragment fields
 * through BaseProfileFragmentMembersInjector. The presenter and a StackDownloader then go into the
 * fragment's own fields. Every value is pulled from its Provider when injectMembers runs.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragmentMembersInjector;

import javax.inject.Provider;

public final class StackFragmentInjector implements MembersInjector<StackFragment> {
    private final Provider<RequestManager> glideProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;
    /**
     * The presenter type here is StackPresenter, not CardDetailPresenter.
     */
    private final Provider<StackPresenter> presenterProvider;
    private final Provider<StackDownloader> downloaderProvider;

    public StackFragmentInjector(Provider<RequestManager> glideProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<StackPresenter> presenterProvider, Provider<StackDownloader> downloaderProvider) {
        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.presenterProvider = presenterProvider;
        this.downloaderProvider = downloaderProvider;
    }

    public static MembersInjector<StackFragment> create(Provider<RequestManager> glideProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<StackPresenter> presenterProvider, Provider<StackDownloader> downloaderProvider) {
        return new StackFragmentInjector(glideProvider, rxPermissionsProvider, presenterProvider, downloaderProvider);
    }

    @Override
    public void injectMembers(StackFragment instance) {
        // Base profile fields are set first through the shared injector, so injection for the base
        // class stays in one place.
        BaseProfileFragmentMembersInjector.injectGlide(instance, glideProvider.get());
        BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        // The presenter and the downloader are written straight into the fragment's fields, so
        // StackFragment must expose both to this package.
        injectPresenter(instance, presenterProvider.get());
        injectStackDownloader(instance, downloaderProvider.get());
    }

    public static void injectPresenter(StackFragment instance, StackPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores the StackDownloader in the field named downloader, and can be called alone to replace
     * only that value.
     */
    public static void injectStackDownloader(StackFragment instance, StackDownloader downloader) {
        instance.downloader = downloader;
    }
}
