/*
 * Confirms an authentication number for a phone change. A tap on the confirm box sends the
 * certification id and the typed number to ModifyPhonePresenter. Once confirmed, it either returns
 * the certification to CardEditModifyPhoneActivity as a RESULT_OK extra, or asks the presenter to
 * change the phone and then clears part of the fragment back stack.
 */
package kr.co.lantadex.ui.settings.account.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.User;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.cards.card.edit.CardEditModifyPhoneActivity;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthFragment;

public class ModifyPhoneConfirmAuthFragment extends ConfirmAuthFragment implements ModifyPhonePresenter.ModifyPhoneView {

    ModifyPhonePresenter presenter;

    public static ModifyPhoneConfirmAuthFragment newInstance(Certification certification) {
        ModifyPhoneConfirmAuthFragment fragment = new ModifyPhoneConfirmAuthFragment();
        // Stores the certification in the fragment's arguments through withCertificationArgs.
        withCertificationArgs(fragment, certification);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boxConfirmAuth.initialize(certification);
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        subscription.add(boxConfirmAuth.onConfirm().subscribe(this::submitConfirm, Throwable::printStackTrace));
    }

    private void submitConfirm(Void aVoid) {
        presenter.confirmAuth(certification.getId(), inputAuthNumber.getText().toString());
    }

    /**
     * UI callbacks
     */

    @Override
    public void onConfirmed(Certification certificationResponse) {
        super.onConfirmed(certificationResponse);

        // When hosted by CardEditModifyPhoneActivity, the certification goes back under
        // CERTIFICATION_INTENT_KEY and the activity finishes; the phone is not changed here.
        if (activity instanceof CardEditModifyPhoneActivity) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("CERTIFICATION_INTENT_KEY", certificationResponse));
            activity.finish();
        } else {
            subscription.add(presenter.changePhone(certificationResponse)
                    .subscribe(this::onPhoneChanged, this::onChangePhoneError));
        }

    }

    private void onPhoneChanged(User user) {
        // After the phone change succeeds, clears the fragment back stack with a count of 2.
        activity.clearFragmentBackStack(2);
    }

    private void onChangePhoneError(Throwable throwable) {
        // Failures from changePhone are shown as a toast through ErrorHandler.
        ErrorHandler.failToast(throwable, view);
    }
}
