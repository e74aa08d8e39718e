/*
 * Binds ModifyAccountDialog's views and clicks. The constructor looks up the password layout and
 * input by id, casts them to their types, and attaches debounced click listeners that call dismiss
 * and onClickConfirm. unbind reverses all of this and can only run once per binding.
 */
package kr.co.lantadex.ui.settings.account.modify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputView;

public class ModifyAccountDialog_ViewBinding implements Unbinder {
  private ModifyAccountDialog target;

  private View viewBtnConfirm;

  private View viewBtnCancel;

  public ModifyAccountDialog_ViewBinding(final ModifyAccountDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout, naming the quoted field
    // or method in the message.
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", DataInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'dismiss'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAccountDialog target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutPassword = null;
    target.inputPassword = null;

    // The anonymous listeners capture target, so removing them stops the views from holding a
    // reference back to the dialog.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
