/*
 * Wires five clickable views of the card detail layout to the fragment's click handlers, on top of
 * the bindings of the base card fragment. Each view must be in the layout, or ButterKnife's
 * findRequiredView throws. unbind must be called once. It clears the listeners and references
 * before the base bindings are released.
 */
package kr.co.lantadex.ui.teams.teambook.card.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragment_ViewBinding;

public class SharebookCardDataFragment_ViewBinding extends BaseCardDataFragment_ViewBinding {
    /**
     * Set to null in unbind, which also marks the bindings as cleared.
     */
    private SharebookCardDataFragment target;

    private View subCardMoreView;
    private View contactEditView;
    private View groupView;
    private View memoAddView;
    private View searchMapView;

    public SharebookCardDataFragment_ViewBinding(final SharebookCardDataFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the handler in the exception thrown when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.txt_sub_card_more, "method 'onClickSubCardMore'");
        subCardMoreView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap starts the
        // target activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubCardMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_contact_edit, "method 'onClickContactEdit'");
        contactEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContactEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.box_group, "method 'onClickGroup'");
        groupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_memo_add, "method 'onClickMemo'");
        memoAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMemo();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_search_map, "method 'onClickSearchMap'");
        searchMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearchMap();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call would find target null and throw, so the bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Listeners are removed so the views no longer hold the fragment after unbinding.
        subCardMoreView.setOnClickListener(null);
        subCardMoreView = null;
        contactEditView.setOnClickListener(null);
        contactEditView = null;
        groupView.setOnClickListener(null);
        groupView = null;
        memoAddView.setOnClickListener(null);
        memoAddView = null;
        searchMapView.setOnClickListener(null);
        searchMapView = null;

        // Called last so the base bindings are released after this class's views.
        super.unbind();
    }
}
