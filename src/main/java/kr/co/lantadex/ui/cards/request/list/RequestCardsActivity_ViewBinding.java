/*
 * Finds the tab bar and view pager of RequestCardsActivity in its window's decor view, assigns
 * them to the activity's fields, and clears those fields on unbind.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.subtabbar.SubTabBarScroll;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager;

public class RequestCardsActivity_ViewBinding implements Unbinder {
	private RequestCardsActivity target;

	public RequestCardsActivity_ViewBinding(RequestCardsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public RequestCardsActivity_ViewBinding(RequestCardsActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails, naming the field, when no view has that id or the view has
		// another type.
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SubTabBarScroll.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ExtendedViewPager.class);
	}

	@Override
	public void unbind() {
		RequestCardsActivity target = this.target;
		// Unbinding twice throws, because target is nulled by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
	}
}
