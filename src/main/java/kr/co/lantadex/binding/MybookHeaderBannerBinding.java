/*
 * Binds the view_mybook_header_banner layout: a FrameLayout root holding an OfflineView, offline,
 * and an AdBannerView, viewAdBanner. bind also works on a view found inside a larger tree.
 * MybookHeaderBinding uses it that way for its box_ad_banner child.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.ads.view.AdBannerView;
import kr.co.lantadex.ui.common.view.OfflineView;

public final class MybookHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OfflineView offline;

  @NonNull
  public final AdBannerView viewAdBanner;

  private MybookHeaderBannerBinding(@NonNull FrameLayout rootView, @NonNull OfflineView offline,
      @NonNull AdBannerView viewAdBanner) {
    this.rootView = rootView;
    this.offline = offline;
    this.viewAdBanner = viewAdBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mybook_header_banner, parent, false);
    // The inflater call itself never attaches, so this is the only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookHeaderBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offline;
      // offline is looked up first, so if both children are missing the error names offline, not
      // view_ad_banner.
      OfflineView offline = rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.view_ad_banner;
      AdBannerView viewAdBanner = rootView.findViewById(id);
      if (viewAdBanner == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so when bind is given an included view, that view itself
      // must be a FrameLayout carrying both child ids.
      return new MybookHeaderBannerBinding((FrameLayout) rootView, offline, viewAdBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
