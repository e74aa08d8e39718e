/*
 * Feeds the card list to ListPresenter by supplying its two fetch hooks, and both hooks query the
 * map helper with the latLng and radius stored here. Both setters must be called before loadCards,
 * because the fields are read only when a fetch runs. Until then latLng is null and radius is 0.
 */
package kr.co.lantadex.ui.map.mybook.list;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.helper.stack.MapApiHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class MapCardListPresenter extends ListPresenter<CardClusterItem> {
    private final MapApiHelper cardRepository;
    private LatLng latLng;
    private int radius;

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public MapCardListPresenter(CompositeSubscription subscription, MapCardListView view, MapApiHelper cardRepository) {
        super(subscription, view);
        this.cardRepository = cardRepository;
    }

    public void loadCards(boolean tryPagination, boolean showLoadingIcon) {
        super.loadListPageItems(tryPagination, showLoadingIcon);
    }

    @Override
    protected Observable<List<CardClusterItem>> fetchAll() {
        // Both fetches pass false as the third argument, which is the position of the
        // showOtherBooks flag in MybookMapPresenter.listCards.
        return cardRepository.list(latLng, radius, false);
    }

    @Override
    protected Observable<PagedResponse<CardClusterItem>> fetchPage(int page) {
        return cardRepository.list(latLng, radius, false, page);
    }

    public interface MapCardListView extends ListPresenter.ListView<CardClusterItem> {
    }
}
