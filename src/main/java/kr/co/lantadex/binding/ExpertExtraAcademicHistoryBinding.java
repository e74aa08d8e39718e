/*
 * Binds fragment_expert_extra_academic_history to typed fields: a RelativeLayout root, a title
 * box, an add button, a confirm button, the listAcademicHistory LinearLayout, an included toolbar
 * and an ExpertProfileProgressView. inflate builds the tree and calls bind. bind finds each id in
 * order and throws for the first one absent. The toolbar_internal include is wrapped in a
 * ToolbarInternalBinding before view_progress is checked.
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

public final class ExpertExtraAcademicHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxTitle;

  @NonNull
  public final RelativeLayout btnAddAcademicHistory;

  @NonNull
  public final BottomConfirmButton btnNext;

  @NonNull
  public final LinearLayout listAcademicHistory;

  @NonNull
  public final ToolbarInternalBinding toolbarInternal;

  @NonNull
  public final ExpertProfileProgressView viewProgress;

  /**
   * Only bind calls this, with all references already checked.
   */
  private ExpertExtraAcademicHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxTitle, @NonNull RelativeLayout btnAddAcademicHistory,
      @NonNull BottomConfirmButton btnNext, @NonNull LinearLayout listAcademicHistory,
      @NonNull ToolbarInternalBinding toolbarInternal,
      @NonNull ExpertProfileProgressView viewProgress) {
    this.rootView = rootView;
    this.boxTitle = boxTitle;
    this.btnAddAcademicHistory = btnAddAcademicHistory;
    this.btnNext = btnNext;
    this.listAcademicHistory = listAcademicHistory;
    this.toolbarInternal = toolbarInternal;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertExtraAcademicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertExtraAcademicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so the result is the layout's own root.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_expert_extra_academic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertExtraAcademicHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box_title;
      LinearLayout boxTitle = rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_add_academic_history;
      // btn_add_academic_history is bound as a RelativeLayout; a different view class under that
      // id throws ClassCastException.
      RelativeLayout btnAddAcademicHistory = rootView.findViewById(id);
      if (btnAddAcademicHistory == null) {
        break missingId;
      }

      id = R.id.btn_next;
      BottomConfirmButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.list_academic_history;
      LinearLayout listAcademicHistory = rootView.findViewById(id);
      if (listAcademicHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // This is built before view_progress is checked, so a failure inside the nested bind
      // surfaces first and escapes without the by-name message.
      ToolbarInternalBinding binding_toolbarInternal = ToolbarInternalBinding.bind(toolbarInternal);

      id = R.id.view_progress;
      ExpertProfileProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ExpertExtraAcademicHistoryBinding((RelativeLayout) rootView, boxTitle,
          btnAddAcademicHistory, btnNext, listAcademicHistory, binding_toolbarInternal,
          viewProgress);
    }
    // If view_progress is missing, the message ends in id/view_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
