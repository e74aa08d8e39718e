/*
 * Each get() fetches the current InjectionActivity from its provider and asks the module's
 * provideView for the View, null-checking it before returning it. Nothing is cached, and the
 * static create and provideView let callers build the factory or make the module call without an
 * instance.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.setting.mypage.MyReactedPostsPresenter.View;

/**
 * Supplies MyReactedPostsPresenter.View through CommunityMyReactedPostViewModule, whatever the
 * class name suggests.
 */
public final class MypageTagViewFactory implements Factory<View> {
  private final CommunityMyReactedPostViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public MypageTagViewFactory(
      CommunityMyReactedPostViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The View here is the nested MyReactedPostsPresenter.View imported above, not a platform view
   * class.
   */
  @Override
  public View get() {
    return provideView(module, activityProvider.get());
  }

  public static MypageTagViewFactory create(
      CommunityMyReactedPostViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new MypageTagViewFactory(module, activityProvider);
  }

  public static View provideView(CommunityMyReactedPostViewModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
