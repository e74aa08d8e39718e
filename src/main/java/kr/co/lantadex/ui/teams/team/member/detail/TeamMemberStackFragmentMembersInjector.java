/*
 * Fills a TeamMemberStackFragment's dependencies: the Glide RequestManager and RxPermissions
 * fields it inherits from BaseProfileFragment, and its own teamMemberHelper. Each provider is
 * stored at construction and asked for a value once per injectMembers call.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragmentMembersInjector;

public final class TeamMemberStackFragmentMembersInjector implements MembersInjector<TeamMemberStackFragment> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<TeamMemberHelper> teamMemberHelperProvider;

  public TeamMemberStackFragmentMembersInjector(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<TeamMemberHelper> teamMemberHelperProvider) {
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.teamMemberHelperProvider = teamMemberHelperProvider;
  }

  public static MembersInjector<TeamMemberStackFragment> create(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<TeamMemberHelper> teamMemberHelperProvider) {
    return new TeamMemberStackFragmentMembersInjector(glideProvider, rxPermissionsProvider, teamMemberHelperProvider);
  }

  @Override
  public void injectMembers(TeamMemberStackFragment instance) {
    // The inherited fields are set through BaseProfileFragmentMembersInjector's static methods
    // rather than assigned here. Any change to how the parent sets its fields therefore applies to
    // this fragment as well.
    BaseProfileFragmentMembersInjector.injectGlide(instance, glideProvider.get());
    BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    injectTeamMemberHelper(instance, teamMemberHelperProvider.get());
  }

  /**
   * Public and static, so the helper can be set on an instance without building an injector. Only
   * teamMemberHelper is assigned directly by this class.
   */
  public static void injectTeamMemberHelper(
      TeamMemberStackFragment instance, TeamMemberHelper teamMemberHelper) {
    instance.teamMemberHelper = teamMemberHelper;
  }
}
