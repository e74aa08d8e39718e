/*
 * Binds the post edit menu layout, whose LinearLayout root holds six text views. Either inflate
 * overload ends in bind. bind resolves the six views in a fixed order and builds the binding only
 * when every one is present, so each public field is non-null after construction.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

/**
 * View-binding wrapper for {@code R.layout.view_community_post_edit_menu}.
 */
public final class CommunityPostEditMenuBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the given view to LinearLayout, so the layout's root
     * must be one.
     */
    private final LinearLayout rootView;
    /**
     * The box-prefixed fields are typed as TextView like the txt fields, so bind throws
     * ClassCastException if those IDs resolve to a view that is not a TextView.
     */
    public final TextView boxDeletePost;
    public final TextView boxEditPost;
    public final TextView txtPostReports;
    public final TextView txtSharePost;
    public final TextView txtUpdateBoard;
    public final TextView txtUserBlock;

    private CommunityPostEditMenuBinding(
        LinearLayout rootView,
        TextView boxDeletePost,
        TextView boxEditPost,
        TextView txtPostReports,
        TextView txtSharePost,
        TextView txtUpdateBoard,
        TextView txtUserBlock
    ) {
        this.rootView = rootView;
        this.boxDeletePost = boxDeletePost;
        this.boxEditPost = boxEditPost;
        this.txtPostReports = txtPostReports;
        this.txtSharePost = txtSharePost;
        this.txtUpdateBoard = txtUpdateBoard;
        this.txtUserBlock = txtUserBlock;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommunityPostEditMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityPostEditMenuBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated unattached. With attachToParent true, addView runs on parent, which
        // must then be non-null.
        View root = layoutInflater.inflate(R.layout.view_community_post_edit_menu, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CommunityPostEditMenuBinding bind(View rootView) {
        // Six lookups run in the order box_delete_post, box_edit_post, txt_post_reports,
        // txt_share_post, txt_update_board, txt_user_block. id is updated before each one, so when
        // a lookup returns null the exception names that ID and no later ID is searched.
        int id;
        id = R.id.box_delete_post;
        TextView boxDeletePost = rootView.findViewById(id);
        if (boxDeletePost != null) {
            id = R.id.box_edit_post;
            TextView boxEditPost = rootView.findViewById(id);
            if (boxEditPost != null) {
                id = R.id.txt_post_reports;
                TextView txtPostReports = rootView.findViewById(id);
                if (txtPostReports != null) {
                    id = R.id.txt_share_post;
                    TextView txtSharePost = rootView.findViewById(id);
                    if (txtSharePost != null) {
                        id = R.id.txt_update_board;
                        TextView txtUpdateBoard = rootView.findViewById(id);
                        if (txtUpdateBoard != null) {
                            id = R.id.txt_user_block;
                            TextView txtUserBlock = rootView.findViewById(id);
                            if (txtUserBlock != null) {
                                return new CommunityPostEditMenuBinding(
                                    (LinearLayout) rootView, boxDeletePost, boxEditPost,
                                    txtPostReports, txtSharePost, txtUpdateBoard, txtUserBlock
                                );
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. For example, if the first four views exist
        // and txt_update_board does not, id still holds R.id.txt_update_board and the message
        // reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
