/*
 * Tracks the waiting and deferred card request counts in SessionPreferences on one shared store.
 * After each change it emits a signal with no value, which register delivers on the main thread so
 * subscribers can read the counts again.
 */
package kr.co.lantadex.data.store.cache;

import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.live.StackService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RequestCardStore {
    private static volatile RequestCardStore instance;
    private Subject<Void, Void> changes = PublishSubject.create();

    public static RequestCardStore get() {
        if(instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if(instance != null) return;

        RequestCardStore theInstance = new RequestCardStore();

        instance = theInstance;
    }


    public synchronized Observable<Void> register() {
        return changes.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 명함 요청 수를 세팅하고, ui에 변경 사항을 반영한다.
     *
     * @param waitCount 대기 명함 수. 음수면 저장하지 않는다.
     * @param deferCount 보류 명함 수. 음수면 저장하지 않는다.
     */
    public synchronized void set(int waitCount, int deferCount) {
        // Each count is saved only when it is non-negative, so a caller can pass -1 to update just
        // one; observers are notified even if neither count was saved.
        if (waitCount >= 0) {
            SessionPreferences.REQUEST_CARD_WAIT_COUNT(waitCount);
        }
        if (deferCount >= 0) {
            SessionPreferences.REQUEST_CARD_DEFER_COUNT(deferCount);
        }
        notifyObservers();
    }

    /**
     * Differs from hasRequest by also counting a master request card from StackService, so this
     * can be true while both stored counts are 0.
     */
    public boolean exist() {
        return SessionPreferences.REQUEST_CARD_WAIT_COUNT() > 0 ||
                SessionPreferences.REQUEST_CARD_DEFER_COUNT() > 0 ||
                StackService.hasMasterRequestCard();
    }

    public boolean hasRequest() {
        return SessionPreferences.REQUEST_CARD_WAIT_COUNT() > 0 ||
                SessionPreferences.REQUEST_CARD_DEFER_COUNT() > 0;
    }

    public synchronized void plus() {
        // Only the waiting count grows; the deferred count is left as it is.
        SessionPreferences.REQUEST_CARD_WAIT_COUNT(
                SessionPreferences.REQUEST_CARD_WAIT_COUNT() + 1);
        notifyObservers();
    }

    private synchronized void notifyObservers() {
        changes.onNext(null);
    }
}
