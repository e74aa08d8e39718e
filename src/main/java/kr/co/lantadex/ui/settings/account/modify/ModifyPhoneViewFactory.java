/*
 * Produces the ModifyPhoneView for ModifyPhonePresenter by taking an InjectionFragment from its
 * provider and passing it through ModifyPhoneModule.provideView.
 */
package kr.co.lantadex.ui.settings.account.modify;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ModifyPhoneViewFactory implements Factory<ModifyPhonePresenter.ModifyPhoneView> {
  private final ModifyPhoneModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ModifyPhoneViewFactory(ModifyPhoneModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ModifyPhonePresenter.ModifyPhoneView get() {
    // Each get() queries the provider again. A fragment that is not a ModifyPhoneView fails the
    // cast with ClassCastException, and a null result makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragmentProvider.get()));
  }

  public static ModifyPhoneViewFactory create(ModifyPhoneModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ModifyPhoneViewFactory(module, fragmentProvider);
  }

  /**
   * Same conversion for a fragment already in hand.
   */
  public static ModifyPhonePresenter.ModifyPhoneView provideView(ModifyPhoneModule module,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
