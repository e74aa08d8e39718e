/*
 * Supplies the fragment as the candidate view by casting it, so it throws ClassCastException if
 * the fragment does not implement CandidateView.
 */
package kr.co.lantadex.ui.more.candidate;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class CandidateModule {

    public CandidatePresenter.CandidateView provideView(InjectionFragment fragment) {
        return (CandidatePresenter.CandidateView) fragment;
    }

}
