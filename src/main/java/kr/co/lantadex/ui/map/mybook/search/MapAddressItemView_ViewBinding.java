/*
 * Connects MapAddressItemView's txtName and txtAddress fields to the txt_name and txt_address
 * views found under a source view, and clears them again in unbind.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MapAddressItemView_ViewBinding implements Unbinder {
	private MapAddressItemView target;

	public MapAddressItemView_ViewBinding(MapAddressItemView target) {
		// The one-argument form uses the item view itself as the source, because the layout is
		// inflated into it.
		this(target, target);
	}

	public MapAddressItemView_ViewBinding(MapAddressItemView target, View source) {
		this.target = target;

		target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
		target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
	}

	@Override
	public void unbind() {
		MapAddressItemView target = this.target;
		// A second unbind is rejected, since target was nulled by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtName = null;
		target.txtAddress = null;
	}
}
