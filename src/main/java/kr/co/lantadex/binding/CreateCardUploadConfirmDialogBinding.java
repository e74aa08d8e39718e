/*
 * Binds the dialog_create_card_upload_confirm layout, exposing a ConstraintLayout root, a
 * FrameLayout container, a LinearLayout title box, a close ImageView and two TextViews. Instances
 * come from inflate, which funnels into bind, or from bind called on an existing tree. bind checks
 * all five children before construction. The fields are final references into that one tree, with
 * getRoot returning its top view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CreateCardUploadConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so children can be added to or removed from it through ViewGroup
   * methods.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LinearLayout boxTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView txtCountRequestCard;

  @NonNull
  public final TextView txtDescription;

  private CreateCardUploadConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull LinearLayout boxTitle, @NonNull ImageView btnClose,
      @NonNull TextView txtCountRequestCard, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.boxTitle = boxTitle;
    this.btnClose = btnClose;
    this.txtCountRequestCard = txtCountRequestCard;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCardUploadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, returning a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCardUploadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_card_upload_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCardUploadConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Order of checks: ad_frame, box_title, btn_close, txt_count_request_card, txt_description.
    // With only btn_close absent, two lookups pass, id is set to R.id.btn_close, and the break
    // skips the last two.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = (FrameLayout) rootView.findViewById(id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.box_title;
      LinearLayout boxTitle = (LinearLayout) rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txt_count_request_card;
      TextView txtCountRequestCard = (TextView) rootView.findViewById(id);
      if (txtCountRequestCard == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = (TextView) rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      return new CreateCardUploadConfirmDialogBinding((ConstraintLayout) rootView, adFrame, boxTitle,
          btnClose, txtCountRequestCard, txtDescription);
    }
    // getResourceName expands the int id into package:type/entry form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
