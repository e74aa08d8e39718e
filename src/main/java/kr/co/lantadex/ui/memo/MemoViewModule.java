/*
 * Supplies the presenter's view by casting the fragment. The cast throws if the fragment does not
 * implement MemoView.
 */
package kr.co.lantadex.ui.memo;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class MemoViewModule {
    public MemoPresenter.MemoView provideView(InjectionFragment fragment) {
        return (MemoPresenter.MemoView) fragment;
    }
}
