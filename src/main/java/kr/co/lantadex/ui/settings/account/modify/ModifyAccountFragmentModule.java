/*
 * Exposes the fragment as the email-entry presenter's view by casting it to ModifyEmailView.
 */
package kr.co.lantadex.ui.settings.account.modify;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class ModifyAccountFragmentModule {

    public ModifyEmailPresenter.ModifyEmailView provideView(final InjectionFragment fragment) {
        return (ModifyEmailPresenter.ModifyEmailView) fragment;
    }
}
