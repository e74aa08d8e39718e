/*
 * Bottom sheet of actions for the checked sharebook stacks: copy to the user's own book, export,
 * and delete. It also acts as the view that StackListPresenter reports back to. Each action builds
 * a fresh presenter and encodes the selection from the adapter, either as checked ids or, when
 * that set is null, as unchecked ids to exclude. The search model's group ids, member ids and
 * search text are added to that selection. The completion callbacks end check mode through
 * checkedCounter. setTeamId and setMemberId must be called before any button is used, because the
 * ids otherwise stay 0.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.helper.sharebook.query.StackQueryBuilder;
import kr.co.lantadex.data.repository.team.SharebookService;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.query.StackApiQuery;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.view.BaseStackCheckModeBottomSheet;
import kr.co.lantadex.ui.common.dialog.CopyResultDialog;
import kr.co.lantadex.ui.common.listener.CheckModeController;
import kr.co.lantadex.ui.export.sharebook.SharebookExportActivity;
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter;
import kr.co.lantadex.ui.teams.teambook.SwitchIncludeMemoDialog;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.StackSearchUtil;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.validation.NetworkUtils;

public class SharebookStackCheckModeBottomSheet extends BaseStackCheckModeBottomSheet<SharebookStack> implements StackListPresenter.StackListView {
    /**
     * Package-visible so the generated injector can assign it. It is used only to load the team
     * before export.
     */
    SharebookDownloader teamDownloader;

    private long teamId;
    private long sharebookId;
    private long memberId;

    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public SharebookStackCheckModeBottomSheet(Context context, DialogHost dialogHost, StackSearchModel searchModel, CheckableListAdapter<SharebookStack> adapter, CheckModeController checkModeController) {
        super(context, dialogHost, searchModel, adapter, checkModeController);

        // Runs in the constructor after super has created the binding, so the sheet opens with the
        // copy-to-sharebook button hidden and the copy-to-mybook and export buttons shown.
        confirmUngroup();
    }

    @Override
    protected void setupButtons() {
        super.setupButtons();

        getBinding().btnCopyToMybook.setOnClickListener(this::onCopyToMybookClick);
        getBinding().btnExport.setOnClickListener(this::onUngroupClicked);
        getBinding().btnDelete.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * The copy button goes through confirmDelete, which asks about memo handling and then exports
     * to the user's book. It does not delete anything.
     */
    private void onCopyToMybookClick(View view) {
        confirmDelete();
    }

    private void onUngroupClicked(View view) {
        loadTeamAndExport();
    }

    private void onDeleteClicked(View view) {
        confirmRemoveStacks();
    }

    private void confirmUngroup() {
        getBinding().btnCopyToSharebook.setVisibility(View.GONE);
        getBinding().btnCopyToMybook.setVisibility(View.VISIBLE);
        getBinding().btnExport.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletedExportStackToMybookOnce(int exportedStackCount) {
        // A single-call export reports its count in a result dialog. The chunked callback below
        // only leaves check mode and shows no dialog.
        showDialog(CopyResultDialog.newInstance(exportedStackCount, CopyResultDialog.Direction.TO_MYBOOK));

        checkedCounter.prohibitCheckMode();
    }

    @Override
    public void onCompletedExportStackToMybookByChunk(int exportedStackCount) {
        checkedCounter.prohibitCheckMode();
    }

    @Override
    public void onCompletedRemovingStacksFromGroup() {
        checkedCounter.prohibitCheckMode();
    }

    @Override
    public void onCompletedRemovingStacks() {
        checkedCounter.prohibitCheckMode();
    }

    @Override
    public void onTeambookExceptionThrown(TeambookException exception) {
        showTeamPolicyError(exception);
    }

    private void confirmDelete() {
        // With nothing checked, the sheet stays open and nothing is shown. Otherwise the sheet is
        // dismissed right after the dialog is shown. The dialog's completion value becomes
        // isReplace for exportToMybook.
        if (hasNoCheckedItems()) return;

        SwitchIncludeMemoDialog dialog = SwitchIncludeMemoDialog.newInstance(null);
        dialog.onComplete().subscribe(this::exportToMybook);
        showDialog(dialog);
        activity.getBottomSheet().dismissSheet();
    }

    private void exportToMybook(Boolean isReplace) {
        // When offline it returns silently, before the loader is shown, so no loader is left on
        // screen.
        if (!NetworkUtils.isOnline(context)) return;

        activity.showLoader();
        createStackHelper().exportStacksToMybook(buildStackParameter(), isReplace);
    }

    private void loadTeamAndExport() {
        if (hasNoCheckedItems()) return;

        // The sheet is dismissed as soon as the load is subscribed. The export screen opens
        // whenever the team arrives, and a failure only shows a toast.
        teamDownloader.loadTeam(teamId).subscribe(this::startExportActivity, this::onLoadTeamError);
        activity.getBottomSheet().dismissSheet();
    }

    private void startExportActivity(Team team) {
        StackApiQuery stackApiQuery = new StackApiQuery()
                .setGroupIds(StackSearchUtil.getGroupIds(searchModel))
                .setMemberIds(StackSearchUtil.getQueryIds(memberId))
                .setSearchText(StackSearchUtil.getSearchText(searchModel));

        // Checked ids take priority. Unchecked ids are sent as exclusions only when the checked
        // set is null. If both are null, the query carries only the group, member and search
        // filters. The ids are copied into new lists, so later changes to the adapter do not alter
        // the query.
        if (checkModeAdapter.getCheckedItemIds() != null) {
            stackApiQuery.setStackIds(new ArrayList<>(checkModeAdapter.getCheckedItemIds()));
        } else if (checkModeAdapter.getUncheckedItemIds() != null) {
            stackApiQuery.setExcludeStackIds(new ArrayList<>(checkModeAdapter.getUncheckedItemIds()));
        }

        Intent intent = new Intent(context, SharebookExportActivity.class)
                .putExtra("TEAM_INTENT_KEY", team)
                .putExtra("SHAREBOOK_INTENT_KEY", SharebookService.read(sharebookId))
                .putExtra("API_QUERY_INTENT_KEY", stackApiQuery);
        ActivityStarter.startActivity(context, intent);
        // Check mode ends as soon as the export screen is launched, not when the export finishes.
        checkedCounter.prohibitCheckMode();
    }

    private void onLoadTeamError(Throwable e) {
        ErrorHandler.failToast(e, activity);
    }

    @Override
    public void setUngroup() {
        // Unlike delete, no loader is shown here before the presenter call.
        createStackHelper().removeStacksFromGroup(buildStackParameter());
    }

    private void confirmRemoveStacks() {
        if (hasNoCheckedItems()) return;

        // The count goes into the dialog title's format string, for example 3 checked items gives
        // a title built with 3. onDeleteConfirmed runs delete when the user confirms.
        int itemCount = checkedCounter.getCheckedCount();
        activity.showDialog(DialogFactory.create(context,
                R.string.confirm_sharebook_card_delete,
                this::onDeleteConfirmed,
                R.string.word_delete,
                R.color.accent100,
                true,
                String.format(ResourceUtil.getString(R.string.confirm_card_multiple_delete_title), itemCount)));

        activity.getBottomSheet().dismissSheet();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        delete();
    }

    @Override
    public void delete() {
        activity.showLoader();
        createStackHelper().removeStacks(buildStackParameter());
    }

    private void showTeamPolicyError(TeambookException exception) {
        // exitCheckMode is passed as the dialog's follow-up, so check mode ends after a policy
        // error is shown.
        new TeamPolicyDialogPresenter(activity, activity, teamId, sharebookId, null).showTeamPolicyDialog(exception, this::exitCheckMode);
    }

    private void exitCheckMode() {
        checkedCounter.prohibitCheckMode();
    }

    private StackListPresenter createStackHelper() {
        // The group id may be null when the search is not limited to one group. The presenter
        // receives it as is.
        Long groupId = searchModel.getGroupId();
        return new StackListPresenter(this, teamId, sharebookId, groupId);
    }

    private StackQueryBuilder buildStackParameter() {
        List<Long> groupIds = StackSearchUtil.getGroupIds(searchModel);
        List<Long> memberIds = StackSearchUtil.getQueryIds(memberId);
        String searchText = StackSearchUtil.getSearchText(searchModel);

        // Same selection rule as startExportActivity: checked ids become the first argument, or
        // unchecked ids become the second. The other argument is null.
        if (checkModeAdapter.getCheckedItemIds() != null) {
            List<Long> checkedItems = new ArrayList<>(checkModeAdapter.getCheckedItemIds());
            return new StackQueryBuilder(checkedItems, null, groupIds, memberIds, searchText);
        } else if (checkModeAdapter.getUncheckedItemIds() != null) {
            List<Long> uncheckedItems = new ArrayList<>(checkModeAdapter.getUncheckedItemIds());
            return new StackQueryBuilder(null, uncheckedItems, groupIds, memberIds, searchText);
        }

        // Reached only when the adapter holds neither set. Every action that calls this checks
        // hasNoCheckedItems first, except setUngroup.
        throw new IllegalStateException("Checked items or unchecked items should exist in the adapter.");
    }
}
