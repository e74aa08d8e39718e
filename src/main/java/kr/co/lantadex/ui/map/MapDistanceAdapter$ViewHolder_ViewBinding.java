/*
 * ButterKnife binding for MapDistanceAdapter.ViewHolder. It finds the distance box and its text
 * inside the holder's item view, and sets them back to null in unbind, which may only run once.
 */
package kr.co.lantadex.ui.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MapDistanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MapDistanceAdapter.ViewHolder target;

    /**
     * There is only the two-argument form because a ViewHolder is not a View; the holder passes
     * its itemView as the source.
     */
    @UiThread
    public MapDistanceAdapter$ViewHolder_ViewBinding(MapDistanceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.boxDistance = Utils.findRequiredViewAsType(source, R.id.box_distance, "field 'boxDistance'", FrameLayout.class);
        target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MapDistanceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line, any further unbind call throws IllegalStateException.
        this.target = null;

        target.boxDistance = null;
        target.txtDistance = null;
    }
}
