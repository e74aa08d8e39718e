/*
 * Wraps the card endpoints of CardApi in RxJava observables and mirrors each server result into
 * the local card and stack data. Each public call subscribes on the io scheduler and checks the
 * response code on the main thread, where any failed code becomes a ResponseException. When that
 * exception carries the not_found code, the matching cards are also removed locally before the
 * error reaches the subscriber. Successful results are parsed from the response's data object,
 * saved through CardRepository or StackApiHelper on an io thread, and followed by EventBus events
 * on the main thread. createDirectCards sends its requests page by page, starting each page only
 * after the previous one succeeded.
 */
package kr.co.lantadex.data.helper.stack;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.request.DirectCardRequest;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.EventCodes;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.repository.card.CardRepository;
import kr.co.lantadex.data.repository.card2.CardQueries;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.CardApi;
import kr.co.lantadex.data.store.SelectionStore;
import kr.co.lantadex.util.RxThreadUtils;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Card API operations that keep the local card and stack data in sync. */
public class CardHelper {

    /**
     * Retrofit service behind every public call in this class.
     */
    private final CardApi cardApi;
    private final CardMapper cardMapper;
    private final StackMaterializer stackMaterializer;
    private final SharebookStackMapper sharebookStackMapper;
    private final StackApiHelper stackApiHelper;

    /**
     * Default wiring: the API comes from the shared RetrofitManager, and the mappers and stack
     * helper are their INSTANCE singletons.
     */
    public CardHelper() {
        cardApi = RetrofitManager.get().getInstance(CardApi.class);
        cardMapper = CardMapper.INSTANCE;
        stackMaterializer = StackMaterializer.INSTANCE;
        sharebookStackMapper = SharebookStackMapper.INSTANCE;
        stackApiHelper = StackApiHelper.INSTANCE;
    }

    /**
     * Lets the caller supply every collaborator; no argument is checked for null.
     */
    public CardHelper(CardApi cardApi,
                      CardMapper cardMapper,
                      StackMaterializer stackMaterializer,
                      SharebookStackMapper sharebookStackMapper,
                      StackApiHelper stackApiHelper) {
        this.cardApi = cardApi;
        this.cardMapper = cardMapper;
        this.stackMaterializer = stackMaterializer;
        this.sharebookStackMapper = sharebookStackMapper;
        this.stackApiHelper = stackApiHelper;
    }

    /**
     * Sends feedback of the given kind, then saves the card the server returns and posts event
     * 2000. Network runs on io, the code check on main, parsing and saving on io, and the event on
     * main. A not_found failure removes the card with this id locally; the error still reaches the
     * subscriber because doOnError does not consume it.
     */
    public Observable<Card> feedback(long id, String kind) {
        return this.cardApi.feedback(id, kind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CardHelper::ensureSuccess)
                .doOnError(error -> this.deleteOnNotFoundById(id, error))
                .observeOn(Schedulers.io())
                .map(this::parseAndSaveCard)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CardHelper::postCardEvent);
    }

    /**
     * Passes a success response through unchanged; any other code is thrown so it travels down the
     * stream as onError.
     */
    private static Response ensureSuccess(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        return response;
    }

    /**
     * Only a ResponseException whose code equals not_found triggers the local delete; other errors
     * are left alone.
     */
    private void deleteOnNotFoundById(long id, Throwable error) {
        if (error instanceof ResponseException &&
                ((ResponseException) error).equalCode("not_found")) {
            this.deleteCardsFromDB(Arrays.asList(id));
        }
    }

    /**
     * Runs on io because of the preceding observeOn: reads data.card, materializes it with
     * CardMapper and saves it through CardRepository.
     */
    private Card parseAndSaveCard(Response response) {
        JsonObject data = response.getData().getAsJsonObject();
        JsonElement cardElement = data.get("card");
        Card card = this.cardMapper.materialize(cardElement);
        CardRepository.get().save(card);

        return card;
    }

    /**
     * Posts an event with code 2000 and no payload.
     */
    private static void postCardEvent(Card card) {
        Event<Object> event = new Event<>(2000);
        EventBus.get().send(event);
    }

    /**
     * Same as the three-argument form with no certification.
     */
    public Observable<Card> updateCard(Card oldCard, boolean everybody) {
        return this.updateCard(oldCard, null, everybody);
    }

    /**
     * Uploads the card's multipart fields, then refreshes both the old and the new stack of the
     * card so a move between stacks shows up locally. The emitted card is the server's version,
     * and the event code comes from EventCodes.getStackCode(everybody).
     */
    public Observable<Card> updateCard(Card oldCard, Certification certification, boolean everybody) {
        // Certification parts are appended to this list, so toParamsMultipart must return a
        // modifiable list.
        List<MultipartBody.Part> partBody = oldCard.toParamsMultipart();

        if (certification != null) {
            partBody.addAll(certification.toParamsMultipart());
        }

        return this.cardApi.update(oldCard.getId(), partBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CardHelper::parseUpdatedCard)
                .doOnError(error -> this.deleteOnNotFoundCard(oldCard, error))
                .flatMap(updatedCard -> this.refreshStacks(oldCard, updatedCard))
                .doOnNext(updatedCard -> CardHelper.postStackEvent(everybody, updatedCard));
    }

    /**
     * Unlike parseAndSaveCard, this deserializes data.card directly with Gson and does not save
     * the card itself.
     */
    private static Card parseUpdatedCard(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonObject data = response.getData().getAsJsonObject();
        JsonElement cardElement = data.get("card");

        return GsonHolder.gson.fromJson(cardElement, Card.class);
    }

    /**
     * Same not_found rule as for feedback, keyed by the id of the card that was sent.
     */
    private void deleteOnNotFoundCard(Card oldCard, Throwable error) {
        if (error instanceof ResponseException &&
                ((ResponseException) error).equalCode("not_found")) {
            this.deleteCardsFromDB(Arrays.asList(oldCard.getId()));
        }
    }

    /**
     * Fetches the stacks for the old and new stack ids, for example 10 and 12 after a card moved
     * from stack 10 to stack 12, or 10 twice when it stayed. It saves them on io and emits
     * updatedCard back on the main thread.
     */
    private Observable<Card> refreshStacks(Card oldCard, Card updatedCard) {
        List<Long> stackIds = Arrays.asList(oldCard.getCardStackId(),
                updatedCard.getCardStackId());

        return this.stackApiHelper.getStacks(stackIds)
                .observeOn(Schedulers.io())
                .doOnNext(stacks -> this.saveStacksForCards(stackIds, stacks))
                .map(stacks -> pickCard(updatedCard, stacks))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hands the two requested ids to saveStacksToDB as its deleted-ids argument, together with the
     * fetched stacks and false.
     */
    private void saveStacksForCards(List<Long> deletedStackIds, List<Stack> stacks) {
        this.stackApiHelper.saveStacksToDB(stacks, deletedStackIds, false);
    }

    private static void postStackEvent(boolean everybody, Card card) {
        Event<Card> emptyEvent = new Event<>(EventCodes.getStackCode(everybody));
        EventBus.get().send(emptyEvent);
    }

    /**
     * Deletes cards on the server, then locally, then refreshes the stacks that held them, and
     * emits true once they are saved. findStackIds must run before deleteCardsOnDelete: the stack
     * ids are read from the local cards, which no longer exist after the delete.
     */
    public Observable<Boolean> deleteCard(List<Long> ids) {
        // One io scheduler is shared by the network call, the local work and the later stack
        // fetch.
        Scheduler scheduler = Schedulers.io();

        return this.cardApi.delete(ids)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CardHelper::verifySuccess)
                .doOnError(error -> this.deleteOnNotFoundIds(ids, error))
                .observeOn(scheduler)
                .map(response -> findStackIds(ids, response))
                .doOnNext(stackIds -> this.deleteCardsOnDelete(ids, stackIds))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(stackIds -> this.deleteStacks(scheduler, stackIds));
    }

    private static void verifySuccess(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
    }

    private void deleteOnNotFoundIds(List<Long> ids, Throwable error) {
        if (error instanceof ResponseException
                && ((ResponseException) error).equalCode("not_found")) {
            this.deleteCardsFromDB(ids);
        }
    }

    /**
     * Looks up the local cards for the ids and collects their stack ids through Card.toStackIds
     * into an ArrayList.
     */
    private static ArrayList<Long> findStackIds(List<Long> ids, Response response) {
        List<Card> cards = CardQueries.findByIds(ids);
        Collection<Long> stackIds = Card.toStackIds(cards);
        return new ArrayList<>(stackIds);
    }

    private void deleteCardsOnDelete(List<Long> cardIds, ArrayList<Long> stackIds) {
        this.deleteCardsFromDB(cardIds);
    }

    /**
     * The cast selects the List overload; without it this call would resolve to itself and
     * recurse.
     */
    private Observable<Boolean> deleteStacks(Scheduler scheduler, ArrayList<Long> stackIds) {
        return this.deleteStacks(scheduler, (List<Long>) stackIds);
    }

    /**
     * The stack work starts only when the returned Observable is subscribed, and runs again for
     * each subscriber.
     */
    private Observable<Boolean> deleteStacks(Scheduler scheduler, List<Long> stackIds) {
        return Observable.unsafeCreate(
                subscriber -> loadStacksAndEmit(stackIds, scheduler, subscriber));
    }

    /**
     * Fetches the stacks, saves them on the given scheduler and, on the main thread, completes the
     * outer subscriber with true or forwards the error to it.
     */
    private void loadStacksAndEmit(List<Long> stackIds, Scheduler scheduler, Subscriber<? super Boolean> subscriber) {
        this.stackApiHelper.getStacks(stackIds)
                .observeOn(scheduler)
                .doOnNext(this::persistStacks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stacks -> emitDeleteSuccess(subscriber, stacks),
                        error -> emitError(subscriber, error));
    }

    private void persistStacks(List<Stack> stacks) {
        this.stackApiHelper.saveStacksToDB(stacks, false);
    }

    /**
     * Emits true, posts event 2000, then completes, so the event is sent between onNext and
     * onCompleted.
     */
    private static void emitDeleteSuccess(Subscriber<? super Boolean> subscriber, List<Stack> stacks) {
        subscriber.onNext(true);

        Event<Card> emptyEvent = new Event<>(2000);
        EventBus.get().send(emptyEvent);

        subscriber.onCompleted();
    }

    private static void emitError(Subscriber<? super Boolean> subscriber, Throwable error) {
        error.printStackTrace();
        subscriber.onError(error);
    }

    /**
     * Asks CardApi.getDeleted with the given map and emits the ids of deleted cards.
     */
    public Observable<List<Long>> getDeleted(HashMap<String, Object> hashMap) {
        return this.cardApi.getDeleted(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseDeletedIds);
    }

    /**
     * The TypeToken keeps the List<Long> element type, which erasure would otherwise lose, when
     * Gson reads data.deleted_card_ids.
     */
    private List parseDeletedIds(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonObject data = response.getData().getAsJsonObject();
        JsonElement cardsElement = data.get("deleted_card_ids");
        Type type = new TypeToken<List<Long>>(){}.getType();

        return GsonHolder.gson.fromJson(cardsElement, type);
    }

    /**
     * Registers a card directly. A cardId above zero is sent as request_card_id; zero or a
     * negative id leaves it out. card[master] carries everybody as true or false. The resulting
     * card is emitted only after its stack has been refreshed.
     */
    public Observable<Card> directRegister(long cardId, Card card, boolean everybody) {
        List<MultipartBody.Part> partBody = card.toParamsMultipart();

        if (cardId > 0L) {
            partBody.add(MultipartBody.Part.createFormData("request_card_id",
                    String.valueOf(cardId)));
        }

        partBody.add(MultipartBody.Part.createFormData("card[master]", String.valueOf(everybody)));

        return this.cardApi.directRegister(partBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::materializeDirectCard);
    }

    /**
     * A failed code thrown inside flatMap reaches the subscriber as onError.
     */
    private Observable<Card> materializeDirectCard(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonObject data = response.getData().getAsJsonObject();
        JsonElement cardElement = data.get("card");
        Card card = this.cardMapper.materialize(cardElement);

        return emitCard(card);
    }

    private Observable<Card> emitCard(Card card) {
        return Observable.unsafeCreate(subscriber -> emitCardStacks(card, subscriber));
    }

    /**
     * When materialize yields null, emits null, posts event 4000 and completes without any stack
     * fetch. Otherwise it fetches the card's one stack, saves it on io and emits on main.
     */
    private void emitCardStacks(Card card, Subscriber<? super Card> subscriber) {
        if (card == null) {
            subscriber.onNext(null);

            Event<Object> event = new Event<>(4000);
            EventBus.get().send(event);
            subscriber.onCompleted();
            return;
        }

        List<Long> cardStackIds = Arrays.asList(card.getCardStackId());
        this.stackApiHelper.getStacks(cardStackIds)
                .observeOn(Schedulers.io())
                .doOnNext(this::persistCardStacks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stacks -> emitCardAndEvent(subscriber, card, stacks),
                        error -> emitPageError(subscriber, error));
    }

    private void persistCardStacks(List<Stack> stacks) {
        this.stackApiHelper.saveStacksToDB(stacks, false);
    }

    /**
     * Emits the card, then posts events 4000 and 2000 in that order before completing.
     */
    private static void emitCardAndEvent(Subscriber<? super Card> subscriber,
                                         Card card,
                                         List<Stack> stacks) {
        subscriber.onNext(card);

        Event<Object> event = new Event<>(4000);
        EventBus.get().send(event);

        Event<Card> emptyEvent = new Event<>(2000);
        EventBus.get().send(emptyEvent);

        subscriber.onCompleted();
    }

    private static void emitPageError(Subscriber<? super Card> subscriber, Throwable error) {
        error.printStackTrace();
        subscriber.onError(error);
    }

    /**
     * Paging starts at index 0 with up to five requests per page, all network and parsing work on
     * one io scheduler.
     */
    private void startDirectCards(long providedId, long bookId, List<DirectCardRequest> requests, Subscriber<? super StackRequestBundle> subscriber) {
        final Scheduler scheduler = Schedulers.io();
        final int pageIndex = 0;
        final int pageSize = 5;
        this.registerDirectCardsPage(providedId, bookId, requests, scheduler, pageIndex, pageSize, subscriber);
    }

    /**
     * Emits one StackRequestBundle per page, holding the stacks the server returned and that
     * page's requests. Pages run strictly one after another; an error in any page ends the stream,
     * and later pages are never sent.
     */
    public Observable<StackRequestBundle> createDirectCards(long providedId, long bookId, List<DirectCardRequest> requests) {
        return Observable.unsafeCreate(subscriber -> this.startDirectCards(providedId, bookId, requests, subscriber));
    }

    private void registerDirectCardsPage(long providedId,
                                         long bookId,
                                         List<DirectCardRequest> requests,
                                         Scheduler scheduler,
                                         int pageIndex,
                                         int pageSize,
                                         Subscriber<? super StackRequestBundle> subscriber) {

        // A null or empty page means the requests are used up, so the stream completes here; an
        // empty request list completes at once with no network call.
        List<DirectCardRequest> pages = RxThreadUtils.getSubObjectsByPage(requests, pageIndex, pageSize);
        if (pages == null || pages.isEmpty()) {
            subscriber.onCompleted();
            return;
        }

        List<MultipartBody.Part> partParams = new ArrayList<>();

        // Each request adds its tracking code followed by its own fields under the cards[] prefix,
        // so each card's parts stay together in order.
        for (DirectCardRequest request : pages) {
            partParams.add(MultipartBody.Part.createFormData("cards[][tracking_code]", request.getTrackingCode()));
            List<MultipartBody.Part> cardParams = request.toParamsMultipart("cards[]");
            partParams.addAll(cardParams);
        }

        // Book selection parameters go after all card parts.
        this.addBookParams(partParams);

        // The next page is started only from onPageLoaded, so a failing page stops the chain.
        this.cardApi.directRegisterWithoutImage(partParams)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CardHelper::verifyDirectResponse)
                .observeOn(scheduler)
                .map(this::parseStacks)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(stacks -> this.emitStacks(providedId, bookId, stacks))
                .subscribe(stacks -> this.onPageLoaded(subscriber, pages, providedId, bookId, requests, scheduler, pageIndex, pageSize, stacks),
                        error -> emitDirectCardsError(subscriber, error));
    }

    private static void verifyDirectResponse(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
    }

    private Observable<List<BaseStack<?, ?>>> emitStacks(long providedId, long bookId, List<BaseStack<?, ?>> stacks) {
        return this.emitAndNotify(providedId, bookId, stacks);
    }

    /**
     * The page's bundle is emitted before the next page is requested, so bundles arrive in request
     * order.
     */
    private void onPageLoaded(Subscriber<? super StackRequestBundle> subscriber,
                              List<DirectCardRequest> pages,
                              long providedId,
                              long bookId,
                              List<DirectCardRequest> requests,
                              Scheduler scheduler,
                              int pageIndex,
                              int pageSize,
                              List<BaseStack<?, ?>> stacks) {

        StackRequestBundle bundle = new StackRequestBundle(stacks, pages);
        subscriber.onNext(bundle);

        this.registerDirectCardsPage(providedId, bookId, requests, scheduler, pageIndex + 1, pageSize, subscriber);
    }

    private static void emitDirectCardsError(Subscriber<? super StackRequestBundle> subscriber, Throwable error) {
        error.printStackTrace();
        subscriber.onError(error);
    }

    /**
     * Adds the fixed request_type and models[] fields and the current book selection. Each
     * selected teambook adds its id; a selected mybook is not sent as a teambook and instead sets
     * exclude to false and adds every selected group id. Example: mybook plus teambook 7 sends
     * teambook id 7, exclude false and the group ids; teambook 7 alone sends exclude true and no
     * group ids.
     */
    private void addBookParams(List<MultipartBody.Part> requestBody) {
        requestBody.add(MultipartBody.Part.createFormData("request_type", "app"));
        requestBody.add(MultipartBody.Part.createFormData("models[]", "stack"));

        boolean excludeMybook = true;
        for (Sharebook book : SelectionStore.get().getBooks()) {
            long bookId = book.getId();

            if (Sharebook.isMybook(bookId)) {
                excludeMybook = false;
                continue;
            }

            requestBody.add(MultipartBody.Part.createFormData("book[teambook][][id]", String.valueOf(bookId)));
        }

        requestBody.add(MultipartBody.Part.createFormData("book[mybook][exclude]", String.valueOf(excludeMybook)));

        if (!excludeMybook) {
            for (Long groupId : SelectionStore.get().getGroupIds()) {
                requestBody.add(MultipartBody.Part.createFormData("book[mybook][group_ids][]", String.valueOf(groupId.longValue())));
            }
        }
    }

    /**
     * Collects stacks from data.mybook.stacks, which are also saved locally, and from the stacks
     * of the first teambook entry only, which are mapped by SharebookStackMapper and not saved
     * here. Either part may be absent, giving an empty list.
     */
    private List<BaseStack<?, ?>> parseStacks(Response response) {
        List<BaseStack<?, ?>> stacks = new ArrayList<>();

        JsonObject data = response.getData().getAsJsonObject();

        JsonElement mybookElement = data.get("mybook");
        if (!GsonHolder.isEmpty(mybookElement)) {
            JsonObject mybookObject = mybookElement.getAsJsonObject();
            JsonElement stacksElement = mybookObject.get("stacks");
            List<Stack> result = this.stackMaterializer.materializeList(stacksElement);
            this.stackApiHelper.saveStacksToDB(result, false);
            stacks.addAll(result);
        }

        JsonElement sharebookElement = data.get("teambook");
        if (!GsonHolder.isEmpty(sharebookElement)) {
            JsonArray sharebookArray = sharebookElement.getAsJsonArray();
            if (sharebookArray.size() > 0) {
                JsonObject bookObject = sharebookArray.get(0).getAsJsonObject();
                JsonElement stacksElement = bookObject.get("stacks");
                stacks.addAll(this.sharebookStackMapper.materializeList(stacksElement));
            }
        }

        return stacks;
    }

    /**
     * For mybook posts event 2000; for a sharebook sends one added DataResult per stack through
     * DataBus; for any other id sends nothing. The stacks are emitted unchanged in every case.
     */
    private Observable<List<BaseStack<?, ?>>> emitAndNotify(long providedId, long bookId, List<BaseStack<?, ?>> stacks) {
        if (Sharebook.isMybook(bookId)) {
            Event<Object> event = new Event<>(2000);
            EventBus.get().send(event);
        } else if (Sharebook.isSharebook(bookId)) {
            for (BaseStack stack : stacks) {
                DataBus.get().notify(DataResult.added(stack));
            }
        }

        return Observable.just(stacks);
    }

    /**
     * Emits the card's KIS code, or null when there is none.
     */
    public Observable<String> kisCode(long cardId) {
        return this.cardApi.kisCode(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CardHelper::parseKisCode);
    }

    /**
     * A missing blacklist field also yields null, as does a missing kis_code.
     */
    private static String parseKisCode(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonObject data = response.getData().getAsJsonObject();
        JsonElement kisCodeElement = data.get("kis_code");
        JsonElement blacklistElement = data.get("blacklist");

        String kisCode = null;

        // KIS code가 있고 blacklist가 아닌 경우에만 추출
        if (!GsonHolder.isEmpty(kisCodeElement)
                && !GsonHolder.isEmpty(blacklistElement)
                && !blacklistElement.getAsBoolean()) {
            kisCode = kisCodeElement.getAsString();
        }

        return kisCode;
    }

    /**
     * Removes the local cards for the given ids; ids with no local card are skipped. The not_found
     * handlers above call it as well.
     */
    public void deleteCardsFromDB(List<Long> cardIds) {
        List<Card> cards = CardQueries.findByIds(cardIds);

        for (Card card : cards) {
            deleteCardLocally(card);
        }
    }

    /**
     * A card that is the only card of its stack is removed by deleting that whole stack through
     * StackApiHelper. Otherwise, or with no stack, only the card row is deleted. Example: a stack
     * with card ids [5] is deleted; with [5, 6] only card 5 is.
     */
    private void deleteCardLocally(Card card) {
        Stack stack = card.getStack();

        if (stack == null || stack.getCardIds().size() != 1) {
            CardRepository.get().delete(card.getId());
            return;
        }

        this.stackApiHelper.deleteStacksFromDB(Arrays.asList(stack.getId()));
    }

    private static Card pickCard(Card card, List<Stack> stacks) {
        return card;
    }
}
