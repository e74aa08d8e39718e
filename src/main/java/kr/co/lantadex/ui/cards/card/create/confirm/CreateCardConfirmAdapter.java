/*
 * Lays out card/media pairs in a RecyclerView after a fixed number of spacer rows and, for some
 * types, ends the list with an "add card" tile. getItemViewType chooses spacer, card or add tile
 * from the position and the Type given to initialize. onBindViewHolder sizes spacers to
 * headerHeight and binds cards and the tile with the current type and clickable flag. Deleting a
 * card removes it from this list first and then notifies the listener set through
 * setOnClickItemListener. The setters for type, header count and clickability all redraw the whole
 * list.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;

public class CreateCardConfirmAdapter
        extends BaseListAdapter<CardMediaPair> {

    private Context        context;
    private BaseActivity   activity;
    private CompositeSubscription   subscriptions;
    private CreateCardConfirmActivity.Type type;
    private CreateCardConfirmItemView.OnClickDeleteListener itemClickListener;
    private int headerHeight;
    /**
     * Three spacer rows are used until initialize supplies a different count.
     */
    private int headerCount = 3;
    private boolean clickable = true;

    public CreateCardConfirmAdapter(Context context
            , BaseActivity activity
            , CompositeSubscription subscriptions) {
        this.context = context;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    /**
     * Until this runs, type is null. Null counts as none of GALLERY, SCANSNAP and CAMCARD, so
     * getFooterCount returns 1 in that state.
     */
    public void initialize(CreateCardConfirmActivity.Type type, int headerCount) {
        this.type = type;
        this.headerCount = headerCount;

        notifyDataSetChanged();
    }

    public void setOnClickItemListener(CreateCardConfirmItemView.OnClickDeleteListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        notifyDataSetChanged();
    }

    /**
     * Only the spacer rows are refreshed; card rows keep their binding.
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        notifyHeader();
    }

    // view types: 0 = header space, 1 = card item, 2 = "add card" item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new RecyclerView.ViewHolder(new CreateCardConfirmAddItemView(context, activity, subscriptions)) {};
            case 0:
                return new RecyclerView.ViewHolder(new View(context)) {};
            case 1:
                return new RecyclerView.ViewHolder(new CreateCardConfirmItemView(context, activity, subscriptions)) {};
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // The spacer is headerHeight pixels tall.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
                break;
            case 1:
                CreateCardConfirmItemView itemView = (CreateCardConfirmItemView) holder.itemView;
                itemView.bind(getItem(position), type, clickable);
                // A new lambda is set on every bind because holders are reused across positions.
                // Each delete is routed back through onItemDelete.
                itemView.setOnClickItemListener((CreateCardConfirmItemView.OnClickDeleteListener) card -> onItemDelete(card));
                break;
            case 2:
                CreateCardConfirmAddItemView addItemView = (CreateCardConfirmAddItemView) holder.itemView;
                addItemView.bind(type, clickable);
                break;
        }
    }

    private void onItemDelete(CardMediaPair card) {
        // The card is removed before the listener runs, so the listener sees a list that no longer
        // holds it. itemClickListener must already be set, or this line throws a
        // NullPointerException.
        remove(card);
        itemClickListener.onClickDelete(card);
    }

    @Override
    public int getItemViewType(int position) {
        // With headerCount 3, positions 0 to 2 are always spacers, whatever the type.
        if (position < getHeaderCount())
            return 0;
        // Only the last position becomes the add tile, and only for types other than GALLERY,
        // SCANSNAP and CAMCARD. That matches the cases where getFooterCount reserves one slot. If
        // the two type lists ever differ, either a card is drawn as the tile or the tile slot
        // shows a card.
        if (isLastView(position) &&
                type != CreateCardConfirmActivity.Type.GALLERY &&
                type != CreateCardConfirmActivity.Type.SCANSNAP &&
                type != CreateCardConfirmActivity.Type.CAMCARD)
            return 2;
        return 1;
    }

    @Override
    public int getHeaderCount() {
        return headerCount;
    }

    @Override
    public int getFooterCount() {
        // Returns 1 to reserve the trailing add-tile slot for every other type, including a null
        // type. Returns 0 for GALLERY, CAMCARD and SCANSNAP.
        return type != CreateCardConfirmActivity.Type.GALLERY &&
                type != CreateCardConfirmActivity.Type.CAMCARD &&
                type != CreateCardConfirmActivity.Type.SCANSNAP ? 1 : 0;
    }

}
