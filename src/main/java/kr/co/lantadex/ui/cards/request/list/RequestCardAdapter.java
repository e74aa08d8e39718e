/*
 * Feeds a RecyclerView with request cards followed by one footer row, building on the checkable
 * list base so each card row can show and report a check state. onCreateViewHolder builds a
 * RequestCardItemView for type 0 and inflates the empty footer layout for type 1. onBindViewHolder
 * fills card rows from the base class's item, check mode and checked ids, and shows the footer's
 * progress bar only while loading.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class RequestCardAdapter extends CheckableListAdapter<RequestCard> {
    private Context context;
    private BaseFragment fragment;

    public RequestCardAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    // view type 0: card item, 1: last footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 0: {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
                // wrap the item view.
                holder = new RecyclerView.ViewHolder(new RequestCardItemView(context, fragment)) {};
                break;
            }
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false);
                holder = new RecyclerView.ViewHolder(view) {};
                break;
            }
            default: {
                // getItemViewType only returns 0 or 1, so reaching this means an unknown view type
                // was requested.
                throw new IllegalStateException("Illegal request card upload state.");
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0: {
                RequestCardItemView view = (RequestCardItemView) holder.itemView;
                RequestCard card = getItem(position);

                // Listener, check visibility and checked state are set again on every bind because
                // a recycled view still holds whatever the previous card left on it.
                view.setOnItemCheckListener(this);
                view.bind(card);
                view.showCheck(isCheckMode());
                view.checkView(isCheckedItem(getItemId(position)));
                break;
            }
            case 1: {
                // The footer's progress bar is shown while loading is true and removed from layout
                // otherwise.
                holder.itemView.findViewById(R.id.progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position that isLastView reports becomes the footer.
        if (isLastView(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getFooterCount() {
        // One footer row, matching the single position that getItemViewType maps to type 1.
        return 1;
    }
}
