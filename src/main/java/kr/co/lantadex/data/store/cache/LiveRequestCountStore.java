/*
 * Holds the single process-wide store that announces live request count changes: set writes the
 * count to SessionPreferences and then pushes a signal with no value, and screens subscribed
 * through register read the count again when that signal arrives.
 */
package kr.co.lantadex.data.store.cache;

import kr.co.lantadex.data.preferences.SessionPreferences;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class LiveRequestCountStore {
    private static LiveRequestCountStore instance;
    private Subject<Void, Void> changes = PublishSubject.create();

    public static LiveRequestCountStore get() {
        if(instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Checks again under the class lock, so two threads that both saw null in get still create
     * only one store.
     */
    private static synchronized void createInstance() {
        if(instance != null) return;

        LiveRequestCountStore theInstance = new LiveRequestCountStore();

        instance = theInstance;
    }

    public synchronized Observable<Void> register() {
        return changes.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 실시간 요청 수를 세팅하고, ui에 변경 사항을 반영한다.
     * @param liveRequestCount 실시간 요청 수.
     */
    public synchronized void set(int liveRequestCount) {
        SessionPreferences.LIVE_REQUEST_COUNT(liveRequestCount);
        notifyObservers();
    }


    private synchronized void notifyObservers() {
        changes.onNext(null);
    }

}
