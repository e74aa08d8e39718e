/*
 * Gives typed access to the fragment_expert_search_career_list layout under a RelativeLayout root.
 * The layout holds two containers with the ids box_empty and box_list, a RecyclerView, an
 * empty-description text, a title, an add-career TextView, a BottomConfirmButton, and a grey
 * toolbar. The inflate methods create the tree and hand its root to bind. bind resolves the eight
 * ids in order, wraps toolbar_internal in a nested ToolbarGreyBinding, and returns one instance or
 * throws naming the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;

public final class ExpertSearchCareerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * boxEmpty and boxList are separate required lookups; bind fails if either one is absent from
   * the layout.
   */
  @NonNull
  public final RelativeLayout boxEmpty;

  @NonNull
  public final RelativeLayout boxList;

  @NonNull
  public final TextView btnAddCareer;

  @NonNull
  public final BottomConfirmButton btnRegister;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds a ToolbarGreyBinding built from the toolbar_internal view rather than the view itself.
   */
  @NonNull
  public final ToolbarGreyBinding toolbarInternal;

  @NonNull
  public final TextView txtEmptyDescription;

  @NonNull
  public final TextView txtTitle;

  private ExpertSearchCareerListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxEmpty, @NonNull RelativeLayout boxList,
      @NonNull TextView btnAddCareer, @NonNull BottomConfirmButton btnRegister,
      @NonNull RecyclerView list, @NonNull ToolbarGreyBinding toolbarInternal,
      @NonNull TextView txtEmptyDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.boxList = boxList;
    this.btnAddCareer = btnAddCareer;
    this.btnRegister = btnRegister;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
    this.txtEmptyDescription = txtEmptyDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchCareerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchCareerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root even when a parent is
    // given; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_expert_search_career_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchCareerListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null in this order, so with both box_empty and txt_title absent,
    // only box_empty is reported.
    missingId: {
      id = R.id.box_empty;
      RelativeLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_list;
      RelativeLayout boxList = rootView.findViewById(id);
      if (boxList == null) {
        break missingId;
      }

      id = R.id.btn_add_career;
      TextView btnAddCareer = rootView.findViewById(id);
      if (btnAddCareer == null) {
        break missingId;
      }

      id = R.id.btn_register;
      BottomConfirmButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // Created before the last two lookups; a later failure on txt_empty_description or txt_title
      // drops this binding and throws.
      ToolbarGreyBinding binding_toolbarInternal = ToolbarGreyBinding.bind(toolbarInternal);

      id = R.id.txt_empty_description;
      TextView txtEmptyDescription = rootView.findViewById(id);
      if (txtEmptyDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a differently typed root throws
      // ClassCastException rather than the missing-id exception.
      return new ExpertSearchCareerListBinding((RelativeLayout) rootView, boxEmpty, boxList,
          btnAddCareer, btnRegister, list, binding_toolbarInternal, txtEmptyDescription, txtTitle);
    }
    // Only reached through a break, with id still set to the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
