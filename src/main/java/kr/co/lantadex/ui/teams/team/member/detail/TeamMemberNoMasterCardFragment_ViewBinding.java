/*
 * Binds the save-contact button in TeamMemberNoMasterCardFragment by id and clears it on unbind; a
 * second unbind throws.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class TeamMemberNoMasterCardFragment_ViewBinding implements Unbinder {
  private TeamMemberNoMasterCardFragment target;

  public TeamMemberNoMasterCardFragment_ViewBinding(TeamMemberNoMasterCardFragment target, View source) {
    this.target = target;

    target.btnSaveContact = Utils.findRequiredViewAsType(source, R.id.btn_save_contact, "field 'btnSaveContact'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMemberNoMasterCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSaveContact = null;
  }
}
