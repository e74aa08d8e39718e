/*
 * Wraps the view_community_nickname_tooltip layout with typed references to its root
 * ConstraintLayout, an arrow ImageView and a tooltip TextView. bind takes the root as boxRoot,
 * then finds the two children by ID, throwing a NullPointerException that names the first one
 * missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityNicknameTooltipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout boxRoot;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final TextView txtTooltip;

    private CommunityNicknameTooltipBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout boxRoot, @NonNull ImageView imgArrow,
                                            @NonNull TextView txtTooltip) {
        this.rootView = rootView;
        this.boxRoot = boxRoot;
        this.imgArrow = imgArrow;
        this.txtTooltip = txtTooltip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityNicknameTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityNicknameTooltipBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_community_nickname_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityNicknameTooltipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before id is set. This compiles because no break can happen before
            // id is assigned, and a root that is not a ConstraintLayout throws ClassCastException
            // here.
            ConstraintLayout boxRoot = (ConstraintLayout) rootView;

            id = R.id.img_arrow;
            ImageView imgArrow = (ImageView) rootView.findViewById(id);
            if (imgArrow == null) {
                // If img_arrow is missing, id still equals R.id.img_arrow, so the message names
                // that view.
                break missingId;
            }

            id = R.id.txt_tooltip;
            TextView txtTooltip = (TextView) rootView.findViewById(id);
            if (txtTooltip == null) {
                break missingId;
            }

            // Both lookups passed; rootView and boxRoot passed here are the same object.
            return new CommunityNicknameTooltipBinding((ConstraintLayout) rootView, boxRoot, imgArrow,
                    txtTooltip);
        }
        // For example, a missing txt_tooltip gives a message ending in id/txt_tooltip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
