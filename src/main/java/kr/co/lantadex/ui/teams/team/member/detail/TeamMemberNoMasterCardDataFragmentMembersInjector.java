package kr.co.lantadex.ui.teams.team.member.detail;

import com.bumptech.glide.i;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets imageLoader on the fragment from glideProvider. get() is called once per injectMembers
 * call.
 */
public final class TeamMemberNoMasterCardDataFragmentMembersInjector implements MembersInjector<TeamMemberNoMasterCardDataFragment> {
  private final Provider<i> glideProvider;

  public TeamMemberNoMasterCardDataFragmentMembersInjector(Provider<i> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<TeamMemberNoMasterCardDataFragment> create(Provider<i> glideProvider) {
    return new TeamMemberNoMasterCardDataFragmentMembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(TeamMemberNoMasterCardDataFragment instance) {
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Static so it can be called without an injector instance.
   */
  public static void injectGlide(TeamMemberNoMasterCardDataFragment instance, i glide) {
    instance.imageLoader = glide;
  }
}
