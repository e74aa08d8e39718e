/*
 * Shows a list of Card items in RecyclerView rows, building each row as a new SubCardItemView from
 * the context passed to the constructor.
 */
package kr.co.lantadex.ui.cards.stack.detail.subcards;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;

public class SubCardsAdapter extends BaseListAdapter<Card> {

    private Context context;

    public SubCardsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view;
        // viewType is ignored and every row gets the same view class.
        return new RecyclerView.ViewHolder(new SubCardItemView(context)) {};
    }

    /**
     * Binding also sets the adapter's current onClickItemListener again, so a recycled view gets
     * the listener as it is now.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SubCardItemView) holder.itemView).bind(getItem(position));
        ((SubCardItemView) holder.itemView).setOnClickItemListener(onClickItemListener);
    }
}
