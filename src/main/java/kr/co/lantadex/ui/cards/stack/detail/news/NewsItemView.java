/*
 * Shows one news entry as a row with title, description, relative time and a delete button. bind
 * copies a News into the row and keeps it. A click on the delete button pushes that kept News into
 * a subject that callers reach through onDelete, so the owner learns which entry the user chose.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.util.DateUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NewsItemView extends BaseView {
	@BindView(R.id.txt_title) TextView txtTitle;
	@BindView(R.id.txt_description) TextView txtDescription;
	@BindView(R.id.txt_time) TextView txtTime;
	@BindView(R.id.btn_delete) ImageView btnDelete;

	/**
	 * One subject per row; it never completes, so subscribers stay attached for the life of the
	 * view.
	 */
	private PublishSubject<News> deleteSubject = PublishSubject.create();
	private News news;

	public NewsItemView(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions) {
		super(context, fragment);
		ButterKnife.bind(this, inflate(context, R.layout.view_news_item, this));
	}

	public Observable<News> onDelete() {
		return deleteSubject;
	}

	public void bind(News news, boolean isMaster) {
		this.news = news;
		txtTitle.setText(news.getTitle());
		txtDescription.setText(news.getDescription());
		// The time text is derived from updatedAt by DateUtils rather than shown raw.
		txtTime.setText(DateUtils.convertPassedHourDayFormat(this.news.getUpdatedAt()));
		// Non-masters get GONE, so the button takes no layout space instead of leaving a blank
		// gap.
		btnDelete.setVisibility(isMaster ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.btn_delete) void onClickBtnDelete() {
		// Emits the News from the most recent bind, so a recycled row reports the entry it
		// currently shows.
		deleteSubject.onNext(news);
	}
}
