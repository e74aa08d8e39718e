/*
 * Wraps the sync API for contact syncing: reading the current sync, reading and writing settings,
 * starting a sync with a provider token, and deactivating one. Each call runs the request on an IO
 * thread and parses after observeOn, so parsing and ContactSyncStore writes happen on the main
 * thread. A non-success response code becomes a ResponseException delivered through onError.
 */
package kr.co.lantadex.data.helper;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.entity.contact.ContactSync;
import kr.co.lantadex.data.entity.contact.ContactSyncToken;
import kr.co.lantadex.data.entity.user.Setting;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.SyncApi;
import kr.co.lantadex.data.store.ContactSyncStore;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactHelper {

    private final SyncApi api;

    public ContactHelper(SyncApi api) {
        this.api = api;
    }

    /**
     * Fetches all syncs but emits only one ContactSync.
     */
    public Observable<ContactSync> get() {
        return this.api.syncs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseSync);
    }

    private ContactSync parseSync(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // Stays null when the list is empty or every entry is inactive; the subscriber then
        // receives a null item.
        ContactSync contactSync = null;

        JsonElement jsonSyncs = response.getData().getAsJsonObject().get("syncs");
        Type listType = (new TypeToken<List<ContactSync>>() {}).getType();
        List<ContactSync> syncs = GsonHolder.gson.fromJson(jsonSyncs, listType);

        // Only the first active sync is stored and returned; the break skips the rest, so with
        // entries [inactive A, active B, active C] only B is kept.
        for (ContactSync sync : syncs) {
            if (sync.isInactive()) continue;
            contactSync = sync;
            ContactSyncStore.get().setSync(sync);
            break;
        }

        return contactSync;
    }

    public Observable<List<Setting>> options() {
        return this.api.options()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseOptions);
    }

    private List<Setting> parseOptions(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement jsonSettings = response.getData().getAsJsonObject().get("settings");
        Type listType = (new TypeToken<List<Setting>>(){}).getType();

        // Returns whatever Gson maps the settings array to, with no filtering.
        return GsonHolder.gson.fromJson(jsonSettings, listType);
    }

    public Observable<Boolean> setOptions(List<Setting> settings) {
        // Null or empty settings complete with true at once, with no request sent.
        if (settings == null || settings.isEmpty()) {
            return Observable.just(true);
        }

        return this.api.options(ApiClient.getJsonBody(Setting.toParams(settings)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ContactHelper::checkSuccess);
    }

    /**
     * Shared by setOptions; a success response yields true, and anything else errors.
     */
    private static Boolean checkSuccess(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        return true;
    }

    public Observable<ContactSync> sync(ContactSyncToken token, HashMap<String, Object> options) {
        // Writes into the caller's map, so the token fields remain in it after the call and
        // overwrite any same-named keys it held.
        options.put("sync[uid]", token.getUid());
        options.put("sync[provider]", token.getProvider());
        options.put("sync[account]", token.getAccount());
        options.put("sync[access_token]", token.getAccessToken());
        options.put("sync[access_token_expires_at]", token.getExpiresAt());
        options.put("sync[refresh_token]", token.getRefreshToken());

        return api.syncs(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ContactHelper::parseAndStoreSync);
    }

    private static ContactSync parseAndStoreSync(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement jsonSync = response.getData().getAsJsonObject().get("sync");
        ContactSync contactSync = GsonHolder.gson.fromJson(jsonSync, ContactSync.class);
        // The parsed sync is stored before it is emitted.
        ContactSyncStore.get().setSync(contactSync);

        return contactSync;
    }

    /**
     * Deactivates the sync by id; on success the local copy is removed by provider, not by id.
     */
    public Observable<ApiResult<ContactSync>> inactive(long id) {
        return this.api.syncs(id, "inactive")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ContactHelper::parseRemovedSync);
    }

    private static ApiResult<ContactSync> parseRemovedSync(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement jsonSync = response.getData().getAsJsonObject().get("sync");
        ContactSync contactSync = GsonHolder.gson.fromJson(jsonSync, ContactSync.class);
        // Removal uses the provider from the server's reply, not the id passed to inactive.
        ContactSyncStore.get().removeSync(contactSync.getProvider());

        // Pairs the deactivated sync with the server's message so callers can show it.
        return new ApiResult<>(contactSync, response.getMessage());
    }

}
