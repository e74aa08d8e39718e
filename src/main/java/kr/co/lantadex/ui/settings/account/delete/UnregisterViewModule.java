/*
 * Exposes the injected fragment as the deletion screen's UnregisterView by a plain cast, which
 * throws ClassCastException if the fragment does not implement that interface.
 */
package kr.co.lantadex.ui.settings.account.delete;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class UnregisterViewModule {

    public UnregisterPresenter2.UnregisterView provideView(InjectionFragment fragment) {
        return (UnregisterPresenter2.UnregisterView) fragment;
    }

}
