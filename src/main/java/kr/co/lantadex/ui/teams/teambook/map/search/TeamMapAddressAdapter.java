/*
 * Adapts MapAddress items to a RecyclerView whose rows are TeamMapAddressItemView instances built
 * with the stored context and fragment; on each bind the row gets the adapter's
 * onClickItemListener first and then its item.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class TeamMapAddressAdapter extends BaseListAdapter<MapAddress> {

    private Context context;
    private BaseFragment fragment;

    public TeamMapAddressAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used, so all rows share one view type; the anonymous holder
        // subclass only carries the item view.
        return new RecyclerView.ViewHolder(new TeamMapAddressItemView(context, fragment)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MapAddress item = getItem(position);

        TeamMapAddressItemView view = (TeamMapAddressItemView) holder.itemView;
        view.setOnClickItemListener(onClickItemListener);
        view.bind(item);
    }
}
