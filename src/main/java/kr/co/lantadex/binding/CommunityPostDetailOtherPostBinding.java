/*
 * Binds the other-post item, exposing a border view and two text views inside a ConstraintLayout
 * root. Both inflate overloads end in bind, and bind may also be called alone on an existing view.
 * If any of the three views is absent, bind throws rather than returning a partly filled binding.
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
 * View-binding wrapper for {@code R.layout.view_community_post_detail_other_post_item}.
 */
public final class CommunityPostDetailOtherPostBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View border;
    public final TextView txtOther;
    public final TextView txtPostTitle;

    private CommunityPostDetailOtherPostBinding(
        ConstraintLayout rootView,
        View border,
        TextView txtOther,
        TextView txtPostTitle
    ) {
        this.rootView = rootView;
        this.border = border;
        this.txtOther = txtOther;
        this.txtPostTitle = txtPostTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommunityPostDetailOtherPostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostDetailOtherPostBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false here whatever the flag says. When attachToParent is true the root
        // is added with addView, which throws if parent is null.
        View root = layoutInflater.inflate(R.layout.view_community_post_detail_other_post_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostDetailOtherPostBinding bind(View rootView) {
        // Views are resolved in the order border, txt_other, txt_post_title, each only after the
        // previous one was found. id keeps the one being searched so the error can name it; for
        // example, it names txt_other when border exists but txt_other does not.
        int id;
        id = R.id.border;
        View border = rootView.findViewById(id);
        if (border != null) {
            id = R.id.txt_other;
            TextView txtOther = rootView.findViewById(id);
            if (txtOther != null) {
                id = R.id.txt_post_title;
                TextView txtPostTitle = rootView.findViewById(id);
                if (txtPostTitle != null) {
                    return new CommunityPostDetailOtherPostBinding(
                        (ConstraintLayout) rootView,
                        border, txtOther, txtPostTitle
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
