/*
 * Supplies a SearchModel from CommunityProfileSearchModule.provideSearchModel, with no other
 * dependencies. get calls the static provideSearchModel each time without caching the result.
 */
package kr.co.lantadex.ui.community.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class CommunityProfileSearchModelFactory implements Factory<SearchModel> {
  private final CommunityProfileSearchModule module;

  public CommunityProfileSearchModelFactory(CommunityProfileSearchModule module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module);
  }

  public static CommunityProfileSearchModelFactory create(CommunityProfileSearchModule module) {
    return new CommunityProfileSearchModelFactory(module);
  }

  public static SearchModel provideSearchModel(CommunityProfileSearchModule instance) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
  }
}
