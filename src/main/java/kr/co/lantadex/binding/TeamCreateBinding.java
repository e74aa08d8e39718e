/*
 * Binds the fragment_team_create layout to typed fields. The layout is a ConstraintLayout root
 * with an app bar, a scrolling content area, two text inputs, a policy agreement row with a
 * checkbox and label, and a completion button, several of them design-system components. inflate
 * builds the layout and passes its root to bind. bind checks eight ids in order and throws naming
 * the first missing one. Otherwise all eight fields are set once and never change.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Text;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public final class TeamCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ScrollView boxContents;

  @NonNull
  public final LinearLayout boxPolicyAgreement;

  @NonNull
  public final SilentCheckBox checkboxPolicyAgreement;

  /**
   * This Button is the design-system boxbutton class imported above, not android.widget.Button, so
   * the layout must declare that class for rds_complete.
   */
  @NonNull
  public final Button rdsComplete;

  /**
   * Both inputs share the Input2Text type and differ only by id. If the ids were swapped in the
   * layout, bind would not fail; each field would just hold the other input.
   */
  @NonNull
  public final Input2Text rdsNickname;

  @NonNull
  public final Input2Text rdsTeamName;

  @NonNull
  public final TextView txtPolicyAgreement;

  /**
   * Private, so every instance comes from bind, with each view already null-checked.
   */
  private TeamCreateBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ScrollView boxContents, @NonNull LinearLayout boxPolicyAgreement,
      @NonNull SilentCheckBox checkboxPolicyAgreement, @NonNull Button rdsComplete,
      @NonNull Input2Text rdsNickname, @NonNull Input2Text rdsTeamName,
      @NonNull TextView txtPolicyAgreement) {
    this.root = rootView;
    this.appBar = appBar;
    this.boxContents = boxContents;
    this.boxPolicyAgreement = boxPolicyAgreement;
    this.checkboxPolicyAgreement = checkboxPolicyAgreement;
    this.rdsComplete = rdsComplete;
    this.rdsNickname = rdsNickname;
    this.rdsTeamName = rdsTeamName;
    this.txtPolicyAgreement = txtPolicyAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeamCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout's own root is returned for bind. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_team_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCreateBinding bind(@NonNull View rootView) {
    int id;
    // Example: if app_bar, box_contents and box_policy_agreement exist but
    // checkbox_policy_agreement does not, id is R.id.checkbox_policy_agreement at the break, and
    // rds_complete and the views after it are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_contents;
      ScrollView boxContents = (ScrollView) rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      id = R.id.box_policy_agreement;
      LinearLayout boxPolicyAgreement = (LinearLayout) rootView.findViewById(id);
      if (boxPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.checkbox_policy_agreement;
      SilentCheckBox checkboxPolicyAgreement = (SilentCheckBox) rootView.findViewById(id);
      if (checkboxPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.rds_complete;
      // Only a missing view reaches the exception below. A view with this id of another class
      // fails the cast with ClassCastException.
      Button rdsComplete = (Button) rootView.findViewById(id);
      if (rdsComplete == null) {
        break missingId;
      }

      id = R.id.rds_nickname;
      Input2Text rdsNickname = (Input2Text) rootView.findViewById(id);
      if (rdsNickname == null) {
        break missingId;
      }

      id = R.id.rds_team_name;
      Input2Text rdsTeamName = (Input2Text) rootView.findViewById(id);
      if (rdsTeamName == null) {
        break missingId;
      }

      id = R.id.txt_policy_agreement;
      TextView txtPolicyAgreement = (TextView) rootView.findViewById(id);
      if (txtPolicyAgreement == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root class fails only
      // after all eight lookups have passed.
      return new TeamCreateBinding((ConstraintLayout) rootView, appBar, boxContents,
          boxPolicyAgreement, checkboxPolicyAgreement, rdsComplete, rdsNickname, rdsTeamName,
          txtPolicyAgreement);
    }
    // Turns the failing id into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
