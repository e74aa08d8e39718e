/*
 * Supplies the AdBannerVideoView for the ad video player. get asks the provider for the current
 * InjectionActivity and hands it to AdModule.provideView, and checkNotNullFromProvides turns a
 * null result into a NullPointerException instead of returning it. create builds a factory from a
 * module and provider, and the static provideView can be called directly with an existing module
 * and activity.
 */
package kr.co.lantadex.ui.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.ads.avplayer.AdBannerVideoPresenter;

public final class AvPlayerViewFactory implements Factory<AdBannerVideoPresenter.AdBannerVideoView> {
  private final AdModule module;

  private final Provider<InjectionActivity> activityProvider;

  public AvPlayerViewFactory(AdModule module, Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AdBannerVideoPresenter.AdBannerVideoView get() {
    return provideView(module, activityProvider.get());
  }

  public static AvPlayerViewFactory create(AdModule module, Provider<InjectionActivity> activityProvider) {
    return new AvPlayerViewFactory(module, activityProvider);
  }

  public static AdBannerVideoPresenter.AdBannerVideoView provideView(AdModule instance, InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
