package kr.co.lantadex.ui.certification.email;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public class ConfirmEmailModule {

    public ConfirmEmailPresenter.View provideView(InjectionActivity activity) {
        // Throws ClassCastException unless the bound activity implements
        // ConfirmEmailPresenter.View.
        return (ConfirmEmailPresenter.View) activity;
    }
}
