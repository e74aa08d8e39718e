/*
 * Fills a RequestCardsFragment's dependencies in two steps. The search model goes through the
 * shared BaseCheckFragmentInjector helper, then the request card adapter is assigned to the
 * fragment's adapter field. Each provider is read once per injectMembers call.
 */
package kr.co.lantadex.ui.cards.request.list;

import javax.inject.Provider;

import dagger.MembersInjector;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class RequestCardsFragmentMembersInjector implements MembersInjector<RequestCardsFragment> {
    private final Provider<SearchModel> searchModelProvider;
    private final Provider<RequestCardAdapter> adapterProvider;

    public RequestCardsFragmentMembersInjector(Provider<SearchModel> searchModelProvider, Provider<RequestCardAdapter> adapterProvider) {
        this.searchModelProvider = searchModelProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<RequestCardsFragment> create(Provider<SearchModel> searchModelProvider, Provider<RequestCardAdapter> adapterProvider) {
        return new RequestCardsFragmentMembersInjector(searchModelProvider, adapterProvider);
    }

    @Override
    public void injectMembers(RequestCardsFragment instance) {
        // Search model injection is delegated to BaseCheckFragmentInjector rather than done here,
        // and it runs before the adapter is assigned.
        BaseCheckFragmentInjector.injectSearchModel(instance, this.searchModelProvider.get());
        injectAdapter(instance, this.adapterProvider.get());
    }

    /**
     * Can be called directly to assign an adapter already held, without building an injector.
     */
    public static void injectAdapter(RequestCardsFragment instance, RequestCardAdapter adapter) {
        instance.adapter = adapter;
    }
}
