/*
 * ButterKnife binding for MapCardItemView. It finds the image, four text views and the underline
 * by id inside the item view, and fails with an exception if a required view is absent or has the
 * wrong type. unbind clears all six fields and may only run once.
 */
package kr.co.lantadex.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MapCardItemView_ViewBinding implements Unbinder {
    private MapCardItemView target;

    @UiThread
    public MapCardItemView_ViewBinding(MapCardItemView target) {
        // The layout is inflated into the item view itself, so the target doubles as the root to
        // search.
        this(target, target);
    }

    @UiThread
    public MapCardItemView_ViewBinding(MapCardItemView target, View source) {
        this.target = target;

        target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtBadge = Utils.findRequiredViewAsType(source, R.id.txt_badge, "field 'txtBadge'", TextView.class);
        target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
        target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txt_organization, "field 'txtOrganization'", TextView.class);
        // The underline is bound as a plain View with no type check, because only its visibility
        // is changed.
        target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    }

    @CallSuper
    @Override
    public void unbind() {
        MapCardItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind hits the check above and throws
        // IllegalStateException.
        this.target = null;

        target.imgCard = null;
        target.txtName = null;
        target.txtBadge = null;
        target.txtPosition = null;
        target.txtOrganization = null;
        target.underline = null;
    }
}
