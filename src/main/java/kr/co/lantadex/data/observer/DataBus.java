/*
 * Application-wide event bus. broadcast pushes a DataResult into a single PublishSubject. Each
 * register call hands a DataSubscriber that stream, optionally filtered by the payload's class,
 * and adds the returned Subscription to the caller's CompositeSubscription. The subscribe helpers
 * deliver on the Android main thread and print any error. Because the subject is a PublishSubject,
 * a subscriber sees only the results broadcast after it registered.
 */
package kr.co.lantadex.data.observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class DataBus {
    private static volatile DataBus instance;

    public static DataBus get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new DataBus();
    }

    private Subject<DataResult, DataResult> subject;

    private DataBus() {
        this.subject = PublishSubject.create();
    }

    public static void broadcast(DataResult result) {
        get().notify(result);
    }

    public static <T> void subscribe(CompositeSubscription sub, Class<T> type, Function1<DataResult<T>, Unit> callback) {
        get().register(sub, type, subject -> subject.observeOn(AndroidSchedulers.mainThread()).subscribe(dataResult -> callback.invoke(dataResult), Throwable::printStackTrace));
    }

    public static <T> void subscribe(CompositeSubscription sub, Function1<DataResult<T>, Unit> callback) {
        get().<T>register(sub, subject -> subject.observeOn(AndroidSchedulers.mainThread()).subscribe(dataResult -> callback.invoke(dataResult), Throwable::printStackTrace));
    }

    public synchronized <DATA> void register(CompositeSubscription sub, DataSubscriber<DATA> observer) {
        // onBackpressureBuffer holds results for a slow subscriber instead of failing.
        // Unsubscribing the CompositeSubscription ends delivery.
        sub.add(observer.update(subject
                .onBackpressureBuffer()
                .map(result -> toResultCopy(result))));
    }

    public synchronized <DATA> void register(CompositeSubscription sub, Class<DATA> type, DataSubscriber<DATA> observer) {
        sub.add(observer.update(subject
                .onBackpressureBuffer()
                .filter(result -> result.data.getClass() == type)
                .map(result -> toResult(result))));
    }

    /**
     * Both mappers pass the result through unchanged, so every subscriber receives the same
     * instance.
     */
    private static DataResult toResult(DataResult result) {
        return result;
    }

    private static DataResult toResultCopy(DataResult result) {
        return result;
    }

    /**
     * Synchronized so that concurrent broadcasts reach the subject one at a time, since Rx
     * subjects need serialized onNext calls.
     */
    public synchronized void notify(DataResult result) {
        subject.onNext(result);
    }
}
