/*
 * Turns a list of Stack items into rows for the birthday screen. Each row is a
 * StackProfileItemView built with the context, fragment and subscription set given to the
 * constructor.
 */
package kr.co.lantadex.ui.notifications.birthday;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.stack.list.StackProfileItemView;

public class BirthdayListAdapter extends BaseListAdapter<Stack> {
    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public BirthdayListAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions) {
        super();
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an empty anonymous subclass, and the view type is ignored.
        // onBindViewHolder reaches the row by casting itemView.
        return new RecyclerView.ViewHolder(new StackProfileItemView(context, fragment, subscriptions, null)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StackProfileItemView view = (StackProfileItemView) holder.itemView;
        view.bind(getItem(position));

        // Long-click is turned off after every bind, so a reused row never keeps long-click
        // behaviour from an earlier item.
        view.setLongClick(false);
    }
}
