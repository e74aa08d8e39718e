/*
 * Base screen for editing a card of type C. It inflates CardEditBinding, fills its inputs from
 * card, tracks which inputs changed, and shows presenter errors inline on the matching input. The
 * save menu item is throttled and calls saveCard, which takes the card from the subclass's
 * unregisterEventBus and passes it to CardValidationPresenter along with the new-card flag. card
 * must be set before setupViews runs, since loading the avatar and binding the inputs both read
 * it. onView enables the save item and offView disables it.
 */
package kr.co.lantadex.ui.base.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.dranotra.designsystem.component.input2.Input2Text;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.CardEditBinding;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.event.JoinedDateEvent;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter.ValidationView;
import kr.co.lantadex.ui.common.view.component.ObservableScrollView;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.text.StringUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * C fixes the card type that the presenter handles and that unregisterEventBus returns.
 */
public abstract class BaseCardEditFragment<C extends BaseCard> extends BaseFragment implements ValidationView {

    public static final String TAG = "BaseCardEditFragment";
    /**
     * setupViews may run more than once on the same fragment. This flag makes sure the scroll
     * listener is attached only once per view.
     */
    private boolean scrollListenerAdded = false;

    protected CardEditBinding binding;

    protected RequestManager glide;
    protected com.tbruyelle.rxpermissions.RxPermissions rxPermissions;
    OauthHelper oauthHelper;
    CardValidationPresenter<C> presenter;

    /**
     * isNewCard is forwarded to the presenter on every save.
     */
    protected boolean isNewCard, isSaving;
    protected C card;

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The binding refers to the destroyed view tree. Clearing it and resetting the flag lets
        // the next onCreateView build a fresh binding and lets setupViews attach a scroll listener
        // to the new scroll view. Code that reads binding must run only while a view exists.
        binding = null;
        scrollListenerAdded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CardEditBinding.inflate(inflater, container, false);
        // Toolbar setup and click wiring run before the root is returned, so the avatar box
        // responds to taps as soon as the view is shown.
        setupToolbar(binding.getRoot());
        setupClickListeners();
        return binding.getRoot();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.card_edit);
    }

    @Override
    protected void setDefaultToolbarMenu() {
        setToolbarMenu3(R.menu.menu_save);
        // throttleFirst keeps the first click and drops any others for 1000 ms, so taps at 0 ms
        // and 400 ms trigger one save. Errors are only printed. The subscription is kept in the
        // inherited subscription container.
        subscription.add(RxToolbar.itemClicks(getToolbar())
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(this::onSaveMenuItemClick, Throwable::printStackTrace)
        );
    }

    private void onSaveMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Saves from the menu carry no certification; a caller that has one passes it to
            // saveCard directly.
            saveCard(null);
        }
    }

    protected void onStackNotFound() {
        showToast(R.string.stack_not_exist);
        onFinish();
    }

    /**
     * The order matters: the subclass fills its fields first, then the avatar and inputs are
     * loaded from card. card and glide must therefore be set beforehand.
     */
    protected void setupViews() {
        initFields();
        loadAvatar();
        bindCardData();

        if (!scrollListenerAdded) {
            setupScrollListener();
            scrollListenerAdded = true;
        }
    }

    private void setupScrollListener() {
        binding.scrollview.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            // scrolled remembers the last state, so visibility changes only when the top is
            // crossed. For example, t going 0→12 shows the line, 12→40 changes nothing, and 40→0
            // hides it.
            private boolean scrolled = false;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (!scrolled && t > 0) {
                    scrolled = true;
                    binding.toolbarLine.setVisibility(View.VISIBLE);
                } else if (scrolled && t <= 0) {
                    scrolled = false;
                    binding.toolbarLine.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void saveCard(Certification certification) {
        // The subclass supplies the card. The presenter receives it together with certification,
        // which may be null, and isNewCard.
        C card = unregisterEventBus();
        presenter.updateCardData(card, certification, isNewCard);
    }

    protected boolean hasChanges() {
        // Stops at the first changed input. The result is true when any of the twelve inputs
        // reports a change through its own isChanged tracking.
        return binding.inputName.isChanged()
            || binding.inputNameSort.isChanged()
            || binding.inputCompany.isChanged()
            || binding.inputCompanySort.isChanged()
            || binding.inputDepartment.isChanged()
            || binding.inputPosition.isChanged()
            || binding.inputAddress.isChanged()
            || binding.inputAddressDetail.isChanged()
            || binding.inputTel.isChanged()
            || binding.inputFax.isChanged()
            || binding.inputEmail.isChanged()
            || binding.inputPhone.isChanged();
    }

    protected CardData collectCardData() {
        // Builds a partial update: only inputs that report isChanged are copied, so an unchanged
        // company leaves the company on data unset.
        CardData data = new CardData();
        // The inputs are normalized in place before the empty check, so a name made only of spaces
        // is trimmed to empty and rejected. The email loses all of its spaces.
        binding.inputName.setText(binding.inputName.getText().trim());
        binding.inputNameSort.setText(binding.inputNameSort.getText().trim());
        binding.inputEmail.setText(StringUtils.removeSpace(binding.inputEmail.getText()));

        String name = binding.inputName.getText();
        // On an empty name, the error is set on the name input and null is returned without
        // filling any contact fields.
        if (StringUtils.isEmpty(name)) {
            inputNameToast(R.string.alert_empty_name);
            return null;
        }

        // Subclasses can override fillContactFields to reject the save; a false result also
        // returns null.
        if (!fillContactFields(data)) {
            return null;
        }

        if (binding.inputName.isChanged()) {
            data.setName(new Name(name));
        }
        if (binding.inputNameSort.isChanged()) {
            data.setNameSort(binding.inputNameSort.getText());
        }
        if (binding.inputCompany.isChanged()) {
            data.setCompany(binding.inputCompany.getText());
        }
        if (binding.inputCompanySort.isChanged()) {
            data.setCompanySort(binding.inputCompanySort.getText());
        }
        if (binding.inputDepartment.isChanged()) {
            data.setDepartment(binding.inputDepartment.getText());
        }
        if (binding.inputPosition.isChanged()) {
            data.setPosition(binding.inputPosition.getText());
        }
        if (binding.inputAddress.isChanged()) {
            // Address, tel and fax are written into sub-objects that data returns, not set on data
            // directly.
            data.getAddress().setDefaultAddress(binding.inputAddress.getText());
        }
        if (binding.inputAddressDetail.isChanged()) {
            data.getAddress().setDetailAddress(binding.inputAddressDetail.getText());
        }
        if (binding.inputTel.isChanged()) {
            data.getTel().setNormalizedNumber(binding.inputTel.getText());
        }
        if (binding.inputFax.isChanged()) {
            data.getFax().setNormalizedNumber(binding.inputFax.getText());
        }

        return data;
    }

    /**
     * Copies a changed email and mobile into data. This version never rejects and always returns
     * true.
     */
    protected boolean fillContactFields(CardData data) {
        if (binding.inputEmail.isChanged()) {
            data.setEmail(binding.inputEmail.getText());
        }
        if (binding.inputPhone.isChanged()) {
            data.getMobile().setNormalizedNumber(binding.inputPhone.getText());
        }

        return true;
    }

    protected void loadAvatar() {
        // Uses the square variant of the card's avatar, so card must be non-null and hold an image
        // with an avatar.
        final String square = card.getImage().getAvatar().getSquare();
        AvatarUtil.setAvatar(glide, binding.imgAvatar, square, R.drawable.img_profile_noimage, null);
    }

    private void bindCardData() {
        CardData data = card.getData();
        setInputText(binding.inputName, data.getFullName());
        setInputText(binding.inputNameSort, data.getNameSort());
        // Phone, tel and fax are formatted by their number objects and then passed through
        // StringUtils.extractDigit before display.
        setInputText(binding.inputPhone, StringUtils.extractDigit(data.getMobile().format()));
        setInputText(binding.inputCompany, data.getCompany());
        setInputText(binding.inputCompanySort, data.getCompanySort());
        setInputText(binding.inputDepartment, data.getDepartment());
        setInputText(binding.inputPosition, data.getPosition());
        setInputText(binding.inputTel, StringUtils.extractDigit(data.getTel().format()));
        setInputText(binding.inputEmail, data.getEmail());
        setInputText(binding.inputFax, StringUtils.extractDigit(data.getFax().format()));
        setInputText(binding.inputAddress, data.getAddress().getDefaultAddress());
        setInputText(binding.inputAddressDetail, data.getAddress().getDetailAddress());

        // The sort-name and sort-company boxes are hidden here. Their inputs are still filled and
        // still count in hasChanges.
        binding.boxNameSort.setVisibility(View.GONE);
        binding.boxCompanySort.setVisibility(View.GONE);
        binding.boxEmail.bringToFront();
    }

    private void setInputText(Input2Text input, String text) {
        // Input2Text takes a non-null text; a field the card lacks is shown empty.
        input.setText(text == null ? "" : text);
    }

    @Subscribe
    public void onEvent(final JoinedDateEvent event) {
        onFinish();
    }

    abstract protected void initFields();

    /**
     * Implementations return the card that saveCard hands to the presenter.
     */
    abstract protected C unregisterEventBus();

    @Override
    public void offView() {
        super.offView();
        // Leaving the view disables saving and hides the soft keyboard. The toolbar menu must
        // contain action_save.
        getToolbarMenu().findItem(R.id.action_save).setEnabled(false);
        KeyboardUtils.hideKeyboard(activity);
    }

    @Override
    public void onView() {
        super.onView();
        getToolbarMenu().findItem(R.id.action_save).setEnabled(true);
    }

    /**
     * Empty by default. A tap on the avatar box calls it, so subclasses override it to offer
     * avatar editing.
     */
    protected void onAvatarEdit() { }

    @Override
    public void inputNameToast(final int resId) {
        binding.inputName.setError(getString(resId));
    }

    @Override
    public void inputNameSortToast(final int resId) {
        binding.inputNameSort.setError(getString(resId));
    }

    @Override
    public void inputPhoneToast(final int resId) {
        binding.inputPhone.setError(getString(resId));
    }

    @Override
    public void inputEmailToast(final int resId) {
        binding.inputEmail.setError(getString(resId));
    }

    @Override
    public void inputPositionToast(final int resId) {
        binding.inputPosition.setError(getString(resId));
    }

    @Override
    public void inputCompanyToast(final int resId) {
        binding.inputCompany.setError(getString(resId));
    }

    @Override
    public void inputCompanySortToast(final int resId) {
        binding.inputCompanySort.setError(getString(resId));
    }

    @Override
    public void inputDepartmentToast(final int resId) {
        binding.inputDepartment.setError(getString(resId));
    }

    @Override
    public void inputAddressToast(final int resId) {
        binding.inputAddress.setError(getString(resId));
    }

    @Override
    public void inputAddressDetailToast(final int resId) {
        binding.inputAddressDetail.setError(getString(resId));
    }

    private void setupClickListeners() {
        binding.boxAvatar.setOnClickListener(view -> onAvatarEdit());
    }
}
