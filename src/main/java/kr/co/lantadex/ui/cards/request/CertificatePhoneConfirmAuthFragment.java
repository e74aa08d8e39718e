/*
 * Phone verification code entry for a card request, built on the shared confirm screen. The
 * confirm button sends the certification id and the typed code to the presenter. When confirmation
 * succeeds, the Certification goes back to the host activity with RESULT_OK and the activity
 * closes.
 */
package kr.co.lantadex.ui.cards.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthFragment;

public class CertificatePhoneConfirmAuthFragment extends ConfirmAuthFragment {
    public static CertificatePhoneConfirmAuthFragment newInstance(Certification certification) {
        CertificatePhoneConfirmAuthFragment fragment = new CertificatePhoneConfirmAuthFragment();
        // withCertificationArgs attaches the certification to the new fragment, where
        // onViewCreated reads it.
        withCertificationArgs(fragment, certification);
        return fragment;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boxConfirmAuth.initialize(certification);
        subscribeConfirm();
    }

    private void subscribeConfirm() {
        // Errors in the click stream are only printed; the subscription sits in the base
        // subscription container.
        subscription.add(boxConfirmAuth.onConfirm().subscribe(this::onConfirmClicked, Throwable::printStackTrace));
    }

    private void onConfirmClicked(Void aVoid) {
        // The text is sent as typed, with no length or digit check here.
        presenter.confirmAuth(certification.getId(), inputAuthNumber.getText().toString());
    }

    @Override public void onConfirmed(Certification certification) {
        // Base handling runs first, then the result is set under CERTIFICATION_INTENT_KEY before
        // finish so the caller receives it.
        super.onConfirmed(certification);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("CERTIFICATION_INTENT_KEY", certification));
        activity.finish();
    }
}
