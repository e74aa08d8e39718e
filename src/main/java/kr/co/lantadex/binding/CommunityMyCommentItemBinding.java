/*
 * Wraps one view_community_my_comment_item layout, holding typed references to its root
 * ConstraintLayout and ten children: two border views, a status box, an image, a CommunityProfile
 * and five text views. inflate builds the tree and passes it to bind, which checks each child by
 * ID in order and throws a NullPointerException naming the first one not found. The root is
 * exposed twice, through getRoot and as the boxRoot field, both pointing to the same object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityProfile;

import kr.co.lantadex.R;

public final class CommunityMyCommentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so any view class carrying this ID passes the lookup without a
     * narrowing cast.
     */
    @NonNull
    public final View border;
    @NonNull
    public final View borderBottom;
    /**
     * Same object as the root returned by getRoot; bind assigns it directly rather than looking it
     * up by ID.
     */
    @NonNull
    public final ConstraintLayout boxRoot;
    @NonNull
    public final ConstraintLayout boxStatus;
    @NonNull
    public final ImageView imgMark;
    @NonNull
    public final CommunityProfile rdsMember;
    @NonNull
    public final TextView txtComment;
    @NonNull
    public final TextView txtCommunityName;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtReactionCount;
    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this private constructor, after each child has been found, so none of these
     * final fields receives null.
     */
    private CommunityMyCommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
                                          @NonNull View borderBottom, @NonNull ConstraintLayout boxRoot, @NonNull ConstraintLayout boxStatus,
                                          @NonNull ImageView imgMark, @NonNull CommunityProfile rdsMember, @NonNull TextView txtComment,
                                          @NonNull TextView txtCommunityName, @NonNull TextView txtDate, @NonNull TextView txtReactionCount,
                                          @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.border = border;
        this.borderBottom = borderBottom;
        this.boxRoot = boxRoot;
        this.boxStatus = boxStatus;
        this.imgMark = imgMark;
        this.rdsMember = rdsMember;
        this.txtComment = txtComment;
        this.txtCommunityName = txtCommunityName;
        this.txtDate = txtDate;
        this.txtReactionCount = txtReactionCount;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityMyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityMyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left false in the inflate call so the returned view is the layout root,
        // which bind expects; the parent still shapes its layout params.
        View root = inflater.inflate(R.layout.view_community_my_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityMyCommentItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every failed lookup breaks out with id still holding the ID just
        // searched, so the message after the block names that view.
        missingId: {
            id = R.id.border;
            View border = rootView.findViewById(id);
            if (border == null) {
                break missingId;
            }

            id = R.id.border_bottom;
            View borderBottom = rootView.findViewById(id);
            if (borderBottom == null) {
                break missingId;
            }

            // boxRoot is the root itself, so it has no ID to check and cannot trigger the
            // missing-view path. A root that is not a ConstraintLayout throws ClassCastException
            // here.
            ConstraintLayout boxRoot = (ConstraintLayout) rootView;

            id = R.id.box_status;
            // findViewById searches the whole subtree, so box_status is found whether it is a
            // direct child or nested deeper.
            ConstraintLayout boxStatus = (ConstraintLayout) rootView.findViewById(id);
            if (boxStatus == null) {
                break missingId;
            }

            id = R.id.img_mark;
            ImageView imgMark = (ImageView) rootView.findViewById(id);
            if (imgMark == null) {
                break missingId;
            }

            id = R.id.rds_member;
            CommunityProfile rdsMember = (CommunityProfile) rootView.findViewById(id);
            if (rdsMember == null) {
                break missingId;
            }

            id = R.id.txt_comment;
            TextView txtComment = (TextView) rootView.findViewById(id);
            if (txtComment == null) {
                break missingId;
            }

            id = R.id.txt_community_name;
            TextView txtCommunityName = (TextView) rootView.findViewById(id);
            if (txtCommunityName == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = (TextView) rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_reaction_count;
            TextView txtReactionCount = (TextView) rootView.findViewById(id);
            if (txtReactionCount == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all ten ID lookups succeed; the root cast repeats the one used for
            // boxRoot.
            return new CommunityMyCommentItemBinding((ConstraintLayout) rootView, border, borderBottom,
                    boxRoot, boxStatus, imgMark, rdsMember, txtComment, txtCommunityName, txtDate,
                    txtReactionCount, txtTitle);
        }
        // Converts the numeric ID to its resource name; for example, a missing txt_date yields a
        // message ending in id/txt_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
