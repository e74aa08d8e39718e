/*
 * Presenter behind the confirm screen's resend: it calls view.offView(), asks EmailAuthHelper for
 * a new auth mail, and returns an Observable of the Certification for the caller to subscribe to.
 */
package kr.co.lantadex.ui.certification.email;

import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.helper.user.EmailAuthHelper;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class ConfirmEmailPresenter extends BasePresenter {
    private final View view;
    private final EmailAuthHelper userRepository;

    public ConfirmEmailPresenter(final CompositeSubscription subscriptions, final View view, EmailAuthHelper userRepository) {
        super(subscriptions, view);
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * offView runs as soon as this method is called, before any subscription; onView and the toast
     * run for each emitted result, which is then mapped to its Certification resource.
     */
    public Observable<Certification> requestEmailAuth(String email, String purpose) {
        view.offView();

        return userRepository.requestEmailAuth(email, purpose)
                .doOnNext(this::handleAuthResult)
                .doOnError(this::fail)
                .map(ApiResult::getResource);
    }

    private void handleAuthResult(ApiResult apiResult) {
        view.onView();
        view.showToast(apiResult.getMessage());
    }

    public interface View extends BaseView2 {

    }
}
