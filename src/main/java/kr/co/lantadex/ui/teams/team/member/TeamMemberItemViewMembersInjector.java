package kr.co.lantadex.ui.teams.team.member;

import com.bumptech.glide.i;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the field directly, so requestManager must stay accessible from this package.
 */
public final class TeamMemberItemViewMembersInjector implements MembersInjector<TeamMemberItemView> {
  private final Provider<i> glideProvider;

  public TeamMemberItemViewMembersInjector(Provider<i> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<TeamMemberItemView> create(Provider<i> glideProvider) {
    return new TeamMemberItemViewMembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(TeamMemberItemView instance) {
    // Takes a fresh value from the provider on each injection.
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(TeamMemberItemView instance, i glide) {
    instance.requestManager = glide;
  }
}
