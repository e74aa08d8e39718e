/*
 * Looks up the select toolbar, empty box, empty text and check mode toolbar in the given root view
 * and stores them on the fragment. unbind clears those fields again. Construction must come before
 * unbind, and unbind may run only once per binding.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;

public class RequestCardsFragment_ViewBinding implements Unbinder {
    private RequestCardsFragment target;

    public RequestCardsFragment_ViewBinding(RequestCardsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.selectToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select, "field 'selectToolbar'", SelectToolbar.class);
        target.boxEmpty = Utils.findRequiredViewAsType(source, R.id.box_empty, "field 'boxEmpty'", ViewGroup.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.checkModeToolbar = Utils.findRequiredViewAsType(source, R.id.check_mode_toolbar, "field 'checkModeToolbar'", RequestCardCheckModeToolbar.class);
    }

    @Override
    public void unbind() {
        RequestCardsFragment target = this.target;
        // The first unbind nulls target, so any second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectToolbar = null;
        target.boxEmpty = null;
        target.txtEmpty = null;
        target.checkModeToolbar = null;
    }
}
