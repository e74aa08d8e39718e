/*
 * Declares field injection for CertificatePhoneConfirmAuthFragment, which callers pass in after
 * creating it.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import kr.co.lantadex.ui.cards.request.CertificatePhoneConfirmAuthFragment;

public interface ConfirmAuthComponent {
    void inject(CertificatePhoneConfirmAuthFragment fragment);
}
