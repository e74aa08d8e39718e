/*
 * Binds the post content item layout, whose root is itself the only exposed view. bind assigns the
 * same LinearLayout to both rootView and content, so no child lookup happens and no missing-view
 * exception can arise.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kr.co.lantadex.R;

/**
 * View-binding wrapper for {@code R.layout.view_community_post_detail_content_item}.
 */
public final class CommunityPostDetailContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout content;

    private CommunityPostDetailContentBinding(LinearLayout rootView, LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommunityPostDetailContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostDetailContentBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation uses attachToRoot false, and the root is attached through addView only on
        // request. A true attachToParent therefore needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.view_community_post_detail_content_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostDetailContentBinding bind(View rootView) {
        // A null root fails fast with a NullPointerException naming rootView. A non-null root that
        // is not a LinearLayout fails on the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new CommunityPostDetailContentBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
