/*
 * ButterKnife binding for AvatarSnsBottomSheet. It finds the Naver and Facebook text views under
 * the source view, stores them in the sheet's fields and attaches debouncing click listeners that
 * call onClickNaver and onClickFacebook. unbind reverses these steps, clearing the fields and
 * detaching both listeners.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class AvatarSnsBottomSheet_ViewBinding implements Unbinder {
  private AvatarSnsBottomSheet target;

  private View txtNaverView;

  private View txtFacebookView;

  public AvatarSnsBottomSheet_ViewBinding(AvatarSnsBottomSheet target) {
    // The sheet is itself the search root, because the layout is inflated into it as a child.
    this(target, target);
  }

  public AvatarSnsBottomSheet_ViewBinding(final AvatarSnsBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_naver, "field 'txtNaver' and method 'onClickNaver'");
    target.txtNaver = Utils.castView(view, R.id.txt_naver, "field 'txtNaver'", TextView.class);
    // The views are also kept here, so unbind can detach the listeners after the target's fields
    // are nulled.
    txtNaverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNaver();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_facebook, "field 'txtFacebook' and method 'onClickFacebook'");
    target.txtFacebook = Utils.castView(view, R.id.txt_facebook, "field 'txtFacebook'", TextView.class);
    txtFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook();
      }
    });
  }

  @Override
  public void unbind() {
    AvatarSnsBottomSheet target = this.target;
    // target is nulled on the first unbind, so any second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNaver = null;
    target.txtFacebook = null;

    txtNaverView.setOnClickListener(null);
    txtNaverView = null;
    txtFacebookView.setOnClickListener(null);
    txtFacebookView = null;
  }
}
