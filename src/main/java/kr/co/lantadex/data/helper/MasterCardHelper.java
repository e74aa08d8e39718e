/*
 * Manages the user's master card: submitting its request card, and syncing the master stack and
 * request card into RequestCardStore. A request is guarded by a volatile flag so only one runs at
 * a time, and success posts event 102. A sync posts 100, and when online fetches both lists,
 * combines them, stores the first of each and posts 103.
 */
package kr.co.lantadex.data.helper;

import android.util.Log;

import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.third.branch.BranchEvents;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MasterCardHelper {
    private static final String logTag = MasterCardHelper.class.getSimpleName();
    /**
     * Shared instance wired to the default stack and request card helpers.
     */
    public static final MasterCardHelper INSTANCE = new MasterCardHelper();

    private final StackApiHelper stackRepository;
    private final RequestCardApiHelper requestCardRepository;

    /**
     * Blocks a second request while one is in flight. The request's result, error, completion or
     * unsubscription clears it.
     */
    private volatile boolean syncing = false;

    /**
     * Lets callers supply their own helpers instead of the defaults.
     */
    public MasterCardHelper(StackApiHelper stackRepository, RequestCardApiHelper requestCardRepository) {
        this.stackRepository = stackRepository;
        this.requestCardRepository = requestCardRepository;
    }

    private MasterCardHelper() {
        this(StackApiHelper.INSTANCE, RequestCardApiHelper.INSTANCE);
    }

    public synchronized Observable<RequestCard> request(RequestCard requestCard) {
        return request(requestCard, null, false);
    }

    /**
     * While syncing, returns the given card unchanged and makes no call. The flag is set when the
     * Observable is subscribed, not when it is built.
     */
    public synchronized Observable<RequestCard> request(RequestCard requestCard, Date deliveredAt, boolean withWatermark) {
        return Observable.defer(() -> {
            synchronized (this) {
                if (this.syncing) {
                    return Observable.just(requestCard);
                }
                this.syncing = true;
            }
            // Mutates the caller's card; the busy path above returns it without this flag set.
            requestCard.setMaster(true);
            return this.requestCardRepository.requestObservable(requestCard, deliveredAt, withWatermark)
                    .doOnNext(this::onRequestSucceeded)
                    .doOnError(this::onRequestFailed)
                    .doOnCompleted(this::onRequestEnded)
                    .doOnUnsubscribe(this::onRequestEnded);
        });
    }

    /**
     * Reached on completion and on unsubscribe, so a cancelled request does not leave the flag
     * stuck.
     */
    private void onRequestEnded() {
        this.syncing = false;
    }

    private void onRequestSucceeded(RequestCard requestCard) {
        // Cleared on the first emitted item, before completion, so a new request may start while
        // this stream is still finishing.
        this.syncing = false;
        BranchEvents.trackFirstRequest();
        EventBus.get().send(new Event<>(102, requestCard));
    }

    private void onRequestFailed(Throwable throwable) {
        this.syncing = false;
    }

    public void sync() {
        // Fire-and-forget: the result is dropped and errors are only printed.
        syncObservable().subscribe(MasterCardHelper::onSyncComplete, Throwable::printStackTrace);
    }

    public Observable<Boolean> syncObservable() {
        Log.d(logTag, "Send SYNC_MASTER_STACK in syncObservable");
        // Sent before the online check, so it goes out even when the sync ends at once offline.
        EventBus.get().send(new Event<>(100));

        // If network is not available, terminate sync
        if (!NetworkUtils.isOnline()) {
            return Observable.just(true);
        }

        // zip emits once both fetches have delivered a list; an error in either fails the whole
        // sync.
        return Observable.zip(fetchStacks(), fetchRequestCards(),
                ((stacks, requestCards) -> combineMasterData(stacks, requestCards))
        ).observeOn(AndroidSchedulers.mainThread());
    }

    private Boolean combineMasterData(List<Stack> stacks, List<RequestCard> requestCards) {
        Log.d(logTag, "master stack? " + !stacks.isEmpty() + ", master request card? " + !requestCards.isEmpty());
        saveMasterCardToStore(stacks, requestCards);
        return true;
    }

    public void saveMasterCardToStore(List<Stack> stacks, List<RequestCard> requestCards) {
        // Only the first entry of each list is used, and null or empty lists pass null; for
        // example, stacks [] and cards [c1, c2] store no stack and c1.
        Stack stack = (stacks == null || stacks.isEmpty()) ? null : stacks.get(0);
        RequestCardStore.get().refreshMasterStack(stack);

        RequestCard requestCard = (requestCards == null || requestCards.isEmpty()) ? null : requestCards.get(0);
        RequestCardStore.get().refreshRequestCard(requestCard);

        // Posted only after both store refresh calls return.
        EventBus.get().send(new Event<>(103));

        // Reported as the string true or false depending on whether a stack was found.
        AnalyticsTracker.setUserProperty("master_card", String.valueOf(stack != null));
    }

    private Observable<List<Stack>> fetchStacks() {
        return stackRepository.getStacks(null, true);
    }

    private Observable<List<RequestCard>> fetchRequestCards() {
        return requestCardRepository.list(true);
    }

    private static void onSyncComplete(Boolean complete) {}

}
