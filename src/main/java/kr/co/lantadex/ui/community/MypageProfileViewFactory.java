/*
 * Supplies the MyPostView by passing the current InjectionActivity to
 * CommunityMyPostListViewModule.provideView. get() does this on every call and fetches the
 * activity afresh each time. The static create and provideView cover building the factory and
 * running the module step directly.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.setting.mypage.MyPostPresenter.MyPostView;

public final class MypageProfileViewFactory implements Factory<MyPostView> {
  private final CommunityMyPostListViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public MypageProfileViewFactory(
      CommunityMyPostListViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyPostView get() {
    return provideView(module, activityProvider.get());
  }

  public static MypageProfileViewFactory create(
      CommunityMyPostListViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new MypageProfileViewFactory(module, activityProvider);
  }

  public static MyPostView provideView(CommunityMyPostListViewModule instance,
      InjectionActivity activity) {
    // A null view from the module is rejected with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
