/*
 * Binds fragment_expert_create_with_master_select_company to typed fields: a RelativeLayout root,
 * a LinearLayout and a RelativeLayout container, a confirm button, a RecyclerView and a toolbar
 * include. inflate leads into bind. bind resolves the ids in a fixed order, reports the first
 * absent one by resource name, and wraps the toolbar last in a ToolbarLineBinding.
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

public final class ExpertCreateWithMasterSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxBtn;

  @NonNull
  public final RelativeLayout btnEmpty;

  @NonNull
  public final BottomConfirmButton btnNext;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarLineBinding toolbar;

  /**
   * Called only from bind, once every reference is known to be non-null.
   */
  private ExpertCreateWithMasterSelectCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxBtn, @NonNull RelativeLayout btnEmpty,
      @NonNull BottomConfirmButton btnNext, @NonNull RecyclerView list,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxBtn = boxBtn;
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
  public static ExpertCreateWithMasterSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCreateWithMasterSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true the root is added by hand,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_expert_create_with_master_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCreateWithMasterSelectCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box_btn;
      LinearLayout boxBtn = rootView.findViewById(id);
      if (boxBtn == null) {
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
      // A view with id list that is not a RecyclerView throws ClassCastException here.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked last, so every other view has been found by now; errors from the
      // nested bind propagate as they are.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new ExpertCreateWithMasterSelectCompanyBinding((RelativeLayout) rootView, boxBtn,
          btnEmpty, btnNext, list, binding_toolbar);
    }
    // For a missing btn_empty, the message ends in id/btn_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
