/*
 * Shows a selectable group list with an Edit/Complete toolbar menu that switches the adapter
 * between normal and edit modes. onCreateView inflates the layout, binds the string resources,
 * reads the current group ID and runs the base setup with no presenter or select toolbar.
 * onViewCreated then prepares the views, builds the menu, subscribes to the adapter's event
 * streams, attaches the adapter and requests a load. Adapter events drive the rest: a selection
 * finishes the screen, disable locks the toolbar, edit, add and cancel unlock it, and creating,
 * deleting and updating groups are left to subclasses.
 */
package kr.co.lantadex.ui.base.fragment.list;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu;
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.ui.group.list.GroupListAdapter;
import kr.co.lantadex.util.KeyboardUtils;

/**
 * 그룹리스트의 기능을 제공하는 framework fragment
 */
public abstract class BaseGroupListFragment<M> extends BaseListFragment<M> {
    /**
     * ID read from the arguments; it marks the preselected group in the adapter and decides
     * whether a selection replaces group.
     */
    protected long groupId;
    /**
     * Set only when a group other than groupId is picked; otherwise it keeps its previous value.
     */
    protected BaseGroup group;
    /**
     * Read in onCreateView and onViewCreated, so a subclass must assign it before those run.
     */
    protected GroupListAdapter adapter3;

    private View menuView;

    @BindString(R.string.word_sort_name) protected String SORT_NAME;
    @BindString(R.string.word_sort_created_at) protected String SORT_CREATED_AT;
    /**
     * Current sort option, starting as the name-sort string; sortGroups compares it with equals
     * against SORT_NAME and SORT_CREATED_AT.
     */
    @BindString(R.string.word_sort_name) protected String sortOption;

    public BaseGroup getGroup() {
        return this.group;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        super.onCreateView(inflater, container, savedState);

        View contentView = inflater.inflate(R.layout.fragment_group_list, container, false);
        ButterKnife.bind(this, contentView);
        readArguments();
        // With no select toolbar, the base class skips toolbar initialization and the refresh
        // progress offset.
        setupViews(null, adapter3, null, contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        prepareViews();
        setupEditMenu();
        subscribeAdapterEvents();
        setupRecyclerView();
        reloadList();
    }

    private void setupEditMenu() {
        activity.setToolbarTitle(R.string.segment_select_group);
        activity.setNavigationIcon(R.drawable.icon_close_m);

        // The menu is a custom text view whose color and label toggleEditMode switches between the
        // edit and complete states.
        menuView = LayoutInflater.from(context).inflate(R.layout.view_text_menu, null);
        final TextView txtMenu = menuView.findViewById(R.id.txt_menu);
        txtMenu.setTextColor(ContextCompat.getColor(context, R.color.contents000));
        txtMenu.setText(R.string.word_edit);
        txtMenu.setOnClickListener(view -> toggleEditMode(txtMenu, view));

        ToolbarMenu toolbarMenu = new ToolbarMenu(activity.getToolbar());
        toolbarMenu.append(new ViewMenuItem(menuView, getString(R.string.word_edit), 0));
    }

    private void toggleEditMode(TextView txtMenu, View view) {
        // Flips the adapter mode and the menu label, and hides the keyboard when leaving edit
        // mode; any other mode returns without redrawing.
        switch (adapter3.getMode()) {
            case NORMAL:
                txtMenu.setTextColor(ContextCompat.getColor(context, R.color.secondary100));
                adapter3.setMode(GroupListAdapter.Mode.EDIT);
                txtMenu.setText(R.string.word_complete);
                break;
            case EDIT:
                txtMenu.setTextColor(ContextCompat.getColor(context, R.color.contents000));
                adapter3.setMode(GroupListAdapter.Mode.NORMAL);
                KeyboardUtils.hideKeyboard(activity);
                txtMenu.setText(R.string.word_edit);
                break;
            default:
                return;
        }
        // A full redraw makes every row rebind in the new mode.
        adapter3.notifyDataSetChanged();

    }

    private void reloadList() {
        updateList(true, true);
    }

    private void readArguments() {
        // Bundle.getLong returns 0 when the key is missing.
        groupId = getArguments().getLong("GROUP_INTENT_KEY");
    }

    protected void subscribeAdapterEvents() {
        // Each subscription is collected in the inherited subscription container, and stream
        // errors are only printed as stack traces.
        adapter3.setSelectedId(groupId);
        subscription.add(adapter3.onSelected().subscribe(this::onGroupSelected, Throwable::printStackTrace));
        subscription.add(adapter3.onEdit().subscribe(this::onGroupEdited, Throwable::printStackTrace));
        subscription.add(adapter3.onDelete().subscribe(this::deleteGroup, Throwable::printStackTrace));
        subscription.add(adapter3.onDisable().subscribe(this::onGroupDisable, Throwable::printStackTrace));
        subscription.add(adapter3.onAdd().subscribe(this::onAddGroup, Throwable::printStackTrace));
        subscription.add(adapter3.onCancel().subscribe(this::onCancelEdit, Throwable::printStackTrace));
    }

    private void onGroupSelected(BaseGroup group) {
        // Re-selecting the current group leaves group unchanged; the screen finishes either way.
        if (groupId != group.getId()) {
            this.group = group;
        }
        onFinish();
    }

    private void onGroupEdited(Pair<BaseGroup, String> groupPair) {
        // Unlocking restores full toolbar opacity and back navigation after a disable event.
        setEditLocked(false);
        KeyboardUtils.hideKeyboard(activity);
        updateGroup(groupPair.first, groupPair.second);
    }

    private void onGroupDisable(Void v) {
        // Dims the toolbar and removes its navigation listener until an edit, add or cancel event
        // arrives.
        setEditLocked(true);
    }

    private void onAddGroup(String name) {
        setEditLocked(false);
        KeyboardUtils.hideKeyboard(activity);
        createGroup(name);
    }

    private void onCancelEdit(Void v) {
        setEditLocked(false);
        KeyboardUtils.hideKeyboard(activity);
        // menuView is set only by setupEditMenu, so a cancel before that only unlocks the toolbar
        // and hides the keyboard.
        if (menuView == null) { return; }
        final TextView txtMenu = menuView.findViewById(R.id.txt_menu);
        switch (adapter3.getMode()) {
            case NORMAL:
                txtMenu.setText(R.string.word_complete);
                break;
            case EDIT:
                txtMenu.setText(R.string.word_edit);
                break;
        }
    }

    private void setEditLocked(boolean locked) {
        // Example: locked gives alpha 0.3, which dims the toolbar; unlocked gives 1.0, which is
        // fully opaque.
        final float alpha = locked ? 0.3f : 1.f;
        activity.getToolbar().setAlpha(alpha);
        if (locked) {
            activity.setNavigationListener(null);
        } else {
            // Navigation falls back to the activity's back press.
            activity.setNavigationListener(this::findToolbarConfiguration);
        }
    }

    private void findToolbarConfiguration(View view) {
        activity.onBackPressed();
    }

    protected void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter3);
    }

    protected void sortGroups(String option) {
        sortOption = option;
        // Only the items after the first are sorted. With 4 real items, positions 1 to 3 are
        // reordered; with 0 or 1 items nothing is sorted and the adapter is not refreshed.
        int itemCount = adapter3.getRealItemCount();
        if (itemCount <= 1) {
            return;
        }

        // Sorting a subList view reorders that range of the list returned by getItems.
        List<BaseGroup> groups = adapter3.getItems().subList(1, itemCount); // exclude first item

        // An option matching neither string leaves the order unchanged but still refreshes the
        // adapter.
        if (this.sortOption.equals(SORT_NAME)) {
            BaseGroup.sortGroupsByName(groups);
        } else if (this.sortOption.equals(SORT_CREATED_AT)) {
            BaseGroup.sortGroupsByCreatedAt(groups);
        }

        adapter3.notifyDataSetChanged();
    }

    /**
     * Receives the name from an add event, after the toolbar has been unlocked and the keyboard
     * hidden.
     */
    protected abstract void createGroup(String name);

    protected abstract void deleteGroup(BaseGroup group);

    protected abstract void updateGroup(BaseGroup group, String name);

    protected abstract void prepareViews();
}
