/*
 * Shows saved search log entries, one SearchLogItemView per entry. All rows share one view type.
 * Each view is built with the adapter's context, fragment and subscriptions, and is then rebound
 * to the entry at its position.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.SearchLog;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class SearchLogAdapter extends BaseListAdapter<SearchLog> {
    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public SearchLogAdapter(Context ctx, BaseFragment frag, rx.subscriptions.CompositeSubscription com){
        context = ctx;
        fragment = frag;
        subscriptions = com;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchLogItemView item = new SearchLogItemView(
                context,
                fragment,
                subscriptions
        );
        return new RecyclerView.ViewHolder(item) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry comes from BaseListAdapter's getItem, and the view itself decides how to
        // display it.
        SearchLog item = getItem(position);
        ((SearchLogItemView) holder.itemView).bind(item);
    }
}
