/*
 * Finds the six views of GoogleContactSyncActivity's layout and assigns them to its fields; unbind
 * nulls them all once and throws if called again. No click handlers are set here, since the
 * activity attaches its own after loading sync state.
 */
package kr.co.lantadex.ui.more.sync;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public class GoogleContactSyncActivity_ViewBinding implements Unbinder {
    private GoogleContactSyncActivity target;

    public GoogleContactSyncActivity_ViewBinding(GoogleContactSyncActivity target) {
        // Searches the window's decor view, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public GoogleContactSyncActivity_ViewBinding(GoogleContactSyncActivity target, View source) {
        this.target = target;

        target.switchGoogleSync = Utils.findRequiredViewAsType(source, R.id.switch_google_sync, "field 'switchGoogleSync'", ListMenuItem.class);
        // Looked up as a plain View, so no type check is made.
        target.dividerGoogleSync = Utils.findRequiredView(source, R.id.divider_google_sync, "field 'dividerGoogleSync'");
        target.boxAccount = Utils.findRequiredViewAsType(source, R.id.box_account, "field 'boxAccount'", ListMenuItem.class);
        target.boxContent = Utils.findRequiredView(source, R.id.box_content, "field 'boxContent'");
        target.boxLastDate = Utils.findRequiredViewAsType(source, R.id.box_last_date, "field 'boxLastDate'", ListMenuItem.class);
        target.boxOption = Utils.findRequiredViewAsType(source, R.id.box_option, "field 'boxOption'", ListMenuItem.class);
    }

    @Override
    public void unbind() {
        GoogleContactSyncActivity target = this.target;
        // target is nulled right after this check, so a second call always reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchGoogleSync = null;
        target.dividerGoogleSync = null;
        target.boxAccount = null;
        target.boxContent = null;
        target.boxLastDate = null;
        target.boxOption = null;
    }
}
