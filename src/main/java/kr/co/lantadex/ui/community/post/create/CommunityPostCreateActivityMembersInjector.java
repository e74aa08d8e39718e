/*
 * Fills the presenter field of a CommunityPostCreateActivity from a Provider. On each call,
 * injectMembers asks the provider for a presenter and passes it to the static injectPresenter,
 * which does the field write. create is a static shorthand for the constructor, and the provider
 * is kept until injection time.
 */
package kr.co.lantadex.ui.community.post.create;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.ui.community.post.create.presenter.CommunityPostCreatePresenter;

public final class CommunityPostCreateActivityMembersInjector implements MembersInjector<CommunityPostCreateActivity> {
  private final Provider<CommunityPostCreatePresenter> presenterProvider;

  public CommunityPostCreateActivityMembersInjector(
      Provider<CommunityPostCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityPostCreateActivity> create(
      Provider<CommunityPostCreatePresenter> presenterProvider) {
    return new CommunityPostCreateActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityPostCreateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommunityPostCreateActivity instance,
      CommunityPostCreatePresenter presenter) {
    // This is a direct field write, so presenter must be reachable from this package. A private
    // field would not compile here.
    instance.presenter = presenter;
  }
}
