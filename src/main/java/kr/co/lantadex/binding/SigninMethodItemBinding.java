/*
 * Wraps the item_signin_method layout, a ConstraintLayout root with an image and two text views
 * held as non-null fields. inflate feeds bind, and bind resolves the three children by id,
 * returning an instance only when all are present.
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

import kr.co.lantadex.R;

public final class SigninMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final TextView txtButton;

  @NonNull
  public final TextView txtEmail;

  private SigninMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCompany, @NonNull TextView txtButton, @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.imgCompany = imgCompany;
    this.txtButton = txtButton;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below rather than the inflater. The parent only provides
    // layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_signin_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninMethodItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Checks run image, then button text, then email text. The first missing id stops the block
      // and is the one named in the exception.
      id = R.id.img_company;
      ImageView imgCompany = (ImageView) rootView.findViewById(id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.txt_button;
      TextView txtButton = (TextView) rootView.findViewById(id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = (TextView) rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SigninMethodItemBinding((ConstraintLayout) rootView, imgCompany, txtButton,
          txtEmail);
    }
    // The id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
