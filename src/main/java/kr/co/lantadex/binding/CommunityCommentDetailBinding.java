/*
 * Wraps the comment-detail screen's inflated layout and holds typed references to its app bar,
 * list, refresh container and comment editor, so callers skip repeated view lookups. Both inflate
 * overloads end in bind, which looks up each required child by id and builds the object only when
 * all of them are found. Otherwise bind throws a NullPointerException naming the first missing id.
 * The root RelativeLayout is also exposed as boxRoot, so those two references point to one view.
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

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.comment.CommentEditorView;

public final class CommunityCommentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final CommentEditorView viewCommentEditor;

  private CommunityCommentDetailBinding(@NonNull RelativeLayout root, @NonNull AppBar appBar,
      @NonNull RelativeLayout boxRoot, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull CommentEditorView viewCommentEditor) {
    this.root = root;
    this.appBar = appBar;
    this.boxRoot = boxRoot;
    this.list = list;
    this.refresh = refresh;
    this.viewCommentEditor = viewCommentEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater derive layout params for
    // the root from that parent; attaching is then done separately below.
    View root = inflater.inflate(R.layout.activity_community_comment_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the id
    // that failed. Checks run in field order, so if both list and refresh are absent the error
    // names list.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root view itself is the box_root layout.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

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

      return new CommunityCommentDetailBinding((RelativeLayout) rootView, appBar, boxRoot, list,
          refresh, viewCommentEditor);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
