/*
 * Supplies MyCommentPresenter.MyCommentView by handing the current InjectionActivity to
 * CommunityMyCommentViewModule.provideView. MypagePostViewFactory supplies a different
 * MyCommentView, the one nested in MyReactedCommentsPresenter.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.setting.mypage.MyCommentPresenter.MyCommentView;

public final class MypageViewFactory implements Factory<MyCommentView> {
  private final CommunityMyCommentViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public MypageViewFactory(
      CommunityMyCommentViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyCommentView get() {
    // The activity is fetched on every call and provideView null-checks the module's result, so a
    // null view throws NullPointerException.
    return provideView(module, activityProvider.get());
  }

  public static MypageViewFactory create(
      CommunityMyCommentViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new MypageViewFactory(module, activityProvider);
  }

  public static MyCommentView provideView(CommunityMyCommentViewModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
