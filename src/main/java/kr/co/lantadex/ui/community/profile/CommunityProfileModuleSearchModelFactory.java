/*
 * Supplies a SearchModel straight from
 * CommunityProfileSelectCompanyWithMasterModule.provideSearchModel, which takes no inputs. get
 * forwards to the static provideSearchModel on every call, so a fresh module call happens each
 * time.
 */
package kr.co.lantadex.ui.community.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class CommunityProfileModuleSearchModelFactory implements Factory<SearchModel> {
  private final CommunityProfileSelectCompanyWithMasterModule module;

  public CommunityProfileModuleSearchModelFactory(
      CommunityProfileSelectCompanyWithMasterModule module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module);
  }

  public static CommunityProfileModuleSearchModelFactory create(
      CommunityProfileSelectCompanyWithMasterModule module) {
    return new CommunityProfileModuleSearchModelFactory(module);
  }

  public static SearchModel provideSearchModel(
      CommunityProfileSelectCompanyWithMasterModule instance) {
    // The null check turns a null SearchModel from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
  }
}
