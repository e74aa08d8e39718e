/*
 * Changes the signed-in user's password. changePassword first runs validateInputs, which reports
 * the first failing field to the view. It then chooses which AccountHelper call to make from
 * UserSession.isLastPasswordUpdated(). On success the view is switched back on, a completion
 * dialog is shown, the current time is saved as the last password update, and the screen is
 * closed.
 */
package kr.co.lantadex.ui.settings.account.modify;

import java.util.Date;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;
import kr.co.lantadex.util.validation.rules.PasswordValidator;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 비밀번호 변경 프리젠터
 */
public class ModifyPasswordPresenter extends BasePresenter {

    private final ModifyPasswordView view;
    private final AccountHelper accountHelper;
    /**
     * Holds a ResourceProvider whose only use is being handed to each PasswordValidator built in
     * validateNewPassword.
     */
    private final ResourceProvider passwordValidator;

    public ModifyPasswordPresenter(CompositeSubscription subscriptions,
                                   ModifyPasswordView view,
                                   AccountHelper accountHelper,
                                   ResourceProvider passwordValidator) {
        super(subscriptions, view);
        this.view = view;
        this.accountHelper = accountHelper;
        this.passwordValidator = passwordValidator;
    }

    public void changePassword(String oldPassword, String newPassword, String newPasswordConfirm) {
        if (!validateInputs(oldPassword, newPassword, newPasswordConfirm)) {
            return;
        }

        // The same flag that makes the old password mandatory in validateInputs picks the call.
        // When it is true, both old and new passwords are sent; otherwise only the new one is
        // sent, so an empty oldPassword is accepted in that case.
        Observable<String> observable = UserSession.isLastPasswordUpdated() ?
                accountHelper.changePassword(oldPassword, newPassword) : accountHelper.changePassword(newPassword);

        view.offView();
        subscriptions.add(
                observable.subscribe(this::onPasswordChanged, this::fail)
        );
    }

    private void onPasswordChanged(String accessToken) {
        view.onView();
        view.showUpdateCompleteDialog();
        // Milliseconds from new Date().getTime() are stored after the dialog is shown and before
        // onBack leaves the screen.
        SessionPreferences.USER_LAST_PASSWORD_UPDATED_AT(new Date().getTime());
        view.onBack();
    }

    private boolean validateInputs(String oldPassword, String newPassword, String newPasswordConfirm) {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return false;
        }

        if (UserSession.isLastPasswordUpdated() && StringUtils.isEmpty(oldPassword)) {
            view.inputCurrentToast(R.string.alert_empty_password);
            return false;
        }

        // The new password is checked together with the stored EMAIL_ID. Any failure message
        // reaches the new-password field through the callback in validateNewPassword, so nothing
        // more is shown here.
        if (!validateNewPassword(newPassword, SessionPreferences.EMAIL_ID())) {
            return false;
        }

        if (StringUtils.isEmpty(newPasswordConfirm)) {
            view.inputNewConfirmToast(R.string.alert_empty_confirm_new_password);
            return false;
        }

        // Reached only after the new password passed validation and the confirmation is non-empty;
        // the two must match exactly, character for character.
        if (!newPassword.equals(newPasswordConfirm)) {
            view.inputNewConfirmToast(R.string.alert_not_equal_new_password);
            return false;
        }
        return true;
    }

    private boolean validateNewPassword(String newPassword, String emailId) {
        return new PasswordValidator(newPassword, emailId, passwordValidator).validate((message) -> {
            view.inputNewPasswordError(message);
            return null;
        });
    }


    public interface ModifyPasswordView extends BaseView2 {
        void inputCurrentToast(int resId);

        void inputNewPasswordError(String message);

        void inputNewConfirmToast(int resId);

        void showUpdateCompleteDialog();
    }
}
