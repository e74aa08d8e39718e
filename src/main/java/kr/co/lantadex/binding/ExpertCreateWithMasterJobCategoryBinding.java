/*
 * Maps the job category layout to fields: a search box with its input and clear button, an
 * expandable list, a confirm button and an included toolbar. inflate builds the tree and passes it
 * to bind. bind walks the ids in alphabetical field order, stops at the first absent one and
 * reports it by resource name. Only after every plain view is found does it wrap the
 * toolbar_internal include in its nested binding, so a successful call yields a fully populated
 * object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;
import kr.co.lantadex.ui.common.view.component.SearchEditText;

/**
 * Typed view references for fragment_expert_create_with_master_job_category. Its toolbar comes
 * from an include with the id toolbar_internal and is held as an ToolbarInternalBinding.
 */
public final class ExpertCreateWithMasterJobCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxSearch;

  @NonNull
  public final RelativeLayout boxTitle;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final BottomConfirmButton btnNext;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SearchEditText inputSearch;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final ToolbarInternalBinding toolbarInternal;

  /**
   * Reached only from bind, which has already rejected any null view.
   */
  private ExpertCreateWithMasterJobCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxSearch, @NonNull RelativeLayout boxTitle,
      @NonNull ImageView btnClear, @NonNull BottomConfirmButton btnNext,
      @NonNull ImageView imgSearch, @NonNull SearchEditText inputSearch,
      @NonNull ExpandableListView list, @NonNull ToolbarInternalBinding toolbarInternal) {
    this.rootView = rootView;
    this.boxSearch = boxSearch;
    this.boxTitle = boxTitle;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCreateWithMasterJobCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCreateWithMasterJobCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so the value returned is the
    // layout root, not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_expert_create_with_master_job_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCreateWithMasterJobCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box_search;
      RelativeLayout boxSearch = rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.box_title;
      RelativeLayout boxTitle = rootView.findViewById(id);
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
      // findViewById is generic, so a view under input_search that is not a SearchEditText throws
      // ClassCastException here instead of the missing-view error.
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
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // Failures inside this nested bind propagate unchanged, not through the by-name report
      // below.
      ToolbarInternalBinding binding_toolbarInternal = ToolbarInternalBinding.bind(toolbarInternal);

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ExpertCreateWithMasterJobCategoryBinding((RelativeLayout) rootView, boxSearch, boxTitle,
          btnClear, btnNext, imgSearch, inputSearch, list, binding_toolbarInternal);
    }
    // For a missing list, for example, the message ends in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
