/*
 * Connects SignoutDialog to its inflated layout: the constructor looks up the account box and both
 * buttons, routes button clicks to onClickSignout and dismiss, and reads the default margin;
 * unbind drops the references and listeners.
 */
package kr.co.lantadex.ui.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class SignoutDialog_ViewBinding implements Unbinder {
  private SignoutDialog target;

  private View view2131362401;

  private View view2131362379;

  public SignoutDialog_ViewBinding(final SignoutDialog target, View source) {
    this.target = target;

    View view;
    target.boxAccount = Utils.findRequiredViewAsType(source, R.id.box_account, "field 'boxAccount'", ViewGroup.class);
    // The findRequired lookups fail at bind time if the layout lacks the id, and the message names
    // the field or method.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickSignout'");
    view2131362401 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'dismiss'");
    view2131362379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    Context context = source.getContext();
    target.defaultMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
  }

  @Override
  public void unbind() {
    SignoutDialog target = this.target;
    // A second unbind throws, since the target reference has already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.boxAccount = null;

    view2131362401.setOnClickListener(null);
    view2131362401 = null;
    view2131362379.setOnClickListener(null);
    view2131362379 = null;
  }
}
