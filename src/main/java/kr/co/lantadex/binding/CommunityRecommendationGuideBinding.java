/*
 * Binds the recommendation guide item, exposing one description text view under a ConstraintLayout
 * root. Both inflate overloads delegate to bind, which throws when that view is absent.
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
 * View-binding wrapper for {@code R.layout.view_community_recommendation_guide_item}.
 */
public final class CommunityRecommendationGuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView txtDescription;

    private CommunityRecommendationGuideBinding(ConstraintLayout rootView, TextView txtDescription) {
        this.rootView = rootView;
        this.txtDescription = txtDescription;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommunityRecommendationGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityRecommendationGuideBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated unattached and added afterwards with an explicit addView, so
        // attachToParent true needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.view_community_recommendation_guide_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityRecommendationGuideBinding bind(View rootView) {
        // A single lookup needs no nesting. A null result throws immediately with the name of
        // txt_description; otherwise the binding is built.
        int id = R.id.txt_description;
        TextView txtDescription = rootView.findViewById(id);
        if (txtDescription == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // This cast throws ClassCastException if the root is not a ConstraintLayout, even after
        // the child was found.
        return new CommunityRecommendationGuideBinding((ConstraintLayout) rootView, txtDescription);
    }
}
