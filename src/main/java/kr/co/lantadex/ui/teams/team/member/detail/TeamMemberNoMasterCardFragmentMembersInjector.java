package kr.co.lantadex.ui.teams.team.member.detail;

import com.bumptech.glide.i;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets imageLoader and permissions on the fragment. Each provider is queried once per
 * injectMembers call.
 */
public final class TeamMemberNoMasterCardFragmentMembersInjector implements MembersInjector<TeamMemberNoMasterCardFragment> {
  private final Provider<i> glideProvider;

  private final Provider<com.a.a.b> rxPermissionsProvider;

  public TeamMemberNoMasterCardFragmentMembersInjector(
      Provider<i> glideProvider,
      Provider<com.a.a.b> rxPermissionsProvider) {
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<TeamMemberNoMasterCardFragment> create(
      Provider<i> glideProvider,
      Provider<com.a.a.b> rxPermissionsProvider) {
    return new TeamMemberNoMasterCardFragmentMembersInjector(glideProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(TeamMemberNoMasterCardFragment instance) {
    // Glide is injected first, then the permissions object. The two are independent fields.
    injectGlide(instance, glideProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectGlide(TeamMemberNoMasterCardFragment instance, i glide) {
    instance.imageLoader = glide;
  }

  /**
   * Assigns the package-visible permissions field directly.
   */
  public static void injectRxPermissions(TeamMemberNoMasterCardFragment instance, com.a.a.b rxPermissions) {
    instance.permissions = rxPermissions;
  }
}
