/*
 * Fills the presenter field of a CommunityProfileSearchJobCategoryActivity with a
 * JobCategorySearchPresenter. The Provider is stored at construction and queried only when
 * injectMembers runs. The result then goes through the static injectPresenter, which writes the
 * field.
 */
package kr.co.lantadex.ui.community.profile.job;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommunityProfileSearchJobCategoryActivityMembersInjector implements MembersInjector<CommunityProfileSearchJobCategoryActivity> {
  private final Provider<JobCategorySearchPresenter> presenterProvider;

  public CommunityProfileSearchJobCategoryActivityMembersInjector(
      Provider<JobCategorySearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityProfileSearchJobCategoryActivity> create(
      Provider<JobCategorySearchPresenter> presenterProvider) {
    return new CommunityProfileSearchJobCategoryActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityProfileSearchJobCategoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommunityProfileSearchJobCategoryActivity instance,
      JobCategorySearchPresenter presenter) {
    // The field is assigned directly, so it must not be private. Whatever the provider returned,
    // including any scoped shared instance, is stored as is.
    instance.presenter = presenter;
  }
}
