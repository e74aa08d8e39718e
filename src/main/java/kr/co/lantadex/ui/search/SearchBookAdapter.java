/*
 * Lists sharebooks as checkable rows under sticky team headers, with at most one row shown as
 * selected. Each row's check state comes from comparing its position with selectedPosition, which
 * the owner sets after receiving the position from the click listener. A book whose team contract
 * is inactive is greyed out, never shows as checked, and does not report clicks. Header ids group
 * rows by team, with two special sharebook ids mapped to fixed keys.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.util.decoration.ViewUtils;

public class SearchBookAdapter extends BaseListAdapter<Sharebook> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public static final int POSITION_ALL = 0;
    public static final int POSITION_MY_BOOK = 1;

    /**
     * -1 matches no position, so no row is checked until the owner sets a selection.
     */
    private int selectedPosition = -1;
    private Context context;
    private BaseActivity baseActivity;

    public SearchBookAdapter(Context context, BaseActivity baseActivity) {
        this.context = context;
        this.baseActivity = baseActivity;
    }

    /**
     * Rebinds every row, because clearing the old check mark and setting the new one can touch any
     * two positions.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_book_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The border view is looked up on each bind and always hidden below.
        final View borderView = holder.itemView.findViewById(R.id.border);

        Sharebook sharebook = getItem(position);
        final Team team = sharebook.getTeam();

        viewHolder.txtBook.setText(sharebook.getName());

        // The check state is recomputed on each bind, so recycled holders never keep a stale check
        // mark.
        updateCheckState(viewHolder, team, position == selectedPosition);

        // The row and its checkbox share one listener, so tapping either reports the same
        // position.
        final View.OnClickListener listener = v -> {
            selectItem(viewHolder, team, position);
        };
        holder.itemView.setOnClickListener(listener);
        viewHolder.checkBox.setOnClickListener(listener);

        borderView.setVisibility(View.GONE);
    }

    /**
     * An inactive team overrides isCheck: the text is greyed and the box unchecked even for the
     * selected position. A null team counts as active.
     */
    private void updateCheckState(ViewHolder viewHolder, Team team, boolean isCheck) {
        if (team != null && !team.getContract().isActive()) {
            viewHolder.txtBook.setTextColor(ContextCompat.getColor(context, R.color.contents150));
            viewHolder.checkBox.setChecked(false);
        } else {
            viewHolder.txtBook.setTextColor(ContextCompat.getColor(context, R.color.contents000));
            viewHolder.checkBox.setChecked(isCheck);
        }
    }

    /**
     * For an inactive team the tap is dropped and the box is forced back to unchecked, undoing the
     * toggle from the tap. Otherwise only the listener is told; the check mark changes only when
     * setSelectedPosition is called.
     */
    private void selectItem(ViewHolder viewHolder, Team team, int position) {
        if (team != null && !team.getContract().isActive()) {
            viewHolder.checkBox.setChecked(false);
            return;
        }

        if (onClickItemPositionListener != null) {
            onClickItemPositionListener.onClickItemPosition(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from sharebook ids, so the special entries with ids -1 and -2 keep those
        // values as item ids.
        return getItem(position).getId();
    }

    /**
     * Rows with equal header ids share one sticky header. Id -1 maps to -1 and id -2 maps to
     * Long.MAX_VALUE, while other books are grouped by team id, so books of team 7 all fall under
     * key 7.
     */
    @Override
    public long getHeaderId(int position) {
        Sharebook sharebook = getItem(position);

        if (sharebook.getId() == -1L) {
            return -1L;
        }
        if (sharebook.getId() == -2L) {
            return Long.MAX_VALUE;
        }

        return sharebook.getTeamId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_team_header_full, parent, false);

        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sharebooks without a team leave the header views as they are.
        Team team = getItem(position).getTeam();
        if (team == null) {
            return;
        }

        TextView txtHeader = holder.itemView.findViewById(R.id.txt_header);
        TextView txtInactive = holder.itemView.findViewById(R.id.txt_inactive);

        txtHeader.setText(team.getName());
        // The "inactive" label is shown only when the team contract is not active.
        txtInactive.setVisibility(team.getContract().isActive() ? View.GONE : View.VISIBLE);

        ViewUtils.concatTextView(txtHeader, txtInactive);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.box_root)
        public View boxRoot;
        @BindView(R.id.txt_book)
        public TextView txtBook;
        @BindView(R.id.checkbox)
        public SilentCheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
