/*
 * Shows one address row with its name and address text. The constructor inflates view_map_address
 * into this view and binds the two TextViews. Each bind installs a click handler that passes the
 * bound MapAddress to the listener set through setOnClickItemListener, so the adapter sets that
 * listener before binding.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.common.listener.ItemClickListener;

public class MapAddressItemView extends BaseView {

	@BindView(R.id.txt_name)
	TextView txtName;
	@BindView(R.id.txt_address)
	TextView txtAddress;

	private ItemClickListener<MapAddress> itemClickListener;

	//<editor-fold desc="Setup">
	public MapAddressItemView(Context context, BaseFragment fragment) {
		super(context, fragment);

		View view = inflate(context, R.layout.view_map_address, this);
		ButterKnife.bind(this, view);
	}

	public void setOnClickItemListener(ItemClickListener<MapAddress> itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	//</editor-fold>

	//<editor-fold desc="Binds">
	public void bind(MapAddress item) {
		txtName.setText(item.getName());
		txtAddress.setText(item.getAddress());

		// The lambda captures this item, so rebinding a recycled row replaces the handler and a
		// tap reports the address currently shown.
		setOnClickListener(v -> onItemClick(item, v));
	}
	//</editor-fold>

	//<editor-fold desc="Actions">
	private void onItemClick(MapAddress item, View view) {
		itemClickListener.onClickItem(item);
	}
	//</editor-fold>
}
