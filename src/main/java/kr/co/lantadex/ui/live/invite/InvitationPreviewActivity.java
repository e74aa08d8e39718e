/*
 * Shows a preview of a live invitation in a WebView. onCreate reads the intent extras, inflates
 * the layout, binds the WebView, then loads a page URL built from the stored master stack's main
 * card. The URL carries the card's name, position, company, department, avatar and front image,
 * plus the invitee's name. Each one is added as an encoded query parameter only when it is
 * non-empty. Subclasses can override setupViews, buildUrl and initState to change the extras, the
 * URL or the layout.
 */
package kr.co.lantadex.ui.live.invite;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.RememberUrls;
import kr.co.lantadex.common.network.WebViewHelper;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.text.StringUtils;

public class InvitationPreviewActivity extends BaseActivity {

    public static final String REQUEST_URL = "REQUEST_URL";
    public static final String TOOL_BAR_TITLE = "TOOL_BAR_TITLE";
    public static final String INVITEE_NAME_KEY = "INVITEE_NAME_KEY";
    private static final String TAG = "InvitationPreviewActivity";
    /**
     * Default page path. setupViews always replaces it with the REQUEST_URL extra, which is null
     * if that extra is missing.
     */
    private String requestUrl = "/live_invitation_preview";
    @BindView(R.id.webview)
    protected WebView webView;
    protected String logLabel;
    private String inviteeName;
    private int toolbarTitleRes = R.string.live_candidate_list_email_preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, so initState and buildUrl can use them.
        // ButterKnife.bind must follow setContentView so that the webview exists before
        // initWebView loads it.
        setupViews();
        setContentView(initState());
        ButterKnife.bind(this);
        initWebView();
    }

    protected void setupViews() {
        logLabel = getIntent().getStringExtra("LOG_LABEL_KEY");
        inviteeName = getIntent().getStringExtra(INVITEE_NAME_KEY);
        // Falls back to the email-preview title when no TOOL_BAR_TITLE extra is given.
        toolbarTitleRes = getIntent().getIntExtra(TOOL_BAR_TITLE, R.string.live_candidate_list_email_preview);
        requestUrl = getIntent().getStringExtra(REQUEST_URL);
    }

    private void initWebView() {
        WebViewHelper.initialize(webView);
        webView.loadUrl(buildUrl());
    }

    protected String buildUrl() {
        // Every parameter added below starts with '&', so the result is the page URL followed
        // directly by those pairs.
        StringBuilder builder = new StringBuilder(RememberUrls.getPageUrl(requestUrl));
        Stack master = StackService.getMaster();
        // With no master stack, or no main card on it, the bare page URL is loaded with no
        // parameters.
        if ((master == null) || (master.getMainCard() == null)) {
            return builder.toString();
        }
        // Parameters go in this order: user fields, then images, then the invitee name. For
        // example, a card with only a name and a company, no images and no invitee gives the page
        // URL followed by &name=...&company=...
        builder.append(buildUserParams(master));
        builder.append(buildAvatarParams(master));
        builder.append(buildInviteeParams());
        Log.d(TAG, "url: " + builder.toString());
        return builder.toString();
    }

    private String buildUserParams(Stack master) {
        CardData data = master.getMainCard().getData();
        String name = StringUtils.encodeUTF8(data.getFullName());
        String job = StringUtils.encodeUTF8(data.getPosition());
        String company = StringUtils.encodeUTF8(data.getCompany());
        String department = StringUtils.encodeUTF8(data.getDepartment());
        String userParams = "";
        // Each value is encoded first and then checked, so an empty field adds nothing.
        if (!StringUtils.isEmpty(name)) {
            userParams += "&name=" + name;
        }
        if (!StringUtils.isEmpty(job)) {
            userParams += "&position=" + job;
        }
        if (!StringUtils.isEmpty(company)) {
            userParams += "&company=" + company;
        }
        if (!StringUtils.isEmpty(department)) {
            userParams += "&department=" + department;
        }
        return userParams;
    }

    private String buildAvatarParams(Stack master) {
        CardImage image = master.getMainCard().getImage();
        String avatarUrl = StringUtils.encodeUTF8(image.getAvatar().getOriginal());
        String cardImageUrl = StringUtils.encodeUTF8(image.getFront().getOriginal());
        String avatarParams = "";
        // An image is added only when its getEmpty flag is false and its encoded original URL is
        // non-empty. The avatar goes under avatar and the front side under inviter_card_img.
        if (!image.getAvatar().getEmpty() && !StringUtils.isEmpty(avatarUrl)) {
            avatarParams += "&avatar=" + avatarUrl;
        }
        if (!image.getFront().getEmpty() && !StringUtils.isEmpty(cardImageUrl)) {
            avatarParams += "&inviter_card_img=" + cardImageUrl;
        }
        return avatarParams;
    }

    private String buildInviteeParams() {
        String inviteeParams = "";
        // The invitee name from the intent is URL-encoded before it is appended.
        if (!StringUtils.isEmpty(inviteeName)) {
            inviteeParams += "&invitee_name=" + StringUtils.encodeUTF8(inviteeName);
        }
        return inviteeParams;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(toolbarTitleRes);
        // Closing from the toolbar logs an InvitationPopup close event labelled with the
        // LOG_LABEL_KEY extra, then behaves like the back button.
        setNavigationListener(view -> {
            AnalyticsLogger.log("InvitationPopup",
                    "close",
                    logLabel);
            onBackPressed();
        });
    }

    /**
     * Layout used by setContentView. A subclass may return another layout, but it must still
     * contain R.id.webview.
     */
    protected int initState() {
        return R.layout.activity_live_invite_preview;
    }
}
