/*
 * Manages the group list. It fills the adapter from GroupQueries.findAll plus fixed total, add and
 * unset rows, reloads it on certain event-bus codes, and runs delete, create and rename through
 * GroupHelper. Each request blocks the view with offView and is added to subscription, and on
 * success onView unblocks the view. Errors go to ErrorHandler as a toast. Only deletion checks for
 * a network first, and it asks for confirmation.
 */
package kr.co.lantadex.ui.group.list;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.GroupHelper;
import kr.co.lantadex.data.repository.group2.GroupQueries;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.list.BaseGroupListFragment;
import kr.co.lantadex.util.AppDialog;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.functions.Action1;
import rx.subjects.Subject;

public class GroupListFragment extends BaseGroupListFragment<Group> {

    // Dependencies --------------------------------------------------------------------------------------------------------------------------------------------------
    GroupHelper groupHelper;

    // Constructors --------------------------------------------------------------------------------------------------------------------------------------------------

    public static GroupListFragment newInstance(long groupId) {
        Bundle args = new Bundle();
        // Uses the same GROUP_INTENT_KEY that GroupListActivity reads from its intent and uses for
        // its result.
        args.putLong("GROUP_INTENT_KEY", groupId);

        GroupListFragment fragment = new GroupListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // Lifecycle -----------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void prepareViews() {

        // Registers a new subject with the EventBus for this fragment. The subscription is added
        // to subscription like the group requests below, and errors are only printed.
        Subject subject = EventBus.createSubject();
        subscription.add(subject.subscribe((Action1<Event>) event -> handleEvent(event), (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, subject);
    }

    private void handleEvent(Event event) {
        switch (event.getCode()) {
            // Codes 2000 and 5000 trigger the same reload with clearCache true.
            case 2000:
            case 5000:
                updateList(false, true);
                break;
            case 5002:
                // Code 5002 replaces the current group with a new total group and selects it
                // without reloading the list. group and adapter3 are inherited fields.
                group = Group.createTotalGroup();
                adapter3.setSelectedId(group.getId());
                break;
        }
    }


    // List ----------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void updateList(boolean force, boolean clearCache) {
        // force and clearCache are ignored, and the list is rebuilt from GroupQueries.findAll each
        // time. The stored groups are copied into a new list before they are added.
        List<Group> cloud_groups = GroupQueries.findAll();
        // Clearing first keeps the fixed rows from piling up across reloads. With 3 stored groups,
        // the adapter ends with 6 items: total, the three groups, add and unset, before sortGroups
        // reorders them by sortOption.
        adapter3.clear();
        adapter3.add(Group.createTotalGroup());
        adapter3.addAll(new ArrayList<>(cloud_groups));
        adapter3.add(Group.createAddInstance());
        adapter3.add(Group.createUnsetGroup());

        sortGroups(sortOption);
    }

    @Override
    public void onItemsLoaded(List<Group> groups) { }

    /**
     * Does nothing, because after updateList the list always holds at least the three fixed rows.
     */
    @Override
    public void showEmpty(boolean empty) { }


    // Group ---------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void deleteGroup(BaseGroup group) {
        // Checked before the dialog is built, so an offline user gets the toast and never sees the
        // confirmation.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        // The which argument is not inspected. The listener runs the deletion for whichever dialog
        // button invokes it.
        DialogInterface.OnClickListener listener = (dialogInterface, which) -> onDeleteConfirmed(group, dialogInterface, which);

        showDialog(AppDialog.DialogFactory.create(
                context,
                R.string.group_delete_guide,
                listener,
                R.string.word_delete,
                R.color.accent100,
                true,
                R.string.group_delete_confirm));
    }

    private void onDeleteConfirmed(BaseGroup group, DialogInterface dialog, int which) {
        // Passes the group on to onGroupSelected, which sends the delete request.
        onGroupSelected(group);

    }

    private void onGroupSelected(BaseGroup group) {
        // offView() is paired with onView() in the success handler. The error handler only shows a
        // toast through ErrorHandler.
        view.offView();

        // Deletes a single id wrapped in a one-element list. onDeleteSuccess shows the completion
        // toast whatever Boolean arrives.
        subscription.add(groupHelper.delete(Arrays.asList(group.getId()))
                .subscribe(
                        deleted -> onDeleteSuccess(deleted),
                        error -> onDeleteError(error)));
    }

    private void onDeleteSuccess(Boolean deleted) {
        view.onView();
        view.showToast(R.string.group_delete_complete);
    }

    private void onDeleteError(Throwable error) {
        ErrorHandler.failToast(error, view);
    }

    @Override
    protected void createGroup(String name) {
        // Names that StringUtils.isEmpty rejects are dropped before the view is blocked or any
        // request is made.
        if (StringUtils.isEmpty(name)) return;

        view.offView();

        // Follows the same flow as delete: block, request, unblock on success, toast on error.
        // Neither success handler touches the adapter, so the list changes only through
        // updateList, for example on event codes 2000 and 5000.
        subscription.add(groupHelper.create(name)
                .subscribe(
                        group -> onCreateSuccess(group),
                        error -> onCreateError(error)));
    }

    private void onCreateSuccess(Group group) {
        // The returned group is unused, and only the view is unblocked.
        view.onView();
    }


    private void onCreateError(Throwable error) {
        ErrorHandler.failToast(error, view);
    }

    @Override
    protected void updateGroup(BaseGroup group, String name) {
        // Same empty-name guard as createGroup, so a blank rename leaves the view unblocked and
        // the group unchanged.
        if (StringUtils.isEmpty(name)) return;

        view.offView();

        // Renames by id. The group object held by the adapter is not modified here.
        subscription.add(groupHelper.update(group.getId(), name)
                .subscribe(
                        updated -> onUpdateSuccess(updated),
                        error -> onUpdateError(error)));
    }

    private void onUpdateSuccess(Group updated) {
        // Like create, it only unblocks the view and ignores the returned group.
        view.onView();
    }

    private void onUpdateError(Throwable error) {
        ErrorHandler.failToast(error, view);
    }


}
