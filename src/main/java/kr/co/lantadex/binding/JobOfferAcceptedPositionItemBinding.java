/*
 * Binds view_job_offer_accepted_position_item, a ConstraintLayout row with a check image and text
 * views for a company name and a position name. inflate creates the row and calls bind. bind finds
 * img_check, txt_company_name and txt_position_name in that order, stops at the first one absent
 * and throws a NullPointerException naming it, otherwise it returns the binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class JobOfferAcceptedPositionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtPositionName;

  private JobOfferAcceptedPositionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCheck, @NonNull TextView txtCompanyName,
      @NonNull TextView txtPositionName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtCompanyName = txtCompanyName;
    this.txtPositionName = txtPositionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferAcceptedPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferAcceptedPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_job_offer_accepted_position_item, parent, false);
    // When attachToParent is true the row is appended after the parent's existing children, and
    // parent must be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferAcceptedPositionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the shared error path below can name whichever view
      // was absent. For example, a layout lacking only txt_position_name passes the first two
      // checks and reports txt_position_name.
      id = R.id.img_check;
      AppCompatImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = rootView.findViewById(id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_position_name;
      TextView txtPositionName = rootView.findViewById(id);
      if (txtPositionName == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a wrong root type surfaces
      // as ClassCastException here rather than as a missing-ID error.
      return new JobOfferAcceptedPositionItemBinding((ConstraintLayout) rootView, imgCheck,
          txtCompanyName, txtPositionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
