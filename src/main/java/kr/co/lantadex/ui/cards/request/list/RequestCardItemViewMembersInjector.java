/*
 * Sets the Glide RequestManager on a RequestCardItemView's imageLoader field. injectMembers takes
 * a value from the provider and passes it to the static injectGlide, while create builds an
 * injector around a given provider.
 */
package kr.co.lantadex.ui.cards.request.list;

import com.bumptech.glide.RequestManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RequestCardItemViewMembersInjector implements MembersInjector<RequestCardItemView> {
    private final Provider<RequestManager> glideProvider;

    public RequestCardItemViewMembersInjector(Provider<RequestManager> glideProvider) {
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<RequestCardItemView> create(Provider<RequestManager> glideProvider) {
        return new RequestCardItemViewMembersInjector(glideProvider);
    }

    @Override
    public void injectMembers(RequestCardItemView instance) {
        // get() is called on each injection, so whether views share one manager depends on how the
        // provider is scoped.
        injectGlide(instance, this.glideProvider.get());
    }

    /**
     * Lets a caller assign a RequestManager it already holds, without an injector instance.
     */
    public static void injectGlide(RequestCardItemView instance, RequestManager glide) {
        instance.imageLoader = glide;
    }
}
