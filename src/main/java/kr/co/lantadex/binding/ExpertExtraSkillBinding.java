/*
 * Wraps the inflated fragment_expert_extra_skill layout, which has a ConstraintLayout root, in an
 * object whose final fields point at eleven of its child views. The inflate overloads create the
 * tree and pass it to bind. bind finds each child by id in declaration order and throws a
 * NullPointerException naming the first id it cannot find. Only a fully resolved tree yields an
 * instance, and its references never change after that. The included grey toolbar is held as a
 * ToolbarGreyBinding rather than as a view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;
import kr.co.lantadex.ui.expert.search.skill.ExpertSelectedSkillBoxView;
import kr.co.lantadex.ui.expert.search.skill.ExpertSuggestedSkillView;
import kr.co.lantadex.ui.expert.update.ExpertProfileProgressView;

public final class ExpertExtraSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRecommendationContents;

  /**
   * Despite its name, this is a NestedScrollView found by id below the root, not the root itself,
   * which getRoot returns.
   */
  @NonNull
  public final NestedScrollView boxRoot;

  @NonNull
  public final ExpertSelectedSkillBoxView boxSelectedSkill;

  @NonNull
  public final ExpertSuggestedSkillView boxSuggestedSkill;

  @NonNull
  public final LinearLayout boxTitle;

  @NonNull
  public final BottomConfirmButton btnNext;

  /**
   * Stored as found. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarGreyBinding toolbarInternal;

  @NonNull
  public final TextView txtLimitOverGuide;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ExpertProfileProgressView viewProgress;

  /**
   * Private, and bind is its only caller, passing references already checked for null.
   */
  private ExpertExtraSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRecommendationContents, @NonNull NestedScrollView boxRoot,
      @NonNull ExpertSelectedSkillBoxView boxSelectedSkill,
      @NonNull ExpertSuggestedSkillView boxSuggestedSkill, @NonNull LinearLayout boxTitle,
      @NonNull BottomConfirmButton btnNext, @NonNull RecyclerView list,
      @NonNull ToolbarGreyBinding toolbarInternal, @NonNull TextView txtLimitOverGuide,
      @NonNull TextView txtTitle, @NonNull ExpertProfileProgressView viewProgress) {
    this.rootView = rootView;
    this.boxRecommendationContents = boxRecommendationContents;
    this.boxRoot = boxRoot;
    this.boxSelectedSkill = boxSelectedSkill;
    this.boxSuggestedSkill = boxSuggestedSkill;
    this.boxTitle = boxTitle;
    this.btnNext = btnNext;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
    this.txtLimitOverGuide = txtLimitOverGuide;
    this.txtTitle = txtTitle;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertExtraSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertExtraSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. The returned view is
    // then this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_expert_extra_skill, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertExtraSkillBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands on the error path, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.box_recommendation_contents;
      ConstraintLayout boxRecommendationContents = (ConstraintLayout) rootView.findViewById(id);
      if (boxRecommendationContents == null) {
        break missingId;
      }

      id = R.id.box_root;
      NestedScrollView boxRoot = (NestedScrollView) rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.box_selected_skill;
      // The cast fixes the view class. A view of another class with this id throws
      // ClassCastException before the null check is reached.
      ExpertSelectedSkillBoxView boxSelectedSkill = (ExpertSelectedSkillBoxView) rootView.findViewById(id);
      if (boxSelectedSkill == null) {
        break missingId;
      }

      id = R.id.box_suggested_skill;
      ExpertSuggestedSkillView boxSuggestedSkill = (ExpertSuggestedSkillView) rootView.findViewById(id);
      if (boxSuggestedSkill == null) {
        break missingId;
      }

      id = R.id.box_title;
      LinearLayout boxTitle = (LinearLayout) rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_next;
      BottomConfirmButton btnNext = (BottomConfirmButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // Runs only after the null check above, so a missing toolbar is reported as toolbar_internal
      // and never handed to ToolbarGreyBinding.bind.
      ToolbarGreyBinding binding_toolbarInternal = ToolbarGreyBinding.bind(toolbarInternal);

      id = R.id.txt_limit_over_guide;
      TextView txtLimitOverGuide = (TextView) rootView.findViewById(id);
      if (txtLimitOverGuide == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_progress;
      ExpertProfileProgressView viewProgress = (ExpertProfileProgressView) rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast runs last.
      return new ExpertExtraSkillBinding((ConstraintLayout) rootView, boxRecommendationContents,
          boxRoot, boxSelectedSkill, boxSuggestedSkill, boxTitle, btnNext, list,
          binding_toolbarInternal, txtLimitOverGuide, txtTitle, viewProgress);
    }
    // Example: if every view is present except txt_limit_over_guide, the lookups stop there and
    // the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
