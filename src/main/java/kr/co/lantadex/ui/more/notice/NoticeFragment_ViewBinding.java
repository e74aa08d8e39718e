/*
 * Finds NoticeFragment's empty-state text view in the root view and clears it on unbind.
 */
package kr.co.lantadex.ui.more.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class NoticeFragment_ViewBinding implements Unbinder {

	private NoticeFragment target;

	public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
		this.target = target;

		target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
	}

	@Override
	public void unbind() {
		NoticeFragment target = this.target;
		// A second unbind throws, because the target is set to null after the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtEmpty = null;
	}
}
