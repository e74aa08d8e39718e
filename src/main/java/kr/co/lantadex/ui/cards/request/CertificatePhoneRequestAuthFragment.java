/*
 * First step of verifying a card's phone number. It shows the number taken from the arguments with
 * input disabled and asks before sending a code. Tapping request opens a dialog with the number in
 * international form and a guide text. Transmit calls the presenter with the country code and
 * national number. When the presenter reports a certification, the confirm step is added on top.
 */
package kr.co.lantadex.ui.cards.request;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.ui.certification.mobile.request.RequestAuthFragment;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;

public class CertificatePhoneRequestAuthFragment extends RequestAuthFragment {
    public static CertificatePhoneRequestAuthFragment newInstance(Telephone telephone) {
        Bundle args = new Bundle();
        args.putParcelable("TELEPHONE_INTENT_KEY", telephone);

        CertificatePhoneRequestAuthFragment fragment = new CertificatePhoneRequestAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Input is locked because the number comes from the card, not from the user.
        boxRequestAuth.disableInput();

        loadTelephone();
        showGuideText();
        observeRequestClicks();
    }

    private void loadTelephone() {
        // Without arguments the box gets no telephone; getParcelable can still return null if the
        // key is missing.
        if (getArguments() != null) {
            Telephone telephone = getArguments().getParcelable("TELEPHONE_INTENT_KEY");
            boxRequestAuth.setTelephone(telephone);
        }
    }

    private void showGuideText() {
        txtGuideTitle.setText(R.string.request_card_certification_title);
        txtGuideContent.setText(R.string.request_card_certification_guide);
        txtGuideContent.setVisibility(View.VISIBLE);
    }

    private void observeRequestClicks() {
        // Each request click carries the telephone currently in the box.
        subscription.add(boxRequestAuth.onRequest().subscribe(this::showRequestDialog, Throwable::printStackTrace));
    }

    private void showRequestDialog(Telephone telephone) {
        // The message has two lines: the formatted number first and the guide text second.
        String message = telephone.formatInternational() + "\n" +
                ResourceUtil.getString(R.string.auth_code_request_mobile_guide);

        // Cancel is bound to onConfirmClick, which does nothing.
        showDialog(DialogFactory.create(
                context,
                message,
                (dialog, which) -> onRequestConfirmed(telephone, dialog, which),
                R.string.word_transmit,
                CertificatePhoneRequestAuthFragment::onConfirmClick,
                R.string.word_cancel,
                0));
    }

    private void onRequestConfirmed(Telephone telephone, DialogInterface dialog, int which) {
        // The dialog and button arguments are ignored; only the two telephone parts are sent.
        presenter.requestAuthCode(telephone.getInternationalCode(), telephone.getNationalNumber());
    }

    @Override public void gotoConfirmAuth(Certification certification) {
        // Called by the presenter after a code is requested; the certification it gets is handed
        // to the confirm step.
        activity.addFragment(CertificatePhoneConfirmAuthFragment.newInstance(certification), true);
    }

    private static void onConfirmClick(DialogInterface dialog, int which) {}

    @Override public void onExistPhone(Telephone telephone, boolean exist) {

    }
}
