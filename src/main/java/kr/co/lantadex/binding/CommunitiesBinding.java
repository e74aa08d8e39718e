/*
 * Holds typed references to the views of the fragment_communities layout, so callers can reach
 * them without repeated lookups. Either inflate method builds the layout and hands its root to
 * bind. bind finds the ten required children by id, wraps the notice area in its own binding, and
 * only then calls the private constructor. A missing view stops binding with a
 * NullPointerException that names its resource. The references cannot be reassigned once the
 * instance is built.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.subtabbar.SubTabBarScroll;
import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.card.create.action.DynamicActionButton;
import kr.co.lantadex.ui.community.list.CommunityMainLoadView;

public final class CommunitiesBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and returned by getRoot, so the
   * layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id app_bar; the appbar field below is a different view found by id appbar, so the two
   * names must not be swapped.
   */
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView bestList;

  @NonNull
  public final CommunityMainLoadView boxCommunityLoad;

  @NonNull
  public final CoordinatorLayout boxContents;

  /**
   * Not a view but a nested binding built from the view with id box_notice, giving access to that
   * included section's own children.
   */
  @NonNull
  public final CommunityBoardHomeNoticeItemBinding boxNotice;

  @NonNull
  public final DynamicActionButton btnCreatePost;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final SubTabBarScroll tabList;

  /**
   * Private, so an instance comes only from bind, which has already checked that every argument is
   * non-null.
   */
  private CommunitiesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView bestList,
      @NonNull CommunityMainLoadView boxCommunityLoad, @NonNull CoordinatorLayout boxContents,
      @NonNull CommunityBoardHomeNoticeItemBinding boxNotice,
      @NonNull DynamicActionButton btnCreatePost, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull SubTabBarScroll tabList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbar = appbar;
    this.bestList = bestList;
    this.boxCommunityLoad = boxCommunityLoad;
    this.boxContents = boxContents;
    this.boxNotice = boxNotice;
    this.btnCreatePost = btnCreatePost;
    this.list = list;
    this.refresh = refresh;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout with no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failed id; for example, a layout without best_list breaks on the third lookup
    // with id equal to R.id.best_list.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.best_list;
      RecyclerView bestList = rootView.findViewById(id);
      if (bestList == null) {
        break missingId;
      }

      id = R.id.box_community_load;
      CommunityMainLoadView boxCommunityLoad = rootView.findViewById(id);
      if (boxCommunityLoad == null) {
        break missingId;
      }

      id = R.id.box_contents;
      CoordinatorLayout boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      id = R.id.box_notice;
      View boxNotice = rootView.findViewById(id);
      if (boxNotice == null) {
        break missingId;
      }
      // Hands the notice section's child lookups to its own binding, so a failure inside that
      // section comes from that class rather than from this method.
      CommunityBoardHomeNoticeItemBinding binding_boxNotice = CommunityBoardHomeNoticeItemBinding.bind(boxNotice);

      id = R.id.btn_create_post;
      DynamicActionButton btnCreatePost = rootView.findViewById(id);
      if (btnCreatePost == null) {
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

      id = R.id.tab_list;
      SubTabBarScroll tabList = rootView.findViewById(id);
      if (tabList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new CommunitiesBinding((ConstraintLayout) rootView, appBar, appbar, bestList,
          boxCommunityLoad, boxContents, binding_boxNotice, btnCreatePost, list, refresh, tabList);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
