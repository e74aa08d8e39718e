/*
 * ButterKnife binding for RequestCardWaitFragment. The constructor runs the base binding, then
 * looks up each view in the inflated layout, assigns it to the fragment's field, and wires the
 * memo and group boxes to their click handlers through debouncing listeners. unbind does the
 * reverse: it nulls every field, removes both listeners, and then lets the base binding clear its
 * own fields. A second unbind throws.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class RequestCardWaitFragment_ViewBinding extends RequestCardDataFragment_ViewBinding {
    private RequestCardWaitFragment target;

    /**
     * Kept so that unbind can still remove their listeners after the target's fields have been
     * nulled.
     */
    private View viewBoxMemo;
    private View viewBoxGroup;

    public RequestCardWaitFragment_ViewBinding(final RequestCardWaitFragment target, View source) {
        // The base binding runs first, so the parent fragment's views are set before these.
        super(target, source);

        this.target = target;

        View view;
        // The description string goes into the exception thrown if this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.box_memo, "field 'boxMemo' and method 'onClickMemo'");
        target.boxMemo = view;
        viewBoxMemo = view;
        // The debouncing listener ignores further clicks until the main thread's next pass, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMemo();
            }
        });

        // Typed lookups check the view's class, so a layout element of another type throws here.
        target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", TextView.class);
        target.btnMemoAdd = Utils.findRequiredView(source, R.id.btn_memo_add, "field 'btnMemoAdd'");
        target.boxContent = Utils.findRequiredView(source, R.id.box_content, "field 'boxContent'");
        target.lineContent = Utils.findRequiredView(source, R.id.line_content, "field 'lineContent'");
        target.boxBook = Utils.findRequiredView(source, R.id.box_book, "field 'boxBook'");
        target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.box_group, "field 'boxGroup' and method 'onClickGroup'");
        target.boxGroup = view;
        viewBoxGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroup();
            }
        });

        target.boxGroupList = Utils.findRequiredViewAsType(source, R.id.box_group_list, "field 'boxGroupList'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        RequestCardWaitFragment target = this.target;
        // Fails fast on a second unbind instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxMemo = null;
        target.txtMemo = null;
        target.btnMemoAdd = null;
        target.boxContent = null;
        target.lineContent = null;
        target.boxBook = null;
        target.txtBookName = null;
        target.boxGroup = null;
        target.boxGroupList = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // handlers.
        viewBoxMemo.setOnClickListener(null);
        viewBoxMemo = null;
        viewBoxGroup.setOnClickListener(null);
        viewBoxGroup = null;

        // The parent's fields are cleared last, after this class's own.
        super.unbind();
    }
}
