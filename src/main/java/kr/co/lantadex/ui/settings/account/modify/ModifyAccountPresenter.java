/*
 * Confirms the current password before an account email change. modifyAccount checks the password
 * locally, switches the view off, and sends the email and password through AccountHelper. The
 * result arrives on one of two callbacks, and both switch the view back on. A failure tied to the
 * password is shown on the password field; every other failure is shown as a toast.
 */
package kr.co.lantadex.ui.settings.account.modify;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.text.StringUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * 이메일 변경을 위한 패스워드 확인 프리젠터
 */
public class ModifyAccountPresenter extends BasePresenter {

    private final ModifyAccountView view;
    private final AccountHelper accountHelper;

    public ModifyAccountPresenter(CompositeSubscription subscriptions, ModifyAccountView view, AccountHelper accountHelper) {
        super(subscriptions, view);
        this.view = view;
        this.accountHelper = accountHelper;
    }

    public void modifyAccount(final String email, final String oldPassword) {
        // An empty password stops here: no request is sent and the view is never switched off.
        if (StringUtils.isEmpty(oldPassword)) {
            view.inputPasswordError(R.string.alert_empty_password);
            return;
        }

        view.offView();
        subscriptions.add(accountHelper.modifyAccount(email, oldPassword)
                .subscribe(this::onModifySuccess, this::onModifyError));
    }

    private void onModifySuccess(ApiResult result) {
        view.onView();
        view.showToast(result.getMessage());
        view.onAccountModified();
    }

    private void onModifyError(Throwable throwable) {
        throwable.printStackTrace();
        view.onView();

        if (throwable instanceof ResponseException) {
            ResponseException exception = (ResponseException) throwable;

            // Only a ResponseException with code invalid_params and a user.password/invalid entry
            // counts as a wrong password. Any other throwable, including responses with other
            // codes, falls through to the toast.
            if (exception.equalCode("invalid_params") && exception.findError("user.password", "invalid")) {
                view.inputPasswordError(ErrorHandler.getMessage(throwable));
                return;
            }
        }
        view.showToast(ErrorHandler.getMessage(throwable));
    }

    public interface ModifyAccountView extends BaseView2 {
        void inputPasswordError(int resId);

        void inputPasswordError(String message);

        void onAccountModified();
    }
}
