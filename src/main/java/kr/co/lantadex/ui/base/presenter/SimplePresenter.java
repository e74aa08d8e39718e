package kr.co.lantadex.ui.base.presenter;

import rx.subscriptions.CompositeSubscription;

/**
 * Adds nothing to BasePresenter. It only pairs the shared composite with a SimpleView.
 */
public class SimplePresenter extends BasePresenter {
    private final SimpleView view;

    public SimplePresenter(CompositeSubscription subscriptions, SimpleView view) {
        super(subscriptions, view);
        this.view = view;
    }

    public interface SimpleView extends BaseView2 {
    }
}
