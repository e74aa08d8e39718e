/*
 * Injects both presenters a ModifyPhoneConfirmAuthFragment needs. The ConfirmAuthPresenter is set
 * through ConfirmAuthFragment_MembersInjector, the injector of the confirm-auth base fragment. The
 * ModifyPhonePresenter goes into the subclass's own field. Each injectMembers call asks each
 * provider once.
 */
package kr.co.lantadex.ui.settings.account.modify;

import javax.inject.Provider;

import dagger.MembersInjector;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthFragment_MembersInjector;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthPresenter;

public final class ModifyPhoneConfirmAuthFragment_MembersInjector implements MembersInjector<ModifyPhoneConfirmAuthFragment> {
  private final Provider<ConfirmAuthPresenter> confirmPresenterProvider;

  private final Provider<ModifyPhonePresenter> changePhonePresenterProvider;

  public ModifyPhoneConfirmAuthFragment_MembersInjector(
      Provider<ConfirmAuthPresenter> confirmPresenterProvider,
      Provider<ModifyPhonePresenter> changePhonePresenterProvider) {
    this.confirmPresenterProvider = confirmPresenterProvider;
    this.changePhonePresenterProvider = changePhonePresenterProvider;
  }

  public static MembersInjector<ModifyPhoneConfirmAuthFragment> create(
      Provider<ConfirmAuthPresenter> confirmPresenterProvider,
      Provider<ModifyPhonePresenter> changePhonePresenterProvider) {
    return new ModifyPhoneConfirmAuthFragment_MembersInjector(confirmPresenterProvider, changePhonePresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneConfirmAuthFragment instance) {
    // The base-class presenter is set before the subclass presenter, and each comes from its own
    // provider.
    ConfirmAuthFragment_MembersInjector.injectPresenter(instance, confirmPresenterProvider.get());
    injectPresenter(instance, changePhonePresenterProvider.get());
  }

  /**
   * Static and typed to ModifyPhoneConfirmAuthFragment, so callers can set the
   * ModifyPhonePresenter without building an injector.
   */
  public static void injectPresenter(ModifyPhoneConfirmAuthFragment instance,
      ModifyPhonePresenter presenter) {
    // Direct field write to the subclass's own presenter field, so it must stay visible within
    // this package.
    instance.presenter = presenter;
  }
}
