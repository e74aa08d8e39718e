/*
 * Drives a RecyclerView list of sharebooks where only one item can be chosen, radio style. A memo
 * toolbar fills position 0 and sticky team headers sit above the items. Each item row binds its
 * Sharebook with the requested stack count and shows whether its id is in the adapter's checked
 * set. Check events come back to this adapter because it registers itself as each row's listener.
 * Headers group items by team id and show the team name, plus an inactive label when the team's
 * contract is not active. The toolbar view is created in onCreateViewHolder and exposed to callers
 * through getMemoToolbar.
 */
package kr.co.lantadex.ui.mybook.export;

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
import kr.co.lantadex.ui.base.view.BaseCheckItemView;
import kr.co.lantadex.util.decoration.ViewUtils;

public class SelectSharebookAdapter extends CheckableListAdapter<Sharebook> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /* ========== Private Values ============================================================= */
    private Context context;
    /**
     * Assigned only when the type-0 holder is created, so it stays null until the RecyclerView has
     * built row 0.
     */
    private SwitchIncludeMemoToolbar memoToolbar;
    /**
     * Passed to every item view on bind. The setter does not notify the adapter, so rows already
     * on screen keep the old value until they are bound again.
     */
    private int requestStackCount = 0;

    /* ========== Constructor ================================================================ */
    public SelectSharebookAdapter(Context context) {
        this.context = context;
        // Sets radio mode on the base adapter; each item view is also switched to radio on bind.
        setCheckType(BaseCheckItemView.CheckType.RADIO);
    }

    /* ========== Public Methods ============================================================= */
    public SwitchIncludeMemoToolbar getMemoToolbar() {
        return memoToolbar;
    }

    public void setRequestStackCount(int requestStackCount) {
        this.requestStackCount = requestStackCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 is the toolbar and type 1 a sharebook row, matching getItemViewType.
        switch (viewType) {
            case 0:
                memoToolbar = new SwitchIncludeMemoToolbar(context);
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
                // the same applies to the other holders in this adapter.
                return new RecyclerView.ViewHolder(memoToolbar) {
                };
            case 1:
                return new RecyclerView.ViewHolder(new SelectSharebookItemView(context)) {
                };
        }
        // Only types 0 and 1 are produced, so any other value means the type mapping and this
        // switch disagree.
        throw new IllegalArgumentException("There is no viewType that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Row 0, the toolbar, needs no binding here.
        if (getItemViewType(position) == 1) {
            SelectSharebookItemView itemView = (SelectSharebookItemView) holder.itemView;
            Sharebook item = getItem(position);

            // A recycled view may carry the previous row's state, so every property is reset.
            // Listener, data, check visibility and radio mode are set, then the checked state is
            // looked up by this row's item id.
            itemView.setOnItemCheckListener(this);
            itemView.bind(item, requestStackCount);
            itemView.showCheck(true);
            itemView.setCheckType(BaseCheckItemView.CheckType.RADIO);
            itemView.checkView(isCheckedItem(getItemId(position)));
        }
    }

    @Override
    public long getHeaderId(int position) {

        // 머리글이 들어갈 위치
        if (getItemViewType(position) != 1) {
            // The sticky-headers library treats a negative id as having no header, so the toolbar
            // row never gets a team header.
            return -1;

            // 머리글 이외 아이템이 들어갈 위치
        } else {
            // Rows sharing a team id share one header; for example, three items of team 7 in a row
            // all return 7 and show a single header.
            return getItem(position).getTeamId();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        // Header View Create
        View view = LayoutInflater.from(context).inflate(R.layout.view_team_copy_header, parent, false);
        // The layout is inflated against the parent with attachToRoot false so its layout params
        // apply without attaching it.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header View Binding
        Team team = getItem(position).getTeam();

        TextView txtHeader = holder.itemView.findViewById(R.id.txt_header);
        TextView txtInactive = holder.itemView.findViewById(R.id.txt_inactive);
        txtHeader.setText(team.getName());
        // The inactive label is hidden when the contract is active and shown otherwise.
        txtInactive.setVisibility(team.getContract().isActive() ? View.GONE : View.VISIBLE);
        ViewUtils.concatTextView(txtHeader, txtInactive);
    }

    @Override
    public int getHeaderCount() {
        // Counts the single toolbar row that occupies position 0.
        return 1;
    }

    // Row 0 is the memo toolbar (type 0); every other row is a sharebook item (type 1).
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 0;

        } else {
            return 1;
        }
    }

}
