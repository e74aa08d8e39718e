/*
 * Wires a BaseCheckModeToolbar to its layout. The constructor finds each required view by id,
 * stores it in the toolbar's field, and attaches click listeners to the group, memo and more
 * buttons that call the toolbar's matching handlers. unbind reverses this by clearing the fields
 * and detaching those listeners, and it may run only once.
 */
package kr.co.lantadex.ui.base.view.toolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class BaseCheckModeToolbar_ViewBinding implements Unbinder {
    private BaseCheckModeToolbar target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the toolbar's
     * fields are cleared.
     */
    private View groupButton;
    private View memoButton;
    private View moreButton;

    public BaseCheckModeToolbar_ViewBinding(BaseCheckModeToolbar target) {
        // Uses the toolbar itself as the view tree searched for the ids.
        this(target, target);
    }

    public BaseCheckModeToolbar_ViewBinding(BaseCheckModeToolbar target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the text names the field, and the
        // method where there is one, for that error.
        target.boxCheckModeToolbar = Utils.findRequiredView(source, R.id.box_check_mode_toolbar, "field 'boxCheckModeToolbar'");
        view = Utils.findRequiredView(source, R.id.btn_group, "field 'btnGroup' and method 'onClickGroup'");
        target.btnGroup = Utils.castView(view, R.id.btn_group, "field 'btnGroup'", TextView.class);
        groupButton = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onClickGroup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_memo, "field 'btnMemo' and method 'onClickMemo'");
        target.btnMemo = Utils.castView(view, R.id.btn_memo, "field 'btnMemo'", TextView.class);
        memoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMemo();
            }
        });
        // These four buttons have no click handler here, so a plain typed lookup is enough.
        target.btnSms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btnSms'", TextView.class);
        target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'btnEmail'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
        target.btnRestore = Utils.findRequiredViewAsType(source, R.id.btn_restore, "field 'btnRestore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClickMore'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
        moreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMore();
            }
        });
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseCheckModeToolbar target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxCheckModeToolbar = null;
        target.btnGroup = null;
        target.btnMemo = null;
        target.btnSms = null;
        target.btnEmail = null;
        target.btnDelete = null;
        target.btnRestore = null;
        target.btnMore = null;
        target.btnComplete = null;

        groupButton.setOnClickListener(null);
        groupButton = null;
        memoButton.setOnClickListener(null);
        memoButton = null;
        moreButton.setOnClickListener(null);
        moreButton = null;
    }
}
