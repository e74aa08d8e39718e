/*
 * Binds the tree inflated from R.layout.dialog_signin_method_select to its ConstraintLayout root
 * and eleven children looked up by id. The fields prefixed btn are typed as FrameLayout or
 * LinearLayout containers, not button widgets, and each img field is a separate ImageView. inflate
 * hands the inflated root to bind, which constructs the object only after all eleven lookups
 * succeed, so every public field is non-null and stays fixed for the life of the binding.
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

public final class DialogSigninMethodSelectBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBrandApple;

  @NonNull
  public final FrameLayout btnBrandFacebook;

  @NonNull
  public final FrameLayout btnBrandGoogle;

  @NonNull
  public final FrameLayout btnBrandNaver;

  @NonNull
  public final LinearLayout btnFindAccount;

  @NonNull
  public final FrameLayout btnSignupEmail;

  @NonNull
  public final ImageView imgBrandApple;

  @NonNull
  public final ImageView imgBrandFacebook;

  @NonNull
  public final ImageView imgBrandGoogle;

  @NonNull
  public final ImageView imgBrandNaver;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind after every lookup has passed its null check.
   */
  private DialogSigninMethodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBrandApple, @NonNull FrameLayout btnBrandFacebook,
      @NonNull FrameLayout btnBrandGoogle, @NonNull FrameLayout btnBrandNaver,
      @NonNull LinearLayout btnFindAccount, @NonNull FrameLayout btnSignupEmail,
      @NonNull ImageView imgBrandApple, @NonNull ImageView imgBrandFacebook,
      @NonNull ImageView imgBrandGoogle, @NonNull ImageView imgBrandNaver,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBrandApple = btnBrandApple;
    this.btnBrandFacebook = btnBrandFacebook;
    this.btnBrandGoogle = btnBrandGoogle;
    this.btnBrandNaver = btnBrandNaver;
    this.btnFindAccount = btnFindAccount;
    this.btnSignupEmail = btnSignupEmail;
    this.imgBrandApple = imgBrandApple;
    this.imgBrandFacebook = imgBrandFacebook;
    this.imgBrandGoogle = imgBrandGoogle;
    this.imgBrandNaver = imgBrandNaver;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from a container and is left unattached.
   */
  @NonNull
  public static DialogSigninMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
   * rather than the root bind expects. Passing parent still yields layout params that fit it, and
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogSigninMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signin_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four btn_brand ids come first, then btn_find_account, btn_signup_email, the four img_brand
   * ids and txt_title. Example: if btn_signup_email is missing, id holds R.id.btn_signup_email at
   * the break, the five later lookups never run, and only that id is named.
   */
  @NonNull
  public static DialogSigninMethodSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_brand_apple;
      FrameLayout btnBrandApple = rootView.findViewById(id);
      if (btnBrandApple == null) {
        break missingId;
      }

      id = R.id.btn_brand_facebook;
      FrameLayout btnBrandFacebook = rootView.findViewById(id);
      if (btnBrandFacebook == null) {
        break missingId;
      }

      id = R.id.btn_brand_google;
      FrameLayout btnBrandGoogle = rootView.findViewById(id);
      if (btnBrandGoogle == null) {
        break missingId;
      }

      id = R.id.btn_brand_naver;
      FrameLayout btnBrandNaver = rootView.findViewById(id);
      if (btnBrandNaver == null) {
        break missingId;
      }

      id = R.id.btn_find_account;
      LinearLayout btnFindAccount = rootView.findViewById(id);
      if (btnFindAccount == null) {
        break missingId;
      }

      id = R.id.btn_signup_email;
      FrameLayout btnSignupEmail = rootView.findViewById(id);
      if (btnSignupEmail == null) {
        break missingId;
      }

      id = R.id.img_brand_apple;
      ImageView imgBrandApple = rootView.findViewById(id);
      if (imgBrandApple == null) {
        break missingId;
      }

      id = R.id.img_brand_facebook;
      ImageView imgBrandFacebook = rootView.findViewById(id);
      if (imgBrandFacebook == null) {
        break missingId;
      }

      id = R.id.img_brand_google;
      ImageView imgBrandGoogle = rootView.findViewById(id);
      if (imgBrandGoogle == null) {
        break missingId;
      }

      id = R.id.img_brand_naver;
      ImageView imgBrandNaver = rootView.findViewById(id);
      if (imgBrandNaver == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new DialogSigninMethodSelectBinding((ConstraintLayout) rootView, btnBrandApple,
          btnBrandFacebook, btnBrandGoogle, btnBrandNaver, btnFindAccount, btnSignupEmail,
          imgBrandApple, imgBrandFacebook, imgBrandGoogle, imgBrandNaver, txtTitle);
    }
    // getResourceName gives the readable package:type/entry form of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
