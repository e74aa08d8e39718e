/*
 * Sets the presenter field of a GatheringInvitationFragment from a Dagger Provider. injectMembers
 * draws one presenter from the provider on each call and passes it to the static injectPresenter,
 * which assigns it.
 */
package kr.co.lantadex.ui.gathering.setttings.members.invitation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GatheringInvitationFragment_MembersInjector
    implements MembersInjector<GatheringInvitationFragment> {
  private final Provider<GatheringInvitationPresenter> presenterProvider;

  public GatheringInvitationFragment_MembersInjector(
      Provider<GatheringInvitationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GatheringInvitationFragment> create(
      Provider<GatheringInvitationPresenter> presenterProvider) {
    return new GatheringInvitationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GatheringInvitationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GatheringInvitationFragment instance, GatheringInvitationPresenter presenter) {
    // A plain field write, so the fragment's presenter field has to stay visible to this class in
    // the same package.
    instance.presenter = presenter;
  }
}
