/*
 * Binds the dialog_community_post_board_select layout, exposing its LinearLayout root, an inner
 * LinearLayout container and a title TextView. inflate produces the tree, and bind checks that
 * both children exist before building the immutable holder.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityPostBoardSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout found by id, distinct from rootView unless the root itself carries
   * R.id.box_boards, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout boxBoards;

  @NonNull
  public final TextView txtTitle;

  private CommunityPostBoardSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxBoards, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxBoards = boxBoards;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPostBoardSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPostBoardSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_post_board_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPostBoardSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // box_boards is checked before txt_title, so when both are missing the exception names
    // box_boards.
    missingId: {
      id = R.id.box_boards;
      LinearLayout boxBoards = (LinearLayout) rootView.findViewById(id);
      if (boxBoards == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CommunityPostBoardSelectDialogBinding((LinearLayout) rootView, boxBoards, txtTitle);
    }
    // Reached only by a break; getResourceName turns the failing int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
