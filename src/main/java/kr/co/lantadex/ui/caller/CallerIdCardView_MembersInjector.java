/*
 * Dagger members injector for CallerIdCardView. create() wraps the Glide RequestManager provider,
 * and injectGlide can also be called on its own to assign a RequestManager the caller already
 * holds.
 */
package kr.co.lantadex.ui.caller;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CallerIdCardView.imageLoader from its provider, which is read once per injectMembers call.
 */
public final class CallerIdCardView_MembersInjector implements MembersInjector<CallerIdCardView> {
  private final Provider<com.bumptech.glide.RequestManager> glideProvider;

  public CallerIdCardView_MembersInjector(Provider<com.bumptech.glide.RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<CallerIdCardView> create(Provider<com.bumptech.glide.RequestManager> glideProvider) {
    return new CallerIdCardView_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(CallerIdCardView instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(CallerIdCardView instance, com.bumptech.glide.RequestManager glide) {
    // This is a direct field write, so imageLoader must stay non-private and visible from this
    // package.
    instance.imageLoader = glide;
  }
}
