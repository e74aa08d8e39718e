/*
 * Supplies a SearchModel for the master flow from ExpertCreateWithMasterModule.provideSearchModel;
 * ExpertCreateWithMasterSelectCompanyFragmentMembersInjector takes a SearchModel provider for its
 * search-model field.
 */
package kr.co.lantadex.ui.expert.create.master;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class ExpertCreateWithMasterSearchModelProvider implements Factory<SearchModel> {
  private final ExpertCreateWithMasterModule module;

  public ExpertCreateWithMasterSearchModelProvider(ExpertCreateWithMasterModule module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module);
  }

  public static ExpertCreateWithMasterSearchModelProvider create(
      ExpertCreateWithMasterModule module) {
    return new ExpertCreateWithMasterSearchModelProvider(module);
  }

  public static SearchModel provideSearchModel(ExpertCreateWithMasterModule instance) {
    // The module method takes no arguments; a null from it becomes NullPointerException, and each
    // get() calls it again.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
  }
}
