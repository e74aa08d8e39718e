/*
 * Supplies the rows of a RecyclerView list of SharebookStack items and the sticky section headers
 * above them. Position 0 is an empty spacer whose height comes from setHeaderHeight, the last
 * position is a footer with a progress bar, and every other position is a SharebookStackItemView.
 * Each item row is bound with its data and with the check-mode and checked state kept by
 * CheckableListAdapter. getHeaderId groups item rows under the id that StackHeaders computes from
 * the stack and the search model, and onBindHeaderViewHolder writes the matching title.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.decoration.StackHeaders;

public class SharebookStackAdapter extends CheckableListAdapter<SharebookStack> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    protected Context    context;
    protected BaseFragment fragment;
    protected rx.subscriptions.CompositeSubscription subscriptions;

    protected StackSearchModel searchModel;

    protected long teamId;
    protected long bookId;
    /**
     * The ids reach an item view only through its constructor in onCreateViewHolder, so set them
     * before rows are created, because views built earlier keep the old ids.
     */
    public void setTeamId(long teamId, long bookId) {
        this.teamId = teamId;
        this.bookId = bookId;
    }

    protected int headerHeight;
    /**
     * Stores the height the spacer at position 0 gets on its next bind, then calls notifyHeader.
     */
    public void setHeaderHeight(int height) {
        headerHeight = height;
        notifyHeader();
    }

    /**
     * Passed to each item view's constructor; it is separate from the adapter itself, which bind
     * registers as the check listener.
     */
    private SharebookStackItemView.OnItemClickListener checkListener;

    public SharebookStackAdapter(BaseFragment fragment, StackSearchModel searchModel,
                                 SharebookStackItemView.OnItemClickListener checkListener) {
        this.context = fragment.context();

        this.fragment = fragment;
        // Item views share the fragment's subscription container instead of each owning one.
        this.subscriptions = fragment.subscription();

        this.searchModel = searchModel;
        this.checkListener = checkListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The type numbers match getItemViewType: 0 is the spacer, 1 is a stack row and 2 is the
        // footer, and any other value throws.
        switch (viewType) {
            case 0: // header spacer
                View header = new View(context);
                return new RecyclerView.ViewHolder(header) {};

            case 1: // stack item
                SharebookStackItemView view = new SharebookStackItemView(
                        context, fragment, subscriptions, teamId, bookId, searchModel, checkListener);
                return new RecyclerView.ViewHolder(view) {};

            case 2: // loading footer
                View footer = LayoutInflater.from(context)
                        .inflate(R.layout.view_empty_footer, viewGroup, false);
                return new RecyclerView.ViewHolder(footer) {};

            default:
                throw new IllegalArgumentException(
                        "There is no viewType that matches the type " + viewType + ".");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // New params on every bind let a changed headerHeight apply, so after
                // setHeaderHeight(120) a rebound spacer is full width and 120 px tall.
                viewHolder.itemView.setLayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
                break;

            case 1:
                SharebookStackItemView view = (SharebookStackItemView) viewHolder.itemView;
                SharebookStack item = getItem(position);

                // The view gets its listener and data first, then the check box visibility for the
                // current mode, then the checked flag looked up by the row's item id.
                view.setOnItemCheckListener(this);
                view.bind(item);
                view.showCheck(isCheckMode());
                view.checkView(isCheckedItem(getItemId(position)));
                break;

            case 2:
                View progressBar = viewHolder.itemView
                        .findViewById(R.id.progress_bar);
                // The footer stays in the list and only its progress bar is shown or hidden by the
                // loading flag.
                progressBar.setVisibility(
                        loading ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so it is the spacer even where isLastView would also match
        // it.
        if (position == 0) {
            return 0;

        } else if (isLastView(position)) {
            return 2;

        } else {
            return 1;
        }
    }

    @Override
    public long getHeaderId(int position) {
        int type = getItemViewType(position);
        // Spacer and footer return NO_ID, so only stack rows take part in sticky headers.
        if (type != 1) {
            return RecyclerView.NO_ID;
        }

        SharebookStack stack = getItem(position);
        if (stack != null) {
            return StackHeaders.getStackHeaderId(stack, searchModel);
        } else {
            // All rows whose item is null share this single header id.
            return Long.MAX_VALUE;
        }
    }

    @Override
    public int getFooterCount() {
        // Reports the single loading footer row of view type 2.
        return 1;
    }

    @Override
    public int getHeaderCount() {
        // Reports the single spacer row of view type 0.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(context)
                .inflate(R.layout.view_stack_header, parent, false);
        return new RecyclerView.ViewHolder(headerView) {};
    }

    @Override
    public void onBindHeaderViewHolder(
            RecyclerView.ViewHolder viewHolder, int position) {

        SharebookStack stack = getItem(position);
        // For a null item the header view keeps whatever title it showed before.
        if (stack != null) {
            TextView titleView = viewHolder.itemView
                    .findViewById(R.id.txt_header);
            titleView.setText(StackHeaders.getStackHeader(stack, searchModel));
        }
    }
}
