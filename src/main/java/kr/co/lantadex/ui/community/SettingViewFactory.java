/*
 * Supplies the CommunitySettingView by passing the current InjectionActivity to
 * CommunitySettingViewModule.provideView. Each get() fetches the activity anew and keeps nothing.
 * The static create and provideView cover building the factory and running the module step
 * directly.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.setting.CommunitySettingPresenter.CommunitySettingView;

public final class SettingViewFactory implements Factory<CommunitySettingView> {
  private final CommunitySettingViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public SettingViewFactory(
      CommunitySettingViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommunitySettingView get() {
    return provideView(module, activityProvider.get());
  }

  public static SettingViewFactory create(
      CommunitySettingViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new SettingViewFactory(module, activityProvider);
  }

  public static CommunitySettingView provideView(CommunitySettingViewModule instance,
      InjectionActivity activity) {
    // The null check turns a null view from the module into a NullPointerException rather than an
    // injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
