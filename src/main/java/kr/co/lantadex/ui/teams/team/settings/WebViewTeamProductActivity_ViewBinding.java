/*
 * Connects WebViewTeamProductActivity's webView field to the view with id R.id.webview and
 * disconnects it again. A binding created from an activity alone searches that activity's window
 * decor view. unbind clears both the stored target and its webView field.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class WebViewTeamProductActivity_ViewBinding implements Unbinder {
    private WebViewTeamProductActivity target;

    public WebViewTeamProductActivity_ViewBinding(WebViewTeamProductActivity target) {
        // The window's decor view is used as the root in which the required WebView is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewTeamProductActivity_ViewBinding(WebViewTeamProductActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewTeamProductActivity target = this.target;
        // target is set to null right after this check, so a second unbind call throws instead of
        // clearing the field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
