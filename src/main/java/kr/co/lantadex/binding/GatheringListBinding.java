/*
 * Binds fragment_gathering_list: a ConstraintLayout root with an AppBar, an untyped View, a
 * RecyclerView, a SwipeRefreshLayout and an included empty-list box. inflate builds the layout and
 * delegates to bind. bind looks up the five children in ID order and wraps the empty-list box in
 * its nested binding. It then returns the binding or throws naming the first absent ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;

/**
 * Holds the views of fragment_gathering_list. The empty-list box is exposed as an
 * ViewGatheringGuideBinding, and every field is non-null after bind.
 */
public final class GatheringListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Held as a plain View; bind looks it up without a cast, so any view type with this ID is
   * accepted.
   */
  @NonNull
  public final View bottomNavigationPadding;

  @NonNull
  public final ViewGatheringGuideBinding boxEmptyList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private GatheringListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull View bottomNavigationPadding, @NonNull ViewGatheringGuideBinding boxEmptyList,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigationPadding = bottomNavigationPadding;
    this.boxEmptyList = boxEmptyList;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind casts to ConstraintLayout; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_gathering_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_padding;
      // No cast here, so only absence can fail this step.
      View bottomNavigationPadding = rootView.findViewById(id);
      if (bottomNavigationPadding == null) {
        break missingId;
      }

      id = R.id.box_empty_list;
      View boxEmptyList = rootView.findViewById(id);
      if (boxEmptyList == null) {
        break missingId;
      }
      // Reached only with a non-null view. The included layout's inner views are resolved by
      // ViewGatheringGuideBinding.bind.
      ViewGatheringGuideBinding binding_boxEmptyList = ViewGatheringGuideBinding.bind(boxEmptyList);

      id = R.id.list;
      // Fetched after the empty-list box binding is built, so the nested bind runs even when list
      // or refresh is later found missing.
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GatheringListBinding((ConstraintLayout) rootView, appBar,
          bottomNavigationPadding, binding_boxEmptyList, list, refresh);
    }
    // If both list and refresh are absent, list is checked first, so the message ends with
    // "id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
