/*
 * Binds the fragment_card_image_pager layout: a RelativeLayout root holding an ExtendedViewPager.
 * The root is also exposed as boxPager, and bind throws only when the pager id cannot be found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager;

public final class CardImagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root: bind assigns rootView here without any lookup.
   */
  @NonNull
  public final RelativeLayout boxPager;

  @NonNull
  public final ExtendedViewPager pagerCardImage;

  /**
   * Private and called only from bind after the pager was found.
   */
  private CardImagePagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxPager,
      @NonNull ExtendedViewPager pagerCardImage) {
    this.rootView = rootView;
    this.boxPager = boxPager;
    this.pagerCardImage = pagerCardImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the RelativeLayout root comes back for bind to cast.
    View root = inflater.inflate(R.layout.fragment_card_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImagePagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before the pager lookup, so a root that is not a RelativeLayout throws
      // ClassCastException first.
      RelativeLayout boxPager = (RelativeLayout) rootView;

      // The only lookup, so the exception message can only ever name pager_card_image.
      id = R.id.pager_card_image;
      ExtendedViewPager pagerCardImage = (ExtendedViewPager) rootView.findViewById(id);
      if (pagerCardImage == null) {
        break missingId;
      }

      return new CardImagePagerBinding((RelativeLayout) rootView, boxPager, pagerCardImage);
    }
    // Reached only when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
