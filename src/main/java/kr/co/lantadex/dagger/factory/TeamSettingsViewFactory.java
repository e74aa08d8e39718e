/*
 * Supplies the TeamActivateView by handing the InjectionFragment from its provider to
 * FragmentModule.provideTeamSettingsView. It takes a FragmentModule, a different type from the
 * FragmentModule2 used by FragmentFactory and BaseFragmentFactory.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.team.settings.TeamActivatePresenter;

public final class TeamSettingsViewFactory implements Factory<TeamActivatePresenter.TeamActivateView> {
  private final FragmentModule component;

  private final Provider<InjectionFragment> fragmentProvider;

  public TeamSettingsViewFactory(FragmentModule component,
      Provider<InjectionFragment> fragmentProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TeamActivatePresenter.TeamActivateView get() {
    // The fragment is resolved again on each call and nothing is cached, so each injection asks
    // the module again.
    return provideTeamSettingsView(component, fragmentProvider.get());
  }

  public static TeamSettingsViewFactory create(FragmentModule component,
      Provider<InjectionFragment> fragmentProvider) {
    return new TeamSettingsViewFactory(component, fragmentProvider);
  }

  public static TeamActivatePresenter.TeamActivateView provideTeamSettingsView(FragmentModule component, InjectionFragment fragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideTeamSettingsView(fragment));
  }
}
