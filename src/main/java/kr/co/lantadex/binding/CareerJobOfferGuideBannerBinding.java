/*
 * Binds the job offer guide banner layout and exposes two ImageViews and one TextView as final
 * fields. inflate builds R.layout.view_career_job_offer_guide_banner and passes the root to bind,
 * and bind may also be called on a root built elsewhere. Every field is checked before the private
 * constructor runs, so a binding is returned complete or not at all.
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

public final class CareerJobOfferGuideBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are plain ImageView, so any ImageView subclass with the matching ID is
   * accepted.
   */
  @NonNull
  public final ImageView imgJobOfferGuideBannerFixed;

  @NonNull
  public final ImageView imgJobOfferGuideBannerNavigation;

  @NonNull
  public final TextView txtJobOfferGuideBanner;

  private CareerJobOfferGuideBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgJobOfferGuideBannerFixed,
      @NonNull ImageView imgJobOfferGuideBannerNavigation,
      @NonNull TextView txtJobOfferGuideBanner) {
    this.rootView = rootView;
    this.imgJobOfferGuideBannerFixed = imgJobOfferGuideBannerFixed;
    this.imgJobOfferGuideBannerNavigation = imgJobOfferGuideBannerNavigation;
    this.txtJobOfferGuideBanner = txtJobOfferGuideBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobOfferGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobOfferGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to the check below so the root is added once,
    // and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.view_career_job_offer_guide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobOfferGuideBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // id tracks the current lookup so the failure path can name it; with the fixed image present
    // and the navigation image missing, the message names img_job_offer_guide_banner_navigation.
    missingId: {
      id = R.id.img_job_offer_guide_banner_fixed;
      ImageView imgJobOfferGuideBannerFixed = rootView.findViewById(id);
      if (imgJobOfferGuideBannerFixed == null) {
        break missingId;
      }

      id = R.id.img_job_offer_guide_banner_navigation;
      ImageView imgJobOfferGuideBannerNavigation = rootView.findViewById(id);
      if (imgJobOfferGuideBannerNavigation == null) {
        break missingId;
      }

      id = R.id.txt_job_offer_guide_banner;
      TextView txtJobOfferGuideBanner = rootView.findViewById(id);
      if (txtJobOfferGuideBanner == null) {
        break missingId;
      }

      return new CareerJobOfferGuideBannerBinding((ConstraintLayout) rootView,
          imgJobOfferGuideBannerFixed, imgJobOfferGuideBannerNavigation, txtJobOfferGuideBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
