/*
 * RecyclerView adapter listing distance strings, with at most one highlighted row.
 * setSelectedPosition stores the index and redraws every row. onBindViewHolder compares each row's
 * position with that index to choose the background colour and the bold or normal style. Clicks
 * only report the position to onClickItemPositionListener, inherited from BaseListAdapter, so
 * moving the highlight is left to the caller.
 */
package kr.co.lantadex.ui.map;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;

public class MapDistanceAdapter extends BaseListAdapter<String> {

    /**
     * -1 matches no adapter position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    private Context context;
    public MapDistanceAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh clears the old highlight and draws the new one in the same pass.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_map_distance, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int rawPosition) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String distance = getItem(rawPosition);
        viewHolder.txtDistance.setText(distance);
        // A bound row is highlighted when its position equals selectedPosition; every other row is
        // reset to the unselected look, which recycled views need.
        updateSelection(viewHolder, rawPosition == selectedPosition);

        // The lambda captures the position from bind time, so a click reports where the row was
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> onItemClick(rawPosition, v));
    }

    private void onItemClick(int rawPosition, View view) {
        // The listener is optional; clicks are ignored while it is null.
        if (onClickItemPositionListener != null) {
            onClickItemPositionListener.onClickItemPosition(rawPosition);
        }
    }

    private void updateSelection(ViewHolder viewHolder, boolean isSelected) {
        // Selected rows use background200 and unselected rows background100, read through the
        // stored context.
        viewHolder.boxDistance.setBackgroundColor(isSelected ? ContextCompat.getColor(context, R.color.background200) : ContextCompat.getColor(context, R.color.background100));
        // Both states use the same font and differ only in style: bold when selected, normal
        // otherwise.
        viewHolder.txtDistance.setTypeface(
                ResourcesCompat.getFont(context, R.font.pretendard_regular),
                isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.box_distance)
        FrameLayout boxDistance;

        @BindView(R.id.txt_distance)
        TextView txtDistance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds boxDistance and txtDistance from the inflated view_map_distance row once per
            // holder, and holders are reused across binds.
            ButterKnife.bind(this, itemView);
        }
    }
}
