/*
 * Shows one map address as a name line and an address line, and on a tap reports that MapAddress
 * to the listener given through setOnClickItemListener.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kr.co.lantadex.binding.MapAddressBinding;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.common.listener.ItemClickListener;

public class TeamMapAddressItemView extends BaseView {

  private final MapAddressBinding binding;

  private ItemClickListener<MapAddress> itemListener;

  public TeamMapAddressItemView(Context context, BaseFragment fragment) {
    super(context, fragment);
    binding = MapAddressBinding.inflate(LayoutInflater.from(this.context), this, true);
  }

  public void setOnClickItemListener(ItemClickListener<MapAddress> itemListener) {
    this.itemListener = itemListener;
  }

  public void bind(MapAddress address) {
    binding.txtName.setText(address.getName());
    binding.txtAddress.setText(address.getAddress());

    // The click listener is replaced on every bind, so a reused view reports the address it
    // currently shows.
    setOnClickListener(v -> onItemClicked(address, v));
  }

  private void onItemClicked(MapAddress address, View v) {
    // setOnClickItemListener has to be called before the view can be tapped, because the listener
    // is used directly here.
    itemListener.onClickItem(address);
  }

}
