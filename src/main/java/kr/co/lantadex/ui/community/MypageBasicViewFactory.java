/*
 * Supplies the ContentVisibilityView by passing the current InjectionActivity to
 * CommunityContentVisibilityViewModule.provideView. get() repeats that on every request and
 * fetches the activity from its provider each time. The static create and provideView expose the
 * same construction and module step without a factory instance.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.setting.mypage.ContentVisibilityPresenter.ContentVisibilityView;

public final class MypageBasicViewFactory implements Factory<ContentVisibilityView> {
  private final CommunityContentVisibilityViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public MypageBasicViewFactory(
      CommunityContentVisibilityViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ContentVisibilityView get() {
    return provideView(module, activityProvider.get());
  }

  public static MypageBasicViewFactory create(
      CommunityContentVisibilityViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new MypageBasicViewFactory(module, activityProvider);
  }

  public static ContentVisibilityView provideView(CommunityContentVisibilityViewModule instance,
      InjectionActivity activity) {
    // The null check turns a null view from the module into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
