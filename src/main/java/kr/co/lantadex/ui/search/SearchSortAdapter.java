/*
 * Shows a list of sort option labels and highlights the chosen one. The host sets
 * selectedPosition, which rebinds every row. Each bind sets the label text. It then applies bold
 * text on the background200 colour to the row whose position equals selectedPosition, and regular
 * text on background100 to all the others. A tap only forwards the row position to
 * onClickItemPositionListener from BaseListAdapter, so the host must call setSelectedPosition
 * itself for the highlight to move.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class SearchSortAdapter extends BaseListAdapter<String> {

    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    private Context context;
    private BaseFragment fragment;

    public SearchSortAdapter(Context ctx, BaseFragment frag) {
        context = ctx;
        fragment = frag;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // All rows are rebound because both the previously selected row and the new one must be
        // restyled.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_search_sort_item,
                parent,
                false
        );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        String item = getItem(position);

        h.txtBook.setText(item);
        h.imgChecked.setVisibility(View.GONE);

        // Example: with selectedPosition 2, only the row at position 2 gets BOLD and
        // background200; every other row gets NORMAL and background100.
        updateItemState(h, position == selectedPosition);

        holder.itemView.setOnClickListener((v) -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        if (onClickItemPositionListener != null) onClickItemPositionListener.onClickItemPosition(position);
    }

    private void updateItemState(ViewHolder h, boolean isSelected) {
        h.txtBook.setTypeface(
                ResourcesCompat.getFont(context, R.font.pretendard_regular),
                isSelected ? Typeface.BOLD : Typeface.NORMAL
        );
        h.boxRoot.setBackgroundColor(ContextCompat.getColor(
                context,
                isSelected ? R.color.background200 : R.color.background100
        ));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_checked)
        public ImageView imgChecked;

        @BindView(R.id.txt_book)
        public TextView txtBook;

        @BindView(R.id.box_root)
        public View boxRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
