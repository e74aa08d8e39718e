/*
 * Adapts one team book's search result stacks to a RecyclerView with sticky section headers. Rows
 * are TeamMapSearchStackItemView instances created with the team id, book id and search model, so
 * bindTeamBook and setSearchModel must run before the first row is created; each bind passes the
 * shared click listener and the stack. Header ids and header titles both come from StackHeaders
 * with the same search model, so items whose ids match share one header.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.decoration.StackHeaders;

import rx.subscriptions.CompositeSubscription;

/**
 * 지도 스택 검색 리스트
 */
public class TeamMapSearchStackAdapter extends BaseListAdapter<SharebookStack> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private BaseFragment fragment;
    private StackSearchModel searchModel;

    private Team team;
    private Sharebook sharebook;

    private CompositeSubscription subscriptions;

    public void setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public void bindTeamBook(Team team, Sharebook sharebook) {
        this.team = team;
        this.sharebook = sharebook;
    }

    public TeamMapSearchStackAdapter(Context context, BaseFragment fragment, CompositeSubscription subscriptions) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Team and book ids are read when the view is created, not on bind, so rows created before
        // a later bindTeamBook keep the old ids.
        return new RecyclerView.ViewHolder(
                new TeamMapSearchStackItemView(context, fragment, subscriptions, team.getId(), sharebook.getId(), searchModel)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TeamMapSearchStackItemView viewHolder = (TeamMapSearchStackItemView) holder.itemView;
        viewHolder.setOnClickItemListener(onClickItemListener);
        viewHolder.bind(getItem(position));
    }

    @Override
    public long getHeaderId(int position) {
        // Every item under one header must return the same id; the decoration compares
        // neighbouring ids to decide where a new header starts.
        return StackHeaders.getStackHeaderId(getItem(position), searchModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_stack_header, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {

        // Title 설정
        SharebookStack stack = getItem(position);
        // view_stack_header must contain a TextView with id txt_header for this lookup and cast to
        // work.
        TextView txtHeader = (TextView) viewholder.itemView.findViewById(R.id.txt_header);
        txtHeader.setText(StackHeaders.getStackHeader(stack, searchModel));
    }
}
