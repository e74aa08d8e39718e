/*
 * Binds the recommendation induce banner item: a ConstraintLayout root holding an inner
 * ConstraintLayout box, an arrow image and four text views. Both inflate overloads feed the
 * inflated root to bind. bind looks up the six children in order and returns a binding only when
 * every one resolves. bind also works on a view inflated by other means.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

/**
 * View-binding wrapper for {@code R.layout.view_community_recommendation_induce_banner_item}.
 */
public final class CommunityRecommendationInduceBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout distinct from rootView, resolved by R.id.box. The field type requires
     * that ID to resolve to a ConstraintLayout.
     */
    public final ConstraintLayout box;
    public final ImageView imgArrow;
    /**
     * The two arrow position guide text views have separate IDs and separate fields, and both must
     * exist for bind to succeed.
     */
    public final TextView txtArrowPositionGuide1;
    public final TextView txtArrowPositionGuide2;
    public final TextView txtRecommendationInduceGuide;
    public final TextView txtRecommendationTabName;

    private CommunityRecommendationInduceBannerBinding(
        ConstraintLayout rootView,
        ConstraintLayout box,
        ImageView imgArrow,
        TextView txtArrowPositionGuide1,
        TextView txtArrowPositionGuide2,
        TextView txtRecommendationInduceGuide,
        TextView txtRecommendationTabName
    ) {
        this.rootView = rootView;
        this.box = box;
        this.imgArrow = imgArrow;
        this.txtArrowPositionGuide1 = txtArrowPositionGuide1;
        this.txtArrowPositionGuide2 = txtArrowPositionGuide2;
        this.txtRecommendationInduceGuide = txtRecommendationInduceGuide;
        this.txtRecommendationTabName = txtRecommendationTabName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommunityRecommendationInduceBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityRecommendationInduceBannerBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is used for layout parameters only. Attachment is left to addView, which needs
        // parent non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_community_recommendation_induce_banner_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityRecommendationInduceBannerBinding bind(View rootView) {
        // The search order is box, img_arrow, txt_arrow_position_guide1,
        // txt_arrow_position_guide2, txt_recommendation_induce_guide, txt_recommendation_tab_name,
        // and id is reassigned before each search.
        int id;
        id = R.id.box;
        ConstraintLayout box = rootView.findViewById(id);
        if (box != null) {
            id = R.id.img_arrow;
            ImageView imgArrow = rootView.findViewById(id);
            if (imgArrow != null) {
                id = R.id.txt_arrow_position_guide1;
                TextView txtArrowPositionGuide1 = rootView.findViewById(id);
                if (txtArrowPositionGuide1 != null) {
                    id = R.id.txt_arrow_position_guide2;
                    TextView txtArrowPositionGuide2 = rootView.findViewById(id);
                    if (txtArrowPositionGuide2 != null) {
                        id = R.id.txt_recommendation_induce_guide;
                        TextView txtRecommendationInduceGuide = rootView.findViewById(id);
                        if (txtRecommendationInduceGuide != null) {
                            id = R.id.txt_recommendation_tab_name;
                            TextView txtRecommendationTabName = rootView.findViewById(id);
                            if (txtRecommendationTabName != null) {
                                return new CommunityRecommendationInduceBannerBinding(
                                    (ConstraintLayout) rootView, box, imgArrow, txtArrowPositionGuide1,
                                    txtArrowPositionGuide2, txtRecommendationInduceGuide, txtRecommendationTabName
                                );
                            }
                        }
                    }
                }
            }
        }
        // A null lookup falls through to here with id still holding the ID that failed. For
        // example, if box and img_arrow resolve but txt_arrow_position_guide1 does not, the
        // message names txt_arrow_position_guide1 and no later ID is searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
