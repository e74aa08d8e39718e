/*
 * Binds ProfileNotLiveDialog's avatar and name views and routes clicks from the request button,
 * the outer box and the close button to its methods. Each lookup fails if the id is missing, each
 * listener drops repeated clicks until it re-enables, and unbind, allowed once, clears the fields
 * and removes the listeners.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class ProfileNotLiveDialog_ViewBinding implements Unbinder {
  private ProfileNotLiveDialog target;

  private View viewBtnRequest;

  private View viewBoxRoot;

  private View viewBtnClose;

  public ProfileNotLiveDialog_ViewBinding(final ProfileNotLiveDialog target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // btn_request has no field on the dialog; only its view is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_request, "method 'onClickRequest'");
    viewBtnRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_root, "method 'onClickCancel'");
    viewBoxRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickCancel'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileNotLiveDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtName = null;

    viewBtnRequest.setOnClickListener(null);
    viewBtnRequest = null;
    viewBoxRoot.setOnClickListener(null);
    viewBoxRoot = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
