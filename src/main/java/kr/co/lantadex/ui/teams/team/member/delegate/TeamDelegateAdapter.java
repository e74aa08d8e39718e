/*
 * Turns a list of team members into rows with single-choice (radio) checking, used to pick one
 * member. Check state and check mode live in the CheckableListAdapter base and are looked up by
 * item id. Each bind re-applies check visibility, check type and checked state, and registers this
 * adapter as the row's check listener, so taps on a row update the base class's state.
 */
package kr.co.lantadex.ui.teams.team.member.delegate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseCheckItemView;
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView;

public class TeamDelegateAdapter extends CheckableListAdapter<TeamMember> {

    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public TeamDelegateAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;

        // Radio type at the adapter level; each row is also given the same type when it is bound.
        setCheckType(BaseCheckItemView.CheckType.RADIO);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TeamMemberItemView(context, fragment, subscriptions, null)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TeamMemberItemView itemSharebookMemberView = (TeamMemberItemView) holder.itemView;

        itemSharebookMemberView.bind(getItem(position));
        // Check boxes appear only while the base adapter is in check mode;
        // TeamDelegateAdminFragment enables it before attaching the adapter.
        itemSharebookMemberView.showCheck(isCheckMode());
        itemSharebookMemberView.setCheckType(BaseCheckItemView.CheckType.RADIO);
        // Checked state is looked up by item id rather than position, so it follows the member
        // when rows move or are recycled.
        itemSharebookMemberView.checkView(isCheckedItem(getItemId(position)));
        // Re-set on every bind, since a recycled row view may be reused for a different position.
        itemSharebookMemberView.setOnItemCheckListener(this);
    }
}
