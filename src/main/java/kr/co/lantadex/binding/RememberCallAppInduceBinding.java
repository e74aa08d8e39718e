/*
 * Gives typed access to a prompt layout's views: cancel and confirm buttons, a "never show again"
 * TextView, an image and two text lines. inflate builds R.layout.activity_remember_call_app_induce
 * and calls bind. bind requires all six ids and otherwise throws a NullPointerException naming the
 * first one that is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class RememberCallAppInduceBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as a TextView, not a Button, so only TextView members are available on it.
   */
  @NonNull
  public final TextView btnNeverShowAgain;

  @NonNull
  public final ImageView imgInduceRememberCall;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private RememberCallAppInduceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView btnNeverShowAgain,
      @NonNull ImageView imgInduceRememberCall, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.imgInduceRememberCall = imgInduceRememberCall;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberCallAppInduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberCallAppInduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only after inflating, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_remember_call_app_induce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberCallAppInduceBinding bind(@NonNull View rootView) {
    int id;
    // Here the root is cast to ConstraintLayout only after every lookup succeeds, so a missing
    // child is reported before a wrong root type would be.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_never_show_again;
      // The lookup type must match the layout's view type; findViewById's generic return is cast
      // to TextView here.
      TextView btnNeverShowAgain = rootView.findViewById(id);
      if (btnNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.img_induce_remember_call;
      ImageView imgInduceRememberCall = rootView.findViewById(id);
      if (imgInduceRememberCall == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views; the root cast happens here and throws
      // ClassCastException for another root type.
      return new RememberCallAppInduceBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnNeverShowAgain, imgInduceRememberCall, txtSubTitle, txtTitle);
    }
    // id still holds the failed lookup's id, so when only the title is absent, the message names
    // R.id.txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
