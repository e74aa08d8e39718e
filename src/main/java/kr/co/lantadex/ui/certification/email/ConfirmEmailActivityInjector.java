/*
 * Dagger members injector that writes a presenter from its provider into the confirm screen's
 * package-visible field whenever injectMembers is called.
 */
package kr.co.lantadex.ui.certification.email;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmEmailActivityInjector implements MembersInjector<ConfirmEmailActivity> {
  private final Provider<ConfirmEmailPresenter> presenterProvider;

  public ConfirmEmailActivityInjector(Provider<ConfirmEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmEmailActivity> create(
      Provider<ConfirmEmailPresenter> presenterProvider) {
    return new ConfirmEmailActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Lets a caller assign the presenter directly; the value is stored as given.
   */
  public static void injectPresenter(
      ConfirmEmailActivity instance, ConfirmEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
