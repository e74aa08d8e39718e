/*
 * Shows a team's members as a paged, pull-to-refresh list where tapping a member's banish control
 * opens a confirmation dialog. Confirming asks the presenter to banish that member; on success a
 * toast names the member and the row is removed locally without a reload. The team comes from the
 * fragment arguments, and its id is handed to the presenter in onCreateView, before onViewCreated
 * starts the first load. The member chosen for the dialog is kept in a field between opening the
 * dialog and the positive-button callback, because that callback only receives the Dialog.
 */
package kr.co.lantadex.ui.teams.team.member.banish;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.dranotra.designsystem.component.button.ButtonStyleType;
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.teams.team.member.TeamMembersPresenter;
import kr.co.lantadex.util.ResourceUtil;

public class TeamBanishFragment extends BaseListFragment<TeamMember> implements HorizontalButtonAreaListener, TeamMembersPresenter.TeamMembersView {

    /**
     * Package-private so TeamBanishFragment_MembersInjector can assign presenter and adapter
     * directly.
     */
    TeamMembersPresenter presenter;
    TeamBanishAdapter adapter;
    private Team team;

    public static TeamBanishFragment newInstance(Team currentTeam) {
        Bundle args = new Bundle();
        // initFields reads the team back under this same key.
        args.putParcelable("TEAM_INTENT_KEY", currentTeam);

        TeamBanishFragment fragment = new TeamBanishFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_sharebook_banish, container, false);

        ButterKnife.bind(this, view);

        // The presenter must have the team id before onViewCreated triggers the first updateList
        // call.
        initFields();
        setupToolbar(view);
        setupViews(presenter, adapter, null, view);
        setPageLoad(true);

        return view;
    }

    private void initFields() {
        // A fragment not created through newInstance has no arguments, so this lookup would fail.
        team = getArguments().getParcelable("TEAM_INTENT_KEY");

        presenter.setTeamId(team.getId());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        setupList();

        updateList(true, true);
    }

    private void setupList() {

        refreshLayout.setOnRefreshListener(this::refreshList);

        // Added to the base class's subscription group so it is released with the fragment's other
        // subscriptions; errors from the stream are only printed.
        subscription.add(adapter.onBanish().subscribe(this::showBanishDialog, Throwable::printStackTrace));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    private void refreshList() {
        updateList(false, true);
    }

    private void showBanishDialog(TeamMember member) {
        // Remembered for onClickPositiveFromHorizontalModuleDialog, which gets only the Dialog and
        // not the member.
        this.selectedMember = member;

        // The title is the confirm string formatted with the member's nickname, with a guide line
        // under it; this fragment's HorizontalButtonAreaListener methods are its handlers for a
        // horizontal dialog's two buttons.
        new AlertDialogBuilder()
                .setTitleArgument(new TitleArgument.Center(
                        String.format(getString(R.string.team_banish_member_confirm), member.getNickname()), null,
                        getString(R.string.team_banish_member_guide)))
                .setButtonArgument(new ButtonArea.Horizontal(
                        getString(R.string.word_banish), getString(R.string.word_cancel)))
                .setPositiveButtonType(ButtonStyleType.ALERT)
                .show(getChildFragmentManager(), null);
    }

    private void banish(TeamMember member) {

        // On success onBanished runs with the same member; on error the trace is printed and the
        // row stays in the list.
        subscription.add(presenter.banish(member.getId())
                .subscribe(result -> onBanished(member, result), Throwable::printStackTrace));
    }

    private void onBanished(TeamMember member, String result) {
        showToast(String.format(ResourceUtil.getString(R.string.team_banish_member_complete), member.getNickname()));
        // Only the adapter's copy is changed; the member disappears from the list without a new
        // request.
        adapter.removeById(member.getId());
    }

    /**
     * Intentionally empty; loaded items reach the list through the base class.
     */
    @Override
    public void onItemsLoaded(List<TeamMember> items) {

    }

    @Override
    public void showEmpty(boolean isEmpty) {

    }

    @Override
    public void offListView() {
        offView();
    }

    @Override
    public void onClickPositiveFromHorizontalModuleDialog(Dialog dialog) {
        // With a null dialog nothing happens: no banish and no dismiss.
        if (dialog != null) {
            TeamMember member = selectedMember;
            if (member != null) {
                banish(member);
            }

            dialog.dismiss();
        }
    }

    /**
     * Null until the first banish dialog is opened; the positive handler skips the banish while it
     * is null.
     */
    private TeamMember selectedMember;

    @Override
    public void onClickNegativeFromHorizontalModuleDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.team_settings_banish);
        setToolbarSubTitle(team.getName());
    }

    /**
     * Near the bottom of the list this asks for the next page with the same flags as the first
     * load.
     */
    private ScrollListener scrollListener = new ScrollListener() {

        @Override
        public void onScrollAlmostBottom() {
            updateList(true, false);
        }
    };
}
