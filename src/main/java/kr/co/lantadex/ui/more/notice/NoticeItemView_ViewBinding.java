/*
 * Finds NoticeItemView's title, time and root box views inside the item view, and clears them on
 * unbind.
 */
package kr.co.lantadex.ui.more.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class NoticeItemView_ViewBinding implements Unbinder {

	private NoticeItemView target;

	public NoticeItemView_ViewBinding(NoticeItemView target) {
		// The item view is its own root, so it serves as both target and source.
		this(target, target);
	}

	public NoticeItemView_ViewBinding(NoticeItemView target, View source) {
		this.target = target;

		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
		target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
		// findRequiredView is used without a type check because boxRoot is a plain View.
		target.boxRoot = Utils.findRequiredView(source, R.id.box_root, "field 'boxRoot'");
	}

	@Override
	public void unbind() {
		NoticeItemView target = this.target;
		// Unbinding twice throws, because target is already null after the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtTitle = null;
		target.txtTime = null;
		target.boxRoot = null;
	}
}
