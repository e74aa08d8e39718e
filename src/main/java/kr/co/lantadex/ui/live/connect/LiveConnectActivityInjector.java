/*
 * Fills a LiveConnectActivity's presenter field, taking one value from the provider on each
 * injectMembers call.
 */
package kr.co.lantadex.ui.live.connect;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveConnectActivityInjector implements MembersInjector<LiveConnectActivity> {
    private final Provider<LiveConnectMasterPresenter> presenterProvider;

    public LiveConnectActivityInjector(Provider<LiveConnectMasterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveConnectActivity> create(Provider<LiveConnectMasterPresenter> presenterProvider) {
        return new LiveConnectActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LiveConnectActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so the activity's presenter field must stay non-private and in
     * this package.
     */
    public static void injectPresenter(LiveConnectActivity instance, LiveConnectMasterPresenter presenter) {
        instance.presenter = presenter;
    }
}
