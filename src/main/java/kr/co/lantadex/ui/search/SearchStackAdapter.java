/*
 * Lists search hits from the user's own stacks and from sharebook stacks in one checkable list.
 * The list is framed by a spacer header at position 0 and a footer as the last row.
 * getItemViewType picks the row type from the item's class. onCreateViewHolder then builds the
 * matching item view with its own log payload, and onBindViewHolder binds the stack and applies
 * check mode and checked state from CheckableListAdapter. Taps on the footer's search-all button
 * are emitted through onSearchAll. setBook must be called before sharebook rows are created,
 * because each sharebook view receives the sharebook when it is built.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import kr.co.lantadex.ui.teams.teambook.stack.list.SearchSharebookStackItemView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SearchStackAdapter extends CheckableListAdapter<BaseStack> {

    // view types: header spacer, my-book stack, sharebook stack, footer
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_STACK = 1;
    private static final int TYPE_SHAREBOOK_STACK = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * Marks that the final page was reached; it controls whether the footer shows the search-all
     * button.
     */
    private boolean last = false;
    /**
     * Emits null on every search-all tap, so subscribers receive the event but no data.
     */
    private PublishSubject<Void> searchAllSubject = PublishSubject.create();
    private int headerHeight;
    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private StackSearchModel searchModel;
    private Sharebook sharebook;

    public SearchStackAdapter(Context ctx, BaseFragment frag, rx.subscriptions.CompositeSubscription com, StackSearchModel mod){
        context = ctx;
        fragment = frag;
        subscriptions = com;
        searchModel = mod;
    }

    public void setBook(Sharebook sharebook){
        this.sharebook = sharebook;
    }

    public void setHeaderHeight(int height) {
        headerHeight = height;
        // Only the header is rebound, since only its height depends on this value.
        notifyHeader();
    }

    public void setLast(boolean last) {
        this.last = last;
        // Only the footer depends on last, so only the footer is rebound.
        notifyFooter();
    }

    public Observable<Void> onSearchAll() {
        return searchAllSubject;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                // A bare View whose height is set later in onBindViewHolder from headerHeight.
                View view = new View(context);
                return new RecyclerView.ViewHolder(view) {};
            }
            case TYPE_FOOTER: {
                View view = LayoutInflater.from(context).inflate(R.layout.view_search_empty_footer, parent, false);
                Button btn = view.findViewById(R.id.btn_search_all);
                btn.setOnClickListener(this::onSearchAllClicked);
                return new RecyclerView.ViewHolder(view) {};
            }
            case TYPE_SHAREBOOK_STACK : {
                // Each row type gets its own payload tag, so card detail logs can tell sharebook
                // hits from own-stack hits.
                CardTypePayload payload = new CardTypePayload("sbSearch");
                SearchSharebookStackItemView item = new SearchSharebookStackItemView(
                        context,
                        fragment,
                        subscriptions,
                        sharebook,
                        searchModel,
                        payload
                );
                return new RecyclerView.ViewHolder(item) {
                };
            }
            case TYPE_STACK : {
                CardTypePayload payload = new CardTypePayload("mbSearch");
                SearchStackItemView item = new SearchStackItemView(
                        context,
                        fragment,
                        subscriptions,
                        searchModel,
                        payload
                );
                return new RecyclerView.ViewHolder(item) {
                };
            }

        }

        return null;
    }

    private void onSearchAllClicked(View view) {
        searchAllSubject.onNext(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER: {
                // Layout params are replaced on every bind, so a headerHeight changed through
                // setHeaderHeight takes effect after notifyHeader.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    headerHeight
                ));
                holder.itemView.requestLayout();
                break;
            }
            case TYPE_FOOTER: {
                View progress = holder.itemView.findViewById(R.id.progress_bar);
                // loading is inherited adapter state; the progress bar and the button are toggled
                // independently of each other.
                progress.setVisibility(loading ? View.VISIBLE : View.GONE);
                Button button = holder.itemView.findViewById(R.id.btn_search_all);
                button.setVisibility(last ? View.VISIBLE : View.GONE);
                break;
            }
            case TYPE_SHAREBOOK_STACK : {
                BaseStack item = getItem(position);
                if (item != null) {
                    SearchSharebookStackItemView view = (SearchSharebookStackItemView) holder.itemView;
                    // The adapter itself receives check events from the row. The checked state is
                    // looked up by the row's item id, so a recycled view shows the state of the
                    // item it is now bound to.
                    view.setOnItemCheckListener(this);
                    view.bind((SharebookStack) item);
                    view.showCheck(isCheckMode());
                    view.checkView(isCheckedItem(getItemId(position)));
                }
                break;
            }
            case TYPE_STACK : {
                BaseStack item = getItem(position);
                if (item != null) {
                    SearchStackItemView view = (SearchStackItemView) holder.itemView;
                    view.setOnItemCheckListener(this);
                    view.bind((Stack) item);
                    view.showCheck(isCheckMode());
                    view.checkView(isCheckedItem(getItemId(position)));
                }
                break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever the list holds.
        if (position == 0) return TYPE_HEADER;
        if (isLastView(position)) return TYPE_FOOTER;

        BaseStack item = getItem(position);
        // Example: at position 3, a Stack item yields TYPE_STACK and a SharebookStack item yields
        // TYPE_SHAREBOOK_STACK.
        if(item instanceof Stack){
            return TYPE_STACK;
        }
        else if(item instanceof SharebookStack){
            return TYPE_SHAREBOOK_STACK;
        }
        return -1;
    }

    @Override
    public int getFooterCount() {
        return 1;
    }

    @Override
    public int getHeaderCount() {
        return 1;
    }

}
