/*
 * Binds stacks to a RecyclerView with sticky section headers. Each adapter position resolves to
 * one of four row kinds: a header spacer at position 0, plain or sharebook stack rows, and a
 * loading footer at the end. Headers are computed from each stack and the shared search model, so
 * the sort type decides how rows are grouped. Check mode and checked state come from
 * CheckableListAdapter, and each item view reports checks back through this adapter as its
 * listener.
 */
package kr.co.lantadex.ui.notifications.bundle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.stack.list.StackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView;
import kr.co.lantadex.util.decoration.StackHeaders;

public class StackListAdapter extends CheckableListAdapter<BaseStack> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Height in pixels given to the position 0 spacer row each time that row is bound.
     */
    private int headerHeight;
    private BaseFragment fragment;
    private Context context;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private long teamId, sharebookId;
    private StackSearchModel searchModel;

    /**
     * These ids are copied into each SharebookStackItemView when it is created, so views that
     * already exist keep the old values.
     */
    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        notifyHeader();

    }

    public StackListAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions, StackSearchModel searchModel) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
        this.searchModel = searchModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type outside 0 to 3 matches no case and leaves this null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View emptyView = new View(context);
                viewHolder = new RecyclerView.ViewHolder(emptyView) {
                };
                break;
            case 1:
                viewHolder = new RecyclerView.ViewHolder(new StackItemView(context, fragment, subscriptions, searchModel, null)) {
                };
                break;
            case 2:
                viewHolder = new RecyclerView.ViewHolder(new SharebookStackItemView(context, fragment, subscriptions, teamId, sharebookId, searchModel)) {
                };
                break;
            case 3:
                View loadView = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false);
                viewHolder = new RecyclerView.ViewHolder(loadView) {
                };
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        BaseStack item;
        switch (itemViewType) {
            case 0:
                // The layout params are set again on every bind, so a height from setHeaderHeight
                // takes effect when the spacer is rebound.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
                holder.itemView.requestLayout();
                break;
            case 1:
                StackItemView stackItemView = (StackItemView) holder.itemView;
                item = getItem(position);
                stackItemView.setOnItemCheckListener(this);
                stackItemView.bind((Stack) item);
                stackItemView.showCheck(isCheckMode());
                // The checked state is looked up by item id rather than by position, so a recycled
                // view shows the state of the item now bound to it.
                stackItemView.checkView(isCheckedItem(getItemId(position)));
                break;
            case 2:
                SharebookStackItemView sharebookStackItemView = (SharebookStackItemView) holder.itemView;
                item = getItem(position);
                sharebookStackItemView.setOnItemCheckListener(this);
                sharebookStackItemView.bind((SharebookStack) item);
                sharebookStackItemView.showCheck(isCheckMode());
                sharebookStackItemView.checkView(isCheckedItem(getItemId(position)));
                break;
            case 3:
                View progressBar = holder.itemView.findViewById(R.id.progress_bar);
                // The footer's spinner follows the inherited loading flag at the time of binding.
                progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
        }
    }

    // 0: header spacer, 1: stack, 2: sharebook stack, 3: loading footer
    @Override
    public int getItemViewType(int position) {
        // Position 0 is reserved for the spacer, matching getHeaderCount's 1, and the position
        // that isLastView reports is reserved for the footer, matching getFooterCount's 1.
        if (position == 0) {
            return 0;
        }

        if (isLastView(position)) {
            return 3;
        }

        BaseStack baseStack = getItem(position);

        if (baseStack instanceof Stack) {
            return 1;
        } else if (baseStack instanceof SharebookStack) {
            return 2;
        }
        // A BaseStack that is neither a Stack nor a SharebookStack gets -1, which matches no case
        // in onCreateViewHolder or onBindViewHolder.
        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        int viewType = getItemViewType(position);
        // The spacer and the footer share the id -1, so they are kept out of the stack groups.
        if (viewType == 0 || viewType == 3) {
            return -1;
        }
        BaseStack baseStack = getItem(position);
        // The sticky-headers library groups adjacent rows with equal ids under one header. A null
        // item gets Long.MAX_VALUE, so null rows group with one another.
        return baseStack != null ? StackHeaders.getStackHeaderId(baseStack, searchModel) : Long.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_stack_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseStack baseStack = getItem(position);
        // For a null item the header text is not set, so a reused header view keeps whatever text
        // it held before.
        if (baseStack != null) {
            String header = StackHeaders.getStackHeader(baseStack, searchModel);
            TextView headerView = holder.itemView.findViewById(R.id.txt_header);
            headerView.setText(header);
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
}
