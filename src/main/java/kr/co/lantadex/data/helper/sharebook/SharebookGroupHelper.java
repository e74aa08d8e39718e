/*
 * Loads, creates, renames and deletes the groups of a shared book through the group API and
 * mirrors each successful result into SharebookStore. Every call subscribes on the io scheduler
 * and parses on the main thread. There, a non-success code throws ResponseException before the
 * store is touched, so the cache changes only after the server has accepted the request.
 */
package kr.co.lantadex.data.helper.sharebook;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.memo.GroupService;
import kr.co.lantadex.data.store.SharebookStore;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharebookGroupHelper {

  /**
   * Creating the shared instance runs the no-argument constructor when the class is initialized,
   * which asks RetrofitManager for a GroupService at that moment.
   */
  public static final SharebookGroupHelper INSTANCE = new SharebookGroupHelper();

  private final GroupService api;
  /**
   * Initialized before either constructor body runs, so an instance built with an injected
   * GroupService still writes to the global store.
   */
  private SharebookStore store = SharebookStore.get();

  public SharebookGroupHelper() {
    api = RetrofitManager.get().getInstance(GroupService.class);
  }

  /**
   * Lets a different GroupService be supplied, such as a stub, while the store stays the global
   * one.
   */
  public SharebookGroupHelper(GroupService api) {
    this.api = api;
  }

  public Observable<List<SharebookGroup>> list(long teamId, long sharebookId) {
    return api.list(teamId, sharebookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseGroups(sharebookId, r));
  }

  private List parseGroups(long sharebookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement groupsJson = response.getData().getAsJsonObject().get("groups");
    // The anonymous TypeToken subclass keeps the generic List<SharebookGroup> type, which Gson
    // needs to build SharebookGroup objects rather than plain maps.
    Type listType = new TypeToken<List<SharebookGroup>>() {
    }.getType();
    List<SharebookGroup> groups = GsonHolder.gson.fromJson(groupsJson, listType);
    // The fetched list is handed to the store under sharebookId. SharebookCardHelper.delete relies
    // on this to refresh cached groups after stacks vanish.
    store.updateGroups(sharebookId, groups);
    return groups;
  }

  public Observable<SharebookGroup> create(final long teamId, final long sharebookId, final String groupName) {
    return api.create(teamId, sharebookId, groupName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseGroup(sharebookId, r));
  }

  private SharebookGroup parseGroup(long sharebookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement groupJson = response.getData().getAsJsonObject().get("group");
    SharebookGroup group = GsonHolder.gson.fromJson(groupJson, SharebookGroup.class);
    // A created group is added to the cached groups of its book, while a rename below goes through
    // updateGroup instead.
    store.addGroup(sharebookId, group);
    return group;
  }

  public Observable<SharebookGroup> update(final long teamId, final long sharebookId, final long groupId, final String newGroupName) {
    return api.update(teamId, sharebookId, groupId, newGroupName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseUpdatedGroup(sharebookId, r));
  }

  private SharebookGroup parseUpdatedGroup(long sharebookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement groupJson = response.getData().getAsJsonObject().get("group");
    SharebookGroup group = GsonHolder.gson.fromJson(groupJson, SharebookGroup.class);
    store.updateGroup(sharebookId, group);
    return group;
  }

  public Observable<Response> delete(final long teamId, final long sharebookId, final List<Long> groupIds) {
    return api.delete(teamId, sharebookId, groupIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseDeletedGroups(sharebookId, groupIds, r));
  }

  private Response parseDeletedGroups(long sharebookId, List selectedGroupIds, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    // The store removes the ids the caller asked for, not ids read from the reply, and the raw
    // response is returned unchanged.
    store.deleteGroups(sharebookId, selectedGroupIds);
    return response;
  }

}
