/*
 * Binds the expert skill bottom sheet: a RelativeLayout root holding a bottom button, a horizontal
 * scroll box, three linear skill boxes and a title text. inflate builds the tree and bind resolves
 * each child in a fixed order. The first lookup that returns null ends binding with an exception
 * naming that id. The root has no field of its own and is reached only through getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton;

/**
 * ViewBinding implementation for {@code R.layout.view_expert_skill_bottom_sheet}.
 */
public final class ExpertSkillBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ExpertInduceBottomSheetButton, so the view with id box_bottom must be that class or a
   * subclass; findViewById's generic cast otherwise fails with ClassCastException.
   */
  @NonNull
  public final ExpertInduceBottomSheetButton boxBottom;

  @NonNull
  public final HorizontalScrollView boxSkill;

  @NonNull
  public final LinearLayout boxSkill1;

  @NonNull
  public final LinearLayout boxSkill2;

  @NonNull
  public final LinearLayout boxSkill3;

  @NonNull
  public final TextView txtTitle;

  private ExpertSkillBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpertInduceBottomSheetButton boxBottom, @NonNull HorizontalScrollView boxSkill,
      @NonNull LinearLayout boxSkill1, @NonNull LinearLayout boxSkill2,
      @NonNull LinearLayout boxSkill3, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxBottom = boxBottom;
    this.boxSkill = boxSkill;
    this.boxSkill1 = boxSkill1;
    this.boxSkill2 = boxSkill2;
    this.boxSkill3 = boxSkill3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSkillBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSkillBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root; attaching with the inflater would return the
    // parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.view_expert_skill_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSkillBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is box_bottom, box_skill, box_skill_1, box_skill_2, box_skill_3, then
    // txt_title. id holds the current one, so a break reports the first absent view.
    missingId: {
      id = R.id.box_bottom;
      ExpertInduceBottomSheetButton boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_skill;
      HorizontalScrollView boxSkill = rootView.findViewById(id);
      if (boxSkill == null) {
        break missingId;
      }

      // The three numbered skill boxes are separate required ids, so removing any one of them from
      // the layout makes bind throw.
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

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ExpertSkillBottomSheetBinding((RelativeLayout) rootView, boxBottom, boxSkill,
          boxSkill1, boxSkill2, boxSkill3, txtTitle);
    }
    // Reached only by a break, and names the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
