/*
 * Lists search results grouped by sharebook, between a spacer header at position 0 and a footer at
 * the end. Each item pairs a sharebook with its matching stacks. Every middle position is a
 * TYPE_ITEM row, and its SearchAllItemView receives both halves of the pair. The header height
 * follows setSelectToolBarHeight, and the footer shows its progress bar only while loading. Row
 * ids are the sharebook ids.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class SearchAllAdapter extends BaseListAdapter<Pair<Sharebook, List<BaseStack>>> {

    // view types: header spacer, sharebook result, footer
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private StackSearchModel searchModel;
    private int toolBarHeight;

    public void setSelectToolBarHeight(int height) {
        toolBarHeight = height;
        // Only the header row depends on toolBarHeight, so only it is rebound.
        notifyHeader();
    }

    public SearchAllAdapter(Context ctx, BaseFragment frag, rx.subscriptions.CompositeSubscription com, StackSearchModel mod) {
        context = ctx;
        fragment = frag;
        subscriptions = com;
        searchModel = mod;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                // A plain View whose height is assigned in onBindViewHolder.
                View view = new View(context);
                return new RecyclerView.ViewHolder(view) {
                };
            }
            case TYPE_ITEM: {
                SearchAllItemView searchItemItemView = new SearchAllItemView(
                        context,
                        fragment,
                        subscriptions,
                        searchModel
                );
                return new RecyclerView.ViewHolder(searchItemItemView) {
                };
            }
            case TYPE_FOOTER: {
                View view = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER: {
                // Replacing the layout params on each bind applies a toolBarHeight that changed
                // after the view was created.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        toolBarHeight
                ));
                holder.itemView.requestLayout();
                break;
            }
            case TYPE_ITEM: {
                Pair<Sharebook, List<BaseStack>> item = getItem(position);
                // On a null pair this returns early, leaving the row's views as they were last
                // bound.
                if (item == null) return;

                SearchAllItemView view = (SearchAllItemView) holder.itemView;
                // first is the Sharebook and second is its list of matching stacks.
                view.bind(item.first, item.second);
                break;
            }

            case TYPE_FOOTER: {
                View progress = holder.itemView.findViewById(R.id.progress_bar);
                progress.setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        // Any position that is neither 0 nor the last view is treated as an item row.
        if (isLastView(position)) return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the id of the pair's sharebook.
        return getItem(position).first.getId();
    }

    @Override
    public int getFooterCount() {
        // One footer row follows the items.
        return 1;
    }

    @Override
    public int getHeaderCount() {
        // One header row precedes the items.
        return 1;
    }
}
