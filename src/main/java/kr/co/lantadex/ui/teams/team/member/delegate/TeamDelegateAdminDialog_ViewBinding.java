/*
 * ButterKnife binding for TeamDelegateAdminDialog. The constructor finds each annotated view by id
 * inside source, assigns it to the target's field and attaches debounced click listeners that call
 * onClickConfirm and onClickCancel. unbind reverses all of this and may be called only once. The
 * quoted description strings are used only in the exception that the Utils lookups throw when a
 * required view is missing or has the wrong type.
 */
package kr.co.lantadex.ui.teams.team.member.delegate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.TextButton;

public class TeamDelegateAdminDialog_ViewBinding implements Unbinder {
  private TeamDelegateAdminDialog target;

  /**
   * The two button views are kept so unbind can detach their click listeners after the target's
   * fields have been cleared.
   */
  private View btnConfirmView;

  private View btnCancelView;

  public TeamDelegateAdminDialog_ViewBinding(TeamDelegateAdminDialog target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextButton.class);
    btnConfirmView = view;
    // Debounced listeners drop clicks that arrive in quick succession, so a fast double tap does
    // not call onClickConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    target.boxUnpaid = Utils.findRequiredViewAsType(source, R.id.box_unpaid, "field 'boxUnpaid'", LinearLayout.class);
    target.txtUnpaidDetail = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_detail, "field 'txtUnpaidDetail'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    TeamDelegateAdminDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtMessage = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.boxUnpaid = null;
    target.txtUnpaidDetail = null;
    target.progressBar = null;

    // Detaching the listeners stops the button views from holding on to the dialog after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
