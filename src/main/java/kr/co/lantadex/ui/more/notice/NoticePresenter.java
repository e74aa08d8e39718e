/*
 * Gives ListPresenter its notice data through SupportHelper, which loads the list in pages. After
 * the base failure handling runs, it tells the view to finish.
 */
package kr.co.lantadex.ui.more.notice;

import java.util.List;

import kr.co.lantadex.data.entity.notice.Notice;
import kr.co.lantadex.data.helper.SupportHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class NoticePresenter extends ListPresenter<Notice> {

	private final NoticeView view;
	private final SupportHelper helper;

	public NoticePresenter(CompositeSubscription subscription, NoticeView view, SupportHelper helper) {
		super(subscription, view);

		this.view = view;
		this.helper = helper;
	}

	@Override
	protected Observable<PagedResponse<Notice>> fetchPage(int page) {
		// The page size is fixed at 50, so page n asks the helper for that page of 50 notices.
		return helper.getNotices(page, 50);
	}

	@Override
	protected Observable<List<Notice>> fetchAll() {
		return null;
	}

	@Override
	protected void onFailList(Throwable throwable) {
		super.onFailList(throwable);
		// This runs after the base failure handling, so onFinish is the last step on a failed list
		// load.
		view.onFinish();
	}

	public interface NoticeView extends ListPresenter.ListView<Notice> {
	}
}
