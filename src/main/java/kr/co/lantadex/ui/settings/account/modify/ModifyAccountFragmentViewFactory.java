/*
 * Produces the ModifyEmailView for ModifyEmailPresenter by taking the InjectionFragment from its
 * provider and passing it through ModifyAccountFragmentModule.provideView.
 */
package kr.co.lantadex.ui.settings.account.modify;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ModifyAccountFragmentViewFactory implements Factory<ModifyEmailPresenter.ModifyEmailView> {
  private final ModifyAccountFragmentModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ModifyAccountFragmentViewFactory(ModifyAccountFragmentModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ModifyEmailPresenter.ModifyEmailView get() {
    // Each get() asks the provider again. A fragment that does not implement ModifyEmailView fails
    // the module's cast with ClassCastException, and a null result makes checkNotNullFromProvides
    // throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragmentProvider.get()));
  }

  public static ModifyAccountFragmentViewFactory create(ModifyAccountFragmentModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ModifyAccountFragmentViewFactory(module, fragmentProvider);
  }

  /**
   * Same conversion for a fragment already in hand, without going through a provider.
   */
  public static ModifyEmailPresenter.ModifyEmailView provideView(ModifyAccountFragmentModule module,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
