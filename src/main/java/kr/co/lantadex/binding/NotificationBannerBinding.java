/*
 * Binds a banner layout holding an ImageView and a border View under a ConstraintLayout root.
 * inflate inflates R.layout.view_notification_banner and passes the root to bind. bind looks up
 * img_banner, then view_border, and throws NullPointerException naming the first id it cannot
 * find; otherwise every field of the result is non-null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class NotificationBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  /**
   * Typed as plain View, so any view class under view_border passes the lookup.
   */
  @NonNull
  public final View viewBorder;

  private NotificationBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBanner, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the banner root; attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      return new NotificationBannerBinding((ConstraintLayout) rootView, imgBanner, viewBorder);
    }
    // For example, a layout with img_banner but no view_border leaves id as R.id.view_border here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
