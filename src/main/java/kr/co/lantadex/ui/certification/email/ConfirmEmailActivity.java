/*
 * Screen that shows the address from a Certification passed in the intent, lets the user resend
 * the auth mail after a confirmation dialog, and on confirm returns the stored Certification to
 * the caller. A successful resend replaces the stored certification with the one the server
 * returns, so confirm hands back the latest one received.
 */
package kr.co.lantadex.ui.certification.email;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;

public class ConfirmEmailActivity extends BaseActivity implements ConfirmEmailPresenter.View {
    /**
     * Intent extra naming the purpose of the confirmation; it is sent with each auth request and
     * selects what confirm does.
     */
    public static final String PURPOSE_KEY = "PURPOSE_KEY";

    private String purpose;

    private Certification certification;

    ConfirmEmailPresenter presenter;

    @BindView(R.id.txt_email) TextView txtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_email);
        ButterKnife.bind(this);

        initState();
        setupViews();
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    private void initState() {
        purpose = getIntent().getStringExtra(PURPOSE_KEY);
        certification = getIntent().getParcelableExtra("CERTIFICATION_INTENT_KEY");
    }

    /**
     * The intent must carry a Certification under CERTIFICATION_INTENT_KEY, or reading its email
     * throws.
     */
    private void setupViews() {
        txtEmail.setText(certification.getEmail());
    }

    @OnClick(R.id.btn_resend)
    void onClickResend() {
        String email = certification.getEmail();
        showDialog(DialogFactory.create(appContext, String.format(ResourceUtil.getString(R.string.signup_auth_email_resend_confirm), email),
                (d, w) -> requestAuth(email, d, w), R.string.word_send, true,0));
    }

    /**
     * On failure both the presenter's fail handler, through doOnError, and this screen's error
     * toast run.
     */
    private void requestAuth(String email, DialogInterface dialogInterface, int i) {
        presenter.requestEmailAuth(email, purpose)
                .subscribe(this::setCertification, this::showError);
    }

    private void setCertification(Certification certification) {
        this.certification = certification;
    }

    private void showError(Throwable throwable) {
        ErrorHandler.failToast(throwable, viewContract);
    }

    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {

        // Only "master_card" returns a result and finishes; any other purpose leaves the screen
        // open, and a null purpose throws from the switch.
        switch (purpose) {
            case "master_card":
                setResult(RESULT_OK, new Intent().putExtra("CERTIFICATION_INTENT_KEY", certification));
                finish();
                break;
        }
    }
}
