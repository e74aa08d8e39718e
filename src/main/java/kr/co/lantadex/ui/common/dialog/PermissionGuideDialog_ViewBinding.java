/*
 * Wires the PermissionGuideDialog confirm button to onClickBtnConfirm through a debouncing click
 * listener. It keeps that button so unbind can detach the listener. No fields on the dialog are
 * filled, and the constructor throws if the layout has no btn_confirm.
 */
package kr.co.lantadex.ui.common.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class PermissionGuideDialog_ViewBinding implements Unbinder {
    private PermissionGuideDialog target;

    private View btnConfirmView;

    public PermissionGuideDialog_ViewBinding(final PermissionGuideDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickBtnConfirm'");
        btnConfirmView = view;
        // Rapid repeat taps are filtered, so the preference write and dismiss run once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtnConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        PermissionGuideDialog target = this.target;
        // Calling unbind twice throws, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
