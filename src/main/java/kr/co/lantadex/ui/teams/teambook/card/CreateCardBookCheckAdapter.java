/*
 * Shows share books as checkable rows grouped under sticky team headers. The view mode set by
 * initialize is passed into every row bind. Each row reports its check changes back to this
 * adapter, and the adapter's id-keyed checked set decides whether the row shows a check mark.
 * Header ids come from each book's team id, so neighbouring books of one team share one header.
 * That header shows the team name, plus an inactive label when the team's contract is not active.
 */
package kr.co.lantadex.ui.teams.teambook.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardSharebookItemView;
import kr.co.lantadex.util.decoration.ViewUtils;

public class CreateCardBookCheckAdapter extends CheckableListAdapter<Sharebook> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Passed as the second argument to every row bind; it stays 0 until initialize is called.
     */
    private int viewMode = 0;
    private Context context;

    public CreateCardBookCheckAdapter(Context context) {
        this.context = context;
    }

    /**
     * The mode is read only in onBindViewHolder, so every row is rebound to pick up the new value.
     */
    public void initialize(int viewMode) {
        this.viewMode = viewMode;
        notifyDataSetChanged();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new CreateCardSharebookItemView(context)) {};
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreateCardSharebookItemView view = (CreateCardSharebookItemView) holder.itemView;
        Sharebook item = getItem(position);
        // The row forwards its check toggles to this adapter, which keeps the base class's checked
        // set in step with what the user taps.
        view.setOnItemCheckListener(this);
        view.bind(item, viewMode, false);
        view.showCheck(true);
        // Check state is looked up by the item id at this position, so a recycled row is set to
        // the right state on every rebind.
        view.checkView(isCheckedItem(getItemId(position)));
    }

    @Override public long getHeaderId(int position) {
        Sharebook item = getItem(position);
        // A team id of -3 is folded into header id 0. Every other team id is used as is, so
        // adjacent books of the same team fall under one header.
        if(item.getTeamId() == -3L) return 0;
        return item.getTeamId();
    }

    @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_team_header, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sharebook sharebook = getItem(position);
        Team team = sharebook.getTeam();
        // For a book without a team, the header view is left as it is and no text is set.
        if(team == null) return;
        TextView textHeader = (TextView) holder.itemView.findViewById(R.id.txt_header);
        TextView textInactive = (TextView) holder.itemView.findViewById(R.id.txt_inactive);
        textHeader.setText(team.getName());
        // The inactive label is visible only when the team's contract reports not active;
        // otherwise it is removed from layout with GONE.
        textInactive.setVisibility(team.getContract().isActive() ? View.GONE : View.VISIBLE);
        ViewUtils.concatTextView(textHeader, textInactive);
    }
}
