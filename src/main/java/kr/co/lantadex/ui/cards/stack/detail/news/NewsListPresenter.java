/*
 * Loads and deletes news for one user on behalf of a NewsListView. The fragment sets the user id,
 * after which the list base class calls fetchAll to get the whole list from NewsHelper. delete
 * switches the view off, sends the request and, on success, switches it back on and tells the view
 * which News to remove; errors go to the base class's fail.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import java.util.List;

import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.data.helper.profile.NewsHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;

import rx.Observable;

public class NewsListPresenter extends ListPresenter<News> {
	private final NewsListView view;
	private final NewsHelper repository;
	/**
	 * Stays 0 until setUserId is called, and fetchAll and delete both use whatever value is set.
	 */
	private long userId;

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public NewsListPresenter(rx.subscriptions.CompositeSubscription subscriptions, NewsListView view, NewsHelper repository) {
		super(subscriptions, view);
		this.view = view;
		this.repository = repository;
	}

	@Override protected Observable<List<News>> fetchAll() {
		return repository.getNews(userId);
	}

	@Override protected Observable<PagedResponse<News>> fetchPage(int page) {
		return null;
	}

	public void delete(News news) {
		// The view is switched off before the request; onView restores it in onDeleteSuccess.
		view.offView();
		subscriptions.add(repository.deleteNews(userId, news.getId()).subscribe(deletedNews -> onDeleteSuccess(news, deletedNews), this::fail));
	}

	/**
	 * The response string is ignored; the view removes the local News passed to delete.
	 */
	private void onDeleteSuccess(News news, String deletedNews) {
		view.onView();
		view.onDeletedNews(news);
	}

	public interface NewsListView extends ListPresenter.ListView<News> {
		void onDeletedNews(News news);
	}
}
