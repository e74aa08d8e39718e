/*
 * Supplies View2 by casting the given activity, so any activity passed here must implement View2
 * or the cast throws ClassCastException.
 */
package kr.co.lantadex.ui.certification.email;

import kr.co.lantadex.ui.base.activity.BaseActivity;

public class CertificateEmailModule {

    public CertificateEmailPresenter.View2 provideView(BaseActivity activity) {
        return (CertificateEmailPresenter.View2) activity;
    }
}
