/*
 * Edits an existing card. The card arrives as an argument and its data fills the form. On the
 * complete action the edited card is validated and handed back to the calling activity as the
 * result rather than saved here. Before submitting, the fragment logs an analytics event naming
 * the changed fields. It uses each input's changed flag, and it compares the current avatar path
 * with originalAvatar, the path read at start, which survives later picker results and clears.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.log.EditMasterPayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.util.text.StringUtils;

public class DirectRegisterMasterFragment extends BaseDirectRegisterFragment {
    private Card card;

    private String originalAvatar;

    public static DirectRegisterMasterFragment newInstance(Card card) {
        Bundle args = new Bundle();
        args.putParcelable("CARD_INTENT_KEY", card);

        DirectRegisterMasterFragment fragment = new DirectRegisterMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before super.onCreateView, because the base onViewCreated calls the
        // overridden initFields, which reads card and avatarPath.
        readCardArgument();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmphasisMarks();
        fillFields();
    }

    @Override
    public void onBack() {
        AnalyticsLogger.log("editMaster", "back");
        super.onBack();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.card_edit);
    }

    @Override
    protected void setDefaultToolbarMenu() {
        setToolbarMenu3(R.menu.menu_complete);

        // throttleFirst lets only the first click in each one-second window through. Taps at 0 ms
        // and 400 ms give one submit, and a tap at 1200 ms gives another. Errors are only printed.
        subscription.add(
                RxToolbar.itemClicks(getToolbar())
                        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(menuItem -> handleMenuItem(menuItem), Throwable::printStackTrace)
        );
    }

    private void handleMenuItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_complete:
                // Logging runs before submitCard, so the changes are recorded even if validation
                // then rejects the card.
                logCompletion();
                submitCard();
                break;
        }
    }

    private void readCardArgument() {
        card = getArguments().getParcelable("CARD_INTENT_KEY");
        // The card argument must be present. avatarPath starts as the card's current avatar, so an
        // untouched avatar is submitted as it was.
        avatarPath = card.getImage().getAvatar().getOriginal();
        originalAvatar = avatarPath;
    }

    private void setEmphasisMarks() {
        binding.inputName.setEmphasisMarkVisibility(true);
        binding.inputPhone.setEmphasisMarkVisibility(true);
        // The phone input is disabled, so the mobile number is shown but cannot be edited on this
        // screen.
        binding.inputPhone.setEnabled(false);
        binding.inputEmail.setEmphasisMarkVisibility(true);
    }

    private void fillFields() {
        CardData data = card.getData();

        binding.inputName.setText(data.getFullName());
        binding.inputCompany.setText(data.getCompany());
        binding.inputDepartment.setText(data.getDepartment());
        binding.inputPosition.setText(data.getPosition());
        binding.inputPhone.setText(data.getMobile().getNationalNumber());
        binding.inputEmail.setText(data.getEmail());
        binding.inputTel.setText(data.getTel().getNationalNumber());
        binding.inputFax.setText(data.getFax().getNationalNumber());

        // Address inputs are filled only when the stored value is non-null; the other fields are
        // passed through as they are.
        if (data.getAddress().getDefaultAddress() != null) {
            binding.inputAddress.setText(data.getAddress().getDefaultAddress());
        }
        if (data.getAddress().getDetailAddress() != null) {
            binding.inputAddressDetail.setText(data.getAddress().getDetailAddress());
        }
    }

    private void logCompletion() {
        LoggerData loggerData = new LoggerData("editMaster", "complete", null);
        EditMasterPayload payload = new EditMasterPayload();

        fillChangedFields(payload);
        loggerData.getData().addPayload(payload);
        AnalyticsLogger.log(loggerData);
    }

    private void fillChangedFields(EditMasterPayload payload) {
        if (binding.inputName.isChanged()) {
            payload.setName(true);
        }
        if (binding.inputPosition.isChanged()) {
            payload.setPosition(true);
        }
        if (binding.inputDepartment.isChanged()) {
            payload.setDepartment(true);
        }
        if (binding.inputCompany.isChanged()) {
            payload.setCompany(true);
        }
        if (binding.inputPhone.isChanged()) {
            payload.setMobile(true);
        }
        if (binding.inputEmail.isChanged()) {
            payload.setEmail(true);
        }
        if (binding.inputTel.isChanged()) {
            payload.setTel(true);
        }
        if (binding.inputAddress.isChanged()) {
            payload.setAddress(true);
        }
        if (binding.inputAddressDetail.isChanged()) {
            payload.setAddressDetail(true);
        }
        //아바타
        if (originalAvatar != null) {
            if (avatarPath == null || !originalAvatar.equals(avatarPath)) {
                payload.setAvatar(true);
            }
        } else {
            if (avatarPath != null) {
                payload.setAvatar(true);
            }
        }
    }

    @Override
    protected void initFields() {
        Image avatar = card.getImage().getAvatar();

        // The empty avatar is shown when the card's avatar is flagged empty or avatarPath is
        // empty, so clearing shows the placeholder. Otherwise the card's stored original avatar
        // loads, with the empty avatar as placeholder and error image.
        if (avatar.getEmpty() || StringUtils.isEmpty(avatarPath)) {
            imageLoader.load(R.drawable.empty_avatar)
                    .into(binding.imgAvatar);
        } else {
            imageLoader.load(avatar.getOriginal())
                    .apply(new RequestOptions().error(R.drawable.empty_avatar).placeholder(R.drawable.empty_avatar))
                    .into(binding.imgAvatar);
        }
    }

    @Override
    void saveCard(Card card) {
        // When validation fails, no result is set and the screen stays open.
        if (!presenter.validation(card, true)) {
            return;
        }
        // The edited card goes back under the same key it arrived with.
        Intent intent = new Intent().putExtra("CARD_INTENT_KEY", card);
        activity.setResult(Activity.RESULT_OK, intent);
        onFinish();
    }
}
