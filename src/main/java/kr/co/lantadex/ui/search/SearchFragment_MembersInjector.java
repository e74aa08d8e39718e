/*
 * Fills a SearchFragment's fields from seven providers when injectMembers is called. Each provider
 * is asked once per injection, in a fixed order. The SearchModel goes through
 * BaseCheckFragmentInjector. The presenter, the two result adapters, the log adapter, the
 * StackSearchModel and the SearchHelper are then written straight into fields. create wires the
 * providers into a new injector, and the static inject methods let each field be set on its own.
 */
package kr.co.lantadex.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<SearchModel> searchModelProvider;
    private final Provider<SearchStackPresenter> presenterProvider;
    private final Provider<SearchAllAdapter> allAdapterProvider;
    private final Provider<SearchStackAdapter> adapterProvider;
    private final Provider<SearchLogAdapter> searchLogAdapterProvider;
    private final Provider<StackSearchModel> stackSearchModelProvider;
    private final Provider<SearchHelper> searchHelperProvider;

    public SearchFragment_MembersInjector(
            Provider<SearchModel> searchModelProvider,
            Provider<SearchStackPresenter> presenterProvider,
            Provider<SearchAllAdapter> allAdapterProvider,
            Provider<SearchStackAdapter> adapterProvider,
            Provider<SearchLogAdapter> searchLogAdapterProvider,
            Provider<StackSearchModel> stackSearchModelProvider,
            Provider<SearchHelper> searchHelperProvider
    ) {
        // The constructor only stores the providers; nothing is obtained until injectMembers runs.
        this.searchModelProvider = searchModelProvider;
        this.presenterProvider = presenterProvider;
        this.allAdapterProvider = allAdapterProvider;
        this.adapterProvider = adapterProvider;
        this.searchLogAdapterProvider= searchLogAdapterProvider;
        this.stackSearchModelProvider = stackSearchModelProvider;
        this.searchHelperProvider = searchHelperProvider;
    }

    public static MembersInjector<SearchFragment> create(
            Provider<SearchModel> searchModelProvider,
            Provider<SearchStackPresenter> presenterProvider,
            Provider<SearchAllAdapter> allAdapterProvider,
            Provider<SearchStackAdapter> adapterProvider,
            Provider<SearchLogAdapter> searchLogAdapterProvider,
            Provider<StackSearchModel> stackSearchModelProvider,
            Provider<SearchHelper> searchHelperProvider
    ) {
        return new SearchFragment_MembersInjector(
                searchModelProvider,
                presenterProvider,
                allAdapterProvider,
                adapterProvider,
                searchLogAdapterProvider,
                stackSearchModelProvider,
                searchHelperProvider
        );
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // get() is called on each provider at injection time, so whether an instance is new or
        // shared follows each provider's own rules.
        BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAllAdapter(instance, allAdapterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectSearchLogAdapter(instance, searchLogAdapterProvider.get());
        // This is a separate provider from searchModelProvider, even though SearchModule's
        // provideSearchModel hands back the StackSearchModel it is given.
        injectSearchModel(instance, stackSearchModelProvider.get());
        injectSearchHelper(instance, searchHelperProvider.get());
    }

    public static void injectPresenter(SearchFragment instance, SearchStackPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAllAdapter(SearchFragment instance, SearchAllAdapter adapter) {
        // SearchAllAdapter goes into the field searchBookAdapter.
        instance.searchBookAdapter = adapter;
    }

    public static void injectAdapter(SearchFragment instance, SearchStackAdapter adapter) {
        // SearchStackAdapter goes into searchStackAdapter.
        instance.searchStackAdapter = adapter;
    }

    public static void injectSearchLogAdapter(SearchFragment instance, SearchLogAdapter adapter) {
        instance.searchLogAdapter = adapter;
    }

    public static void injectSearchModel(SearchFragment instance, StackSearchModel model) {
        // The StackSearchModel lands in the fragment's own searchModel, apart from the SearchModel
        // set through BaseCheckFragmentInjector.
        instance.searchModel = model;
    }

    public static void injectSearchHelper(SearchFragment instance, SearchHelper helper) {
        // The SearchHelper is stored as searchLogManager.
        instance.searchLogManager = helper;
    }
}
