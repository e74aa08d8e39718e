/*
 * Presenter for resending the certification email: it calls EmailAuthHelper, keeps the
 * subscription in the shared CompositeSubscription, and on success calls view.onView() and toasts
 * the server's message.
 */
package kr.co.lantadex.ui.certification.email;

import kr.co.lantadex.data.helper.user.EmailAuthHelper;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import rx.subscriptions.CompositeSubscription;

public class CertificateEmailPresenter extends BasePresenter {
    private final View2 view;
    private final EmailAuthHelper userRepository;

    public CertificateEmailPresenter(final CompositeSubscription subscriptions, final View2 view, EmailAuthHelper userRepository) {
        super(subscriptions, view);
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * The subscription joins the base class's composite; a failed request goes to BasePresenter's
     * fail handler instead of handleResendResult.
     */
    public void resendCertificationEmail(String email) {
        subscriptions.add(userRepository.requestMasterCardEmailCertification(email)
                .subscribe(this::handleResendResult, this::fail));
    }

    private void handleResendResult(ApiResult apiResult) {
        view.onView();
        view.showToast(apiResult.getMessage());
    }

    public interface View2 extends BaseView2 {

    }
}
