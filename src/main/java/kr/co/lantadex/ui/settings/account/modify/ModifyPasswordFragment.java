/*
 * Changes the user's password through three inputs: current, new and confirmation. The
 * current-password field is hidden when UserSession.isLastPasswordUpdated is false. The complete
 * button enables only once every visible field has text. Clicks are throttled and forwarded to
 * ModifyPasswordPresenter, which answers through the error callbacks, offView, onView and
 * showUpdateCompleteDialog.
 */
package kr.co.lantadex.ui.settings.account.modify;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dranotra.designsystem.component.input2.Input2TextState;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ModifyPasswordBinding;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.text.StringUtils;

/**
 * 비밀번호 변경
 */
public class ModifyPasswordFragment extends BaseFragment implements ModifyPasswordPresenter.ModifyPasswordView {

    private ModifyPasswordBinding binding;

    ModifyPasswordPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ModifyPasswordBinding.inflate(inflater, container, false);
        RelativeLayout rootView = binding.getRoot();
        setupToolbar(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initFields();
        unregisterEventBus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When isLastPasswordUpdated is false, the current-password field is set to GONE and focus
        // starts at the new password. Otherwise focus starts at the current password.
        if (!UserSession.isLastPasswordUpdated()) {
            binding.inputCurrentPassword.setVisibility(View.GONE);
            binding.inputNewPassword.showKeyboard();
        } else {
            binding.inputCurrentPassword.showKeyboard();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.settings_modify_password);
    }

    private void initFields() {
        // All three fields mask their text as password input.
        binding.inputCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.inputNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.inputNewPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The current field counts only while it is visible. For example, with it hidden,
                // new "a" and confirm "a" enable the button. With it visible and empty, the button
                // stays disabled whatever the other two hold.
                boolean enable = ((binding.inputCurrentPassword.getVisibility() == View.VISIBLE &&
                        !StringUtils.isEmpty(binding.inputCurrentPassword.getText())) ||
                        (binding.inputCurrentPassword.getVisibility() != View.VISIBLE))
                        &&
                        !StringUtils.isEmpty(binding.inputNewPassword.getText()) &&
                        !StringUtils.isEmpty(binding.inputNewPasswordConfirm.getText()
                        );
                binding.btnComplete.setEnabled(enable);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // One watcher on all three fields recomputes the whole condition on any edit, so the order
        // in which fields are typed does not matter.
        binding.inputCurrentPassword.addTextChangedListener(textWatcher);
        binding.inputNewPassword.addTextChangedListener(textWatcher);
        binding.inputNewPasswordConfirm.addTextChangedListener(textWatcher);
    }


    private void unregisterEventBus() {
        // Starts disabled because the watcher only runs after the first edit.
        binding.btnComplete.setEnabled(false);

        // throttleFirst keeps only the first click in each 1000 ms window, so a quick double tap
        // sends one request. Errors from the click stream are only printed.
        subscription.add(RxView.clicks(binding.btnComplete)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::submitPasswordChange, Throwable::printStackTrace));
    }

    private void submitPasswordChange(Void aVoid) {
        // The current-password text is passed even when that field is hidden.
        presenter.changePassword(binding.inputCurrentPassword.getText(), binding.inputNewPassword.getText(),
                binding.inputNewPasswordConfirm.getText());
    }

    /**
     * UI callbacks
     */

    @Override
    public void showUpdateCompleteDialog() {
        Context context = getContext();
        // Returns without showing a dialog if the fragment is no longer attached to a context.
        if (context == null) {
            return;
        }

        showDialog(new DialogBuilder(context)
                .setTitle(R.string.settings_modify_password_complete_title)
                .setMessage(R.string.settings_modify_password_complete_message)
                .setNegativeEnabled(false)
                .setPositiveButtonText(R.string.word_confirm)
                .build());
    }

    @Override
    public void offView() {
        super.offView();
        KeyboardUtils.hideKeyboard(activity);
        // Clearing clickable blocks further submissions until onView restores it; the enabled
        // state is still controlled by the watcher.
        binding.btnComplete.setClickable(false);
    }

    @Override
    public void onView() {
        super.onView();
        binding.btnComplete.setClickable(true);
    }

    @Override
    public void inputCurrentToast(int stringResId) {
        // Each error callback sets the message and switches the field to the ERROR state so it is
        // drawn as invalid.
        binding.inputCurrentPassword.setError(getString(stringResId));
        binding.inputCurrentPassword.setTextInput2State(Input2TextState.ERROR);
    }

    @Override
    public void inputNewPasswordError(String message) {
        binding.inputNewPassword.setError(message);
        binding.inputNewPassword.setTextInput2State(Input2TextState.ERROR);
    }

    @Override
    public void inputNewConfirmToast(int stringResId) {
        binding.inputNewPasswordConfirm.setError(getString(stringResId));
        binding.inputNewPasswordConfirm.setTextInput2State(Input2TextState.ERROR);
    }
}
