/*
 * RecyclerView adapter for team members with one footer row. Member rows are TeamMemberItemView
 * instances. The last position is a footer whose progress bar follows the base class's loading
 * flag. Every row is built with the context, fragment, subscriptions and search model given to the
 * constructor. Binding resets each row to no checkbox and no long click, and sends row clicks to
 * openMemberDetail. setTeam must be called before a row is clicked, because openMemberDetail reads
 * the team id.
 */
package kr.co.lantadex.ui.teams.team.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberNoMasterCardActivity;
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackActivity;
import kr.co.lantadex.util.intent.ActivityStarter;

import rx.subscriptions.CompositeSubscription;

public class TeamMembersAdapter extends BaseListAdapter<TeamMember> {
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOAD_MORE = 2;

    private Context context;
    private BaseFragment fragment;
    private Team team;

    protected CompositeSubscription subscriptions;
    protected SearchModel searchModel;

    public TeamMembersAdapter(
        Context context,
        BaseFragment fragment,
        CompositeSubscription subscriptions,
        SearchModel searchModel
    ) {
        this.context = context;
        this.fragment = fragment;

        this.subscriptions = subscriptions;
        this.searchModel = searchModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                TeamMemberItemView teamItemView = new TeamMemberItemView(
                    context,
                    fragment,
                    subscriptions,
                    searchModel);

                return new RecyclerView.ViewHolder(teamItemView) {};

            case VIEW_TYPE_LOAD_MORE:
                View view = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false);

                return new RecyclerView.ViewHolder(view) {};

            // getItemViewType only produces the two types above; any other value returns no
            // holder.
            default:
                return null;
        }
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                // The cast holds because onCreateViewHolder builds a TeamMemberItemView for this
                // view type.
                TeamMemberItemView teamItemView = (TeamMemberItemView) holder.itemView;
                teamItemView.bind(getItem(position));

                // These are set on every bind because rows are reused and the base view could
                // otherwise keep an earlier check or long-click setting.
                teamItemView.showCheck(false);
                teamItemView.setLongClick(false);

                teamItemView.setOnClickItemListener(this::openMemberDetail);
                break;

            case VIEW_TYPE_LOAD_MORE:
                View progressBar = holder.itemView.findViewById(R.id.progress_bar);
                // The footer shows its progress bar only while the base class's loading flag is
                // set.
                progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
        }
    }

    // Members without a main card open the no-card detail screen
    private void openMemberDetail(TeamMember teamMember) {
        Intent intent=null;
        // This follows the same split as the row display. Members with no team user or no stack go
        // to the no-card screen with the team id and the member. All others go to the stack
        // screen, which also gets the stack.
        if(teamMember.getTeamUser() == null || teamMember.getTeamUser().getStack() == null) {
            intent = new Intent(context, TeamMemberNoMasterCardActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", team.getId())
                .putExtra("TEAM_MEMBER_INTENT_KEY",teamMember);

        }else{
            intent=new Intent(context, TeamMemberStackActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", team.getId())
                .putExtra("TEAM_MEMBER_INTENT_KEY", teamMember)
                .putExtra("STACK_INTENT_KEY", teamMember.getTeamUser().getStack());
        }

        ActivityStarter.startActivity(context,intent);
    }


    @Override public int getItemViewType(int position) {
        // isLastView marks the final position as the footer, which matches the single footer
        // reported below.
        return isLastView(position) ? VIEW_TYPE_LOAD_MORE : VIEW_TYPE_ITEM;
    }

    @Override public int getFooterCount() {
        // One footer row, the load-more row built for VIEW_TYPE_LOAD_MORE.
        return 1;
    }

    public void setTeam(Team team) {
        // The stored team supplies the id for detail screens; notifyHeader is then called on the
        // base adapter.
        this.team = team;
        notifyHeader();
    }
}
