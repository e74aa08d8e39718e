/*
 * Fills a SharebookActivity's presenter and pagerAdapter fields from two Dagger providers.
 * injectMembers gets one value from each provider and passes it to the matching static setter,
 * which assigns the field directly, so both fields must stay reachable from this package.
 */
package kr.co.lantadex.ui.teams.teambook;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharebookActivityInjector implements MembersInjector<SharebookActivity> {
    private final Provider<SharebookPresenter> presenterProvider;
    private final Provider<SharebookPagerAdapter> adapterProvider;

    public SharebookActivityInjector(Provider<SharebookPresenter> presenterProvider, Provider<SharebookPagerAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SharebookActivity> create(Provider<SharebookPresenter> presenterProvider, Provider<SharebookPagerAdapter> adapterProvider) {
        return new SharebookActivityInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SharebookActivity instance) {
        // The presenter is set before the adapter, and each injectMembers call asks both providers
        // again.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectPresenter(SharebookActivity instance, SharebookPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(SharebookActivity instance, SharebookPagerAdapter adapter) {
        instance.pagerAdapter = adapter;
    }
}
