/*
 * Binds the post image item, whose root is an ImageView. bind returns a binding whose rootView and
 * viewImage are the same object, so there are no child lookups that could fail.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kr.co.lantadex.R;

/**
 * View-binding wrapper for {@code R.layout.view_community_post_detail_image_item}.
 */
public final class CommunityPostDetailImageBinding implements ViewBinding {
    private final ImageView rootView;
    public final ImageView viewImage;

    private CommunityPostDetailImageBinding(ImageView rootView, ImageView viewImage) {
        this.rootView = rootView;
        this.viewImage = viewImage;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static CommunityPostDetailImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostDetailImageBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        View root = layoutInflater.inflate(R.layout.view_community_post_detail_image_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostDetailImageBinding bind(View rootView) {
        // Only a null root is rejected here, with a NullPointerException naming rootView. A root
        // of another view type throws ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new CommunityPostDetailImageBinding((ImageView) rootView, (ImageView) rootView);
    }
}
