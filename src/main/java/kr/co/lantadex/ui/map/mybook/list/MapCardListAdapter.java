/*
 * Shows CardClusterItem rows in a RecyclerView, each drawn by a MapCardItemView built with the
 * adapter's context and fragment.
 */
package kr.co.lantadex.ui.map.mybook.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.map.MapCardItemView;

public class MapCardListAdapter extends BaseListAdapter<CardClusterItem> {

    private BaseFragment fragment;
    private Context context;

    public MapCardListAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so all rows share one item view. The empty body is needed
        // because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new MapCardItemView(context, fragment)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardClusterItem clip = getItem(position);
        MapCardItemView cardListItemView = (MapCardItemView) holder.itemView;
        // The click listener is set again on every bind because holders are reused across
        // positions, and the border is always turned on.
        cardListItemView.setOnClickItemListener(onClickItemListener);
        cardListItemView.bind(clip);
        cardListItemView.setBorder(true);
    }
}
