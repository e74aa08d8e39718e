/*
 * Exposes the fragment as the password-change presenter's view by casting it to
 * ModifyPasswordView.
 */
package kr.co.lantadex.ui.settings.account.modify;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class ModifyPasswordFragmentModule {

    public ModifyPasswordPresenter.ModifyPasswordView provideView(final InjectionFragment fragment) {
        return (ModifyPasswordPresenter.ModifyPasswordView) fragment;
    }
}
