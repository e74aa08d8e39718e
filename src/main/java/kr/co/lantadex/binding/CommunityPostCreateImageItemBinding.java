/*
 * Wraps one view_community_post_create_image_item layout with typed references to its root
 * RelativeLayout, an attached-image RoundedImageView and a delete ImageView. inflate builds the
 * tree and passes it to bind. bind finds the two children by ID in order and throws a
 * NullPointerException naming the first one missing.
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

public final class CommunityPostCreateImageItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RoundedImageView imgAttached;
    @NonNull
    public final ImageView imgDelete;

    private CommunityPostCreateImageItemBinding(@NonNull RelativeLayout rootView,
                                                @NonNull RoundedImageView imgAttached, @NonNull ImageView imgDelete) {
        this.rootView = rootView;
        this.imgAttached = imgAttached;
        this.imgDelete = imgDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityPostCreateImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityPostCreateImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the returned view is the layout root; the parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.view_community_post_create_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityPostCreateImageItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the ID just searched, which the
        // error code after the block reports.
        missingId: {
            id = R.id.img_attached;
            RoundedImageView imgAttached = (RoundedImageView) rootView.findViewById(id);
            if (imgAttached == null) {
                break missingId;
            }

            id = R.id.img_delete;
            ImageView imgDelete = (ImageView) rootView.findViewById(id);
            if (imgDelete == null) {
                break missingId;
            }

            // Reached only with both children found; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new CommunityPostCreateImageItemBinding((RelativeLayout) rootView, imgAttached,
                    imgDelete);
        }
        // For example, a missing img_delete, checked after img_attached, yields a message ending
        // in id/img_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
