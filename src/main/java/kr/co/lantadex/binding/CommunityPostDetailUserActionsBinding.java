/*
 * Binds the post detail user-actions item, whose only exposed child is a UserActionView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind throws when that
 * child is absent and otherwise returns the binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.post.detail.view.UserActionView;

/**
 * View-binding wrapper for {@code R.layout.view_community_post_detail_user_actions_item}.
 */
public final class CommunityPostDetailUserActionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final UserActionView viewUserAction;

    private CommunityPostDetailUserActionsBinding(ConstraintLayout rootView, UserActionView viewUserAction) {
        this.rootView = rootView;
        this.viewUserAction = viewUserAction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommunityPostDetailUserActionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostDetailUserActionsBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated unattached and then optionally added with addView. Passing
        // attachToParent true requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.view_community_post_detail_user_actions_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostDetailUserActionsBinding bind(View rootView) {
        // With a single required view, a flat null check replaces nested lookups. The message
        // names view_user_action through getResourceName.
        int id = R.id.view_user_action;
        UserActionView viewUserAction = rootView.findViewById(id);
        if (viewUserAction == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new CommunityPostDetailUserActionsBinding((ConstraintLayout) rootView, viewUserAction);
    }
}
