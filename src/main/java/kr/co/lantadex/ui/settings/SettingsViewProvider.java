/*
 * Yields the main SettingsPresenter.SettingsView: get fetches the current InjectionFragment,
 * SettingsViewModule.provideView casts it, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package kr.co.lantadex.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class SettingsViewProvider implements Factory<SettingsPresenter.SettingsView> {
  private final SettingsViewModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public SettingsViewProvider(SettingsViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SettingsPresenter.SettingsView get() {
    // Nothing is cached here; every call repeats the fragment lookup and the cast.
    return provideView(module, fragmentProvider.get());
  }

  public static SettingsViewProvider create(SettingsViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new SettingsViewProvider(module, fragmentProvider);
  }

  /**
   * Static, so a component that already holds a fragment can obtain the view without going through
   * a provider.
   */
  public static SettingsPresenter.SettingsView provideView(SettingsViewModule module, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
