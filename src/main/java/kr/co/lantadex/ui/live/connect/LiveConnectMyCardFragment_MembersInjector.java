/*
 * Fills the presenter and glide fields of a LiveConnectMyCardFragment from two providers.
 * injectMembers takes an instance from each provider and assigns it through the static inject
 * methods. Those methods can also be called directly with ready-made values.
 */
package kr.co.lantadex.ui.live.connect;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveConnectMyCardFragment_MembersInjector
    implements MembersInjector<LiveConnectMyCardFragment> {
  private final Provider<LiveConnectMyCardPresenter> presenterProvider;

  private final Provider<com.bumptech.glide.RequestManager> glideProvider;

  public LiveConnectMyCardFragment_MembersInjector(
      Provider<LiveConnectMyCardPresenter> presenterProvider, Provider<com.bumptech.glide.RequestManager> glideProvider) {
    this.presenterProvider = presenterProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<LiveConnectMyCardFragment> create(
      Provider<LiveConnectMyCardPresenter> presenterProvider, Provider<com.bumptech.glide.RequestManager> glideProvider) {
    return new LiveConnectMyCardFragment_MembersInjector(presenterProvider, glideProvider);
  }

  @Override
  public void injectMembers(LiveConnectMyCardFragment instance) {
    // The presenter is assigned before the Glide RequestManager, and each provider's get() is
    // called once per injection.
    injectPresenter(instance, presenterProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectPresenter(
      LiveConnectMyCardFragment instance, LiveConnectMyCardPresenter presenter) {
    // Assigns the field directly, so the field must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectGlide(
      LiveConnectMyCardFragment instance, com.bumptech.glide.RequestManager glide) {
    instance.glide = glide;
  }
}
