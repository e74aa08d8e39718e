/*
 * Turns a list of team members into rows that each offer a banish control, and merges every row's
 * banish events into one stream that the host subscribes to through onBanish. Each row is wired to
 * that stream once, when its view holder is created, so binding only swaps in the member and sets
 * which controls show.
 */
package kr.co.lantadex.ui.teams.team.member.banish;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TeamBanishAdapter extends BaseListAdapter<TeamMember> {

    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * One subject is shared by all rows, so a single subscriber sees banish requests from any row,
     * including recycled ones.
     */
    private PublishSubject<TeamMember> banishSubject = PublishSubject.create();

    public TeamBanishAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
    }

    public Observable<TeamMember> onBanish() {
        return banishSubject;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TeamMemberItemView view = new TeamMemberItemView(context, fragment, subscriptions, null);
        // Subscribing here rather than in onBindViewHolder keeps exactly one link per row view,
        // however often the row is rebound.
        view.onBanish().subscribe(banishSubject);

        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TeamMemberItemView itemSharebookMemberView = (TeamMemberItemView) holder.itemView;

        TeamMember item = getItem(position);

        itemSharebookMemberView.bind(item);
        // Check mark and long click are switched off on every bind, so this list is never
        // selectable.
        itemSharebookMemberView.showCheck(false);
        itemSharebookMemberView.setLongClick(false);
        // Admin rows get no banish control; every other member shows one.
        itemSharebookMemberView.showBanish(!item.isAdmin());
    }
}
