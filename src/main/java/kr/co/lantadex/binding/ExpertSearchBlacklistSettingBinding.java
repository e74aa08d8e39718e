/*
 * Gives typed access to the fragment_expert_search_black_list_setting layout: a RecyclerView under
 * the id search_blacklist and a toolbar, under a ConstraintLayout root. The inflate methods build
 * the tree and pass its root to bind. bind finds both ids in order and wraps the toolbar view in a
 * nested ToolbarLineBinding; if an id is absent, it throws with that id's resource name.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ExpertSearchBlacklistSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchBlacklist;

  /**
   * Exposed as a ToolbarLineBinding, so the toolbar's inner views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  private ExpertSearchBlacklistSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchBlacklist, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.searchBlacklist = searchBlacklist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchBlacklistSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchBlacklistSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expert_search_black_list_setting, parent, false);
    // A null parent combined with attachToParent set to true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchBlacklistSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_blacklist;
      RecyclerView searchBlacklist = rootView.findViewById(id);
      if (searchBlacklist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after both the list lookup and the toolbar null check have succeeded, so
      // ToolbarLineBinding.bind always receives a non-null view.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new ExpertSearchBlacklistSettingBinding((ConstraintLayout) rootView, searchBlacklist,
          binding_toolbar);
    }
    // For example, kr.co.lantadex:id/toolbar when the list was found but the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
