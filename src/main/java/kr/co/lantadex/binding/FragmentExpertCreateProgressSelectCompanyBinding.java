/*
 * Binds a company-selection step screen under a RelativeLayout root: two linear containers, an
 * empty-state layout, a next button, a RecyclerView and an included toolbar. inflate builds the
 * tree and delegates to bind. bind checks the direct children by id in order and, last of all,
 * wraps the toolbar's root in its own binding. Only then is the immutable holder constructed.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;

public final class FragmentExpertCreateProgressSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxBtn;

  @NonNull
  public final LinearLayout boxTitle;

  /**
   * Typed as RelativeLayout; any click handling is set on that layout.
   */
  @NonNull
  public final RelativeLayout btnEmpty;

  @NonNull
  public final BottomConfirmButton btnNext;

  /**
   * A RecyclerView, so it shows nothing until a layout manager and adapter are set on it
   * elsewhere.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Nested binding over the included toolbar, built at the end of bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; only bind constructs instances, after its checks have passed.
   */
  private FragmentExpertCreateProgressSelectCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxBtn, @NonNull LinearLayout boxTitle,
      @NonNull RelativeLayout btnEmpty, @NonNull BottomConfirmButton btnNext,
      @NonNull RecyclerView list, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.boxBtn = boxBtn;
    this.boxTitle = boxTitle;
    this.btnEmpty = btnEmpty;
    this.btnNext = btnNext;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertCreateProgressSelectCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertCreateProgressSelectCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.fragment_expert_create_progress_select_company, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertCreateProgressSelectCompanyBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the error path can name the failed lookup.
    int id;
    missingId: {
      id = R.id.box_btn;
      LinearLayout boxBtn = rootView.findViewById(id);
      if (boxBtn == null) {
        break missingId;
      }

      id = R.id.box_title;
      LinearLayout boxTitle = rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_empty;
      RelativeLayout btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.btn_next;
      BottomConfirmButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included root is checked; its inner views are left to ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The last step before construction, so a failure in this nested bind can occur only after
      // every other child has been found; it is not caught here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentExpertCreateProgressSelectCompanyBinding((RelativeLayout) rootView, boxBtn,
          boxTitle, btnEmpty, btnNext, list, binding_toolbar);
    }
    // Example: if btn_empty is missing, the third lookup breaks with id equal to R.id.btn_empty,
    // and its resource name is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
