/*
 * Provides the check-mode toolbar for the stack list. It reads the checked stack ids through
 * checkModeListener, ends check mode through checkModeCallback and reads the group id from
 * searchModel, all of which come from BaseStackCheckModeToolbar. Setting a group launches
 * GroupActivity for a result, and the more button opens a bottom sheet that receives the same
 * listener and callback. The delete button either opens that sheet or asks for confirmation and
 * removes the checked stacks through StackRemover, which reports back through the StackRemoveView
 * methods here. Until setGroup(BaseGroup) is called the group is null, and the delete button takes
 * the removal path.
 */
package kr.co.lantadex.ui.cards.stack.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.ui.base.view.toolbar.BaseStackCheckModeToolbar;
import kr.co.lantadex.ui.cards.stack.MybookGroupPresenter;
import kr.co.lantadex.ui.cards.stack.list.removal.StackRemover;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.ArrayUtils;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;

public class StackCheckModeToolbar extends BaseStackCheckModeToolbar<Stack> implements StackRemover.StackRemoveView {

	/**
	 * Filled in by StackCheckModeToolbarMembersInjector, which assigns it directly, so it cannot
	 * be private.
	 */
	StackApiHelper stackHelper;

	/**
	 * The group currently shown. It is null until setGroup(BaseGroup) runs, and both setGroup()
	 * and onClickDelete() read it.
	 */
	private BaseGroup group;

	public void setGroup(BaseGroup group) {

		this.group = group;
	}

	public StackCheckModeToolbar(Context context) {
		this(context, null);
	}

	public StackCheckModeToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The toolbar starts with the more button enabled and the delete button disabled.
		updateCompleteText();
	}

	@Override
	public void onCompletedRemovingStacksFromGroup() {
		// Removal from a group only leaves check mode; no ids are unchecked first.
		checkModeCallback.prohibitCheckMode();
	}

	@Override
	@Deprecated
	public void onCompletedRemovingStacks(List<Long> removedList) {
		// Removed ids are unchecked before check mode is closed, so the listener learns which ids
		// went away before the mode ends.
		checkModeListener.onUncheck(removedList);
		checkModeCallback.prohibitCheckMode();
	}

	private void updateCompleteText() {
		enableMoreButton(true);
		enableDeleteButton(false);
	}

	@Override
	public void setGroup() {

		// For example, checked ids 5 and 9 with a group of id 3 and some other category give ids
		// {5, 9} and subscribed {3}; with the total category, subscribed is null.
		Long[] checked = checkModeListener.getCheckedItemIds().toArray(new Long[checkModeListener.getCheckedItemIds().size()]);
		// The current group is preselected unless it is the "total" or "unset" pseudo-group
		long[] subscribed = group == null || "total".equals(group.getCategory()) || "unset".equals(group.getCategory()) ? null : new long[] { group.getId() };
		MybookGroupPresenter.Parameter param = new MybookGroupPresenter.Parameter(ArrayUtils.toPrimitives(checked), subscribed);
		final Intent intent = new Intent(context, GroupActivity.class).putExtra("GROUP_FRAGMENT_PARAMETER", param);
		// The result comes back under request code 20002.
		ActivityStarter.startActivityForResult(environment().compatible(), intent, 20002);
	}

	@Override
	public void showBottomSheet() {

		// The log label depends only on whether TeamService.findAll() returns any teams.
		final String type = !TeamService.findAll().isEmpty() ? "hasTeambook" : "noTeambook";
		AnalyticsLogger.log("CardBook", "more", type);

		final StackCheckModeBottomSheet stackBottomSheet = new StackCheckModeBottomSheet(context, environment(), searchModel, checkModeListener, checkModeCallback);
		activity.showBottomSheet(stackBottomSheet, null);
	}

	@Deprecated
	@OnClick(R.id.btn_delete)
	void onClickDelete() {

		// Regular groups open the bottom sheet; the group ids -1 and -2 delete the checked stacks
		if (group != null && group.getId() != -1L && group.getId() != -2L) {
			showBottomSheet();
			return;
		}

		// When warnIfEmpty() returns true, no dialog is shown.
		if (warnIfEmpty()) {
			return;
		}

		final StackCheckModeToolbar toolbar = this;
		// Confirming calls onConfirmDelete. The title is the multiple-delete string formatted with
		// the count of checked ids, for example 3.
		activity.showDialog(DialogFactory.create(
				context,
				R.string.confirm_card_delete,
				toolbar::onConfirmDelete,
				R.string.word_delete, R.color.accent100, true,
				String.format(ResourceUtil.getString(R.string.confirm_card_multiple_delete_title), checkModeListener.getCheckedItemIds().size()))
		);
	}

	private void onConfirmDelete(DialogInterface dialog, int which) {
		removeCheckedStacks();
	}

	@Deprecated
	private void removeCheckedStacks() {

		// The loader is shown before removal starts.
		activity.showLoader();

		final Long groupId = searchModel.getGroupId();
		// The checked ids are copied into a new list, so later changes to the checked set do not
		// alter what StackRemover receives.
		final ArrayList<Long> stackIds = new ArrayList<>(checkModeListener.getCheckedItemIds());

		// This toolbar is passed as the StackRemoveView, so completion arrives through the
		// callback methods above.
		new StackRemover(this, groupId, stackIds).removeStacks();
	}

	/**
	 * The memo action has no effect in this toolbar.
	 */
	@Override
	public void setMemo() {}

}
