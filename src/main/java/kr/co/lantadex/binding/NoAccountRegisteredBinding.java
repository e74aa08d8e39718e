/*
 * Holds typed references to the close image, the action button and the three text views of the
 * dialog_no_account_registered layout. inflate builds the view tree and passes it to bind, which
 * resolves the five ids in order and returns a binding only when every one is present. Otherwise
 * it throws a NullPointerException that names the first missing id. getRoot gives the
 * ConstraintLayout root for the caller to attach or show.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class NoAccountRegisteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Button here is the design-system class imported above, not android.widget.Button, so its API
   * is that component's.
   */
  @NonNull
  public final Button rdsFindAccount;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final TextView txtTitle;

  private NoAccountRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull Button rdsFindAccount, @NonNull TextView txtBody,
      @NonNull TextView txtSignUp, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rdsFindAccount = rdsFindAccount;
    this.txtBody = txtBody;
    this.txtSignUp = txtSignUp;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAccountRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAccountRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. It is added
    // afterwards only when attachToParent is true, so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_no_account_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAccountRegisteredBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first absent id, and that id's name goes into the exception below;
    // img_close is checked first, so it is the one named if the layout lacks several views.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rds_find_account;
      Button rdsFindAccount = rootView.findViewById(id);
      if (rdsFindAccount == null) {
        break missingId;
      }

      id = R.id.txt_body;
      TextView txtBody = rootView.findViewById(id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_sign_up;
      TextView txtSignUp = rootView.findViewById(id);
      if (txtSignUp == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Building the binding requires the root itself to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new NoAccountRegisteredBinding((ConstraintLayout) rootView, imgClose, rdsFindAccount,
          txtBody, txtSignUp, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
