/*
 * Custom view for entering an SMS certification code with a visible expiry countdown. initialize
 * starts the SMS retriever, listens for bus events that can fill the input, starts the countdown
 * and wires the input and confirm button. After that, a valid confirm tap emits on onConfirm, and
 * a retry tap emits the current Telephone on onRetry. setCertification can be called again later
 * to replace the phone number and restart the countdown, cancelling the previous timer. The
 * confirm button is enabled only while the trimmed input is non-empty.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.common.view.component.DataInputView;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.url.UrlUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class ConfirmAuthView extends BaseView {

    @BindView(R.id.input_auth_number) DataInputView inputAuthNumber;
    @BindView(R.id.btn_confirm) View btnConfirm;
    @BindView(R.id.txt_expiry) TextView txtExpiry;

    private ExpiryTimer expiryTimer;
    private Telephone telephone;

    /**
     * Emits null as a bare signal carrying no code; being a PublishSubject, a signal sent before
     * anyone subscribes is lost.
     */
    private PublishSubject<Void> confirmSubject = PublishSubject.create();
    private PublishSubject<Telephone> retrySubject = PublishSubject.create();

    public Observable<Void> onConfirm() {
        return confirmSubject;
    }

    public Observable<Telephone> onRetry() {
        return retrySubject;
    }

    public ConfirmAuthView(Context context) {
        this(context, null);
    }

    public ConfirmAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.view_confirm_auth, this));
    }

    public void initialize(Certification certification) {
        startSmsRetriever2();
        subscribeSmsEvents();
        // setCertification must run before bindConfirmClicks, because validateInput calls
        // expiryTimer.isExpire and would fail on a null timer.
        setCertification(certification);
        bindInputChanges();
        // Runs last, so the dimmed, unclickable start state overrides whatever the first text
        // emission set.
        bindConfirmClicks();
    }

    private void startSmsRetriever2() {
        SmsRetriever.getClient(context).startSmsRetriever();
    }

    private void subscribeSmsEvents() {
        rx.subjects.Subject subject = EventBus.createSubject();
        // Every event on this bus subject goes to onSmsCode, which filters by code.
        subscription.add(subject.subscribe((Action1<Event>) event -> {onSmsCode(event);},
                (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, subject);
    }

    // Fills in the code delivered by the SMS event
    private void onSmsCode(Event event) {
        // Other event codes are ignored; for code 9000 the parameter's string form becomes the
        // input, which also passes through updateButtonState.
        if (event.getCode() == 9000) {
            inputAuthNumber.setText(event.getParam().toString());
        }
    }

    public void setCertification(Certification certification) {
        telephone = certification.toTelephone();
        // Cancelling first keeps a retry from leaving two timers writing to txtExpiry.
        if(expiryTimer != null) expiryTimer.cancel();
        long millisInFuture = certification.getExpiresIn() * 1000;  //초단위
        // Example: getExpiresIn of 180 gives 180000 ms, and the timer then counts down from 181000
        // ms in one-second ticks.
        expiryTimer = new ExpiryTimer(millisInFuture, 1000,txtExpiry);
        expiryTimer.start();
    }

    private void bindInputChanges() {
        subscription.add(RxTextView.textChanges(inputAuthNumber)
                .subscribe(this::updateButtonState, Throwable::printStackTrace));
    }

    private void updateButtonState(CharSequence sequence) {
        // Example: an input of three spaces trims to empty, so the button stays at 0.3 alpha and
        // ignores taps.
        boolean activate = !StringUtils.isEmpty(sequence.toString().trim());
        btnConfirm.setAlpha(activate? 1f: 0.3f);
        btnConfirm.setClickable(activate);
    }

    private void bindConfirmClicks() {
        // throttleFirst passes the first click and drops further ones for the next second, so a
        // quick double tap is validated once.
        subscription.add(RxView.clicks(btnConfirm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClick, Throwable::printStackTrace));
        btnConfirm.setAlpha(0.3f);
        btnConfirm.setClickable(false);
    }

    private void onConfirmClick(Void ignored) {
        if (!validateInput()) return;
        confirmSubject.onNext(null);
    }

    private boolean validateInput() {
        // removeSpace runs first, so every check below sees the input as it leaves.
        inputAuthNumber.removeSpace();
        // Checks run in order and stop at the first failure; no connection returns false without
        // marking the field, while the other three show an error on the input.
        if (!NetworkUtils.isConnected(context)) return false;
        if (StringUtils.isEmpty(inputAuthNumber.getText().toString())) {
            inputAuthNumber.error(R.string.auth_code_empty);
            return false;
        }
        if (!UrlUtils.isNumber(inputAuthNumber.getText().toString())) {
            inputAuthNumber.error(R.string.auth_code_invalid);
            return false;
        }
        // Expiry is checked last, so an expired but well-formed code shows the expire error
        // instead of passing.
        if (expiryTimer.isExpire()) {
            inputAuthNumber.error(R.string.auth_code_expire);
            return false;
        }
        return true;
    }

    @OnClick(R.id.box_retry)
    void onClickRetry() {
        // Emits the telephone from the latest setCertification, so a retry after onRequested
        // targets the refreshed number.
        retrySubject.onNext(telephone);
    }

    //만료시간 컨트롤
    private static class ExpiryTimer extends CountDownTimer {
        /**
         * Held weakly so a running timer does not keep the TextView alive; once the TextView is
         * gone, ticks only update the flag.
         */
        private WeakReference<TextView> textView;
        private boolean isExpire = false;

        public ExpiryTimer(long millisInFuture, long countDownInterval, TextView txtExpiry) {
            // One extra second is added here and onTick subtracts it again, so the display shows
            // the real remaining time and the tick with about one second left reads 00:00.
            super(millisInFuture+1000, countDownInterval);

            WeakReference<TextView> tv = new WeakReference<>(txtExpiry);
            textView = tv;
            isExpire=false;
        }

        public boolean isExpire(){return isExpire;}
        @Override
        public void onTick(long millisUntilFinished) {
            // Example: with 181000 ms left, the first tick works with 180000 ms, which formats as
            // 03:00 followed by the remaining-time label.
            millisUntilFinished -= 1000;
            int min = DateUtils.getMinuteFromMillisec(millisUntilFinished);
            int sec = DateUtils.getSecondFromMillisec(millisUntilFinished);
            TextView view = textView.get();
            // This is the only place isExpire becomes true, since onFinish does nothing; the text
            // then switches to the expired string.
            if(min ==0 && sec ==0){
                isExpire = true;
                if (view != null) view.setText(R.string.auth_code_confirm_expire);
            }else if (view != null) view.setText(((min < 10?"0" + min: min) + ":" + (sec < 10?"0" + sec: sec) +  " " + ResourceUtil.getString(R.string.auth_code_confirm_expire_rest)));
        }
        @Override public void onFinish() {

        }
    }
}
