/*
 * Feeds a RecyclerView with trashed cards followed by one footer row, and groups the cards under
 * sticky headers keyed by their remaining-days value. Item views are built with the shared
 * context, fragment and subscription set. When an item view reports a delete or a restore, the
 * owning fragment reloads its list. Binding passes each card along with the team and sharebook ids
 * from setTeamId, plus the check mode and checked state kept by CheckableListAdapter, and
 * registers the adapter as the check listener. The footer shows its progress bar only while the
 * inherited loading flag is set.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.TrashedCard;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;

// View types: 1 is a trashed card item, 2 is the load-more footer.
public class TrashedCardAdapter extends CheckableListAdapter<TrashedCard> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;

    private long teamId;
    private long sharebookId;

    /**
     * Call this before items are bound. Until then both ids keep their default of 0, and every
     * bound item receives 0 and 0.
     */
    public void setTeamId(long teamId, long sharebookId) {
        this.sharebookId = sharebookId;
        this.teamId = teamId;
    }

    public TrashedCardAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 1 or 2, so the default branch that returns null is never
        // reached through this adapter's own view types.
        switch (viewType) {
            case 2: {
                View view = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false);
                return new RecyclerView.ViewHolder(view) {};
            }

            case 1: {
                SharebookTrashItemView itemView = new SharebookTrashItemView(context, fragment, subscriptions);
                // These subscriptions are made once per created holder, not on every bind, so a
                // recycled item view keeps reporting to this adapter without being subscribed
                // again.
                itemView.onDelete().subscribe(this::refreshAfterDelete, Throwable::printStackTrace);
                itemView.onRestore().subscribe(this::refreshAfterRestore, Throwable::printStackTrace);

                return new RecyclerView.ViewHolder(itemView) {};
            }

            default:
                break;
        }

        return null;
    }

    /**
     * The fragment given to the constructor must be a BaseListFragment; any other BaseFragment
     * makes this cast throw when a delete or restore is reported.
     */
    private void refreshAfterDelete(Void aVoid) {
        ((BaseListFragment)fragment).updateList(true, true);
    }

    private void refreshAfterRestore(Void aVoid) {
        ((BaseListFragment)fragment).updateList(true, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 2:
                // The loading flag comes from the base adapter. When it is true the spinner is
                // visible; otherwise it is removed from the layout with GONE.
                holder.itemView.findViewById(R.id.progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE);
                break;

            case 1:
                SharebookTrashItemView itemView = (SharebookTrashItemView)holder.itemView;
                TrashedCard card = getItem(position);

                itemView.setOnItemCheckListener(this);
                itemView.bind(card, teamId, sharebookId);
                itemView.showCheck(isCheckMode());
                // The checked state is looked up by the item's id rather than by its adapter
                // position.
                itemView.checkView(isCheckedItem(getItemId(position)));

                break;

            default:
                break;
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Cards with equal remaining days share one header id and therefore one sticky header. For
        // example, two cards with 3 days both return 3. The footer returns -1, so it never joins a
        // day group.
        if (getItemViewType(position) != 1) return -1L;
        else return getItem(position).getRemainingDays();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_stack_header, parent, false);

        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No card sits behind the footer position, so getItem is not called for it.
        if (getItemViewType(position) == 2) return;

        int remainingDays = getItem(position).getRemainingDays();
        TextView textView = holder.itemView.findViewById(R.id.txt_header);
        // The localized pattern receives the day count. For example, a card with 5 remaining days
        // fills the pattern's placeholder with 5.
        textView.setText(String.format(context.getResources().getString(R.string.sharebook_remaining_days), remainingDays));
    }

    @Override
    public int getItemViewType(int position) {
        if (isLastView(position)) return 2;
        return 1;
    }

    @Override
    public int getFooterCount() { return 1; }
}
