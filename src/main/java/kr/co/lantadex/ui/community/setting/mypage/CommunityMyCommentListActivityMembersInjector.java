/*
 * Assigns a MyCommentPresenter from a Dagger provider to a CommunityMyCommentListActivity's
 * presenter field each time injectMembers runs. create and the constructor just keep the provider.
 */
package kr.co.lantadex.ui.community.setting.mypage;

public final class CommunityMyCommentListActivityMembersInjector implements dagger.MembersInjector<CommunityMyCommentListActivity> {
  private final javax.inject.Provider<MyCommentPresenter> presenterProvider;

  public CommunityMyCommentListActivityMembersInjector(
      javax.inject.Provider<MyCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityMyCommentListActivity> create(
      javax.inject.Provider<MyCommentPresenter> presenterProvider) {
    return new CommunityMyCommentListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityMyCommentListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Works without the provider, so a caller can set a presenter it built itself; the earlier field
   * value is replaced.
   */
  public static void injectPresenter(
      CommunityMyCommentListActivity instance, MyCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
