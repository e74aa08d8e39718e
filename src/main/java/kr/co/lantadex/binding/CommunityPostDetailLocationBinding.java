/*
 * Binds the post location item, giving typed access to the board-name and community-name text
 * views under a ConstraintLayout root. inflate inflates unattached, optionally adds the root to
 * the parent, and then calls bind. bind requires both views and throws otherwise.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

/**
 * View-binding wrapper for {@code R.layout.view_community_post_detail_location_item}.
 */
public final class CommunityPostDetailLocationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView txtBoardName;
    public final TextView txtCommunityName;

    private CommunityPostDetailLocationBinding(ConstraintLayout rootView, TextView txtBoardName, TextView txtCommunityName) {
        this.rootView = rootView;
        this.txtBoardName = txtBoardName;
        this.txtCommunityName = txtCommunityName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommunityPostDetailLocationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostDetailLocationBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is passed so the inflated root receives layout parameters from it, but attachment
        // happens only through the following addView.
        View root = layoutInflater.inflate(R.layout.view_community_post_detail_location_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostDetailLocationBinding bind(View rootView) {
        // id tracks the lookup in progress. txt_board_name is checked before txt_community_name,
        // so if both are missing the exception names only txt_board_name.
        int id;
        id = R.id.txt_board_name;
        TextView txtBoardName = rootView.findViewById(id);
        if (txtBoardName != null) {
            id = R.id.txt_community_name;
            TextView txtCommunityName = rootView.findViewById(id);
            if (txtCommunityName != null) {
                // This is reached only when both lookups succeed. The root cast fails with
                // ClassCastException if the layout's root is not a ConstraintLayout.
                return new CommunityPostDetailLocationBinding(
                    (ConstraintLayout) rootView,
                    txtBoardName,
                    txtCommunityName
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
