/*
 * Connects TeamRenameActivity's two view fields to views in its layout by resource id, and clears
 * them again on unbind. unbind may only be called once per binding.
 */
package kr.co.lantadex.ui.teams.team.settings.rename;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputView;

public class TeamRenameActivity_ViewBinding implements Unbinder {
  private TeamRenameActivity target;

  public TeamRenameActivity_ViewBinding(TeamRenameActivity target) {
    // Uses the window's decor view as the search root, so both ids must exist anywhere in the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TeamRenameActivity_ViewBinding(TeamRenameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up and casts it; the quoted field name appears in the
    // error if the view is missing or has another type.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayout'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", DataInputView.class);
  }

  @Override
  public void unbind() {
    TeamRenameActivity target = this.target;
    // A second unbind is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.inputLayout = null;
    target.inputName = null;
  }
}
