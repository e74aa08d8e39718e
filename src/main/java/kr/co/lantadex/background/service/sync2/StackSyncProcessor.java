/*
 * Syncs stacks from the server in three stages, all keyed to the STACK_SYNC_STARTED_AT cursor.
 * First, cards deleted since the cursor are fetched and removed locally. Next, the ids of the
 * stacks to sync are taken from the SyncStackIdRepository, or fetched and stored there when it is
 * empty. Finally, those ids are fetched and saved in pages of 150. Each saved page removes its ids
 * from the repository, so an interrupted run can resume with what is left. A failed id fetch, page
 * fetch or save still ends with true for the caller; only a finished paging run also clears the
 * STACK_SYNC_FIRST flag.
 */
package kr.co.lantadex.background.service.sync2;

import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.lantadex.background.service.base.SyncProcessor;
import kr.co.lantadex.data.preferences.SyncPrefs;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.repository.RepositoryExecutor;
import kr.co.lantadex.data.repository.stack.SyncStackIdRepository;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.RxThreadUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StackSyncProcessor implements SyncProcessor {

    private static final String TAG = "b";

    /**
     * Serializes id inserts, stack saves and card deletions on one thread that belongs to this
     * instance.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Read at the start of every page, so finishProcessing takes effect before the next page is
     * fetched.
     */
    private boolean processing = false;
    private StackApiHelper stackApiHelper;
    private CardHelper cardHelper;

    public StackSyncProcessor(StackApiHelper stackApiHelper, CardHelper cardHelper) {
        this.stackApiHelper = stackApiHelper;
        this.cardHelper = cardHelper;
    }

    @Override
    public boolean isProcessing() {
        return processing;
    }

    @Override
    public Observable<Boolean> startProcessing() {
        processing = true;

        // Read once, so the deleted-cards request and the stack-id request both use the same
        // cursor value, even if a page save moves the cursor later.
        long stackSyncStartedAtLong = SyncPrefs.STACK_SYNC_STARTED_AT();
        Date stackSyncStartedAt = new Date(stackSyncStartedAtLong);
        return fetchDeletedCards(stackSyncStartedAt)
                .flatMap(result -> continueWithStackSync(stackSyncStartedAt, result)
                );
    }

    private Observable continueWithStackSync(Date stackSyncStartedAt, Boolean result) {
        return fetchSyncStackIds(stackSyncStartedAt);
    }

    private Observable<Boolean> fetchSyncStackIds(Date stackSyncStartedAt) {
        return Observable.unsafeCreate(subscriber -> loadSyncStackIds(stackSyncStartedAt, subscriber));
    }

    /**
     * Ids left over from an unfinished earlier run are paged directly, without asking the server
     * again.
     */
    private void loadSyncStackIds(Date stackSyncStartedAt, Subscriber subscriber) {
        List<Long> savedSyncIds = SyncStackIdRepository.get().findAll();
        if (!savedSyncIds.isEmpty()) {
            Log.d(TAG, "getSyncStackIds size " + savedSyncIds.size());
            syncStackIdPages(savedSyncIds, subscriber);
        } else {
            Log.d(TAG, "getSyncStackIds empty");
            requestStackIds(stackSyncStartedAt, subscriber);
        }
    }

    private void requestStackIds(Date stackSyncStartedAt, Subscriber<? super Boolean> subscriber) {
        Log.d(TAG, "getSyncStackIds startedAt " + DateUtils.convertFormat(stackSyncStartedAt, "yyyy-MM-dd HH:mm:ss"));
        // The ids are stored on the processor's executor before paging starts. Each saved page
        // removes its own ids from that store.
        stackApiHelper.getStackIds(stackSyncStartedAt)
                .observeOn(Schedulers.from(executor))
                .doOnNext(this::saveSyncStackIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ids -> onStackIdsLoaded(subscriber, ids), error -> onStackIdsError(subscriber, error));
    }

    private void onStackIdsLoaded(Subscriber subscriber, List<Long> syncIds) {
        Log.d(TAG, "getSyncStackIds number of syncIds " + syncIds.size());
        // The size of the full fetched list is stored here; onStacksSaved compares against it
        // later.
        SyncPrefs.STACK_SYNC_FIRST_TOTAL_COUNT(syncIds.size());
        if (SyncPrefs.STACK_SYNC_FIRST()) {
            EventBus.get().send(new Event<>(2000));
        }
        if (!syncIds.isEmpty()) {
            syncStackIdPages(syncIds, subscriber);
        } else {
            // With nothing to sync, the first-sync flag is cleared at once.
            SyncPrefs.STACK_SYNC_FIRST(false);
            subscriber.onNext(true);
            subscriber.onCompleted();
        }
    }

    /**
     * The failure is printed and then reported as success with true, so the caller treats the sync
     * as finished.
     */
    private static void onStackIdsError(Subscriber subscriber, Throwable t) {
        t.printStackTrace();
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void saveSyncStackIds(List<Long> syncIds) {
        StackSyncProcessor.insertSyncStackIds(syncIds);
    }

    private static void insertSyncStackIds(List syncIds) {
        for (Long aLong : ((List<Long>) syncIds)) {
            long id = aLong;
            SyncStackIdRepository.get().insert(id);
        }
    }

    /**
     * Runs the pages in an inner Observable; its true or false result decides only whether
     * STACK_SYNC_FIRST is cleared, and the outer subscriber gets true either way.
     */
    private void syncStackIdPages(List<Long> syncIds, Subscriber subscriber) {
        Observable.unsafeCreate(s -> startPagedSync(syncIds, s))
                .map(StackSyncProcessor::toBoolean)
                .subscribe(done -> onSyncPageDone(subscriber, done), error -> onSyncPageError(subscriber, error));
    }

    private void startPagedSync(List syncIds, Subscriber s) {
        syncStacksByPage(syncIds, 0, true, s);
    }

    private static Boolean toBoolean(Object obj) {
        return (boolean) obj;
    }

    /**
     * done is true only when paging ran past the last page, and false when it was stopped by
     * finishProcessing or by a fetch or save error.
     */
    private static void onSyncPageDone(Subscriber subscriber, Boolean done) {
        if (done) {
            SyncPrefs.STACK_SYNC_FIRST(false);
        }
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private static void onSyncPageError(Subscriber subscriber, Throwable error) {
        error.printStackTrace();
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Page bounds: with 320 ids, 320 / 150 = 2, so pages 0 and 1 cover 0–150 and 150–300. Page 2
     * passes the remainder check (320 % 150 = 20) and covers 300–320. Page 3 matches neither
     * branch and ends with true. With 300 ids, page 2 fails the remainder check and ends paging.
     */
    private void syncStacksByPage(List<Long> syncIds, int page, boolean saveSuccess, Subscriber subscriber) {
        Log.d(TAG, "syncStacksByPage page " + page + ", success: " + saveSuccess);
        // This check comes before the page math, so a false saveSuccess always ends with false
        // whatever the page number.
        if (!processing || !saveSuccess) {
            subscriber.onNext(false);
            subscriber.onCompleted();
            return;
        }

        List<Long> pageIds = null;
        if (page < (syncIds.size() / 150)) {
            int from = page * 150;
            int to = from + 150;
            // subList gives a view backed by syncIds; syncIds is not changed while paging, so the
            // view stays valid.
            pageIds = syncIds.subList(from, to);
        } else if (page == (syncIds.size() / 150) && syncIds.size() % 150 != 0) {
            int from = syncIds.size() / 150 * 150;
            int to = syncIds.size();
            pageIds = syncIds.subList(from, to);
        }

        if (pageIds != null) {
            fetchStacksForPage(syncIds, pageIds, page, subscriber);
        } else {
            subscriber.onNext(true);
            subscriber.onCompleted();
        }
    }

    private void fetchStacksForPage(List syncIds, List<Long> pageIds, int page, Subscriber subscriber) {
        stackApiHelper.getStacks(pageIds).subscribe(
                stacks -> onStacksFetched(page, syncIds, subscriber, stacks),
                error -> onFetchStacksError(pageIds, subscriber, error));
    }

    private void onStacksFetched(int page, List syncIds, Subscriber subscriber, List<Stack> stacks) {
        Log.d(TAG, "getSyncStacks page " + page + ", size " + stacks.size());
        saveStacksPage(stacks, syncIds, page, subscriber);
    }

    private void onFetchStacksError(List syncIds, Subscriber subscriber, Throwable t) {
        t.printStackTrace();
        Log.d(TAG, "getSyncStacksAndSaveToDB fail.");
        // Integer.MAX_VALUE with false ends paging through the stop check and emits false; the ids
        // still in the repository are kept for the next run.
        syncStacksByPage(syncIds, Integer.MAX_VALUE, false, subscriber);
    }

    private void saveStacksPage(List<Stack> stacks, List syncIds, int page, Subscriber<? super Boolean> subscriber) {
        // Read on the calling thread before the save is scheduled, so the save and the log in
        // onStacksSaved see the same value.
        boolean firstSync = SyncPrefs.STACK_SYNC_FIRST();

        RxThreadUtils.runOnThreadObservable(
                Schedulers.from(executor),
                () -> this.saveStacks(stacks, firstSync)
        ).observeOn(Schedulers.from(executor))
                .doOnNext(ignored -> onStacksSaved(firstSync, stacks, page, syncIds, ignored))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ignored -> onStacksPageSaved(syncIds, page, subscriber, ignored),
                        error -> onSaveStacksError(syncIds, subscriber, error)
                );

    }

    private void saveStacks(List stacks, boolean firstSync) {
        this.stackApiHelper.saveStacksToDB(stacks, firstSync);
    }

    private void onStacksSaved(boolean firstSync, List<Stack> stacks, int page, List syncIds, Boolean ignored) {
        Log.d(TAG, "saveStacksToDB. is first? " + firstSync);
        // Runs only after saveStacksToDB has returned, so an id leaves the repository only once
        // its stack is stored.
        this.removeSyncedStackIds(stacks);

        // 첫 페이지이고 전체 ID 목록을 처리 중일 때만 syncStartedAt 갱신
        if (page == 0 && syncIds.size() >= SyncPrefs.STACK_SYNC_FIRST_TOTAL_COUNT()) {
            for (Stack stack : stacks) {
                long updatedAtLong = stack.getUpdatedAt().getTime();
                long stackSyncStartedAtLong = SyncPrefs.STACK_SYNC_STARTED_AT();
                if (stackSyncStartedAtLong < updatedAtLong) {
                    SyncPrefs.STACK_SYNC_STARTED_AT(updatedAtLong);
                }
            }
        }
    }

    private void onStacksPageSaved(List syncIds, int page, Subscriber subscriber, Boolean ignored) {
        EventBus.get().send(new Event<>(2000));
        // Each page waits for the previous save to finish, so pages are fetched and saved strictly
        // one after another.
        syncStacksByPage(syncIds, page + 1, true, subscriber);
    }

    private void onSaveStacksError(List syncIds, Subscriber subscriber, Throwable t) {
        t.printStackTrace();
        Log.d(TAG, "saveStacksToDB fail.");
        syncStacksByPage(syncIds, Integer.MAX_VALUE, false, subscriber);
    }

    private void removeSyncedStackIds(List<Stack> stacks) {
        Log.d(TAG, "removeSyncedStackIds size " + stacks.size());
        SyncStackIdRepository.get().deleteByStackIds(IdentifiableUtils.toIdSet(stacks));
    }

    private Observable<Boolean> fetchDeletedCards(Date stackSyncStartedAt) {
        Log.d(TAG, "syncDeletedCards startedAt " + DateUtils.convertFormat(stackSyncStartedAt, "yyyy-MM-dd HH:mm:ss"));

        HashMap<String, Object> params = new HashMap<>();
        // The cursor goes to the server as "started_at", in the server date format from DateUtils.
        params.put("started_at", DateUtils.convertServerFormat(stackSyncStartedAt));
        return cardHelper.getDeleted(params)
                .observeOn(Schedulers.from(executor))
                .map(this::deleteDeletedCards)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs on the executor; the list size is only logged, and the emitted true lets flatMap go on
     * to the stack-id stage.
     */
    private Boolean deleteDeletedCards(List deletedCards) {
        Log.d(TAG, "syncDeletedCards size " + deletedCards.size());
        this.cardHelper.deleteCardsFromDB(deletedCards);
        return true;
    }

    @Override
    public void finishProcessing() {
        Log.d(TAG, "finishProcessing");
        // Only clears the flag; a page fetch or save already running is not cancelled, and paging
        // stops at the next page check.
        processing = false;

        EventBus.get().send(new Event<>(2000));
    }
}
