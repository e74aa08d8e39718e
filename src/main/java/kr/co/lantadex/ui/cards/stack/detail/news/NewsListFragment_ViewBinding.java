/*
 * Finds the refresh layout and the list inside the fragment's inflated view and assigns them to
 * its annotated fields. unbind nulls both fields and clears the held target.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class NewsListFragment_ViewBinding implements Unbinder {
	private NewsListFragment target;

	public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
		this.target = target;

		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		NewsListFragment target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.recyclerView = null;
	}
}
