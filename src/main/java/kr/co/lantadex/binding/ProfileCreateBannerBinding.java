/*
 * Gives typed access to nine views of the view_profile_create_banner layout under a RelativeLayout
 * root. The inflate overloads create that layout and pass its root to bind, which looks up each
 * view by id and builds the binding only when all are found. A missing view is reported at once,
 * by resource name, in a NullPointerException, so every public field is non-null once a binding
 * exists.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ProfileCreateBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boxJobOfferBanner;

  @NonNull
  public final ConstraintLayout boxJobOfferGuideBanner;

  @NonNull
  public final TextView btnJobOfferDetail;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgJobOfferGuideBanner;

  @NonNull
  public final ImageView imgJobOfferGuideBannerArrow;

  @NonNull
  public final TextView jobOfferBannerCountMessage;

  @NonNull
  public final TextView jobOfferBannerTitle;

  @NonNull
  public final TextView txtJobOfferGuideBanner;

  /**
   * Private, so every instance comes through bind and its null checks.
   */
  private ProfileCreateBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout boxJobOfferBanner,
      @NonNull ConstraintLayout boxJobOfferGuideBanner, @NonNull TextView btnJobOfferDetail,
      @NonNull ImageView imgBanner, @NonNull ImageView imgJobOfferGuideBanner,
      @NonNull ImageView imgJobOfferGuideBannerArrow, @NonNull TextView jobOfferBannerCountMessage,
      @NonNull TextView jobOfferBannerTitle, @NonNull TextView txtJobOfferGuideBanner) {
    this.rootView = rootView;
    this.boxJobOfferBanner = boxJobOfferBanner;
    this.boxJobOfferGuideBanner = boxJobOfferGuideBanner;
    this.btnJobOfferDetail = btnJobOfferDetail;
    this.imgBanner = imgBanner;
    this.imgJobOfferGuideBanner = imgJobOfferGuideBanner;
    this.imgJobOfferGuideBannerArrow = imgJobOfferGuideBannerArrow;
    this.jobOfferBannerCountMessage = jobOfferBannerCountMessage;
    this.jobOfferBannerTitle = jobOfferBannerTitle;
    this.txtJobOfferGuideBanner = txtJobOfferGuideBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCreateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is created detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCreateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because the inflater would otherwise return parent instead of
    // the layout root; addView then attaches the view when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_create_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCreateBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, with id holding the one being tried, so only the first missing
      // view is reported. For example, if img_banner and job_offer_banner_title are both absent,
      // three lookups succeed and the message names img_banner.
      id = R.id.box_job_offer_banner;
      ConstraintLayout boxJobOfferBanner = rootView.findViewById(id);
      if (boxJobOfferBanner == null) {
        break missingId;
      }

      id = R.id.box_job_offer_guide_banner;
      ConstraintLayout boxJobOfferGuideBanner = rootView.findViewById(id);
      if (boxJobOfferGuideBanner == null) {
        break missingId;
      }

      id = R.id.btn_job_offer_detail;
      TextView btnJobOfferDetail = rootView.findViewById(id);
      if (btnJobOfferDetail == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_job_offer_guide_banner;
      ImageView imgJobOfferGuideBanner = rootView.findViewById(id);
      if (imgJobOfferGuideBanner == null) {
        break missingId;
      }

      id = R.id.img_job_offer_guide_banner_arrow;
      ImageView imgJobOfferGuideBannerArrow = rootView.findViewById(id);
      if (imgJobOfferGuideBannerArrow == null) {
        break missingId;
      }

      id = R.id.job_offer_banner_count_message;
      TextView jobOfferBannerCountMessage = rootView.findViewById(id);
      if (jobOfferBannerCountMessage == null) {
        break missingId;
      }

      id = R.id.job_offer_banner_title;
      TextView jobOfferBannerTitle = rootView.findViewById(id);
      if (jobOfferBannerTitle == null) {
        break missingId;
      }

      id = R.id.txt_job_offer_guide_banner;
      TextView txtJobOfferGuideBanner = rootView.findViewById(id);
      if (txtJobOfferGuideBanner == null) {
        break missingId;
      }

      // Reached only after all nine views were found; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ProfileCreateBannerBinding((RelativeLayout) rootView, boxJobOfferBanner,
          boxJobOfferGuideBanner, btnJobOfferDetail, imgBanner, imgJobOfferGuideBanner,
          imgJobOfferGuideBannerArrow, jobOfferBannerCountMessage, jobOfferBannerTitle,
          txtJobOfferGuideBanner);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
