/*
 * Pulls groups from the server in two passes, first the groups reported as deleted and then the
 * changed ones, and mirrors each pass into the local database. Each pass has its own time cursor
 * in SyncPrefs. The cursor is read when the pass is built, sent with the request, and moved
 * forward to the newest updatedAt among the groups that were written. Database work runs on one
 * private single-thread executor. Each result is then mapped to true on the Android main thread.
 * finishProcessing clears the processing flag and posts an event on the EventBus.
 */
package kr.co.lantadex.background.service.sync2;

import android.util.Log;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.lantadex.background.service.base.SyncProcessor;
import kr.co.lantadex.data.preferences.SyncPrefs;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.helper.GroupHelper;
import kr.co.lantadex.data.repository.RepositoryExecutor;
import kr.co.lantadex.data.repository.group.GroupRepository;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.IdentifiableUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupSyncService implements SyncProcessor {

    private static final String TAG = "a";

    /**
     * One thread per instance, so the save and delete steps of both passes run one at a time in
     * the order their lists arrive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Only reported through isProcessing; neither sync pass reads it.
     */
    private boolean processing = false;
    private GroupHelper groupHelper;

    public GroupSyncService(GroupHelper groupHelper) {
        this.groupHelper = groupHelper;
    }

    @Override
    public boolean isProcessing() {
        return processing;
    }

    @Override
    public Observable<Boolean> startProcessing() {
        processing = true;
        // syncGroups is only called inside flatMap, so GROUP_SYNC_STARTED_AT is read after the
        // deleted-groups pass has emitted. flatMap emits one true for each list that groups(...)
        // emits.
        return syncDeletedGroups()
                .flatMap(result -> continueWithGroupSync(result)
                );
    }

    private Observable continueWithGroupSync(Boolean result) {
        return syncGroups();
    }

    private Observable<Boolean> syncGroups() {
        long syncStartedAtLong = SyncPrefs.GROUP_SYNC_STARTED_AT();
        Date syncStartedAt = new Date(syncStartedAtLong);
        Log.d(TAG, "syncGroups startedAt " + DateUtils.convertFormat(syncStartedAt, "yyyy-MM-dd HH:mm:ss"));

        // The false flag asks for changed groups; syncDeletedGroups passes true for deleted ones.
        return groupHelper.groups(syncStartedAt, false)
                .observeOn(Schedulers.from(executor))
                .doOnNext(this::saveGroups)
                .observeOn(AndroidSchedulers.mainThread())
                .map(GroupSyncService::discardGroupsResult);
    }

    private static Boolean discardGroupsResult(List ignored) {
        return true;
    }

    private void saveGroups(List<Group> groups) {
        Log.d(TAG, "saveGroups size " + groups.size());
        GroupSyncService.storeGroups(groups);
    }

    /**
     * Cursor example: the cursor is 1000 and the list has updatedAt 1500 and then 1200. After 1500
     * the cursor becomes 1500, and 1200 is not greater, so it stays at 1500.
     */
    private static void storeGroups(List groups) {
        for (Group group : ((List<Group>) groups)) {
            GroupRepository.get().save(group);

            long updatedAtLong = group.getUpdatedAt().getTime();
            long syncStartedAtLong = SyncPrefs.GROUP_SYNC_STARTED_AT();
            if (syncStartedAtLong < updatedAtLong) {
                SyncPrefs.GROUP_SYNC_STARTED_AT(updatedAtLong);
            }
        }
    }

    private Observable<Boolean> syncDeletedGroups() {
        long deleteSyncStartedAtLong = SyncPrefs.GROUP_DELETE_SYNC_STARTED_AT();
        Date deleteSyncStartedAt = new Date(deleteSyncStartedAtLong);
        Log.d(TAG, "syncDeletedGroups startedAt " + DateUtils.convertFormat(deleteSyncStartedAt, "yyyy-MM-dd HH:mm:ss"));

        return groupHelper.groups(deleteSyncStartedAt, true)
                .observeOn(Schedulers.from(executor))
                .doOnNext(this::deleteGroups)
                .observeOn(AndroidSchedulers.mainThread())
                .map(GroupSyncService::discardDeletedGroupsResult);
    }

    private static Boolean discardDeletedGroupsResult(List ignored) {
        return true;
    }

    private void deleteGroups(List<Group> deleteGroups) {
        Log.d(TAG, "deleteGroups size " + deleteGroups.size());

        // All ids are collected first and removed in one call, and the cursor is moved only after
        // that.
        HashSet<Long> ids = IdentifiableUtils.toIdSet(deleteGroups);
        this.groupHelper.deleteGroupsFromDB(ids);

        for (Group group : deleteGroups) {
            long updatedAtLong = group.getUpdatedAt().getTime();
            long deleteSyncStartedAtLong = SyncPrefs.GROUP_DELETE_SYNC_STARTED_AT();
            if (deleteSyncStartedAtLong < updatedAtLong) {
                SyncPrefs.GROUP_DELETE_SYNC_STARTED_AT(updatedAtLong);
            }
        }
    }

    @Override
    public void finishProcessing() {
        Log.d(TAG, "finishProcessing");
        processing = false;

        EventBus.get().send(new Event<>(5000));
    }
}
