/*
 * Binds BaseSelectToolbar's view fields, click handlers and dimensions from a source view, and
 * clears them on unbind. The constructor finds each view by id and stores it into the target's
 * fields. It wraps the check, check-guide, cancel and check-all clicks in
 * DebouncingOnClickListener instances that call the matching target method, and reads two
 * dimensions as pixels. Clickable views are also kept in private fields, so unbind can detach
 * their listeners after the target's fields are nulled. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package kr.co.lantadex.ui.base.view.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class BaseSelectToolbar_ViewBinding implements Unbinder {
    private BaseSelectToolbar target;

    /**
     * Kept apart from the target's fields because box_check_all has no target field, and unbind
     * still needs all four views after nulling the target.
     */
    private View viewBoxCheckGuide;
    private View viewBoxCheck;
    private View viewBoxCancel;
    private View viewBoxCheckAll;

    public BaseSelectToolbar_ViewBinding(BaseSelectToolbar target) {
        // The one-argument form uses the toolbar itself as the source, which works once the layout
        // has been inflated into it.
        this(target, target);
    }

    public BaseSelectToolbar_ViewBinding(final BaseSelectToolbar target, View source) {
        this.target = target;

        // Utils.findRequiredView throws when the id is missing, and the quoted description goes
        // into the message. Every id here must therefore exist in the inflated layout.
        target.topShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'topShadow'");
        target.boxContent = Utils.findRequiredView(source, R.id.box_content, "field 'boxContent'");
        target.boxGroup = Utils.findRequiredView(source, R.id.box_group, "field 'boxGroup'");
        // findRequiredViewAsType also casts the found view to the given class.
        target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'txtGroup'", TextView.class);
        target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
        target.txtGroupCount = Utils.findRequiredViewAsType(source, R.id.txt_group_count, "field 'txtGroupCount'", TextView.class);
        target.boxGroupGuide = Utils.findRequiredView(source, R.id.box_group_guide, "field 'boxGroupGuide'");
        target.boxSort = Utils.findRequiredView(source, R.id.box_sort, "field 'boxSort'");
        target.txtSort = Utils.findRequiredViewAsType(source, R.id.txt_sort, "field 'txtSort'", TextView.class);
        viewBoxCheck = Utils.findRequiredView(source, R.id.box_check, "field 'boxCheck' and method 'onClickCheck'");
        target.boxCheck = viewBoxCheck;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not dispatch a
        // check state twice. box_check_guide below routes to the same onClickCheck.
        viewBoxCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCheck();
            }
        });
        target.txtCheck = Utils.findRequiredViewAsType(source, R.id.txt_check, "field 'txtCheck'", TextView.class);
        target.boxGuide = Utils.findRequiredView(source, R.id.box_guide, "field 'boxGuide'");
        target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
        viewBoxCheckGuide = Utils.findRequiredView(source, R.id.box_check_guide, "field 'boxCheckGuide' and method 'onClickCheck'");
        target.boxCheckGuide = viewBoxCheckGuide;
        viewBoxCheckGuide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCheck();
            }
        });
        target.txtCheckGuide = Utils.findRequiredViewAsType(source, R.id.txt_check_guide, "field 'txtCheckGuide'", TextView.class);
        target.boxContentCheck = Utils.findRequiredView(source, R.id.box_content_check, "field 'boxContentCheck'");
        target.txtCheckAll = Utils.findRequiredViewAsType(source, R.id.txt_check_all, "field 'txtCheckAll'", TextView.class);
        target.txtCheckCount = Utils.findRequiredViewAsType(source, R.id.txt_check_count, "field 'txtCheckCount'", TextView.class);
        viewBoxCancel = Utils.findRequiredView(source, R.id.box_cancel, "field 'boxCancel' and method 'onClickCancel'");
        target.boxCancel = viewBoxCancel;
        viewBoxCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
        target.boxCheckSort = Utils.findRequiredView(source, R.id.box_check_sort, "field 'boxCheckSort'");
        target.txtCheckSort = Utils.findRequiredViewAsType(source, R.id.txt_check_sort, "field 'txtCheckSort'", TextView.class);
        target.txtMap = Utils.findRequiredViewAsType(source, R.id.txt_map, "field 'txtMap'", TextView.class);
        target.boxEmptyContainer = Utils.findRequiredView(source, R.id.box_empty_container, "field 'boxEmptyContainer'");
        // box_check_all is looked up only to attach onClickCheckAll; the target has no field for
        // it.
        viewBoxCheckAll = Utils.findRequiredView(source, R.id.box_check_all, "method 'onClickCheckAll'");
        viewBoxCheckAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCheckAll();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize gives whole pixels, which matches the target's int fields.
        target.height = res.getDimensionPixelSize(R.dimen.select_toolbar_height);
        target.halfMedium = res.getDimensionPixelSize(R.dimen.half_medium);
    }

    @Override
    public void unbind() {
        BaseSelectToolbar target = this.target;
        // target is read before it is nulled so that a second unbind can be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; height and halfMedium are plain ints and are left as
        // they are.
        target.topShadow = null;
        target.boxContent = null;
        target.boxGroup = null;
        target.txtGroup = null;
        target.imgGroup = null;
        target.txtGroupCount = null;
        target.boxGroupGuide = null;
        target.boxSort = null;
        target.txtSort = null;
        target.boxCheck = null;
        target.txtCheck = null;
        target.boxGuide = null;
        target.txtGuide = null;
        target.boxCheckGuide = null;
        target.txtCheckGuide = null;
        target.boxContentCheck = null;
        target.txtCheckAll = null;
        target.txtCheckCount = null;
        target.boxCancel = null;
        target.boxCheckSort = null;
        target.txtCheckSort = null;
        target.txtMap = null;
        target.boxEmptyContainer = null;

        // Listeners are removed through the kept references because the target's fields were
        // already nulled above.
        viewBoxCheck.setOnClickListener(null);
        viewBoxCheck = null;
        viewBoxCheckGuide.setOnClickListener(null);
        viewBoxCheckGuide = null;
        viewBoxCancel.setOnClickListener(null);
        viewBoxCancel = null;
        viewBoxCheckAll.setOnClickListener(null);
        viewBoxCheckAll = null;
    }
}
