/*
 * Wraps the banner layout, whose root view is itself an AdBannerView, and exposes it as a typed
 * field. Both inflate overloads end in bind, which needs no child lookups because the root is the
 * only bound view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.ads.view.AdBannerView;

public final class AdBannerWidgetBinding implements ViewBinding {
  @NonNull
  private final AdBannerView rootView;

  /**
   * Same object as rootView, because the layout's root is the banner view itself.
   */
  @NonNull
  public final AdBannerView viewAdBanner;

  private AdBannerWidgetBinding(@NonNull AdBannerView rootView,
      @NonNull AdBannerView viewAdBanner) {
    this.rootView = rootView;
    this.viewAdBanner = viewAdBanner;
  }

  @Override
  @NonNull
  public AdBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerWidgetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AdBannerView.
    AdBannerView viewAdBanner = (AdBannerView) rootView;

    return new AdBannerWidgetBinding((AdBannerView) rootView, viewAdBanner);
  }
}
