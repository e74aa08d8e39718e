/*
 * Gives typed access to the root, the plus image and the text view of the
 * view_community_comment_list_see_more_previous_item layout. Inflating goes through bind, which
 * finds both children by id. It throws a NullPointerException naming whichever is missing first,
 * with img_plus checked before txt_previous.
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

import kr.co.lantadex.R;

public final class CommunityCommentSeeMorePreviousItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final TextView txtPrevious;

  private CommunityCommentSeeMorePreviousItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlus, @NonNull TextView txtPrevious) {
    this.rootView = rootView;
    this.imgPlus = imgPlus;
    this.txtPrevious = txtPrevious;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCommentSeeMorePreviousItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCommentSeeMorePreviousItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout parameters, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.view_community_comment_list_see_more_previous_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCommentSeeMorePreviousItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_plus;
      ImageView imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.txt_previous;
      TextView txtPrevious = rootView.findViewById(id);
      if (txtPrevious == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new CommunityCommentSeeMorePreviousItemBinding((ConstraintLayout) rootView, imgPlus,
          txtPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
