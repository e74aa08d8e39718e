/*
 * Runs the phone-number entry step of a phone change. newInstance stores an optional Telephone in
 * the arguments, and onViewCreated reads it into the entry box, sets the guide text, and
 * subscribes to the box's requests. Under CardEditModifyPhoneActivity a requested number goes
 * straight to a confirmation dialog; otherwise the presenter first checks whether the number is
 * already in use. Every confirm button ends in presenter.requestAuthCode, and gotoConfirmAuth
 * opens ModifyPhoneConfirmAuthFragment with the Certification it receives.
 */
package kr.co.lantadex.ui.settings.account.modify;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.ui.cards.card.edit.CardEditModifyPhoneActivity;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthFragment;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;

/**
 * 휴대전화 번호 변경을 위한 번호 입력 프라그먼트
 */
public class ModifyPhoneRequestAuthFragment extends RequestAuthFragment {
    /**
     * Set from the arguments in unregisterEventBus and read by showGuideText. The callbacks below
     * take their own telephone parameter, which shadows this field.
     */
    private Telephone telephone;

    public static ModifyPhoneRequestAuthFragment newInstance(Telephone telephone) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TELEPHONE_INTENT_KEY", telephone);

        ModifyPhoneRequestAuthFragment fragment = new ModifyPhoneRequestAuthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before showGuideText, which picks its text from the telephone field that this
        // call fills.
        unregisterEventBus();
        showGuideText();
        subscribeRequestAuth();
    }

    private void unregisterEventBus() {
        // With no arguments the field stays null and the box is not touched. If arguments exist
        // but lack the key, getParcelable returns null and the box receives null.
        if (getArguments() == null) return;
        telephone = getArguments().getParcelable("TELEPHONE_INTENT_KEY");
        boxRequestAuth.setTelephone(telephone);
    }

    private void showGuideText() {
        txtGuideTitle.setText(R.string.settings_modify_phone);
        txtGuideContent.setVisibility(View.VISIBLE);

        // Without a telephone, the generic guide string is shown instead of a formatted number.
        if(telephone != null) {
            txtGuideContent.setText(telephone.formatInternational());
        } else {
            txtGuideContent.setText(R.string.settings_modify_phone_guide);
        }
    }

    private void subscribeRequestAuth() {
        // Errors from the request stream are only printed; the subscription is kept in the
        // inherited subscription container.
        subscription.add(boxRequestAuth.onRequest()
                        .subscribe(this::onRequestAuthResult, Throwable::printStackTrace)
        );
    }

    private void onRequestAuthResult(Telephone telephone) {
        // Inside CardEditModifyPhoneActivity the existence check is skipped, and the user confirms
        // sending the code directly.
        if(activity instanceof CardEditModifyPhoneActivity) {
            String content = telephone.formatInternational() + "\n" + ResourceUtil.getString(R.string.auth_code_request_mobile_guide);
            showDialog(DialogFactory.create(context, content, (dialog, which) -> {
                requestAuthCodeFromDialog(telephone, dialog, which);
            }, R.string.word_transmit, true, 0));

        } else {
            presenter.existAccount(telephone);
        }
    }

    private void requestAuthCodeFromDialog(Telephone telephone, DialogInterface dialog, int which) {
        presenter.requestAuthCode(telephone.getInternationalCode(), telephone.getNationalNumber());
    }

    @Override
    public void onExistPhone(Telephone telephone, boolean exist) {
        // Both branches lead to the same requestAuthCode call. They differ only in the message and
        // the button label: word_modify for a number already in use, word_transmit otherwise.
        if (exist) {
            showDialog(DialogFactory.create(context, R.string.settings_duplicate_modify_phone, (dialog, which) -> {
                modifyPhoneFromDialog(telephone, dialog, which);
            }, R.string.word_modify, true, 0));

        } else {
            String guide = telephone.formatInternational() + "\n" + ResourceUtil.getString(R.string.auth_code_request_mobile_guide);
            showDialog(DialogFactory.create(context, guide, (dialog, which) -> {
                transmitAuthCodeFromDialog(telephone, dialog, which);
            }, R.string.word_transmit, true, 0));
        }
    }

    private void modifyPhoneFromDialog(Telephone telephone, DialogInterface dialog, int which) {
        presenter.requestAuthCode(telephone.getInternationalCode(), telephone.getNationalNumber());
    }

    private void transmitAuthCodeFromDialog(Telephone telephone, DialogInterface dialog, int which) {
        presenter.requestAuthCode(telephone.getInternationalCode(), telephone.getNationalNumber());
    }

    @Override
    public void gotoConfirmAuth(Certification certification) {
        // The Certification passed in is turned into the next fragment through
        // ModifyPhoneConfirmAuthFragment.newInstance.
        activity.addFragment(ModifyPhoneConfirmAuthFragment.newInstance(certification), true);
    }
}
