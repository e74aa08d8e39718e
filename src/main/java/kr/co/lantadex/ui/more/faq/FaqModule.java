/*
 * Supplies the presenter's view by casting the injected fragment to FaqView; a fragment that does
 * not implement it fails with ClassCastException.
 */
package kr.co.lantadex.ui.more.faq;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class FaqModule {

    public FaqPresenter.FaqView provideView(InjectionFragment view) {
        return (FaqPresenter.FaqView) view;
    }

}
