/*
 * Holds typed references to the view_expert_profile_skill layout's four required children, among
 * them an ExpertSkillTagBoxView and a ProfileTabTitle. inflate creates the tree and then calls
 * bind. bind checks each child in a fixed order and throws on the first absent one. All references
 * are final and tied to the one tree passed in.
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

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.profile.ProfileTabTitle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.expert.common.ExpertSkillTagBoxView;

public final class ExpertProfileSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpertSkillTagBoxView boxSkill;

  @NonNull
  public final BigButton btnEmpty;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ProfileTabTitle titleSkill;

  private ExpertProfileSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpertSkillTagBoxView boxSkill, @NonNull BigButton btnEmpty,
      @NonNull TextView btnMore, @NonNull ProfileTabTitle titleSkill) {
    this.rootView = rootView;
    this.boxSkill = boxSkill;
    this.btnEmpty = btnEmpty;
    this.btnMore = btnMore;
    this.titleSkill = titleSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertProfileSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater returns the layout's root rather than the parent;
    // the manual addView that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expert_profile_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileSkillBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookup order is box_skill, btn_empty, btn_more, title_skill. A break on any of them skips
    // construction and goes straight to the throw, with id naming that view.
    missingId: {
      id = R.id.box_skill;
      ExpertSkillTagBoxView boxSkill = rootView.findViewById(id);
      if (boxSkill == null) {
        break missingId;
      }

      id = R.id.btn_empty;
      BigButton btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.title_skill;
      ProfileTabTitle titleSkill = rootView.findViewById(id);
      if (titleSkill == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException even though
      // all four children were found.
      return new ExpertProfileSkillBinding((ConstraintLayout) rootView, boxSkill, btnEmpty,
          btnMore, titleSkill);
    }
    // Converts the failing int ID back to its resource name so the exception shows which of the
    // four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
