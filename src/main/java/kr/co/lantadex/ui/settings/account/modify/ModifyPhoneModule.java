/*
 * Casts one InjectionFragment to either of two presenter view types, so a fragment used with both
 * the phone-change and confirm-auth presenters must implement both interfaces.
 */
package kr.co.lantadex.ui.settings.account.modify;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthPresenter;

public class ModifyPhoneModule {

    public ModifyPhonePresenter.ModifyPhoneView provideView(final InjectionFragment fragment) {
        return (ModifyPhonePresenter.ModifyPhoneView) fragment;
    }

    public ConfirmAuthPresenter.ConfirmAuthPresenterView provideConfirmView(final InjectionFragment fragment) {
        return (ConfirmAuthPresenter.ConfirmAuthPresenterView) fragment;
    }
}
