/*
 * Supplies the presenter's view by casting the injected fragment to PresenterView, so a fragment
 * that does not implement it throws a ClassCastException.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import kr.co.lantadex.dagger.injection.InjectionFragment;

/**
 * 휴대폰 인증 요청 dagger module.
 */
public class RequestAuthModule {

    public RequestAuthPresenter.PresenterView provideView(final InjectionFragment fragment) {
        return (RequestAuthPresenter.PresenterView) fragment;
    }

}
