/*
 * Attaches TextCopyDialog's copy button to OnClickBtnCopy through a debouncing listener. It keeps
 * the button so unbind can remove the listener. The constructor fails if btn_copy is absent from
 * the layout.
 */
package kr.co.lantadex.ui.common.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class TextCopyDialog_ViewBinding implements Unbinder {
    private TextCopyDialog target;

    private View btnCopyView;

    public TextCopyDialog_ViewBinding(final TextCopyDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'OnClickBtnCopy'");
        btnCopyView = view;
        // The debounce stops a double tap from copying and toasting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickBtnCopy();
            }
        });
    }

    @Override
    public void unbind() {
        TextCopyDialog target = this.target;
        // unbind is one-shot: once target is nulled, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
    }
}
