/*
 * Holds the current RequestCard and applies master-stack and request-card refreshes that arrive
 * over EventBus once setEvent has run. Each refresh updates local state, either the stack
 * repository or the cached card, and then sends SYNC_MASTER_STACK so listeners can reload.
 */
package kr.co.lantadex.data.store;

import android.util.Log;

import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.data.repository.live.StackService;

public class RequestCardStore {

    private static final String TAG = "h";
    private static RequestCardStore instance;

    // 마스터 스택 갱신
    public static final int SYNC_MASTER_STACK  = 100;
    /**
     * handleEvent acts on this code and REFRESH_REQUEST_CARD; SYNC_MASTER_STACK is only sent from
     * here, never handled.
     */
    public static final int REFRESH_MASTER_STACK  = 101;
    public static final int REFRESH_REQUEST_CARD  = 102;
    public static final int SYNC_MASTER_ALL = 103;

    private RequestCard requestCard;

    public RequestCard getRequestCard() {
        return requestCard;
    }

    public static RequestCardStore get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new RequestCardStore();
    }

    public void clear() {
        requestCard = null;
    }

    /**
     * Routes each bus event to handleEvent and registers the subject under this store; errors are
     * only printed.
     */
    public void setEvent() {
        rx.subjects.Subject<Event, Event> subject = EventBus.createSubject();
        subject.subscribe(this::handleEvent, Throwable::printStackTrace);
        EventBus.get().register(this, subject);
    }

    /**
     * Other codes are ignored. A null param is passed on as null; a param of another type throws
     * ClassCastException inside the subscriber.
     */
    private void handleEvent(Event event) {
        switch (event.getCode()) {
            case REFRESH_MASTER_STACK:
                Log.d(TAG, "REFRESH_MASTER_STACK masterStack " + (event.getParam() != null));
                refreshMasterStack(event.getParam() == null ? null : (Stack) event.getParam());
                break;

            case REFRESH_REQUEST_CARD:
                Log.d(TAG, "REFRESH_REQUEST_CARD requestCard " + (event.getParam() != null));
                refreshRequestCard(event.getParam() == null ? null : (RequestCard) event.getParam());
                break;
        }
    }

    /**
     * 마스터 스택 데이터 갱신 (正常: NON NULL, 異常: NULL)
     *
     *  1. 正常 !!!
     *  1) Local DB 저장 at REMOTE DB
     *  2) UI Update
     *
     *  2. 異常 !!!
     *  1) Local DB 삭제 at REMOTE DB
     *  2) UI Update
     *
     */
    public void refreshMasterStack(Stack masterStack) {
        if (masterStack != null) {
            StackRepository.get().save(masterStack); // 正常
        } else {
            // Reads the locally stored master so it can be deleted by id; if there is none, only
            // the event is sent.
            Stack old = StackService.getMaster();
            if (old != null)
                StackRepository.get().delete(old.getId()); // 異常
        }
        EventBus.get().send(new Event<>(SYNC_MASTER_STACK));
    }

    /**
     * Replaces the cached card, null included, and sends the same code as refreshMasterStack.
     */
    public void refreshRequestCard(RequestCard requestCard) {
        this.requestCard = requestCard;
        EventBus.get().send(new Event<>(SYNC_MASTER_STACK));
    }

}
