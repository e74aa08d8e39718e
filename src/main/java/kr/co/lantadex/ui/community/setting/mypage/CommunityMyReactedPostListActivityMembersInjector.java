/*
 * Assigns a MyReactedPostsPresenter to a CommunityMyReactedPostListActivity's presenter field. One
 * provider is held, and injectMembers reads it once per call and forwards the result to
 * injectPresenter.
 */
package kr.co.lantadex.ui.community.setting.mypage;

public final class CommunityMyReactedPostListActivityMembersInjector implements dagger.MembersInjector<CommunityMyReactedPostListActivity> {
  private final javax.inject.Provider<MyReactedPostsPresenter> presenterProvider;

  public CommunityMyReactedPostListActivityMembersInjector(
      javax.inject.Provider<MyReactedPostsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityMyReactedPostListActivity> create(
      javax.inject.Provider<MyReactedPostsPresenter> presenterProvider) {
    return new CommunityMyReactedPostListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityMyReactedPostListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the write can be made without an injector instance; the previous field value is
   * replaced.
   */
  public static void injectPresenter(
      CommunityMyReactedPostListActivity instance, MyReactedPostsPresenter presenter) {
    instance.presenter = presenter;
  }
}
