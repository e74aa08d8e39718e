/*
 * Screen shown after a certification email is sent: it reads the address from the launching
 * intent, shows it, lets the user resend the mail through CertificateEmailPresenter after
 * confirming a dialog, and opens an FAQ page in a web view. The presenter is set by
 * CertificateEmailResultActivityInjector and the views by ButterKnife, so both must be in place
 * before the click handlers run.
 */
package kr.co.lantadex.ui.certification.email;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.common.WebViewArgument;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.web.WebViewNavigator;

/**
 * 이메일 인증 발송 후 노출 되는 화면.
 */
public class CertificateEmailResultActivity extends BaseActivity implements CertificateEmailPresenter.View2 {
    /**
     * Intent extra key under which the caller passes the email address; a missing extra leaves
     * email null.
     */
    public static final String EMAIL_KEY = "EMAIL_KEY";

    public static final String CERTIFICATION_FAQ_URL = "https://support.company.example/hc/ja/articles/360007064334";

    private String email;

    /**
     * Package-visible so the injector can assign it.
     */
    CertificateEmailPresenter presenter;

    @BindView(R.id.txt_email) TextView txtEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_email_result);
        ButterKnife.bind(this);

        initState();
        setupViews();
    }

    /**
     * Reports RESULT_OK to the caller before onFinish runs, so the caller gets the same result
     * whether or not a resend happened.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        onFinish();
    }

    @Override
    public void setDefaultNavigationIcon() {
        super.setDefaultNavigationIcon();
        setNavigationIcon(R.drawable.icon_close_m);
    }

    private void initState() {
        email = getIntent().getStringExtra(EMAIL_KEY);
    }

    /**
     * With no address the text view keeps the visibility the layout gives it; otherwise the
     * address is set and the view is made visible.
     */
    private void setupViews() {
        if (StringUtils.isEmpty(email)) {
            return;
        }
        txtEmail.setText(email);
        txtEmail.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.box_resend)
    void onClickResend() {
        LogHelper.AnalyticsLogger.log("masterCard_Improve", "resend");

        // The dialog text is the resend string formatted with the address; choosing the send
        // button runs openMarketAndFinish.
        showDialog(DialogFactory.create(appContext, String.format(ResourceUtil.getString(R.string.signup_auth_email_resend_confirm), email),
                this::openMarketAndFinish, R.string.word_send, true, 0));
    }

    private void openMarketAndFinish(DialogInterface dialog, int which) {
        presenter.resendCertificationEmail(email);
    }


    @OnClick(R.id.box_inquiry)
    void onClickInquiry() {
        LogHelper.AnalyticsLogger.log("masterCard_Improve", "faq");
        JsonElement jsonElement = RemoteConfigManager.getConfigJson("certificationFAQUrl");

        // Uses the remote-config JSON when present, taking its "ja" entry for a Japanese session
        // and its "ko" entry for any other language, so language "en" gets the "ko" URL; without
        // config the constant fallback is used.
        String url = GsonHolder.isEmpty(jsonElement)
                ? CERTIFICATION_FAQ_URL
                : "ja".equals(SessionPreferences.USER_LANGUAGE())
                ? jsonElement.getAsJsonObject().get("ja").getAsString()
                : jsonElement.getAsJsonObject().get("ko").getAsString();

        WebViewArgument argument = new WebViewArgument.Builder(url)
                .hideTitle(true)
                .canSendToken(true).build();

        WebViewNavigator.navigate(appContext, argument);
    }

}
