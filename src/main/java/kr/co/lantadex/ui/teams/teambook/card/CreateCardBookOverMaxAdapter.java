/*
 * Lists share books read-only under sticky team headers. Rows are bound in mode 0 with the last
 * bind flag set to true and their check marks hidden. Header ids are the raw team ids, so adjacent
 * books of one team share a header that shows only the team name. Unlike the checkable adapter, it
 * keeps no check state and does not remap any team id.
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
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardSharebookItemView;

public class CreateCardBookOverMaxAdapter extends BaseListAdapter<Sharebook> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context context;

    public CreateCardBookOverMaxAdapter(Context context) {
        this.context = context;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new CreateCardSharebookItemView(context)) {};
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreateCardSharebookItemView view = (CreateCardSharebookItemView) holder.itemView;
        // Mode is fixed at 0 with true as the last argument. The checkable adapter instead passes
        // its configured mode and false.
        view.bind(getItem(position), 0, true);
        view.showCheck(false);
    }

    @Override public long getHeaderId(int position) {
        // The team id is the header id unchanged, so a team id of -3 gets its own header rather
        // than header 0.
        return getItem(position).getTeamId();
    }

    @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_team_header, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sharebook sharebook = getItem(position);
        Team team = sharebook.getTeam();
        // A book without a team gets no header text. This header never binds an inactive label.
        if(team == null) return;
        TextView textHeader = (TextView) holder.itemView.findViewById(R.id.txt_header);
        textHeader.setText(team.getName());
    }
}
