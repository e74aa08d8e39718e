/*
 * Connects the trash toolbar's delete and restore buttons to its click handlers and removes those
 * listeners again on unbind. Each button is looked up as a required view in the source tree, and
 * clicks go through a debouncing listener, so rapid repeat taps are filtered before they reach the
 * toolbar.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar_ViewBinding;

public class SharebookTrashCheckModeToolbar_ViewBinding extends BaseCheckModeToolbar_ViewBinding {
    private SharebookTrashCheckModeToolbar target;

    private View deleteButton;
    private View restoreButton;

    public SharebookTrashCheckModeToolbar_ViewBinding(SharebookTrashCheckModeToolbar target) {
        // The toolbar itself is the view tree that is searched for the buttons.
        this(target, target);
    }

    public SharebookTrashCheckModeToolbar_ViewBinding(final SharebookTrashCheckModeToolbar target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
        deleteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore, "method 'onClickRestore'");
        restoreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRestore();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one nulls target.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        deleteButton.setOnClickListener(null);
        deleteButton = null;
        restoreButton.setOnClickListener(null);
        restoreButton = null;

        // The base bindings are released only after this class's own button listeners are cleared.
        super.unbind();
    }
}
