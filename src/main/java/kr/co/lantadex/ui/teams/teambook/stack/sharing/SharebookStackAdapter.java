/*
 * Feeds sharebook stacks into a checkable list that ends in one footer row and supplies sticky
 * section headers. Row type 0 is a stack, shown in a SharebookStackItemView built from the
 * context, fragment, subscriptions, ids and search model held here. Type 1 is the footer, whose
 * progress bar follows the loading flag. Header ids and texts both come from StackHeaders for each
 * stack and this adapter's search model, so neighbouring stacks with the same header id fall under
 * one header.
 */
package kr.co.lantadex.ui.teams.teambook.stack.sharing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView;
import kr.co.lantadex.util.decoration.StackHeaders;

public class SharebookStackAdapter extends CheckableListAdapter<SharebookStack> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;

    private long teamId, sharebookId;
    private StackSearchModel searchModel;

    /**
     * Must be called before any row is created, because onCreateViewHolder copies the ids into
     * each new item view. A later change reaches only views created after it.
     */
    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    @Inject
    public SharebookStackAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions, StackSearchModel searchModel) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
        this.searchModel = searchModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: // stack item
                return new RecyclerView.ViewHolder(new SharebookStackItemView(context, fragment, subscriptions, teamId, sharebookId, searchModel)) {
                };
            case 1: // footer
                View view = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            default:
                // getItemViewType returns only 0 or 1, so any other type fails at once here.
                throw new IllegalArgumentException("There is no viewType that matches the type " + viewType + ".");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                SharebookStackItemView view = (SharebookStackItemView) holder.itemView;

                SharebookStack item = getItem(position);

                // The adapter listens to each row, so row check taps update the check state held
                // in CheckableListAdapter.
                view.setOnItemCheckListener(this);
                view.bind(item);
                view.showCheck(isCheckMode());
                view.checkView(isCheckedItem(getItemId(position)));
                break;
            case 1:
                View footer = holder.itemView.findViewById(R.id.progress_bar);
                // Shows the footer's progress bar while a page is loading and hides it otherwise.
                footer.setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position that isLastView reports becomes the footer, matching the single footer row
        // declared by getFooterCount.
        if (isLastView(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getFooterCount() {
        return 1;
    }

    @Override
    public long getHeaderId(int position) {
        // The footer gets -1 so it never joins a stack header group, and a null stack gets
        // Long.MAX_VALUE.
        if (getItemViewType(position) != 0)
            return -1;

        SharebookStack item = getItem(position);
        if (item != null) {
            return StackHeaders.getStackHeaderId(item, searchModel);
        } else {
            return Long.MAX_VALUE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_stack_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        SharebookStack item = getItem(position);
        // A null item leaves the header text unchanged.
        if (item != null) {
            ((TextView) holder.itemView.findViewById(R.id.txt_header)).setText(StackHeaders.getStackHeader(item, searchModel));
        }
    }
}
