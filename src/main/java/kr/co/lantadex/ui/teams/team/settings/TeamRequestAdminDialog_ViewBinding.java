/*
 * Binds TeamRequestAdminDialog's views: txt_body and btn_check_admin become the dialog's txtBody
 * and btnCheckAdmin fields. The check-admin and cancel buttons get debounced listeners that call
 * onClickBtnCheckAdmin and onClickBtnCancel. unbind clears those fields, removes both listeners
 * and can run only once.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class TeamRequestAdminDialog_ViewBinding implements Unbinder {
  private TeamRequestAdminDialog target;

  private View btnCheckAdminView;

  private View btnCancelView;

  public TeamRequestAdminDialog_ViewBinding(TeamRequestAdminDialog target, View source) {
    this.target = target;

    View view;
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_admin, "field 'btnCheckAdmin' and method 'onClickBtnCheckAdmin'");
    // btn_check_admin is both a field and a click target. The view is looked up once, cast to
    // TextView for the field, and also kept for the listener.
    target.btnCheckAdmin = Utils.castView(view, R.id.btn_check_admin, "field 'btnCheckAdmin'", TextView.class);
    btnCheckAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnCheckAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickBtnCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnCancel();
      }
    });
  }

  @Override
  public void unbind() {
    TeamRequestAdminDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBody = null;
    target.btnCheckAdmin = null;

    btnCheckAdminView.setOnClickListener(null);
    btnCheckAdminView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
