/*
 * Loads the FAQ categories for FaqFragment in one request rather than in pages. fetchAll maps the
 * paged response from SupportHelper to its plain list, and the ListPresenter base uses that list
 * to drive the view. On failure the base error handling runs first and then the view's onFinish is
 * called.
 */
package kr.co.lantadex.ui.more.faq;

import java.util.List;

import kr.co.lantadex.data.entity.notice.NoticeCategory;
import kr.co.lantadex.data.helper.SupportHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class FaqPresenter extends ListPresenter<NoticeCategory> {

    private final FaqView view;
    private final SupportHelper repository;

    public FaqPresenter(CompositeSubscription subscription, FaqView view,
                        SupportHelper repository) {
        super(subscription, view);
        this.view = view;
        this.repository = repository;
    }

    @Override
    protected Observable<PagedResponse<NoticeCategory>> fetchPage(int skip) {
        return null;
    }

    @Override
    protected Observable<List<NoticeCategory>> fetchAll() {
        // Only the list inside the response is kept; any paging data it carries is dropped.
        return repository.getFaqs().map(PagedResponse::getList);
    }

    @Override
    protected void onFailList(Throwable error) {
        // super runs first so that the base class handles the error before onFinish is called on
        // the view.
        super.onFailList(error);
        view.onFinish();
    }

    public interface FaqView extends ListView<NoticeCategory> {}

}
