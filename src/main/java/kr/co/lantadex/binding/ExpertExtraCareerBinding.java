/*
 * Maps fragment_expert_extra_career to typed fields for a title box, an add button, a confirm
 * button, the listCareer container, a toolbar include and a progress view. Callers inflate it with
 * either inflate overload, both of which finish in bind, or call bind on an existing tree. bind
 * walks the ids in order, wraps toolbar_internal in its nested binding before reaching
 * view_progress, and throws on the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;
import kr.co.lantadex.ui.expert.update.ExpertProfileProgressView;

/**
 * Typed view references for fragment_expert_extra_career. The toolbar is an include held as
 * ToolbarInternalBinding, and viewProgress is an ExpertProfileProgressView.
 */
public final class ExpertExtraCareerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxTitle;

  @NonNull
  public final RelativeLayout btnAddCareer;

  @NonNull
  public final BottomConfirmButton btnNext;

  @NonNull
  public final LinearLayout listCareer;

  @NonNull
  public final ToolbarInternalBinding toolbarInternal;

  @NonNull
  public final ExpertProfileProgressView viewProgress;

  /**
   * bind is the only caller and passes no null references.
   */
  private ExpertExtraCareerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout boxTitle,
      @NonNull RelativeLayout btnAddCareer, @NonNull BottomConfirmButton btnNext,
      @NonNull LinearLayout listCareer, @NonNull ToolbarInternalBinding toolbarInternal,
      @NonNull ExpertProfileProgressView viewProgress) {
    this.rootView = rootView;
    this.boxTitle = boxTitle;
    this.btnAddCareer = btnAddCareer;
    this.btnNext = btnNext;
    this.listCareer = listCareer;
    this.toolbarInternal = toolbarInternal;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertExtraCareerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertExtraCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view the layout root in both
    // cases. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_expert_extra_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertExtraCareerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box_title;
      LinearLayout boxTitle = rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_add_career;
      // btnAddCareer is typed RelativeLayout; a view of another class under btn_add_career throws
      // ClassCastException here.
      RelativeLayout btnAddCareer = rootView.findViewById(id);
      if (btnAddCareer == null) {
        break missingId;
      }

      id = R.id.btn_next;
      BottomConfirmButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.list_career;
      LinearLayout listCareer = rootView.findViewById(id);
      if (listCareer == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // An exception from this nested bind leaves the method as is and skips the by-name message.
      ToolbarInternalBinding binding_toolbarInternal = ToolbarInternalBinding.bind(toolbarInternal);

      id = R.id.view_progress;
      ExpertProfileProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a RelativeLayout.
      return new ExpertExtraCareerBinding((RelativeLayout) rootView, boxTitle, btnAddCareer,
          btnNext, listCareer, binding_toolbarInternal, viewProgress);
    }
    // The name has the form package:type/entry, for example ending in id/list_career when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
