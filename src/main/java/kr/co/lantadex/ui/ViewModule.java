package kr.co.lantadex.ui;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.base.presenter.SimplePresenter;
import kr.co.lantadex.ui.cards.stack.detail.StackPresenter;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardPresenter;

/**
 * Provides the view interfaces by casting the injecting fragment.
 */
public class ViewModule {
    /**
     * The cast throws ClassCastException unless the fragment implements
     * SimplePresenter.SimpleView.
     */
    public SimplePresenter.SimpleView provideBaseProfileView(InjectionFragment activity) {
        return (SimplePresenter.SimpleView) activity;
    }

    /**
     * Same rule here: the fragment passed in must implement StackPresenter.StackView.
     */
    public StackPresenter.StackView provideStackView(InjectionFragment activity) {
        return (StackPresenter.StackView) activity;
    }

    public MasterCardPresenter.MasterCardView provideMasterCardView(InjectionFragment fragment) {
        return (MasterCardPresenter.MasterCardView) fragment;
    }


}
