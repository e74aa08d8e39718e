/*
 * Connects TeamInviteDialog's views and click handlers to the inflated layout and undoes this on
 * unbind. The constructor writes the five display views and the confirm button into the dialog's
 * fields; each lookup is required and type-checked. It attaches debouncing listeners that call
 * onClickBtnConfirm and onClickBtnCancel. The two button views are also kept here, so unbind can
 * remove their listeners after clearing the dialog's fields.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public class TeamInviteDialog_ViewBinding implements Unbinder {
    private TeamInviteDialog target;

    private View confirmButtonView;
    private View cancelButtonView;
    
    public TeamInviteDialog_ViewBinding(final TeamInviteDialog target, View source) {
        this.target = target;

        target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'txtTeamName'", TextView.class);
        target.txtMemberNickname = Utils.findRequiredViewAsType(source, R.id.txt_member_nickname, "field 'txtMemberNickname'", TextView.class);
        target.boxTerms = Utils.findRequiredView(source, R.id.box_terms, "field 'boxTerms'");
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", SilentCheckBox.class);
        target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txt_terms, "field 'txtTerms'", TextView.class);

        View view;
        // btn_confirm is both a field and a click target, so it is found once and then cast. If
        // that view is not a TextView, the cast throws and names the field.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickBtnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        this.confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickBtnConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickBtnCancel'");
        this.cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickBtnCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the dialog's fields can still be cleared after this.target is
        // nulled. A second unbind finds null and throws.
        TeamInviteDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.txtTeamName = null;
            target.txtMemberNickname = null;
            target.boxTerms = null;
            target.checkBox = null;
            target.txtTerms = null;
            // After these assignments the dialog holds no views, so any use of them after unbind
            // meets null.
            target.btnConfirm = null;
            this.confirmButtonView.setOnClickListener(null);
            this.confirmButtonView = null;
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
        }
    }
}
