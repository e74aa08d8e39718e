/*
 * Fills the presenter field of a CommunityUserPostListActivity. The Provider is held until
 * injectMembers runs, which then fetches a presenter and delegates the field write to the static
 * injectPresenter. create mirrors the constructor.
 */
package kr.co.lantadex.ui.community.posts;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommunityUserPostListActivityMembersInjector implements MembersInjector<CommunityUserPostListActivity> {
  private final Provider<CommunityUserPostPresenter> presenterProvider;

  public CommunityUserPostListActivityMembersInjector(
      Provider<CommunityUserPostPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityUserPostListActivity> create(
      Provider<CommunityUserPostPresenter> presenterProvider) {
    return new CommunityUserPostListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityUserPostListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommunityUserPostListActivity instance,
      CommunityUserPostPresenter presenter) {
    // The field is written directly, so it must be non-private and visible within this package.
    instance.presenter = presenter;
  }
}
