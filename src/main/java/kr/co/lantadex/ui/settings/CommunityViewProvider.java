/*
 * Resolves the community notification view for injection: get asks the fragment provider for the
 * current InjectionFragment and passes it through SettingsViewModule.provideCommunityView, which
 * casts it to CommunityNotificationView.
 */
package kr.co.lantadex.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.settings.noti.community.CommunityNotificationPresenter.CommunityNotificationView;

public final class CommunityViewProvider implements Factory<CommunityNotificationView> {
  private final SettingsViewModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public CommunityViewProvider(SettingsViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommunityNotificationView get() {
    return provideCommunityView(module, fragmentProvider.get());
  }

  public static CommunityViewProvider create(SettingsViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new CommunityViewProvider(module, fragmentProvider);
  }

  public static CommunityNotificationView provideCommunityView(SettingsViewModule module,
      InjectionFragment fragment) {
    // Throws NullPointerException instead of returning null; a fragment that does not implement
    // the view interface has already failed earlier, in the module's cast.
    return Preconditions.checkNotNullFromProvides(module.provideCommunityView(fragment));
  }
}
