/*
 * Supplies a SearchModel by calling ExpertSearchCareerListModule.provideSearchModel. It needs no
 * other provider: get calls the static provideSearchModel with the stored module each time.
 */
package kr.co.lantadex.ui.expert.update.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class ExpertSearchModelFactory implements Factory<SearchModel> {
  private final ExpertSearchCareerListModule module;

  public ExpertSearchModelFactory(ExpertSearchCareerListModule module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module);
  }

  public static ExpertSearchModelFactory create(ExpertSearchCareerListModule module) {
    return new ExpertSearchModelFactory(module);
  }

  public static SearchModel provideSearchModel(ExpertSearchCareerListModule module) {
    // Throws a NullPointerException if the module returns null instead of a SearchModel.
    return Preconditions.checkNotNullFromProvides(module.provideSearchModel());
  }
}
