/*
 * Dagger members injector that fills MoreFragment's glide and presenter fields from their
 * providers; injectMembers queries each provider once per call, while the static inject methods
 * let a caller set a single field directly.
 */
package kr.co.lantadex.ui.more;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<MorePresenter> presenterProvider;

  public MoreFragmentMembersInjector(Provider<RequestManager> glideProvider, Provider<MorePresenter> presenterProvider) {
    this.glideProvider = glideProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<RequestManager> glideProvider, Provider<MorePresenter> presenterProvider) {
    return new MoreFragmentMembersInjector(glideProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Glide is assigned before the presenter, and each value is fetched from its provider on this
    // call.
    injectGlide(instance, glideProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectGlide(MoreFragment instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectPresenter(MoreFragment instance, MorePresenter presenter) {
    instance.presenter = presenter;
  }
}
