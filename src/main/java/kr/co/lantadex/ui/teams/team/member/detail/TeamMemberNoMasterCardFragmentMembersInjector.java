/*
 * Sets the two dependency fields of a TeamMemberNoMasterCardFragment: imageLoader gets a Glide
 * RequestManager and permissions gets an RxPermissions instance, each from its own provider.
 * create and the constructor only store the providers, and nothing is fetched until injectMembers
 * runs. The static inject methods can set either field on its own.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamMemberNoMasterCardFragmentMembersInjector implements MembersInjector<TeamMemberNoMasterCardFragment> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  public TeamMemberNoMasterCardFragmentMembersInjector(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<TeamMemberNoMasterCardFragment> create(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    return new TeamMemberNoMasterCardFragmentMembersInjector(glideProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(TeamMemberNoMasterCardFragment instance) {
    // Each provider's get is called once per injection, Glide first and then RxPermissions. The
    // two fields are independent, so this order does not change the result.
    injectGlide(instance, glideProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectGlide(TeamMemberNoMasterCardFragment instance, RequestManager glide) {
    instance.imageLoader = glide;
  }

  public static void injectRxPermissions(TeamMemberNoMasterCardFragment instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.permissions = rxPermissions;
  }
}
