/*
 * Declares injection entry points for the two phone request fragments, with one inject overload
 * per concrete fragment type.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import kr.co.lantadex.ui.cards.request.CertificatePhoneRequestAuthFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneRequestAuthFragment;

/**
 * 휴대폰 인증 요청 dagger component.
 */
public interface RequestAuthInjector {

    void inject(CertificatePhoneRequestAuthFragment fragment);
    void inject(ModifyPhoneRequestAuthFragment fragment);
}
