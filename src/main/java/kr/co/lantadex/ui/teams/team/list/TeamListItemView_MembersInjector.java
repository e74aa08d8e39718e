/*
 * Dagger members injector for TeamListItemView that sets its resources and teamMemberHelper fields
 * from two providers. create builds it from the providers, and injectMembers takes one value from
 * each and passes it to the static inject methods, which write the package-visible fields
 * directly. TeamListItemView reads both fields only in its tap handlers, so injection has to
 * happen before those run.
 */
package kr.co.lantadex.ui.teams.team.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class TeamListItemView_MembersInjector implements MembersInjector<TeamListItemView> {
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<TeamMemberHelper> teamMemberHelperProvider;

  public TeamListItemView_MembersInjector(Provider<ResourceProvider> resourcesProvider,
      Provider<TeamMemberHelper> teamMemberHelperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.teamMemberHelperProvider = teamMemberHelperProvider;
  }

  public static MembersInjector<TeamListItemView> create(Provider<ResourceProvider> resourcesProvider,
      Provider<TeamMemberHelper> teamMemberHelperProvider) {
    return new TeamListItemView_MembersInjector(resourcesProvider, teamMemberHelperProvider);
  }

  /**
   * resources is set before teamMemberHelper, and neither assignment depends on the other.
   */
  @Override
  public void injectMembers(TeamListItemView instance) {
    injectResources(instance, resourcesProvider.get());
    injectTeamMemberHelper(instance, teamMemberHelperProvider.get());
  }

  public static void injectResources(TeamListItemView instance, ResourceProvider resources) {
    instance.resources = resources;
  }

  public static void injectTeamMemberHelper(TeamListItemView instance,
      TeamMemberHelper teamMemberHelper) {
    instance.teamMemberHelper = teamMemberHelper;
  }
}
