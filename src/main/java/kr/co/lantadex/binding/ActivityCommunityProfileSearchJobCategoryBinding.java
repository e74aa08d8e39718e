/*
 * Holds typed references to the views of the activity_community_profile_search_job_category
 * layout, which has a ConstraintLayout root. The inflate overloads feed bind, which checks ten
 * child ids in order and throws at the first missing one. One child, toolbar_internal, is not kept
 * as a plain view. bind hands it to ToolbarInternalBinding.bind and stores the nested binding that
 * results, so its inner views are reached through toolbarInternal.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;
import kr.co.lantadex.ui.common.view.component.community.CommunityBottomConfirmButton;

public final class ActivityCommunityProfileSearchJobCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderTop;

  @NonNull
  public final ConstraintLayout boxSearch;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final CommunityBottomConfirmButton btnNext;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SearchEditText inputSearch;

  @NonNull
  public final ExpandableListView list;

  /**
   * Nested binding built from the included toolbar_internal view, not the view itself.
   */
  @NonNull
  public final ToolbarInternalBinding toolbarInternal;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ActivityCommunityProfileSearchJobCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderTop, @NonNull ConstraintLayout boxSearch, @NonNull ImageView btnClear,
      @NonNull CommunityBottomConfirmButton btnNext, @NonNull ImageView imgSearch,
      @NonNull SearchEditText inputSearch, @NonNull ExpandableListView list,
      @NonNull ToolbarInternalBinding toolbarInternal, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.borderTop = borderTop;
    this.boxSearch = boxSearch;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityProfileSearchJobCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityCommunityProfileSearchJobCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. A given parent only supplies layout params,
    // and attaching happens on the next lines, so bind still receives the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_community_profile_search_job_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the ConstraintLayout root of this layout. The cast at the end throws
   * ClassCastException for any other view type, but only after all ten lookups pass.
   */
  @NonNull
  public static ActivityCommunityProfileSearchJobCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so leaving the block by break carries the id of the
    // first absent view. With border_top and box_search present but btn_clear absent, the message
    // names btn_clear.
    missingId: {
      id = R.id.border_top;
      View borderTop = rootView.findViewById(id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.box_search;
      ConstraintLayout boxSearch = rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CommunityBottomConfirmButton btnNext = rootView.findViewById(id);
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

      // Looked up as a plain View; its typed children come from the nested bind call below.
      id = R.id.toolbar_internal;
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // Runs before txt_description and txt_title are checked, so a nested binding may be built
      // and then dropped if one of those turns out to be missing.
      ToolbarInternalBinding binding_toolbarInternal = ToolbarInternalBinding.bind(toolbarInternal);

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityCommunityProfileSearchJobCategoryBinding((ConstraintLayout) rootView,
          borderTop, boxSearch, btnClear, btnNext, imgSearch, inputSearch, list,
          binding_toolbarInternal, txtDescription, txtTitle);
    }
    // Converts the stored numeric id into the resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
