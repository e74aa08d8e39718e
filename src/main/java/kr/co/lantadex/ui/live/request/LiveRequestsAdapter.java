/*
 * Feeds Profile items into a RecyclerView as LiveRequestItemView rows. It keeps the context,
 * fragment and subscription that every new row needs, and passes the fragment's action listener on
 * at each bind.
 */
package kr.co.lantadex.ui.live.request;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

import rx.subscriptions.CompositeSubscription;

public class LiveRequestsAdapter extends CheckableListAdapter<Profile> {
    private Context context;

    private BaseFragment fragment;

    private CompositeSubscription subscription;

    private LiveRequestsFragment.OnActionListener listener;
    public void setOnActionListener(LiveRequestsFragment.OnActionListener listener) {
        this.listener = listener;
    }

    public LiveRequestsAdapter(Context context, BaseFragment fragment, CompositeSubscription subscription) {
        this.context = context;
        this.fragment = fragment;
        this.subscription = subscription;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps the row in an anonymous ViewHolder, because RecyclerView.ViewHolder is abstract.
        // The view type is ignored, so every row is the same kind.
        return new RecyclerView.ViewHolder(new LiveRequestItemView(context, fragment, subscription)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveRequestItemView itemView = (LiveRequestItemView) holder.itemView;
        itemView.bind(getItem(position));
        // Set again on every bind because rows are recycled. If no listener was set, the row keeps
        // whatever listener it already had.
        if (listener != null) itemView.setOnActionListener(listener);
    }
}
