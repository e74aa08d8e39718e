/*
 * Shows the members of one sharebook as a single-choice list and, after confirmation, asks the
 * presenter to delegate to the chosen member. The team and sharebook come in as fragment
 * arguments; initArguments hands their ids to the presenter before the first list load in
 * onViewCreated. Loaded items toggle an empty state that hides the complete button and toolbar
 * menu. Checking a member enables the complete button, which opens a confirm dialog whose positive
 * action calls presenter.delegate. Going back while a member is checked shows a warning dialog
 * instead of leaving.
 */
package kr.co.lantadex.ui.teams.teambook.member.delegate;

import android.app.Dialog;
import android.content.DialogInterface;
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

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.FragmentSharebookMemberEditBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListPresenter;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;

public class SharebookDelegateAdminFragment extends BaseCheckFragment<SharebookMember>
        implements HorizontalButtonAreaListener,
        SharebookMemberListPresenter.SharebookMemberListView {
    /**
     * Read from the arguments in initArguments; the toolbar subtitle needs both fields.
     */
    private Team team;
    private Sharebook sharebook;

    @Inject SharebookDelegateAdminAdapter adapter;
    @Inject SharebookMemberListPresenter presenter;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private FragmentSharebookMemberEditBinding binding;

    // Loads the next page when the list is scrolled close to its end
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            // Uses the argument pair (true, false), unlike the initial load (true, true) and
            // pull-to-refresh (false, true).
            SharebookDelegateAdminFragment.this.updateList(true, false);
        }
    };

    /**
     * Stores both parcelables under the same keys that SharebookDelegateAdminActivity reads from
     * its intent.
     */
    public static SharebookDelegateAdminFragment newInstance(Team team, Sharebook sharebook) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TEAM_INTENT_KEY", team);
        bundle.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);
        SharebookDelegateAdminFragment fragment = new SharebookDelegateAdminFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSharebookMemberEditBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        ButterKnife.bind(this, rootView);

        // This must run first: setDefaultToolbar dereferences team and sharebook, and the
        // presenter needs the ids before any load.
        initArguments();
        setupToolbar(rootView);
        setupCheckViews(presenter, adapter, null, null, rootView);
        setPageLoad(true);
        // This is configured on the presenter before updateList runs in onViewCreated, so the
        // first page already uses it.
        presenter.setIncludeAdmin(false);

        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button starts disabled and is only enabled in onCheck. Nothing shown disables it
        // again when a check is cleared.
        disableCompleteButton();
        setupRecyclerView();
        setCheckCancelable(false);
        // The list is loaded only after the adapter and layout manager are attached by
        // setupRecyclerView.
        updateList(true, true);
        setupListeners();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.sharebook_settings_delegate_admin);
        // Produces a subtitle such as "Sales > Clients" from the team name and sharebook name.
        setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationListener(view -> onToolbarBackClick(view));
    }

    private void onToolbarBackClick(View view) {
        // If nothing is checked, the screen closes immediately. If a member is checked, a
        // confirmation dialog with finish and cancel buttons is shown instead.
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

    private void initArguments() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");
        presenter.setTeamId(team.getId(), sharebook.getId());
    }

    /**
     * Both enabled and clickable are turned off so the button ignores taps until a member is
     * checked.
     */
    private void disableCompleteButton() {
        binding.rdsComplete.setEnabled(false);
        binding.rdsComplete.setClickable(false);
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshListener(this::refreshList);
        // Check mode must be on before binding, because onBindViewHolder reads isCheckMode to show
        // the radio controls.
        adapter.enableCheckMode();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void refreshList() {
        updateList(false, true);
    }

    private void showDelegateConfirmDialog(SharebookMember member) {
        // The member's nickname is inserted into the confirm string's format placeholder.
        String confirmMessage = String.format(ResourceUtil.getString(R.string.sharebook_delegate_admin_confirm), member.getNickname());
        showDialog(DialogFactory.create(
                context,
                confirmMessage,
                (dialog, which) -> delegateMember(member, dialog, which),
                R.string.word_delegate,
                SharebookDelegateAdminFragment::onNegativeClick,
                0,
                0));
    }

    /**
     * The dialog and button index are not used; only the member id reaches the presenter.
     */
    private void delegateMember(SharebookMember member, DialogInterface dialog, int which) {
        presenter.delegate(member.getId());
    }

    /**
     * Cancel does nothing beyond the dialog's own dismissal.
     */
    private static void onNegativeClick(DialogInterface dialog, int i) {}

    private void setupListeners() {
        binding.rdsComplete.setOnClickListener(view -> onCompleteClick(view));
    }

    private void onCompleteClick(View view) {
        // The adapter is in radio mode, so the first checked item is the selected member. A null
        // or empty result shows a toast and stops.
        List<SharebookMember> items = adapter.getRealCheckedItems();
        if (items == null || items.isEmpty()) {
            showToast(R.string.room_select_delegate_administrator);
            return;
        }

        SharebookMember member = items.get(0);
        showDelegateConfirmDialog(member);
    }

    @Override public void onCheck(Long id) {
        // The base class records the check first; the complete button is then enabled for any
        // checked id.
        super.onCheck(id);
        binding.rdsComplete.setEnabled(true);
        binding.rdsComplete.setClickable(true);
    }

    @Override public void offListView() {
        offView();
    }

    @Override public void onItemsLoaded(List<SharebookMember> items) {
        // For example, an empty page shows the empty text, hides the complete button, clears the
        // toolbar menu and sets a total count of 0.
        showEmpty(items.isEmpty());
        setTotalCount(items.size());
    }

    @Override
    public void showEmpty(boolean isEmpty) {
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

    /**
     * Sorting is not used on this screen.
     */
    @Override public void onClickSort(String sort) {
    }

    @Override public void onClickPositiveFromHorizontalModuleDialog(Dialog dialog) {
        // The finish action leaves the screen first and then dismisses the dialog. A null dialog
        // is ignored.
        if (dialog != null) {
            onBack();
            dialog.dismiss();
        }
    }

    @Override public void onClickNegativeFromHorizontalModuleDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
