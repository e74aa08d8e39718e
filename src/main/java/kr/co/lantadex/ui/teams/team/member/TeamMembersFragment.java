/*
 * Screen that lists a team's members with paging and pull to refresh, plus an invite box for the
 * team admin. Creation copies the team id and origin payload from the arguments into the
 * presenter, then sets up the toolbar and base list views. Once the view exists the team is
 * loaded. Only after it arrives are team updates registered, the adapter wired and the first page
 * requested. DataBus updates for the same team refresh the toolbar subtitle, and the invite button
 * opens the invite screen or an activation guide, logging the click either way.
 */
package kr.co.lantadex.ui.teams.team.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamMembersBinding;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.log.team.TeamMemberCountPayload;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteFragment;
import kr.co.lantadex.ui.teams.team.settings.TeamActivateGuideDialog;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TeamMembersFragment extends BaseListFragment<TeamMember> implements TeamMembersPresenter.TeamMembersView {
    @Inject TeamMembersPresenter presenter;
    @Inject TeamMembersAdapter adapter;
    @Inject SharebookDownloader teamDownloader;

    private TeamMembersBinding binding;

    private long teamId;
    private Team team;

    private FromPayload fromPayload = null;

    /**
     * The argument keys match the ones initFields reads back; the payload may be null.
     */
    public static TeamMembersFragment newInstance(long teamId, FromPayload fromPayload) {
        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putParcelable("TEAM_MEMBERS_FROM_PAYLOAD_KEY", fromPayload);

        TeamMembersFragment fragment = new TeamMembersFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = TeamMembersBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // initFields runs before setupViews, so the presenter already holds the team id and log
        // argument when it is handed to the list setup.
        initFields();

        setupToolbar(view);

        setupViews(presenter, adapter, null, view);
        setPageLoad(true);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The team load is added to the fragment's subscription; its result drives every step that
        // needs the team object.
        subscription.add(teamDownloader.loadTeam(teamId)
            .subscribe(this::onTeamLoaded, this::onLoadTeamFailed));

        binding.boxInvite.btnAction.setOnClickListener(this::onInviteClicked);
    }

    private void onTeamLoaded(Team team) {
        // The team is stored before updates are registered because isSameTeam compares incoming
        // teams against it.
        this.team = team;

        setToolbarSubTitle(this.team.getName());

        registerTeamUpdates();

        setupList();
        // The same method covers three cases: the first load uses (true, true), pull to refresh
        // uses (false, true) and near-bottom paging uses (true, false).
        updateList(true, true);

        updateInviteVisibility(team);
    }

    private void onLoadTeamFailed(Throwable throwable) {
        // If the team cannot be loaded, a failure toast is shown and the screen is finished.
        ErrorHandler.failToast(throwable, view);

        onFinish();
    }

    private void onInviteClicked(View v) {
        // This reads the loaded team, so it depends on onTeamLoaded having run. An active contract
        // opens the invite screen; otherwise the activation guide dialog is shown.
        if (team.getContract().isActive()) {
            activity.addFragment(
                TeamInviteFragment.newInstance(
                    team,
                    false,
                    "teamInvite",
                    new TeamMemberCountPayload(adapter.getRealItemCount()),
                    fromPayload,
                    null),
                true);

        } else {
            showDialog(TeamActivateGuideDialog.newInstance(team));
        }

        // The invite click is logged in both branches.
        presenter.onClickInvite();
    }

    @Override public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.word_team_member);
    }

    @Override public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    @Override public void onItemsLoaded(List<TeamMember> items) {
    }

    @Override public void showEmpty(boolean show) {
    }

    private void initFields() {
        // These arguments are expected to come from newInstance, which always puts both keys.
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
        fromPayload = getArguments().getParcelable("TEAM_MEMBERS_FROM_PAYLOAD_KEY");

        presenter.setTeamId(teamId);
        presenter.setLogArgument("teamMembers", fromPayload);
    }

    /*
     * change team
     */
    private Subscription subscribeTeamUpdates(Observable<DataResult<Team>> updates) {
        // Only results that are marked updated and concern this same team pass through. They are
        // delivered on the main thread because the handler changes the toolbar; errors are only
        // printed.
        return updates
            .filter(TeamMembersFragment::isUpdated)
            .filter(this::isSameTeam)

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTeamUpdated, Throwable::printStackTrace);
    }

    private void registerTeamUpdates() {
        // Registration is tied to the fragment's subscription and happens only after the team is
        // set, because the filter reads it.
        DataBus.get().register(subscription, Team.class, this::subscribeTeamUpdates);
    }

    private static Boolean isUpdated(DataResult result) {
        return result.updated();
    }

    private Boolean isSameTeam(DataResult result) {
        // The incoming data is cast to Team and its id compared with the current team's id.
        return team.getId() == ((Team) result.data).getId();
    }

    private void onTeamUpdated(DataResult result) {
        // The new team replaces the stored one, so later invite clicks and filters use it.
        team = (Team) result.data;

        // The default toolbar is reset first, which restores the title, and then the subtitle is
        // set to the new name.
        setDefaultToolbar();
        setToolbarSubTitle(team.getName());
    }

    /*
     * set adapter
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override public void onScrollAlmostBottom() {
            updateList(true, false);
        }
    };

    private void setupList() {
        refreshLayout.setOnRefreshListener(this::refreshList);

        // The adapter gets the team before it is attached, so row clicks can read the team id.
        adapter.setTeam(team);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    private void refreshList() {
        updateList(false, true);
    }

    // Only the team admin sees the invite box
    private void updateInviteVisibility(Team team) {
        // Compares the team's admin user id with the session's "ID" value, which defaults to 0.
        // The admin sees the invite box without the notice, border and divider. Everyone else sees
        // the reverse.
        boolean isMe = team.getAdminUserId().longValue() == SessionPreferences2.INSTANCE.getLong("ID", 0L);

        if (isMe) {
            binding.boxInvite.getRoot().setVisibility(View.VISIBLE);
            binding.rdsInviteByAdmin.setVisibility(View.GONE);
            binding.border.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);

            binding.boxInvite.txtGuide.setText(R.string.team_member_invite);
            // The button text is "+" followed by the invite string.
            binding.boxInvite.btnAction.setText("+" + getString(R.string.word_invite_do));

        } else {
            binding.boxInvite.getRoot().setVisibility(View.GONE);
            binding.rdsInviteByAdmin.setVisibility(View.VISIBLE);
            binding.border.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
    }
}
