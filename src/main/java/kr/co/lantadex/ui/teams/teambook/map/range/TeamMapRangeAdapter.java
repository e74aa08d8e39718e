/*
 * Lists sharebooks in a RecyclerView with a radio on each row and tracks one selected position.
 * Each bind sets the name, works out the check state from the row's team contract, and sends taps
 * on the row or on its radio to the shared position listener. The owner decides whether the
 * selection changes by calling setSelectedPosition, which redraws every row.
 */
package kr.co.lantadex.ui.teams.teambook.map.range;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class TeamMapRangeAdapter extends BaseListAdapter<Sharebook> {

  /**
   * Index of the all-books entry, which the fragment inserts ahead of the team's books.
   */
  public static final int POSITION_ALL = 0;

  private Context context;
  private BaseFragment fragment;
  /**
   * -1 means nothing is selected, since no bound position can equal it.
   */
  private int selectedPosition = -1;

  public TeamMapRangeAdapter(Context context, BaseFragment fragment) {
    this.context = context;
    this.fragment = fragment;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    // A full refresh is used because both the previously selected row and the newly selected row
    // have to redraw their radios.
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_team_item, parent, false);

    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    Sharebook sharebook = getItem(position);
    Team team = sharebook.getTeam();
    viewHolder.txtName.setText(sharebook.getName());
    updateCheckState(viewHolder, team, position == selectedPosition);

    // Listeners are set again on every bind, so the position they capture follows the row this
    // holder currently shows.
    holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
    viewHolder.radio.setOnClickListener(v -> onRadioClicked(position, v));
  }

  private void onItemClicked(int position, View v) {
    if (onClickItemPositionListener != null) {
      onClickItemPositionListener.onClickItemPosition(position);
    }
  }

  private void onRadioClicked(int position, View v) {
    if (onClickItemPositionListener != null) {
      onClickItemPositionListener.onClickItemPosition(position);
    }
  }

  /**
   * Ids come from each sharebook, so the all-books entry reports the -1 the fragment gives it.
   */
  @Override public long getItemId(int pos) {
    return getItem(pos).getId();
  }

  /**
   * 라디오 체크상태를 변경한다.<br>
   * 팀 계약이 비활성인 경우 이름을 흐리게 표시하고 체크를 해제한다.
   */
  private void updateCheckState(ViewHolder holder, Team team, boolean checked) {
    // A null team is styled like an active one, so such a row keeps its normal color and follows
    // the selection.
    if (team == null || team.getContract().isActive()) {
      holder.txtName.setTextColor(holder.defaultNameColors);
      holder.radio.setChecked(checked);
    } else {
      holder.txtName.setTextColor(ContextCompat.getColor(context, R.color.contents150));
      holder.radio.setChecked(false);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.box_root) public View boxRoot;

    @BindView(R.id.txt_name) public TextView txtName;
    @BindView(R.id.radio) public SilentRadioButton radio;
    private final ColorStateList defaultNameColors;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Stored once at creation so that a recycled row that was dimmed can get its original name
      // colors back.
      defaultNameColors = txtName.getTextColors();
    }
  }
}
