/*
 * Binds TeamActivateGuideDialog's views with ButterKnife: txt_body goes into txtBody, and the
 * activate and cancel buttons get debounced click listeners that call onClickBtnActivate and
 * onClickBtnCancel. The button views are kept here so that unbind can clear their listeners.
 * unbind also nulls the dialog field.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class TeamActivateGuideDialog_ViewBinding implements Unbinder {
  private TeamActivateGuideDialog target;

  private View btnActivateView;

  private View btnCancelView;

  public TeamActivateGuideDialog_ViewBinding(TeamActivateGuideDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the inflated layout lacks the given id.
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'onClickBtnActivate'");
    btnActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnActivate();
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
    TeamActivateGuideDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBody = null;

    btnActivateView.setOnClickListener(null);
    btnActivateView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
