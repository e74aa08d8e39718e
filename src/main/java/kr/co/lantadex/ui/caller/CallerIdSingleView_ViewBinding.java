/*
 * Butter Knife binding for CallerIdSingleView. It first binds the base CallerIdView views, then
 * looks up the card, memo and ad views and wires debounced clicks on the memo and profile boxes.
 * unbind clears these in reverse order: its own fields and listeners first, then the base
 * bindings.
 */
package kr.co.lantadex.ui.caller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CallerIdSingleView_ViewBinding extends CallerIdView_ViewBinding {
    private CallerIdSingleView target;

    private View boxMemoView;
    private View profileView;

    public CallerIdSingleView_ViewBinding(CallerIdSingleView target) {
        this(target, target);
    }

    public CallerIdSingleView_ViewBinding(final CallerIdSingleView target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing from source or the view has the wrong
        // type, so a layout change breaks binding at construction.
        target.callerIdCardView = Utils.findRequiredViewAsType(source, R.id.view_caller_id_item, "field 'callerIdCardView'", CallerIdCardView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.box_memo, "field 'boxMemo' and method 'onClickMemo'");
        target.boxMemo = view;
        boxMemoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMemo();
            }
        });
        target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", TextView.class);
        target.adFrame = Utils.findRequiredViewAsType(source, R.id.ad_frame, "field 'adFrame'", FrameLayout.class);
        // box_profile has no field on the target, and profileView is kept only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.box_profile, "method 'onClickCard'");
        profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCard();
            }
        });
    }

    @Override
    public void unbind() {
        CallerIdSingleView target = this.target;
        // A second unbind call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callerIdCardView = null;
        target.boxMemo = null;
        target.txtMemo = null;
        target.adFrame = null;

        boxMemoView.setOnClickListener(null);
        boxMemoView = null;
        profileView.setOnClickListener(null);
        profileView = null;

        // Base unbinding runs last, after this subclass drops its own references.
        super.unbind();
    }
}
