/*
 * Dagger injector that fills TeamBanishFragment's presenter and adapter fields. Each injectMembers
 * call takes one value from each of the two providers and assigns it through the static helpers,
 * which other injectors can also call directly.
 */
package kr.co.lantadex.ui.teams.team.member.banish;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.teams.team.member.TeamMembersPresenter;

public final class TeamBanishFragment_MembersInjector implements MembersInjector<TeamBanishFragment> {
  private final Provider<TeamMembersPresenter> presenterProvider;

  private final Provider<TeamBanishAdapter> adapterProvider;

  public TeamBanishFragment_MembersInjector(
      Provider<TeamMembersPresenter> presenterProvider, Provider<TeamBanishAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TeamBanishFragment> create(
      Provider<TeamMembersPresenter> presenterProvider, Provider<TeamBanishAdapter> adapterProvider) {
    return new TeamBanishFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(TeamBanishFragment instance) {
    // These assignments work only because the target fields are package-private and this class
    // sits in the same package; they must run before onCreateView reads presenter and adapter.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(
      TeamBanishFragment instance, TeamMembersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      TeamBanishFragment instance, TeamBanishAdapter adapter) {
    instance.adapter = adapter;
  }
}
