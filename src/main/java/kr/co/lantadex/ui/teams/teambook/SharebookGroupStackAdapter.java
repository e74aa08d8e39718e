/*
 * Extends the sharebook stack list with a row at position 1 that shows the import-to-group view
 * for one group. getItemViewType marks position 1 as view type 3, and onCreateViewHolder builds
 * the import view for that type. onBindViewHolder binds that view with the sharebook and group
 * last passed to setGroup. Other positions and view types go to SharebookStackAdapter.
 */
package kr.co.lantadex.ui.teams.teambook;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.teambook.group.SharebookStackImportToGroupItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackAdapter;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView;

public class SharebookGroupStackAdapter extends SharebookStackAdapter {

    public static final int POSITION_GROUP = 1;

    private Sharebook sharebook;
    private SharebookGroup group;

    public SharebookGroupStackAdapter(BaseFragment fragment, StackSearchModel stackSearchModel, SharebookStackItemView.OnItemClickListener onItemClickListener) {
        super(fragment, stackSearchModel, onItemClickListener);
    }

    /**
     * Stores the pair and refreshes only the group row, so until this runs that row is bound with
     * a null sharebook and group.
     */
    public void setGroup(Sharebook sharebook, SharebookGroup group) {
        this.sharebook = sharebook;
        this.group = group;

        notifyItemChanged(POSITION_GROUP);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 3 is the import-to-group row
        switch (viewType) {
            case 3: {
                // Uses the adapter's context, fragment and subscriptions rather than the parent,
                // so the parent argument is not used for this type.
                SharebookStackImportToGroupItemView itemView = new SharebookStackImportToGroupItemView(context, fragment, subscriptions);

                return new RecyclerView.ViewHolder(itemView) {};
            }

            default:
                break;
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case POSITION_GROUP:
                return 3;

            default:
                break;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        switch (getItemViewType(position)) {
            case 3: {
                SharebookStackImportToGroupItemView itemView = (SharebookStackImportToGroupItemView) holder.itemView;
                // The third argument is true when getRealItemCount() returns zero or less. Check
                // mode is applied after bind on every rebind, so the row only picks up a
                // check-mode change when it is bound again.
                itemView.bind(sharebook, group, getRealItemCount() <= 0);
                itemView.setCheckMode(isCheckMode());

                break;
            }

            default:
                break;
        }
    }

    @Override
    public int getHeaderCount() {
        // Two header rows: position 0 keeps the parent's view type and position 1 is the group
        // row.
        return 2;
    }

}
