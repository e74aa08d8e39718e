/*
 * Sets the presenter field of an AdAVPlayerActivity. injectMembers takes a presenter from the
 * provider on each call and stores it through injectPresenter, which writes the field directly and
 * can also be used on its own.
 */
package kr.co.lantadex.ui.ads.avplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdAVPlayerActivityMembersInjector implements MembersInjector<AdAVPlayerActivity> {
  private final Provider<AdBannerVideoPresenter> presenterProvider;

  public AdAVPlayerActivityMembersInjector(Provider<AdBannerVideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdAVPlayerActivity> create(Provider<AdBannerVideoPresenter> presenterProvider) {
    return new AdAVPlayerActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdAVPlayerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdAVPlayerActivity instance, AdBannerVideoPresenter presenter) {
    instance.presenter = presenter;
  }
}
