/*
 * Wraps the stack REST API and keeps the local database in line with what the server returns.
 * Reactive methods run the call on the io scheduler, deliver on the Android main thread, and map
 * each Response through an extract helper. The extract helper throws ResponseException on a
 * failure code, which Rx passes to the subscriber as an error. Blocking methods such as
 * assignGroups, remove and invite wait for the first response and then update StackRepository,
 * IndexRepository, SearchLogStore and group units. After local changes they broadcast event 2000.
 * saveStacksToDB passes the bulk write to RepositoryExecutor and then adds group memberships for
 * each stack.
 */
package kr.co.lantadex.data.helper.stack;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.entity.live.Invitation;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.helper.stack.sharebook.SharebookRequest;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.InvitationMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.repository.RepositoryExecutor;
import kr.co.lantadex.data.repository.group.GroupUnitRepository;
import kr.co.lantadex.data.repository.stack.IndexRepository;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.data.repository.group2.GroupQueries;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.query.StackApiQuery;
import kr.co.lantadex.data.retrofit.service.StackApi;
import kr.co.lantadex.data.store.SearchLogStore;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.contact.ContactSyncUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StackApiHelper {

    /**
     * Shared instance built with the no-argument constructor; the public constructors still allow
     * separate instances, for example with an injected StackApi.
     */
    public static final StackApiHelper INSTANCE = new StackApiHelper();
    private static final String TAG = StackApiHelper.class.getSimpleName();

    private final StackApi stackApi;
    private final StackApi longStackApi;
    private final StackMaterializer stackMaterializer;
    private final InvitationMapper invitationMaterializer;

    public StackApiHelper() {
        this(RetrofitManager.get().getInstance(StackApi.class), StackMaterializer.INSTANCE, InvitationMapper.INSTANCE);
    }

    public StackApiHelper(StackApi stackApi, StackMaterializer stackMaterializer, InvitationMapper invitationMaterializer) {
        this.stackApi = stackApi;
        // Taken from RetrofitManager's long instance whatever arguments are passed, so injecting a
        // StackApi does not replace this one.
        this.longStackApi = RetrofitManager.get().getLongInstance(StackApi.class);
        this.stackMaterializer = stackMaterializer;
        this.invitationMaterializer = invitationMaterializer;
    }

    /**
     * A null or empty id list returns an empty list at once without a request; otherwise master is
     * null, so the overload below always queries.
     */
    public Observable<List<Stack>> getStacks(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return Observable.just(new ArrayList<>());
        } else {
            return getStacks(ids, null);
        }
    }

    /**
     * Queries whenever master is null or true, even with no ids; only master false with null or
     * empty ids short-circuits. For example, (empty, false) gives an empty list, while (empty,
     * true) sends a query with no id filter.
     */
    public Observable<List<Stack>> getStacks(List<Long> ids, Boolean master) {
        if (master == null || master || (ids != null && !ids.isEmpty())) {
            // LinkedHashMap keeps insertion order, so the sort keys reach the query in the order
            // added; here the only key is updated_at descending.
            final LinkedHashMap<String, String> sort = new LinkedHashMap<>();
            sort.put("updated_at", "desc");
            return getStacks(new StackApiQuery().setStackIds(ids).setMaster(master).setSort(sort));
        } else {
            return Observable.just(new ArrayList<>());
        }
    }

    public Observable<List<Stack>> getStacks(StackApiQuery query) {
        return stackApi.list(ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::extractStacks);
    }

    /**
     * Reads data.stacks from the response and materializes it into Stack objects; a failure code
     * throws, which becomes onError inside map.
     */
    private List<Stack> extractStacks(Response response) {
        if (ResponseCode.isSuccess(response.getCode())) {
            JsonObject data = response.getData().getAsJsonObject();
            JsonElement stacks = data.get("stacks");
            return this.stackMaterializer.materializeList(stacks);
        } else {
            throw new ResponseException(response);
        }
    }

    /**
     * Lists only non-master ids that match startedAt, newest updated first.
     */
    public Observable<List<Long>> getStackIds(Date startedAt) {
        final LinkedHashMap<String, String> sort = new LinkedHashMap<>();
        sort.put("updated_at", "desc");
        return queryStackIds(new StackApiQuery().setMaster(false).setSort(sort).setStartedAt(startedAt));
    }

    public Observable<List<Long>> getStackIds(String searchText) {
        return queryStackIds(new StackApiQuery().setSearchText(searchText));
    }

    private Observable<List<Long>> queryStackIds(StackApiQuery query) {
        return stackApi.listIds(ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::extractStackIds);
    }

    /**
     * The TypeToken captures List<Long> so Gson can parse the data array, which it could not do
     * from a raw List class.
     */
    private List<Long> extractStackIds(Response response) {
        if (ResponseCode.isSuccess(response.getCode())) {
            Type type = new TypeToken<List<Long>>() {
            }.getType();
            return GsonHolder.gson.fromJson(response.getData(), type);
        } else {
            throw new ResponseException(response);
        }
    }

    /**
     * Blocks the calling thread until the server answers. Local group units change only after a
     * successful response; otherwise ResponseException is thrown and nothing local is touched.
     */
    public void assignGroups(List<Long> addGroupIds, List<Long> removeGroupIds, List<Long> stackIds) {
        Response response = stackApi.putStacks(addGroupIds, removeGroupIds, stackIds).toBlocking().first();
        if (response.isSuccess()) {
            updateGroupMemberships(addGroupIds, removeGroupIds, stackIds);
        } else {
            throw new ResponseException(response);
        }
    }

    /**
     * A null or empty list makes no request. A not-found reply still clears the stacks locally
     * before throwing, so the caller sees the error but the local copies are gone anyway.
     */
    public void remove(Long groupId, List<Long> stackIds) {
        if (stackIds != null && !stackIds.isEmpty()) {
            Response response = stackApi.delete(stackIds).toBlocking().first();
            if (!response.isSuccess()) {
                if (response.isNotFound()) {
                    removeLocally(stackIds, groupId);
                }
                throw new ResponseException(response);
            }

            removeLocally(stackIds, groupId);
        }
    }

    /**
     * Local records are deleted first. Group units are removed only when groupId is neither -1 nor
     * -2, and event 2000 is broadcast last.
     */
    private void removeLocally(List<Long> stackIds, Long groupId) {
        deleteStacksFromDB(stackIds);
        if (groupId != -1L && groupId != -2L) {
            List<Long> groupIds = new ArrayList<>();
            groupIds.add(groupId);
            removeStacksFromGroups(groupIds, stackIds);
        }
        EventBus.broadcast(2000);
    }

    /**
     * Blocks on the export call and reports any failure as TeambookException rather than
     * ResponseException.
     */
    public void exportStacksToSharebook(SharebookRequest sharebookRequest) {
        Long teamId = sharebookRequest.getTeamId();
        Long sharebookId = sharebookRequest.getSharebookId();
        List<Long> stackIds = sharebookRequest.getStackIds();
        List<String> includes = sharebookRequest.getIncludes();

        Response response = stackApi.exportToSharebook(teamId, sharebookId, stackIds, includes).toBlocking().first();

        if (!response.isSuccess()) {
            throw new TeambookException(response);
        }
    }

    public Observable<String> export(String email, String type) {
        return export(email, type, new StackApiQuery());
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public Observable<String> export(String email, String type, StackApiQuery query) {
        HashMap<String, Object> params = query.buildParams();
        params.put("email", email);
        params.put("type", type);

        return stackApi.export(ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StackApiHelper::extractMessage);
    }

    private static String extractMessage(Response response) {
        if (ResponseCode.isSuccess(response.getCode())) {
            return response.getMessage();
        } else {
            throw new ResponseException(response);
        }
    }

    /**
     * Blocks on the call. Ids listed under errors.stack_ids are marked invited one by one before
     * the success check, so they are updated even when the call then throws. On success,
     * data.stack_ids is parsed, marked invited, event 2000 is broadcast and the ids are returned.
     */
    public List<Long> invite(List<Long> stackIds, String email) {
        Response response = stackApi.invite(stackIds, email).toBlocking().first();
        JsonElement errors = response.getErrors();
        if (!GsonHolder.isEmpty(errors)) {
            JsonElement invalidIds = errors.getAsJsonObject().get("stack_ids");
            if (!GsonHolder.isEmpty(invalidIds)) {
                for (JsonElement invalidId : invalidIds.getAsJsonArray()) {
                    long id = invalidId.getAsJsonObject().get("id").getAsLong();
                    StackRepository.get().updateInvited(Arrays.asList(id));
                }
            }
        }

        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        Type type = new TypeToken<List<Long>>() {
        }.getType();
        JsonElement json = response.getData().getAsJsonObject().get("stack_ids");
        List<Long> updatedStackIds = GsonHolder.gson.fromJson(json, type);
        StackRepository.get().updateInvited(updatedStackIds);
        EventBus.broadcast(2000);
        return updatedStackIds;
    }

    /**
     * The returned count is the size of the list sent, not a number the server reports; a failure
     * code throws instead.
     */
    public int greeting(List<Long> stackIds, String email, String name, String message) {
        Response response = stackApi.greeting(stackIds, message, email, name).toBlocking().first();
        if (ResponseCode.isSuccess(response.getCode())) {
            return stackIds.size();
        } else {
            throw new ResponseException(response);
        }
    }

    public Observable<Boolean> requestInvitation(List<Long> stackIds) {
        return stackApi.requestInvitations(stackIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StackApiHelper::extractSuccess);
    }

    /**
     * Never returns false: success gives true and anything else throws.
     */
    private static Boolean extractSuccess(Response response) {
        if (ResponseCode.isSuccess(response.getCode())) {
            return true;
        } else {
            throw new ResponseException(response);
        }
    }

    public Observable<Invitation> getInvitation(String token) {
        return stackApi.getInvitation(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::extractInvitation);
    }

    private Invitation extractInvitation(Response response) {
        if (ResponseCode.isSuccess(response.getCode())) {
            JsonElement invitation = response.getData().getAsJsonObject().get("invitation");
            return invitationMaterializer.materialize(invitation);
        } else {
            throw new ResponseException(response);
        }
    }

    public Observable<Stack> connect(String token) {
        return this.stackApi.connect(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::extractStack);
    }

    /**
     * Saves the connected stack locally and sends Event 2000 through EventBus.get() before passing
     * the stack on, so listeners fire before the subscriber receives it.
     */
    private Stack extractStack(Response response) {
        if (ResponseCode.isSuccess(response.getCode())) {
            JsonElement rawStack = response.getData().getAsJsonObject().get("stack");
            Stack stack = this.stackMaterializer.materialize(rawStack);
            StackRepository.get().save(stack);
            EventBus.get().send(new Event<>(2000));
            return stack;
        } else {
            throw new ResponseException(response);
        }
    }

    public Observable<Stack> changeMainCard(long stackId, long cardId) {
        return this.stackApi.changeMainCard(stackId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::extractChangedStack);
    }

    /**
     * Same steps as extractStack: persists the stack returned after the main card changes, then
     * notifies.
     */
    private Stack extractChangedStack(Response response) {
        if (ResponseCode.isSuccess(response.getCode())) {
            JsonElement rawStack = response.getData().getAsJsonObject().get("stack");
            Stack stack = this.stackMaterializer.materialize(rawStack);
            StackRepository.get().save(stack);
            EventBus.get().send(new Event<>(2000));
            return stack;
        } else {
            throw new ResponseException(response);
        }
    }

    /**
     * Removes the stacks from the index table, the stack table and the search log, in that order.
     */
    public void deleteStacksFromDB(List<Long> stackIdsToDelete) {
        IndexRepository.get().deleteByStackIds(stackIdsToDelete);
        StackRepository.get().delete(stackIdsToDelete);
        SearchLogStore.get().delete(stackIdsToDelete);
    }

    /**
     * The save is handed to RepositoryExecutor, but the group additions in the loop below run on
     * the calling thread straight after. Only additions are made (old ids null), so a stack
     * already in a group gains no duplicate, and none are removed.
     */
    public void saveStacksToDB(List<Stack> stacks, boolean isSkipType) {
        saveStacksToDB(stacks, IdentifiableUtils.toIdSet(stacks), isSkipType);

        for (Stack stack : stacks) {
            this.updateGroupMemberships(stack.getGroupIds(), null, Arrays.asList(stack.getId()));
        }
    }

    /**
     * Null or empty stacks schedule nothing. stackIds is passed to clearInvalidStacks when
     * isSkipType is false.
     */
    public void saveStacksToDB(List<Stack> stacks, final Collection<Long> stackIds, boolean isSkipType) {
        if (stacks != null && !stacks.isEmpty()) {
            RepositoryExecutor.execute(() -> saveStacksInternal(stacks, isSkipType, stackIds));
        }
    }

    /**
     * Each stack is saved with its read time resolved, then the index table is written. When not
     * skipping, stacks outside stackIds are cleared, a contact sync is requested, and the elapsed
     * time is logged by negating the value DateUtils returns.
     */
    private void saveStacksInternal(List<Stack> stacks, boolean isSkipType, Collection<Long> stackIds) {
        Date start = new Date();

        for (Stack stack : stacks) {
            saveStack(stack, isSkipType);
        }

        saveStackList(stacks, isSkipType);

        if (!isSkipType) {
            StackRepository.get().clearInvalidStacks(stackIds);
        }

        ContactSyncUtil.requestSync();

        Log.d(TAG, "saveStacksToDB took " + -DateUtils.diffToMillisecFromCurrent(start));
    }

    /**
     * With isSkipReadAt, readAt is set to createdAt. Otherwise the read time of the locally stored
     * copy replaces the server value, so an overwrite keeps local read state; with no local copy,
     * the incoming readAt stays.
     */
    private void saveStack(Stack stack, boolean isSkipReadAt) {
        if (isSkipReadAt) {
            stack.setReadAt(stack.getCreatedAt());
        } else {
            Stack readStack = StackService.read(stack.getId());
            if (readStack != null) {
                stack.setReadAt(readStack.getReadAt());
            }
        }

        StackRepository.get().save(stack);
    }

    /**
     * ignoreTable true uses IndexRepository.insert, false uses save.
     */
    private void saveStackList(List<Stack> contentList, boolean ignoreTable) {
        if (ignoreTable) {
            IndexRepository.get().insert(contentList);
        } else {
            IndexRepository.get().save(contentList);
        }
    }

    /**
     * Additions run before removals, so a group present in both lists ends without the stacks. For
     * example, add [5] and remove [5] for stack 9 inserts then deletes the (5, 9) unit.
     */
    private void updateGroupMemberships(Collection<Long> finalGroupIds,
                                        Collection<Long> oldGroupIds,
                                        Collection<Long> stackIds) {
        addStacksToGroups(finalGroupIds, stackIds);
        removeStacksFromGroups(oldGroupIds, stackIds);
    }

    private void addStacksToGroups(final Collection<Long> groupIds,
                                   final Collection<Long> stackIds) {
        // Any null or empty collection makes this a no-op, which lets callers pass null for the
        // side they don't change.
        if (groupIds != null && !groupIds.isEmpty() && stackIds != null && !stackIds.isEmpty()) {
            for (Group group : GroupQueries.findByIds(groupIds)) {
                addStacksToGroup(group, stackIds);
            }
        }
    }

    private void addStacksToGroup(Group group, Collection<Long> stackIds) {
        for (long stackId : stackIds) {
            // Skipping stacks the group already holds keeps a (group, stack) unit from being
            // inserted twice.
            if (!group.hasStack(stackId)) {
                GroupUnitRepository.get().insert(group.getId(), stackId);
            }
        }
    }

    private void removeStacksFromGroups(final Collection<Long> groupIds,
                                        final Collection<Long> stackIds) {
        if (groupIds != null && !groupIds.isEmpty() && stackIds != null && !stackIds.isEmpty()) {
            for (Group group : GroupQueries.findByIds(groupIds)) {
                removeStacksFromGroup(group, stackIds);
            }
        }
    }

    private void removeStacksFromGroup(Group group, Collection<Long> stackIds) {
        // Only ids the group actually includes are passed to the delete, so ids it never held are
        // ignored.
        HashSet<Long> includedStackIds = group.getIncludedStackIds(stackIds);
        GroupUnitRepository.get().deleteByStackIdsInGroup(group.getId(), includedStackIds);
    }
}
