/*
 * Backs a RecyclerView of stacks with sticky section headers. Each row is a MapSearchStackItemView
 * that gets the fragment, the subscriptions and the search model when it is created, and it
 * receives the stack and the click listener when it is bound. Header ids and header text both come
 * from StackHeaders, which uses the same search model. This means consecutive rows that map to one
 * id share a single sticky header.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.decoration.StackHeaders;

import rx.subscriptions.CompositeSubscription;

public class StackSearchAdapter extends BaseListAdapter<Stack> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private BaseFragment fragment;
    private CompositeSubscription subscriptions;
    /**
     * Must be set before the first rows are created. Row views keep the model reference they were
     * built with, so a later call to the setter reaches only headers and newly created rows.
     */
    private StackSearchModel searchModel;

    public void setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public StackSearchAdapter(Context context, BaseFragment fragment, CompositeSubscription subscriptions) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the parent and
        // viewType are not used, so every row is the same kind of view.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new MapSearchStackItemView(context, fragment, subscriptions, searchModel)) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MapSearchStackItemView view = (MapSearchStackItemView) holder.itemView;
        // The listener is set again on every bind because views are recycled, and a recycled view
        // would otherwise keep whatever listener was current when it was first bound.
        view.setOnClickItemListener(onClickItemListener);
        view.bind(getItem(position));
    }

    @Override
    public long getHeaderId(int position) {
        // Sticky headers group rows by this id. If two adjacent positions return the same value,
        // the second one does not get a new header.
        return StackHeaders.getStackHeaderId(getItem(position), searchModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_stack_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // The header text is worked out from the first item of the section at this position, using
        // the same model that produced its header id.
        Stack stack = getItem(position);
        ((TextView) viewholder.itemView.findViewById(R.id.txt_header)).setText(StackHeaders.getStackHeader(stack, searchModel));
    }
}
