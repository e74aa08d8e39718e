/*
 * Extends the base check-mode binding with debounced clicks for the complete, SMS and email
 * buttons, which call complete, onClickSms and onClickEmail on the target. The button views are
 * kept so unbind can detach their listeners before handing the rest of the cleanup to the parent
 * binding.
 */
package kr.co.lantadex.ui.base.view.toolbar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class BaseStackCheckModeToolbar_ViewBinding extends BaseCheckModeToolbar_ViewBinding {
    private BaseStackCheckModeToolbar target;

    private View viewBtnComplete;
    private View viewBtnEmail;
    private View viewBtnSms;

    public BaseStackCheckModeToolbar_ViewBinding(BaseStackCheckModeToolbar target) {
        this(target, target);
    }

    public BaseStackCheckModeToolbar_ViewBinding(final BaseStackCheckModeToolbar target, View source) {
        // The parent binding runs first, so the inherited check-mode views are bound before these
        // buttons.
        super(target, source);

        this.target = target;

        View view;
        // These buttons have no target fields; they are found only to attach their click methods,
        // and the lookup throws if an id is missing.
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'complete'");
        viewBtnComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complete();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sms, "method 'onClickSms'");
        viewBtnSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_email, "method 'onClickEmail'");
        viewBtnEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEmail();
            }
        });
    }

    @Override
    public void unbind() {
        // This class's own target guards against a second unbind here; super.unbind then applies
        // its own check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnComplete.setOnClickListener(null);
        viewBtnComplete = null;
        viewBtnSms.setOnClickListener(null);
        viewBtnSms = null;
        viewBtnEmail.setOnClickListener(null);
        viewBtnEmail = null;

        // Called last, so the parent clears its bindings after these listeners have been removed.
        super.unbind();
    }
}
