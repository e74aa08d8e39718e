/*
 * Fills CommunityBestPreviewListActivity's presenter field. injectMembers takes a
 * CommunityBestPresenter from the provider and assigns it straight to the field, so the field must
 * be reachable from this package and stays unset until injectMembers runs.
 */
package kr.co.lantadex.ui.community.best;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommunityBestPreviewListActivityMembersInjector implements MembersInjector<CommunityBestPreviewListActivity> {
  private final Provider<CommunityBestPresenter> presenterProvider;

  public CommunityBestPreviewListActivityMembersInjector(
      Provider<CommunityBestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityBestPreviewListActivity> create(
      Provider<CommunityBestPresenter> presenterProvider) {
    return new CommunityBestPreviewListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityBestPreviewListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommunityBestPreviewListActivity instance,
      CommunityBestPresenter presenter) {
    // Plain field write with no null check; whatever the provider returned is stored as is.
    instance.presenter = presenter;
  }
}
