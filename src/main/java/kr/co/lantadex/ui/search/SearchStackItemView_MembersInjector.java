/*
 * Dagger members injector for SearchStackItemView that fills two fields from providers: a Glide
 * RequestManager and a SearchHelper. injectMembers sets the Glide field first through
 * StackItemViewMembersInjector's static injectGlide, then stores a SearchHelper from its own
 * provider through injectSearchHelper.
 */
package kr.co.lantadex.ui.search;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.ui.cards.stack.list.StackItemViewMembersInjector;

public final class SearchStackItemView_MembersInjector implements MembersInjector<SearchStackItemView> {
    private final Provider<com.bumptech.glide.RequestManager> glideProvider;
    private final Provider<SearchHelper> searchHelperProvider;

    public SearchStackItemView_MembersInjector(Provider<com.bumptech.glide.RequestManager> glideProvider, Provider<SearchHelper> searchHelperProvider) {
        this.glideProvider = glideProvider;
        this.searchHelperProvider = searchHelperProvider;
    }

    public static MembersInjector<SearchStackItemView> create(Provider<com.bumptech.glide.RequestManager> glideProvider, Provider<SearchHelper> searchHelperProv) {
        return new SearchStackItemView_MembersInjector(glideProvider, searchHelperProv);
    }

    @Override
    public void injectMembers(SearchStackItemView instance) {
        // The Glide field is set by the shared StackItemView injector's static method, so this
        // class declares no Glide setter of its own.
        StackItemViewMembersInjector.injectGlide(instance, glideProvider.get());
        injectSearchHelper(instance, searchHelperProvider.get());
    }

    public static void injectSearchHelper(SearchStackItemView instance, SearchHelper searchHelper) {
        // The helper lands in the field named searchLogger.
        instance.searchLogger = searchHelper;
    }
}
