/*
 * Binds the post user-action layout under a ConstraintLayout root. It exposes two ConstraintLayout
 * containers, a LottieAnimationView, an ImageView, two plain View fields and two text views.
 * inflate inflates the layout and delegates to bind. bind checks eight IDs in sequence and either
 * returns a binding with every field non-null or throws, naming the first missing ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.lantadex.R;

/**
 * View-binding wrapper for {@code R.layout.view_community_post_user_action}.
 */
public final class CommunityPostUserActionBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the same view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final View borderTopGuide;
    /**
     * boxLike and boxShare are typed ConstraintLayout, so their IDs must resolve to
     * ConstraintLayout instances or the assignment in bind throws ClassCastException.
     */
    public final ConstraintLayout boxLike;
    public final ConstraintLayout boxShare;
    /**
     * Declared as LottieAnimationView, so the view behind img_like_click_animation must be that
     * class or a subclass of it.
     */
    public final LottieAnimationView imgLikeClickAnimation;
    public final ImageView imgShare;
    public final View line;
    public final TextView txtReactionCount;
    public final TextView txtShare;

    private CommunityPostUserActionBinding(
        ConstraintLayout rootView,
        View borderTopGuide,
        ConstraintLayout boxLike,
        ConstraintLayout boxShare,
        LottieAnimationView imgLikeClickAnimation,
        ImageView imgShare,
        View line,
        TextView txtReactionCount,
        TextView txtShare
    ) {
        this.rootView = rootView;
        this.borderTopGuide = borderTopGuide;
        this.boxLike = boxLike;
        this.boxShare = boxShare;
        this.imgLikeClickAnimation = imgLikeClickAnimation;
        this.imgShare = imgShare;
        this.line = line;
        this.txtReactionCount = txtReactionCount;
        this.txtShare = txtShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommunityPostUserActionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostUserActionBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated with attachToRoot false. The explicit addView runs only when
        // attachToParent is true, and in that case parent cannot be null.
        View root = layoutInflater.inflate(R.layout.view_community_post_user_action, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostUserActionBinding bind(View rootView) {
        // id is set just before each findViewById, in the order border_top_guide, box_like,
        // box_share, img_like_click_animation, img_share, line, txt_reaction_count, txt_share. The
        // nesting stops at the first null result.
        int id;
        id = R.id.border_top_guide;
        View borderTopGuide = rootView.findViewById(id);
        if (borderTopGuide != null) {
            id = R.id.box_like;
            ConstraintLayout boxLike = rootView.findViewById(id);
            if (boxLike != null) {
                id = R.id.box_share;
                ConstraintLayout boxShare = rootView.findViewById(id);
                if (boxShare != null) {
                    id = R.id.img_like_click_animation;
                    LottieAnimationView imgLikeClickAnimation = rootView.findViewById(id);
                    if (imgLikeClickAnimation != null) {
                        id = R.id.img_share;
                        ImageView imgShare = rootView.findViewById(id);
                        if (imgShare != null) {
                            id = R.id.line;
                            View line = rootView.findViewById(id);
                            if (line != null) {
                                id = R.id.txt_reaction_count;
                                TextView txtReactionCount = rootView.findViewById(id);
                                if (txtReactionCount != null) {
                                    id = R.id.txt_share;
                                    TextView txtShare = rootView.findViewById(id);
                                    if (txtShare != null) {
                                        return new CommunityPostUserActionBinding(
                                            (ConstraintLayout) rootView, borderTopGuide, boxLike, boxShare,
                                            imgLikeClickAnimation, imgShare, line, txtReactionCount, txtShare
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here. For example, if the first five views resolve but line
        // is missing, id equals R.id.line and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
