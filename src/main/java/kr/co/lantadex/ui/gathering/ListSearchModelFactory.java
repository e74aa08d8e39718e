/*
 * Produces a SearchModel by passing a StackSearchModel to
 * GatheringSearchModule.provideSearchModel. The search model is therefore built from the stack
 * search model. ListStackSearchModelFactory produces that StackSearchModel type from the same
 * module type.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class ListSearchModelFactory implements dagger.internal.Factory<SearchModel> {
  private final GatheringSearchModule module;

  private final javax.inject.Provider<StackSearchModel> stackSearchModelProvider;

  public ListSearchModelFactory(GatheringSearchModule module, javax.inject.Provider<StackSearchModel> stackSearchModelProvider) {
    this.module = module;
    this.stackSearchModelProvider = stackSearchModelProvider;
  }

  @Override
  public SearchModel get() {
    // The stack search model is fetched from its provider on every call, so a new SearchModel may
    // wrap a new StackSearchModel each time.
    return provideSearchModel(module, stackSearchModelProvider.get());
  }

  public static ListSearchModelFactory create(GatheringSearchModule module, javax.inject.Provider<StackSearchModel> stackSearchModelProvider) {
    return new ListSearchModelFactory(module, stackSearchModelProvider);
  }

  public static SearchModel provideSearchModel(GatheringSearchModule instance, StackSearchModel stackSearchModel) {
    // A null result is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchModel(stackSearchModel));
  }
}
