/*
 * Lists a sharebook's trashed cards in check mode, and lets the user restore them or delete them
 * for good after a confirm dialog. On view creation it loads the team first; only when that
 * succeeds does it call updateList, and a failure shows an error toast and closes the screen. The
 * check-mode toolbar emits delete or restore counts, and each count opens a tagged dialog; the
 * positive button looks up that tag to choose the presenter call. Finished restore, finished purge
 * and policy retry all call updateList(true, true), the same call made after the team loads.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotra.designsystem.component.button.ButtonStyleType;
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;

import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.SharebookTrashBinding;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.card.TrashedCard;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.repository.team.SharebookService;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.resource.ResourceProvider;

/**
 * Acts as the presenter's view and as the listener for both buttons of the horizontal confirm
 * dialogs it shows.
 */
public class SharebookTrashFragment extends BaseCheckFragment<TrashedCard> implements HorizontalButtonAreaListener, TrashedCardListPresenter.TrashedCardListView {
    private Team team;
    /**
     * Both ids are read from the arguments in initArguments and are 0 until then.
     */
    private long teamId;
    private long sharebookId;
    @Inject
    SharebookDownloader teamDownloader;
    @Inject
    ResourceProvider profileImageLoader;
    @Inject
    TrashedCardListPresenter presenter;
    @Inject
    TrashedCardAdapter adapter;

    SharebookTrashBinding binding;

    /**
     * Log events go under the screen key teambookTrash, the same key passed to the policy dialog.
     */
    private TeamLogger logger = new TeamLogger("teambookTrash");

    /**
     * The argument keys match the ones the activity reads from its intent, so the ids pass through
     * unchanged.
     */
    public static SharebookTrashFragment newInstance(long teamId, long sharebookId) {
        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        SharebookTrashFragment fragment = new SharebookTrashFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.sharebook_settings_trash_card);
        // The subtitle is the team name, " > ", then the sharebook name, for example "Sales >
        // Clients".
        setToolbarSubTitle(TeamService.read(teamId).getName() + " > " + SharebookService.read(sharebookId).getName());
    }

    /**
     * Called in onCreateView before setupToolbar and setupCheckViews, so the presenter and adapter
     * already hold both ids before any list update.
     */
    private void initArguments() {
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
        presenter.setArgumentId(teamId, sharebookId);
        adapter.setTeamId(teamId, sharebookId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The base view is not used; the root of this binding becomes the fragment's view.
        binding = SharebookTrashBinding.inflate(inflater, container, false);

        CoordinatorLayout view = binding.getRoot();
        initArguments();
        setupToolbar(view);
        setupCheckViews(presenter, adapter, binding.toolbarSelect, binding.checkModeToolbar, view);
        setPageLoad(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscriptions start here, after the binding exists, because their handlers touch binding
        // views.
        subscribeEvents();
        setupToolbar();
        setupRecyclerView();
        // Sets the adapter to loading and hides the empty box until results arrive.
        offView();

        // No list request is made until the team arrives; if the load fails, onFinish closes the
        // screen.
        subscription.add(teamDownloader.loadTeam(teamId).subscribe(this::onTeamLoaded, this::onTeamLoadFailed));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this, no method that uses binding may run until the view is created again.
        binding = null;
    }

    private void onTeamLoaded(Team team) {
        this.team = team;

        updateList(true, true);
    }

    private void onTeamLoadFailed(Throwable throwable) {
        ErrorHandler.failToast(throwable, view);
        onFinish();
    }

    private void subscribeEvents() {
        // Delete is enabled only when the current member's isAdmin is true; restore stays enabled
        // for everyone, as the toolbar set it.
        subscription.add(teamDownloader.me(teamId, sharebookId)
                .subscribe(this::updateDeleteButton, Throwable::printStackTrace));

        // Each toolbar event carries the checked count that the dialog shows in its message.
        binding.checkModeToolbar.onDelete()
                .subscribe(this::showDeleteDialog, Throwable::printStackTrace);

        binding.checkModeToolbar.onRestore()
                .subscribe(this::showRestoreDialog, Throwable::printStackTrace);
    }

    private void updateDeleteButton(SharebookMember sharebookMember) {
        binding.checkModeToolbar.enableDeleteButton(sharebookMember.isAdmin());
    }

    private void setupToolbar() {
        // The fragment handles select-toolbar clicks itself; sort and group are turned off for
        // trash.
        binding.toolbarSelect.setOnClickListener(this);
        binding.toolbarSelect.enableSort(false);
        binding.toolbarSelect.enableGroup(false);
        binding.toolbarSelect.setTextCheck(getString(R.string.word_check_card));
    }

    private void setupRecyclerView() {
        // Pull-to-refresh calls updateList(false, true), which differs from the load after the
        // team arrives and the loads after actions only in the first flag.
        refreshLayout.setOnRefreshListener(this::refreshList);

        adapter.setHasTotalCheckMode(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        // Scrolling near the bottom calls updateList(true, false).
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    private void refreshList() {
        updateList(false, true);
    }

    /**
     * Neither the sort callback nor the items-loaded callback does anything on this screen.
     */
    @Override
    public void onClickSort(String sort) {

    }

    @Override
    public void onItemsLoaded(List<TrashedCard> items) {

    }

    private void showDeleteDialog(int count) {
        // The checked count fills the title resource's format placeholder, so checking 3 cards
        // puts 3 into the title.
        String message = String.format(ResourceUtil.getString(R.string.sharebook_trash_delete_title), count);

        // Shown under the DELETE tag, which the positive-button handler looks up to choose delete;
        // the confirm string goes in as the third title argument.
        AlertDialogBuilder builder = new AlertDialogBuilder();

        builder.setTitleArgument(new TitleArgument.Center(
                        message,
                        null,
                        ResourceUtil.getString(R.string.sharebook_trash_delete_confirm)
                ))
                .setButtonArgument(new ButtonArea.Horizontal(
                        ResourceUtil.getString(R.string.word_delete),
                        ResourceUtil.getString(R.string.word_cancel)
                ))
                .setPositiveButtonType(ButtonStyleType.ALERT)
                .show(getChildFragmentManager(), DialogType.DELETE.name());
    }

    private void showRestoreDialog(int count) {
        String message = String.format(
                ResourceUtil.getString(R.string.sharebook_trash_restore_confirm),
                count
        );

        // Same layout as the delete dialog, but tagged RESTORE and with null in place of the extra
        // confirm text.
        AlertDialogBuilder builder = new AlertDialogBuilder();

        builder.setTitleArgument(new TitleArgument.Center(
                        message,
                        null,
                        null
                ))
                .setButtonArgument(new ButtonArea.Horizontal(
                        ResourceUtil.getString(R.string.word_restore),
                        ResourceUtil.getString(R.string.word_cancel)
                ))
                .setPositiveButtonType(ButtonStyleType.ALERT)
                .show(getChildFragmentManager(), DialogType.RESTORE.name());
    }

    @Override
    protected void allowCheckMode() {
        super.allowCheckMode();
        // While check mode is on, the app bar is dimmed to 30% opacity and the navigation button
        // has no click listener.
        binding.appbar.setAlpha(0.3f);
        setNavigationListener((View.OnClickListener) null);
    }

    @Override
    public void prohibitCheckMode() {
        super.prohibitCheckMode();
        binding.appbar.setAlpha(1f);
        // Leaving check mode restores full opacity and makes the navigation button go back through
        // onBack.
        setNavigationListener(view -> findToolbarConfiguration(view));
    }

    private void findToolbarConfiguration(View view) {
        onBack();
    }

    @Override
    public void offView() {
        adapter.setLoading(true);
        showEmpty(false);
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        super.showEmpty(isEmpty);

        // An empty list shows the empty box and hides the select toolbar; a non-empty list does
        // the reverse.
        if (isEmpty) {
            binding.boxEmptyCard.setVisibility(View.VISIBLE);
            binding.toolbarSelect.setVisibility(View.GONE);
        } else {
            binding.boxEmptyCard.setVisibility(View.GONE);
            binding.toolbarSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCompletedRestoringCards() {
        onRestoreOrPurgeDone();
    }

    @Override
    public void onCompletePurgingCards() {
        onRestoreOrPurgeDone();
    }

    @Override
    public void showTeamProductDialog(String title, String message, Team team, String ordered) {
        TeamProductGuideDialog.newInstance(title, message, team, ordered)
                .show(getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

    @Override
    public void onTeambookExceptionThrown(TeambookException exception) {
        // A retry from the policy dialog runs the same list update that follows a restore or
        // purge.
        new TeamPolicyDialogPresenter(view, this, teamId, sharebookId, "teambookTrash")
                .showTeamPolicyDialog(exception, this::onTeamPolicyRetry);
    }

    private void onTeamPolicyRetry() {
        onRestoreOrPurgeDone();
    }

    /**
     * Shared by finished restore, finished purge and policy retry; it matches the update made
     * after the team loads.
     */
    private void onRestoreOrPurgeDone() {
        updateList(true, true);
    }

    /**
     * The action is chosen by which tagged dialog fragment is still attached. The tags are the
     * DialogType names passed to show(). Dismissal comes last, so the dialog can still be found
     * here. Both checked and unchecked ids go to the presenter, and check mode ends after they are
     * read, since ending it clears them.
     */
    @Override
    public void onClickPositiveFromHorizontalModuleDialog(Dialog dialog) {
        // A null dialog does nothing, not even logging.
        if (dialog != null) {
            if (getChildFragmentManager().findFragmentByTag(DialogType.DELETE.name()) != null) {
                // The log payload carries only teamId, not the number of cards.
                logger.log("deleteClick", null, new TeamPayload(teamId));

                presenter.delete(
                        adapter.getCheckedItemIds(),
                        adapter.getUncheckedItemIds()
                );
                prohibitCheckMode();
            }

            // This check is separate from the delete branch, so if both tags were attached, both
            // actions would run.
            if (getChildFragmentManager().findFragmentByTag(DialogType.RESTORE.name()) != null) {
                logger.log("restoreClick", null, new TeamPayload(teamId));

                presenter.restore(
                        adapter.getCheckedItemIds(),
                        adapter.getUncheckedItemIds()
                );
                prohibitCheckMode();
            }

            dialog.dismiss();
        }
    }

    @Override
    public void onClickNegativeFromHorizontalModuleDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The enum names are used as the fragment tags of the two confirm dialogs.
     */
    private enum DialogType {
        DELETE,
        RESTORE,
    }

    /**
     * A field initializer runs when the fragment is constructed, so the listener exists before
     * setupRecyclerView adds it.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            updateList(true, false);
        }
    };
}
