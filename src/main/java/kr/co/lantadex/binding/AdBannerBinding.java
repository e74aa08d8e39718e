/*
 * Wraps the view_ad_banner layout so callers reach its named child views through typed final
 * fields instead of repeated lookups. Both inflate overloads funnel into bind, which resolves each
 * required ID against the root. It builds the binding only when every lookup succeeds, and
 * otherwise throws naming the first missing ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.lantadex.R;

public final class AdBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout boxAction;

  public final ConstraintLayout boxAdBanner;

  public final ImageView imgAdBanner;

  public final LottieAnimationView lottiePlay;

  public final View viewEnd;

  public final View viewStart;

  private AdBannerBinding(ConstraintLayout rootView, LinearLayout boxAction,
      ConstraintLayout boxAdBanner, ImageView imgAdBanner,
      LottieAnimationView lottiePlay, View viewEnd, View viewStart) {
    this.rootView = rootView;
    this.boxAction = boxAction;
    this.boxAdBanner = boxAdBanner;
    this.imgAdBanner = imgAdBanner;
    this.lottiePlay = lottiePlay;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false defers
    // attaching. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdBannerBinding bind(View rootView) {
    int id;
    // The labeled block is an early exit: a null lookup breaks out with id still holding the ID
    // that failed. The message therefore names the first missing view in lookup order, e.g.
    // box_action before img_ad_banner.
    missingId: {
      id = R.id.box_action;
      LinearLayout boxAction = (LinearLayout) rootView.findViewById(id);
      if (boxAction == null) {
        break missingId;
      }

      // The banner box is the root itself, so it is not looked up; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout boxAdBanner = (ConstraintLayout) rootView;

      id = R.id.img_ad_banner;
      ImageView imgAdBanner = (ImageView) rootView.findViewById(id);
      if (imgAdBanner == null) {
        break missingId;
      }

      id = R.id.lottie_play;
      LottieAnimationView lottiePlay = (LottieAnimationView) rootView.findViewById(id);
      if (lottiePlay == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = rootView.findViewById(id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = rootView.findViewById(id);
      if (viewStart == null) {
        break missingId;
      }

      return new AdBannerBinding((ConstraintLayout) rootView, boxAction, boxAdBanner, imgAdBanner,
          lottiePlay, viewEnd, viewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
