/*
 * Supplies the presenter's view by casting the injected fragment; a fragment that does not
 * implement ConfirmAuthPresenterView throws ClassCastException.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class ConfirmAuthModule {

    public ConfirmAuthPresenter.ConfirmAuthPresenterView provideView(InjectionFragment fragment) {
        return (ConfirmAuthPresenter.ConfirmAuthPresenterView) fragment;
    }
}
