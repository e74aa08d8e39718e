/*
 * Provides the presenter's SearchStackView by taking the current InjectionFragment from its
 * provider and passing it to SearchModule.provideView, which casts it. The fragment must therefore
 * implement SearchStackView, or get() throws a ClassCastException.
 */
package kr.co.lantadex.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class SearchView_Factory implements Factory<SearchStackPresenter.SearchStackView> {

    private final SearchModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public SearchView_Factory(SearchModule module, Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SearchStackPresenter.SearchStackView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static SearchView_Factory create(SearchModule module, Provider<InjectionFragment> fragmentProvider) {
        return new SearchView_Factory(module, fragmentProvider);
    }

    public static SearchStackPresenter.SearchStackView provideView(SearchModule module, InjectionFragment fragment) {
        // Preconditions rejects a null result, which here can only come from the provider
        // supplying a null fragment.
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
