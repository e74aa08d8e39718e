/*
 * Sends one batch of invitations for a list of ids with a message and tells the view when it is
 * done. invite hides the view and runs the request on an IO thread through the Observable that
 * createInviteObservable builds, then delivers the result on the main thread. On success the view
 * is shown again and onRequested is called; any error goes to the base presenter's fail.
 */
package kr.co.lantadex.ui.live.candidate;

import java.util.List;

import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends invitations on an IO thread and reports back on the main thread.
 */
public class InvitePresenter extends BasePresenter {

    private final InviteView view;
    private final StackApiHelper stackApiHelper;

    public InvitePresenter(CompositeSubscription subscriptions, InviteView view, StackApiHelper stackApiHelper) {
        super(subscriptions, view);
        this.view = view;
        this.stackApiHelper = stackApiHelper;
    }

    public void invite(List<Long> ids, String message) {
        view.offView();

        // Adding the subscription to the shared CompositeSubscription lets its owner cancel a
        // pending request in one call.
        subscriptions.add(createInviteObservable(ids, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInviteSuccess, this::onInviteError));
    }

    private void onInviteSuccess(Integer count) {
        view.onView();
        view.onRequested();
    }

    private void onInviteError(Throwable error) {
        fail(error);
    }

    private Observable<Integer> createInviteObservable(List<Long> ids, String message) {
        return Observable.create(emitter -> emitInvite(ids, message, emitter), Emitter.BackpressureMode.BUFFER);
    }

    // Emits the number of invitations the server accepted.
    private void emitInvite(List ids, String message, Emitter emitter) {
        try {
            emitter.onNext(this.stackApiHelper.invite(ids, message).size());
        } catch (Exception e) {
            // Any exception from the helper call is printed here and passed on as the stream's
            // error, which reaches onInviteError.
            e.printStackTrace();
            emitter.onError(e);
        }

        emitter.onCompleted();
    }

    public interface InviteView extends BasePresenter.BaseView2 {

        void onRequested();
    }

}
