/*
 * Process-wide hub that fans each event out to every registered RxJava subject. Receivers register
 * a subject under a key, and send pushes an event to all of them on the calling thread. Broadcast
 * first hops to the Android main thread and then sends. Unregister and clear complete the subjects
 * they drop.
 */
package kr.co.lantadex.data.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {
    private static EventBus instance = null;

    /**
     * Keyed by the registrant's toString, so two objects with equal strings share one slot.
     */
    private final ConcurrentHashMap<String, Subject<Event, Event>> subjects = new ConcurrentHashMap<>();

    public static EventBus get() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (instance != null) return;
        instance = new EventBus();
    }

    private EventBus() { }

    /**
     * No filtering by code happens here; every subject sees every event.
     */
    public synchronized void send(Event event) {
        for (Map.Entry<String, Subject<Event,Event>> entry : subjects.entrySet()) {
            Subject<Event, Event> subject = entry.getValue();
            if (null != subject) {
                subject.onNext(event);
            }
        }
    }

    public synchronized void register(Object who, Subject<Event,Event> subject) {
        if (null == who || null == subject) return;

        // A second registration under the same key replaces the earlier subject without completing
        // it.
        subjects.put(who.toString(), subject);
    }

    public synchronized void unregister(Object who) {
        final String key = who.toString();
        Subject<Event,Event> subject = subjects.get(key);
        if (null != subject) {
            subject.onCompleted();
            subjects.remove(key);
        }
    }

    public synchronized void clear() {
        for (Map.Entry<String, Subject<Event,Event>> entry : subjects.entrySet()) {
            Subject<Event, Event> subject = entry.getValue();
            if (null != subject) {
                subject.onCompleted();
            }
        }
        subjects.clear();
    }

    public static void broadcast(int eventId) {
        broadcast(new Event(eventId));
    }

    /**
     * Delivery is asynchronous: the event reaches the subjects later on the main thread, unlike
     * send, which delivers at once.
     */
    public static <T> void broadcast(final Event<T> event) {
        Observable.just(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> dispatchToSubjects(e));
    }

    private static void dispatchToSubjects(Event event) {
        EventBus.get().send(event);
    }

    public static Subject<Event, Event> createSubject() {
        // Wrapped so that onNext calls from several threads are serialized.
        return new SerializedSubject<>(PublishSubject.<Event>create());
    }
}
