/*
 * Binds the view_career_banner_item layout, whose root must be a RelativeLayout holding a divider
 * view and a RoundedImageView banner. inflate passes the root to bind. bind looks up divider first
 * and then img_banner, and throws a NullPointerException naming the first one not found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class CareerBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imgBanner;

  private CareerBannerItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RoundedImageView imgBanner) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_career_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_banner;
      // The view with img_banner must be a RoundedImageView; a plain ImageView there would throw
      // ClassCastException at this assignment.
      RoundedImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast fails if the layout root is not a
      // RelativeLayout.
      return new CareerBannerItemBinding((RelativeLayout) rootView, divider, imgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
