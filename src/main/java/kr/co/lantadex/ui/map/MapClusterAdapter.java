/*
 * Adapter that shows each CardClusterItem of the list in a CardClusterItemView built from the
 * DialogHost given at construction. Every bind hands the row the adapter's click listener along
 * with the item at that position.
 */
package kr.co.lantadex.ui.map;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;

public class MapClusterAdapter extends BaseListAdapter<CardClusterItem> {
    private DialogHost viewContext;

    public MapClusterAdapter(DialogHost viewContext) {
        this.viewContext = viewContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardClusterItemView itemView = new CardClusterItemView(viewContext);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed just to
        // wrap the row view.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardClusterItemView itemView = (CardClusterItemView) holder.itemView;
        itemView.setOnClickItemListener(onClickItemListener);
        itemView.bind(getItem(position));
    }
}
