/*
 * Shows one address on a full-screen map. The intent supplies the address and a display name,
 * which become the toolbar title, the address label and a Card for the action view. When the
 * address has coordinates, the map fragment is attached, and once the map reports ready a single
 * pin is placed and the camera is centred on it. Otherwise an empty view takes the map's place and
 * the actions are disabled. The map implementation is chosen from the address coordinates.
 */
package kr.co.lantadex.ui.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collection;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.map.engine.MapLatLng;
import kr.co.lantadex.ui.map.engine.MapView;
import kr.co.lantadex.ui.map.view.cluster.GoogleMapView;
import kr.co.lantadex.ui.map.cluster2.NaverClusterMap;
import kr.co.lantadex.util.MapAppUtil;
import kr.co.lantadex.util.ResourceUtil;

public class MapFullDetailActivity extends BaseActivity implements MapView.MapEventListener {
    @BindView(R.id.txt_address) TextView txtAddress;
    @BindView(R.id.box_map) View boxMap;
    @BindView(R.id.box_map_action) MapActionView boxMapAction;
    @BindView(R.id.txt_empty) View txtEmpty;

    /**
     * Map implementation picked in onCreate, which is also the source of the map callbacks this
     * activity handles.
     */
    private MapView mapPresenter;
    private Address address;
    private String addressName;

    /**
     * Set through MapFullDetailActivity_MembersInjector and handed to the action view in
     * setupViews.
     */
    MapHelper mapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because both the map choice and setupViews depend on address.
        initState();

        setContentView(R.layout.activity_map_full_detail);
        ButterKnife.bind(this);

        // Without an address setupViews() finishes the activity
        boolean isNaver = address != null && MapAppUtil.isMapNaver(address.getLatitude(), address.getLongitude());
        mapPresenter = isNaver ? new NaverClusterMap(appContext) : new GoogleMapView(appContext);

        setupViews();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(addressName);
    }

    /**
     * A missing or empty name falls back to the team-map string, which then serves as both the
     * toolbar title and the card's company.
     */
    private void initState() {
        address = getIntent().getParcelableExtra("ADDRESS_INTENT_KEY");
        addressName = getIntent().getStringExtra("ADDRESS_NAME_INTENT_KEY");
        if (addressName == null || addressName.isEmpty())
            addressName = ResourceUtil.getString(R.string.word_team_map);
    }

    private void setupViews() {
        if (address == null) {
            finish();
            return;
        }

        txtAddress.setText(address.getFullAddress());

        // The action view works on a Card, so one is built around the address, with the display
        // name as its company.
        Card card = new Card();
        CardData cardData = new CardData();
        cardData.setAddress(address);
        cardData.setCompany(addressName);
        card.setData(cardData);

        boxMapAction.setVisibility(View.VISIBLE);
        boxMapAction.initialize(this, mapHelper);

        // An address without coordinates never gets the map fragment attached, so none of the map
        // callbacks below fire for it.
        if (address.isEmptyCoordinate())
            showEmptyView(card);
        else
            showMapView(card);
    }

    private void showMapView(final Card card) {
        boxMap.setVisibility(View.VISIBLE);
        txtEmpty.setVisibility(View.GONE);
        if (boxMapAction.getVisibility() == View.VISIBLE) {
            boxMapAction.setCard(card);
            boxMapAction.setEnableView(true);
        }

        setupToolbar();
    }

    private void showEmptyView(Card card) {
        boxMap.setVisibility(View.GONE);
        txtEmpty.setVisibility(View.VISIBLE);
        if (boxMapAction.getVisibility() == View.VISIBLE) {
            boxMapAction.setCard(card);
            boxMapAction.setEnableView(false);
        }
    }

    /**
     * Attaches the map fragment to box_map. The listener is set first so the ready callback
     * reaches this activity.
     */
    private void setupToolbar() {
        mapPresenter.setEventListener(this);
        compatibleHost.replaceFragment(R.id.box_map, mapPresenter.getMapFragment(), false);
    }

    @Override
    public void onMapReady() {
        mapPresenter.setGesturesEnabled(true);
        showMarker();
    }

    @Override
    public void onMapClick() {
        showMarker();
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onBeforeClusterRendered() {

    }

    /**
     * Cluster callbacks have no use with a single pin, so they report every click as not handled.
     */
    @Override
    public boolean onClusterClick(Collection<CardClusterItem> items) {
        return false;
    }

    @Override
    public boolean onClusterItemClick(com.google.maps.android.clustering.ClusterItem item) {
        return false;
    }

    /**
     * Places the pin at the stored address and centres the camera on it at zoom 14. It runs on
     * ready and again on each map click, which re-centres the view.
     */
    private void showMarker() {
        MapLatLng addressLatLng = new MapLatLng(address.getLatitude(), address.getLongitude());
        mapPresenter.showSingleMarker(addressLatLng, R.drawable.ico_mappin, addressName);
        mapPresenter.setCamera(addressLatLng, 14.0);
    }
}
