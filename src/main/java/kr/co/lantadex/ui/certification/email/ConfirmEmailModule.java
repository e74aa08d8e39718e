package kr.co.lantadex.ui.certification.email;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public class ConfirmEmailModule {

    public ConfirmEmailPresenter.View2 provideView(InjectionActivity activity) {
        // Throws ClassCastException unless the bound activity implements
        // ConfirmEmailPresenter.View2.
        return (ConfirmEmailPresenter.View2) activity;
    }
}
