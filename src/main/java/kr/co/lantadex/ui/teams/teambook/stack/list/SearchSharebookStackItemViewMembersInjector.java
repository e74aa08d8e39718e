/*
 * Dagger members injector for SearchSharebookStackItemView. It first sets the Glide RequestManager
 * through the base StackItemView injector and then assigns the SearchHelper field. Each provider
 * is queried once per injection.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.ui.cards.stack.list.StackItemViewMembersInjector;

public final class SearchSharebookStackItemViewMembersInjector implements MembersInjector<SearchSharebookStackItemView> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<SearchHelper> searchHelperProvider;

  public SearchSharebookStackItemViewMembersInjector(Provider<RequestManager> glideProvider,
      Provider<SearchHelper> searchHelperProvider) {
    this.glideProvider = glideProvider;
    this.searchHelperProvider = searchHelperProvider;
  }

  public static MembersInjector<SearchSharebookStackItemView> create(Provider<RequestManager> glideProvider,
      Provider<SearchHelper> searchHelperProvider) {
    return new SearchSharebookStackItemViewMembersInjector(glideProvider, searchHelperProvider);
  }

  @Override
  public void injectMembers(SearchSharebookStackItemView instance) {
    // Base-class field first, then this class's own field. injectSearchHelper can also be called
    // on its own to set just the helper.
    StackItemViewMembersInjector.injectGlide(instance, glideProvider.get());
    injectSearchHelper(instance, searchHelperProvider.get());
  }

  public static void injectSearchHelper(SearchSharebookStackItemView instance,
      SearchHelper searchHelper) {
    instance.searchHelper = searchHelper;
  }
}
