/*
 * Calls the book API for one shared book, to fetch, create, rename or delete it and to read or
 * write its permissions, and returns each result as an observable. Requests are subscribed on the
 * io scheduler and parsed on the main thread, where a non-success code becomes an error before any
 * cache change. Book results are deserialized with the shared Gson and written to SharebookStore:
 * added on create, updated on fetch and rename, and removed on delete. Permissions are only parsed
 * and are never cached.
 */
package kr.co.lantadex.data.helper.sharebook;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookPermission;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.memo.BookService;
import kr.co.lantadex.data.store.SharebookStore;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharebookHelper {

  /**
   * Creating this instance at class initialization runs the no-argument constructor, so
   * RetrofitManager is asked for a BookService the first time the class is used.
   */
  public static final SharebookHelper INSTANCE = new SharebookHelper();

  private final BookService api;
  /**
   * Initialized before either constructor body runs, so the injected-service constructor shares
   * the same global store.
   */
  private SharebookStore store = SharebookStore.get();

  public SharebookHelper() {
    api = RetrofitManager.get().getInstance(BookService.class);
  }

  public SharebookHelper(BookService api) {
    this.api = api;
  }

  /**
   * Also used by card deletion, where the store update in parseSharebook refreshes the cached book
   * after stacks disappear.
   */
  public Observable<Sharebook> get(long teamId, long sharebookId) {
    return api.get(teamId, sharebookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::parseSharebook);
  }

  private Sharebook parseSharebook(Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement bookJson = response.getData().getAsJsonObject().get("book");
    Sharebook sharebook = GsonHolder.gson.fromJson(bookJson, Sharebook.class);
    store.updateSharebook(sharebook);
    return sharebook;
  }

  public Observable<Sharebook> create(final long teamId, final String bookName, final List<Long> memberIds) {
    // Builds the JSON body {"book":{"name":...},"team":{"member_ids":[...]}}. The inner maps are
    // filled after being put into params, which works because params holds references to them.
    Map<String, Object> params = new HashMap<>();
    Map<String, Object> bookMap = new HashMap<>();
    params.put("book", bookMap);
    bookMap.put("name", bookName);
    Map<String, Object> teamMap = new HashMap<>();
    params.put("team", teamMap);
    teamMap.put("member_ids", memberIds);
    return api.create(teamId, ApiClient.getJsonBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::parseCreatedSharebook);
  }

  private Sharebook parseCreatedSharebook(Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement bookJson = response.getData().getAsJsonObject().get("book");
    Sharebook sharebook = GsonHolder.gson.fromJson(bookJson, Sharebook.class);
    // A new book goes through addSharebook, while fetch and rename use updateSharebook on an
    // existing entry.
    store.addSharebook(sharebook);
    return sharebook;
  }

  public Observable<Sharebook> updateName(final long teamId, final long sharebookId, final String newBookName) {
    return api.update(teamId, sharebookId, newBookName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::parseRenamedSharebook);
  }

  private Sharebook parseRenamedSharebook(Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement bookJson = response.getData().getAsJsonObject().get("book");
    Sharebook sharebook = GsonHolder.gson.fromJson(bookJson, Sharebook.class);
    store.updateSharebook(sharebook);
    return sharebook;
  }

  public Observable<Boolean> delete(final long teamId, final long sharebookId) {
    return api.delete(teamId, sharebookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseDeleteResult(sharebookId, r));
  }

  /**
   * The Boolean is always true. A failure is never reported as false but as a ResponseException
   * error, and the book then stays in the store.
   */
  private Boolean parseDeleteResult(long sharebookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    store.deleteSharebook(sharebookId);
    return true;
  }

  public Observable<SharebookPermission> getPermit(long teamId, long sharebookId) {
    return api.getPermit(teamId, sharebookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(SharebookHelper::parsePermission);
  }

  private static SharebookPermission parsePermission(Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    // Permissions are read from the whole data object, not from a named key as books are.
    return GsonHolder.gson.fromJson(response.getData(), SharebookPermission.class);
  }

  public Observable<SharebookPermission> putPermit(long teamId, long sharebookId, SharebookPermission permission) {
    return api.putPermit(teamId, sharebookId, permission.toParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(SharebookHelper::parsePutPermission);
  }

  private static SharebookPermission parsePutPermission(Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      // A failure here throws TeambookException instead of ResponseException, so callers that
      // handle errors by type must treat this call separately.
      throw new TeambookException(response);
    }
    return GsonHolder.gson.fromJson(response.getData(), SharebookPermission.class);
  }

}
