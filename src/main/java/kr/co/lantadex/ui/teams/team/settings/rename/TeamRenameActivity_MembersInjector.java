/*
 * Supplies a TeamRenameActivity with its presenter from a Provider. Each injectMembers call takes
 * a fresh value from the provider and stores it directly in the activity's package-visible field.
 */
package kr.co.lantadex.ui.teams.team.settings.rename;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamRenameActivity_MembersInjector implements MembersInjector<TeamRenameActivity> {
  private final Provider<TeamRenamePresenter> presenterProvider;

  public TeamRenameActivity_MembersInjector(Provider<TeamRenamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<TeamRenameActivity> create(Provider<TeamRenamePresenter> presenterProvider) {
    return new TeamRenameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamRenameActivity instance) {
    // Asks the provider for a presenter on every call, so a second injection may assign a
    // different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which only works because it sits in the same package as the
   * activity.
   */
  public static void injectPresenter(TeamRenameActivity instance, TeamRenamePresenter presenter) {
    instance.presenter = presenter;
  }
}
