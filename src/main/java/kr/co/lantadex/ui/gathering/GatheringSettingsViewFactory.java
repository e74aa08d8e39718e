/*
 * Builds a GatheringSettingsPresenter.GatheringSettingsView from an InjectionActivity by passing
 * the activity from its provider to GatheringSettingsViewModule. Unlike the fragment-based view
 * factories in this package, it works from an activity. get() reads the provider on every call and
 * goes through the static method, which applies the non-null check.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsPresenter;

public final class GatheringSettingsViewFactory implements dagger.internal.Factory<GatheringSettingsPresenter.GatheringSettingsView> {
  private final GatheringSettingsViewModule module;

  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public GatheringSettingsViewFactory(GatheringSettingsViewModule module, javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GatheringSettingsPresenter.GatheringSettingsView get() {
    return provideGatheringSettingsView(module, activityProvider.get());
  }

  public static GatheringSettingsViewFactory create(GatheringSettingsViewModule module, javax.inject.Provider<InjectionActivity> activityProvider) {
    return new GatheringSettingsViewFactory(module, activityProvider);
  }

  public static GatheringSettingsPresenter.GatheringSettingsView provideGatheringSettingsView(GatheringSettingsViewModule instance, InjectionActivity activity) {
    // A null view from the module becomes a NullPointerException here rather than a null passed on
    // to the settings presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGatheringSettingsView(activity));
  }
}
