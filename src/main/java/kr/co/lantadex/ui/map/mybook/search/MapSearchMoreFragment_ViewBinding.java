/*
 * Binds the fragment's list and list_all views into recyclerView and listAll, and nulls both in
 * unbind, which throws on a second call.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ExtendedRecyclerView;

public class MapSearchMoreFragment_ViewBinding implements Unbinder {
	private MapSearchMoreFragment fragment;

	public MapSearchMoreFragment_ViewBinding(MapSearchMoreFragment target, View source) {
		this.fragment = target;

		// Asking for ExtendedRecyclerView makes binding fail at once if the view under list has
		// another type.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", ExtendedRecyclerView.class);
		target.listAll = Utils.findRequiredViewAsType(source, R.id.list_all, "field 'listAll'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		MapSearchMoreFragment target = this.fragment;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;

		target.recyclerView = null;
		target.listAll = null;
	}
}
