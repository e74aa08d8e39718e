/*
 * Binds TeamTermsDialog's three clickable views to its handlers and releases them on unbind. The
 * constructor looks up box_root, btn_cancel and btn_confirm in the inflated view; each lookup is
 * required, so a missing id throws. box_root and btn_cancel both go to onClickCancel and
 * btn_confirm goes to onClickBtnConfirm, all through debouncing listeners. The views are kept in
 * fields so unbind can detach those listeners.
 */
package kr.co.lantadex.ui.teams.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class TeamTermsDialog_ViewBinding implements Unbinder {
    private TeamTermsDialog target;

    private View boxRootView;
    private View cancelButtonView;
    private View confirmButtonView;

    public TeamTermsDialog_ViewBinding(final TeamTermsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.box_root, "method 'onClickCancel'");
        boxRootView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickBtnConfirm'");
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickBtnConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once: a second call finds target already null and throws. Clearing
        // each listener removes the view's link back to the dialog.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.boxRootView.setOnClickListener(null);
            this.boxRootView = null;
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
            this.confirmButtonView.setOnClickListener(null);
            this.confirmButtonView = null;
        }
    }
}
