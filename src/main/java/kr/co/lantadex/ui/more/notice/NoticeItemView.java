/*
 * Draws one row of the notice list. The constructor inflates view_notice_item into this view and
 * binds its children. bind stores the notice, registers the root box for clicks, and shows the
 * title and dash-formatted creation date. Any click the base class does not consume opens
 * NoticeDetailFragment for the stored notice.
 */
package kr.co.lantadex.ui.more.notice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.notice.Notice;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;

public class NoticeItemView extends BaseItemView<Notice> {

	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.txt_time)
	TextView txtTime;
	// 클릭
	@BindView(R.id.box_root)
	View boxRoot;

	// 공지사항
	private Notice notice;

	public NoticeItemView(Context context, BaseFragment fragment) {
		super(context, fragment, null);
		View view = inflate(context, R.layout.view_notice_item, this);
		ButterKnife.bind(this, view);
	}

	public void bind(Notice notice) {
		super.setItem(notice);
		this.notice = notice;

		// This runs on every bind, so a reused row's click handling follows the notice it shows
		// now.
		setOnClickListener(boxRoot);
		// 제목
		txtTitle.setText(notice.getTitle());
		// 시간
		String time = DateUtils.convertFormat(notice.getCreatedAt(), ResourceUtil.getString(R.string.format_print_date_dash));
		txtTime.setText(time);
	}

	@Override
	protected boolean shouldConsumeClick() {
		// 상속 클래스에 있으면 처리
		if (super.shouldConsumeClick()) {
			return true;
		} else {
			// 공지 상세보기
			activity.addFragment(NoticeDetailFragment.newInstance(notice.getId(), null), true);
			// Both branches return true, so every click on a row is consumed.
			return true;
		}
	}
}
