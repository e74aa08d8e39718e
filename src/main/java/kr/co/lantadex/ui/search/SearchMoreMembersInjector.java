/*
 * Fills the injectable fields of a SearchMoreFragment from four providers. injectMembers sets the
 * base-class search model through BaseCheckFragmentInjector first, then the presenter, the adapter
 * and the fragment's own StackSearchModel field. It pulls one value from each provider per call.
 * The static inject methods write package-visible fields directly, so each can be used alone
 * without building the injector.
 */
package kr.co.lantadex.ui.search;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class SearchMoreMembersInjector implements MembersInjector<SearchMoreFragment> {
  private final Provider<SearchModel> searchModelProvider;
  private final Provider<SearchMorePresenter> presenterProvider;
  private final Provider<SearchStackAdapter2> adapterProvider;
  private final Provider<StackSearchModel> stackSearchModelProvider;

  public SearchMoreMembersInjector(
      Provider<SearchModel> searchModelProvider,
      Provider<SearchMorePresenter> presenterProvider,
      Provider<SearchStackAdapter2> adapterProvider,
      Provider<StackSearchModel> stackSearchModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.stackSearchModelProvider = stackSearchModelProvider;
  }

  public static MembersInjector<SearchMoreFragment> create(
      Provider<SearchModel> searchModelProvider,
      Provider<SearchMorePresenter> presenterProvider,
      Provider<SearchStackAdapter2> adapterProvider,
      Provider<StackSearchModel> stackSearchModelProvider) {
    return new SearchMoreMembersInjector(
        searchModelProvider, presenterProvider, adapterProvider, stackSearchModelProvider);
  }

  @Override
  public void injectMembers(SearchMoreFragment instance) {
    // The base-class SearchModel field and the searchModel field set last are fed by two separate
    // provider calls. They hold the same object only if both providers return it.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSearchModel(instance, stackSearchModelProvider.get());
  }

  public static void injectPresenter(
      SearchMoreFragment instance, SearchMorePresenter presenter) {
    instance.stackPresenter = presenter;
  }

  public static void injectAdapter(SearchMoreFragment instance, SearchStackAdapter2 adapter) {
    instance.adapter = adapter;
  }

  /**
   * Writes the subclass's StackSearchModel field, not the base-class field that
   * BaseCheckFragmentInjector.injectSearchModel fills.
   */
  public static void injectSearchModel(
      SearchMoreFragment instance, StackSearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
