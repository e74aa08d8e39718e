/*
 * Keeps a list of models for a RecyclerView and maps between adapter positions and list indexes,
 * reserving getHeaderCount() rows before the items and getFooterCount() rows after them; both are
 * 0 here, so subclasses with header or footer rows override them. The public methods that take a
 * position (getItem, replace, add(int, ...), remove(int)) expect adapter positions and convert
 * them with getRealPosition. The protected or private insertItem, replaceItemAt and removeItemAt
 * take list indexes, bounds-check them and notify at header count plus index. Id-based methods
 * find rows through getPositionById, which reads ids via getItemId, so they rely on models
 * implementing IdentifiableLong.
 */
package kr.co.lantadex.ui.base.adapter;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.ui.common.listener.ItemClickListener;
import kr.co.lantadex.ui.common.listener.ItemCollection;
import kr.co.lantadex.ui.common.listener.ItemPositionClickListener;
import kr.co.lantadex.ui.common.listener.ScrollTouchListener;

public abstract class BaseListAdapter<Model> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemCollection<Model>, ScrollTouchListener.ItemCounter {

	private List<Model> items = new ArrayList<>();
	/**
	 * Bound to the looper of the thread that constructs the adapter; notifyHeader and notifyFooter
	 * post through it, so the range change runs later from that queue rather than inside the
	 * caller.
	 */
	private Handler handler = new Handler();

	/**
	 * Only stored and read by subclasses here; changing it through setLoading also re-binds the
	 * footer rows.
	 */
	protected boolean loading = false;
	/**
	 * When set, CheckableListAdapter uses these ids for checkAll and uncheckAll in place of the
	 * loaded items' ids.
	 */
	protected HashSet<Long> totalItemIds;
	protected ItemClickListener<Model> onClickItemListener;
	protected ItemPositionClickListener onClickItemPositionListener;

	public void setTotalItemIds(HashSet<Long> totalItemIds) {
		this.totalItemIds = totalItemIds;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		notifyFooter();
	}

	public void setOnClickItemPositionListener(ItemPositionClickListener onClickItemPositionListener) {
		this.onClickItemPositionListener = onClickItemPositionListener;
	}

	public void setOnClickItemListener(ItemClickListener<Model> onClickItemListener) {
		this.onClickItemListener = onClickItemListener;
	}

	/**
	 * ids and newItems are paired by index, so ids needs at least newItems.size() entries; each
	 * pair is replaced in place or, if the id is absent, inserted at the top.
	 */
	public void replaceOrAddByIds(List<Long> ids, List<Model> newItems) {
		Model item;
		for (int i = 0, size = newItems.size(); i < size; i++) {
			item = newItems.get(i);
			replaceOrAddById(ids.get(i), item);
		}
	}

	public void replaceOrAddById(Long id, Model item) {
		// An unmatched item goes to adapter position getHeaderCount(), which is list index 0, just
		// after any header; the id is unboxed, so it must not be null.
		if (!replaceById(id, item)) {
			add(getHeaderCount(), item);
		}
	}

	public void replaceByIds(List<Long> ids, List<Model> items) {
		for (int i = 0, size = items.size(); i < size; i++) {
			replaceById(ids.get(i), items.get(i));
		}
	}

	public boolean replaceById(long id, Model item) {
		// getPositionById returns an adapter position, and replace converts it back to a list
		// index.
		int index = getPositionById(id);
		if (index >= 0) {
			replace(index, item);
			return true;
		}
		return false;
	}

	@Override
	public void replace(int index, Model item) {
		replaceItemAt(getRealPosition(index), item);
	}

	private void replaceItemAt(int index, Model item) {
		// Out-of-range indexes are ignored, so a failed lookup or a stale position does nothing
		// instead of throwing.
		if (index < 0 || index >= items.size()) return;
		items.set(index, item);
		notifyItemChanged(getHeaderCount() + index);
	}

	@Override
	public void add(Model item) {
		// Uses a list index directly, so no header conversion applies.
		insertItem(items.size(), item);
	}

	public void add(int index, Model item) {
		insertItem(getRealPosition(index), item);
	}

	protected void insertItem(int toIndex, Model item) {
		// toIndex may equal items.size() to append; e.g. with one header and 3 items, add(4, x)
		// gives list index 3 and notifies adapter position 4.
		if (toIndex < 0 || toIndex > items.size()) return;
		items.add(toIndex, item);
		notifyItemInserted(getHeaderCount() + toIndex);
	}

	public void addAll(Collection<Model> addItems) {
		items.addAll(addItems);
		notifyDataSetChanged();
	}

	public void removeByIds(Collection<Long> ids) {
		for (Long id : ids) {
			removeById(id);
		}
	}

	public void removeById(long id) {
		int index = getPositionById(id);
		if (index >= 0) {
			remove(index);
		}
	}

	@Override
	public void remove(Model item) {
		// indexOf gives a list index, or -1, which removeItemAt ignores, so unlike remove(int)
		// this skips getRealPosition.
		int index = items.indexOf(item);
		removeItemAt(index);
	}

	public void remove(int index) {
		int realPosition = getRealPosition(index);
		removeItemAt(realPosition);
	}

	protected void removeItemAt(int index) {
		if (index < 0 || index >= items.size()) return;
		items.remove(index);
		notifyItemRemoved(getHeaderCount() + index);
	}

	public void removeAll(Collection<Model> removeItems) {
		items.removeAll(removeItems);
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void refresh(Collection<Model> refreshItems) {
		items.clear();
		items.addAll(refreshItems);
		notifyDataSetChanged();
	}

	@Override
	public int indexOf(Model item) {
		return this.items.indexOf(item);
	}

	public Model getItem(int position) {
		return items.get(getRealPosition(position));
	}

	/**
	 * Returns the backing list itself; changes made through it send no adapter notifications.
	 */
	public List<Model> getItems() {
		return items;
	}

	public int getRealItemCount() {
		return items.size();
	}

	public int getFooterCount() {
		return 0;
	}

	public int getHeaderCount() {
		return 0;
	}

	public int getRealPosition(int index) {
		return index - getHeaderCount();
	}

	/**
	 * Counts footer rows, unlike isLastItem: with 3 items, no header and 1 footer, the last view
	 * is position 3 and the last item is position 2.
	 */
	public boolean isLastView(int index) {
		return index == getItemCount() - 1;
	}

	public boolean isLastItem(int index) {
		return index == getItemCount() - getFooterCount() - 1;
	}

	public int getPositionById(long targetId) {
		// Scans only the item rows between header and footer with one getItemId call per row, so
		// the result is an adapter position, or -1.
		for (int i = getHeaderCount(), size = getItemCount() - getFooterCount(); i < size; i++) {
			if (getItemId(i) == targetId) return i;
		}
		return -1;
	}

	private void notifyFooterChanged() {
		// Starts right after the last item; with no footer this is an empty range.
		notifyItemRangeChanged(getItemCount() - getFooterCount(), getFooterCount());
	}

	public void notifyFooter() {
		handler.post(this::notifyFooterChanged);
	}

	private void notifyHeaderChanged() {
		notifyItemRangeChanged(0, getHeaderCount());
	}

	public void notifyHeader() {
		handler.post(this::notifyHeaderChanged);
	}

	@Override
	public int getItemCount() {
		return items.size() + getHeaderCount() + getFooterCount();
	}

	@Override
	public long getItemId(int position) {
		Model model = getItem(position);
		if (model instanceof IdentifiableLong) {
			return ((IdentifiableLong)model).getIdentity();
		}
		// Models that are not IdentifiableLong fall back to RecyclerView's default id.
		return super.getItemId(position);
	}

	@Override
	public int itemCount() {
		// Count reported to ScrollTouchListener, with header and footer rows excluded.
		return getRealItemCount();
	}
}
