/*
 * Adapts a list of notices to a RecyclerView. Each new row is a NoticeItemView built with the
 * context and fragment given at construction, and binding passes the notice at that position to
 * the row's bind method.
 */
package kr.co.lantadex.ui.more.notice;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.notice.Notice;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class NoticeAdapter extends BaseListAdapter<Notice> {

	private Context context;
	private BaseFragment fragment;

	public NoticeAdapter(Context context, BaseFragment fragment) {
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// The view type is ignored, so all rows share one layout.
		NoticeItemView item = new NoticeItemView(context, fragment);

		// An empty anonymous ViewHolder is enough because the row view keeps its own bound fields,
		// and onBindViewHolder casts itemView back to NoticeItemView.
		return new RecyclerView.ViewHolder(item) {};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		((NoticeItemView) viewHolder.itemView).bind(getItem(position));
	}
}
