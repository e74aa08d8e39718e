/*
 * Checkable list adapter of team members that ends with one footer row. Members whose ids are in
 * checkedMemberIds are drawn checked and disabled; the rest follow the adapter's own check state.
 * The footer is a padding view of footerHeight pixels that shows a progress bar while loading. The
 * fragment sets the locked ids with setCheckedMemberIds and changes the footer with resizeFooter,
 * and both redraw.
 */
package kr.co.lantadex.ui.teams.teambook.member.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView;

import rx.subscriptions.CompositeSubscription;

public class TeamMemberAddAdapter extends CheckableListAdapter<TeamMember> {
    private Context context;
    private BaseFragment fragment;
    private CompositeSubscription subscriptions;
    private SearchModel searchModel;
    /**
     * Null until setCheckedMemberIds is called; binding treats null as no locked members.
     */
    private List<Long> checkedMemberIds;

    /**
     * Starts at the key_line dimension until resizeFooter changes it.
     */
    private int footerHeight;

    public TeamMemberAddAdapter(final Context context, final BaseFragment fragment,
                                final CompositeSubscription subscriptions, final SearchModel searchModel) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;

        this.searchModel = searchModel;

        footerHeight = context.getResources().getDimensionPixelSize(R.dimen.key_line);
    }

    public void setSearchModel(final SearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public void setCheckedMemberIds(List<Long> checkedMemberIds) {
        // Keeps the caller's list rather than a copy, then rebinds every row so the locked state
        // shows.
        this.checkedMemberIds = checkedMemberIds;
        notifyDataSetChanged();
    }

    @Override
    public int getFooterCount() {
        return 1;
    }

    // View types: 1 = member item, 2 = footer
    @Override
    public int getItemViewType(final int position) {
        // The last position holds the single footer, so every other position is a member row.
        if (isLastView(position)) {
            return 2;
        }

        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 1: {
                // Each holder gets its own item view built with the adapter's context, fragment,
                // subscriptions and search model.
                TeamMemberItemView itemView = new TeamMemberItemView(context, fragment, subscriptions, searchModel);
                return new RecyclerView.ViewHolder(itemView) {};
            }
            case 2: {
                View viewEmptyFooter = LayoutInflater.from(context).inflate(R.layout.view_sharebook_member_add_empty_footer, parent, false);
                return new RecyclerView.ViewHolder(viewEmptyFooter) {};
            }
        }

        // Any view type other than 1 or 2 yields no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1: {
                TeamMemberItemView itemView = (TeamMemberItemView) holder.itemView;

                TeamMember teamMember = getItem(position);
                // The item view reports check changes to this adapter.
                itemView.setOnItemCheckListener(this);
                itemView.bind(teamMember);
                itemView.showCheck(isCheckMode());

                // 체크 된 teamMemberId 리스트를 통해 반-비활성 처리
                if (checkedMemberIds != null && checkedMemberIds.contains(teamMember.getId())) {
                    itemView.checkView(true);
                    itemView.setState(BaseItemView.State.DISABLED);
                } else {
                    itemView.setState(BaseItemView.State.NORMAL);
                    boolean checked = isCheckedItem(getItemId(position));
                    itemView.checkView(checked);
                }
                break;
            }
            case 2: {
                // The height is applied on every bind, so a new footerHeight shows the next time
                // the footer is rebound.
                holder.itemView.findViewById(R.id.box_padding)
                        .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, footerHeight));
                holder.itemView.findViewById(R.id.progress_bar)
                        .setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                break;
            }
        }
    }

    public void resizeFooter(int footerHeight) {
        this.footerHeight = footerHeight;

        // Only the footer needs a redraw to pick up the new height.
        notifyFooter();
    }

}
