/*
 * Holds typed references to the dialog_oauth_list layout: a LinearLayout container, five
 * FrameLayout buttons, a close image and two text views. inflate builds the tree and passes it to
 * bind, which looks up the nine ids in a fixed order. bind builds the binding only when all nine
 * are found, and otherwise throws with the first missing id. Callers attach click listeners to the
 * fields and show the ConstraintLayout from getRoot. The references never change after
 * construction.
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

public final class OauthListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * boxMethod is a LinearLayout, so code that adds, removes or hides children in it changes the
   * stacked button area as a whole.
   */
  @NonNull
  public final LinearLayout boxMethod;

  /**
   * Each of the five buttons is a FrameLayout rather than a button widget, so a click listener
   * must be set on the FrameLayout itself to make it respond.
   */
  @NonNull
  public final FrameLayout btnApple;

  @NonNull
  public final FrameLayout btnEmail;

  @NonNull
  public final FrameLayout btnFacebook;

  @NonNull
  public final FrameLayout btnGoogle;

  @NonNull
  public final FrameLayout btnNaver;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtFindAccount;

  @NonNull
  public final TextView txtTitle;

  private OauthListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout boxMethod,
      @NonNull FrameLayout btnApple, @NonNull FrameLayout btnEmail,
      @NonNull FrameLayout btnFacebook, @NonNull FrameLayout btnGoogle,
      @NonNull FrameLayout btnNaver, @NonNull ImageView imgClose, @NonNull TextView txtFindAccount,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxMethod = boxMethod;
    this.btnApple = btnApple;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnNaver = btnNaver;
    this.imgClose = imgClose;
    this.txtFindAccount = txtFindAccount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, and root remains the inflated
    // layout. addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_oauth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The nine lookups run in declaration order, and any null leaves the block at once. For
    // example, a layout missing btn_facebook and txt_title passes box_method, btn_apple and
    // btn_email, then stops at btn_facebook, and only that id is named.
    missingId: {
      id = R.id.box_method;
      LinearLayout boxMethod = rootView.findViewById(id);
      if (boxMethod == null) {
        break missingId;
      }

      id = R.id.btn_apple;
      FrameLayout btnApple = rootView.findViewById(id);
      if (btnApple == null) {
        break missingId;
      }

      id = R.id.btn_email;
      FrameLayout btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      FrameLayout btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      FrameLayout btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_naver;
      FrameLayout btnNaver = rootView.findViewById(id);
      if (btnNaver == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_find_account;
      TextView txtFindAccount = rootView.findViewById(id);
      if (txtFindAccount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new OauthListBinding((ConstraintLayout) rootView, boxMethod, btnApple, btnEmail,
          btnFacebook, btnGoogle, btnNaver, imgClose, txtFindAccount, txtTitle);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
