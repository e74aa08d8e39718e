/*
 * Produces the ModifyPasswordView for ModifyPasswordPresenter by taking an InjectionFragment from
 * its provider and passing it through ModifyPasswordFragmentModule.provideView.
 */
package kr.co.lantadex.ui.settings.account.modify;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ModifyPasswordViewFactory implements Factory<ModifyPasswordPresenter.ModifyPasswordView> {
  private final ModifyPasswordFragmentModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ModifyPasswordViewFactory(ModifyPasswordFragmentModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ModifyPasswordPresenter.ModifyPasswordView get() {
    // Each get() asks the provider again. The module's cast throws ClassCastException for a
    // fragment that is not a ModifyPasswordView, and a null result makes checkNotNullFromProvides
    // throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragmentProvider.get()));
  }

  public static ModifyPasswordViewFactory create(ModifyPasswordFragmentModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ModifyPasswordViewFactory(module, fragmentProvider);
  }

  /**
   * Same conversion for a fragment the caller already holds.
   */
  public static ModifyPasswordPresenter.ModifyPasswordView provideView(
      ModifyPasswordFragmentModule module, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
