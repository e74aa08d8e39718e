/*
 * Binds ContactSaveFragment's two ListMenuItem fields and routes their clicks to
 * onClickContactSync and onClickContactSaveOption. The found views are also kept here so unbind
 * can detach their click listeners after clearing the fragment's fields. unbind works once and
 * throws if called again.
 */
package kr.co.lantadex.ui.more.sync;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public class ContactSaveFragment_ViewBinding implements Unbinder {
    private ContactSaveFragment target;
    private View viewContactSync;
    private View viewContactSaveOption;

    public ContactSaveFragment_ViewBinding(final ContactSaveFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the message names both the field and the method that need
        // this view.
        view = Utils.findRequiredView(source, R.id.btn_contact_sync, "field 'btnContactSync' and method 'onClickContactSync'");
        // Throws if the found view is not a ListMenuItem.
        target.btnContactSync = Utils.castView(view, R.id.btn_contact_sync, "field 'btnContactSync'", ListMenuItem.class);
        viewContactSync = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one
        // was handled, so a quick double tap opens the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContactSync();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_contact_save_option, "field 'btnContactSaveOption' and method 'onClickContactSaveOption'");
        target.btnContactSaveOption = Utils.castView(view, R.id.btn_contact_save_option, "field 'btnContactSaveOption'", ListMenuItem.class);
        viewContactSaveOption = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContactSaveOption();
            }
        });
    }

    @Override
    public void unbind() {
        ContactSaveFragment target = this.target;
        // A second unbind fails with this exception instead of reaching null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnContactSync = null;
        target.btnContactSaveOption = null;

        // Removing the listeners drops their reference to the fragment, so the views no longer
        // keep it reachable.
        viewContactSync.setOnClickListener(null);
        viewContactSync = null;
        viewContactSaveOption.setOnClickListener(null);
        viewContactSaveOption = null;
    }
}
