/*
 * Validates a new email address and asks UserAuthService whether it is already registered.
 * existAccount runs its local checks in a fixed order and stops at the first failure. It then
 * switches the view off and subscribes, and the success callback decides between a duplicate
 * warning and moving on with the address the server returned.
 */
package kr.co.lantadex.ui.settings.account.modify;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.user.Existence;
import kr.co.lantadex.data.helper.user.auth.UserAuthService;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.url.UrlUtils;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * 이메일 입력 프리젠터
 */
public class ModifyEmailPresenter extends BasePresenter {

    private final ModifyEmailView view;
    private final UserAuthService accountHelper;

    public ModifyEmailPresenter(CompositeSubscription subscriptions, ModifyEmailView view, UserAuthService accountHelper) {
        super(subscriptions, view);
        this.view = view;
        this.accountHelper = accountHelper;
    }

    /**
     * 새로운 이메일 입력 유효성 검사 후 중복 여부 확인
     */
    public void existAccount(String currentEmail, String email) {
        // Checks run in this order: offline, empty, full-width characters, format, then same as
        // current. For example, with no network even an empty address gets only the offline toast.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        if (StringUtils.isEmpty(email)) {
            view.inputNewAccountError(R.string.alert_empty_email);
            return;
        }

        if (UrlUtils.hasFullWidth(email)) {
            view.inputNewAccountError(R.string.alert_full_width_character);
            return;
        }

        if (!UrlUtils.isEmail(email)) {
            view.inputNewAccountError(R.string.alert_invalid_email);
            return;
        }

        // Uses plain equals, so the comparison is case-sensitive: an address that differs from
        // currentEmail only in letter case passes this check.
        if (email.equals(currentEmail)) {
            view.inputNewAccountError(R.string.settings_new_account_same);
            return;
        }

        view.offView();
        subscriptions.add(accountHelper.existAccount("user", "email", email)
                .subscribe((result) -> {
                    onExistAccountSuccess(result);
                }, (error) -> {
                    onExistAccountError(error);
                }));
    }

    private void onExistAccountSuccess(ApiResult result) {
        view.onView();
        // The resource is cast to Existence without a type check. If getResult is true the address
        // is taken; otherwise the flow continues with existence.getValue() rather than the typed
        // input.
        Existence existence = (Existence) result.getResource();

        if (existence.getResult()) { //중복일 경우
            view.showConfirmDialog(result.getMessage(), 0);
        } else { //가입가능할 경우
            view.gotoModifyAccount(existence.getValue());
        }
    }

    private void onExistAccountError(Throwable throwable) {
        throwable.printStackTrace();
        view.onView();
        view.showConfirmDialog(ErrorHandler.getMessage(throwable), 0);
    }

    public interface ModifyEmailView extends BaseView2 {
        void inputNewAccountError(int resId);

        void gotoModifyAccount(String newAccount);
    }
}
