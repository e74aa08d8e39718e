/*
 * Connects a CopyResultDialog to its inflated layout. The constructor looks up the title and guide
 * TextViews by id, stores them in the dialog's fields, and routes confirm-button clicks to
 * complete(). unbind reverses this and may run only once.
 */
package kr.co.lantadex.ui.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CopyResultDialog_ViewBinding implements Unbinder {
    private CopyResultDialog target;

    private View btnConfirmView;

    public CopyResultDialog_ViewBinding(final CopyResultDialog target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'complete'");
        btnConfirmView = view;
        // The debouncing listener drops repeat taps in quick succession, so a double tap does not
        // call complete() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complete();
            }
        });
    }

    @Override
    public void unbind() {
        CopyResultDialog target = this.target;
        // A second unbind finds target already null and throws, which keeps cleanup one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtGuide = null;

        // Clearing the listener drops the anonymous class's reference to the dialog.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
