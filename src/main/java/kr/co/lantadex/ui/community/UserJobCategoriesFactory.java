/*
 * Supplies a CachedJobCategoryReader from CommunityMainViewModule.provideGetUserJobCategories on
 * every get() call, with no other dependencies. JobCategoriesFactory yields the same type through
 * CommunityBestViewModule.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader;

public final class UserJobCategoriesFactory implements Factory<CachedJobCategoryReader> {
  private final CommunityMainViewModule module;

  public UserJobCategoriesFactory(CommunityMainViewModule module) {
    this.module = module;
  }

  @Override
  public CachedJobCategoryReader get() {
    return provideGetUserJobCategories(module);
  }

  public static UserJobCategoriesFactory create(CommunityMainViewModule module) {
    return new UserJobCategoriesFactory(module);
  }

  public static CachedJobCategoryReader provideGetUserJobCategories(CommunityMainViewModule instance) {
    // Throws NullPointerException if the module returns null, or if the stored module is itself
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserJobCategories());
  }
}
