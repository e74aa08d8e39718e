/*
 * Wraps the view_community_post_create_image_add layout, whose root RelativeLayout also serves as
 * btnAddImage. bind does no child lookups and exposes that root through both getRoot and
 * btnAddImage.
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

public final class CommunityPostCreateImageAddBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Same object as the root, not a child found by ID.
     */
    @NonNull
    public final RelativeLayout btnAddImage;

    private CommunityPostCreateImageAddBinding(@NonNull RelativeLayout rootView,
                                               @NonNull RelativeLayout btnAddImage) {
        this.rootView = rootView;
        this.btnAddImage = btnAddImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityPostCreateImageAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityPostCreateImageAddBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_community_post_create_image_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityPostCreateImageAddBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored in both
        // fields; instead it fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        RelativeLayout btnAddImage = (RelativeLayout) rootView;

        return new CommunityPostCreateImageAddBinding((RelativeLayout) rootView, btnAddImage);
    }
}
