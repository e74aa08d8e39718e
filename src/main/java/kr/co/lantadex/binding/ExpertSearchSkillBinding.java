/*
 * Wraps the fragment_expert_search_skill layout in one object with final, typed references to its
 * root ConstraintLayout and eleven child views, among them ExpertSelectedSkillBoxView,
 * ExpertSuggestedSkillView and a BigButton. inflate creates the layout and delegates to bind, and
 * bind can also be called on a view inflated elsewhere. Either way the result has every field set
 * or the call throws.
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

import kr.co.lantadex.R;
import kr.co.lantadex.ui.expert.search.skill.ExpertSelectedSkillBoxView;
import kr.co.lantadex.ui.expert.search.skill.ExpertSuggestedSkillView;

public final class ExpertSearchSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout boxConfirm;

  @NonNull
  public final ConstraintLayout boxRecommendationContents;

  /**
   * A child found by R.id.box_root, not the object getRoot returns; the layout root is the
   * ConstraintLayout in rootView.
   */
  @NonNull
  public final NestedScrollView boxRoot;

  @NonNull
  public final ExpertSelectedSkillBoxView boxSelectedSkill;

  @NonNull
  public final ExpertSuggestedSkillView boxSuggestedSkill;

  @NonNull
  public final BigButton btnConfirm;

  /**
   * A RecyclerView here, unlike the ExpandableListView bound to R.id.list in
   * ExpertSearchJobCategoryBinding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtLimitOverGuide;

  @NonNull
  public final TextView txtSuggestedSkillsTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check.
   */
  private ExpertSearchSkillBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ConstraintLayout boxConfirm, @NonNull ConstraintLayout boxRecommendationContents,
      @NonNull NestedScrollView boxRoot, @NonNull ExpertSelectedSkillBoxView boxSelectedSkill,
      @NonNull ExpertSuggestedSkillView boxSuggestedSkill, @NonNull BigButton btnConfirm,
      @NonNull RecyclerView list, @NonNull TextView txtLimitOverGuide,
      @NonNull TextView txtSuggestedSkillsTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxConfirm = boxConfirm;
    this.boxRecommendationContents = boxRecommendationContents;
    this.boxRoot = boxRoot;
    this.boxSelectedSkill = boxSelectedSkill;
    this.boxSuggestedSkill = boxSuggestedSkill;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.txtLimitOverGuide = txtLimitOverGuide;
    this.txtSuggestedSkillsTitle = txtSuggestedSkillsTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given; the parent then
    // only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_expert_search_skill, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchSkillBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are absent, only the
      // first in that order is named in the exception; for example, app_bar is named before
      // box_confirm.
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_confirm;
      ConstraintLayout boxConfirm = (ConstraintLayout) rootView.findViewById(id);
      if (boxConfirm == null) {
        break missingId;
      }

      id = R.id.box_recommendation_contents;
      ConstraintLayout boxRecommendationContents = (ConstraintLayout) rootView.findViewById(id);
      if (boxRecommendationContents == null) {
        break missingId;
      }

      id = R.id.box_root;
      // A null result breaks out with this ID, but a view that exists and is not a
      // NestedScrollView throws ClassCastException at the cast, before the null check.
      NestedScrollView boxRoot = (NestedScrollView) rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.box_selected_skill;
      ExpertSelectedSkillBoxView boxSelectedSkill =
          (ExpertSelectedSkillBoxView) rootView.findViewById(id);
      if (boxSelectedSkill == null) {
        break missingId;
      }

      id = R.id.box_suggested_skill;
      ExpertSuggestedSkillView boxSuggestedSkill =
          (ExpertSuggestedSkillView) rootView.findViewById(id);
      if (boxSuggestedSkill == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = (BigButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_limit_over_guide;
      TextView txtLimitOverGuide = (TextView) rootView.findViewById(id);
      if (txtLimitOverGuide == null) {
        break missingId;
      }

      id = R.id.txt_suggested_skills_title;
      TextView txtSuggestedSkillsTitle = (TextView) rootView.findViewById(id);
      if (txtSuggestedSkillsTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same ClassCastException applies if the layout root is not a ConstraintLayout.
      return new ExpertSearchSkillBinding((ConstraintLayout) rootView, appBar, boxConfirm,
          boxRecommendationContents, boxRoot, boxSelectedSkill, boxSuggestedSkill, btnConfirm, list,
          txtLimitOverGuide, txtSuggestedSkillsTitle, txtTitle);
    }
    // If txt_limit_over_guide were the only absent view, the eight earlier lookups succeed, id
    // ends as R.id.txt_limit_over_guide, and the message ends with "id/txt_limit_over_guide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
