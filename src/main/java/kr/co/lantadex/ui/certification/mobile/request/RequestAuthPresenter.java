/*
 * Presenter for the phone authentication request screen: it checks whether a number is already
 * registered and requests an authentication code, reporting back through PresenterView. Each call
 * blocks the view with offView and reopens it with onView on success, while errors go to the
 * inherited fail handler. lastRequestTime holds the cooldown between code requests.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.Existence;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.data.helper.user.auth.UserAuthService;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.validation.IntervalChecks;

/**
 * Presenter to request authorization.
 */

public class RequestAuthPresenter extends BasePresenter {

    private final PresenterView view;
    private final UserAuthService userHelper;
    private final PhoneAuthHelper authHelper;

    /**
     * Time of the last code request in milliseconds; 0 is both the initial value and the value
     * restored after a failure.
     */
    private long lastRequestTime = 0;

    public RequestAuthPresenter(final rx.subscriptions.CompositeSubscription subscriptions, final PresenterView view,
            final UserAuthService userHelper, final PhoneAuthHelper authHelper) {
        super(subscriptions, view);

        this.view = view;
        this.userHelper = userHelper;
        this.authHelper = authHelper;
    }

    public void existWithoutStatus(final Telephone telephone) {
        view.offView();

        subscriptions.add(userHelper.existWithoutStatus(telephone.getInternationalCode(), telephone.getNationalNumber())
                .subscribe(result -> onExistPhoneResult(telephone, result), this::fail));
    }

    private void onExistPhoneResult(Telephone telephone, Boolean exist) {
        view.onView();
        view.onExistPhone(telephone, exist);
    }

    public void existAccount(final Telephone telephone) {
        view.offView();
        // Sends the normalized number with the fixed "user" and "phone" arguments, and the outcome
        // reaches the view through the same onExistPhone callback that existWithoutStatus uses.
        subscriptions.add(userHelper.existAccount("user", "phone",
                telephone.getNormalizedNumber()).subscribe(result -> onExistAccountResult(telephone, result), this::fail));
    }

    private void onExistAccountResult(final Telephone telephone, final ApiResult<Existence> result) {
        view.onView();
        view.onExistPhone(telephone, result.getResource().getResult());
    }

    /**
     * The cooldown starts when the request is sent, not when it succeeds, so repeated taps during
     * a pending call are turned away with a toast, and a failure clears it again in
     * onAuthCodeFailed.
     */
    public void requestAuthCode(final String internationalCode, final String phone) {
        // 마지막 전화 인증 요청으로부터 적당한 시간이 경과했는지 확인한다.
        if (!IntervalChecks.passInterval(lastRequestTime, 30.0)) {
            // 적당한 시간이 경과하지 않았으면 안내메세지 출력 후 리턴한다.
            view.showToast(R.string.alert_reauthorize_in_thirty_second);
            return;
        }

        // 요청 버튼을 탭할 수 없도록 변경한다.
        view.offView();

        // 전화 인증 요청 시간 기록
        lastRequestTime = System.currentTimeMillis();

        // 전화 인증 요청
        subscriptions.add(authHelper.requestPhoneAuthCode(internationalCode, phone)
                .subscribe(result -> onAuthCodeRequested(result),
                        throwable -> onAuthCodeFailed(throwable)));
    }

    private void onAuthCodeRequested(ApiResult<Certification> result) {
        view.onView();
        view.showToast(result.getMessage());
        // The server message is shown as a toast before navigating, and the returned Certification
        // is handed to the confirm step.
        view.gotoConfirmAuth(result.getResource());
    }

    private void onAuthCodeFailed(Throwable throwable) {
        fail(throwable);
        // Restoring the initial value makes a failed request count, for the interval check, as if
        // no request had been made.
        lastRequestTime = 0;
    }

    public interface PresenterView extends BasePresenter.BaseView2 {

        void onExistPhone(Telephone telephone, boolean exist);

        void gotoConfirmAuth(final Certification credential);
    }
}
