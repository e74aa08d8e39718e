/*
 * Binds the job-offer description layout, whose ConstraintLayout root holds a title and a
 * description text. inflate builds the tree and passes it to bind. bind takes the root itself as
 * boxRoot and looks up the two text views by id. If either text view is missing, bind throws
 * instead of returning a partial binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class JobOfferDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it rather than
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private JobOfferDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_job_offer_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferDetailDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // No id lookup happens for boxRoot, so it cannot trigger the missing-view error; only
      // txt_description and txt_title can.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new JobOfferDetailDescriptionBinding((ConstraintLayout) rootView, boxRoot,
          txtDescription, txtTitle);
    }
    // id holds the last id tried, which is the one that failed, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
