/*
 * Supplies a SearchModel for injection by having SearchMoreModule turn a StackSearchModel into
 * one. Each get call pulls a fresh StackSearchModel from its provider, and the static
 * provideSearchModel then delegates to the module and rejects a null result.
 */
package kr.co.lantadex.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class SearchModelProvider implements Factory<SearchModel> {
  private final SearchMoreModule searchModule;
  private final Provider<StackSearchModel> stackSearchModelProvider;

  public SearchModelProvider(
      SearchMoreModule searchModule, Provider<StackSearchModel> stackSearchModelProvider) {
    this.searchModule = searchModule;
    this.stackSearchModelProvider = stackSearchModelProvider;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(searchModule, stackSearchModelProvider.get());
  }

  public static SearchModelProvider create(
      SearchMoreModule searchModule, Provider<StackSearchModel> stackSearchModelProvider) {
    return new SearchModelProvider(searchModule, stackSearchModelProvider);
  }

  public static SearchModel provideSearchModel(
      SearchMoreModule searchModule, StackSearchModel stackSearchModel) {
    // checkNotNullFromProvides throws if the module returns null. With the SearchMoreModule shown,
    // the result is the very StackSearchModel object passed in.
    return Preconditions.checkNotNullFromProvides(
        searchModule.provideSearchModel(stackSearchModel));
  }
}
