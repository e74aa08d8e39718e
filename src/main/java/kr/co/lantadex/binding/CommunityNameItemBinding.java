/*
 * Wraps the view_community_name_item layout, whose root is itself a CommunityListItem. bind
 * performs no child lookups and exposes that one view both through getRoot and as rdsListItem.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityListItem;

import kr.co.lantadex.R;

public final class CommunityNameItemBinding implements ViewBinding {
    @NonNull
    private final CommunityListItem rootView;
    /**
     * Set by bind to the root view itself, so this field and getRoot return the same object.
     */
    @NonNull
    public final CommunityListItem rdsListItem;

    private CommunityNameItemBinding(@NonNull CommunityListItem rootView,
                                     @NonNull CommunityListItem rdsListItem) {
        this.rootView = rootView;
        this.rdsListItem = rdsListItem;
    }

    @Override
    @NonNull
    public CommunityListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityNameItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_community_name_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityNameItemBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what rejects a null root; it is the only
        // check bind makes.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a CommunityListItem.
        CommunityListItem rdsListItem = (CommunityListItem) rootView;

        return new CommunityNameItemBinding((CommunityListItem) rootView, rdsListItem);
    }
}
