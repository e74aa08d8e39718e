/*
 * Binds view_ad_banner_item, whose root is itself an AdBannerView, so no child lookup is needed
 * and bind never reports a missing ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.ads.view.AdBannerView;

public final class AdBannerItemBinding implements ViewBinding {
  private final AdBannerView rootView;

  public final AdBannerView viewAdBanner;

  private AdBannerItemBinding(AdBannerView rootView, AdBannerView viewAdBanner) {
    this.rootView = rootView;
    this.viewAdBanner = viewAdBanner;
  }

  @Override
  public AdBannerView getRoot() {
    return rootView;
  }

  public static AdBannerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ad_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdBannerItemBinding bind(View rootView) {
    // The only failure checked is a null root, reported as a NullPointerException carrying the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot and viewAdBanner both refer to this same root object; a root of another type fails
    // the cast.
    AdBannerView viewAdBanner = (AdBannerView) rootView;

    return new AdBannerItemBinding((AdBannerView) rootView, viewAdBanner);
  }
}
