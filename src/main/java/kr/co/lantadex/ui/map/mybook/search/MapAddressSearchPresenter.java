/*
 * Runs the address autocomplete for the shared StackSearchModel and pushes the results into the
 * list view. loadAddress stops early on empty text or when offline. Otherwise it shows the loading
 * state, clears the list and subscribes to the repository's autocomplete stream for the current
 * text. Each emitted list goes to showItems, then item by item to addListItem, and finally as a
 * whole to onItemsLoaded; errors go to onFailList. setSearchModel has to be called before
 * loadAddress, which reads the model directly.
 */
package kr.co.lantadex.ui.map.mybook.search;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.helper.stack.MapApiHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import lombok.Setter;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MapAddressSearchPresenter extends ListPresenter<MapAddress> {

	private final MapApiHelper repository;
	private final MapAddressSearchView searchView;
	private CompositeSubscription compositeSubscription = new CompositeSubscription();
	private Subscription addressSubscription;

	@Setter
	private StackSearchModel searchModel;

	//<editor-fold desc="Setup">
	public MapAddressSearchPresenter(CompositeSubscription subscription, MapAddressSearchView view, MapApiHelper repository) {
		super(subscription, view);
		this.searchView = view;
		this.repository = repository;
	}
	//</editor-fold>

	//<editor-fold desc="Actions">
	public void loadAddress() {
		// Empty text resets to the idle state (loading hidden, list cleared, empty box shown)
		// without calling the repository.
		if (searchModel.isEmptySearchText()) {
			searchView.onView();
			searchView.clearList();
			searchView.showEmpty(true);
			return;
		}

		if (!NetworkUtils.isOnline()) {
			searchView.onView();
			searchView.showToast(R.string.alert_offline_mode);
			return;
		}

		searchView.offListView();
		searchView.clearList();

		// In RxJava, removing a subscription from a CompositeSubscription also unsubscribes it.
		// The previous query therefore stops feeding the list before the new one starts.
		if (addressSubscription != null) {
			subscriptions.remove(addressSubscription);
		}
		addressSubscription = resetTrigger()
			.flatMap(this::toItemsObservable)
			.subscribe(searchView::onItemsLoaded, Throwable::printStackTrace);
		subscriptions.add(addressSubscription);
	}

	/**
	 * Emits the items one at a time so addListItem sees each one, then gathers them back into a
	 * list for onItemsLoaded.
	 */
	private Observable<List<MapAddress>> toItemsObservable(List<MapAddress> items) {
		return Observable.from(items)
			.doOnNext(searchView::addListItem)
			.toList();
	}
	//</editor-fold>

	//<editor-fold desc="Models">
	private Observable<List<MapAddress>> resetTrigger() {
		return repository.autocomplete(searchModel.getSearchText())
			.doOnNext(this::wrapItems)
			.doOnError(this::onFetchError);
	}

	private void wrapItems(List<MapAddress> items) {
		showItems(items);
	}

	private void onFetchError(Throwable throwable) {
		onFailList(throwable);
	}

	@Override
	protected Observable<List<MapAddress>> fetchAll() {
		return null;
	}

	@Override
	protected Observable<PagedResponse<MapAddress>> fetchPage(int page) {
		return null;
	}
	//</editor-fold>

	//<editor-fold desc="Views">
	public interface MapAddressSearchView extends ListView<MapAddress> {
	}
	//</editor-fold>
}
