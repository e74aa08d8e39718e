/*
 * Produces the ConfirmAuthPresenterView for the confirm-auth step by taking an InjectionFragment
 * from its provider and passing it through ModifyPhoneModule.provideConfirmView.
 */
package kr.co.lantadex.ui.settings.account.modify;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthPresenter;

public final class ModifyPhoneConfirmViewFactory implements Factory<ConfirmAuthPresenter.ConfirmAuthPresenterView> {
  private final ModifyPhoneModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ModifyPhoneConfirmViewFactory(ModifyPhoneModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConfirmAuthPresenter.ConfirmAuthPresenterView get() {
    // Every get() queries the provider again. The module's cast throws ClassCastException for a
    // fragment that is not a ConfirmAuthPresenterView, and a null result makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideConfirmView(fragmentProvider.get()));
  }

  public static ModifyPhoneConfirmViewFactory create(ModifyPhoneModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ModifyPhoneConfirmViewFactory(module, fragmentProvider);
  }

  /**
   * Same conversion for a fragment the caller already holds.
   */
  public static ConfirmAuthPresenter.ConfirmAuthPresenterView provideConfirmView(
      ModifyPhoneModule module, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideConfirmView(fragment));
  }
}
