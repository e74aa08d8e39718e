/*
 * Shows the team product price page in a WebView and adds a share action to the toolbar. onCreate
 * binds the view and installs a chrome client. It then loads the price page with an authorization
 * header built from the session access token. When the first page title arrives, the chrome client
 * adds a toolbar item that shares the teambook URL. The hardware back key steps back through web
 * history first.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.RememberUrls;
import kr.co.lantadex.common.network.WebViewHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.web.FileChooserChromeClient;
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu;
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem;

public class WebViewTeamProductActivity extends BaseActivity{
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Two URLs serve different purposes: priceUrl is the page that is loaded, while teambookUrl is
     * the link handed to the share action.
     */
    private String priceUrl = RememberUrls.getPageUrl("/teambook/price");
    private String teambookUrl = RememberUrls.URL_TEAMBOOK;

    /**
     * This flag is only ever set to true here and never reset. A title arriving later, for example
     * after navigating back, therefore adds no second share item.
     */
    private boolean titleReceived = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_team_product);
        // Binding must come first, because initState and setupToolbar both use webView.
        ButterKnife.bind(this);
        initState();
        // The chrome client is installed by initState before this loads the page, so the first
        // title callback is not missed.
        setupToolbar();
        // The toolbar's navigation button calls onBack and does not look at web history, unlike
        // the hardware back key handled in onKeyDown.
        setNavigationListener(this::onDefaultNavigationClicked);
    }

    private void onDefaultNavigationClicked(View view) {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key moves back one page while the WebView has history. Only when there is none
        // left does the default activity handling run.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(webView.canGoBack()){
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.team_product_guide);
    }

    private void initState() {
        WebViewHelper.initialize(webView);

        webView.setWebChromeClient(new FileChooserChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Add the share menu only once, when the first page title arrives
                if (!titleReceived) {
                    titleReceived = true;
                    setupViews();
                }
            }
        });
    }

    private void setupViews() {
        // The item is labelled with the share string and tinted with the contents000 color. Its
        // callback returns Unit, as the Kotlin function type of the menu item requires.
        new ToolbarMenu(toolbar).append(new TextMenuItem(appContext,
                ContextCompat.getColor(appContext, R.color.contents000), getString(R.string.word_share_do), () -> {
            return shareLink();
        }, 0));
    }

    private Unit shareLink() {
        InviteShareUtil.sendTo(appContext, teambookUrl);
        return Unit.INSTANCE;
    }


    private void setupToolbar(){
        Map<String,String> webViewHeader = new HashMap<>();
        // The header is passed to loadUrl together with the price URL, so it goes with this
        // initial load request.
        String authHeader = "Token token=" +  SessionPreferences.ACCESS_TOKEN();
        webViewHeader.put("Authorization",authHeader);
        webView.loadUrl(this.priceUrl,webViewHeader);
    }
}
