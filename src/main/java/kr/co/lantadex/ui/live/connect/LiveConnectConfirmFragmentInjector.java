/*
 * Members injector for LiveConnectConfirmFragment: injectMembers takes a presenter and a Glide
 * RequestManager from their providers and writes them into the fragment's fields.
 */
package kr.co.lantadex.ui.live.connect;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveConnectConfirmFragmentInjector implements MembersInjector<LiveConnectConfirmFragment> {
    private final Provider<LiveConnectConfirmPresenter> presenterProvider;
    private final Provider<RequestManager> glideProvider;

    public LiveConnectConfirmFragmentInjector(Provider<LiveConnectConfirmPresenter> presenterProvider,
                                              Provider<RequestManager> glideProvider) {
        this.presenterProvider = presenterProvider;
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<LiveConnectConfirmFragment> create(
            Provider<LiveConnectConfirmPresenter> presenterProvider,
            Provider<RequestManager> glideProvider) {
        return new LiveConnectConfirmFragmentInjector(presenterProvider, glideProvider);
    }

    @Override
    public void injectMembers(LiveConnectConfirmFragment instance) {
        // Each call pulls one value from each provider, presenter first and then glide.
        injectPresenter(instance, presenterProvider.get());
        injectGlide(instance, glideProvider.get());
    }

    /**
     * These static setters assign fields directly, so presenter and glide in the fragment must
     * stay non-private and in this package.
     */
    public static void injectPresenter(
            LiveConnectConfirmFragment instance,
            LiveConnectConfirmPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectGlide(
            LiveConnectConfirmFragment instance,
            RequestManager glide) {
        instance.glide = glide;
    }
}
