/*
 * Binds the job offer layout, R.layout.view_career_job_offer, to an arrow image, a company logo
 * and a message text. inflate creates the view tree and delegates to bind, which finds the three
 * children by ID and builds the binding only when all are present. A missing child ends in a
 * NullPointerException that names its ID.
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

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;

public final class CareerJobOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final CareerCompanyLogo imgCompany;

  @NonNull
  public final TextView txtMessage;

  private CareerJobOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull CareerCompanyLogo imgCompany,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCompany = imgCompany;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its layout parameters but attached only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_career_job_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobOfferBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Lookups run img_arrow, img_company, txt_message; if img_arrow is found but img_company is
    // not, id holds R.id.img_company when the block is left and txt_message is never searched.
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_company;
      CareerCompanyLogo imgCompany = rootView.findViewById(id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new CareerJobOfferBinding((ConstraintLayout) rootView, imgArrow, imgCompany,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
