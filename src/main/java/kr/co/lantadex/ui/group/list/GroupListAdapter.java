/*
 * Shows the group list with an extra add row and reports user actions as Rx streams. Each row's
 * view type comes from its group's category. The adapter keeps three pieces of UI state, the
 * selected id, the id being edited and a NORMAL/ADD/EDIT mode, and passes them to the row views on
 * every bind. The row views call back into the adapter as their listener, and the adapter updates
 * its state, rebinds and emits on the matching subject. Callers subscribe through onSelected,
 * onEdit, onDelete, onDisable, onAdd and onCancel.
 */
package kr.co.lantadex.ui.group.list;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.group.GroupAddItemView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class GroupListAdapter extends CheckableListAdapter<BaseGroup> implements GroupAddItemView.GroupAddItemListener, GroupListItemView.ItemActionListener {
    protected Context context;
    protected BaseFragment fragment;
    /**
     * -1 means no row is selected. It is compared against each group's id in onBindViewHolder.
     */
    private long selectedId = -1;
    /**
     * -1 means no row is being edited. It is passed to every GroupListItemView in bind.
     */
    private long editingId = -1;
    private Mode mode = Mode.NORMAL;
    /**
     * A PublishSubject delivers only events emitted after a subscriber attaches, so late
     * subscribers miss earlier clicks.
     */
    private PublishSubject<BaseGroup> selectSubject = PublishSubject.create();
    private PublishSubject<Pair<BaseGroup, String>> editSubject = PublishSubject.create();
    private PublishSubject<BaseGroup> deleteSubject = PublishSubject.create();
    /**
     * Disable and cancel carry no value and are emitted with null, which the Void type allows.
     */
    private PublishSubject<Void> disableSubject = PublishSubject.create();
    private PublishSubject<String> addSubject = PublishSubject.create();
    private PublishSubject<Void> cancelSubject = PublishSubject.create();

    // Constructors --------------------------------------------------------------------------------------------------------------------------------------------------

    public GroupListAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }


    // Getters & Setters ---------------------------------------------------------------------------------------------------------------------------------------------

    public long getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        // Does not rebind the rows. updateMode is the path that also refreshes the list.
        this.mode = mode;
    }

    public enum Mode {
        NORMAL,
        ADD,
        EDIT
    }

    private void updateMode(Mode mode) {
        // Skips the refresh when the mode is unchanged. This ends the cycle where an ADD rebind
        // makes the add row call onClick, which asks for ADD again. In that cycle disableSubject
        // still emits a second time.
        if (this.mode.equals(mode)) return;

        setMode(mode);
        notifyDataSetChanged();
    }


    // Actions -------------------------------------------------------------------------------------------------------------------------------------------------------

    public Observable<BaseGroup> onSelected() {
        return selectSubject;
    }

    public Observable<Pair<BaseGroup, String>> onEdit() {
        return editSubject;
    }

    public Observable<BaseGroup> onDelete() {
        return deleteSubject;
    }

    public Observable<Void> onDisable() {
        return disableSubject;
    }

    public Observable<String> onAdd() {
        return addSubject;
    }


    public Observable<Void> onCancel() {
        return cancelSubject;
    }


    // RecyclerView --------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 3 is the add row. Types 0, 1 and 2 all use GroupListItemView and differ only
        // in the borders set at bind time.
        if (viewType != 3) return new RecyclerView.ViewHolder(new GroupListItemView(context, fragment)) { };
        else return new RecyclerView.ViewHolder(new GroupAddItemView(context, fragment)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        GroupAddItemView addItemView;
        GroupListItemView itemView;
        BaseGroup group;

        // The add row needs only the mode and the listener and reads no group data.
        if (itemViewType == 3) {
            addItemView = (GroupAddItemView) holder.itemView;
            addItemView.bind(mode);
            // Set on every bind because holders are recycled. The adapter is the listener for both
            // kinds of row.
            addItemView.setOnClickListener(this);

            return;
        }

        itemView = (GroupListItemView) holder.itemView;
        group = getItem(position);

        itemView.setOnClickListener(this);
        itemView.bind(group, mode, editingId);
        // The check state is recomputed from selectedId on each bind, so changing the selection
        // needs a full rebind, which setSelectedId triggers.
        itemView.check(group.getId() == selectedId);
        // Border choice by type: the total row gets showBorder(false, true), the unset row (true,
        // true) and ordinary groups (false, false).
        switch (itemViewType) {
            case 0:
                itemView.showBorder(false, true);
                break;
            case 1:
                itemView.showBorder(false, false);
                break;
            case 2:
                itemView.showBorder(true, true);
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        BaseGroup group = getItem(position);
        // Maps the category to a type: "add" gives 3, "total" gives 0, "unset" gives 2, and any
        // other string gives 1. A null category throws a NullPointerException in the string
        // switch.
        switch (group.getCategory()) {
            case "add":
                return 3;
            case "total":
                return 0;
            case "unset":
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public void onClickGroup(BaseGroup group) {
        // The selection is stored and the list refreshed before subscribers are told, so they
        // already see the new selectedId.
        setSelectedId(group.getId());
        selectSubject.onNext(group);
    }

    @Override
    public void onClickDelete(BaseGroup group) {
        // Only forwards the request. The adapter does not remove the row itself.
        deleteSubject.onNext(group);
    }

    @Override
    public void onClickCancel() {
        // Clears the edit target, emits, then asks for NORMAL. The rows are refreshed only if the
        // mode actually changes, because updateMode returns early otherwise.
        editingId = -1;
        cancelSubject.onNext(null);
        updateMode(Mode.NORMAL);
    }

    @Override
    public void onClickEdit(BaseGroup group) {
        // Rows whose isGroup() is false cannot be edited. Tapping edit on one of them acts as a
        // cancel.
        if (!group.isGroup()) {
            onClickCancel();
            return;
        }
        // Subscribers are told to disable before this row becomes the edit target. The rebind then
        // lets each row compare itself against the new editingId.
        disableSubject.onNext(null);
        editingId = group.getId();
        notifyDataSetChanged();
    }


    @Override
    public void onEdit(BaseGroup group, String name) {
        // After a rename, the edit target is cleared and the mode becomes EDIT, which hides the
        // add row when it is rebound. The group and its new name are then emitted together as a
        // Pair.
        editingId = -1;
        updateMode(Mode.EDIT);
        editSubject.onNext(new Pair<>(group, name));
    }

    @Override
    public void onClick() {
        // Tapping the add row emits disable, then switches to ADD, and the rebind makes the add
        // row show its input.
        disableSubject.onNext(null);
        updateMode(Mode.ADD);
    }

    @Override
    public void onAdd(String name) {
        // The name is emitted as the add row sends it, trimmed and possibly empty. The adapter
        // does not validate it before returning to NORMAL.
        addSubject.onNext(name);
        updateMode(Mode.NORMAL);
    }

}
