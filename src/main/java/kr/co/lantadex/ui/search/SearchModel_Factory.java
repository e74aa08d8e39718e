/*
 * Produces the SearchModel by getting a StackSearchModel from its provider and passing it to
 * SearchModule.provideSearchModel, which returns that same object. Each get() asks the provider
 * again, so whether results are shared depends on that provider.
 */
package kr.co.lantadex.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class SearchModel_Factory implements Factory<SearchModel> {

    private final SearchModule module;
    private final Provider<StackSearchModel> stackSearchModelProvider;

    public SearchModel_Factory(SearchModule module, Provider<StackSearchModel> stackSearchModelProvider) {
        this.module = module;
        this.stackSearchModelProvider = stackSearchModelProvider;
    }

    @Override
    public SearchModel get() {
        return provideSearchModel(module, stackSearchModelProvider.get());
    }

    public static SearchModel_Factory create(SearchModule module, Provider<StackSearchModel> stackSearchModelProvider) {
        return new SearchModel_Factory(module, stackSearchModelProvider);
    }

    public static SearchModel provideSearchModel(SearchModule module, StackSearchModel model) {
        // checkNotNullFromProvides throws if the module method returns null.
        return Preconditions.checkNotNullFromProvides(module.provideSearchModel(model));
    }
}
