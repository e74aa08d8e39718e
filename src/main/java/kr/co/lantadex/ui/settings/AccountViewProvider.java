/*
 * Supplies the account settings view to a Dagger graph: it takes the current InjectionFragment
 * from its provider and hands it to SettingsViewModule, which casts it to
 * AccountSettingsPresenter.SettingsView, and a null result is rejected with an exception.
 */
package kr.co.lantadex.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.settings.account.AccountSettingsPresenter;

public final class AccountViewProvider implements Factory<AccountSettingsPresenter.SettingsView> {
  private final SettingsViewModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public AccountViewProvider(SettingsViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AccountSettingsPresenter.SettingsView get() {
    // A fresh fragment is fetched on every get, so the view follows whatever the fragment provider
    // yields at that moment.
    return provideAccountView(module, fragmentProvider.get());
  }

  public static AccountViewProvider create(SettingsViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new AccountViewProvider(module, fragmentProvider);
  }

  public static AccountSettingsPresenter.SettingsView provideAccountView(SettingsViewModule module,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountView(fragment));
  }
}
