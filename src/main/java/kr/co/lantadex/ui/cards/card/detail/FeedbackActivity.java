/*
 * Screen where a user reports problems with a card by ticking reasons. The card, team id and
 * sharebook id arrive in the Intent. A throttled confirm click requires at least one checked box,
 * joins the checked labels into a comma-separated string and passes it to
 * FeedbackPresenter.sendFeedback. The presenter toggles the confirm button through offView and
 * onView, and on success calls onSucessFeedback, which shows a toast and finishes.
 */
package kr.co.lantadex.ui.cards.card.detail;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.FeedbackBinding;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.text.StringUtils;

public class FeedbackActivity extends BaseActivity implements FeedbackPresenter.FeedbackView {

    @Inject
    FeedbackPresenter presenter;

    private BaseStackCard card;

    private FeedbackBinding binding;
    private long teamId;
    private long sharebookId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initState();
        setupViews();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.feedback_title);
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    private void initState() {
        // Missing id extras default to 0. The card may be a Card or a SharebookCard, and the
        // presenter picks its request from that type.
        card     = getIntent().getParcelableExtra("CARD_INTENT_KEY");
        teamId = getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0);
        sharebookId = getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0);

    }

    private void setupViews() {
        // throttleFirst drops clicks for 1000 ms after one passes, so rapid taps send a single
        // feedback.
        subscriptions.add(RxView.clicks(binding.btnConfirm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClick, Throwable::printStackTrace));
    }

    private void onConfirmClick(final Void aVoid) {

        setupToolbar();
    }

    private void setupToolbar() {
        if (isNoReasonChecked()) {
            showToast(R.string.feedback_not_selected_reason);
            return;
        }
        // Reasons are collected in a fixed order: name, mobile, email, etc. With name and email
        // checked, the result is the name label, a comma, then the email label.
        String reason = "";
        reason = appendReason(binding.chkFeedbackToName, reason);
        reason = appendReason(binding.chkFeedbackToMobile, reason);
        reason = appendReason(binding.chkFeedbackToEmail, reason);
        reason = appendReason(binding.chkFeedbackToEtc, reason);

        presenter.sendFeedback(card, reason, teamId, sharebookId);
    }

    private boolean isNoReasonChecked() {
        return !binding.chkFeedbackToName.isChecked()
                && !binding.chkFeedbackToMobile.isChecked()
                && !binding.chkFeedbackToEmail.isChecked()
                && !binding.chkFeedbackToEtc.isChecked();
    }

    @NonNull
    private String appendReason(final CheckBox chkVwFeedbackReason, String reason) {
        if (chkVwFeedbackReason.isChecked()) {
            // The comma is added only when something is already collected, so the string never
            // starts with a comma.
            reason += (StringUtils.isEmpty(reason) ? "" : ",") + chkVwFeedbackReason.getText().toString();
        }
        return reason;
    }

    @Override
    public void onView() {
        super.onView();
        // Pairs with offView, which disables the confirm button while the presenter's request is
        // in flight.
        binding.btnConfirm.setClickable(true);
    }

    @Override
    public void offView() {
        super.offView();
        binding.btnConfirm.setClickable(false);
    }

    @Override
    public void onSucessFeedback() {
        viewContract.showToast(R.string.feedback_complete);
        onFinish();
    }
}
