/*
 * Feeds a RecyclerView with an add-member header, member rows and a loading footer.
 * getItemViewType maps positions to codes 0, 1 and 2, and both onCreateViewHolder and
 * onBindViewHolder switch on those codes. Tapping a member row starts one of two detail activities
 * carrying the team and sharebook ids, so setTeam must have supplied both before any member tap.
 * Taps on the header row go to an optional ItemViewListener.
 */
package kr.co.lantadex.ui.teams.teambook.member.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ViewListGuideHeaderBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddViewHolder;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardActivity;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity;
import kr.co.lantadex.util.intent.ActivityStarter;

public class SharebookMemberListAdapter extends BaseListAdapter<SharebookMember> {

    private Context context;
    private BaseFragment fragment;

    private Team team;
    private Sharebook sharebook;

    private ItemViewListener itemViewListener;

    @Override
    public int getFooterCount() {
        // One footer, matching the single type-2 position that getItemViewType assigns through
        // isLastView.
        return 1;
    }

    @Override
    public int getHeaderCount() {
        return 1;
    }

    public void setTeam(Team team, Sharebook sharebook) {
        this.team = team;
        this.sharebook = sharebook;

        // Only the header is refreshed when the team or sharebook changes.
        notifyHeader();
    }
    public void setItemViewListener(ItemViewListener listener) {
        this.itemViewListener = listener;
    }

    public SharebookMemberListAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    // View types: 0 = header, 1 = member item, 2 = footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SharebookMemberAddViewHolder(ViewListGuideHeaderBinding.inflate(LayoutInflater.from(context), parent, false), this::onAddClicked);
            case 2:
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false)) {};
            case 1:
                return new RecyclerView.ViewHolder(new SharebookMemberItemView(context, fragment)) {};
        }

        // Any view type other than 0, 1 or 2 yields a null holder.
        return null;
    }

    /**
     * Returns Unit because the header view holder takes a Kotlin function-typed callback. A tap
     * with no listener set is simply ignored.
     */
    private Unit onAddClicked() {
        if (itemViewListener != null) {
            itemViewListener.onClickAddMemberItem();
        }

        return Unit.INSTANCE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((SharebookMemberAddViewHolder) holder).bind();
                break;
            case 2:
                // The footer's progress bar mirrors the base adapter's loading flag on each bind.
                View progress = holder.itemView.findViewById(R.id.progress_bar);

                progress.setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
            case 1:
                SharebookMemberItemView view = ((SharebookMemberItemView) holder.itemView);

                view.bind(getItem(position));
                // Selection mode and long-press are switched off on every bind, so recycled rows
                // never carry them over.
                view.showCheck(false);
                view.setLongClick(false);

                // Re-set per bind. The row passes its currently bound member to onMemberClicked.
                view.setOnClickItemListener(this::onMemberClicked);

                break;
        }
    }

    private void onMemberClicked(SharebookMember member) {
        Intent intent;

        // A team user without a stack opens the no-master-card screen, with no stack extra. Every
        // other member opens the stack screen with the stack attached, if it has a team user.
        if (member.getTeamUser() != null && member.getTeamUser().getStack() == null) {
            intent = new Intent(context, SharebookMemberNoMasterCardActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", team.getId())
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebook.getId())
                    .putExtra("SHAREBOOK_MEMBER_INTENT_KEY", member);
        } else {
            intent = new Intent(context, SharebookMemberStackActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", team.getId())
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebook.getId())
                    .putExtra("SHAREBOOK_MEMBER_INTENT_KEY", member)
                    .putExtra("STACK_INTENT_KEY", member.getTeamUser() != null ? member.getTeamUser().getStack() : null);
        }

        // team and sharebook are dereferenced above, so reaching here before setTeam would fail.
        ActivityStarter.startActivity(context, intent);
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. Otherwise isLastView picks the footer, and every
        // remaining position is a member row.
        if (position == 0) {
            return 0;
        }

        return isLastView(position) ? 2 : 1;
    }


    /**
     * Package-private callback for taps on the add-member header.
     */
    interface ItemViewListener {
        void onClickAddMemberItem();
    }
}
