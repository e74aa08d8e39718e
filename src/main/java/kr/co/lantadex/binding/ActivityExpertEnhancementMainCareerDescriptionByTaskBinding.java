/*
 * Binds the activity_expert_enhancement_main_career_description_by_task layout: an app bar, a task
 * title input, a multi-line task detail input, a description count text, a title text and a
 * confirm button. inflate produces the root and passes it to bind. bind resolves the six required
 * ids in order and either returns a holder whose fields are all non-null or throws with the name
 * of the first id it could not find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.LargeButton;
import com.dranotra.designsystem.component.input2.Input2Text;
import com.dranotra.designsystem.component.input2.Input2TextMulti;

import kr.co.lantadex.R;

public final class ActivityExpertEnhancementMainCareerDescriptionByTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * A LargeButton here, whereas ActivityExpertEnhancementBinding types btn_confirm as BigButton;
   * the cast in bind must match the view type in this layout.
   */
  @NonNull
  public final LargeButton btnConfirm;

  @NonNull
  public final Input2TextMulti inputTaskDetail;

  @NonNull
  public final Input2Text inputTaskTitle;

  @NonNull
  public final TextView txtDescriptionCount;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ActivityExpertEnhancementMainCareerDescriptionByTaskBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull LargeButton btnConfirm, @NonNull Input2TextMulti inputTaskDetail,
      @NonNull Input2Text inputTaskTitle, @NonNull TextView txtDescriptionCount,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.inputTaskDetail = inputTaskDetail;
    this.inputTaskTitle = inputTaskTitle;
    this.txtDescriptionCount = txtDescriptionCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertEnhancementMainCareerDescriptionByTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertEnhancementMainCareerDescriptionByTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, since with true
    // the inflater would return parent instead. Passing parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_expert_enhancement_main_career_description_by_task, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, before any binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertEnhancementMainCareerDescriptionByTaskBinding bind(
      @NonNull View rootView) {
    // Holds the id being looked up, so that the throw below can name the one that was missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      LargeButton btnConfirm = (LargeButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_task_detail;
      Input2TextMulti inputTaskDetail = (Input2TextMulti) rootView.findViewById(id);
      if (inputTaskDetail == null) {
        break missingId;
      }

      id = R.id.input_task_title;
      Input2Text inputTaskTitle = (Input2Text) rootView.findViewById(id);
      if (inputTaskTitle == null) {
        break missingId;
      }

      id = R.id.txt_description_count;
      TextView txtDescriptionCount = (TextView) rootView.findViewById(id);
      if (txtDescriptionCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups.
      return new ActivityExpertEnhancementMainCareerDescriptionByTaskBinding(
          (ConstraintLayout) rootView, appBar, btnConfirm, inputTaskDetail, inputTaskTitle,
          txtDescriptionCount, txtTitle);
    }
    // getResourceName maps the failing id to its full name; for a missing input_task_title, the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
