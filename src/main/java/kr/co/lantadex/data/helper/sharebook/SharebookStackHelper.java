/*
 * Queries, pages and edits the stacks of a shared book through StackService, building each filter
 * with StackApiQuery and posting it as a JSON body. Methods that return an Observable run on the
 * io scheduler, deliver on the Android main thread and parse the "stacks" array with the mapper,
 * adding "metainfo" for paged results. removeStacks, assignGroups and exportStacksToMybook instead
 * block the calling thread with toBlocking().first() and throw TeambookException on failure. After
 * the server confirms, removeStacks and assignGroups also update local stores and notify DataBus
 * or EventBus. SharebookMemoHelper relies on list to reload a memo's stack.
 */
package kr.co.lantadex.data.helper.sharebook;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.helper.sharebook.query.GroupedStackParams;
import kr.co.lantadex.data.helper.sharebook.query.StackMemoParams;
import kr.co.lantadex.data.helper.sharebook.query.StackParams;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.memo.StackService;
import kr.co.lantadex.data.retrofit.query.StackApiQuery;
import kr.co.lantadex.data.store.SearchLogStore;
import kr.co.lantadex.data.store.SharebookStore;
import kr.co.lantadex.util.HighlightIndexUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharebookStackHelper {

    /**
     * Built when the class is initialised, through the no-argument constructor, which looks up the
     * StackService from RetrofitManager and takes the INSTANCE of the mapper and of both helpers
     * at that moment.
     */
    public static final SharebookStackHelper INSTANCE = new SharebookStackHelper();

    private final StackService api;
    private final SharebookStackMapper materializer;
    /**
     * groupCache and stackLoader are called only from removeStacks, and their return values are
     * not used there.
     */
    private final SharebookHelper groupCache;
    private final SharebookGroupHelper stackLoader;

    public SharebookStackHelper() {
        this(RetrofitManager.get().getInstance(StackService.class),
                SharebookStackMapper.INSTANCE,
                SharebookHelper.INSTANCE,
                SharebookGroupHelper.INSTANCE);
    }

    public SharebookStackHelper(StackService api, SharebookStackMapper materializer, SharebookHelper groupCache, SharebookGroupHelper stackLoader) {
        this.api = api;
        this.materializer = materializer;
        this.groupCache = groupCache;
        this.stackLoader = stackLoader;
    }

    /**
     * Unpaged lookup filtered by stack ids only, with no page or per value set on the query;
     * SharebookMemoHelper and assignGroupsInto use it to reload stacks.
     */
    public Observable<List<SharebookStack>> list(long teamId, long teambookId, List<Long> stackIds) {
        return listStacks(teamId, teambookId, new StackApiQuery().setStackIds(stackIds));
    }

    /**
     * Asks for 50 stacks per page; doOnNext marks highlight positions for searchText on each stack
     * before subscribers receive the page.
     */
    public Observable<PagedResponse<SharebookStack>> listBySearchText(long teamId, long teambookId, int page, String searchText, LinkedHashMap<String, String> sort) {
        return listStackPage(teamId, teambookId, new StackApiQuery()
                .setPage(page).setPer(50).setSort(sort).setSearchText(searchText))
                .doOnNext(pagedResponse -> highlightSearchText(searchText, pagedResponse));
    }

    /**
     * Mutates the stacks in place; the raw page list is cast to SharebookStack, which is the type
     * parseStackPage builds.
     */
    @SuppressWarnings("unchecked")
    private static void highlightSearchText(String searchText, PagedResponse pagedResponse) {
        for (SharebookStack stack : (List<SharebookStack>) pagedResponse.getList()) {
            HighlightIndexUtils.setHighlightIndexVo(stack, searchText);
        }
    }

    /**
     * listByMember, listByStackIds and listByGroup differ only in the filter set on the query, and
     * none of them highlights text.
     */
    public Observable<PagedResponse<SharebookStack>> listByMember(long teamId, long teambookId, int page, List<Long> memberIds, LinkedHashMap<String, String> sort) {
        return listStackPage(teamId, teambookId, new StackApiQuery()
                .setPage(page).setPer(50).setSort(sort).setMemberIds(memberIds));
    }

    public Observable<PagedResponse<SharebookStack>> listByStackIds(long teamId, long teambookId, int page, List<Long> stackIds, LinkedHashMap<String, String> sort) {
        return listStackPage(teamId, teambookId, new StackApiQuery()
                .setPage(page).setPer(50).setSort(sort).setStackIds(stackIds));
    }

    public Observable<PagedResponse<SharebookStack>> listByGroup(long teamId, long teambookId, int page, List<Long> groupIds, LinkedHashMap<String, String> sort) {
        return listStackPage(teamId, teambookId, new StackApiQuery()
                .setPage(page).setPer(50).setSort(sort).setGroupIds(groupIds));
    }

    /**
     * Puts the group and search filters into one query; highlighting works as in listBySearchText.
     */
    public Observable<PagedResponse<SharebookStack>> listBySearchedGroup(long teamId, long teambookId, int page, List<Long> groupIds, String searchText, LinkedHashMap<String, String> sort) {
        return listStackPage(teamId, teambookId, new StackApiQuery()
                .setPage(page).setPer(50).setSort(sort).setGroupIds(groupIds).setSearchText(searchText))
                .doOnNext(pagedResponse -> highlightSearchedGroup(searchText, pagedResponse));
    }

    @SuppressWarnings("unchecked")
    private static void highlightSearchedGroup(String searchText, PagedResponse pagedResponse) {
        for (SharebookStack stack : (List<SharebookStack>) pagedResponse.getList()) {
            HighlightIndexUtils.setHighlightIndexVo(stack, searchText);
        }
    }

    /**
     * Returns ids only, with no paging and no highlighting.
     */
    public Observable<List<Long>> listIdsBySearchedGroup(long teamId, long teambookId, List<Long> groupIds, String searchText) {
        return listIdsParams(teamId, teambookId,
                new StackApiQuery().setGroupIds(groupIds).setSearchText(searchText));
    }

    private Observable<List<SharebookStack>> listStacks(long teamId, long teambookId, StackApiQuery query) {
        return api.list(teamId, teambookId, ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::parseStacks);
    }

    /**
     * Returns the mapper's raw List; a non-success code throws ResponseException, which map
     * delivers as onError.
     */
    private List parseStacks(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData();
        JsonElement stacksData = data.getAsJsonObject().get("stacks");
        return materializer.materializeList(stacksData);
    }

    private Observable<PagedResponse<SharebookStack>> listStackPage(long teamId, long teambookId, StackApiQuery query) {
        return api.list(teamId, teambookId, ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::parseStackPage);
    }

    @SuppressWarnings("unchecked")
    private PagedResponse parseStackPage(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData();
        JsonElement stacksData = data.getAsJsonObject().get("stacks");
        List<SharebookStack> stacks = materializer.materializeList(stacksData);

        // metainfo sits beside stacks in the same data object and is read with Gson straight into
        // MetaInfo; the two are paired into one PagedResponse.
        JsonElement metaInfoData = response.getData().getAsJsonObject().get("metainfo");
        MetaInfo metaInfo = GsonHolder.gson.fromJson(metaInfoData, MetaInfo.class);

        return new PagedResponse<>(stacks, metaInfo);
    }

    /**
     * Public so that callers can send their own StackApiQuery; the response data itself is the id
     * array.
     */
    public Observable<List<Long>> listIdsParams(long teamId, long teambookId, StackApiQuery query) {
        return api.listIds(teamId, teambookId, ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::parseIds);
    }

    private List parseIds(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // The TypeToken keeps the List<Long> element type, so Gson builds Long values rather than
        // its default Double for untyped numbers.
        Type type = new TypeToken<List<Long>>() {}.getType();
        return GsonHolder.gson.fromJson(response.getData(), type);
    }

    /**
     * Blocks until the server answers, and a failed response throws TeambookException before any
     * local state changes. After success the steps run in this order: search log entries are
     * removed, the group and list helpers are called, one DataBus deleted notice per id carries a
     * SharebookStack built from the id alone, and an EventBus event with code 3000 carries the id
     * list. With an empty id list no DataBus notice is sent, but the event still is.
     */
    public void removeStacks(StackParams params) {
        long teamId = params.getTeamId();
        long teambookId = params.getSharebookId();
        List<Long> stackIds = params.getStackIds();

        Response response = api.delete(teamId, teambookId, ApiClient.getJsonBody(params.toParams()))
                .toBlocking().first();

        if (!response.isSuccess()) {
            throw new TeambookException(response);
        }

        deleteStacksFromDB(teambookId, stackIds);

        groupCache.get(teamId, teambookId);
        stackLoader.list(teamId, teambookId);

        for (long stackId : stackIds) {
            DataBus.get().notify(DataResult.deleted(new SharebookStack(stackId)));
        }

        EventBus.get().send(new Event<>(3000, stackIds));
    }

    /**
     * Only SearchLogStore entries for these ids under the teambook are removed here.
     */
    public void deleteStacksFromDB(long teambookId, List<Long> stackIds) {
        SearchLogStore.get().delete(teambookId, stackIds);
    }

    /**
     * Blocks to post the assignment, parses the "groups" array, writes each group to
     * SharebookStore with updateGroup, then blocks again on assignGroupsForStacks. For example,
     * stack ids [7] reload stack 7 and notify DataBus before the groups are returned, while ids
     * [7, 8] return the groups at once. An error from that reload is raised out of
     * toBlocking().first().
     */
    public List<SharebookGroup> assignGroups(GroupedStackParams params) {
        long teamId = params.getTeamId();
        long teambookId = params.getSharebookId();

        RequestBody body = ApiClient.getJsonBody(params.toParams());

        Response response = api.designateGroup(teamId, teambookId, body)
                .toBlocking().first();
        if (!response.isSuccess()) {
            throw new TeambookException(response);
        }
        JsonElement groupsJson = response.getData().getAsJsonObject().get("groups");
        Type type = new TypeToken<List<SharebookGroup>>() {}.getType();

        final SharebookStore db = SharebookStore.get();

        List<SharebookGroup> groups = GsonHolder.gson.fromJson(groupsJson, type);
        for (SharebookGroup group : groups) {
            db.updateGroup(teambookId, group);
        }

        return assignGroupsForStacks(teamId, teambookId, params.getStackIds(), groups).toBlocking().first();
    }

    // Only a single-stack assignment reloads that stack and notifies observers.
    private Observable<List<SharebookGroup>> assignGroupsForStacks(long teamId, long teambookId, List<Long> stackIds, List<SharebookGroup> groups) {
        if (stackIds == null || stackIds.size() != 1) {
            return Observable.just(groups);
        }

        return Observable.unsafeCreate(s -> assignGroupsInto(teamId, teambookId, stackIds, groups, s));
    }

    @SuppressWarnings("unchecked")
    private void assignGroupsInto(long teamId, long teambookId, List<Long> stackIds, List<SharebookGroup> groups, Subscriber s) {
        list(teamId, teambookId, stackIds).subscribe(stacks -> emitGroups(s, groups, stacks),
                throwable -> emitError(s, throwable));
    }

    @SuppressWarnings("unchecked")
    private static void emitGroups(Subscriber s, List<SharebookGroup> groups, List stacks) {
        // The groups are emitted before each reloaded stack is sent to DataBus as updated, and the
        // Observable then completes.
        s.onNext(groups);
        for (SharebookStack stack : (List<SharebookStack>) stacks) {
            DataBus.get().notify(DataResult.updated(stack));
        }
        s.onCompleted();
    }

    /**
     * Prints the trace and forwards the error; no groups are emitted.
     */
    private static void emitError(Subscriber s, Throwable throwable) {
        throwable.printStackTrace();
        s.onError(throwable);
    }

    /**
     * A null params map is replaced by a new one; otherwise the caller's map is modified, and any
     * existing email or type keys are overwritten. Emits the server's message string on success.
     */
    public Observable<String> exportFile(long teamId, long teambookId, String email, String type, HashMap<String, Object> params) {

        if (params == null) {
            params = new HashMap<>();
        }

        params.put("email", email);
        params.put("type", type);

        return api.export(teamId, teambookId, ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(SharebookStackHelper::parseMessage);
    }

    /**
     * Throws TeambookException on a non-success code instead of returning the message.
     */
    private static String parseMessage(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new TeambookException(response);
        }

        return response.getMessage();
    }

    /**
     * Blocks on the calling thread and returns the whole Response so the caller can read its data;
     * nothing local is updated.
     */
    public Response exportStacksToMybook(StackMemoParams params) {
        Long teamId = params.getTeamId();
        Long teambookId = params.getSharebookId();
        RequestBody body = ApiClient.getJsonBody(params.toParams());

        Response response = api.exportToMyBook(teamId, teambookId, body).toBlocking().first();

        if (!response.isSuccess()) {
            throw new TeambookException(response);
        }

        return response;
    }
}
