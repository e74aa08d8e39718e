/*
 * Presents a team member list for delegation and sends the delegate request for the member the
 * user picks. The inherited list flow is narrowed to available, non-admin members. delegate checks
 * connectivity, disables the view and adds the helper's request to the shared subscription set. On
 * success the view is re-enabled, the returned message is shown and the screen closes; errors go
 * to the inherited fail handler.
 */
package kr.co.lantadex.ui.teams.team.member.delegate;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.ui.teams.team.member.TeamMembersPresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

public class TeamDelegatePresenter extends TeamMembersPresenter {
  private final TeamMemberHelper delegateHelper;
  private final DelegateView delegateView;

  public TeamDelegatePresenter(CompositeSubscription subscriptions, DelegateView view,
                               TeamMemberHelper delegateHelper) {
    super(subscriptions, view, delegateHelper);
    this.delegateView = view;
    this.delegateHelper = delegateHelper;
  }

  @Override
  protected List<TeamMember> wrapItems(List<TeamMember> members) {
    // Only members passing filterAvailableUserAndNonAdmin are listed, so current admins and
    // unavailable users cannot be picked.
    return TeamMember.filterAvailableUserAndNonAdmin(members);
  }

  @Override
  public void setTeamId(long teamId) {
    this.teamId = teamId;
  }

  public void delegate(long memberId) {
    // When offline, only a toast is shown: no request starts and the view is not disabled.
    if (!NetworkUtils.isOnline()) {
      delegateView.showToast(R.string.alert_offline_mode);
      return;
    }
    // onView is called only in the success path here; re-enabling after an error is left to the
    // inherited fail.
    delegateView.offView();
    subscriptions.add(delegateHelper.delegate(teamId, memberId)
      .subscribe(this::onViewReady, this::fail));
  }

  /**
   * Order matters: the view is re-enabled and the server message shown before onBack leaves the
   * screen, then onDelegated tells the host the change went through.
   */
  private void onViewReady(String message) {
    delegateView.onView();
    delegateView.showToast(message);
    delegateView.onBack();
    delegateView.onDelegated();
  }

  public interface DelegateView extends TeamMembersPresenter.TeamMembersView {
    void onDelegated();
  }
}
