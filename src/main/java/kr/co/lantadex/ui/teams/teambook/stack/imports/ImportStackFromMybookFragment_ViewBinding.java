/*
 * Binds the import fragment's four text views and two click targets to the inflated view, on top
 * of the base stack fragment binding. The constructor looks each view up as required and wires the
 * toolbar group box to onClickToolbarGroup and the check box to onClickCheck through debouncing
 * listeners. unbind undoes this by clearing the fields and listeners, then calls the base unbind.
 */
package kr.co.lantadex.ui.teams.teambook.stack.imports;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.list.BaseSearchStackFragment_ViewBinding;

public class ImportStackFromMybookFragment_ViewBinding extends BaseSearchStackFragment_ViewBinding {
    private ImportStackFromMybookFragment target;

    private View view2131362323;
    private View view2131362051;

    public ImportStackFromMybookFragment_ViewBinding(final ImportStackFromMybookFragment target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws if the view is missing from the layout or has the wrong type,
        // and the message names the field.
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'txtGroup'", TextView.class);
        target.txtGroupCount = Utils.findRequiredViewAsType(source, R.id.txt_group_count, "field 'txtGroupCount'", TextView.class);
        target.txtComplete = Utils.findRequiredViewAsType(source, R.id.txt_complete, "field 'txtComplete'", TextView.class);
        view2131362323 = Utils.findRequiredView(source, R.id.box_toolbar_group, "method 'onClickToolbarGroup'");
        // A debouncing listener ignores a click that comes before the previous one has been
        // handled, so one tap makes one call.
        view2131362323.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickToolbarGroup();
            }
        });
        view2131362051 = Utils.findRequiredView(source, R.id.box_check, "method 'onClickCheck'");
        view2131362051.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheck();
            }
        });
    }

    @Override
    public void unbind() {
        ImportStackFromMybookFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtDescription = null;
        target.txtGroup = null;
        target.txtGroupCount = null;
        target.txtComplete = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        view2131362323.setOnClickListener(null);
        view2131362323 = null;
        view2131362051.setOnClickListener(null);
        view2131362051 = null;

        super.unbind();
    }
}
