/*
 * Connects a ContactAccountItemView to its inflated layout by finding six views and storing them
 * in the view's fields. It routes check box changes to on and arrow clicks to expand. unbind
 * undoes all of this, so afterwards the fields are null and the views no longer call back into the
 * item view.
 */
package kr.co.lantadex.ui.more.sync.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public class ContactAccountItemView_ViewBinding implements Unbinder {
    private ContactAccountItemView target;

    /**
     * These references let unbind detach the listeners from the same views after the target's
     * fields have been cleared.
     */
    private View checkBoxView;
    private View imgArrowView;

    public ContactAccountItemView_ViewBinding(ContactAccountItemView target) {
        this(target, target);
    }

    public ContactAccountItemView_ViewBinding(ContactAccountItemView target, View source) {
        this.target = target;

        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'",
                TextView.class);
        target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txt_provider, "field 'txtProvider'",
                TextView.class);
        target.boxGroup = Utils.findRequiredViewAsType(source, R.id.box_group, "field 'boxGroup'",
                LinearLayout.class);
        View view;
        // The check box and arrow are found as plain views first and cast afterwards, so each
        // listener is attached to the found view itself.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'on'");
        target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'",
                SilentCheckBox.class);
        checkBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Runs for each change the box reports and passes the new state to the
                        // item view's on handler.
                        target.on(isChecked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'expand'");
        target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'",
                ImageView.class);
        imgArrowView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // toggles the group box once instead of opening and closing it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.expand();
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        ContactAccountItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtAccount = null;
        target.txtProvider = null;
        target.boxGroup = null;
        target.checkBox = null;
        target.imgArrow = null;
        target.divider = null;

        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
        checkBoxView = null;
        imgArrowView.setOnClickListener(null);
        imgArrowView = null;
    }
}
