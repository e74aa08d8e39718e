/*
 * Binds a job-category step screen under a RelativeLayout root: a search box with its icon, input
 * and clear button, a title box, an expandable list, a progress view, a next button and an
 * included grey toolbar. inflate creates the tree and forwards its root to bind. bind resolves the
 * nine children in alphabetical id order, wrapping the toolbar's root in its own binding along the
 * way. The holder is built only when every lookup succeeds, so each public field refers to a live
 * view in the same tree.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;
import kr.co.lantadex.ui.common.view.component.SearchEditText;
import kr.co.lantadex.ui.expert.update.ExpertProfileProgressView;

/**
 * Several fields use view classes from the app's own component packages, so the layout ids must
 * name views of those exact classes.
 */
public final class FragmentExpertCreateProgressJobCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container of the search widgets; bind finds it and the widgets inside it separately by id.
   */
  @NonNull
  public final RelativeLayout boxSearch;

  @NonNull
  public final LinearLayout boxTitle;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final BottomConfirmButton btnNext;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SearchEditText inputSearch;

  /**
   * An ExpandableListView, so its content comes from an expandable-list adapter set elsewhere.
   */
  @NonNull
  public final ExpandableListView list;

  /**
   * Nested binding for the grey toolbar include, stored in place of the raw included view.
   */
  @NonNull
  public final ToolbarGreyBinding toolbarInternal;

  @NonNull
  public final ExpertProfileProgressView viewProgress;

  /**
   * Private; instances exist only through bind, so none of these arguments is ever null.
   */
  private FragmentExpertCreateProgressJobCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxSearch, @NonNull LinearLayout boxTitle,
      @NonNull ImageView btnClear, @NonNull BottomConfirmButton btnNext,
      @NonNull ImageView imgSearch, @NonNull SearchEditText inputSearch,
      @NonNull ExpandableListView list, @NonNull ToolbarGreyBinding toolbarInternal,
      @NonNull ExpertProfileProgressView viewProgress) {
    this.rootView = rootView;
    this.boxSearch = boxSearch;
    this.boxTitle = boxTitle;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertCreateProgressJobCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertCreateProgressJobCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs for its
    // cast and lookups.
    View root = inflater.inflate(R.layout.fragment_expert_create_progress_job_category, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then makes addView throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertCreateProgressJobCategoryBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves the failing id here for the error path.
    int id;
    missingId: {
      id = R.id.box_search;
      RelativeLayout boxSearch = rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.box_title;
      LinearLayout boxTitle = rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_next;
      BottomConfirmButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.input_search;
      SearchEditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      ExpandableListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      // Checks only that the include's root exists; the toolbar's inner views are checked inside
      // ToolbarGreyBinding.bind.
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // Exceptions from this nested bind are not caught, and because view_progress is looked up
      // after it, a toolbar failure is reported before a missing progress view.
      ToolbarGreyBinding binding_toolbarInternal = ToolbarGreyBinding.bind(toolbarInternal);

      id = R.id.view_progress;
      ExpertProfileProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // ClassCastException if the bound root is not a RelativeLayout, even when all children are
      // present.
      return new FragmentExpertCreateProgressJobCategoryBinding((RelativeLayout) rootView, boxSearch,
          boxTitle, btnClear, btnNext, imgSearch, inputSearch, list, binding_toolbarInternal,
          viewProgress);
    }
    // Example: with img_search absent but everything before it found, the block breaks with id
    // equal to R.id.img_search, and the thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
