/*
 * Supplies a SearchModel from ExpertSearchJobCategoryModule, whose method needs no arguments, so
 * this factory holds only the module.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class SearchModelFactory implements Factory<SearchModel> {
  private final ExpertSearchJobCategoryModule module;

  public SearchModelFactory(ExpertSearchJobCategoryModule module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    // With no provider to resolve, each call goes straight to the module, and whether it returns
    // the same SearchModel is up to the module.
    return provideSearchModel(module);
  }

  public static SearchModelFactory create(ExpertSearchJobCategoryModule module) {
    return new SearchModelFactory(module);
  }

  public static SearchModel provideSearchModel(ExpertSearchJobCategoryModule instance) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
  }
}
