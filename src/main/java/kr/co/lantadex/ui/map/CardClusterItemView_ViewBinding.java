/*
 * ButterKnife binding for CardClusterItemView that finds txtName inside the view itself. The
 * one-argument constructor uses the target as the source. unbind clears the field and throws
 * IllegalStateException if called again.
 */
package kr.co.lantadex.ui.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CardClusterItemView_ViewBinding implements Unbinder {
    private CardClusterItemView target;

    @UiThread
    public CardClusterItemView_ViewBinding(CardClusterItemView target) {
        // The layout was inflated into the view, so the view is both the target and the root to
        // search.
        this(target, target);
    }

    @UiThread
    public CardClusterItemView_ViewBinding(CardClusterItemView target, View source) {
        this.target = target;

        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CardClusterItemView target = this.target;
        // target is cleared before the fields, so only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
    }
}
