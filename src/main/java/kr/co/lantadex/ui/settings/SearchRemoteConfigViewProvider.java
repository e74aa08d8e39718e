/*
 * Provides the remote config search view by reading the InjectionFragment from the injected
 * provider and letting SettingsViewModule cast it to SearchRemoteConfigView.
 */
package kr.co.lantadex.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.settings.developer.remoteconfig.SearchRemoteConfigPresenter.SearchRemoteConfigView;

public final class SearchRemoteConfigViewProvider implements Factory<SearchRemoteConfigView> {
  private final SettingsViewModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public SearchRemoteConfigViewProvider(SettingsViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchRemoteConfigView get() {
    return provideSearchRemoteConfig(module, fragmentProvider.get());
  }

  /**
   * The static helpers let a component either build this factory once or call
   * provideSearchRemoteConfig directly with a fragment it already holds, without a provider.
   */
  public static SearchRemoteConfigViewProvider create(SettingsViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new SearchRemoteConfigViewProvider(module, fragmentProvider);
  }

  public static SearchRemoteConfigView provideSearchRemoteConfig(SettingsViewModule module,
      InjectionFragment fragment) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSearchRemoteConfig(fragment));
  }
}
