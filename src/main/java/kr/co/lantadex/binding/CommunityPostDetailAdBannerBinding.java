/*
 * Wraps the inflated ad banner item layout so callers reach its two border views and the
 * AdBannerView through typed fields instead of repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind, which resolves each child by ID and builds the instance
 * through the private constructor. Calling bind directly also works for a view inflated elsewhere.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.ads.view.AdBannerView;

/**
 * View-binding wrapper for {@code R.layout.view_community_post_detail_ad_banner_item}.
 */
public final class CommunityPostDetailAdBannerBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so a root
     * of another type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final View border;
    public final View borderTop;
    public final AdBannerView viewAdBanner;

    private CommunityPostDetailAdBannerBinding(
        ConstraintLayout rootView,
        View border,
        View borderTop,
        AdBannerView viewAdBanner
    ) {
        this.rootView = rootView;
        this.border = border;
        this.borderTop = borderTop;
        this.viewAdBanner = viewAdBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommunityPostDetailAdBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostDetailAdBannerBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation uses attachToRoot false, so the parent only supplies layout parameters.
        // Attachment happens through the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_community_post_detail_ad_banner_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostDetailAdBannerBinding bind(View rootView) {
        // Holds the ID currently being searched so the exception below names the first view
        // findViewById could not resolve. For example, if border is found but border_top is not,
        // the message names border_top.
        int id;
        id = R.id.border;
        View border = rootView.findViewById(id);
        if (border != null) {
            id = R.id.border_top;
            View borderTop = rootView.findViewById(id);
            if (borderTop != null) {
                id = R.id.view_ad_banner;
                AdBannerView viewAdBanner = rootView.findViewById(id);
                if (viewAdBanner != null) {
                    return new CommunityPostDetailAdBannerBinding(
                        (ConstraintLayout) rootView,
                        border, borderTop, viewAdBanner
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
