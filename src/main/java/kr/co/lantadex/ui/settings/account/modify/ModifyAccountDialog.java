/*
 * Asks for the password to confirm an email change. The address arrives as a fragment argument,
 * the user types a password, and confirm sends both to ModifyAccountPresenter. The presenter
 * answers through offView, the two inputPasswordError variants and onAccountModified, which closes
 * the dialog and steps the host activity back.
 */
package kr.co.lantadex.ui.settings.account.modify;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.common.view.component.DataInputView;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.ResourceUtil;

/**
 * 아이디(이메일) 변경 다이얼로그
 */

public class ModifyAccountDialog extends BaseDialog implements ModifyAccountPresenter.ModifyAccountView {

    /**
     * Read from the EMAIL_KEY argument in onViewCreated; ModifyAccountFragment passes the
     * requested new address here.
     */
    private String email;

    ModifyAccountPresenter presenter;

    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;

    @BindView(R.id.input_password)
    DataInputView inputPassword;

    public static ModifyAccountDialog newInstance(String email) {
        ModifyAccountDialog dialog = new ModifyAccountDialog();

        Bundle args = new Bundle();
        // This key must match the one read back in onViewCreated. Fragment arguments survive
        // recreation, while the field does not.
        args.putString("EMAIL_KEY", email);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Asks the window to show the soft keyboard as soon as the dialog appears, ready for the
        // password.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dialog_modify_account, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputPassword.setInputLayout(inputLayoutPassword);
        email = getArguments().getString("EMAIL_KEY");
    }

    @Override
    @OnClick(R.id.btn_cancel)
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        // Strips spaces from the input before the password is read and sent.
        inputPassword.removeSpace();
        presenter.modifyAccount(email, inputPassword.getText().toString());
    }

    @Override
    public void offView() {
        super.offView();
        KeyboardUtils.hideKeyboard(hostActivity);
    }

    @Override
    public void inputPasswordError(int res) {
        inputLayoutPassword.setError(ResourceUtil.getString(res));
    }

    @Override
    public void inputPasswordError(String message) {
        inputLayoutPassword.setError(message);
    }

    @Override
    public void onAccountModified() {
        dismiss();
        // Besides closing the dialog, this steps the host activity back one level.
        hostActivity.onBackPressed();
    }
}
