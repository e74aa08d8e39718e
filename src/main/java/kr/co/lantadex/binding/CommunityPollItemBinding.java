/*
 * Wraps one view_community_poll_item layout, holding typed references to its root ConstraintLayout
 * and ten children. These are a constraint Barrier, two LinearLayout boxes, a ListMenuGroup, an
 * imported boxbutton Button and five text views. inflate builds the tree and hands it to bind,
 * which finds each child by ID in a fixed order and throws a NullPointerException naming the first
 * one missing. All references are final and set once by the private constructor.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.listmenu.ListMenuGroup;

import kr.co.lantadex.R;

public final class CommunityPollItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final LinearLayout boxDuplicatePoll;
    @NonNull
    public final LinearLayout boxResultData;
    @NonNull
    public final ListMenuGroup rdsSinglePoll;
    /**
     * This is the imported boxbutton Button class, not android.widget.Button, so the view with
     * rds_vote must be that type for the cast in bind to succeed.
     */
    @NonNull
    public final Button rdsVote;
    @NonNull
    public final TextView txtDuplicate;
    @NonNull
    public final TextView txtEndAt;
    @NonNull
    public final TextView txtPollPreview;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtTotalParticipants;

    /**
     * Only bind calls this private constructor, after every child has been found, so none of these
     * final fields receives null.
     */
    private CommunityPollItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                     @NonNull LinearLayout boxDuplicatePoll, @NonNull LinearLayout boxResultData,
                                     @NonNull ListMenuGroup rdsSinglePoll, @NonNull Button rdsVote,
                                     @NonNull TextView txtDuplicate, @NonNull TextView txtEndAt,
                                     @NonNull TextView txtPollPreview, @NonNull TextView txtTitle,
                                     @NonNull TextView txtTotalParticipants) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.boxDuplicatePoll = boxDuplicatePoll;
        this.boxResultData = boxResultData;
        this.rdsSinglePoll = rdsSinglePoll;
        this.rdsVote = rdsVote;
        this.txtDuplicate = txtDuplicate;
        this.txtEndAt = txtEndAt;
        this.txtPollPreview = txtPollPreview;
        this.txtTitle = txtTitle;
        this.txtTotalParticipants = txtTotalParticipants;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityPollItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityPollItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false so the inflater returns the layout root that bind expects; the
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.view_community_poll_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityPollItemBinding bind(@NonNull View rootView) {
        int id;
        // If rds_single_poll is missing, barrier and both boxes pass, id is left at
        // R.id.rds_single_poll, and the break jumps straight to the error code after the block.
        missingId: {
            id = R.id.barrier;
            // A Barrier is a layout helper with no drawn content, yet it is required here like any
            // other child.
            Barrier barrier = (Barrier) rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.box_duplicate_poll;
            LinearLayout boxDuplicatePoll = (LinearLayout) rootView.findViewById(id);
            if (boxDuplicatePoll == null) {
                break missingId;
            }

            id = R.id.box_result_data;
            LinearLayout boxResultData = (LinearLayout) rootView.findViewById(id);
            if (boxResultData == null) {
                break missingId;
            }

            id = R.id.rds_single_poll;
            ListMenuGroup rdsSinglePoll = (ListMenuGroup) rootView.findViewById(id);
            if (rdsSinglePoll == null) {
                break missingId;
            }

            id = R.id.rds_vote;
            // The cast runs before the null check; a view of another type under this ID throws
            // ClassCastException rather than the missing-view error.
            Button rdsVote = (Button) rootView.findViewById(id);
            if (rdsVote == null) {
                break missingId;
            }

            id = R.id.txt_duplicate;
            TextView txtDuplicate = (TextView) rootView.findViewById(id);
            if (txtDuplicate == null) {
                break missingId;
            }

            id = R.id.txt_end_at;
            TextView txtEndAt = (TextView) rootView.findViewById(id);
            if (txtEndAt == null) {
                break missingId;
            }

            id = R.id.txt_poll_preview;
            TextView txtPollPreview = (TextView) rootView.findViewById(id);
            if (txtPollPreview == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_total_participants;
            TextView txtTotalParticipants = (TextView) rootView.findViewById(id);
            if (txtTotalParticipants == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new CommunityPollItemBinding((ConstraintLayout) rootView, barrier, boxDuplicatePoll,
                    boxResultData, rdsSinglePoll, rdsVote, txtDuplicate, txtEndAt, txtPollPreview,
                    txtTitle, txtTotalParticipants);
        }
        // getResourceName gives the package:type/entry form, so a missing txt_end_at yields a
        // message ending in id/txt_end_at.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
