/*
 * Adds, edits and deletes stack memos on the server and mirrors each result into MemoRepository
 * and IndexRepository. Each public method wraps a StackMemoApi call in unsafeCreate. The request
 * runs on io, the response code is checked on the main thread, local writes happen back on io, and
 * the result is emitted on the main thread, followed by an Event with code 2000 and onCompleted. A
 * "not_found" error leads to local cleanup before the error reaches the caller: the add flow
 * removes the whole stack, while the update and delete flows delete memos and rebuild the stack's
 * "memo" index fields.
 */
package kr.co.lantadex.data.helper.stack;

import android.util.Pair;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.mapper.stack.MemoMaterializer;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.stack.IndexRepository;
import kr.co.lantadex.data.repository.stack.MemoRepository;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.StackMemoApi;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MemoHelper {

    private final StackMemoApi memoApi;
    private final MemoMaterializer memoMaterializer;
    /**
     * Used only to remove a stack from the local database when adding a memo to it returns
     * "not_found".
     */
    private final StackApiHelper stackApi;

    public MemoHelper(StackMemoApi memoApi, MemoMaterializer memoMaterializer, StackApiHelper stackApi) {
        this.memoApi = memoApi;
        this.memoMaterializer = memoMaterializer;
        this.stackApi = stackApi;
    }

    /*=============================================================================================
     * Memos
     * ===========================================================================================*/

    public Observable<Memo> add(long stackId, String value) {
        // Nothing is sent until subscription, and each new subscription sends its own add request.
        return Observable.unsafeCreate(subscriber -> addMemoAndEmit(stackId, value, subscriber));
    }

    private void addMemoAndEmit(long stackId, String value, Subscriber<? super Memo> subscriber) {
        // subscriber.add links the inner request to the outer subscriber, so unsubscribing cancels
        // the API call.
        subscriber.add(memoApi.add(stackId, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    return response;
                })
                .doOnError(throwable -> removeStackOnNotFound(stackId, throwable))
                .observeOn(Schedulers.io())
                .map(response -> parseAddedMemo(stackId, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memo -> emitMemo(subscriber, memo), error -> emitAddError(subscriber, error)));
    }

    private void removeStackOnNotFound(long stackId, Throwable throwable) {
        if (throwable instanceof ResponseException &&
                ((ResponseException) throwable).equalCode("not_found")) {
            stackApi.deleteStacksFromDB(Arrays.asList(stackId));
        }
    }

    private Memo parseAddedMemo(long stackId, Response response) {
        // The created memo is read from the "memo" key, then saved locally and appended to the
        // index.
        JsonElement jsonElement = response.getData().getAsJsonObject().get("memo");
        Memo memo = memoMaterializer.materialize(jsonElement);
        saveMemoFields(stackId, memo);
        return memo;
    }

    private static void emitMemo(Subscriber<? super Memo> subscriber, Memo memo) {
        subscriber.onNext(memo);
        // The event is sent after onNext, so observers of the EventBus react after the caller has
        // received the memo.
        EventBus.get().send(new Event<>(2000));
        subscriber.onCompleted();
    }

    private static void emitAddError(Subscriber<? super Memo> subscriber, Throwable throwable) {
        throwable.printStackTrace();
        subscriber.onError(throwable);
    }

    public Observable<Memo> update(long stackId, long memoId, String value) {
        return Observable.unsafeCreate(subscriber -> updateMemoAndEmit(stackId, memoId, value, subscriber));
    }

    private void updateMemoAndEmit(long stackId, long memoId, String value, Subscriber<? super Memo> subscriber) {
        subscriber.add(memoApi.update(stackId, memoId, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    return response;
                })
                .doOnError(throwable -> handleUpdateNotFound(stackId, memoId, throwable))
                .observeOn(Schedulers.io())
                .map(response -> parseUpdatedMemo(stackId, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memo -> emitUpdatedMemo(subscriber, memo), error -> emitUpdateError(subscriber, error)));
    }

    /**
     * A "not_found" on update means the memo is gone, so only that memo id is removed locally and
     * the stack's memo index is rebuilt.
     */
    private void handleUpdateNotFound(long stackId, long memoId, Throwable throwable) {
        if (throwable instanceof ResponseException &&
                ((ResponseException) throwable).equalCode("not_found")) {
            resetMemos(stackId, Arrays.asList(memoId));
        }
    }

    private Memo parseUpdatedMemo(long stackId, Response response) {
        // The edited memo overwrites the stored copy, and the stack's memo index values are
        // replaced.
        JsonElement jsonElement = response.getData().getAsJsonObject().get("memo");
        Memo memo = memoMaterializer.materialize(jsonElement);
        updateMemoField(stackId, memo);
        return memo;
    }

    private static void emitUpdatedMemo(Subscriber<? super Memo> subscriber, Memo memo) {
        subscriber.onNext(memo);
        EventBus.get().send(new Event<>(2000));
        subscriber.onCompleted();
    }

    private static void emitUpdateError(Subscriber<? super Memo> subscriber, Throwable throwable) {
        throwable.printStackTrace();
        subscriber.onError(throwable);
    }

    public Observable<Boolean> delete(long stackId, List<Long> memoIds) {
        return Observable.unsafeCreate(subscriber -> deleteMemosAndEmit(stackId, memoIds, subscriber));
    }

    /**
     * memoIds is passed through unchanged to resetMemos.
     */
    private void deleteMemosAndEmit(long stackId, List<Long> memoIds, Subscriber<? super Boolean> subscriber) {
        subscriber.add(memoApi.delete(stackId, memoIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    return response;
                })
                .doOnError(throwable -> handleDeleteNotFound(stackId, memoIds, throwable))
                .observeOn(Schedulers.io())
                .map(response -> deleteMemos(stackId, memoIds, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> emitDeleted(subscriber, success), error -> emitDeleteError(subscriber, error)));
    }

    private void handleDeleteNotFound(long stackId, List<Long> memoIds, Throwable throwable) {
        if (throwable instanceof ResponseException &&
                ((ResponseException) throwable).equalCode("not_found")) {
            // A "not_found" delete still clears the memos locally, so local state matches the
            // server whether the delete succeeds or the memos were already gone.
            resetMemos(stackId, memoIds);
        }
    }

    private Boolean deleteMemos(long stackId, List<Long> memoIds, Response response) {
        // Local deletion runs only after the server confirms, and the method always returns true.
        resetMemos(stackId, memoIds);
        return true;
    }

    private static void emitDeleted(Subscriber<? super Boolean> subscriber, Boolean success) {
        // Emits true whatever value is passed in, then sends the event and completes.
        subscriber.onNext(true);
        EventBus.get().send(new Event<>(2000));
        subscriber.onCompleted();
    }

    private static void emitDeleteError(Subscriber<? super Boolean> subscriber, Throwable throwable) {
        throwable.printStackTrace();
        subscriber.onError(throwable);
    }

    /**
     * Appends one index field for the new memo; if the stack is not stored locally, the memo is
     * still saved but the index is left untouched.
     */
    private void saveMemoFields(long stackId, Memo memo) {
        MemoRepository.get().save(memo);

        Stack stack = StackService.read(stackId);
        if (stack != null) {
            Card mainCard = stack.getMainCard();
            List<Pair<String, String>> pairs = Arrays.asList(new Pair<>("memo", memo.getValue()));
            IndexRepository.get().insertFields(stack.getId(), mainCard.getId(), pairs);
        }
    }

    /**
     * An edited value cannot be found by appending, so every "memo" value for the stack's main
     * card is replaced with the full list from stack.getMemos().
     */
    private void updateMemoField(long stackId, Memo memo) {
        MemoRepository.get().save(memo);

        Stack stack = StackService.read(stackId);
        if (stack != null) {
            Card mainCard = stack.getMainCard();
            List<String> values = Memo.toValueList(stack.getMemos());
            IndexRepository.get().updateByStackField(stackId, mainCard.getId(), "memo", values);
        }
    }

    /**
     * The memos are deleted and all of the stack's "memo" fields cleared before the stack is read,
     * and one ("memo", value) pair is then inserted for each memo the stack reports. For example,
     * deleting memo 5 from stack 7 clears stack 7's memo fields and re-inserts the ones that
     * remain. An empty memoIds list still clears and rebuilds the index.
     */
    private void resetMemos(long stackId, List<Long> memoIds) {
        MemoRepository.get().delete(memoIds);
        IndexRepository.get().deleteByStackField(stackId, "memo");

        Stack stack = StackService.read(stackId);
        if (stack != null) {
            Card mainCard = stack.getMainCard();

            List<Pair<String, String>> pairs = new ArrayList<>();
            for (Memo memo : stack.getMemos()) {
                pairs.add(new Pair<>("memo", memo.getValue()));
            }
            IndexRepository.get().insertFields(stack.getId(), mainCard.getId(), pairs);
        }
    }
}
