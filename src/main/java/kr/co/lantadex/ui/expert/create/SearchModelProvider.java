/*
 * Supplies a SearchModel from ExpertCreateSelectCompanyModule.provideSearchModel, which takes no
 * arguments, so this factory needs only the module and no providers.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class SearchModelProvider implements Factory<SearchModel> {
  private final ExpertCreateSelectCompanyModule module;

  public SearchModelProvider(ExpertCreateSelectCompanyModule module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module);
  }

  public static SearchModelProvider create(ExpertCreateSelectCompanyModule module) {
    return new SearchModelProvider(module);
  }

  public static SearchModel provideSearchModel(ExpertCreateSelectCompanyModule instance) {
    // A null from the module fails here with NullPointerException; every get() calls the module
    // again.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
  }
}
