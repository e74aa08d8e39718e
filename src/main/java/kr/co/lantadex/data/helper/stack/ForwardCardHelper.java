/*
 * Gets, checks and redeems forward codes for cards through CardForwardApi. Each call runs the
 * network request on io, checks the code on the main thread and throws a ResponseException for any
 * failed code, then parses the data object. Redeeming a code materializes the received card,
 * fetches and saves its stack on io, then emits the card and posts event 2000 on the main thread.
 * The stack fetch is tied to the outer subscriber, so unsubscribing cancels it too.
 */
package kr.co.lantadex.data.helper.stack;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.ForwardCard;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.mapper.telephone.ForwardCardMapper;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.CardForwardApi;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state besides the collaborators passed in through the constructor.
 */
public class ForwardCardHelper {

    private final CardForwardApi forwardApi;
    private final CardMapper cardMapper;
    private final ForwardCardMapper forwardCardMapper;
    private final StackApiHelper stackApiHelper;

    public ForwardCardHelper(CardForwardApi forwardApi,
                             CardMapper cardMapper,
                             ForwardCardMapper forwardCardMapper,
                             StackApiHelper stackApiHelper) {
        this.forwardApi = forwardApi;
        this.cardMapper = cardMapper;
        this.forwardCardMapper = forwardCardMapper;
        this.stackApiHelper = stackApiHelper;
    }

    /**
     * Sends an empty string as the second argument and emits data.forward parsed by Gson as an
     * InviteCode.
     */
    public Observable<InviteCode> getForwardCode(long cardId) {
        return this.forwardApi.getForwardCode(cardId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ForwardCardHelper::parseForwardCode);
    }

    private static InviteCode parseForwardCode(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonObject data = response.getData().getAsJsonObject();
        JsonElement forwardElement = data.get("forward");

        return GsonHolder.gson.fromJson(forwardElement, InviteCode.class);
    }

    /**
     * Also sends the stack and book ids; parsing matches the single-id form.
     */
    public Observable<InviteCode> getForwardCode(long cardId, long stackId, long bookId) {
        return this.forwardApi.getForwardCode(cardId, stackId, bookId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ForwardCardHelper::parseForwardCodeWithIds);
    }

    private static InviteCode parseForwardCodeWithIds(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonObject data = response.getData().getAsJsonObject();
        JsonElement forwardElement = data.get("forward");

        return GsonHolder.gson.fromJson(forwardElement, InviteCode.class);
    }

    /**
     * Checks a code and emits the forward card materialized by ForwardCardMapper, without saving
     * it.
     */
    public Observable<ForwardCard> checkForwardCode(String codeValue) {
        return this.forwardApi.checkForwardCode(codeValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseForwardCard);
    }

    private ForwardCard parseForwardCard(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonObject data = response.getData().getAsJsonObject();
        JsonElement forwardCardElement = data.get("forward_card");

        return this.forwardCardMapper.materialize(forwardCardElement);
    }

    /**
     * Redeems the code; the resulting card is emitted only after its stack has been refreshed.
     */
    public Observable<Card> useForwardCode(String codeValue) {
        return this.forwardApi.useForwardCode(codeValue, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::extractCard);
    }

    /**
     * A failed code thrown inside flatMap reaches the subscriber as onError.
     */
    private Observable<Card> extractCard(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonObject data = response.getData().getAsJsonObject();
        JsonElement cardElement = data.get("card");
        Card card = this.cardMapper.materialize(cardElement);

        return this.emitCard(card);
    }

    private Observable<Card> emitCard(Card card) {
        return Observable.unsafeCreate(subscriber -> this.emitCardWithStacks(card, subscriber));
    }

    /**
     * Expects a non-null card, since its stack id is read directly. Adding the inner subscription
     * to subscriber means unsubscribing the outer stream also stops the stack fetch.
     */
    private void emitCardWithStacks(Card card, Subscriber<? super Card> subscriber) {
        List<Long> cardStackIds = Arrays.asList(card.getCardStackId());
        subscriber.add(this.stackApiHelper.getStacks(cardStackIds)
                .observeOn(Schedulers.io())
                .doOnNext(this::saveStacks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stacks -> emitCardAndEvent(subscriber, card, stacks),
                        error -> emitError(subscriber, error)));
    }

    private void saveStacks(List<Stack> stacks) {
        this.stackApiHelper.saveStacksToDB(stacks, false);
    }

    /**
     * Emits the card, posts event 2000, then completes.
     */
    private static void emitCardAndEvent(Subscriber<? super Card> subscriber,
                                         Card card,
                                         List<Stack> stacks) {
        subscriber.onNext(card);

        Event<Object> event = new Event<>(2000);
        EventBus.get().send(event);

        subscriber.onCompleted();
    }

    /**
     * Prints the stack trace, then passes the error to the outer subscriber.
     */
    private static void emitError(Subscriber<? super Card> subscriber, Throwable error) {
        error.printStackTrace();
        subscriber.onError(error);
    }
}
