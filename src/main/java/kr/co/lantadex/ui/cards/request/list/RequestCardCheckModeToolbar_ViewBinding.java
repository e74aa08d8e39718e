/*
 * Connects the delete button of RequestCardCheckModeToolbar to its onClickDelete method and
 * removes that link on unbind; the base binding class handles the inherited toolbar views.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar_ViewBinding;

public class RequestCardCheckModeToolbar_ViewBinding extends BaseCheckModeToolbar_ViewBinding {
    private RequestCardCheckModeToolbar target;

    private View deleteButton;

    public RequestCardCheckModeToolbar_ViewBinding(RequestCardCheckModeToolbar target) {
        this(target, target);
    }

    public RequestCardCheckModeToolbar_ViewBinding(final RequestCardCheckModeToolbar target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
        deleteButton = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so one tap
        // cannot open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled by the first; the listener is detached
        // before the base bindings are released.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        deleteButton.setOnClickListener(null);
        deleteButton = null;

        super.unbind();
    }
}
