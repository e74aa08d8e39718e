/*
 * Fills the presenter field of a CommunityCommentsDetailActivity. injectMembers pulls one
 * presenter from the stored Provider and hands it to the static injectPresenter, which assigns the
 * field. create wraps the constructor so callers can build the injector from just the provider.
 */
package kr.co.lantadex.ui.community.post.detail;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityCommentsDetailPresenter;

public final class CommunityCommentsDetailActivityMembersInjector implements MembersInjector<CommunityCommentsDetailActivity> {
  private final Provider<CommunityCommentsDetailPresenter> presenterProvider;

  public CommunityCommentsDetailActivityMembersInjector(
      Provider<CommunityCommentsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityCommentsDetailActivity> create(
      Provider<CommunityCommentsDetailPresenter> presenterProvider) {
    return new CommunityCommentsDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityCommentsDetailActivity instance) {
    // Provider.get runs on every injectMembers call. Whether each activity gets a new or a shared
    // presenter depends on how the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommunityCommentsDetailActivity instance,
      CommunityCommentsDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
