/*
 * Assigns the fragment's presenter field. injectMembers takes one presenter from the provider on
 * each call and stores it through injectPresenter, which can also be called directly with a ready
 * instance. Whether repeated calls share a presenter depends on the provider's scope.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmAuthFragment_MembersInjector implements MembersInjector<ConfirmAuthFragment> {
  private final Provider<ConfirmAuthPresenter> presenterProvider;

  public ConfirmAuthFragment_MembersInjector(Provider<ConfirmAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmAuthFragment> create(
      Provider<ConfirmAuthPresenter> presenterProvider) {
    return new ConfirmAuthFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmAuthFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfirmAuthFragment instance,
      ConfirmAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
