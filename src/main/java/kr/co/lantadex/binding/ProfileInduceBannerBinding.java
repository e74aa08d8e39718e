/*
 * Binds the banner layout to typed view references. inflate loads the layout and passes its root
 * to bind, which looks up the one required image by id and wraps it together with the root. If
 * that lookup finds nothing, bind throws a NullPointerException naming the resource id, so a
 * caller gets either a complete binding or an exception.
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

import kr.co.lantadex.R;

public final class ProfileInduceBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  private ProfileInduceBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInduceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInduceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params while the
    // attach step is left to the check below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_profile_induce_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInduceBannerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the shared error path, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = (ImageView) rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      return new ProfileInduceBannerBinding((RelativeLayout) rootView, imgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
