/*
 * Lets the user request a new account email. It shows the current address from SessionPreferences
 * and enables confirm while the new-address field has non-blank text. On confirm it passes both
 * addresses to ModifyEmailPresenter.existAccount. The presenter answers through
 * inputNewAccountError or gotoModifyAccount; the latter opens ModifyAccountDialog with the new
 * address so the password can be confirmed.
 */
package kr.co.lantadex.ui.settings.account.modify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dranotra.designsystem.component.input2.Input2TextState;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ModifyAccountBinding;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

/**
 * 아이디(이메일)변경
 */
public class ModifyAccountFragment extends BaseFragment implements ModifyEmailPresenter.ModifyEmailView {

    private ModifyAccountBinding binding;

    ModifyEmailPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ModifyAccountBinding.inflate(inflater, container, false);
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
        // Focuses the new-address field and raises the keyboard once the host activity is ready.
        binding.inputNewAccount.showKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view so the fragment does not keep the destroyed layout.
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.settings_modify_account);
    }

    private void initFields() {
        binding.txtAccount.setText(SessionPreferences.EMAIL_ID());

        binding.inputNewAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps the button disabled for blank input; for example, "  " trims to
                // "" and counts as empty.
                binding.btnConfirm.setEnabled(!StringUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void unregisterEventBus() {
        binding.btnConfirm.setOnClickListener(this::findToolbarConfiguration);
    }

    private void findToolbarConfiguration(View v) {
        submitAccount();
    }

    private void submitAccount() {
        // Sends the current address as shown in txtAccount, together with the new address typed by
        // the user.
        presenter.existAccount(binding.txtAccount.getText(), binding.inputNewAccount.getText());
    }

    /**
     * UI callbacks
     */

    @Override
    public void offView() {
        super.offView();
        // Also hides the soft keyboard while the view is locked.
        KeyboardUtils.hideKeyboard(activity);
    }

    @Override
    public void inputNewAccountError(int stringResId) {
        binding.inputNewAccount.setError(ResourceUtil.getString(stringResId));
        // Sets both the message and the ERROR state so the field is drawn as invalid.
        binding.inputNewAccount.setTextInput2State(Input2TextState.ERROR);
    }

    @Override
    public void gotoModifyAccount(String newAccountString) {
        // Hands the new address to the dialog, which asks for the password before the change is
        // sent.
        ModifyAccountDialog dialog = ModifyAccountDialog.newInstance(newAccountString);
        showDialog(dialog);
    }
}
