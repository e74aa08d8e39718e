/*
 * Fills the presenter field of an existing NowFragment: injectMembers takes one NowPresenter from
 * the provider and passes it to the static injectPresenter.
 */
package kr.co.lantadex.ui.now;

import javax.inject.Provider;

public final class NowFragment_MembersInjector implements dagger.MembersInjector<NowFragment> {
  private final Provider<NowPresenter> presenterProvider;

  public NowFragment_MembersInjector(Provider<NowPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<NowFragment> create(Provider<NowPresenter> presenterProvider) {
    return new NowFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NowFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NowFragment instance, NowPresenter presenter) {
    // Writes the field directly, so presenter must stay visible to this package; a second call
    // overwrites the first value.
    instance.presenter = presenter;
  }
}
