/*
 * Adds check state to BaseListAdapter for models with long ids and tracks it in one of two ways.
 * Normally it keeps a set of checked ids; after switchTotalCheckMode(true) it keeps a set of
 * unchecked ids, and every other id counts as checked. Check changes go through onCheck and
 * onUncheck (single or bulk), which update whichever set is active and forward to an optional
 * LongCheckListener. The insert and remove overrides call these again, so list edits keep the sets
 * in step. Check state is reported only while check mode is on, and with the RADIO check type,
 * checking an id first unchecks the one checked before.
 */
package kr.co.lantadex.ui.base.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.ui.base.view.BaseCheckItemView;
import kr.co.lantadex.ui.common.listener.LongCheckListener;
import kr.co.lantadex.util.IdentifiableUtils;

public abstract class CheckableListAdapter<M extends IdentifiableLong> extends BaseListAdapter<M> implements LongCheckListener {

	/**
	 * Active in normal mode and kept in insertion order; it is null during total check mode, so
	 * getCheckedItemIds can return null.
	 */
	private LinkedHashSet<Long> checkedItemIds = new LinkedHashSet<>();
	/**
	 * Null until total check mode starts; when non-null, any id not in it counts as checked.
	 */
	private LinkedHashSet<Long> uncheckedItemIds;
	private boolean checkMode = false;
	/**
	 * Must be true for switchTotalCheckMode to have any effect.
	 */
	private boolean hasTotalCheckMode = false;
	/**
	 * Chooses whether isCheckedAllItem compares ids exactly or only compares counts.
	 */
	private boolean strictVerifyAllItemChecked = false;
	private LongCheckListener onItemCheckListener;
	private BaseCheckItemView.CheckType checkType = BaseCheckItemView.CheckType.CHECK;

	/**
	 * -1 when there is no radio selection.
	 */
	private int radioCheckedPosition = -1;
	private Long radioCheckedItemId;

	public HashSet<Long> getCheckedItemIds() {
		return checkedItemIds;
	}

	public HashSet<Long> getUncheckedItemIds() {
		return uncheckedItemIds;
	}

	public boolean isCheckMode() {
		return checkMode;
	}

	public void setHasTotalCheckMode(boolean hasTotalCheckMode) {
		this.hasTotalCheckMode = hasTotalCheckMode;
	}

	public void setStrictVerifyAllItemChecked(boolean strictVerifyAllItemChecked) {
		this.strictVerifyAllItemChecked = strictVerifyAllItemChecked;
	}

	public void setOnItemCheckListener(LongCheckListener onItemCheckListener) {
		this.onItemCheckListener = onItemCheckListener;
	}

	public void setCheckType(BaseCheckItemView.CheckType checkType) {
		this.checkType = checkType;
	}

	/**
	 * Unlike getCheckedItems, this can return the adapter's backing list itself (total mode with
	 * nothing unchecked) or pass it straight to getObjectsByIds, so changing the result can change
	 * the adapter's items without notifications.
	 */
	public List<M> getRealCheckedItems() {
		if (!isCheckMode()) return new ArrayList<>();

		List<M> realCheckedItems = null;
		if (this.checkedItemIds != null) {
			if (this.checkedItemIds.isEmpty()) {
				realCheckedItems = new ArrayList<>();
			} else {
				realCheckedItems = IdentifiableUtils.getObjectsByIds(getItems(), this.checkedItemIds);
			}
		} else if (this.uncheckedItemIds != null) {
			if (this.uncheckedItemIds.isEmpty()) {
				realCheckedItems = getItems();
			} else {
				// Total mode starts from a copy of all loaded items and drops those whose ids are
				// unchecked; e.g. items 1,2,3 with unchecked {2} give [1,3].
				List<M> checkedItems = new ArrayList<>(getItems());
				List<M> uncheckedItems = IdentifiableUtils.getObjectsByIds(checkedItems, this.uncheckedItemIds);
				checkedItems.removeAll(uncheckedItems);
				realCheckedItems = checkedItems;
			}
		} else {
			realCheckedItems = new ArrayList<>();
		}

		return realCheckedItems;
	}

	/**
	 * Makes the same selection as getRealCheckedItems but always from a copy of the items, so the
	 * result is never the adapter's own list.
	 */
	public List<M> getCheckedItems() {
		if (!isCheckMode()) return new ArrayList<>();

		List<M> checkedItems = null;
		if (this.checkedItemIds != null) {
			if (this.checkedItemIds.isEmpty()) {
				checkedItems = new ArrayList<>();
			} else {
				checkedItems = IdentifiableUtils.getObjectsByIds(new ArrayList<>(getItems()), this.checkedItemIds);
			}
		} else if (this.uncheckedItemIds != null) {
			if (this.uncheckedItemIds.isEmpty()) {
				checkedItems = new ArrayList<>(getItems());
			} else {
				List<M> items = new ArrayList<>(getItems());
				List<M> uncheckedItems = IdentifiableUtils.getObjectsByIds(items, this.uncheckedItemIds);
				items.removeAll(uncheckedItems);
				checkedItems = items;
			}
		} else {
			checkedItems = new ArrayList<>();
		}
		return checkedItems;
	}

	@Override
	public void onCheck(Long itemId) {
		// The previous radio choice is unchecked and its row redrawn before the new id is stored,
		// so a check through this method replaces the earlier radio choice.
		if (this.checkType == BaseCheckItemView.CheckType.RADIO) {
			uncheckRadio();
			// Stored as an adapter position, -1 when the id is not in the list; uncheckRadio looks
			// the position up again from the stored id on the next check.
			this.radioCheckedItemId = itemId;
			this.radioCheckedPosition = getPositionById(itemId);
		}
		// Normal mode adds to the checked set and total mode removes from the unchecked set; the
		// check-mode flag is not tested, so state changes even while check mode is off.
		if (this.checkedItemIds != null) {
			this.checkedItemIds.add(itemId);
		} else if (this.uncheckedItemIds != null) {
			this.uncheckedItemIds.remove(itemId);
		}
		if (this.onItemCheckListener != null) {
			this.onItemCheckListener.onCheck(itemId);
		}
	}

	/**
	 * The bulk form does no radio handling.
	 */
	public void onCheck(Collection<Long> checkItemIds) {
		if (this.checkedItemIds != null) {
			this.checkedItemIds.addAll(checkItemIds);
		} else if (this.uncheckedItemIds != null) {
			this.uncheckedItemIds.removeAll(checkItemIds);
		}
		// the listener is notified only once, with the first non-negative id
		if (this.onItemCheckListener != null) {
			for (Long checkItemId : checkItemIds) {
				if (checkItemId < 0) continue;
				this.onItemCheckListener.onCheck(checkItemId);
				break;
			}
		}
	}

	private void uncheckRadio() {
		// Looks up the stored id again because the list may have shifted; if the id is gone the
		// position becomes -1 and nothing is unchecked.
		if (this.radioCheckedItemId != null) {
			this.radioCheckedPosition = getPositionById(this.radioCheckedItemId);
		}
		if (this.radioCheckedPosition < 0) {
			return;
		}
		// A position past the end drops every checked id instead of unchecking one.
		if (this.radioCheckedPosition >= getItemCount()) {
			this.checkedItemIds.clear();
			return;
		}
		M radioCheckedItem = getItem(this.radioCheckedPosition);
		if (radioCheckedItem == null) {
			return;
		}
		// Goes through onUncheck so the listener hears of the deselection, then re-binds the old
		// row so it shows as unchecked.
		onUncheck(radioCheckedItem.getIdentity());
		notifyItemChanged(this.radioCheckedPosition);
	}

	@Override
	public void onUncheck(Long itemId) {
		if (this.checkedItemIds != null) {
			this.checkedItemIds.remove(itemId);
		} else if (this.uncheckedItemIds != null) {
			this.uncheckedItemIds.add(itemId);
		}
		if (this.onItemCheckListener != null) {
			this.onItemCheckListener.onUncheck(itemId);
		}
	}

	public void onUncheck(Collection<Long> uncheckItemIds) {
		onUncheckInternal(uncheckItemIds);
		// the listener is notified only once, with the first id
		if (this.onItemCheckListener != null) {
			Iterator<Long> iterator = uncheckItemIds.iterator();
			if (iterator.hasNext()) {
				long thisCheckableId = iterator.next();
				this.onItemCheckListener.onUncheck(thisCheckableId);
			}
		}
	}

	/**
	 * Updates the active set without telling the listener.
	 */
	public void onUncheckInternal(Collection<Long> uncheckItemIds) {
		if (this.checkedItemIds != null) {
			this.checkedItemIds.removeAll(uncheckItemIds);
		} else if (this.uncheckedItemIds != null) {
			this.uncheckedItemIds.addAll(uncheckItemIds);
		}
	}

	public void checkAll() {
		// totalItemIds, when set, can cover ids beyond the loaded items; in total mode the ids are
		// removed from the unchecked set instead of being added.
		onCheck(totalItemIds != null ? totalItemIds : IdentifiableUtils.toLongIdSet(getItems()));
		notifyDataSetChanged();
	}

	public void uncheckAll() {
		// In total mode every id is added to the unchecked set, so isCheckedItem turns false for
		// each of them.
		onUncheck(totalItemIds != null ? totalItemIds : IdentifiableUtils.toLongIdSet(getItems()));
		notifyDataSetChanged();
	}

	@Override
	protected void insertItem(int toIndex, M item) {
		super.insertItem(toIndex, item);
		// Re-announces a new item that already counts as checked: e.g. in total mode with
		// unchecked {5}, inserting id 7 makes isCheckedItem(7) true, so onCheck(7) notifies the
		// listener and, for RADIO, moves the radio choice to it.
		if (isCheckedItem(item.getIdentity())) {
			onCheck(item.getIdentity());
		}
	}

	@Override
	public void addAll(Collection<M> addItems) {
		super.addAll(addItems);
		HashSet<Long> checkedItemIds = new HashSet<>();
		for (IdentifiableLong item : addItems) {
			if (isCheckedItem(item.getIdentity())) {
				checkedItemIds.add(item.getIdentity());
			}
		}
		// A single bulk call, so the listener is told once even when several added items count as
		// checked; an empty set changes nothing.
		onCheck(checkedItemIds);
	}

	@Override
	protected void removeItemAt(int index) {
		// index is a list index here, as in the base class; the item is unchecked before removal,
		// so its id leaves the checked set, or joins the unchecked set in total mode.
		if (index >= 0 && index < getItems().size()) {
			onUncheck(getItems().get(index).getIdentity());
		}
		super.removeItemAt(index);
	}

	@Override
	public void removeAll(Collection<M> removeItems) {
		// Check state is cleared before the models are removed; removeAllInternal skips this step.
		onUncheck(IdentifiableUtils.toIdSet(removeItems));
		super.removeAll(removeItems);
	}

	public void removeAllInternal(Collection<M> removeItems) {
		super.removeAll(removeItems);
	}

	// in total check mode the unchecked ids are tracked instead of the checked ones
	public void switchTotalCheckMode(boolean isChecked) {
		// Does nothing unless total mode is allowed and totalItemIds is unset. The newly active
		// set starts empty, so entering total mode makes everything checked and leaving it makes
		// nothing checked; asking for the current mode keeps its set.
		if (hasTotalCheckMode && this.totalItemIds == null) {
			if (!isChecked) {
				if (this.checkedItemIds == null) {
					this.checkedItemIds = new LinkedHashSet<>();
				}
				this.uncheckedItemIds = null;
			} else {
				this.checkedItemIds = null;
				if (this.uncheckedItemIds == null) {
					this.uncheckedItemIds = new LinkedHashSet<>();
				}
			}
		}
	}

	public boolean isCheckedItem(long itemId) {
		// With neither set active the result is false.
		if (!isCheckMode()) return false;

		boolean isChecked = false;
		if (this.checkedItemIds != null) {
			isChecked = this.checkedItemIds.contains(itemId);
		} else if (this.uncheckedItemIds != null) {
			isChecked = !this.uncheckedItemIds.contains(itemId);
		}
		return isChecked;
	}

	public boolean isCheckedAllItem() {
		if (this.strictVerifyAllItemChecked) {
			return isCheckMode() && ((this.checkedItemIds != null && this.checkedItemIds.containsAll(IdentifiableUtils.toIdSet(getItems()))) || (this.uncheckedItemIds != null && this.uncheckedItemIds.isEmpty()));
		} else {
			// The non-strict branch only compares counts: with 3 loaded items and checked {1,2,99}
			// it returns true, while the strict branch returns false because id 3 is missing. In
			// total mode both branches need an empty unchecked set.
			return isCheckMode() && ((this.checkedItemIds != null && this.checkedItemIds.size() >= getRealItemCount()) || (this.uncheckedItemIds != null && this.uncheckedItemIds.isEmpty()));
		}
	}

	public boolean isCheckedEmpty() {
		// In total mode this builds the checked items, so it is true only when every loaded item
		// is unchecked or nothing is loaded.
		return isCheckMode() && ((this.checkedItemIds != null && this.checkedItemIds.isEmpty()) || (this.uncheckedItemIds != null && getRealCheckedItems().isEmpty()));
	}

	public void enableCheckMode() {
		this.checkMode = true;
		notifyDataSetChanged();
	}

	public void disableCheckMode() {
		this.checkMode = false;
		// The flag is cleared first, but uncheckAll still updates the sets and the listener
		// because onUncheck does not test check mode; the tracking mode stays as it was.
		uncheckAll();
	}
}
