/*
 * Looks up each view the fragment's fields need under the source view; ButterKnife's
 * findRequiredView throws if one is missing. It also wires box_more to onClickMore through a
 * debouncing listener. unbind nulls those fields and detaches that listener, and it may run only
 * once per binding.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;

public class MapSearchFragment_ViewBinding implements Unbinder {
	private MapSearchFragment target;

	/**
	 * Kept apart from target.boxMore so unbind can still detach the click listener after the
	 * fragment's fields are nulled.
	 */
	private View viewBoxMore;

	public MapSearchFragment_ViewBinding(final MapSearchFragment target, View source) {
		this.target = target;

		target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", SearchEditText.class);
		target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
		target.scrollView = Utils.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
		target.listCard = Utils.findRequiredViewAsType(source, R.id.list_card, "field 'listCard'", ViewGroup.class);
		target.boxCardEmpty = Utils.findRequiredView(source, R.id.box_card_empty, "field 'boxCardEmpty'");
		target.boxAddressEmpty = Utils.findRequiredView(source, R.id.box_address_empty, "field 'boxAddressEmpty'");
		target.boxLoading = Utils.findRequiredView(source, R.id.box_loading, "field 'boxLoading'");
		target.txtSearching = Utils.findRequiredViewAsType(source, R.id.txt_searching, "field 'txtSearching'", TextView.class);
		target.txtInitial = Utils.findRequiredViewAsType(source, R.id.txt_initial, "field 'txtInitial'", TextView.class);
		// The description names both the field and the method, so an error about a missing
		// box_more reports both bindings that need it.
		View view = Utils.findRequiredView(source, R.id.box_more, "field 'boxMore' and method 'onClickMore'");
		target.boxMore = view;
		viewBoxMore = view;
		// ButterKnife's DebouncingOnClickListener drops repeat clicks until it re-enables itself
		// on the main thread, so a quick double tap opens MapSearchMoreActivity once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickMore();
			}
		});
		target.txtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txtMore'", TextView.class);
		target.txtResultTitle = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResultTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		MapSearchFragment target = this.target;
		// Calling unbind twice throws, since target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.inputSearch = null;
		target.btnClose = null;
		target.scrollView = null;
		target.listCard = null;
		target.boxCardEmpty = null;
		target.boxAddressEmpty = null;
		target.boxLoading = null;
		target.txtSearching = null;
		target.txtInitial = null;
		target.boxMore = null;
		target.txtMore = null;
		target.txtResultTitle = null;

		// Detaching the listener drops the box's reference to the fragment, which the anonymous
		// click class holds.
		viewBoxMore.setOnClickListener(null);
		viewBoxMore = null;
	}
}
