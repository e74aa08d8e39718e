/*
 * Wraps LiveApi calls as RxJava Observables that make the request on the io scheduler and deliver
 * results on the Android main thread. Each call first turns a non-success response code into a
 * ResponseException. Successful JSON data is parsed with GsonHolder or CandidateMapper into lives,
 * profile pages, counts, messages or candidate pages. Blocking a user leads into a local stack
 * refresh: the stored stack is looked up, the user's profile is deleted from ProfileRepository,
 * the stack is refetched through StackApiHelper and saved, and an Event is posted on the EventBus.
 */
package kr.co.lantadex.data.helper.stack;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.live.Candidate;
import kr.co.lantadex.data.entity.live.Live;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.candidate.CandidateMapper;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.profile.ProfileRepository;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.LiveApi;
import kr.co.lantadex.data.store.cache.LiveRequestCountStore;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LiveCandidateHelper {
    /**
     * Passed as the source argument of every setCandidates upload, so all uploads from this helper
     * carry the same source name.
     */
    public static final String CANDIDATE_SOURCE_MOBILE_CONTACT = "mobile_contact";

    private final LiveApi liveApi;
    private final CandidateMapper materializer;
    /**
     * Used only by the block flow, to refetch the blocked user's stack from the server after the
     * block succeeds.
     */
    private final StackApiHelper stackApi;

    public LiveCandidateHelper(LiveApi liveApi, CandidateMapper materializer, StackApiHelper stackApi) {
        this.liveApi = liveApi;
        this.materializer = materializer;
        this.stackApi = stackApi;
    }

    /*=============================================================================================
     * Lives
     * ===========================================================================================*/

    public Observable<List<Live>> list(List<Long> lives) {
        return liveApi.list(lives)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Throwing inside map ends the stream with onError carrying the whole
                    // response, so the caller gets the server's code and message instead of a
                    // parsed value; every method below uses the same check.
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    // The lives arrive under a "lives" key of the data object; the TypeToken keeps
                    // the generic List<Live> type so Gson builds Live elements rather than untyped
                    // maps.
                    JsonElement jsonElement = response.getData().getAsJsonObject().get("lives");
                    Type type = new TypeToken<List<Live>>() {
                    }.getType();
                    return GsonHolder.gson.fromJson(jsonElement, type);
                });
    }

    /*=============================================================================================
    * Requests
    * ===========================================================================================*/

    public Observable<PagedResponse<Profile>> getRequests(String length, String cursor, int limit) {
        return liveApi.getRequests(length, cursor, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    // Profiles and the "metainfo" object come from the same data object and are
                    // returned together as one PagedResponse.
                    JsonObject data = response.getData().getAsJsonObject();

                    JsonElement jsonElement = data.get("profiles");
                    Type type = new TypeToken<List<Profile>>() {
                    }.getType();
                    List<Profile> cards = GsonHolder.gson.fromJson(jsonElement, type);

                    JsonElement jsonMetaInfo = data.get("metainfo");
                    MetaInfo metaInfo = GsonHolder.gson.fromJson(jsonMetaInfo, MetaInfo.class);

                    return new PagedResponse<>(cards, metaInfo);
                });
    }

    public Observable<Integer> countRequests() {
        return liveApi.countRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    // JsonObject.get returns null for a missing "count" key, so getAsInt would
                    // throw a NullPointerException and the stream would end with onError instead
                    // of emitting.
                    int count = response.getData().getAsJsonObject().get("count").getAsInt();

                    // The count is cached in LiveRequestCountStore before it is emitted, so the
                    // store holds the latest value even when the subscriber drops the result.
                    LiveRequestCountStore.get().set(count);

                    return count;
                });
    }

    public Observable<Integer> obtainRequests() {
        return liveApi.obtainRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    // Unlike countRequests, this value is only emitted and is not written to any
                    // local store.
                    int possibleCount = response.getData().getAsJsonObject().get("possible_count").getAsInt();

                    return possibleCount;
                });
    }

    public Observable<String> connect(Long target) {
        return liveApi.connect(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    // On success only the server's message text is emitted; the response data is
                    // not read.
                    return response.getMessage();
                });
    }

    public Observable<String> connectAll() {
        return liveApi.connectAll("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    return response.getMessage();
                });
    }

    /**
     * After the block succeeds, flatMap switches to the local stack refresh, so this Observable
     * emits and completes only when that refresh has finished or been skipped.
     */
    public Observable<String> block(Long target) {
        return liveApi.block(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    return response.getMessage();
                })
                .flatMap(message -> restoreStack(target, message));
    }

    /**
     * Passes the block response's message through so it can be emitted once the stack is reloaded.
     */
    private Observable<String> restoreStack(Long userId, String message) {
        return loadStackForUser(userId, message);
    }

    /*=============================================================================================
    * Candidates
    * ===========================================================================================*/

    public Observable<Response> setCandidates(List<String> candidates) {
        return liveApi.setCandidates(CANDIDATE_SOURCE_MOBILE_CONTACT, candidates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    // The whole Response is returned after the code check, leaving callers to read
                    // any data themselves.
                    return response;
                });
    }

    public Observable<PagedResponse<Candidate>> getCandidates(String sort, int offset, int limit) {
        return liveApi.getCandidates(sort, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    JsonObject data = response.getData().getAsJsonObject();

                    JsonElement jsonElement = data.get("users");
                    // Users are built by CandidateMapper rather than Gson, and paging here is
                    // offset based, while getRequests pages by cursor.
                    List<Candidate> cards = materializer.materializeList(jsonElement);

                    JsonElement jsonMetaInfo = data.get("metainfo");
                    MetaInfo metaInfo = GsonHolder.gson.fromJson(jsonMetaInfo, MetaInfo.class);

                    return new PagedResponse<>(cards, metaInfo);
                });
    }

    /*=============================================================================================
     * Stacks
     * ===========================================================================================*/

    private Observable<String> loadStackForUser(Long userId, String message) {
        // Runs when flatMap gets the block message, which is on the main thread because of the
        // observeOn above, and it reads local stack storage synchronously. For example, a blocked
        // user with no stored stack emits "" and completes, so the caller gets an empty string and
        // not the server message.
        List<Stack> stacks = StackService.findByUserIds(Arrays.asList(userId));
        if (stacks.isEmpty())
            return Observable.just("");
        // Only the first stack found for the user is refreshed.
        Stack foundStack = stacks.get(0);
        // The profile is deleted before the refetch starts, and it stays deleted even if the
        // refetch fails.
        ProfileRepository.get().delete(foundStack.getUserId());
        // unsafeCreate delays the network fetch until subscription, which flatMap makes at once.
        return Observable.unsafeCreate(subscriber -> fetchStackAndEmit(foundStack, message, subscriber));
    }

    private void fetchStackAndEmit(Stack foundStack, String message, Subscriber<? super String> subscriber) {
        // subscriber.add ties the inner StackApiHelper subscription to the outer subscriber, so
        // unsubscribing from block's Observable also cancels the fetch.
        subscriber.add(stackApi.getStacks(Arrays.asList(foundStack.getId()))
                .subscribe(stacks -> saveAndEmit(subscriber, message, stacks), error -> emitError(subscriber, error)));
    }

    private static void saveAndEmit(Subscriber<? super String> subscriber, String message, List<Stack> stacks) {
        // The message is emitted before the first returned stack is saved and before the event is
        // sent, so the subscriber's onNext runs ahead of the local write.
        subscriber.onNext(message);
        StackRepository.get().save(stacks.get(0));
        // Code 2000 is the same event code that MemoHelper sends after each memo change.
        EventBus.get().send(new Event<>(2000));
        subscriber.onCompleted();
    }

    private static void emitError(Subscriber<? super String> subscriber, Throwable throwable) {
        // The stack trace is printed, then the same throwable is forwarded unchanged to the block
        // caller.
        throwable.printStackTrace();
        subscriber.onError(throwable);
    }
}
