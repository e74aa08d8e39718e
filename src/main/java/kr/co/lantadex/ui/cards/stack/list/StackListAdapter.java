/*
 * Feeds stacks to a RecyclerView with sticky section headers. Position 0 is an empty spacer whose
 * height comes from setHeaderHeight, the last position is a footer that shows a progress bar while
 * loading, and every position in between is a StackItemView. Check-mode state, the loading flag
 * and item lookup come from CheckableListAdapter, and each bound item view reports checks back to
 * this adapter. StackHeaders computes the section headers from each stack and the search model. A
 * stack that is no longer valid is deleted from the local database and triggers a reload event
 * instead of being shown.
 */
package kr.co.lantadex.ui.cards.stack.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.BookTypePayload;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.decoration.StackHeaders;

public class StackListAdapter extends CheckableListAdapter<Stack> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

	protected Context context;
	protected rx.subscriptions.CompositeSubscription subscriptions;
	protected BaseFragment fragment;
	protected StackApiHelper stackHelper;
	protected StackSearchModel searchModel;
	protected String keyword;
	protected HeaderHeightListener headerHeightListener;
	/**
	 * Height of the spacer row at position 0, applied in pixels through its layout params; it
	 * starts at 0.
	 */
	protected int headerHeight;

	public void setHeaderHeight(int headerHeight, HeaderHeightListener listener) {

		// An unchanged height returns early, so the listener passed with it is not stored either.
		if (this.headerHeight == headerHeight) {
			return;
		}

		this.headerHeightListener = listener;
		this.headerHeight = headerHeight;
		notifyHeader();
	}

	public StackListAdapter(BaseFragment fragment, StackSearchModel searchModel) {
		// Takes the context and subscription from the fragment and uses the shared
		// StackApiHelper.INSTANCE.
		this(fragment.context(), fragment, fragment.subscription(), StackApiHelper.INSTANCE, searchModel);
	}

	public StackListAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions, StackApiHelper stackHelper, StackSearchModel searchModel) {
		this.context = context;
		this.fragment = fragment;
		this.subscriptions = subscriptions;
		this.stackHelper = stackHelper;
		this.searchModel = searchModel;
	}

	// View types: 0 = header spacer, 1 = stack item, 2 = loading footer
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		switch (viewType) {

			case 1: {

				StackItemView stackItemView = new StackItemView(context, fragment, subscriptions, searchModel, keyword);
				// The mybook payload makes taps on the row log a card-detail event.
				stackItemView.setPayload(new BookTypePayload("mybook"));
				// RecyclerView.ViewHolder is abstract, hence the empty anonymous subclasses here
				// and below.
				return new RecyclerView.ViewHolder(stackItemView){};
			}

			case 2: {

				final View footer = LayoutInflater.from(context).inflate(R.layout.view_empty_footer_border, parent, false);
				return new RecyclerView.ViewHolder(footer){};
			}

			case 0: {

				// The spacer starts with no size; its height is set when position 0 is bound.
				final View header = new View(context);
				return new RecyclerView.ViewHolder(header){};
			}
		}

		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		final int itemViewType = getItemViewType(position);
		switch (itemViewType) {

			case 2: {

				final View progressBar = holder.itemView.findViewById(R.id.progress_bar);
				// loading comes from the base adapter; the bar is hidden whenever it is false.
				progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
				return;
			}

			case 1: {

				StackItemView itemView = (StackItemView) holder.itemView;
				final Stack item = getItem(position);

				// Only valid stacks are drawn. The check listener is set and the data bound before
				// check-box visibility and the checked state are applied.
				if (item.isValid()) {
					itemView.setOnItemCheckListener(this);
					itemView.bind(item);
					itemView.showCheck(isCheckMode());
					itemView.checkView(isCheckedItem(getItemId(position)));
				} else {
					// An invalid stack is removed from the database by its id and event 2000 is
					// posted; the row itself is not bound.
					stackHelper.deleteStacksFromDB(Arrays.asList(item.getId()));
					EventBus.get().send(new Event<>(2000));
				}
				return;
			}

			case 0:{

				// Applies headerHeight to a full-width row, then tells the listener that the
				// spacer now has that height.
				holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
				if (headerHeightListener != null)
					headerHeightListener.onChanged();
				return;
			}
		}
	}

	@Override
	public int getFooterCount() {
		return 1;
	}

	@Override
	public int getHeaderCount() {
		return 1;
	}

	@Override
	public long getHeaderId(int position) {

		// Spacer and footer both return -1 instead of a section id.
		if (getItemViewType(position) != 1) {
			return -1;
		}
		// Consecutive stacks that get the same id from StackHeaders share one sticky header.
		return StackHeaders.getStackHeaderId(getItem(position), searchModel);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		final View header = LayoutInflater.from(context).inflate(R.layout.view_stack_header, parent, false);
		return new RecyclerView.ViewHolder(header){};
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		final TextView header = holder.itemView.findViewById(R.id.txt_header);
		// The text comes from the stack at this position and the search model, matching the id
		// logic in getHeaderId.
		header.setText(StackHeaders.getStackHeader(getItem(position), searchModel));
	}

	@Override
	public int getItemViewType(int position) {

		// Position 0 is checked first, so it stays the spacer even if isLastView were true for it.
		if (position == 0) {
			return 0;
		}

		if (isLastView(position)) {
			return 2;
		}

		return 1;
	}

	/**
	 * Called each time the spacer row is bound, after its new height is applied.
	 */
	public interface HeaderHeightListener {
		void onChanged();
	}

}
