/*
 * Fills the presenter field of a CommunityEditJobCategoryActivity with a
 * CommunityJobCategoryPresenter. injectMembers fetches the presenter from the stored Provider and
 * lets the static injectPresenter assign it. create is a static wrapper around the constructor.
 */
package kr.co.lantadex.ui.community.profile.job;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommunityEditJobCategoryActivityMembersInjector implements MembersInjector<CommunityEditJobCategoryActivity> {
  private final Provider<CommunityJobCategoryPresenter> presenterProvider;

  public CommunityEditJobCategoryActivityMembersInjector(
      Provider<CommunityJobCategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityEditJobCategoryActivity> create(
      Provider<CommunityJobCategoryPresenter> presenterProvider) {
    return new CommunityEditJobCategoryActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityEditJobCategoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommunityEditJobCategoryActivity instance,
      CommunityJobCategoryPresenter presenter) {
    // This assignment replaces any presenter already in the field. Injecting the same activity
    // twice leaves the second provided instance in place.
    instance.presenter = presenter;
  }
}
