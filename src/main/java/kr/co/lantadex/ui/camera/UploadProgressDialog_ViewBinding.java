/*
 * Binds the dialog's three views. The constructor looks each one up by id in the inflated layout
 * and assigns it to the dialog's field. unbind clears those fields and the stored target, and
 * calling unbind a second time throws IllegalStateException.
 */
package kr.co.lantadex.ui.camera;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class UploadProgressDialog_ViewBinding implements Unbinder {
    private UploadProgressDialog target;

    public UploadProgressDialog_ViewBinding(UploadProgressDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UploadProgressDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the null check.
        this.target = null;

        target.txtTitle = null;
        target.txtCount = null;
        target.progressBar = null;
    }
}
