/*
 * Runs a set of one-time local data migrations inside a foreground service, then stops the service
 * once all of them have finished or one has failed. onStartCommand zips five steps, each an
 * Observable<Boolean>. A step returns Observable.just(true) at once when its MigrationPrefs flag
 * marks it done or its in-progress field is set. A step that does run does most of its database
 * work on an IO thread, sets its MigrationPrefs flag(s) on success so later starts skip it, and
 * clears its in-progress field on success or error. A failed step leaves its flag unset, so it is
 * tried again on the next start.
 */
package kr.co.lantadex.background.service;

import android.content.Intent;
import androidx.annotation.WorkerThread;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.background.service.base.BaseService;
import kr.co.lantadex.data.db.card.CardImageVo;
import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.db.entity.RequestCardImageVo;
import kr.co.lantadex.data.db.entity.RequestCardVo;
import kr.co.lantadex.data.db.entity.stack.SearchIndex;
import kr.co.lantadex.data.db.entity.stack.StackVo;
import kr.co.lantadex.data.db.util.card.CardImageVoUtil;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.live.Live;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.preferences.MigrationPrefs;
import kr.co.lantadex.data.repository.card.CardRepository;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.data.repository.stack.IndexRepository;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.data.repository.card2.CardQueries;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.search.CardQuery;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.data.repository.search.UploadStateQuery;
import kr.co.lantadex.data.retrofit.query.StackApiQuery;
import kr.co.lantadex.util.PushNotificationManager;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.ServiceUtil;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MigrationMainService extends BaseService {

    private static final String            TAG            = MigrationMainService.class.getSimpleName();
    /**
     * Action string that onMigrationSuccess and onMigrationError pass to ServiceUtil.stopService
     * to stop this service.
     */
    public static final  String INTENT_ACTION = "kr.co.lantadex.MigrationMainService.ACTION";

    /**
     * Both are set by MigrationMainServiceMembersInjector. liveHelper fetches Live records for a
     * list of stack ids, and stackHelper fetches stacks filtered by relation.
     */
    @Inject LiveCandidateHelper liveHelper;
    @Inject StackApiHelper      stackHelper;

    /**
     * One in-progress guard per step. Each is set when its step starts and cleared on success or
     * error, so a second onStartCommand during a run gets Observable.just(true) for that step
     * instead of starting it twice.
     */
    private boolean liveMigrating        = false;
    private boolean stackMigrating       = false;
    private boolean imageMigrating       = false;
    private boolean searchIndexMigrating = false;
    private boolean nameSortMigrating    = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");

        // The notification posted here under id Integer.MAX_VALUE is removed again by
        // stopForeground(true) in onDestroy.
        startForeground(Integer.MAX_VALUE, PushNotificationManager.buildForegroundServiceNotification(ResourceUtil.getString(R.string.sentence_migration), false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // zip waits for one item from every step and maps them all to true, and an error from any
        // step ends the zip in onMigrationError. The service stops only through these two
        // handlers, so each step must emit either an item or an error.
        subscription.add(
                Observable.zip(
                        migrateLiveCards(),
                        migrateStackLive(),
                        migrateCardImages(),
                        migrateSearchIndex(),
                        migrateNameSort(),
                        (liveResult, stackResult, imageResult, searchIndexResult, nameSortResult) -> true)
                          .subscribe(
                                  result -> onMigrationSuccess(result),
                                  throwable -> onMigrationError(throwable)));

        return super.onStartCommand(intent, flags, startId);
    }

    private static void onMigrationSuccess(Boolean result) {
        ServiceUtil.stopService(MigrationMainService.INTENT_ACTION);
    }

    /**
     * Stops the service just as success does; steps that failed keep their flags unset and run
     * again on a later start.
     */
    private static void onMigrationError(Throwable throwable) {
        throwable.printStackTrace();
        ServiceUtil.stopService(MigrationMainService.INTENT_ACTION);
    }

    //checkpoint - 스택에 user_id 채우기
    private Observable<Boolean> migrateLiveCards() {
        // Skipped when already done, already running or offline. The offline case leaves the flag
        // unset, so the step is retried on a later start.
        if (MigrationPrefs.MIGRATION_STACK_USER_ID() || liveMigrating || !NetworkUtils.isConnected()) {
            return Observable.just(true);
        }

        liveMigrating = true;

        // Read on the calling thread before any subscription. The stack ids from toStackIds are
        // copied into a new list that is passed to liveHelper.list.
        List<Card> liveCards  = CardQueries.findLiveCards();
        List<Long> stackIds   = new ArrayList<>(BaseStackCard.toStackIds(liveCards));

        // No live cards means no stack needs a user id, so the step is marked done without a
        // network call.
        if (stackIds.isEmpty()) {
            liveMigrating = false;
            MigrationPrefs.MIGRATION_STACK_USER_ID(true);
            return Observable.just(true);
        }

        // applyLiveUserIds runs on Schedulers.io() after the fetch. An error clears liveMigrating
        // but leaves the flag unset, and the result is moved back to the main thread before zip
        // sees it.
        return this.liveHelper
                .list(stackIds)
                .observeOn(Schedulers.io())
                .doOnNext(lives -> applyLiveUserIds(lives))
                .doOnError(throwable -> onLiveMigrationError(throwable))
                .map(lives -> true)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies each Live's user id onto the stored StackVo with the same stack id and saves them all
     * in one saveValue call, then clears the guard and sets the flag. Every Live's stack id must
     * exist in StackRepository, since readValue's result is used without a check.
     */
    @WorkerThread
    private void applyLiveUserIds(List<Live> lives) {
        List<StackVo> stacks = new ArrayList<>();

        for (Live live : lives) {
            StackVo stack = StackRepository.get().readValue(live.getStackId());
            stack.setUserId(live.getUserId());
            stacks.add(stack);
        }

        StackRepository.get().saveValue(stacks);

        this.liveMigrating = false;
        MigrationPrefs.MIGRATION_STACK_USER_ID(true);
    }

    private void onLiveMigrationError(Throwable throwable) {
        throwable.printStackTrace();
        this.liveMigrating = false;
    }

    //checkpoint - 스택에 live 채우기
    private Observable<Boolean> migrateStackLive() {
        // && binds tighter than ||, so this reads (LIVE && REQUEST_SENT) || stackMigrating. If
        // only one of the two flags is set, the step still runs and its finished sub-step returns
        // early.
        if (MigrationPrefs.MIGRATION_STACK_LIVE() && MigrationPrefs.MIGRATION_STACK_REQUEST_SENT() || stackMigrating) {
            return Observable.just(true);
        }

        stackMigrating = true;

        // markLiveStacks runs first on an IO thread, then migrateRequestSentStacks. Event 2000 is
        // sent on success and on error alike, so listeners hear about the step whichever way it
        // ends.
        return RxThreadUtils
                .runOnIOThreadObservable(() -> markLiveStacks())
                .flatMap(result -> migrateRequestSentStacks(result))
                .doOnNext(result -> onStackMigrated(result))
                .doOnError(throwable -> onStackMigrationError(throwable))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets each user stack's relation to "live" or "unknown" from getLive and marks at most one of
     * its live cards as replica. It then saves all stacks in one call and sets
     * MIGRATION_STACK_LIVE. It returns at once when that flag is already set, which happens when
     * only the request_sent sub-step is still pending.
     */
    @WorkerThread
    private static void markLiveStacks() {
        if (MigrationPrefs.MIGRATION_STACK_LIVE()) {
            return;
        }

        final List<StackVo> userStacks = StackRepository.get().findValueByQuery(new StackSearchQuery());
        for (StackVo userStack : userStacks) {
            if (userStack.getLive()) {
                userStack.setRelation("live");
            } else {
                userStack.setRelation("unknown");
            }

            // The live cards are counted first because the replica rule below depends on their
            // total.
            int liveCount = 0;
            List<CardVo> cards = userStack.getCards();
            for (CardVo card : cards) {
                if (card.getLive()) {
                    liveCount++;
                }
            }
            // With live cards [main], liveCount is 1 and main is marked. With [main, A, B],
            // liveCount is 3, main is passed over and A is marked. A single live card that is not
            // the main card matches neither branch, so nothing is marked. getMainCardId() must be
            // non-null for any stack with a live card.
            for (CardVo card : cards) {
                if (card.getLive()) {
                    if (liveCount == 1 && userStack.getMainCardId().equals(card.getId())) {
                        //  A single live card that is the main card is marked replica.
                        card.setReplica(true);
                        break;
                    } else if (liveCount > 1 && !userStack.getMainCardId().equals(card.getId())) {
                        //  With two or more live cards,
                        //  the first live card other than the main card is marked replica.
                        card.setReplica(true);
                        break;
                    }
                }
            }
        }
        // The stacks are saved before the flag is set, so a crash between the two reruns the
        // sub-step instead of skipping it.
        StackRepository.get().saveValue(userStacks);

        MigrationPrefs.MIGRATION_STACK_LIVE(true);
    }

    /**
     * Fetches the stacks whose relation is request_sent, saves them on Schedulers.io() and passes
     * previous through unchanged. When the flag is already set, previous is returned without a
     * network call.
     */
    private Observable<Boolean> migrateRequestSentStacks(Boolean previous) {
        if (MigrationPrefs.MIGRATION_STACK_REQUEST_SENT()) {
            return Observable.just(previous);
        }

        StackApiQuery query = new StackApiQuery().setRelation("request_sent");
        return stackHelper.getStacks(query)
                          .observeOn(Schedulers.io())
                          .doOnNext(stacks -> saveStacks(stacks))
                          .observeOn(AndroidSchedulers.mainThread())
                          .map(stacks -> selectResult(previous, stacks));
    }

    @WorkerThread
    private static void saveStacks(List<Stack> stacks) {
        // Stacks are saved one at a time, and the flag is set only after every save has returned.
        for (Stack stack : stacks) {
            StackRepository.get().save(stack);
        }

        MigrationPrefs.MIGRATION_STACK_REQUEST_SENT(true);
    }

    private void onStackMigrated(Boolean result) {
        this.stackMigrating = false;
        EventBus.get().send(new Event<>(2000));
    }

    private void onStackMigrationError(Throwable throwable) {
        throwable.printStackTrace();
        this.stackMigrating = false;

        EventBus.get().send(new Event<>(2000));
    }

    //checkpoint - 이미지 마이그레이션
    private Observable<Boolean> migrateCardImages() {
        // Unlike the first two steps, no observeOn(mainThread) is applied here, so the callbacks
        // run on whichever thread the IO observable emits on.
        if (!MigrationPrefs.MIGRATION_INSERT_CARD_IMAGE() && !imageMigrating) {
            imageMigrating = true;

            return RxThreadUtils
                    .runOnIOThreadObservable(() -> migrateImages())
                    .doOnNext(result -> onImagesMigrated(result))
                    .doOnError(throwable -> onImagesMigrationError(throwable));
        }

        return Observable.just(true);
    }

    @WorkerThread
    private void migrateImages() {
        // Loads every card matching a new CardQuery and every request card matching a new
        // UploadStateQuery. Each list is then saved back in one call.
        List<CardVo>        cards        = CardRepository.get().findValueByQuery(new CardQuery());
        List<RequestCardVo> requestCards = RequestCardRepository.get().findValueByQuery(new UploadStateQuery());

        applyCardImages(cards);

        applyStackImages(requestCards);
    }

    /**
     * Events 2000 and 4000 are sent here and again from onImagesMigrationError, but only this
     * success path sets the flag.
     */
    private void onImagesMigrated(Boolean result) {
        this.imageMigrating = false;
        MigrationPrefs.MIGRATION_INSERT_CARD_IMAGE(true);

        EventBus.get().send(new Event<>(2000));
        EventBus.get().send(new Event<>(4000));
    }

    private void onImagesMigrationError(Throwable throwable) {
        throwable.printStackTrace();

        this.imageMigrating = false;

        EventBus.get().send(new Event<>(2000));
        EventBus.get().send(new Event<>(4000));
    }

    /**
     * Copies each image's original, preview and square into the card's flat front, back or avatar
     * fields according to its category, and ignores images of any other category. An empty string
     * leaves the current field as is, so when two images share a category the later non-empty
     * value wins. For example, FRONT originals "a" then "" leave frontOriginal as "a".
     */
    private void applyCardImages(List<CardVo> cards) {
        for (CardVo card : cards) {
            for (CardImageVo image : card.getImages()) {
                if (CardImageVoUtil.Category.FRONT.toString().equals(image.getCategory())) {
                    if (!StringUtils.isEmpty(image.getOriginal())) {
                        card.setFrontOriginal(image.getOriginal());
                    }
                    if (!StringUtils.isEmpty(image.getPreview())) {
                        card.setFrontPreview(image.getPreview());
                    }
                    if (!StringUtils.isEmpty(image.getSquare())) {
                        card.setFrontSquare(image.getSquare());
                    }
                } else if (CardImageVoUtil.Category.BACK.toString().equals(image.getCategory())) {
                    if (!StringUtils.isEmpty(image.getOriginal())) {
                        card.setBackOriginal(image.getOriginal());
                    }
                    if (!StringUtils.isEmpty(image.getPreview())) {
                        card.setBackPreview(image.getPreview());
                    }
                    if (!StringUtils.isEmpty(image.getSquare())) {
                        card.setBackSquare(image.getSquare());
                    }
                } else if (CardImageVoUtil.Category.AVATAR.toString().equals(image.getCategory())) {
                    if (!StringUtils.isEmpty(image.getOriginal())) {
                        card.setAvatarOriginal(image.getOriginal());
                    }
                    if (!StringUtils.isEmpty(image.getPreview())) {
                        card.setAvatarPreview(image.getPreview());
                    }
                    if (!StringUtils.isEmpty(image.getSquare())) {
                        card.setAvatarSquare(image.getSquare());
                    }
                }
            }
        }

        CardRepository.get().saveValue(cards);
    }

    /**
     * Matches categories the same way as applyCardImages, but a request card only takes the
     * original of each image.
     */
    private void applyStackImages(List<RequestCardVo> requestCards) {
        for (RequestCardVo requestCard : requestCards) {
            for (RequestCardImageVo image : requestCard.getImages()) {
                if (CardImageVoUtil.Category.FRONT.toString().equals(image.getCategory())) {
                    if (!StringUtils.isEmpty(image.getOriginal())) {
                        requestCard.setFrontOriginal(image.getOriginal());
                    }
                } else if (CardImageVoUtil.Category.BACK.toString().equals(image.getCategory())) {
                    if (!StringUtils.isEmpty(image.getOriginal())) {
                        requestCard.setBackOriginal(image.getOriginal());
                    }
                } else if (CardImageVoUtil.Category.AVATAR.toString().equals(image.getCategory())) {
                    if (!StringUtils.isEmpty(image.getOriginal())) {
                        requestCard.setAvatarOriginal(image.getOriginal());
                    }
                }
            }
        }

        RequestCardRepository.get().saveValue(requestCards);
    }

    //checkpoint - 서치 인덱스 넣기
    private Observable<Boolean> migrateSearchIndex() {
        // Guarded by the MIGRATION_STACK_SEARCH_INDEX2 flag. Success sets it, and an error leaves
        // it unset for the next start.
        if (!MigrationPrefs.MIGRATION_STACK_SEARCH_INDEX2() && !searchIndexMigrating) {
            searchIndexMigrating = true;

            return RxThreadUtils
                    .runOnIOThreadObservable(() -> buildSearchIndex())
                    .doOnNext(result -> onSearchIndexMigrated(result))
                    .doOnError(throwable -> onSearchIndexError(throwable));
        }

        return Observable.just(true);
    }

    @WorkerThread
    private static void buildSearchIndex() {
        // Gathers index entries for every stack from StackService.findAll and for every card from
        // CardQueries.findAll. It then inserts them in a single insertValue call, so nothing is
        // inserted if building any entry throws.
        List<SearchIndex> indices = new ArrayList<>();
        for (Stack stack : StackService.findAll()) {
            indices.addAll(IndexRepository.get().getStackIndices(stack));
        }

        List<Card> cards = CardQueries.findAll();
        indices.addAll(IndexRepository.get().getIndices(cards));

        IndexRepository.get().insertValue(indices);
    }

    private void onSearchIndexMigrated(Boolean result) {
        this.searchIndexMigrating = false;
        MigrationPrefs.MIGRATION_STACK_SEARCH_INDEX2(true);
    }

    private void onSearchIndexError(Throwable throwable) {
        throwable.printStackTrace();

        this.searchIndexMigrating = false;
    }

    //checkpoint - 이름 정렬 넣기
    private Observable<Boolean> migrateNameSort() {
        if (!MigrationPrefs.MIGRATION_STACK_NAME_SORT() && !nameSortMigrating) {
            nameSortMigrating = true;

            return RxThreadUtils
                    .runOnIOThreadObservable(() -> updateSortKeys())
                    .doOnNext(result -> onNameSortMigrated(result))
                    .doOnError(throwable -> onNameSortError(throwable));
        }

        return Observable.just(true);
    }

    @WorkerThread
    private static void updateSortKeys() {
        // Sets each card's nameSort from Name.fullName of its first and last name and its
        // companySort from its company, then saves all cards in one call.
        List<CardVo> cards = CardRepository.get().findValueByQuery(new CardQuery());

        for (CardVo card : cards) {
            card.setNameSort(Name.fullName(card.getFirstName(), card.getLastName()));
            card.setCompanySort(card.getCompany());
        }

        CardRepository.get().saveValue(cards);
    }

    private void onNameSortMigrated(Boolean result) {
        this.nameSortMigrating = false;
        MigrationPrefs.MIGRATION_STACK_NAME_SORT(true);
    }

    private void onNameSortError(Throwable throwable) {
        throwable.printStackTrace();

        this.nameSortMigrating = false;
    }

    /**
     * Ignores stacks and returns previous, so migrateStackLive emits the value that came from
     * markLiveStacks' observable.
     */
    private static Boolean selectResult(Boolean previous, List<Stack> stacks) {
        return previous;
    }
}
