/*
 * Butter Knife binding for RequestAuthView: it assigns the five view fields, attaches a debounced
 * click listener on the national code box that calls onClickNationalCode, and on unbind clears the
 * fields and detaches that listener. The box is also kept in its own field so unbind can still
 * reach it after the target is released.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.TextFieldLayout;

public class RequestAuthView_ViewBinding implements Unbinder {
  private RequestAuthView target;

  private View boxNationalCodeView;

  public RequestAuthView_ViewBinding(RequestAuthView target) {
    // The view binds itself, using its own hierarchy as the lookup source.
    this(target, target);
  }

  public RequestAuthView_ViewBinding(final RequestAuthView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.box_national_code, "field 'boxNationalCode' and method 'onClickNationalCode'");
    target.boxNationalCode = view;
    boxNationalCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a fast
    // double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNationalCode();
      }
    });
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtNationalCode = Utils.findRequiredViewAsType(source, R.id.txt_national_code, "field 'txtNationalCode'", TextView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", TextFieldLayout.class);
    target.btnRequest = Utils.findRequiredView(source, R.id.btn_request, "field 'btnRequest'");
  }

  @Override
  public void unbind() {
    RequestAuthView target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxNationalCode = null;
    target.txtCountry = null;
    target.txtNationalCode = null;
    target.inputPhone = null;
    target.btnRequest = null;

    boxNationalCodeView.setOnClickListener(null);
    boxNationalCodeView = null;
  }
}
