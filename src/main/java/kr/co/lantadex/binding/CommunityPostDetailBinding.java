/*
 * Holds typed references to the views of the activity_community_post_detail layout, whose root is
 * a BottomSheetLayout. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and pass the root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent. Every field, including the root, is final
 * and is set once in the private constructor, so a returned binding always has all of them
 * non-null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.flipboard.bottomsheet.BottomSheetLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.comment.CommentEditorView;
import kr.co.lantadex.ui.community.post.detail.view.UserActionView;

public final class CommunityPostDetailBinding implements ViewBinding {
  /**
   * This is the same object as bottomSheet, because bind passes the cast root to both constructor
   * parameters.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final View boxLoading;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final CommentEditorView viewCommentEditor;

  @NonNull
  public final UserActionView viewUserAction;

  private CommunityPostDetailBinding(@NonNull BottomSheetLayout rootView, @NonNull AppBar appBar,
      @NonNull BottomSheetLayout bottomSheet, @NonNull View boxLoading,
      @NonNull RelativeLayout boxRoot, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull CommentEditorView viewCommentEditor,
      @NonNull UserActionView viewUserAction) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSheet = bottomSheet;
    this.boxLoading = boxLoading;
    this.boxRoot = boxRoot;
    this.list = list;
    this.refresh = refresh;
    this.viewCommentEditor = viewCommentEditor;
    this.viewUserAction = viewUserAction;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout params from a parent, and
    // attachToParent false means addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params while the inflated
    // root is returned. Inflating with true would return the parent instead, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_community_post_detail, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPostDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findViewById searches rootView and all its descendants. Assigning the result to an AppBar
      // local casts it, so a view of another type with this id throws ClassCastException instead
      // of breaking out.
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself is the bottom sheet, so no lookup is needed. This cast runs only after
      // app_bar has been found, so a missing app_bar is reported before a root of the wrong type.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

      id = R.id.box_loading;
      View boxLoading = rootView.findViewById(id);
      if (boxLoading == null) {
        break missingId;
      }

      id = R.id.box_root;
      RelativeLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.view_comment_editor;
      CommentEditorView viewCommentEditor = rootView.findViewById(id);
      if (viewCommentEditor == null) {
        break missingId;
      }

      id = R.id.view_user_action;
      UserActionView viewUserAction = rootView.findViewById(id);
      if (viewUserAction == null) {
        break missingId;
      }

      return new CommunityPostDetailBinding((BottomSheetLayout) rootView, appBar, bottomSheet,
          boxLoading, boxRoot, list, refresh, viewCommentEditor, viewUserAction);
    }
    // For example, if every view up to refresh is found but view_comment_editor is absent, id
    // still holds R.id.view_comment_editor here. The message then ends in id/view_comment_editor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
