/*
 * Dagger members injector for SearchSelectBookActivity. It holds a SearchBookAdapter provider, and
 * each injectMembers call takes a fresh get() from it and writes the result into the activity's
 * adapter field through the static injectAdapter, which can also be called directly.
 */
package kr.co.lantadex.ui.search;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchSelectBookActivity_MembersInjector implements MembersInjector<SearchSelectBookActivity> {
    private final Provider<SearchBookAdapter> adapterProvider;

    public SearchSelectBookActivity_MembersInjector(Provider<SearchBookAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SearchSelectBookActivity> create(Provider<SearchBookAdapter> adapterProvider) {
        return new SearchSelectBookActivity_MembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(SearchSelectBookActivity instance) {
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectAdapter(SearchSelectBookActivity instance, SearchBookAdapter adapter) {
        instance.adapter = adapter;
    }
}
