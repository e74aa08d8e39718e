/*
 * Gives typed access to the views of the fragment_expert_profile_job_info layout, whose root is a
 * RelativeLayout. Both inflate methods build the view tree and hand its root to bind, and callers
 * that already hold the tree can call bind directly. bind looks up each required id in a fixed
 * order and wraps the toolbar_internal view in a nested ToolbarGreyBinding. It then returns one
 * instance holding every view, or throws naming the first id it could not find. The constructor is
 * private, so every instance comes out of bind with all fields set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.profile.ProfileSelectView;
import kr.co.lantadex.ui.expert.common.ExpertSkillTagBoxView;
import kr.co.lantadex.ui.expert.detail.ExpertJobCategoryBoxView;

public final class ExpertProfileJobInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View borderBottom;

  @NonNull
  public final LinearLayout boxAdditionalInfo;

  @NonNull
  public final ExpertJobCategoryBoxView boxJobCategories;

  @NonNull
  public final ConstraintLayout boxSkill;

  @NonNull
  public final ExpertSkillTagBoxView boxSkillTags;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ProfileSelectView inputSkill;

  /**
   * A nested binding rather than a view: bind builds it from the view found at toolbar_internal,
   * so the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarGreyBinding toolbarInternal;

  @NonNull
  public final TextView txtSkillLabel;

  private ExpertProfileJobInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull View borderBottom, @NonNull LinearLayout boxAdditionalInfo,
      @NonNull ExpertJobCategoryBoxView boxJobCategories, @NonNull ConstraintLayout boxSkill,
      @NonNull ExpertSkillTagBoxView boxSkillTags, @NonNull ImageView imgArrow,
      @NonNull ProfileSelectView inputSkill, @NonNull ToolbarGreyBinding toolbarInternal,
      @NonNull TextView txtSkillLabel) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.boxAdditionalInfo = boxAdditionalInfo;
    this.boxJobCategories = boxJobCategories;
    this.boxSkill = boxSkill;
    this.boxSkillTags = boxSkillTags;
    this.imgArrow = imgArrow;
    this.inputSkill = inputSkill;
    this.toolbarInternal = toolbarInternal;
    this.txtSkillLabel = txtSkillLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertProfileJobInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params and
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileJobInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can create matching layout params for the root;
    // attachToRoot is fixed at false, so the returned view is the layout root itself and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_expert_profile_job_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileJobInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it identifies the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.border_bottom;
      // Lookups run in this order and stop at the first null, so if both border_bottom and
      // img_arrow are absent, only border_bottom is reported.
      View borderBottom = rootView.findViewById(id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.box_additional_info;
      LinearLayout boxAdditionalInfo = rootView.findViewById(id);
      if (boxAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.box_job_categories;
      ExpertJobCategoryBoxView boxJobCategories = rootView.findViewById(id);
      if (boxJobCategories == null) {
        break missingId;
      }

      id = R.id.box_skill;
      ConstraintLayout boxSkill = rootView.findViewById(id);
      if (boxSkill == null) {
        break missingId;
      }

      id = R.id.box_skill_tags;
      ExpertSkillTagBoxView boxSkillTags = rootView.findViewById(id);
      if (boxSkillTags == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.input_skill;
      ProfileSelectView inputSkill = rootView.findViewById(id);
      if (inputSkill == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      ToolbarGreyBinding binding_toolbarInternal = ToolbarGreyBinding.bind(toolbarInternal);

      id = R.id.txt_skill_label;
      TextView txtSkillLabel = rootView.findViewById(id);
      if (txtSkillLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ExpertProfileJobInfoBinding((RelativeLayout) rootView, borderBottom,
          boxAdditionalInfo, boxJobCategories, boxSkill, boxSkillTags, imgArrow, inputSkill,
          binding_toolbarInternal, txtSkillLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/entry
    // form, for example kr.co.lantadex:id/img_arrow when the arrow image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
