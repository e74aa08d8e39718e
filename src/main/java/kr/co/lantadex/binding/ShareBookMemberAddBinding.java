/*
 * Binds the fragment_sharebook_member_add layout under a CoordinatorLayout root. The layout has an
 * app bar, a search toolbar, a check-mode toolbar, two lists and several empty and search boxes.
 * inflate creates the tree and delegates to bind. bind looks up each view in order and stops at
 * the first missing one. Unlike the other bindings in this package, the coordinator field is taken
 * from the root itself rather than found by id, so it can never be the missing view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.common.view.toolbar.SearchToolbar;

public final class ShareBookMemberAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; coordinator holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout boxEmpty;

  @NonNull
  public final LinearLayout boxEmptyList;

  @NonNull
  public final LinearLayout boxSearchList;

  @NonNull
  public final StackCheckModeToolbar checkModeToolbar;

  /**
   * Set by casting the root in bind, with no lookup, so it always refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listCarousel;

  /**
   * A dedicated SearchToolbar type rather than a ToolbarLineBinding, so it is found and stored
   * directly instead of being wrapped.
   */
  @NonNull
  public final SearchToolbar toolbarSearch;

  @NonNull
  public final TextView txtEmptySearch;

  @NonNull
  public final TextView txtGuide;

  private ShareBookMemberAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout boxEmpty,
      @NonNull LinearLayout boxEmptyList, @NonNull LinearLayout boxSearchList,
      @NonNull StackCheckModeToolbar checkModeToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView list, @NonNull RecyclerView listCarousel,
      @NonNull SearchToolbar toolbarSearch, @NonNull TextView txtEmptySearch,
      @NonNull TextView txtGuide) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.boxEmpty = boxEmpty;
    this.boxEmptyList = boxEmptyList;
    this.boxSearchList = boxSearchList;
    this.checkModeToolbar = checkModeToolbar;
    this.coordinator = coordinator;
    this.list = list;
    this.listCarousel = listCarousel;
    this.toolbarSearch = toolbarSearch;
    this.txtEmptySearch = txtEmptySearch;
    this.txtGuide = txtGuide;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root, not parent, which bind needs to cast to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_sharebook_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookMemberAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // id tracks each attempted lookup; with appbar and txt_guide both absent, appbar is the one
      // reported.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.box_empty;
      RelativeLayout boxEmpty = (RelativeLayout) rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_empty_list;
      LinearLayout boxEmptyList = (LinearLayout) rootView.findViewById(id);
      if (boxEmptyList == null) {
        break missingId;
      }

      id = R.id.box_search_list;
      LinearLayout boxSearchList = (LinearLayout) rootView.findViewById(id);
      if (boxSearchList == null) {
        break missingId;
      }

      id = R.id.check_mode_toolbar;
      StackCheckModeToolbar checkModeToolbar =
          (StackCheckModeToolbar) rootView.findViewById(id);
      if (checkModeToolbar == null) {
        break missingId;
      }

      // Because this cast runs midway, a root that is not a CoordinatorLayout throws
      // ClassCastException here before list, list_carousel and the later views are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_carousel;
      RecyclerView listCarousel = (RecyclerView) rootView.findViewById(id);
      if (listCarousel == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      SearchToolbar toolbarSearch = (SearchToolbar) rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.txt_empty_search;
      TextView txtEmptySearch = (TextView) rootView.findViewById(id);
      if (txtEmptySearch == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = (TextView) rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same object
      // already held in coordinator.
      return new ShareBookMemberAddBinding((CoordinatorLayout) rootView, appbar, boxEmpty,
          boxEmptyList, boxSearchList, checkModeToolbar, coordinator, list, listCarousel,
          toolbarSearch, txtEmptySearch, txtGuide);
    }
    // Reached only after a break, with id still holding the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
