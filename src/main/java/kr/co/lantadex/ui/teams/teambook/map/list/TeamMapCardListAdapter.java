/*
 * Shows card cluster items in a RecyclerView, each as a MapCardItemView built from the context and
 * fragment given at construction. On bind, each row gets the inherited click listener, its item
 * data and a border.
 */
package kr.co.lantadex.ui.teams.teambook.map.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.map.MapCardItemView;

public class TeamMapCardListAdapter extends BaseListAdapter<CardClusterItem> {

  private Context context;
  private BaseFragment fragment;

  public TeamMapCardListAdapter(Context context, BaseFragment fragment) {

    this.context = context;
    this.fragment = fragment;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    MapCardItemView itemView = new MapCardItemView(context, fragment);

    // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. viewType is
    // ignored, so every row has the same view type.
    return new RecyclerView.ViewHolder(itemView) {
    };
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    CardClusterItem item = getItem(position);
    MapCardItemView itemView = (MapCardItemView) holder.itemView;
    // The listener, item and border are applied again on every bind, because a recycled view may
    // have shown another position.
    itemView.setOnClickItemListener(onClickItemListener);
    itemView.bind(item);
    itemView.setBorder(true);
  }
}
