/*
 * Binds the best-comment title item, which is a plain View border and a title TextView under a
 * ConstraintLayout root. inflate inflates the layout detached, adds it to the parent if asked, and
 * hands the root to bind. bind finds both children by ID and reports the first one it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityBestCommentTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final TextView txtTitle;

  private CommunityBestCommentTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.border = border;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBestCommentTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBestCommentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root rather than the parent, and that root
    // is what bind expects.
    View root = inflater.inflate(R.layout.view_community_best_comment_title_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityBestCommentTitleItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // border is looked up as a plain View, so a view of any type that carries this ID satisfies
      // the lookup.
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CommunityBestCommentTitleItemBinding((ConstraintLayout) rootView, border, txtTitle);
    }
    // getResourceName turns the numeric ID held in id into its resource name for the message, for
    // example txt_title when only the border was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
