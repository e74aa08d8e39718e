/*
 * Binds LiveMasterCardDialog's views by id. The constructor loads txt_guide into txtGuide and
 * attaches debounced click listeners to btn_close and btn_register that call the dialog's
 * handlers; a missing required view fails the lookup. unbind clears the field and both listeners.
 */
package kr.co.lantadex.ui.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class LiveMasterCardDialog_ViewBinding implements Unbinder {
    private LiveMasterCardDialog target;

    /**
     * The clickable views are kept so unbind can detach the listeners set on them.
     */
    private View viewClose;

    private View viewRegister;

    public LiveMasterCardDialog_ViewBinding(final LiveMasterCardDialog target, View source) {
        this.target = target;

        View view;
        target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickRegister'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRegister();
            }
        });
    }

    @Override
    public void unbind() {
        LiveMasterCardDialog target = this.target;
        // target is nulled on the first unbind, so a second call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtGuide = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
