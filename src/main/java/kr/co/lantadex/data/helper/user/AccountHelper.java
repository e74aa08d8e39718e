/*
 * Wraps the account endpoints of UserApi as RxJava pipelines that send the request on the io
 * scheduler, switch to the Android main thread, and then turn the envelope Response into a domain
 * value. Every parser first checks ResponseCode.isSuccess and throws ResponseException otherwise,
 * which Rx map delivers to the subscriber as onError. Some parsers also write results elsewhere:
 * settings get put(), account edits save the user to UserSession, and deleting the master clears
 * StackRepository, refetches stacks and posts an EventBus event. INSTANCE uses the
 * RetrofitManager-built API, and the second constructor lets callers inject both collaborators.
 */
package kr.co.lantadex.data.helper.user;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.entity.user.Setting;
import kr.co.lantadex.data.entity.user.User;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.service.UserApi;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.ui.community.common.ItemListLoader;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountHelper {

    public static final AccountHelper INSTANCE = new AccountHelper();

    /**
     * Used only by putSettingAsync, which hands its Call to this loader instead of going through
     * an Observable.
     */
    private ItemListLoader<Setting> settingCache = new ItemListLoader<>(Setting.class);

    private final UserApi api;
    private final StackApiHelper stackHelper;

    public AccountHelper() {
        this.api = RetrofitManager.get().getInstance(UserApi.class);
        this.stackHelper = StackApiHelper.INSTANCE;
    }

    public AccountHelper(UserApi api, StackApiHelper stackHelper) {
        this.api = api;
        this.stackHelper = stackHelper;
    }

    /**
     * Returns the Setting directly rather than an Observable: settingCache.execute runs the call
     * and reads the "setting" key, then put() is applied, the same step parseSetting takes for
     * putSetting.
     */
    public Setting putSettingAsync(String key, String value) {

        Call<Response> call = api.putSettingAsync(key, value);
        Setting setting = settingCache.execute(call, "setting");
        setting.put();
        return setting;
    }

    public Observable<Setting> putSetting(String key, String value) {

        return api.putSetting(key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AccountHelper::parseSetting);
    }

    private static Setting parseSetting(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        // The Setting sits under data.setting; a missing key gives Gson a null element.
        JsonElement dataElement = res.getData().getAsJsonObject().get("setting");
        Setting setting = GsonHolder.gson.fromJson(dataElement, Setting.class);
        setting.put();
        return setting;
    }

    public Observable<PagedResponse<Noti>> getNotifications(int type, int page, String tags, String group) {

        return api.getNotifications(type, page, tags, group)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseNotifications);
    }

    /**
     * Pairs the "notifications" array with the "metainfo" object from the same data object, so
     * callers get one page together with its paging metadata.
     */
    private PagedResponse parseNotifications(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        JsonElement dataElement = res.getData().getAsJsonObject().get("notifications");
        // The anonymous TypeToken subclass keeps the generic element type List<Noti> at runtime,
        // which Gson needs to build Noti objects instead of plain maps.
        Type type = new TypeToken<List<Noti>>() {
        }.getType();
        List<Noti> notifications = GsonHolder.gson.fromJson(dataElement, type);

        JsonElement metaInfoElement = res.getData().getAsJsonObject().get("metainfo");
        MetaInfo metaInfo = GsonHolder.gson.fromJson(metaInfoElement, MetaInfo.class);

        return new PagedResponse<>(notifications, metaInfo);
    }

    public Observable<Noti> readNotification(long id) {
        return api.getNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AccountHelper::parseNotification);
    }

    private static Noti parseNotification(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        JsonElement dataElement = res.getData().getAsJsonObject().get("notification");
        return GsonHolder.gson.fromJson(dataElement, Noti.class);
    }

    public Observable<ApiResult<User>> modifyAccount(String key, String param) {
        return api.modifyAccount(key, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AccountHelper::parseAccount);
    }

    private static ApiResult parseAccount(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        JsonElement dataElement = res.getData().getAsJsonObject().get("user");
        User account = GsonHolder.gson.fromJson(dataElement, User.class);
        // The user is saved to the session inside map, so the session already holds the new values
        // when the subscriber receives the ApiResult.
        UserSession.saveUser(account);
        return new ApiResult<>(account, res.getMessage());
    }

    /**
     * The overload with a token hits a different API method than changePassword(password); both
     * emit only the server message on success.
     */
    public Observable<String> changePassword(String password, String token) {
        return api.changePassword(password, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AccountHelper::extractPasswordMessage);
    }

    private static String extractPasswordMessage(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        return res.getMessage();
    }

    public Observable<String> changePassword(String password) {
        return api.changePassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AccountHelper::extractMessage);
    }

    private static String extractMessage(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        return res.getMessage();
    }

    public Observable<List<Oauth>> getOauths() {
        return api.getOauths()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseOauths);
    }

    /**
     * Reads the same "oauths" key that OauthHelper.list parses.
     */
    private List parseOauths(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        JsonElement dataElement = res.getData().getAsJsonObject().get("oauths");
        Type listType = new TypeToken<List<Oauth>>() {
        }.getType();
        List<Oauth> oauths = GsonHolder.gson.fromJson(dataElement, listType);
        return oauths;
    }

    public Observable<String> deleteOauth(String token) {
        return api.deleteOauth(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AccountHelper::extractOauthMessage);
    }

    private static String extractOauthMessage(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        return res.getMessage();
    }

    public Observable<Boolean> deleteMaster(long masterId) {
        // unsafeCreate lets deleteMasterInternal drive the outer subscriber by hand, emitting
        // true, an event and onCompleted itself.
        return Observable.unsafeCreate(subscriber -> deleteMasterInternal(masterId, subscriber));
    }

    private void deleteMasterInternal(long masterId, Subscriber subscriber) {
        // Adding the inner subscription to the outer subscriber means unsubscribing from
        // deleteMaster also cancels the request and the stack fetch.
        subscriber.add(api.deleteMaster()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(AccountHelper::checkResponse)
                .doOnError(e -> clearCacheOnNotFound(masterId, e))
                .observeOn(Schedulers.io())
                .flatMap(res -> clearAndFetchStacks(masterId, res))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stacks -> emitFirstStack(subscriber, stacks),
                        e -> emitError(subscriber, e)));
    }

    private static void checkResponse(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
    }

    /**
     * A "not_found" reply means the master is already gone on the server, so the local copy is
     * dropped even though the call failed; other errors leave the repository untouched.
     */
    private static void clearCacheOnNotFound(long masterId, Throwable e) {
        if (e instanceof ResponseException) {
            if (((ResponseException) e).equalCode("not_found")) {
                StackRepository.get().delete(masterId);
            }
        }
    }

    /**
     * Deletes the local master first, then reloads the stack list with getStacks(null, true); the
     * Response is already checked by checkResponse.
     */
    private Observable<List<Stack>> clearAndFetchStacks(long masterId, Response res) {
        StackRepository.get().delete(masterId);
        return stackHelper.getStacks(null, true);
    }

    /**
     * Emits true before posting the event, so subscribers see success even when the refetched list
     * is empty, in which case the event carries null.
     */
    private static void emitFirstStack(Subscriber subscriber, List stacks) {
        subscriber.onNext(true);

        Stack master = null;
        if (stacks != null && !stacks.isEmpty()) {
            master = (Stack) stacks.get(0);
        }
        EventBus.get().send(new Event<>(101, master));
        subscriber.onCompleted();
    }

    private static void emitError(Subscriber subscriber, Throwable e) {
        // The stack trace is printed and the same throwable is passed on unchanged.
        e.printStackTrace();
        subscriber.onError(e);
    }
}
