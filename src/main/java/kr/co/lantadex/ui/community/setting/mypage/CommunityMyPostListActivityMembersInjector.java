/*
 * Assigns a MyPostPresenter to a CommunityMyPostListActivity's presenter field. injectMembers gets
 * the value from the stored provider and delegates the write to injectPresenter.
 */
package kr.co.lantadex.ui.community.setting.mypage;

public final class CommunityMyPostListActivityMembersInjector implements dagger.MembersInjector<CommunityMyPostListActivity> {
  private final javax.inject.Provider<MyPostPresenter> presenterProvider;

  public CommunityMyPostListActivityMembersInjector(
      javax.inject.Provider<MyPostPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityMyPostListActivity> create(
      javax.inject.Provider<MyPostPresenter> presenterProvider) {
    return new CommunityMyPostListActivityMembersInjector(presenterProvider);
  }

  /**
   * The provider is asked again on every call, so repeated injection of one activity stores the
   * latest value it returns.
   */
  @Override
  public void injectMembers(CommunityMyPostListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CommunityMyPostListActivity instance, MyPostPresenter presenter) {
    instance.presenter = presenter;
  }
}
