/*
 * Assigns a RequestCardsPagerAdapter from the provider to a RequestCardsActivity's pagerAdapter
 * field. injectMembers delegates to the static injectAdapter, which a caller can also use with an
 * adapter it already holds.
 */
package kr.co.lantadex.ui.cards.request.list;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RequestCardsActivityMembersInjector implements MembersInjector<RequestCardsActivity> {
    private final Provider<RequestCardsPagerAdapter> adapterProvider;

    public RequestCardsActivityMembersInjector(Provider<RequestCardsPagerAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<RequestCardsActivity> create(Provider<RequestCardsPagerAdapter> adapterProvider) {
        return new RequestCardsActivityMembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(RequestCardsActivity instance) {
        // The provider is read on every call, so injecting twice may give the activity a different
        // adapter unless the provider is scoped.
        injectAdapter(instance, this.adapterProvider.get());
    }

    public static void injectAdapter(RequestCardsActivity instance, RequestCardsPagerAdapter adapter) {
        instance.pagerAdapter = adapter;
    }
}
