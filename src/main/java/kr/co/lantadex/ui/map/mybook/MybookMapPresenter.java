/*
 * Loads map data for the activity's view. Each public method starts an Rx request through one of
 * two helpers, adds the subscription to the CompositeSubscription inherited from BasePresenter,
 * and routes the result to a MybookMapView callback. getAddress turns a LatLng into address text.
 * listCards fetches one page of cluster items and tells the view whether more pages follow.
 * moveToCard passes a card through the address updater before the view moves to it.
 */
package kr.co.lantadex.ui.map.mybook;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.map.KoreaAddress;
import kr.co.lantadex.data.helper.stack.MapApiHelper;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.BasePresenter;

import rx.subscriptions.CompositeSubscription;

public class MybookMapPresenter extends BasePresenter {

    private final MapApiHelper cardRepository;
    private final MapHelper cardAddressUpdater;
    private final MybookMapView view;

    public MybookMapPresenter(CompositeSubscription subscriptions, MybookMapView view, MapApiHelper repository, MapHelper cardAddressUpdater) {
        super(subscriptions, view);
        this.view = view;
        this.cardRepository = repository;
        this.cardAddressUpdater = cardAddressUpdater;
    }

    public void getAddress(LatLng latLng) {
        // A failed address lookup is only printed, and the view gets no error message.
        subscriptions.add(
                cardRepository.getAddress(latLng)
                        .subscribe(this::onAddressLoaded, Throwable::printStackTrace)
        );
    }

    private void onAddressLoaded(KoreaAddress koreaAddress) {
        view.showLocation(koreaAddress.getAddress());
    }

    public void listCards(LatLng latLng, int radius, boolean showOtherBooks, int page) {
        // The page number is captured so onCardsLoaded knows which page arrived. Errors are
        // reported to the view.
        subscriptions.add(
                cardRepository.list(latLng, radius, showOtherBooks, page)
                        .subscribe(pagedResponse -> onCardsLoaded(page, pagedResponse), this::onLoadError)
        );
    }

    /**
     * Example: page 2 with totalPages 5 and per 20 gives hasMorePage(40, totalCount), while page 5
     * of 5 gives isLastPage(totalCount). The items are appended last, after the paging state has
     * been sent.
     */
    private void onCardsLoaded(int page, PagedResponse<CardClusterItem> response) {
        // Only the first page decides the empty state, so a later page that comes back empty does
        // not show the empty view.
        if (page == 1) {
            view.showEmpty(response.getList().isEmpty());
        }
        // paging stops at the last page or after 10000 pages
        if (page < response.getMetaInfo().getTotalPages() && (page < 10000)) {
            view.hasMorePage(page * response.getMetaInfo().getPer(), response.getMetaInfo().getTotalCount());
        } else {
            view.isLastPage(response.getMetaInfo().getTotalCount());
        }
        view.addItem(response.getList());
    }

    public void moveToCard(BaseCard cell) {
        subscriptions.add(
                cardAddressUpdater.updateCardAddress(cell)
                        .subscribe(view::moveToCard, throwable -> this.onLoadError(throwable))
        );
    }

    /**
     * Errors from listCards and moveToCard both go to ErrorHandler.failToast together with the
     * view.
     */
    private void onLoadError(Throwable throwable) {
        ErrorHandler.failToast(throwable, view);
    }

    public interface MybookMapView extends BasePresenter.BaseView2 {
        void addItem(List<CardClusterItem> items);

        void showEmpty(boolean isEmpty);

        void showLocation(String koreaAddress);

        void hasMorePage(int scrollId, int totalServerCount);

        void isLastPage(int totalServerCount);

        void moveToCard(BaseCard cell);
    }
}
