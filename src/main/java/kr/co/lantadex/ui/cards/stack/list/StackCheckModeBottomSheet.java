/*
 * Sets up the shared stack check-mode bottom sheet for the stack list and acts on the checked
 * stacks. The constructor shows the copy-to-sharebook and export buttons, hides copy-to-mybook,
 * and changes the sharebook label when the user has no teams. The sharebook button either shows a
 * dialog that leads to the team list or, once the team-book terms are agreed, starts
 * SelectSharebookActivity for a result that onCopyToSharebookActivityResult handles. The export
 * button opens MybookExportActivity with the checked ids. setUngroup and delete run a
 * StackRemover, and its completion callbacks end check mode.
 */
package kr.co.lantadex.ui.cards.stack.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.data.retrofit.query.StackApiQuery;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.base.view.BaseStackCheckModeBottomSheet;
import kr.co.lantadex.ui.cards.stack.list.removal.StackRemover;
import kr.co.lantadex.ui.common.dialog.CopyResultDialog;
import kr.co.lantadex.ui.common.listener.CheckModeController;
import kr.co.lantadex.ui.export.mybook.MybookExportActivity;
import kr.co.lantadex.ui.mybook.export.SelectSharebookActivity;
import kr.co.lantadex.ui.teams.TeamEntryStore;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;
import kr.co.lantadex.ui.teams.team.list.TeamListActivity;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.ArrayUtils;

public class StackCheckModeBottomSheet extends BaseStackCheckModeBottomSheet<Stack> implements StackRemover.StackRemoveView {

    public StackCheckModeBottomSheet(Context context, DialogHost activity, StackSearchModel searchModel, CheckableListAdapter<Stack> checkableAdapter, CheckModeController checkModeController) {
        super(context, activity, searchModel, checkableAdapter, checkModeController);
        // The team list is read here only for the label; each click reads it again.
        confirmUngroup();
    }

    /**
     * StackRemover callback after group removal; leaves check mode without unchecking anything.
     */
    @Override
    public void onCompletedRemovingStacksFromGroup() {
        checkedCounter.prohibitCheckMode();
    }

    /**
     * Unchecks the removed ids in the adapter before check mode ends.
     */
    @Override
    public void onCompletedRemovingStacks(List<Long> stackIds) {
        checkModeAdapter.onUncheck(stackIds);
        checkedCounter.prohibitCheckMode();
    }

    private void confirmUngroup() {
        if( TeamService.findAll().isEmpty() ) {
            getBinding().txtCopyToSharebook.setText(R.string.mybook_copy_to_sharebook_without_teams);
        }
        getBinding().btnCopyToSharebook.setVisibility(View.VISIBLE);
        getBinding().btnExport.setVisibility(View.VISIBLE);
        getBinding().btnCopyToMybook.setVisibility(View.GONE);
    }

    @Override
    protected void setupButtons() {
        super.setupButtons();
        // Set after super.setupButtons(), so these are the listeners left on the two buttons.
        getBinding().btnCopyToSharebook.setOnClickListener(this::onUngroupClicked);
        getBinding().btnExport.setOnClickListener(this::onDeleteClicked);
    }

    private void onUngroupClicked(View view) {
        confirmDelete();
    }

    private void onDeleteClicked(View view) {
        exportToMybook();
    }

    private void confirmDelete() {
        boolean teamsEmpty = TeamService.findAll().isEmpty();
        // Logged before the empty-selection check, so the event fires even when nothing is
        // checked.
        AnalyticsLogger.log("CardBook", teamsEmpty ? "multipleForward" : "copyToTeambook");

        if( hasNoCheckedItems() ) { return; }

        // With teams, the flow goes on through the terms check and sharebook selection; with none,
        // a dialog offers to open the team list.
        if( !teamsEmpty ) {
            confirmToDelete();
        } else {
            AnalyticsLogger.log("CardBook", "teambookPopupExposure");
            activity.showDialog(
                new DialogBuilder(context)
                    .setMessage(R.string.mybook_copy_to_sharebook_without_teams_confirm_message)
                    .setPositiveButtonText(R.string.mybook_copy_to_sharebook_without_teams_confirm_button)
                    .setPositiveButtonListener(() -> {
                        AnalyticsLogger.log("CardBook", "teambookPopupClick");
                        // A static field, so this entry value stays set after the sheet is gone.
                        TeamEntryStore.TEAM_ENTRY = "multiple_forward";
                        activity.getBottomSheet().dismissSheet();

                        ActivityStarter.startActivity(context, TeamListActivity.newIntent(context, null, "teambookFromMybook"));
                        return Unit.INSTANCE;
                    })
                    .setNegativeButtonText(R.string.word_close)
                    .build()
            );
        }
    }

    /**
     * Opens sharebook selection at once if the terms are already agreed; otherwise it shows the
     * terms dialog and checks again when that dialog closes.
     */
    private void confirmToDelete() {
        if( SessionPreferences.TEAMBOOK_POLICY_AGREE() ) {
            openSharebookSelection();
        } else {
            TeamTermsDialog dialog = new TeamTermsDialog();
            dialog.setOnDismissListener(this::onTermsDismissed);
            showDialog(dialog);
        }

        // The sheet is dismissed in both branches straight away, even while the terms dialog is
        // still open.
        activity.getBottomSheet().dismissSheet();
    }

    private void onTermsDismissed(DialogInterface dialogInterface) {
        // Closing the dialog without agreeing does nothing; selection opens only if agreement is
        // now stored.
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            openSharebookSelection();
        }
    }

    private void openSharebookSelection() {
        // A boxed array of the checked set's size is filled by toArray, then turned into long[]
        // for the extra; checked ids 4 and 9 give long[]{4, 9} with size 2.
        Long[] boxedValues = new Long[checkModeAdapter.getCheckedItemIds().size()];
        long[] idsArray = ArrayUtils.toPrimitives(checkModeAdapter.getCheckedItemIds().toArray(boxedValues));

        Intent intent = new Intent(context, SelectSharebookActivity.class)
            .putExtra("CHECKED_STACK_SIZE_KEY", checkModeAdapter.getCheckedItemIds().size())
            .putExtra("CHECKED_STACK_IDS_KEY", idsArray)
            .putExtra("LOG_LABEL_KEY", "list");
        // Request code 30000 must match the check in onCopyToSharebookActivityResult.
        ActivityStarter.startActivityForResult(environment().compatible(), intent, 30000);
    }

    /**
     * Static, taking the fragment as a parameter. Any request other than 30000 with RESULT_OK is
     * ignored. On success the copy-result dialog appears only when IS_SHOWN_INTENT_KEY is true,
     * with the count defaulting to 0, and check mode ends either way.
     */
    public static void onCopyToSharebookActivityResult(int requestCode, int resultCode, Intent intent, BaseCheckFragment fragment) {
        if (requestCode != 30000 || resultCode != Activity.RESULT_OK) {
            return;
        }

        if(intent.getBooleanExtra("IS_SHOWN_INTENT_KEY", false)) {
            int requestCount = intent.getIntExtra("REQUEST_COUNT_INTENT_KEY", 0);
            fragment.showDialog(CopyResultDialog.newInstance(requestCount, CopyResultDialog.Direction.TO_SHAREBOOK));
        }
        fragment.prohibitCheckMode();
    }

    @Override
    public void setUngroup() {
        // Shows the loader, then removes the checked stacks from the search model's group through
        // StackRemover.
        activity.showLoader();

        StackRemover action = createStackGroupAction();
        action.removeStacksFromGroup();
    }

    @Override
    public void delete() {
        // Shows the loader, then deletes the checked stacks through StackRemover.
        activity.showLoader();
        StackRemover action = createStackGroupAction();
        action.removeStacks();
    }

    /**
     * Does nothing when no item is checked; otherwise it opens the export screen, dismisses the
     * sheet and ends check mode.
     */
    private void exportToMybook() {
        if( hasNoCheckedItems() ) { return; }

        ArrayList<Long> checkedItemIds = new ArrayList<>(checkModeAdapter.getCheckedItemIds());
        StackApiQuery query = new StackApiQuery().setStackIds(checkedItemIds);
        Intent intent = new Intent(context, MybookExportActivity.class).putExtra("API_QUERY_INTENT_KEY", query);
        ActivityStarter.startActivity(context, intent);
        activity.getBottomSheet().dismissSheet();

        checkedCounter.prohibitCheckMode();
    }

    private StackRemover createStackGroupAction() {
        Long groupId = searchModel.getGroupId();
        // Copies the checked ids into a new list, so the remover holds a copy taken at this
        // moment.
        ArrayList<Long> ids = new ArrayList<>(checkModeAdapter.getCheckedItemIds());
        return new StackRemover(this, groupId, ids);
    }
}
