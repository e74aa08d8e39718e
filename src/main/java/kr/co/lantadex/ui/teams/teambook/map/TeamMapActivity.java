/*
 * Shows a team sharebook's cards as clustered markers around a center point and radius, with an
 * address line, result counts, a card preview, a card list and links to the search and range
 * screens. onCreate reads the intent extras, binds the presenter and builds the location manager
 * and map renderer. onMapReady starts at the default position, then centers on the passed address
 * or runs the chain: location settings check, location terms sheet, runtime permission, one
 * location fix, camera move and card load. The presenter reports back through the TeamMapView
 * methods: showLocation for the address, addItem for each page of clusters, and isLastPage or
 * hasMorePage for counts. The toolbar distance string is the shared radius: the renderer converts
 * it to metres for queries and circles and to a zoom level for the camera.
 */
package kr.co.lantadex.ui.teams.teambook.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem;
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.clustering.ClusterItem;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamMapBinding;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.manager.LocationRequestManager;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager;
import kr.co.lantadex.ui.map.LocationTermsBottomSheet;
import kr.co.lantadex.ui.map.MapClusterAdapter;
import kr.co.lantadex.ui.map.MapToolbar;
import kr.co.lantadex.ui.map.cluster2.NaverClusterMap;
import kr.co.lantadex.ui.map.engine.MapLatLng;
import kr.co.lantadex.ui.map.engine.MapView;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.teambook.map.list.TeamMapCardListFragment;
import kr.co.lantadex.ui.teams.teambook.map.range.TeamMapRangeActivity;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchActivity;
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchFragment;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity;
import kr.co.lantadex.util.MapAppUtil;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.text.StringUtils;

/**
 * Acts as the map toolbar's listener, the renderer's event listener and the presenter's view, so
 * most entry points are callbacks from those three.
 */
public class TeamMapActivity extends BaseActivity implements
        MapToolbar.MapToolbarListener,
        MapView.MapEventListener,
        TeamMapPresenter.TeamMapView {

    /**
     * Read from the intent. sharebook is replaced when the range screen or the 6008 result returns
     * a new one. address is optional: when present, onMapReady centers on it instead of asking for
     * the device location.
     */
    private Team team;
    private Sharebook sharebook;
    private Address address;

    @Inject TeamMapPresenter presenter;
    @Inject RequestManager imageLoader;
    @Inject com.tbruyelle.rxpermissions.RxPermissions rxBus;
    @Inject ResourceProvider resourceProvider;

    private MapView mapRenderer;
    private TeamMapBinding binding;
    private PopupWindow clusterPopup;
    private MapClusterAdapter clusterAdapter;

    private LocationRequest locationRequest;
    private LocationRequestManager locationManager;

    /**
     * Center of the last load; "more" paging, the card list and the range result reload around it,
     * so every path that moves the center also updates it.
     */
    private MapLatLng currentPosition;
    /**
     * Fallback center, used before a fix is known and when a fix fails.
     */
    private final MapLatLng defaultPosition = new MapLatLng(37.566295, 126.977945);

    /**
     * Page counter for presenter.listCards: loadCards resets it to 1 and loadMoreCards increments
     * it, e.g. 1, then 2 and 3 after two taps on "more".
     */
    private int pageNumber;

    /**
     * Set true when either location permission is granted; the location callback checks it before
     * using a fix. locationRequested decides whether a fix also loads cards (true) or only moves
     * the camera and address (false).
     */
    private boolean hasLocationPermission = false;
    private boolean locationRequested = false;

    /**
     * Passed to listCards; it is true only after a successful fix and is cleared by each path that
     * moves the center away from it. lastPageReached is set by isLastPage and hasMorePage and
     * stops "more" from asking for another page.
     */
    private boolean hasMyLocation = false;
    private boolean lastPageReached = false;

    private TeamMapCardListFragment cardListFragment;

    /**
     * Registered while the field is initialised, as the Activity Result API requires registration
     * before the activity is started. A grant of either fine or coarse location is enough; if both
     * are denied, cards load at the camera center instead.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions -> {
                        // The result map may lack an entry, so each Boolean is null-checked before
                        // it is unboxed.
                        Boolean fine = permissions.get(Manifest.permission.ACCESS_FINE_LOCATION);
                        Boolean coarse = permissions.get(Manifest.permission.ACCESS_COARSE_LOCATION);

                        if (fine != null && fine) {
                            hasLocationPermission = true;
                            locationManager.requestLocationUpdate();
                        } else if (coarse != null && coarse) {
                            hasLocationPermission = true;
                            locationManager.requestLocationUpdate();
                        } else {
                            refreshAtCameraPosition();
                            showToast(R.string.permission_location_allow_alert);
                        }
                    }
            );

    /**
     * Handles a single fix: updates are stopped on the first result, whether it is a location or a
     * failure.
     */
    private LocationRequestManager.LocationCallback locationCallback = new LocationRequestManager.LocationCallback() {
        @Override
        public void onLocationReceived(Location location) {
            // Stopping first means later updates cannot move the camera again after the user has
            // panned.
            locationManager.stopRequestLocationUpdate();
            if (hasLocationPermission) {
                hasMyLocation = true;
                showToastShort(R.string.map_accuracy_warning);
                currentPosition = new MapLatLng(location.getLatitude(), location.getLongitude());
                mapRenderer.addMyLocationMarker(currentPosition);
                binding.btnMyLocation.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_map_location_on));
                // locationRequested true (startup or settings resolution) draws the circle and
                // loads cards at the fix. False (my-location button) only moves the camera and
                // refreshes the address, leaving the loaded cards as they are.
                if (locationRequested) {
                    moveAndLoadCards(currentPosition);
                } else {
                    mapRenderer.moveCamera(currentPosition, mapRenderer.distStringToZoom(binding.toolbarMap.getDistance()));
                    loadAddress(currentPosition);
                }
            } else {
                // A fix without permission leaves the location icon off and shows the disagree
                // message; currentPosition is not changed.
                binding.btnMyLocation.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_map_location_off));
                showToast(R.string.permission_location_disagree_alert);
            }
        }

        @Override
        public void onLocationReceiveFailed() {
            // On failure the screen falls back to the default position at the renderer's default
            // zoom, and currentPosition follows it. With locationRequested true it also draws the
            // circle and loads the cards there, as a fix would.
            locationManager.stopRequestLocationUpdate();
            showToastShort(R.string.map_my_location_fail);
            // Cleared so the next listCards call does not treat the default position as the device
            // location.
            hasMyLocation = false;
            if (locationRequested) {
                moveToPosition(defaultPosition, true);
                loadCards(defaultPosition);
            } else {
                mapRenderer.moveCamera(defaultPosition, mapRenderer.getDefaultDistZoom());
                loadAddress(defaultPosition);
                currentPosition = defaultPosition;
            }
        }

    };

    /**
     * Order matters: the extras are read first because the presenter binding, toolbar subtitle and
     * click handlers use team and sharebook. The location manager gets its callback before it is
     * registered as a lifecycle observer. The renderer gets its listener before its fragment is
     * attached, so onMapReady reaches this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        binding = TeamMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupClickListeners();
        // The same LocationRequest is used by the location manager and by checkLocationSettings2,
        // so the settings check tests the request that is actually made.
        locationRequest = LocationRequest.create();
        locationManager = new LocationRequestManager(appContext, viewContract, locationRequest);
        locationManager.setLocationRequestCallback(locationCallback);
        mapRenderer = new NaverClusterMap(appContext);
        mapRenderer.setEventListener(this);
        getLifecycle().addObserver(locationManager);
        showMapFragment();
        bindMoreButton();
        bindSearchAgainButton();
        setupToolbarMap();
    }

    /**
     * Dispatches on request code: 6007 from the search screen, 6006 from the range screen, 6010
     * from the location settings dialog, and 6008 carrying a center, radius and sharebook.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // search screen
            case 6007:
                // Address result: hasMyLocation is cleared before moveAndLoadCards so the query
                // does not claim a device fix, and an open card list is pointed at the same
                // coordinates.
                if (resultCode == TeamMapSearchFragment.RESULT_ADDRESS) {
                    MapAddress address = data.getParcelableExtra("MAP_ADDRESS_INTENT_KEY");
                    hasMyLocation = false;
                    moveAndLoadCards(MapAppUtil.convertToRmbr(address.getLatLng()));
                    if (cardListFragment != null) {
                        cardListFragment.onClickReference(address.getLatLng());
                    }
                } else if (resultCode == TeamMapSearchFragment.RESULT_CARD) {
                    // Card result: the presenter is given the stack's main card to move to.
                    SharebookStack stack = data.getParcelableExtra("SHAREBOOK_STACK_INTENT_KEY");
                    presenter.moveToCard(stack.getMainCard());
                }
                break;
            // location and radius chosen elsewhere
            case 6008:
                // data is read only on RESULT_OK; other results leave the screen unchanged.
                if (resultCode != RESULT_OK) {
                    return;
                }
                MapLatLng latLng = data.getParcelableExtra("LOCATION_KEY");
                int radius = data.getIntExtra("RADIUS_KEY", 0);
                sharebook = data.getParcelableExtra("SHAREBOOK_INTENT_KEY");
                presenter.setBook(sharebook);
                // The radius is turned back into the toolbar's distance string because
                // moveAndLoadCards reads the distance from the toolbar, not from this local value.
                binding.toolbarMap.onClickDistance(mapRenderer.distIntToString(radius));
                setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
                moveAndLoadCards(latLng);
                break;
            // location settings resolution
            case 6010:
                // After the user accepts the settings dialog, locationRequested is forced true, so
                // the fix loads cards even if the flow began from the my-location button.
                if (resultCode == Activity.RESULT_OK) {
                    locationRequested = true;
                    getPermission();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    showToast(R.string.permission_location_disagree_alert);
                }
                break;
            // range screen
            case 6006:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The range screen returns only a sharebook, so the reload reuses currentPosition
                // and the toolbar's current distance.
                sharebook = data.getParcelableExtra("SHAREBOOK_INTENT_KEY");
                presenter.setBook(sharebook);
                setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
                moveAndLoadCards(currentPosition);
                if (cardListFragment != null) {
                    cardListFragment.onChangeRange(sharebook);
                }
                break;
        }
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.word_card_map);
        setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
    }

    @Override
    public void setDefaultToolbarMenu() {
        // Adds a single text item labelled with the range string; tapping it opens the range
        // screen.
        new ToolbarMenu(toolbar).append(new TextMenuItem(appContext, ContextCompat.getColor(appContext, R.color.contents000), getString(R.string.word_range), () -> onRangeClick(), 0));
    }

    /**
     * The menu action is a Kotlin function type, so the handler returns Unit.INSTANCE.
     */
    private Unit onRangeClick() {
        openRangeScreen();
        return Unit.INSTANCE;
    }

    private void setupClickListeners() {
        binding.boxBottomContainer.btnList.setOnClickListener(view -> onListClick(view));
        binding.btnMyLocation.setOnClickListener(view -> onLocationClick(view));
        binding.boxBottomContainer.btnShowCompany.setOnClickListener(view -> onCompanyClick(view));
    }

    private void onListClick(View view) {
        showCardList();
    }

    private void onLocationClick(View view) {
        refreshLocation();
    }

    private void onCompanyClick(View view) {
        toggleCompany();
    }

    /**
     * The card preview is hidden before leaving, so a card from the old range is not still shown
     * when the 6006 result reloads.
     */
    private void openRangeScreen() {
        binding.boxBottomContainer.boxCard.setVisibility(View.GONE);
        Intent intent = new Intent(appContext, TeamMapRangeActivity.class)
                .putExtra("TEAM_INTENT_KEY", team)
                .putExtra("SHAREBOOK_INTENT_KEY", sharebook);
        ActivityStarter.startActivityForResult(compatibleHost, intent, 6006);
    }

    /**
     * Records whether the fix should load cards, then asks the settings client whether device
     * settings satisfy locationRequest; the answer arrives asynchronously in
     * onLocationSettingsResult.
     */
    private void checkLocationSettings2(boolean requested) {
        locationRequested = requested;
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient settingsClient = LocationServices.getSettingsClient(appContext);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        task.addOnCompleteListener(task1 -> onLocationSettingsResult(task1));
    }

    /**
     * If settings are satisfied, the permission flow starts. If RESOLUTION_REQUIRED, a system
     * dialog is shown and its answer comes back as request 6010. Any other status ends the flow
     * with no callback.
     */
    private void onLocationSettingsResult(Task<LocationSettingsResponse> task) {
        try {
            LocationSettingsResponse response = task.getResult(ApiException.class);
            getPermission();
        } catch (ApiException e) {
            switch (e.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(baseActivity, 6010);
                    } catch (IntentSender.SendIntentException sendException) {
                    } catch (ClassCastException ex) {
                    }
                    break;
            }
        }
    }

    /**
     * The in-app location terms must be agreed before the runtime permission is checked. Agreeing
     * continues to checkLocationPermission; disagreeing loads at the camera center with a message.
     */
    public void getPermission() {
        if (!SessionPreferences.LOCATION_TERMS_AGREE()) {
            new LocationTermsBottomSheet()
                    .setPositiveListener(() -> onLocationTermsAgreed())
                    .setNegativeListener(() -> onLocationTermsDisagreed())
                    .show(getSupportFragmentManager(), null);
        } else {
            checkLocationPermission();
        }
    }

    private Unit onLocationTermsAgreed() {
        checkLocationPermission();
        return null;
    }

    private Unit onLocationTermsDisagreed() {
        refreshAtCameraPosition();
        showToast(R.string.permission_location_disagree_alert);
        return null;
    }

    /**
     * If fine or coarse location is already granted, the fix is requested right away; otherwise
     * the system dialog is shown and permissionLauncher handles the answer.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
            locationManager.requestLocationUpdate();
        } else {
            requestLocationPermissions();
        }
    }

    private void requestLocationPermissions() {
        permissionLauncher.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        });
    }

    /**
     * isDefault true uses the renderer's default zoom, a 500 circle radius, and resets the toolbar
     * to the renderer's default distance. False keeps the toolbar distance for zoom and radius
     * alike, e.g. a toolbar value that distStringToInt turns into 1000 draws a 1000 circle at the
     * matching zoom.
     */
    private void moveToPosition(MapLatLng target, boolean isDefault) {
        float zoom = isDefault ? mapRenderer.getDefaultDistZoom() : mapRenderer.distStringToZoom(binding.toolbarMap.getDistance());
        int radius = isDefault ? 500 : mapRenderer.distStringToInt(binding.toolbarMap.getDistance());
        mapRenderer.moveCamera(target, zoom);
        loadAddress(target);
        // Set here so any later paging or range reload uses this target as its center.
        currentPosition = target;
        mapRenderer.addCircle(target, radius);
        binding.toolbarMap.onClickDistance(isDefault ? mapRenderer.getDefaultDistance() : binding.toolbarMap.getDistance());
    }

    /**
     * Converts the renderer's coordinates to the type the presenter takes; the address text comes
     * back through showLocation.
     */
    private void loadAddress(MapLatLng target) {
        presenter.getAddress(MapAppUtil.convertToGoogle(target));
    }

    @Override
    public void showToast(int resId) {
        Toasts.showBottom(appContext, resId, Toast.LENGTH_LONG, getResources().getDimensionPixelOffset(R.dimen.toast_y_offset));
    }

    public void showToastShort(int resId) {
        Toasts.showBottom(appContext, resId, Toast.LENGTH_SHORT, getResources().getDimensionPixelOffset(R.dimen.toast_y_offset));
    }

    /**
     * loadCards runs after moveToPosition and reads the same toolbar distance, so the query radius
     * matches the drawn circle.
     */
    private void moveAndLoadCards(MapLatLng target) {
        moveToPosition(target, false);
        loadCards(target);
    }

    /**
     * Binds the presenter with the team and sharebook at startup; later sharebook changes go
     * through presenter.setBook.
     */
    private void readIntentExtras() {
        team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
        sharebook = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");
        address = getIntent().getParcelableExtra("ADDRESS_INTENT_KEY");
        presenter.bind(team, sharebook);
    }

    /**
     * Puts the renderer's map fragment into box_map; the renderer's ready event then arrives in
     * onMapReady.
     */
    private void showMapFragment() {
        compatibleHost.replaceFragment(R.id.box_map, mapRenderer.getMapFragment(), false);
    }

    /**
     * throttleFirst passes the first tap and drops further taps for the next 1000 ms, so a double
     * tap cannot request two pages at once.
     */
    private void bindMoreButton() {
        subscriptions.add(RxView.clicks(binding.txtMore)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onMoreClicked(aVoid), Throwable::printStackTrace));
    }

    /**
     * Once the last page is reached a toast is shown instead of a request; otherwise the next page
     * is fetched around currentPosition.
     */
    private void onMoreClicked(Void vd) {
        if (lastPageReached) {
            showToastShort(R.string.map_no_more_cards);
        } else {
            loadMoreCards(currentPosition);
        }
    }

    /**
     * Same 1000 ms throttle as the "more" button; each accepted tap reloads from page 1 at the
     * camera center.
     */
    private void bindSearchAgainButton() {
        subscriptions.add(RxView.clicks(binding.btnSearchAgain)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onSearchAgainClicked(aVoid), Throwable::printStackTrace));
    }

    private void onSearchAgainClicked(Void vd) {
        refreshAtCameraPosition();
    }

    /**
     * The toolbar calls back into onClickDistance, onClickReference and onClickMapBtn. Its
     * distances come from map_distance_array.
     */
    private void setupToolbarMap() {
        binding.toolbarMap.setOnClickListener(this);
        binding.toolbarMap.setDistanceArray(R.array.map_distance_array);
    }

    /**
     * The camera, address and currentPosition are first set to the default so the map has a center
     * before any fix. A passed address then takes over with the default zoom and 500 radius;
     * without one the location flow starts with locationRequested true.
     */
    @Override
    public void onMapReady() {
        mapRenderer.moveCamera(defaultPosition, mapRenderer.getDefaultDistZoom());
        loadAddress(defaultPosition);
        currentPosition = defaultPosition;

        if (address != null) {
            moveToPosition(MapAppUtil.convertToRmbr(address.getLatLng()), true);
            loadCards(MapAppUtil.convertToRmbr(address.getLatLng()));
        } else {
            checkLocationSettings2(true);
        }
    }

    @Override
    public boolean onClusterClick(Collection<CardClusterItem> items) {
        // Clears any highlighted cluster before the new popup opens.
        resetClusters();
        View clusterView = getLayoutInflater().inflate(R.layout.popup_map_cluster, null);
        RecyclerView recyclerView = clusterView.findViewById(R.id.list);
        RecyclerView.LayoutManager layoutManager = new WrapLinearLayoutManager(appContext, getResources().getDimensionPixelSize(R.dimen.cluster_info_max_height)) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        clusterAdapter = new MapClusterAdapter(this);
        clusterAdapter.addAll(items);
        clusterAdapter.setOnClickItemListener(item -> onClusterItemSelected(item));
        recyclerView.setAdapter(clusterAdapter);
        clusterPopup = new PopupWindow(clusterView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus outside-touchable lets a tap outside close the popup; not
        // focusable keeps the map usable under it.
        clusterPopup.setBackgroundDrawable(new ColorDrawable());
        clusterPopup.setFocusable(false);
        clusterPopup.setOutsideTouchable(true);
        clusterPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return false;
    }

    /**
     * On a basic contract the product guide opens and the popup stays; otherwise the card preview
     * is filled and the popup closes.
     */
    private void onClusterItemSelected(CardClusterItem item) {
        if (team.getContract().isBasic()) {
            showProductGuide();
        } else {
            bindCardItem(item);
            if (clusterPopup != null) {
                clusterPopup.dismiss();
            }
        }
    }

    @Override
    public boolean onClusterItemClick(ClusterItem cluster) {
        CardClusterItem item = (CardClusterItem) cluster;
        if (team.getContract().isBasic()) {
            showProductGuide();
            return false;
        } else {
            resetClusters();
            bindCardItem(item);
            mapRenderer.drawCluster(item, true);
        }
        return true;
    }

    /**
     * Any camera move switches the icon to off, since the view is no longer tied to the device
     * fix.
     */
    @Override
    public void onCameraMove() {
        binding.btnMyLocation.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_map_location_off));
    }

    /**
     * A tap on empty map closes the card preview and clears the cluster highlight.
     */
    @Override
    public void onMapClick() {
        binding.boxBottomContainer.boxCard.setVisibility(View.GONE);
        resetClusters();
    }

    /**
     * Runs before the renderer redraws clusters, so a highlight or clicked marker does not carry
     * over to the new clusters.
     */
    @Override
    public void onBeforeClusterRendered() {
        resetClusters();
        mapRenderer.clearClickedMarker();
    }

    /**
     * Starts a fresh query: page 1, with clicked marker and cluster items cleared so the pages
     * that follow arrive through addItem onto an empty map.
     */
    private void loadCards(MapLatLng target) {
        pageNumber = 1;
        mapRenderer.clearClickedMarker();
        mapRenderer.clearClusterItems();
        presenter.listCards(MapAppUtil.convertToGoogle(target), mapRenderer.distStringToInt(binding.toolbarMap.getDistance()), hasMyLocation, pageNumber);
    }

    /**
     * Items are not cleared here; addItem adds the new page to those already drawn.
     */
    private void loadMoreCards(MapLatLng target) {
        pageNumber += 1;
        presenter.listCards(MapAppUtil.convertToGoogle(target), mapRenderer.distStringToInt(binding.toolbarMap.getDistance()), hasMyLocation, pageNumber);
    }

    private void resetClusters() {
        mapRenderer.resetCluster();
    }

    /**
     * Fills the bottom card preview from a cluster item and makes the whole preview open that
     * card's stack.
     */
    private void bindCardItem(CardClusterItem item) {
        binding.boxBottomContainer.boxCard.setVisibility(View.VISIBLE);
        CardClusterItem.Card card = item.getCard();

        // A null URL becomes an empty string; when the load fails, img_card_empty is shown.
        String imageUrl = card.getImgUrl() == null ? "" : card.getImgUrl();

        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_card_empty);

        imageLoader
                .load(imageUrl)
                .apply(options)
                .into(binding.boxBottomContainer.boxMapCardItem.boxCard.imgCard);

        ViewUtils.loadTextView(binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtName,
                binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtName, card.getName());

        // Position and department are joined into one line by StringUtils.concatSlash.
        String jobRole = StringUtils.concatSlash(card.getPosition(), card.getDepartment());
        ViewUtils.loadTextView(binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtPosition,
                binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtPosition, jobRole);

        ViewUtils.loadTextView(binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtOrganization,
                binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtOrganization, card.getCompany());

        binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtBadge.setVisibility(View.VISIBLE);
        binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtBadge.setTextColor(ContextCompat.getColor(appContext, R.color.accent100));
        // The badge shows the item's distance followed by the meter unit string, e.g. 350 and the
        // unit.
        binding.boxBottomContainer.boxMapCardItem.boxProfileItem.txtBadge.setText(item.getDistance() + ResourceUtil.getString(R.string.distance_unit_meter));

        // The listener is replaced each time, so the preview always opens the item bound last.
        binding.boxBottomContainer.boxCard.setOnClickListener(view -> openCardDetail(item, view));
    }

    /**
     * Opens the stack screen by team, book and stack id; no result is expected.
     */
    private void openCardDetail(CardClusterItem item, View view) {
        Intent intent = new Intent(appContext, SharebookStackActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", item.getTeamId())
                .putExtra("SHAREBOOK_ID_INTENT_KEY", item.getBookId())
                .putExtra("STACK_ID_INTENT_KEY", item.getStackId());
        ActivityStarter.startActivity(appContext, intent);
    }

    /**
     * Used by "search again" and by the terms and permission denials: the camera's current center
     * becomes the new center with the toolbar's radius and zoom. hasMyLocation is cleared because
     * this center is not the device fix.
     */
    private void refreshAtCameraPosition() {
        final MapLatLng latLng = mapRenderer.getCameraPosition();
        mapRenderer.addCircle(latLng, mapRenderer.distStringToInt(binding.toolbarMap.getDistance()));
        mapRenderer.moveCamera(latLng, mapRenderer.distStringToZoom(binding.toolbarMap.getDistance()));
        loadAddress(latLng);
        currentPosition = latLng;
        hasMyLocation = false;
        loadCards(latLng);
    }

    /**
     * Shown in place of map features on a basic contract, with the team passed through for the
     * dialog.
     */
    private void showProductGuide() {
        TeamProductGuideDialog
                .newInstance(
                        resourceProvider.getString(R.string.team_product_guide_dialog_title_to_use_map),
                        resourceProvider.getString(R.string.team_product_guide_dialog_message_to_use_map),
                        team, "teambookMap"
                )
                .show(getSupportFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

    @Override
    public void showLocation(String location) {
        binding.toolbarMap.setLocation(location);
    }

    @Override
    public void addItem(List<CardClusterItem> items) {
        mapRenderer.addClusterItems(items);
    }

    /**
     * Stops paging. A total of 0 shows the empty text; otherwise the total is formatted into
     * map_count_total.
     */
    @Override
    public void isLastPage(int totalCount) {
        lastPageReached = true;
        binding.txtResult.setText(totalCount == 0 ? ResourceUtil.getString(R.string.map_count_empty)
                : String.format(
                ResourceUtil.getString(R.string.map_count_total),
                totalCount
        ));
    }

    /**
     * Re-enables paging and formats totalCount and currentCount into map_count_out_of in that
     * argument order.
     */
    @Override
    public void hasMorePage(int currentCount, int totalCount) {
        lastPageReached = false;
        binding.txtResult.setText(String.format(
                ResourceUtil.getString(R.string.map_count_out_of),
                totalCount,
                currentCount
        ));
    }

    /**
     * Only sets the empty text when isEmpty is true; false leaves txtResult as it is.
     */
    @Override
    public void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            binding.txtResult.setText(R.string.map_list_empty);
        }
    }

    /**
     * Centers on the card's address with the toolbar radius and reloads; an open card list is
     * pointed at the same coordinates.
     */
    @Override
    public void moveToCard(BaseCard cardStack) {
        hasMyLocation = false;
        moveAndLoadCards(MapAppUtil.convertToRmbr(cardStack.getData().getAddress().getLatLng()));
        if (cardListFragment != null) {
            cardListFragment.onClickReference(cardStack.getData().getAddress().getLatLng());
        }
    }

    @Override
    public void onClickDistance(String distance) {
        // The preview is hidden because its card may lie outside the new radius.
        binding.boxBottomContainer.boxCard.setVisibility(View.GONE);
        mapRenderer.setCircleRadius(mapRenderer.distStringToInt(distance));
        // Reloads around the camera center with the new radius. currentPosition follows it, and
        // hasMyLocation is cleared as the center is no longer the device fix.
        mapRenderer.moveCamera(mapRenderer.getCameraPosition(), mapRenderer.distStringToZoom(distance));
        currentPosition = mapRenderer.getCameraPosition();
        hasMyLocation = false;
        loadCards(currentPosition);
        // An open card list is told the same distance string so it queries the same radius.
        if (cardListFragment != null) {
            cardListFragment.onClickDistance(distance);
        }
    }

    /**
     * Opens the search screen for the current team and sharebook; its choice comes back as request
     * 6007.
     */
    @Override
    public void onClickReference() {
        binding.boxBottomContainer.boxCard.setVisibility(View.GONE);
        Intent intent = new Intent(appContext, TeamMapSearchActivity.class)
                .putExtra("TEAM_INTENT_KEY", team)
                .putExtra("SHAREBOOK_INTENT_KEY", sharebook);
        ActivityStarter.startActivityForResult(compatibleHost, intent, 6007);
    }

    @Override
    public void onClickMapBtn() {
        hideCardList();
    }

    /**
     * Basic contracts get the product guide. Otherwise a new list fragment is built each time from
     * the current center and radius, shown over the map, and the toolbar shows the map button.
     */
    private void showCardList() {
        if (team.getContract().isBasic()) {
            showProductGuide();
        } else {
            cardListFragment = TeamMapCardListFragment.newInstance(
                    team,
                    sharebook,
                    MapAppUtil.convertToGoogle(currentPosition),
                    mapRenderer.distStringToInt(binding.toolbarMap.getDistance())
            );
            replaceFragment(R.id.box_card_list, cardListFragment, false);
            binding.boxCardList.setVisibility(View.VISIBLE);
            binding.toolbarMap.showMapBtn(true);
        }
    }

    /**
     * Dropping the reference stops result handlers and distance changes from forwarding to the
     * list; the fragment stays in the container, which is only hidden.
     */
    private void hideCardList() {
        binding.boxCardList.setVisibility(View.GONE);
        binding.toolbarMap.showMapBtn(false);
        cardListFragment = null;
    }

    /**
     * The my-location button runs the settings check with locationRequested false, so a fix only
     * moves the camera.
     */
    private void refreshLocation() {
        checkLocationSettings2(false);
    }

    /**
     * Flips company display on the renderer, redraws clusters to match, and sets radioCompany to
     * the new state.
     */
    private void toggleCompany() {
        if (binding.boxBottomContainer.radioCompany.isChecked()) {
            mapRenderer.setShowCompany(false);
            mapRenderer.redrawWithoutCompany();
            binding.boxBottomContainer.radioCompany.setCheckedSilently(false);
        } else {
            mapRenderer.setShowCompany(true);
            mapRenderer.redrawWithCompany();
            binding.boxBottomContainer.radioCompany.setCheckedSilently(true);
        }
    }
}
