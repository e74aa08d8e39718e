/*
 * Butter Knife binding for the shared CallerIdView parts: the tooltip, arrow, number text and a
 * debounced close button that calls onClickBtnClose. CallerIdSingleView_ViewBinding calls this
 * constructor first and this unbind last.
 */
package kr.co.lantadex.ui.caller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CallerIdView_ViewBinding implements Unbinder {
    private CallerIdView target;

    private View closeButtonView;

    public CallerIdView_ViewBinding(CallerIdView target) {
        this(target, target);
    }

    public CallerIdView_ViewBinding(final CallerIdView target, View source) {
        this.target = target;

        View view;
        target.tooltip = Utils.findRequiredView(source, R.id.tooltip, "field 'tooltip'");
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
        // btn_close is not stored on the target, and closeButtonView exists only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickBtnClose'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnClose();
            }
        });
    }

    @Override
    public void unbind() {
        CallerIdView target = this.target;
        // Unbinding twice throws rather than clearing the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooltip = null;
        target.imgArrow = null;
        target.txtNumber = null;

        // Dropping the listener releases the click handler's reference to the target view.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
