/*
 * Adapts a list of FAQ categories to a RecyclerView and gives each row a FaqItemView that draws
 * one category and its posts. Items come from the BaseListAdapter base through getItem. The
 * context and activity are passed to every item view so that row clicks can open detail screens in
 * that activity.
 */
package kr.co.lantadex.ui.more.faq;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.notice.NoticeCategory;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;

public class FaqAdapter extends BaseListAdapter<NoticeCategory>  {

    private Context context;
    private BaseActivity activity;

    public FaqAdapter(Context context, BaseActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and every
        // row uses the same item view type.
        return new RecyclerView.ViewHolder(new FaqItemView(context, activity)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates holders around FaqItemView.
        FaqItemView itemView = (FaqItemView) holder.itemView;
        itemView.bind(getItem(position));
    }

}
