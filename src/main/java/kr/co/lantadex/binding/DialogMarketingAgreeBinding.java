/*
 * Binds the dialog_marketing_agree layout: a ConstraintLayout root with an image, a design-system
 * Button, a later text view and a title. Both inflate overloads end in bind. bind resolves the
 * four ids in order and builds the binding only when all four are found.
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

public final class DialogMarketingAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the bare id img. Any view with that id under the root satisfies the lookup, provided
   * it is an ImageView.
   */
  @NonNull
  public final ImageView img;

  /**
   * This is the design-system Button imported above, not android.widget.Button.
   */
  @NonNull
  public final Button rdsAgree;

  @NonNull
  public final TextView txtLater;

  @NonNull
  public final TextView txtTitle;

  private DialogMarketingAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull Button rdsAgree, @NonNull TextView txtLater, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img = img;
    this.rdsAgree = rdsAgree;
    this.txtLater = txtLater;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketingAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketingAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by the inflater is off; parent supplies only layout params.
    View root = inflater.inflate(R.layout.dialog_marketing_agree, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketingAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rds_agree;
      Button rdsAgree = rootView.findViewById(id);
      if (rdsAgree == null) {
        break missingId;
      }

      id = R.id.txt_later;
      TextView txtLater = rootView.findViewById(id);
      if (txtLater == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogMarketingAgreeBinding((ConstraintLayout) rootView, img, rdsAgree, txtLater,
          txtTitle);
    }
    // Reports only the first absent id, e.g. "kr.co.lantadex:id/img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
