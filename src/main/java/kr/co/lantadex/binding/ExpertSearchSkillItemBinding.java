/*
 * Binds the expert search skill item, a ConstraintLayout root with one skill text. inflate builds
 * the tree and bind casts the root and finds the text. A missing txt_skill makes bind throw with
 * that resource name.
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

import kr.co.lantadex.R;

/**
 * ViewBinding implementation for {@code R.layout.view_expert_search_skill_item}.
 */
public final class ExpertSearchSkillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final TextView txtSkill;

  private ExpertSearchSkillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot, @NonNull TextView txtSkill) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.txtSkill = txtSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchSkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand, so bind gets the layout root rather than the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.view_expert_search_skill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchSkillItemBinding bind(@NonNull View rootView) {
    // boxRoot is the root itself, cast rather than looked up, so only txt_skill can be missing.
    ConstraintLayout boxRoot = (ConstraintLayout) rootView;

    // One required child, so a direct null check replaces the labeled block used where there are
    // several lookups.
    TextView txtSkill = rootView.findViewById(R.id.txt_skill);
    if (txtSkill != null) {
      return new ExpertSearchSkillItemBinding((ConstraintLayout) rootView, boxRoot, txtSkill);
    } else {
      String resourceName = rootView.getResources().getResourceName(R.id.txt_skill);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }
}
