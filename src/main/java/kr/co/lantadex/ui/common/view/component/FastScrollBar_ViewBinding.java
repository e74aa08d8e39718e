/*
 * Binds FastScrollBar's line and thumb views and its two dimensions, reading pixel sizes from the
 * source view's resources. The single-argument constructor uses the scroll bar itself as the view
 * to search, which matches FastScrollBar binding to its own inflated layout. unbind clears the
 * view references once and throws on a second call.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class FastScrollBar_ViewBinding implements Unbinder {
    private FastScrollBar target;

    public FastScrollBar_ViewBinding(FastScrollBar target) {
        this(target, target);
    }

    public FastScrollBar_ViewBinding(FastScrollBar target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted field name if the id is absent from the layout.
        target.scrollLine = Utils.findRequiredView(source, R.id.scroll_line, "field 'scrollLine'");
        target.scrollThumb = Utils.findRequiredView(source, R.id.scroll_thumb, "field 'scrollThumb'");

        Resources res = source.getContext().getResources();
        target.thumbMinHeight = res.getDimensionPixelSize(R.dimen.fast_scroll_thumb_min_height);
        target.halfLarge = res.getDimensionPixelSize(R.dimen.half_large);
    }

    @Override
    public void unbind() {
        FastScrollBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollLine = null;
        target.scrollThumb = null;
    }
}
