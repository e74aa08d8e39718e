/*
 * RecyclerView adapter for the candidate list with one extra footer row. getItemViewType marks the
 * position that isLastView reports as type 1 and every other position as type 0,
 * onCreateViewHolder builds a CandidateItemView or the footer for each type, and onBindViewHolder
 * binds the candidate or toggles the footer spinner from the inherited loading flag.
 */
package kr.co.lantadex.ui.more.candidate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.live.Candidate;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class CandidateAdapter extends BaseListAdapter<Candidate> {

    /**
     * The fragment and subscription container are passed on to every CandidateItemView, so item
     * exchange requests share this container.
     */
    public CandidateAdapter(Context context, BaseFragment view, rx.subscriptions.CompositeSubscription subscription) {
        this.context = context;
        this.view = view;
        this.subscription = subscription;
    }

    private Context context;
    private BaseFragment view;
    private rx.subscriptions.CompositeSubscription subscription;

    @Override
    public int getFooterCount() {
        // A single footer row, which holds the loading spinner.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 0: candidate item, 1: footer
        switch (viewType) {
            case 0:
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclasses.
                return new RecyclerView.ViewHolder(new CandidateItemView(context, view, subscription)) {
                };
            case 1:
                View v = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false);
                return new RecyclerView.ViewHolder(v) {
                };
            default:
                // getItemViewType only produces 0 or 1, so this branch is not reached from this
                // adapter.
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                CandidateItemView view = (CandidateItemView)holder.itemView;
                Candidate data = getItem(position);
                // The adapter is handed to the recycled view again on every bind, along with the
                // new candidate.
                view.setNotifier(this);
                view.bind(data);
                break;
            case 1:
                // The spinner is visible only while the inherited loading flag is set.
                holder.itemView.findViewById(R.id.progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isLastView(position)) return 1;
        else return 0;
    }

}
