package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.setting.mypage.MyReactedPostsPresenter.View2;

/**
 * Supplies MyReactedPostsPresenter.View2 through CommunityMyReactedCommentViewModule, whatever the
 * class name suggests.
 */
public final class MypageTagViewFactory implements Factory<View2> {
  private final CommunityMyReactedCommentViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public MypageTagViewFactory(
      CommunityMyReactedCommentViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public View2 get() {
    // The activity is resolved on each get(), never at construction, so every call asks its
    // provider again.
    return provideView(module, activityProvider.get());
  }

  public static MypageTagViewFactory create(
      CommunityMyReactedCommentViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new MypageTagViewFactory(module, activityProvider);
  }

  public static View2 provideView(CommunityMyReactedCommentViewModule instance,
      InjectionActivity activity) {
    // A null view from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
