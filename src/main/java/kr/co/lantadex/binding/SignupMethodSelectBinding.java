/*
 * Binds the fragment_signup_method_select layout, whose root is a LinearLayout, to three
 * FrameLayout fields and one nested binding for an included toolbar. inflate builds the layout and
 * passes its root to bind. bind searches for the four views in order and either builds the object
 * or throws naming the first id it could not find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class SignupMethodSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout btnSignupEmail;

  @NonNull
  public final FrameLayout btnSignupGoogle;

  @NonNull
  public final FrameLayout btnSignupNaver;

  /**
   * Holds a nested binding, not a view. bind wraps the view found under R.id.toolbar with
   * ToolbarBinding.bind, and the views inside that toolbar are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private SignupMethodSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnSignupEmail, @NonNull FrameLayout btnSignupGoogle,
      @NonNull FrameLayout btnSignupNaver, @NonNull ToolbarBinding toolbar) {
    this.root = rootView;
    this.btnSignupEmail = btnSignupEmail;
    this.btnSignupGoogle = btnSignupGoogle;
    this.btnSignupNaver = btnSignupNaver;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignupMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's own root. Attaching to
    // a non-null parent happens only below, when requested.
    View root = inflater.inflate(R.layout.fragment_signup_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupMethodSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_signup_email;
      FrameLayout btnSignupEmail = (FrameLayout) rootView.findViewById(id);
      if (btnSignupEmail == null) {
        break missingId;
      }

      id = R.id.btn_signup_google;
      FrameLayout btnSignupGoogle = (FrameLayout) rootView.findViewById(id);
      if (btnSignupGoogle == null) {
        break missingId;
      }

      id = R.id.btn_signup_naver;
      FrameLayout btnSignupNaver = (FrameLayout) rootView.findViewById(id);
      if (btnSignupNaver == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because it is only handed on to ToolbarBinding.bind. The null check
      // here covers only a missing root for the included toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to LinearLayout throws ClassCastException if the layout's root is another class.
      return new SignupMethodSelectBinding((LinearLayout) rootView, btnSignupEmail, btnSignupGoogle,
          btnSignupNaver, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
