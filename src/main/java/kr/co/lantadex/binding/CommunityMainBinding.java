/*
 * Wraps one inflated view_community_main_load layout, holding typed references to its root
 * ConstraintLayout, seven Lottie animation views and one constraint Group. The inflate methods
 * build the view tree and pass it to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one missing. Instances come only from inflate or bind, and
 * every reference is final once built.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.lantadex.R;

public final class CommunityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView best;
    @NonNull
    public final LottieAnimationView post1;
    @NonNull
    public final LottieAnimationView post2;
    @NonNull
    public final LottieAnimationView post3;
    @NonNull
    public final LottieAnimationView post4;
    @NonNull
    public final LottieAnimationView post5;
    /**
     * A ConstraintLayout Group is a helper that applies visibility to the views it references, yet
     * bind still requires it by ID like any drawn child.
     */
    @NonNull
    public final Group postGroup;
    @NonNull
    public final LottieAnimationView tab;

    /**
     * Private so that every instance comes from bind, which passes only views it has already
     * found; each field is final and set once here.
     */
    private CommunityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView best,
                                 @NonNull LottieAnimationView post1, @NonNull LottieAnimationView post2, @NonNull LottieAnimationView post3,
                                 @NonNull LottieAnimationView post4, @NonNull LottieAnimationView post5, @NonNull Group postGroup,
                                 @NonNull LottieAnimationView tab) {
        this.rootView = rootView;
        this.best = best;
        this.post1 = post1;
        this.post2 = post2;
        this.post3 = post3;
        this.post4 = post4;
        this.post5 = post5;
        this.postGroup = postGroup;
        this.tab = tab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passes the parent only so the inflater can build matching layout params. Attaching stays
        // false here so the returned view is the layout root, which bind needs, and any attaching
        // happens below.
        View root = inflater.inflate(R.layout.view_community_main_load, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing the result. A break out of this block
        // therefore leaves id set to the first missing view, which the code after the block
        // reports.
        missingId: {
            id = R.id.best;
            LottieAnimationView best = (LottieAnimationView) rootView.findViewById(id);
            if (best == null) {
                break missingId;
            }

            id = R.id.post1;
            LottieAnimationView post1 = (LottieAnimationView) rootView.findViewById(id);
            if (post1 == null) {
                break missingId;
            }

            id = R.id.post2;
            LottieAnimationView post2 = (LottieAnimationView) rootView.findViewById(id);
            if (post2 == null) {
                break missingId;
            }

            id = R.id.post3;
            LottieAnimationView post3 = (LottieAnimationView) rootView.findViewById(id);
            if (post3 == null) {
                break missingId;
            }

            id = R.id.post4;
            LottieAnimationView post4 = (LottieAnimationView) rootView.findViewById(id);
            if (post4 == null) {
                break missingId;
            }

            id = R.id.post5;
            LottieAnimationView post5 = (LottieAnimationView) rootView.findViewById(id);
            if (post5 == null) {
                break missingId;
            }

            id = R.id.post_group;
            Group postGroup = (Group) rootView.findViewById(id);
            if (postGroup == null) {
                break missingId;
            }

            id = R.id.tab;
            LottieAnimationView tab = (LottieAnimationView) rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root is cast to ConstraintLayout,
            // so a layout whose top view is another type fails here with ClassCastException.
            return new CommunityMainBinding((ConstraintLayout) rootView, best, post1, post2, post3, post4,
                    post5, postGroup, tab);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so a missing
        // post3, found after best, post1 and post2, gives a message ending in id/post3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
