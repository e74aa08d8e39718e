/*
 * Maps fragment_team_create_with_colleague, a ConstraintLayout screen, onto eleven public view
 * fields: an app bar, a scrolling content box, guide and policy-agreement boxes, a complete
 * button, a policy checkbox, nickname and team-name inputs and three text views. No child is an
 * included layout, so every field is a direct view reference and bind needs no nested binding
 * calls. Views are resolved in the same order as the fields are declared. Only after all eleven
 * are found is the root cast and the binding built.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.SingleLineInputTextField;
import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public final class TeamCreateWithColleagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ScrollView boxContents;

  @NonNull
  public final LinearLayout boxGuide;

  @NonNull
  public final LinearLayout boxPolicyAgreement;

  /**
   * This is android.widget.Button from the imports, not the design-system boxbutton Button used by
   * the set-name and set-nickname bindings. Code that relies on design-system button methods will
   * not compile against this field.
   */
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final SilentCheckBox checkboxPolicyAgreement;

  /**
   * inputNickname and inputTeamName share one type, so only the ID separates them. If the IDs were
   * swapped in the layout, bind would still succeed, but each field would then point at the other
   * input.
   */
  @NonNull
  public final SingleLineInputTextField inputNickname;

  @NonNull
  public final SingleLineInputTextField inputTeamName;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtPolicyAgreement;

  private TeamCreateWithColleagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull ScrollView boxContents, @NonNull LinearLayout boxGuide,
      @NonNull LinearLayout boxPolicyAgreement, @NonNull Button btnComplete,
      @NonNull SilentCheckBox checkboxPolicyAgreement,
      @NonNull SingleLineInputTextField inputNickname,
      @NonNull SingleLineInputTextField inputTeamName, @NonNull TextView txtDescription,
      @NonNull TextView txtGuide, @NonNull TextView txtPolicyAgreement) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxContents = boxContents;
    this.boxGuide = boxGuide;
    this.boxPolicyAgreement = boxPolicyAgreement;
    this.btnComplete = btnComplete;
    this.checkboxPolicyAgreement = checkboxPolicyAgreement;
    this.inputNickname = inputNickname;
    this.inputTeamName = inputTeamName;
    this.txtDescription = txtDescription;
    this.txtGuide = txtGuide;
    this.txtPolicyAgreement = txtPolicyAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamCreateWithColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCreateWithColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. This way bind receives the
    // layout's own root rather than the parent, which is what the ConstraintLayout cast further
    // down requires.
    View root = inflater.inflate(R.layout.fragment_team_create_with_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCreateWithColleagueBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in sequence, each recording its ID in id before searching. For example,
    // if txt_guide is missing, the first nine lookups succeed, the tenth breaks out, the exception
    // names txt_guide, and txt_policy_agreement is never searched.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_contents;
      ScrollView boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      id = R.id.box_guide;
      LinearLayout boxGuide = rootView.findViewById(id);
      if (boxGuide == null) {
        break missingId;
      }

      id = R.id.box_policy_agreement;
      LinearLayout boxPolicyAgreement = rootView.findViewById(id);
      if (boxPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.checkbox_policy_agreement;
      SilentCheckBox checkboxPolicyAgreement = rootView.findViewById(id);
      if (checkboxPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.input_nickname;
      SingleLineInputTextField inputNickname = rootView.findViewById(id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.input_team_name;
      SingleLineInputTextField inputTeamName = rootView.findViewById(id);
      if (inputTeamName == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_policy_agreement;
      TextView txtPolicyAgreement = rootView.findViewById(id);
      if (txtPolicyAgreement == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the bound view is this layout's root. Binding a
      // different view whose subtree happens to contain all eleven IDs would pass the lookups and
      // then throw ClassCastException here.
      return new TeamCreateWithColleagueBinding((ConstraintLayout) rootView, appBar, boxContents,
          boxGuide, boxPolicyAgreement, btnComplete, checkboxPolicyAgreement, inputNickname,
          inputTeamName, txtDescription, txtGuide, txtPolicyAgreement);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    // getResourceName renders it as a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
