/*
 * Adapts a list of (drawable resource, string resource) pairs into one InviteItemView row per pair
 * for a RecyclerView. The constructor used decides whether rows are built against the hosting
 * fragment or the activity. onBindViewHolder hands each row the adapter's shared click listener
 * before binding its pair.
 */
package kr.co.lantadex.ui.more.recommend;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class InviteAdapter extends BaseListAdapter<Pair<Integer, Integer>> {

    private Context context;
    private BaseFragment fragment;
    private BaseActivity activity;

    public InviteAdapter(Context context, BaseActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public InviteAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InviteItemView inviteItemView;
        // Fragment takes precedence; each constructor leaves the other host field null, so exactly
        // one of them is set.
        if(fragment != null) {
            inviteItemView = new InviteItemView(context, fragment);
        } else {
            inviteItemView = new InviteItemView(context, activity);
        }

        // Anonymous subclass because ViewHolder is abstract; the row view itself holds all binding
        // logic, so the holder needs no fields.
        return new RecyclerView.ViewHolder(inviteItemView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteItemView inviteItemView = (InviteItemView) holder.itemView;
        // Set before bind so the row's click handler, which reads this listener only when tapped,
        // forwards to the adapter's current listener even on recycled rows.
        inviteItemView.setOnClickItemListener(onClickItemListener);
        inviteItemView.bind(getItem(position));
    }
}
