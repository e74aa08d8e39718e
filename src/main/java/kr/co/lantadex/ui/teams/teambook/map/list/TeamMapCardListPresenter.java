/*
 * Supplies the data for the team map card list. It keeps the location, radius, team and sharebook
 * given by the fragment, and lets ListPresenter page through card clusters for them. loadCards
 * forwards to loadListPageItems, which calls back into fetchPage or fetchAll. Both read the
 * current fields, so the setters must run before a load, and any change takes effect on the next
 * load.
 */
package kr.co.lantadex.ui.teams.teambook.map.list;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.map.KoreaAddress;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.CardMapHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;

import rx.Observable;

public class TeamMapCardListPresenter extends ListPresenter<CardClusterItem> {

  private final CardMapHelper clusterHelper;
  private final TeamMapCardListView view;
  private Team team;
  private Sharebook sharebook;
  private LatLng location;
  private int radius;

  public void setLatLng(LatLng location) {
    this.location = location;
  }

  public void setRadius(int radius) {
    this.radius = radius;
  }

  public void setTeam(Team team, Sharebook sharebook) {
    this.team = team;
    this.sharebook = sharebook;
  }

  public TeamMapCardListPresenter(rx.subscriptions.CompositeSubscription subscriptions, TeamMapCardListView view,
      CardMapHelper clusterHelper) {
    super(subscriptions, view);
    this.view = view;
    this.clusterHelper = clusterHelper;
  }

  public void loadCards(boolean loadMore, boolean showBusyIndicator, boolean showErrorToast) {
    super.loadListPageItems(loadMore, showBusyIndicator);
  }

  @Override protected Observable<List<CardClusterItem>> fetchAll() {
    // refresh is always false here, and the sharebook must be set, or getId fails.
    return clusterHelper.list(location, radius, false, sharebook.getId(), team);
  }

  @Override protected Observable<PagedResponse<CardClusterItem>> fetchPage(int page) {
    return clusterHelper.list(location, radius, false, sharebook.getId(), team, page);
  }

  public interface TeamMapCardListView extends ListPresenter.ListView<CardClusterItem> {
  }

  public Observable<KoreaAddress> getReferenceLocation(LatLng position) {
    // The address Observable is returned without being subscribed, so the caller must subscribe to
    // it and manage that subscription.
    return clusterHelper.getAddress(position);
  }
}
