/*
 * Wraps one view_community_my_post_item layout, holding typed references to its root
 * ConstraintLayout and sixteen children. These include a constraint Barrier, two divider views, a
 * status box, four images including a RoundedImageView, a CommunityProfile and seven text views.
 * inflate builds the tree and passes it to bind, which looks up each child by ID in a fixed order
 * and throws a NullPointerException naming the first missing one. boxRoot and getRoot return the
 * same root object, and every reference is final and set once by the private constructor.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityProfile;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class CommunityMyPostItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A constraint Barrier is a layout helper positioned from the views it references; it still
     * has an ID, so its absence fails binding like any visible child.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final View borderBottom;
    @NonNull
    public final View borderSeparator;
    /**
     * Not a separate child: bind assigns the root view itself here.
     */
    @NonNull
    public final ConstraintLayout boxRoot;
    @NonNull
    public final ConstraintLayout boxStatus;
    @NonNull
    public final ImageView imgComment;
    @NonNull
    public final ImageView imgCommentNewBadge;
    /**
     * Declared as RoundedImageView, so the view with this ID must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView imgPreview;
    @NonNull
    public final ImageView imgViewCount;
    @NonNull
    public final CommunityProfile rdsMember;
    @NonNull
    public final TextView txtBoard;
    @NonNull
    public final TextView txtCommentCount;
    @NonNull
    public final TextView txtCommunityName;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtReactionCount;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtViewCount;

    /**
     * Only bind calls this private constructor, passing views it has already found, so no final
     * field here is set to null.
     */
    private CommunityMyPostItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                       @NonNull View borderBottom, @NonNull View borderSeparator, @NonNull ConstraintLayout boxRoot,
                                       @NonNull ConstraintLayout boxStatus, @NonNull ImageView imgComment,
                                       @NonNull ImageView imgCommentNewBadge, @NonNull RoundedImageView imgPreview,
                                       @NonNull ImageView imgViewCount, @NonNull CommunityProfile rdsMember,
                                       @NonNull TextView txtBoard, @NonNull TextView txtCommentCount,
                                       @NonNull TextView txtCommunityName, @NonNull TextView txtDate,
                                       @NonNull TextView txtReactionCount, @NonNull TextView txtTitle,
                                       @NonNull TextView txtViewCount) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.borderBottom = borderBottom;
        this.borderSeparator = borderSeparator;
        this.boxRoot = boxRoot;
        this.boxStatus = boxStatus;
        this.imgComment = imgComment;
        this.imgCommentNewBadge = imgCommentNewBadge;
        this.imgPreview = imgPreview;
        this.imgViewCount = imgViewCount;
        this.rdsMember = rdsMember;
        this.txtBoard = txtBoard;
        this.txtCommentCount = txtCommentCount;
        this.txtCommunityName = txtCommunityName;
        this.txtDate = txtDate;
        this.txtReactionCount = txtReactionCount;
        this.txtTitle = txtTitle;
        this.txtViewCount = txtViewCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityMyPostItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityMyPostItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false so the inflater returns the layout root that bind needs; the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.view_community_my_post_item, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityMyPostItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block for the missing-view path. If img_preview is missing, the lookups before
        // it pass, id is left at R.id.img_preview, and the break skips to the error code below.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.border_bottom;
            View borderBottom = rootView.findViewById(id);
            if (borderBottom == null) {
                break missingId;
            }

            id = R.id.border_separator;
            View borderSeparator = rootView.findViewById(id);
            if (borderSeparator == null) {
                break missingId;
            }

            // Taken from the root itself, so it needs no ID and cannot fail the missing-view
            // check. A root of another type throws ClassCastException here instead.
            ConstraintLayout boxRoot = (ConstraintLayout) rootView;

            id = R.id.box_status;
            // findViewById searches the whole subtree, so box_status may sit at any depth under
            // the root.
            ConstraintLayout boxStatus = (ConstraintLayout) rootView.findViewById(id);
            if (boxStatus == null) {
                break missingId;
            }

            id = R.id.img_comment;
            ImageView imgComment = (ImageView) rootView.findViewById(id);
            if (imgComment == null) {
                break missingId;
            }

            id = R.id.img_comment_new_badge;
            ImageView imgCommentNewBadge = (ImageView) rootView.findViewById(id);
            if (imgCommentNewBadge == null) {
                break missingId;
            }

            id = R.id.img_preview;
            // The cast runs before the null check; a view of the wrong type with this ID throws
            // ClassCastException rather than the missing-view error.
            RoundedImageView imgPreview = (RoundedImageView) rootView.findViewById(id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.img_view_count;
            ImageView imgViewCount = (ImageView) rootView.findViewById(id);
            if (imgViewCount == null) {
                break missingId;
            }

            id = R.id.rds_member;
            CommunityProfile rdsMember = (CommunityProfile) rootView.findViewById(id);
            if (rdsMember == null) {
                break missingId;
            }

            id = R.id.txt_board;
            TextView txtBoard = (TextView) rootView.findViewById(id);
            if (txtBoard == null) {
                break missingId;
            }

            id = R.id.txt_comment_count;
            TextView txtCommentCount = (TextView) rootView.findViewById(id);
            if (txtCommentCount == null) {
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

            id = R.id.txt_view_count;
            TextView txtViewCount = (TextView) rootView.findViewById(id);
            if (txtViewCount == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; rootView and boxRoot passed here are
            // the same object.
            return new CommunityMyPostItemBinding((ConstraintLayout) rootView, barrier, borderBottom,
                    borderSeparator, boxRoot, boxStatus, imgComment, imgCommentNewBadge, imgPreview,
                    imgViewCount, rdsMember, txtBoard, txtCommentCount, txtCommunityName, txtDate,
                    txtReactionCount, txtTitle, txtViewCount);
        }
        // getResourceName yields the package:type/entry form, so a missing txt_view_count gives a
        // message ending in id/txt_view_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
