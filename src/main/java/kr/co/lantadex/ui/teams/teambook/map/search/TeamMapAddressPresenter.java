/*
 * Runs an address autocomplete on the current search text and feeds the results into a list view.
 * loadAddress stops early, without any request, when the search text is empty (empty list shown)
 * or the device is offline (toast shown); otherwise it clears the list and subscribes to the
 * repository call. Each result list goes first to showItems, then item by item to addListItem, and
 * finally as a whole to onItemsLoaded. setSearchModel must be called before loadAddress, since the
 * model is read without a check.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.helper.guidemail.CardMapHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TeamMapAddressPresenter extends ListPresenter<MapAddress> {

    private final TeamMapAddressView view;
    private final CardMapHelper addressRepository;

    private StackSearchModel searchModel;
    private CompositeSubscription localSubscriptions = new CompositeSubscription();
    private Subscription addressSubscription;

    public TeamMapAddressPresenter(CompositeSubscription subscriptions, TeamMapAddressView view, CardMapHelper addressRepository) {
        super(subscriptions, view);

        this.view = view;
        this.addressRepository = addressRepository;
    }

    public void setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public interface TeamMapAddressView extends ListView<MapAddress> {
    }

    public void loadAddress() {

        if (searchModel.isEmptySearchText()) {
            view.onView();
            view.clearList();
            view.showEmpty(true);
            return;
        }

        if (!NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offListView();
        view.clearList();

        // Unsubscribes the previous request before starting a new one, so an earlier, slower query
        // cannot add rows after the list was cleared for this one.
        subscriptions.remove(addressSubscription);
        addressSubscription = resetTrigger()
                .flatMap(this::toItemsObservable)
                .subscribe(view::onItemsLoaded, Throwable::printStackTrace);
        subscriptions.add(addressSubscription);
    }

    private Observable<List<MapAddress>> toItemsObservable(List<MapAddress> list) {
        // Emits each address to addListItem in order, then gathers them again, so onItemsLoaded
        // runs only after every row has been added.
        return Observable.from(list).doOnNext(view::addListItem).toList();
    }

    private Observable<List<MapAddress>> resetTrigger() {
        // On failure, onFailList runs before the subscriber prints the stack trace.
        return addressRepository.autocomplete(searchModel.getSearchText())
                .doOnNext(this::wrapItems)
                .doOnError(this::onAddressError);
    }

    private void wrapItems(List<MapAddress> items) {
        showItems(items);
    }

    private void onAddressError(Throwable e) {
        onFailList(e);
    }

    @Override
    protected Observable<List<MapAddress>> fetchAll() {
        return null;
    }

    @Override
    protected Observable<PagedResponse<MapAddress>> fetchPage(int page) {
        return null;
    }
}
