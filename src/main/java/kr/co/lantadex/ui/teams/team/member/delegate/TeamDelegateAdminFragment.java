/*
 * Lets the user pick one member from a paged, radio-select list and hand that member the team's
 * admin role. The complete button starts disabled and becomes enabled on the first check. Pressing
 * it rejects an empty selection or an admin, and otherwise opens TeamDelegateAdminDialog, whose
 * confirm calls presenter.delegate. When the presenter reports success through onDelegated, the
 * fragment emits on delegateSubject for whoever subscribed through onDelegate. Pressing back while
 * a member is checked asks for confirmation first. The view binding is valid only between
 * onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.teams.team.member.delegate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotra.designsystem.component.button.ButtonStyleType;
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.FragmentSharebookMemberEditBinding;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;

import rx.subjects.PublishSubject;

public class TeamDelegateAdminFragment extends BaseCheckFragment<TeamMember> implements HorizontalButtonAreaListener, TeamDelegatePresenter.DelegateView {

    TeamDelegatePresenter presenter;
    TeamDelegateAdapter adapter;
    private FragmentSharebookMemberEditBinding binding;
    private Team team;
    /**
     * Emits null, because the item type is Void; subscribers get only a "delegation done" signal.
     * It is never completed here.
     */
    private final PublishSubject<Void> delegateSubject = PublishSubject.create();

    public PublishSubject<Void> onDelegate() {
        return delegateSubject;
    }

    public static TeamDelegateAdminFragment newInstance(Team team) {
        Bundle args = new Bundle();
        args.putParcelable("TEAM_INTENT_KEY", team);

        TeamDelegateAdminFragment fragment = new TeamDelegateAdminFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSharebookMemberEditBinding.inflate(inflater, container, false);

        // The presenter gets the team id here, before onViewCreated starts the first updateList
        // call.
        readArguments();
        setupToolbar(binding.getRoot());
        setupCheckViews(presenter, adapter, null, null, binding.getRoot());
        setPageLoad(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        setupList();
        setupCompleteButton();
        setCheckCancelable(false);

        updateList(true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropped with the view; binding is null until the next onCreateView.
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.team_settings_delegate_admin);
        setToolbarSubTitle(team.getName());
    }

    @Override
    public void setDefaultNavigationIcon() {
        // Replaces the default back handling so that toolbar back clicks go through the
        // pending-selection check.
        setNavigationListener(view -> onToolbarBackClick(view));
    }

    private void onToolbarBackClick(View view) {
        // If a member is checked, back opens a confirm dialog; its positive button leads to onBack
        // through onClickPositiveFromHorizontalModuleDialog. With nothing checked, the fragment
        // leaves at once.
        if (!adapter.isCheckedEmpty()) {
            new AlertDialogBuilder()
                    .setTitleArgument(new TitleArgument.Center(getString(R.string.team_delegate_admin_not_complete), null, null))
                    .setButtonArgument(new ButtonArea.Horizontal(getString(R.string.word_finish), getString(R.string.word_cancel)))
                    .setPositiveButtonType(ButtonStyleType.ALERT)
                    .show(getChildFragmentManager(), null);
        } else {
            onBack();
        }
    }

    private void readArguments() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");

        presenter.setTeamId(team.getId());
    }

    private void setupCompleteButton() {
        // The complete button stays disabled and unclickable until onCheck turns both flags on.
        binding.rdsComplete.setEnabled(false);
        binding.rdsComplete.setClickable(false);
        binding.rdsComplete.setOnClickListener(this::onClickComplete);
    }

    private void onClickComplete(View view) {

        showDelegateDialog();
    }

    private void setupList() {
        refreshLayout.setOnRefreshListener(this::refreshList);

        adapter.enableCheckMode();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    private void refreshList() {
        updateList(false, true);
    }

    private void showDelegateDialog() {
        // Only the first checked item is used; the list is checked for null or empty before it is
        // read.
        List<TeamMember> selectedItems = adapter.getRealCheckedItems();

        if (selectedItems != null && !selectedItems.isEmpty()) {
            final TeamMember member = selectedItems.get(0);

            // Picking a current admin shows a toast and opens no dialog.
            if (member.isAdmin()) {
                showToast(R.string.team_delegate_admin_wrong_user);
            } else {
                // The lambda captures member, so a confirm delegates to the member that was
                // checked when this dialog opened.
                showDialog(
                        TeamDelegateAdminDialog.newInstance((dialog, input) -> delegateTo(member, dialog, input), team, member));
            }
        } else {
            // With no member checked, only a toast asks the user to pick one.
            showToast(R.string.room_select_delegate_administrator);
        }
    }

    /**
     * The dialog and button index are ignored, and the dialog is not dismissed here; the result
     * arrives later through onDelegated.
     */
    private void delegateTo(TeamMember member, DialogInterface dialogInterface, int which) {
        presenter.delegate(member.getId());
    }

    @Override
    public void onCheck(Long id) {
        super.onCheck(id);

        // Once enabled, the button is never disabled again in this class, even if the selection
        // changes.
        binding.rdsComplete.setEnabled(true);
        binding.rdsComplete.setClickable(true);
    }

    @Override
    public void onDelegated() {
        delegateSubject.onNext(null);
    }

    @Override
    public void onClickSort(String sort) {

    }

    @Override
    public void onItemsLoaded(List<TeamMember> items) {
        // Drives both the empty state and the total count from the size of the loaded list.
        showEmpty(items.isEmpty());
        setTotalCount(items.size());
    }

    @Override
    public void showEmpty(boolean isEmpty) {

        // With no members, the complete button is hidden and the toolbar menu is cleared;
        // otherwise the button and the default menu are shown again.
        if (isEmpty) {
            binding.txtDelegateEmpty.setVisibility(View.VISIBLE);
            binding.rdsComplete.setVisibility(View.GONE);

            clearToolbarMenu();
        } else {
            binding.txtDelegateEmpty.setVisibility(View.GONE);
            binding.rdsComplete.setVisibility(View.VISIBLE);

            setDefaultToolbarMenu();
        }
    }

    @Override
    public void offListView() {
        offView();
    }

    @Override
    public void onClickPositiveFromHorizontalModuleDialog(Dialog dialog) {
        // The only horizontal dialog this fragment builds is the back confirmation, so its
        // positive button leaves the screen even if dialog is null.
        if (dialog != null) {
            dialog.dismiss();
        }

        onBack();
    }

    @Override
    public void onClickNegativeFromHorizontalModuleDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Near the bottom of the list this loads the next page with the same flags as the first load.
     */
    private final ScrollListener scrollListener = new ScrollListener() {

        @Override
        public void onScrollAlmostBottom() {
            updateList(true, false);
        }
    };
}
