/*
 * For each URL the WebView is about to load, checks in order: empty URL, http or javascript
 * (testing the configured Branch prefix first), internal custom scheme, then a generic URI intent.
 */
package kr.co.lantadex.util.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kr.co.lantadex.common.config.AppConfigRegistry;
import kr.co.lantadex.ui.common.BranchHandlingActivity;
import kr.co.lantadex.util.ActivityStarter;
import kr.co.lantadex.util.url.UrlUtils;
import kr.co.lantadex.util.text.StringUtils;

/**
 * http / javascript URL 은 WebView 에서 로드하고, Branch URL 은 BranchHandlingActivity 로 넘긴다.
 * 그 외 스킴은 인텐트로 변환해 연다.
 */
public class WebViewUrlClient extends WebViewClient {
    private Context context;

    public WebViewUrlClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView handle an empty URL itself; every other path returns
        // true.
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        if (UrlUtils.isHttpUrl(url) || UrlUtils.isJavascriptUrl(url)) {
            // A plain prefix match against the configured Branch URL, tested only for http and
            // javascript URLs.
            if (url.startsWith(AppConfigRegistry.app().getBranchUrl())) {
                openBranchUrl(url);
                return true;
            }

            view.loadUrl(url);
            return true;
        }

        if (new UrlSchemeHelper().isInternalScheme(url)) {
            Intent refactorIntent = new UrlSchemeHelper().getCustomSchemeIntent(url);
            // If the internal scheme yields no intent, control falls through to the generic URI
            // intent below.
            if (refactorIntent != null) {
                kr.co.lantadex.util.intent.ActivityStarter.startActivity(context, Intent.createChooser(refactorIntent, ""));
                return true;
            }
        }

        Intent intent = ActivityStarter.getIntent(context, Uri.parse(url));

        ActivityStarter.startUriActivity(context, intent, true);
        return true;
    }

    private void openBranchUrl(String url) {
        Intent intent = new Intent(context, BranchHandlingActivity.class);
        intent.putExtra("branch", url);
        // Passes the link under "branch" with a force-new-session flag set to true.
        intent.putExtra("branch_force_new_session", true);

        kr.co.lantadex.util.intent.ActivityStarter.startActivity(context, intent);
    }
}
