/*
 * Lets the user choose a deletion reason from a dropdown popup, type a message and submit through
 * a toolbar menu action. Tapping the category box opens the popup. Tapping a reason dismisses it
 * and stores that button's label as selectedReason. The menu action will not submit until a reason
 * is set. It then passes the reason and message to UnregisterPresenter2, and logs the user out
 * once the deletion succeeds.
 */
package kr.co.lantadex.ui.settings.account.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.UnregisterReasonBinding;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.LogoutUtil;
import kr.co.lantadex.util.decoration.PopupWindowHelper;
import kr.co.lantadex.util.text.StringUtils;

public class UnregisterReasonFragment extends BaseFragment implements UnregisterPresenter2.UnregisterView {

    private UnregisterReasonBinding binding;

    UnregisterPresenter2 presenter;

    private PopupWindow reasonPopup;

    /**
     * Holds the label text of the chosen reason button. It is null until a reason is picked, and
     * while it is empty submission is blocked.
     */
    private String selectedReason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = UnregisterReasonBinding.inflate(inflater, container, false);

        setupToolbar(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFields();
        // Builds the reason popup once per created view.
        unregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dismiss triggers onPopupDismissed, which writes to binding, so the popup must be closed
        // before binding is set to null.
        if (reasonPopup != null) reasonPopup.dismiss();
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.destroy_reason_title);

    }

    @Override
    protected void setDefaultToolbarMenu() {
        setToolbarMenu2(R.menu.menu_destroy, this::onMenuItemSelected);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_destroy) {
            if (StringUtils.isEmpty(selectedReason)) {
                showToast(R.string.destroy_reason_select_hint);
            } else {
                submitDestroy();
            }
        }

        // Returns true for every item, so any menu item is treated as handled, not only
        // action_destroy.
        return true;
    }

    private void onToolbarBackClick(View view) {
        // Opens the reason popup when the category box is tapped.
        showCategoryPopup();
    }

    private void initFields() {
        binding.boxCategory.setOnClickListener(this::onToolbarBackClick);
    }

    private void unregisterEventBus() {
        /**
         * Reason Popup
         */
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_destroy_category, null);
        contentView.findViewById(R.id.btn_category_not_enough_typing_speed).setOnClickListener(this::findToolbarConfiguration);
        contentView.findViewById(R.id.btn_category_not_enough_function).setOnClickListener(this::findToolbarConfiguration);
        contentView.findViewById(R.id.btn_category_do_not_use).setOnClickListener(this::findToolbarConfiguration);
        contentView.findViewById(R.id.btn_category_etc).setOnClickListener(this::findToolbarConfiguration);

        // The popup spans the full screen width and wraps its content height. All four reason
        // buttons share one click handler.
        reasonPopup = new PopupWindow(contentView, DeviceInfo.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupWindowHelper.initialize(reasonPopup);

        reasonPopup.setOnDismissListener(this::onPopupDismissed);
    }

    private void onPopupDismissed() {
        binding.boxCategory.setActivated(false);
    }

    private void findToolbarConfiguration(View v) {
        // Acts only while the popup is showing, so a stray click after dismissal leaves the
        // selection unchanged. The tapped button's label becomes the reason passed to destroy; for
        // example, tapping the etc button sends that button's text.
        if (reasonPopup != null && reasonPopup.isShowing()) {
            reasonPopup.dismiss();

            selectedReason = ((TextView) v).getText().toString();
            binding.txtCategory.setText(selectedReason);
        }
    }

    private void submitDestroy() {
        String message = binding.inputMessage.getText().toString();
        presenter.destroy(selectedReason, message);
    }

    private void showCategoryPopup() {
        // Marks the box as open. onPopupDismissed clears the mark however the popup closes.
        binding.boxCategory.setActivated(true);
        reasonPopup.showAsDropDown(binding.boxCategory);
    }

    @Override
    public void onSuccessDestroyed() {
        // The account is gone at this point, so the fragment logs out through LogoutUtil instead
        // of navigating back.
        LogoutUtil.logout(context, activity, false);
    }
}
