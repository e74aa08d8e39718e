/*
 * Dagger members injector that sets TeamMemberItemView's requestManager field from a Glide
 * RequestManager provider.
 */
package kr.co.lantadex.ui.teams.team.member;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamMemberItemViewMembersInjector implements MembersInjector<TeamMemberItemView> {
  private final Provider<RequestManager> glideProvider;

  public TeamMemberItemViewMembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<TeamMemberItemView> create(Provider<RequestManager> glideProvider) {
    return new TeamMemberItemViewMembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(TeamMemberItemView instance) {
    // The provider is asked once per injected instance, and its value is assigned straight to the
    // field.
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(TeamMemberItemView instance, RequestManager glide) {
    instance.requestManager = glide;
  }
}
