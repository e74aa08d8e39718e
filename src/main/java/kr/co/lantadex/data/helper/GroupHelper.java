/*
 * Wraps the group API for listing, creating, renaming and deleting groups, and keeps the local
 * GroupRepository and event bus in step. Responses are parsed on the IO thread, where created or
 * renamed groups are saved and deleted ids are removed locally. Events are then sent on the main
 * thread. A not_found error on rename or delete also drops the ids locally and announces their
 * deletion.
 */
package kr.co.lantadex.data.helper;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.EventCodes;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.repository.group.GroupRepository;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.query.StackApiQuery;
import kr.co.lantadex.data.retrofit.service.GroupApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupHelper {

    private final GroupApi api;

    public GroupHelper() {
        // Uses the shared Retrofit instance; the other constructor takes the API directly.
        this.api = RetrofitManager.get().getInstance(GroupApi.class);
    }

    public GroupHelper(GroupApi api) {
        this.api = api;
    }

    public Observable<List<Group>> groups(Date startedAt, boolean deleted) {
        HashMap<String, Object> params =
                new StackApiQuery()
                        .setStartedAt(startedAt)
                        .setDeleted(deleted)
                        .build();

        // Set after build, so it wins over any uncategorized key the builder produced.
        params.put("uncategorized", false);

        // Parsing runs before observeOn, so it happens on the IO thread, not the main thread.
        return this.api.groups(params)
                .subscribeOn(Schedulers.io())
                .map(this::parseGroups)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<Group> parseGroups(Response response) {
        if (!response.isSuccess()) {
            throw new GroupException(response);
        }

        JsonElement jsonGroups = response.getData().getAsJsonObject().get("groups");
        Type listType = (new TypeToken<List<Group>>(){}).getType();
        return GsonHolder.gson.fromJson(jsonGroups, listType);
    }

    public Observable<Group> create(String name) {
        return this.api.create(name)
                .subscribeOn(Schedulers.io())
                .map(this::parseGroup)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::notifyGroupCreated);
    }

    /**
     * The created event carries only the new id, while the update event carries the whole group.
     */
    private void notifyGroupCreated(Group group) {
        postGroupEvent(EventCodes.GROUP_CREATE, group.getId());
    }

    public Observable<Group> update(long groupId, String name) {
        return this.api.update(groupId, name)
                .subscribeOn(Schedulers.io())
                .map(this::parseGroup)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::notifyGroupUpdated)
                .doOnError((t) -> handleUpdateError(groupId, t));
    }

    private void notifyGroupUpdated(Group group) {
        postGroupEvent(EventCodes.GROUP_UPDATE, group);
    }

    /**
     * Wraps the single id in a list so rename and delete share handleGroupError.
     */
    private void handleUpdateError(long groupId, Throwable t) {
        handleGroupError(t, Arrays.asList(groupId));
    }

    /**
     * The doOnError hooks only add local cleanup; the error still reaches the subscriber.
     */
    public Observable<Boolean> delete(List<Long> groupIds) {
        return this.api.delete(groupIds)
                .subscribeOn(Schedulers.io())
                .map((r) -> parseDeleteResponse(groupIds, r))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(b -> notifyGroupsDeleted(groupIds, b))
                .doOnError((t) -> handleDeleteError(groupIds, t));
    }

    private Boolean parseDeleteResponse(List<Long> groupIds, Response response) {
        if (!response.isSuccess()) {
            throw new GroupException(response);
        }

        // Local rows go only after the server confirms, still on the IO thread, before the delete
        // event is posted.
        deleteGroupsFromDB(groupIds);

        return true;
    }

    private void notifyGroupsDeleted(List<Long> groupIds, Boolean deleted) {
        // The Boolean is ignored; the event's payload is the id list as passed in.
        postGroupEvent(EventCodes.GROUP_DELETE, groupIds);
    }

    private void handleDeleteError(List<Long> groupIds, Throwable t) {
        handleGroupError(t, groupIds);
    }

    public void deleteGroupsFromDB(Collection<Long> groupIds) {
        GroupRepository.get().delete(groupIds);
    }

    private Group parseGroup(Response response) {
        if (!response.isSuccess()) {
            throw new GroupException(response);
        }

        JsonElement jsonGroup = response.getData().getAsJsonObject().get("group");
        Group group = GsonHolder.gson.fromJson(jsonGroup, Group.class);

        // Saved before emission, so subscribers and the update event see a group already in the
        // repository.
        GroupRepository.get().save(group);

        return group;
    }

    private void handleGroupError(Throwable t, List<Long> groupIds) {
        // Any error other than GroupException causes no local change.
        if (!(t instanceof GroupException)) return;
        GroupException ge = (GroupException) t;
        // For example, renaming group 7 that the server reports not_found deletes 7 locally and
        // posts GROUP_DELETE with [7].
        if (ge.isGroupNotExists()) {
            deleteGroupsFromDB(groupIds);
            postGroupEvent(EventCodes.GROUP_DELETE, groupIds);
        }
    }

    private void postGroupEvent(int eventCode, Object param) {
        // Each call posts two events in order, SYNC_GROUP with no payload and then the specific
        // code; send delivers them on the current thread.
        EventBus.get().send(new Event<>(EventCodes.SYNC_GROUP));
        EventBus.get().send(new Event<>(eventCode, param));
    }

    public static class GroupException extends ResponseException {
        public GroupException(Response response) {
            super(response);
        }

        /**
         * Matches the response's error code against not_found.
         */
        public boolean isGroupNotExists() {
            return equalCode("not_found");
        }
    }

}
