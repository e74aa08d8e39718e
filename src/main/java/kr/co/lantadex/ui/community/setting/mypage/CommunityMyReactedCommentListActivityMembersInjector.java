/*
 * Wires a CommunityMyReactedCommentListActivity to its presenter through a kept provider. create
 * or the constructor store the provider, and each injectMembers call reads one
 * MyReactedCommentsPresenter and passes it to the static setter.
 */
package kr.co.lantadex.ui.community.setting.mypage;

/**
 * Assigns a MyReactedCommentsPresenter to CommunityMyReactedCommentListActivity's presenter. The
 * field must be non-private for this write.
 */
public final class CommunityMyReactedCommentListActivityMembersInjector implements dagger.MembersInjector<CommunityMyReactedCommentListActivity> {
  private final javax.inject.Provider<MyReactedCommentsPresenter> presenterProvider;

  public CommunityMyReactedCommentListActivityMembersInjector(
      javax.inject.Provider<MyReactedCommentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityMyReactedCommentListActivity> create(
      javax.inject.Provider<MyReactedCommentsPresenter> presenterProvider) {
    return new CommunityMyReactedCommentListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityMyReactedCommentListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any presenter the activity already holds, storing the value exactly as received.
   * Being public and static, it can be called without an injector instance.
   */
  public static void injectPresenter(
      CommunityMyReactedCommentListActivity instance, MyReactedCommentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
