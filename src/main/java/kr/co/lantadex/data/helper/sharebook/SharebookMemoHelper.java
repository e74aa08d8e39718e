/*
 * Sends memo create, update and delete requests for a shared book's stack, then reloads that
 * stack. Each request is subscribed on the io scheduler and delivered on the Android main thread,
 * and a non-success response code is thrown inside map so it arrives as onError. The parsed memo
 * or delete result is then flatMapped into an Observable that fetches the stack again through
 * SharebookStackHelper.list and publishes every returned stack to DataBus as updated. Only then
 * does it emit to the caller and complete. A failed reload reaches the caller as onError even when
 * the server call itself succeeded.
 */
package kr.co.lantadex.data.helper.sharebook;

import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.entity.stack.SharebookMemo;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemoMapper;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.memo.MemoService;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharebookMemoHelper {

    private final MemoService api;
    private final SharebookStackHelper stackHelper;
    private final SharebookMemoMapper materializer;

    public SharebookMemoHelper(MemoService api, SharebookStackHelper stackHelper, SharebookMemoMapper materializer) {
        this.api = api;
        this.stackHelper = stackHelper;
        this.materializer = materializer;
    }

    /**
     * The stack reloaded afterwards comes from the parsed memo's getCardStackId, not from the
     * stackId argument, which is only used in the request path; ApiClient.getJsonBody serializes
     * params into the JSON body.
     */
    public Observable<SharebookMemo> add(long teamId, long teambookId, long stackId, HashMap<String, Object> params) {
        return api.add(teamId, teambookId, stackId, ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::parseAddedMemo)
                .flatMap(memo -> addMemoStacks(teamId, teambookId, memo));
    }

    /**
     * Throws TeambookException on a non-success code; otherwise reads the "memo" member of the
     * data object and casts whatever the mapper builds to SharebookMemo.
     */
    private SharebookMemo parseAddedMemo(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new TeambookException(response);
        }

        JsonElement data = response.getData();
        JsonElement memoData = data.getAsJsonObject().get("memo");
        return (SharebookMemo) materializer.materialize(memoData);
    }

    private Observable<SharebookMemo> addMemoStacks(long teamId, long teambookId, SharebookMemo memo) {
        return memoWithStacks(teamId, teambookId, memo);
    }

    /**
     * Runs the same pipeline as add, but its parse step throws ResponseException rather than
     * TeambookException on a failed code.
     */
    public Observable<SharebookMemo> update(long teamId, long teambookId, long stackId, long memoId, HashMap<String, Object> params) {
        return api.update(teamId, teambookId, stackId, memoId, ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::parseUpdatedMemo)
                .flatMap(memo -> updateMemoStacks(teamId, teambookId, memo));
    }

    private SharebookMemo parseUpdatedMemo(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData();
        JsonElement memoData = data.getAsJsonObject().get("memo");
        return (SharebookMemo) materializer.materialize(memoData);
    }

    private Observable<SharebookMemo> updateMemoStacks(long teamId, long teambookId, SharebookMemo memo) {
        return memoWithStacks(teamId, teambookId, memo);
    }

    /**
     * The memo ids go to the service as a list argument rather than in a JSON body, and the stack
     * reloaded is the stackId given here.
     */
    public Observable<Boolean> delete(long teamId, long teambookId, long stackId, List<Long> memoIds) {
        return api.delete(teamId, teambookId, stackId, memoIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(SharebookMemoHelper::parseDeleteResponse)
                .flatMap(result -> afterDelete(teamId, teambookId, stackId, result));
    }

    /**
     * Either yields true or throws, so a delete never emits false.
     */
    private static Boolean parseDeleteResponse(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
        return true;
    }

    /**
     * The Boolean from parseDeleteResponse is not read; the value emitted comes from refreshStack.
     */
    private Observable<Boolean> afterDelete(long teamId, long teambookId, long cardStackId, Boolean result) {
        return refreshStack(teamId, teambookId, cardStackId);
    }

    // Emits the memo, then reloads its stack and notifies observers of the updated stack.
    private Observable<SharebookMemo> memoWithStacks(long teamId, long teambookId, SharebookMemo memo) {
        // unsafeCreate runs the lambda once per subscription, so each subscriber starts its own
        // stack request.
        return Observable.unsafeCreate(s -> refreshMemoStacksInto(teamId, teambookId, memo, s));
    }

    private void refreshMemoStacksInto(long teamId, long teambookId, SharebookMemo memo, Subscriber s) {
        // Adding the inner subscription to s means that unsubscribing from the outer Observable
        // also cancels the pending list call; the id list holds only this memo's stack id.
        s.add(stackHelper.list(teamId, teambookId, Arrays.asList(memo.getCardStackId()))
                .subscribe(stacks -> emitMemoAndStacks(s, memo, stacks),
                        throwable -> emitMemoError(s, throwable)));
    }

    /**
     * Runs on the main thread because list observes there. The memo is emitted before the DataBus
     * notices and onCompleted follows them, so the caller's onNext runs before other observers see
     * the refreshed stack.
     */
    private static void emitMemoAndStacks(Subscriber s, SharebookMemo memo, List stacks) {
        s.onNext(memo);
        for (SharebookStack stack : (List<SharebookStack>) stacks) {
            DataBus.get().notify(DataResult.updated(stack));
        }
        s.onCompleted();
    }

    /**
     * On failure the memo is never emitted; the trace is printed and the error is forwarded
     * unchanged.
     */
    private static void emitMemoError(Subscriber s, Throwable throwable) {
        throwable.printStackTrace();
        s.onError(throwable);
    }

    // Emits true, then reloads the stack and notifies observers of the updated stack.
    private Observable<Boolean> refreshStack(long teamId, long teambookId, long stackId) {
        return Observable.unsafeCreate(s -> refreshStackInto(teamId, teambookId, stackId, s));
    }

    /**
     * Works like refreshMemoStacksInto, but uses the caller's stack id and emits true instead of a
     * memo.
     */
    private void refreshStackInto(long teamId, long teambookId, long stackId, Subscriber s) {
        s.add(stackHelper.list(teamId, teambookId, Arrays.asList(stackId))
                .subscribe(stacks -> emitTrueAndStacks(s, stacks),
                        throwable -> emitError(s, throwable)));
    }

    private static void emitTrueAndStacks(Subscriber s, List stacks) {
        s.onNext(true);
        for (SharebookStack stack : (List<SharebookStack>) stacks) {
            DataBus.get().notify(DataResult.updated(stack));
        }
        s.onCompleted();
    }

    private static void emitError(Subscriber s, Throwable throwable) {
        throwable.printStackTrace();
        s.onError(throwable);
    }

}
