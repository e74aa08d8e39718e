/*
 * Pages a list by server cursor instead of by page number, replacing the paged fetch of
 * ListPresenter. Each response supplies the next cursor, which the following call sends back, and
 * an empty next cursor marks the last page.
 */
package kr.co.lantadex.ui.base.presenter;

import java.util.List;

import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public abstract class CursorListPresenter<V> extends ListPresenter<V> {

    private CursorListView<V> view;
    private String cursor = "0";
    private String searchKeyword;

    public CursorListPresenter(CompositeSubscription subscriptions, CursorListView<V> view) {
        super(subscriptions, view);
        this.view = view;
    }

    @Override
    protected Observable<List<V>> fetchPage(boolean reset) {
        // A reset restarts from cursor "0" and zeroes the shown count; responses here never set
        // the count again.
        if (reset) {
            cursor = "0";
            searchKeyword = null;
            view.setTotalCount(0);
        }

        return fetchCursorPage(cursor, searchKeyword)
                .doOnNext(pagedResponse -> onCursorLoaded(reset, pagedResponse))
                .doOnError(this::onFailList)
                .map(PagedResponse::getList);
    }

    private void onCursorLoaded(boolean reset, PagedResponse<V> response) {
        applyCursorPage(reset, response);
    }

    private void applyCursorPage(boolean reset, PagedResponse<V> response) {
        view.onView();

        if (reset)
            view.clearList();

        // The empty state shows only for a reset whose first page is empty; a later empty page
        // keeps the items already shown.
        view.showEmpty(reset && response.getList().isEmpty());

        cursor = response.getMetaInfo().getNextCursor();
        searchKeyword = null;

        lastPage = StringUtils.isEmpty(cursor);
    }

    protected abstract Observable<PagedResponse<V>> fetchCursorPage(String cursor, String searchKeyword);

    public interface CursorListView<T> extends ListView<T> {
    }
}
