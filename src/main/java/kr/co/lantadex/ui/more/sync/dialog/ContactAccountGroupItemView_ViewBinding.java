/*
 * Looks up the group row's text view and check box in the inflated layout and stores them into the
 * row's fields. unbind clears those fields again.
 */
package kr.co.lantadex.ui.more.sync.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public class ContactAccountGroupItemView_ViewBinding implements Unbinder {
    private ContactAccountGroupItemView target;

    public ContactAccountGroupItemView_ViewBinding(ContactAccountGroupItemView target) {
        this(target, target);
    }

    public ContactAccountGroupItemView_ViewBinding(ContactAccountGroupItemView target,
                                                   View source) {
        this.target = target;

        // The lookup fails if the layout lacks the id or the view has a different type, so the
        // layout and the field types must stay in step.
        target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'txtGroup'",
                TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'",
                SilentCheckBox.class);
    }

    @Override
    public void unbind() {
        ContactAccountGroupItemView target = this.target;
        // A second unbind throws instead of passing quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtGroup = null;
        target.checkBox = null;
    }
}
