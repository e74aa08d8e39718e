/*
 * Fills the imageLoader field of a TeamMemberNoMasterCardDataFragment with a Glide RequestManager
 * taken from a provider. A new provider value is requested on each injectMembers call, and the
 * static injectGlide sets the field directly from a value the caller already holds.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamMemberNoMasterCardDataFragmentMembersInjector implements MembersInjector<TeamMemberNoMasterCardDataFragment> {
  private final Provider<RequestManager> glideProvider;

  public TeamMemberNoMasterCardDataFragmentMembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<TeamMemberNoMasterCardDataFragment> create(Provider<RequestManager> glideProvider) {
    return new TeamMemberNoMasterCardDataFragmentMembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(TeamMemberNoMasterCardDataFragment instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(TeamMemberNoMasterCardDataFragment instance, RequestManager glide) {
    instance.imageLoader = glide;
  }
}
