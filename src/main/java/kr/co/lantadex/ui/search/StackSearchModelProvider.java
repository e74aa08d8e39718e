/*
 * Supplies a StackSearchModel for injection by calling SearchMoreModule, which builds a new model
 * sorted by first_name.
 */
package kr.co.lantadex.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class StackSearchModelProvider implements Factory<StackSearchModel> {
  private final SearchMoreModule searchModule;

  public StackSearchModelProvider(SearchMoreModule searchModule) {
    this.searchModule = searchModule;
  }

  @Override
  public StackSearchModel get() {
    // Nothing is cached here, so each get call makes the module build a separate model.
    return provideStackSearchModel(searchModule);
  }

  public static StackSearchModelProvider create(SearchMoreModule searchModule) {
    return new StackSearchModelProvider(searchModule);
  }

  public static StackSearchModel provideStackSearchModel(SearchMoreModule searchModule) {
    return Preconditions.checkNotNullFromProvides(
        searchModule.provideStackSearchModel());
  }
}
