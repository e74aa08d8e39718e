/*
 * Finds NoticeDetailFragment's title, time and WebView fields in the given root view, and clears
 * them on unbind.
 */
package kr.co.lantadex.ui.more.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class NoticeDetailFragment_ViewBinding implements Unbinder {

	private NoticeDetailFragment target;

	public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted field name goes into that error message.
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
		target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		NoticeDetailFragment target = this.target;
		// Bindings can be cleared only once; a second unbind throws because target was already set
		// to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtTitle = null;
		target.txtTime = null;
		target.webView = null;
	}
}
