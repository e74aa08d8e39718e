/*
 * Wraps the view_community_menu_bottom_sheet layout, whose only bound view is its root
 * LinearLayout; inflate builds the tree and bind wraps it with no child lookups.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityMenuBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CommunityMenuBottomSheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_community_menu_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityMenuBottomSheetBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would reach the
        // constructor. Instead it fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root of the passed tree is not a LinearLayout.
        return new CommunityMenuBottomSheetBinding((LinearLayout) rootView);
    }
}
