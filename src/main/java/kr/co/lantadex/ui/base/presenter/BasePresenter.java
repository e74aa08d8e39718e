/*
 * Base for the presenters: holds the composite subscription that subclasses add their Rx work to,
 * and the view that errors are reported through. Subclasses keep their own narrower view reference
 * alongside this one.
 */
package kr.co.lantadex.ui.base.presenter;

import androidx.appcompat.app.AlertDialog;

import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.BaseDialog;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter {

    /**
     * Supplied by the caller, so whoever built it decides when its subscriptions are cleared;
     * subclasses add to it directly.
     */
    protected CompositeSubscription subscriptions;
    private BaseView2 view;

    public BasePresenter(CompositeSubscription subscriptions, BaseView2 view) {
        this.subscriptions = subscriptions;
        this.view = view;
    }

    public CompositeSubscription getSubscription() {
        return subscriptions;
    }

    /**
     * Any error is reported through ErrorHandler using this presenter's view.
     */
    public void fail(Throwable e) {
        ErrorHandler.failToast(e, view);
    }

    public interface BaseView2 {
        void offView();

        void onView();

        void onFinish();

        void onBack();

        void showToast(String message);

        void showToast(int resId);

        void showDialog(AlertDialog dialog);

        void showDialog(BaseDialog dialog);

        AlertDialog showConfirmDialog(String key, int descriptionId);

        AlertDialog showConfirmDialog(int titleId, int descriptionId);
    }
}
