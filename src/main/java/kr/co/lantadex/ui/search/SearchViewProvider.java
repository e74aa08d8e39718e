/*
 * Supplies the SearchMoreView for injection. get takes the current fragment from its provider, and
 * the static provideView has SearchMoreModule cast it, rejecting a null result.
 */
package kr.co.lantadex.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class SearchViewProvider implements Factory<SearchMorePresenter.SearchMoreView> {
  private final SearchMoreModule searchModule;
  private final Provider<InjectionFragment> fragmentProvider;

  public SearchViewProvider(
      SearchMoreModule searchModule, Provider<InjectionFragment> fragmentProvider) {
    this.searchModule = searchModule;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchMorePresenter.SearchMoreView get() {
    return provideView(searchModule, fragmentProvider.get());
  }

  public static SearchViewProvider create(
      SearchMoreModule searchModule, Provider<InjectionFragment> fragmentProvider) {
    return new SearchViewProvider(searchModule, fragmentProvider);
  }

  public static SearchMorePresenter.SearchMoreView provideView(
      SearchMoreModule searchModule, InjectionFragment activity) {
    // Fails with ClassCastException inside the module if the fragment is not a SearchMoreView. It
    // fails with NullPointerException if the cast yields null, as it would for a null fragment.
    return Preconditions.checkNotNullFromProvides(
        searchModule.provideView(activity));
  }
}
