/*
 * Dagger factory for SearchHelper: get() resolves a SearchApi, a SearchLogMapper and a
 * SharebookStackMapper from three providers, left to right, and passes them to
 * HelperModule.searchHelper, returning the non-null result. The providers are only stored at
 * construction, so dependency lookup happens per get().
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.mapper.searchlog.SearchLogMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.retrofit.service.SearchApi;

public final class SearchHelperFactory implements Factory<SearchHelper> {
    private final HelperModule module;
    private final Provider<SearchLogMapper> secondProvider;
    private final Provider<SharebookStackMapper> thirdProvider;
    private final Provider<SearchApi> provider;

    /**
     * The API provider is the first parameter though its field is declared last; create keeps this
     * same order.
     */
    public SearchHelperFactory(HelperModule helperModule, Provider<SearchApi> provider, Provider<SearchLogMapper> secondProvider, Provider<SharebookStackMapper> thirdProvider) {
        this.module = helperModule;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public SearchHelper get() {
        return searchHelper(this.module, this.provider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public static SearchHelperFactory create(HelperModule helperModule, Provider<SearchApi> provider, Provider<SearchLogMapper> secondProvider, Provider<SharebookStackMapper> thirdProvider) {
        return new SearchHelperFactory(helperModule, provider, secondProvider, thirdProvider);
    }

    /**
     * Named after the module method it calls; a null from that method throws NullPointerException.
     */
    public static SearchHelper searchHelper(HelperModule instance, SearchApi cardSearchApi, SearchLogMapper mapper, SharebookStackMapper sharebookStackMapper) {
        return Preconditions.checkNotNullFromProvides(instance.searchHelper(cardSearchApi, mapper, sharebookStackMapper));
    }
}
