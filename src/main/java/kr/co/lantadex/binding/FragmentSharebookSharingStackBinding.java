/*
 * Binds the fragment_sharebook_sharing_stack layout to typed fields for its app bar, two custom
 * toolbars, list, refresh layout and empty text, all under a CoordinatorLayout root. The
 * coordinator field is taken from the root itself rather than found by id, so it is the same
 * object that getRoot returns. Both inflate methods end in bind, which looks up the other six ids
 * in order. bind throws a NullPointerException naming the first id it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;

public final class FragmentSharebookSharingStackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SharebookStackCheckModeToolbar checkModeSharebookToolbar;

  /**
   * Same instance as rootView, because bind assigns the root directly.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final SelectToolbar toolbarSelect;

  @NonNull
  public final TextView txtEmpty;

  private FragmentSharebookSharingStackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull SharebookStackCheckModeToolbar checkModeSharebookToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull SelectToolbar toolbarSelect,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkModeSharebookToolbar = checkModeSharebookToolbar;
    this.coordinator = coordinator;
    this.list = list;
    this.refresh = refresh;
    this.toolbarSelect = toolbarSelect;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharebookSharingStackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharebookSharingStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sharebook_sharing_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharebookSharingStackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.check_mode_sharebook_toolbar;
      // The assignment casts the found view to SharebookStackCheckModeToolbar. A view with this id
      // but another class throws ClassCastException instead of being treated as missing.
      SharebookStackCheckModeToolbar checkModeSharebookToolbar = rootView.findViewById(id);
      if (checkModeSharebookToolbar == null) {
        break missingId;
      }

      // Not looked up, so the coordinator can never be the id in the error message. A root that is
      // not a CoordinatorLayout throws ClassCastException here, before list is searched.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

      id = R.id.toolbar_select;
      // Cast to SelectToolbar in the same way. This is a different view from
      // check_mode_sharebook_toolbar, and both ids must be present.
      SelectToolbar toolbarSelect = rootView.findViewById(id);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. The cast cannot fail here, because the
      // same cast already succeeded when coordinator was assigned.
      return new FragmentSharebookSharingStackBinding((CoordinatorLayout) rootView, appbar,
          checkModeSharebookToolbar, coordinator, list, refresh, toolbarSelect, txtEmpty);
    }
    // For example, if appbar is present but check_mode_sharebook_toolbar is missing, id is
    // R.id.check_mode_sharebook_toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
