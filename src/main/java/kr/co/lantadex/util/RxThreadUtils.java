/*
 * Deprecated helpers that wrap blocking work in Observable.fromCallable, run it on a chosen
 * scheduler or the IO scheduler, and deliver results on the Android main thread. Action0 variants
 * emit true when the action finishes, so callers can still observe completion. The void variants
 * subscribe with empty result handlers and print any error. The class also offers a text-change
 * stream that skips the initial value, and paging over a list held in memory.
 */
package kr.co.lantadex.util;

import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Rx.Thread 실행하는 util 클래스
 */
@Deprecated
public class RxThreadUtils {

    /**
     * The callable runs on IO, and then call or couldBeError runs on the main thread. The value
     * returned by call is discarded. The returned Subscription lets the caller cancel.
     */
    public static <T, R> Subscription run(Func0<T> fromCallable, Func1<T, R> call, Func1<Throwable, Unit> couldBeError) {
        return Observable.fromCallable(fromCallable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call::call, couldBeError::call);
    }

    public static <T> Observable<T> runOnThreadObservable(Scheduler on, Func0<T> callable) {
        return Observable.fromCallable(callable)
                .subscribeOn(on)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void runOnThread(Scheduler on, Action0 callable) {
        // Fire-and-forget: the emitted true is ignored, and errors are only printed.
        runOnThreadObservable(on, callable).subscribe(RxThreadUtils::onThreadResult, Throwable::printStackTrace);
    }

    private static void onThreadResult(Boolean aBoolean) {

    }

    public static Observable<Boolean> runOnThreadObservable(Scheduler on, Action0 callable) {
        // Wraps the action so it emits true once it completes. An exception thrown by the action
        // goes to onError instead.
        return Observable.fromCallable(() -> {
                    callable.call();
                    return true;
                })
                .subscribeOn(on)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> runOnIOThreadObservable(Func0<T> callable) {
        return runOnThreadObservable(Schedulers.io(), callable);
    }

    public static void runOnIOThread(Action0 callable) {
        runOnIOThreadObservable(callable).subscribe(RxThreadUtils::onIoThreadResult, Throwable::printStackTrace);
    }

    private static void onIoThreadResult(Boolean aBoolean) {

    }

    public static Observable<Boolean> runOnIOThreadObservable(Action0 callable) {
        return runOnThreadObservable(Schedulers.io(), callable);
    }

    public static <T> Observable<T> runOnIOThreadObservable(SchedulerProvider provider, Func0<T> callable) {
        // Takes both the work scheduler and the delivery scheduler from the provider instead of
        // fixed ones.
        return Observable.fromCallable(callable)
                .subscribeOn(provider.io())
                .observeOn(provider.ui());
    }

    public static Observable<CharSequence> textChanges(EditText editText) {
        // skip(1) drops the current text that RxTextView emits on subscribe, so only later edits
        // arrive.
        return RxTextView.textChanges(editText).skip(1);
    }

    public static <T> void onNextByPage(Action1<List<T>> onNext,
                                        List<T> objects,
                                        int page,
                                        int pageSize,
                                        boolean hasMore,
                                        Subscriber<? super Boolean> subscriber) {

        // With no more data, it emits false and completes.
        if (hasMore == false) {
            subscriber.onNext(false);
            subscriber.onCompleted();
            return;
        }

        // A non-empty page goes to onNext and leaves the subscriber open. An empty page emits true
        // and completes.
        List<T> newData = getSubObjectsByPage(objects, page, pageSize);
        if (newData.isEmpty() == false) {
            onNext.call(newData);
        } else {
            subscriber.onNext(true);
            subscriber.onCompleted();
        }
    }

    /**
     * Pages are zero-based. With 25 items and a size of 10, pages 0 and 1 are full, page 2 holds
     * items 20 to 24, and page 3 and above are empty. With 20 items, page 2 is empty because the
     * remainder is 0. A page size of 0 gives an empty list. Non-empty results are subList views of
     * the given list.
     */
    public static <T> List<T> getSubObjectsByPage(List<T> objects, int page, int pageSize) {
        List<T> ret = new ArrayList<>();

        if (pageSize == 0) {
            return ret;
        }

        if ((page) < objects.size() / pageSize) {
            ret = objects.subList(page * pageSize, (page * pageSize) + pageSize);
        } else if (page == (objects.size() / pageSize)) {
            if (objects.size() % pageSize != 0) {
                ret = objects.subList((objects.size() / pageSize) * pageSize, objects.size());
            }
        }
        return ret;
    }

}
