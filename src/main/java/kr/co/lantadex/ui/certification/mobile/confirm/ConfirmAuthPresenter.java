/*
 * Runs the two SMS certification calls through PhoneAuthHelper and reports their results to its
 * view. Each request first calls offView, then subscribes and adds the subscription to the shared
 * set. Success paths call onView before delivering the result, so the view's controls are usable
 * again when onRequested or onConfirmed runs. Code requests report failures through fail, and
 * confirmations through onConfirmError.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.presenter.BasePresenter;

public class ConfirmAuthPresenter extends BasePresenter {
    private final ConfirmAuthPresenterView view;
    protected final PhoneAuthHelper userHelper;

    public ConfirmAuthPresenter(rx.subscriptions.CompositeSubscription subscriptions, ConfirmAuthPresenterView presenterView, PhoneAuthHelper phoneHelper) {
        super(subscriptions, presenterView);

        this.view = presenterView;
        this.userHelper = phoneHelper;
    }


    public void requestAuthCode(String internationalCode, String nationalNumber) {
        view.offView();
        subscriptions.add(userHelper.requestPhoneAuthCode(internationalCode, nationalNumber)
                .subscribe(this::onAuthCodeResponse, this::fail));
    }

    private void onAuthCodeResponse(ApiResult result) {
        view.onView();
        view.showToast(result.getMessage());
        // The result's resource is cast to Certification; a different resource type throws
        // ClassCastException inside the success callback.
        view.onRequested(((Certification) result.getResource()));
    }

    public void confirmAuth(long certificationId, String entireCode) {
        view.offView();
        subscriptions.add(userHelper.confirmPhoneAuthCode(certificationId, entireCode)
                .subscribe(this::onAuthConfirmed, this::onConfirmError));
    }

    private void onAuthConfirmed(Certification certification) {
        view.onView();
        view.onConfirmed(certification);
    }

    private void onConfirmError(Throwable e) {
        e.printStackTrace();
        // Controls are re-enabled before the failure message is delivered, so the user can try
        // again right after reading it.
        view.onView();
        // The message is extracted by ErrorHandler and shown to the user through the view.
        view.onConfirmFailed(ErrorHandler.getMessage(e));
    }

    public interface ConfirmAuthPresenterView extends BasePresenter.BaseView2 {
        void onConfirmed(Certification cert);

        void onConfirmFailed(String message);

        void onRequested(Certification certification);
    }
}
