/*
 * Presenter for the full list of stack search results. It loads every matching stack in one call
 * through fetchAll rather than page by page. The keyword search uses the StackSearchModel set
 * through setSearchModel, so that setter must run before the list presenter asks for data.
 */
package kr.co.lantadex.ui.map.mybook.search;

import java.util.List;

import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.search.StackSearch;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class MapSearchMorePresenter extends ListPresenter<Stack> {
    private StackSearchModel searchModel;

    public void setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public MapSearchMorePresenter(CompositeSubscription subscriptions, MapSearchMoreView view) {
        super(subscriptions, view);
    }

    @Override
    protected Observable<PagedResponse<Stack>> fetchPage(int page) {
        return null;
    }

    @Override
    protected Observable<List<Stack>> fetchAll() {
        // A new StackSearchQuery is built from the current model on every call, so edits to the
        // model between loads are reflected in the next search.
        return StackSearch.searchByKeyword(searchModel, new StackSearchQuery().setSearchModel(searchModel));
    }

    public interface MapSearchMoreView extends ListView<Stack> {
    }
}
