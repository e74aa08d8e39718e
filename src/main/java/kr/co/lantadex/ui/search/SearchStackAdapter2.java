/*
 * Binds a mixed list of member-book Stacks and SharebookStacks, followed by one footer row, to
 * RecyclerView rows. getItemViewType picks the row kind from the item's class. onCreateViewHolder
 * builds the matching item view with a payload tag naming where the card came from.
 * onBindViewHolder fills the view with the item and the adapter's check-mode and checked state.
 * The footer shows its progress bar while loading is set. The sharebook is read only when a
 * sharebook row view is created, so setBook has to be called before those rows exist for it to
 * reach them.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.CardTypePayload;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.stack.list.StackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SearchSharebookStackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView;

public class SearchStackAdapter2 extends CheckableListAdapter<BaseStack> {

    // View types
    private static final int MEMBER_BOOK = 0;
    private static final int SHAREBOOK = 1;
    private static final int LOAD_MORE = 2;

    private Context context;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private StackSearchModel searchModel;
    private Sharebook book;
    private BaseFragment fragment;

    public void setBook(Sharebook book) {
        this.book = book;
    }

    public SearchStackAdapter2(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions, StackSearchModel searchModel) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
        this.searchModel = searchModel;
    }

    @Override
    public int getFooterCount() {
        // Exactly one footer row follows the items, and getItemViewType treats the last position
        // as that footer.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item views are built in code and wrapped in anonymous subclasses because
        // RecyclerView.ViewHolder is abstract.
        switch (viewType) {
            case MEMBER_BOOK: {
                CardTypePayload payload = new CardTypePayload("mbSearchMore");
                return new RecyclerView.ViewHolder(
                        new SearchStackItemView(context, fragment, subscriptions, searchModel, payload)) {
                };
            }
            case SHAREBOOK: {
                CardTypePayload payload = new CardTypePayload("sbSearchMore");
                return new RecyclerView.ViewHolder(
                        new SearchSharebookStackItemView(context, fragment, subscriptions, book, searchModel, payload)) {
                };
            }
            case LOAD_MORE: {
                View v = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false);
                return new RecyclerView.ViewHolder(v) {
                };
            }
        }
        // Any other view type, such as the -1 returned for an item of neither class, yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case MEMBER_BOOK: {
                Stack memberStack = (Stack) getItem(position);
                // A missing item skips binding, so the recycled view keeps whatever it showed
                // before.
                if (memberStack == null) return;
                StackItemView view = (StackItemView) holder.itemView;
                view.setOnItemCheckListener(this);
                view.bind(memberStack);
                view.showCheck(isCheckMode());
                // Checked state is looked up by item id, so it follows the item rather than the
                // row position.
                view.checkView(isCheckedItem(getItemId(position)));
                break;
            }
            case SHAREBOOK: {
                SharebookStack sharebookStack = (SharebookStack) getItem(position);
                if (sharebookStack == null) return;
                SharebookStackItemView view = (SharebookStackItemView) holder.itemView;
                view.setOnItemCheckListener(this);
                view.bind(sharebookStack);
                view.showCheck(isCheckMode());
                view.checkView(isCheckedItem(getItemId(position)));
                break;
            }
            case LOAD_MORE: {
                View footerView = holder.itemView;
                // loading is inherited from the base adapter and is read only when the footer is
                // bound.
                footerView.findViewById(R.id.progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so the footer position never reaches getItem.
        if (isLastView(position)) {
            return LOAD_MORE;
        }
        Object item = getItem(position);
        // Stack is tested first, so an item matching both classes gets the member-book row, and
        // any other item gets -1.
        return item instanceof Stack ? MEMBER_BOOK :
                item instanceof SharebookStack ? SHAREBOOK : -1;
    }
}
