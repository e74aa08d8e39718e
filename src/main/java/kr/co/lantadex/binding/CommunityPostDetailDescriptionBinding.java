/*
 * Binds the post description item, exposing a CommunityProfile view plus title and description
 * text views. inflate creates the tree and delegates to bind. bind looks up the three children in
 * a fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first absent ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityProfile;

import kr.co.lantadex.R;

/**
 * View-binding wrapper for {@code R.layout.view_community_post_detail_description_item}.
 */
public final class CommunityPostDetailDescriptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CommunityProfile rdsProfile;
    public final TextView txtPostDescription;
    public final TextView txtTitle;

    private CommunityPostDetailDescriptionBinding(
        ConstraintLayout rootView,
        CommunityProfile rdsProfile,
        TextView txtPostDescription,
        TextView txtTitle
    ) {
        this.rootView = rootView;
        this.rdsProfile = rdsProfile;
        this.txtPostDescription = txtPostDescription;
        this.txtTitle = txtTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommunityPostDetailDescriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostDetailDescriptionBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is inflated unattached and then passed to bind. Attachment is done by
        // addView, so attachToParent true with a null parent throws.
        View root = layoutInflater.inflate(R.layout.view_community_post_detail_description_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostDetailDescriptionBinding bind(View rootView) {
        // Lookups run in the order rds_profile, txt_post_description, txt_title, and id is
        // overwritten before each search. If txt_post_description is null, for instance, control
        // falls out of the nesting with id still set to it, and the message reports that name.
        int id;
        id = R.id.rds_profile;
        CommunityProfile rdsProfile = rootView.findViewById(id);
        if (rdsProfile != null) {
            id = R.id.txt_post_description;
            TextView txtPostDescription = rootView.findViewById(id);
            if (txtPostDescription != null) {
                id = R.id.txt_title;
                TextView txtTitle = rootView.findViewById(id);
                if (txtTitle != null) {
                    // The cast requires the layout's root to be a ConstraintLayout.
                    return new CommunityPostDetailDescriptionBinding(
                        (ConstraintLayout) rootView,
                        rdsProfile, txtPostDescription, txtTitle
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
