/*
 * Drives the team map screen: it turns a map position into an address, pages through card cluster
 * items around a position, and resolves a card's address before the view moves to it. Each request
 * is an Rx subscription added to the subscriptions held by BasePresenter, and each result goes to
 * a TeamMapView callback. Call bind (or setBook for the book alone) before listCards, because
 * listCards reads the sharebook id.
 */
package kr.co.lantadex.ui.teams.teambook.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.map.KoreaAddress;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.CardMapHelper;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.BasePresenter;

public class TeamMapPresenter extends BasePresenter {

  private final CardMapHelper clusterHelper;
  private final MapHelper cardAddressHelper;
  private final TeamMapView view;
  private Team team;
  private Sharebook sharebook;

  public TeamMapPresenter(rx.subscriptions.CompositeSubscription subscriptions, TeamMapView view,
      CardMapHelper clusterHelper, MapHelper cardAddressHelper) {
    super(subscriptions, view);
    this.view = view;
    this.clusterHelper = clusterHelper;
    this.cardAddressHelper = cardAddressHelper;
  }

  public void bind(Team team, Sharebook sharebook) {
    this.team = team;
    this.sharebook = sharebook;
  }

  public void setBook(Sharebook sharebook) {
    this.sharebook = sharebook;
  }

  public void getAddress(LatLng position) {
    // Failures in the address lookup are only printed, so on error the view never receives a
    // location.
    subscriptions.add(clusterHelper.getAddress(position)
        .subscribe(this::showAddress, Throwable::printStackTrace));
  }

  private void showAddress(KoreaAddress koreaAddress) {
    view.showLocation(koreaAddress.getAddress());
  }

  public void listCards(LatLng position, int distance, boolean refresh, int page) {
    // The refresh flag and page go straight to clusterHelper.list. A null sharebook fails here
    // before any request is made.
    subscriptions.add(clusterHelper.list(position, distance, refresh, sharebook.getId(), team, page)
        .subscribe(pagedResponse -> showCardPage(page, pagedResponse),
            this::showError));
  }

  /**
   * Example with per 20 and totalPages 3: page 2 gives hasMorePage(40, totalCount) because 2 < 3,
   * and page 3 gives isLastPage(totalCount). The items are appended in either case.
   */
  private void showCardPage(int page, PagedResponse<CardClusterItem> pagedResponse) {
    // Only page 1 decides the empty state, so a later page that comes back empty does not mark the
    // whole list empty.
    if (page == 1) {
      view.showEmpty(pagedResponse.getList().isEmpty());
    }

    // Paging stops at page 10000 even if more pages are reported.
    if (page < pagedResponse.getMetaInfo().getTotalPages() && page < 10_000) {
      view.hasMorePage(pagedResponse.getMetaInfo().getPer() * page,
          pagedResponse.getMetaInfo().getTotalCount());
    } else {
      view.isLastPage(pagedResponse.getMetaInfo().getTotalCount());
    }

    view.addItem(pagedResponse.getList());
  }

  public void moveToCard(BaseCard currentCard) {
    // The card's address is updated first, and the resulting card is what view.moveToCard
    // receives. Failures show an error toast.
    subscriptions.add(cardAddressHelper.updateCardAddress(currentCard)
        .subscribe(view::moveToCard, this::showError));
  }

  private void showError(Throwable throwable) {
    ErrorHandler.failToast(throwable, view);
  }

  public interface TeamMapView extends BasePresenter.BaseView2 {

    void showEmpty(boolean b);

    void showLocation(String address);

    void isLastPage(int count);

    void hasMorePage(int per, int count);

    void addItem(List<CardClusterItem> items);

    void moveToCard(BaseCard card);
  }

}
