/*
 * Feeds address search results into a RecyclerView: each row is a new MapAddressItemView built
 * with the stored context and fragment. On bind, the row receives the adapter's click listener and
 * the MapAddress at that position.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class MapAddressAdapter extends BaseListAdapter<MapAddress> {

	private Context context;
	private BaseFragment fragment;

	public MapAddressAdapter(Context context, BaseFragment fragment) {
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MapAddressItemView v = new MapAddressItemView(context, fragment);

		// RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
		// the row view.
		return new RecyclerView.ViewHolder(v){};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MapAddress item = getItem(position);
		MapAddressItemView itemView = ((MapAddressItemView) holder.itemView);
		itemView.setOnClickItemListener(onClickItemListener);
		itemView.bind(item);
	}
}
