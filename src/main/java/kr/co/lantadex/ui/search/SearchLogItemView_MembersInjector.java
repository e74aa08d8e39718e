/*
 * Sets the two injected fields of a SearchLogItemView when injectMembers runs. The
 * com.bumptech.glide.RequestManager value goes into glideRequestManager, and the SearchHelper goes into
 * searchLogSaver. create builds the injector, and the static setters allow each field to be set by
 * itself.
 */
package kr.co.lantadex.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.SearchHelper;

public final class SearchLogItemView_MembersInjector implements MembersInjector<SearchLogItemView> {
    private final Provider<com.bumptech.glide.RequestManager> glideProvider;
    private final Provider<SearchHelper> helperProvider;

    public SearchLogItemView_MembersInjector(Provider<com.bumptech.glide.RequestManager> glideProvider, Provider<SearchHelper> helperProvider) {
        // The constructor stores the providers only; their get() is called again on every
        // injectMembers.
        this.glideProvider = glideProvider;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<SearchLogItemView> create(Provider<com.bumptech.glide.RequestManager> glideProvider, Provider<SearchHelper> helperProvider) {
        return new SearchLogItemView_MembersInjector(glideProvider, helperProvider);
    }

    @Override
    public void injectMembers(SearchLogItemView instance) {
        injectGlide(instance, glideProvider.get());
        injectSearchHelper(instance, helperProvider.get());
    }

    public static void injectGlide(SearchLogItemView instance, com.bumptech.glide.RequestManager glide) {
        instance.glideRequestManager = glide;
    }

    public static void injectSearchHelper(SearchLogItemView instance, SearchHelper helper) {
        instance.searchLogSaver = helper;
    }
}
