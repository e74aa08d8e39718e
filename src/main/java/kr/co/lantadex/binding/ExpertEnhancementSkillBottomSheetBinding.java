/*
 * Exposes the enhancement-skill bottom sheet: a horizontal scroll container, three LinearLayout
 * skill rows, a confirm button, a skip text and a title, all under a ConstraintLayout root.
 * inflate produces the root from the layout resource, optionally adds it to a parent, then hands
 * it to bind. bind resolves the seven children in declaration order and stops at the first null,
 * throwing a NullPointerException with that id's resource name. Only a fully resolved tree yields
 * an instance.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class ExpertEnhancementSkillBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HorizontalScrollView boxSkill;

  @NonNull
  public final LinearLayout boxSkill1;

  @NonNull
  public final LinearLayout boxSkill2;

  @NonNull
  public final LinearLayout boxSkill3;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView txtTitle;

  /**
   * Every field is final and assigned once here, so the references stay fixed for the binding's
   * lifetime.
   */
  private ExpertEnhancementSkillBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull HorizontalScrollView boxSkill, @NonNull LinearLayout boxSkill1,
      @NonNull LinearLayout boxSkill2, @NonNull LinearLayout boxSkill3,
      @NonNull BigButton btnConfirm, @NonNull TextView btnSkip, @NonNull TextView txtTitle) {
    this.root = root;
    this.boxSkill = boxSkill;
    this.boxSkill1 = boxSkill1;
    this.boxSkill2 = boxSkill2;
    this.boxSkill3 = boxSkill3;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertEnhancementSkillBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertEnhancementSkillBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false while still passing a parent lets the inflater create layout params
    // for the root from that parent.
    View root = inflater.inflate(R.layout.view_expert_enhancement_skill_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertEnhancementSkillBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so the throw after this block can report which one
    // failed. Checking stops at the first failure, so a missing box_skill_3 is reported even if
    // btn_skip is also missing.
    missingId: {
      id = R.id.box_skill;
      HorizontalScrollView boxSkill = rootView.findViewById(id);
      if (boxSkill == null) {
        break missingId;
      }

      id = R.id.box_skill_1;
      LinearLayout boxSkill1 = rootView.findViewById(id);
      if (boxSkill1 == null) {
        break missingId;
      }

      id = R.id.box_skill_2;
      LinearLayout boxSkill2 = rootView.findViewById(id);
      if (boxSkill2 == null) {
        break missingId;
      }

      id = R.id.box_skill_3;
      LinearLayout boxSkill3 = rootView.findViewById(id);
      if (boxSkill3 == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new ExpertEnhancementSkillBottomSheetBinding((ConstraintLayout) rootView, boxSkill,
          boxSkill1, boxSkill2, boxSkill3, btnConfirm, btnSkip, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
