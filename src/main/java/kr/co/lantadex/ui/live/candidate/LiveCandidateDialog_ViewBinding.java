/*
 * Binds LiveCandidateDialog's views by id and routes their clicks. Seven fields are looked up, and
 * the typed ones are checked against their classes. Six views get debounced click listeners, and
 * three of those call onClickCancel. A view that is both a field and a click target is looked up
 * once, then cast, so one lookup serves both uses. unbind drops every field reference and detaches
 * every listener.
 */
package kr.co.lantadex.ui.live.candidate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class LiveCandidateDialog_ViewBinding implements Unbinder {
    private LiveCandidateDialog target;

    /**
     * Only views that carry a listener are kept here, so unbind can clear those listeners; views
     * used only as fields need no entry.
     */
    private View viewCloseContent;

    private View viewRequestList;

    private View viewRequest;

    private View viewRequestPreview;

    private View viewBoxRoot;

    private View viewCloseCard;

    public LiveCandidateDialog_ViewBinding(final LiveCandidateDialog target, View source) {
        this.target = target;

        View view;
        // A missing required id throws IllegalStateException, and the message includes the
        // description string naming the field or method.
        target.boxCard = Utils.findRequiredView(source, R.id.box_card, "field 'boxCard'");
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
        target.imgCardBackground = Utils.findRequiredView(source, R.id.img_card_background, "field 'imgCardBackground'");
        target.boxContent = Utils.findRequiredView(source, R.id.box_content, "field 'boxContent'");
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this view.
        view = Utils.findRequiredView(source, R.id.btn_close_content, "field 'btnCloseContent' and method 'onClickCancel'");
        // castView checks that the found view is an ImageView and fails with a similar message if
        // it isn't.
        target.btnCloseContent = Utils.castView(view, R.id.btn_close_content, "field 'btnCloseContent'", ImageView.class);
        viewCloseContent = view;
        // DebouncingOnClickListener ignores clicks until the main thread re-enables it, so a quick
        // double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_request_list, "field 'btnRequestList' and method 'onClickRequestList'");
        target.btnRequestList = Utils.castView(view, R.id.btn_request_list, "field 'btnRequestList'", TextView.class);
        viewRequestList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRequestList();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_request, "method 'onClickRequest'");
        viewRequest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRequest();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_request_preview, "method 'onClickRequestPreview'");
        viewRequestPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRequestPreview();
            }
        });
        // box_root, btn_close_card and btn_close_content each get their own listener object, but
        // all three call onClickCancel.
        view = Utils.findRequiredView(source, R.id.box_root, "method 'onClickCancel'");
        viewBoxRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_card, "method 'onClickCancel'");
        viewCloseCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        LiveCandidateDialog target = this.target;
        // target is nulled just below, so a second unbind fails here instead of clearing the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxCard = null;
        target.imgCard = null;
        target.imgCardBackground = null;
        target.boxContent = null;
        target.txtTitle = null;
        target.btnCloseContent = null;
        target.btnRequestList = null;

        // Detaching the listeners stops the views from calling back into a dialog whose views were
        // released.
        viewCloseContent.setOnClickListener(null);
        viewCloseContent = null;
        viewRequestList.setOnClickListener(null);
        viewRequestList = null;
        viewRequest.setOnClickListener(null);
        viewRequest = null;
        viewRequestPreview.setOnClickListener(null);
        viewRequestPreview = null;
        viewBoxRoot.setOnClickListener(null);
        viewBoxRoot = null;
        viewCloseCard.setOnClickListener(null);
        viewCloseCard = null;
    }
}
