/*
 * Binds a ConstraintLayout layout holding two AppCompatImageView children and an AppCompatTextView
 * title. inflate creates the tree, and bind resolves img_arrow, img_target and txt_title in that
 * order. The holder is built only when all three exist.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerProfileInducementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgTarget;

  /**
   * Typed as AppCompatTextView, so a view under txt_title that is not an AppCompatTextView fails
   * the lookup's cast.
   */
  @NonNull
  public final AppCompatTextView txtTitle;

  private CareerProfileInducementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgTarget,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgTarget = imgTarget;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerProfileInducementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerProfileInducementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here, so inflate returns the layout root.
    View root = inflater.inflate(R.layout.view_career_profile_inducement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerProfileInducementBinding bind(@NonNull View rootView) {
    int id;
    // If img_arrow exists but img_target does not, id holds img_target when the break happens, so
    // that name goes into the exception.
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_target;
      AppCompatImageView imgTarget = rootView.findViewById(id);
      if (imgTarget == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CareerProfileInducementBinding((ConstraintLayout) rootView, imgArrow, imgTarget,
          txtTitle);
    }
    // Runs only after a break, and the lookup order decides which missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
