/*
 * Abstract bottom sheet that offers ungroup and delete actions for stacks checked in a list. The
 * constructor inflates the layout, keeps the shared search model, adapter and checked counter,
 * shows the ungroup button only for a group search, and wires both buttons. Each button first
 * stops with a toast when nothing is checked. Otherwise it opens a confirm dialog and dismisses
 * the sheet, and the dialog callback calls the subclass's setUngroup or delete.
 */
package kr.co.lantadex.ui.base.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.CheckModeBottomSheetBinding;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.common.listener.CheckModeController;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.Toasts;

public abstract class BaseStackCheckModeBottomSheet<M extends BaseStack> extends BaseView
{
	protected StackSearchModel searchModel;
	protected CheckableListAdapter<M> checkModeAdapter;
	protected CheckModeController checkedCounter;
	private final CheckModeBottomSheetBinding binding;

	public BaseStackCheckModeBottomSheet(Context context, DialogHost host, final StackSearchModel searchModel, final CheckableListAdapter<M> checkModeAdapter, final CheckModeController checkedCounter)
	{
		super(context, host);

		// Inflated before bindDependencies, because that method sets the ungroup button's
		// visibility through the binding.
		binding = CheckModeBottomSheetBinding.inflate(LayoutInflater.from(this.context), this, true);

		bindDependencies(searchModel, checkModeAdapter, checkedCounter);
		setupButtons();
	}

	private void bindDependencies(final StackSearchModel searchModel, final CheckableListAdapter<M> checkModeAdapter, final CheckModeController checkedCounter)
	{
		this.searchModel = searchModel;
		this.checkModeAdapter = checkModeAdapter;
		this.checkedCounter = checkedCounter;

		// A null searchModel hides the ungroup button.
		final boolean isGroup = searchModel != null && searchModel.isGroup();
		binding.btnUngroup.setVisibility(isGroup ? View.VISIBLE : View.GONE);
	}

	protected void setupButtons()
	{
		binding.btnUngroup.setOnClickListener(this::onUngroupClicked);
		binding.btnDelete.setOnClickListener(this::onDeleteClicked);
	}

	private void onUngroupClicked(final View v)
	{
		confirmUngroup();
	}

	private void onDeleteClicked(final View v)
	{
		confirmDelete();
	}


	// Shows a hint and returns true when nothing is checked
	protected boolean hasNoCheckedItems()
	{
		// A null adapter counts as having checked items, so no toast is shown.
		boolean isEmpty = checkModeAdapter != null && checkModeAdapter.isCheckedEmpty();
		if (isEmpty)
		{
			Toasts.showShort(context, R.string.alert_empty_checked_card);
		}

		return isEmpty;
	}

	private void confirmUngroup()
	{
		if (hasNoCheckedItems())
		{
			return;
		}

		// The ungroup guide takes its count from the counter, while the delete title counts the
		// adapter's checked ids. For example, with 3 checked the guide's format argument is 3.
		int checked = checkedCounter.getCheckedCount();
		String message = String.format(ResourceUtil.getString(R.string.check_mode_ungroup_guide), checked);
		activity.showDialog(DialogFactory.create(context, message, this::onUngroupConfirmed, 0, true, 0));
		// The sheet is dismissed right after the dialog is shown.
		activity.getBottomSheet().dismissSheet();
	}

	private void onUngroupConfirmed(DialogInterface di, int which)
	{
		setUngroup();
	}

	public abstract void setUngroup();

	private void confirmDelete()
	{
		if (hasNoCheckedItems())
		{
			return;
		}

		activity.showDialog(DialogFactory.create(context, R.string.confirm_card_delete, this::onDeleteConfirmed, R.string.word_delete, R.color.accent100, true,
				String.format(ResourceUtil.getString(R.string.confirm_card_multiple_delete_title), checkModeAdapter.getCheckedItemIds().size())));
		activity.getBottomSheet().dismissSheet();
	}

	private void onDeleteConfirmed(DialogInterface di, int which)
	{
		delete();
	}

	public abstract void delete();

	protected CheckModeBottomSheetBinding getBinding()
	{
		return binding;
	}
}
