/*
 * Binds the activity_expert_enhancement_main_career_description_by_task_list layout: an app bar, a
 * RecyclerView list, a NestedScrollView, an add button, a save button, a description count text
 * and a title text. inflate produces the root and passes it to bind. bind resolves all seven ids
 * in order and either returns a binding with every field set or throws naming the first id not
 * found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.button.LargeButton;

import kr.co.lantadex.R;

public final class ExpertEnhancementMainCareerDescriptionByTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final LargeButton btnAdd;

  @NonNull
  public final BigButton btnSave;

  /**
   * Only the RecyclerView reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * A NestedScrollView here, while the other bindings in this package type scroll_view as a plain
   * ScrollView; the cast in bind follows this layout's type.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtDescriptionCount;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; reached only from bind once every view has been found.
   */
  private ExpertEnhancementMainCareerDescriptionByTaskListBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBar appBar, @NonNull LargeButton btnAdd,
      @NonNull BigButton btnSave, @NonNull RecyclerView list,
      @NonNull NestedScrollView scrollView, @NonNull TextView txtDescriptionCount,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnSave = btnSave;
    this.list = list;
    this.scrollView = scrollView;
    this.txtDescriptionCount = txtDescriptionCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertEnhancementMainCareerDescriptionByTaskListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertEnhancementMainCareerDescriptionByTaskListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own top view, and parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_expert_enhancement_main_career_description_by_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so on a missing view the root remains in parent.
    return bind(root);
  }

  /**
   * Example: if btn_save is absent, app_bar and btn_add pass, the break leaves id equal to
   * R.id.btn_save, and the exception message names that entry.
   */
  @NonNull
  public static ExpertEnhancementMainCareerDescriptionByTaskListBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      LargeButton btnAdd = (LargeButton) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BigButton btnSave = (BigButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // If a plain ScrollView carries this id, the cast fails with ClassCastException rather than
      // a missing-view report.
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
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

      // The root is cast to ConstraintLayout only after all seven lookups succeed.
      return new ExpertEnhancementMainCareerDescriptionByTaskListBinding(
          (ConstraintLayout) rootView, appBar, btnAdd, btnSave, list, scrollView,
          txtDescriptionCount, txtTitle);
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
