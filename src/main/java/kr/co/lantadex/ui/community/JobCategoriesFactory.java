/*
 * Supplies a CachedJobCategoryReader from CommunityBestViewModule.provideGetUserJobCategories,
 * calling the module on every get(). UserJobCategoriesFactory produces the same type through
 * CommunityMainViewModule instead.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader;

public final class JobCategoriesFactory implements Factory<CachedJobCategoryReader> {
  private final CommunityBestViewModule module;

  public JobCategoriesFactory(CommunityBestViewModule module) {
    this.module = module;
  }

  @Override
  public CachedJobCategoryReader get() {
    return provideGetUserJobCategories(module);
  }

  public static JobCategoriesFactory create(CommunityBestViewModule module) {
    return new JobCategoriesFactory(module);
  }

  public static CachedJobCategoryReader provideGetUserJobCategories(CommunityBestViewModule instance) {
    // Throws NullPointerException if the module returns null, and also if the stored module is
    // itself null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserJobCategories());
  }
}
