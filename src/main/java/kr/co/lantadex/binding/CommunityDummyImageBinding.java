/*
 * Gives typed access to the RelativeLayout root of the view_community_dummy_image layout, a
 * RoundedImageView and a plain ImageView. Inflating hands the tree to bind, which finds
 * img_dummy_image and then img_icon. It throws a NullPointerException naming the first of them
 * that is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class CommunityDummyImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id img_dummy_image must be a RoundedImageView, since bind casts findViewById's
   * result to this type on assignment.
   */
  @NonNull
  public final RoundedImageView imgDummyImage;

  @NonNull
  public final ImageView imgIcon;

  private CommunityDummyImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgDummyImage, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.imgDummyImage = imgDummyImage;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDummyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDummyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters; the view is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_community_dummy_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDummyImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_dummy_image;
      RoundedImageView imgDummyImage = rootView.findViewById(id);
      if (imgDummyImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      return new CommunityDummyImageBinding((RelativeLayout) rootView, imgDummyImage, imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
