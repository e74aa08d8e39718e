/*
 * Each get() fetches the current InjectionActivity from its provider and passes it to the module's
 * provideView, returning the view only after a null check. The factory keeps just the module and
 * the provider, so nothing is cached. The static create and provideView give callers the same
 * construction and module call without an instance.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.setting.mypage.MyReactedCommentsPresenter.MyCommentView;

/**
 * Supplies MyReactedCommentsPresenter.MyCommentView, not the MyCommentPresenter type from
 * MypageViewFactory, via CommunityMyReactedCommentViewModule.
 */
public final class MypagePostViewFactory implements Factory<MyCommentView> {
  private final CommunityMyReactedCommentViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public MypagePostViewFactory(
      CommunityMyReactedCommentViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyCommentView get() {
    return provideView(module, activityProvider.get());
  }

  public static MypagePostViewFactory create(
      CommunityMyReactedCommentViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new MypagePostViewFactory(module, activityProvider);
  }

  public static MyCommentView provideView(CommunityMyReactedCommentViewModule instance,
      InjectionActivity activity) {
    // Throws NullPointerException if the module returns null for this activity.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
