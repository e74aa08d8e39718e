/*
 * Shows a map of saved cards around a chosen point, loading them page by page through a presenter
 * and drawing them as markers and clusters with a radius circle. Start-up waits for the map:
 * onMapReady either centres on an address passed in the intent or runs a chain of
 * location-settings check, location-terms consent, runtime permission request and one location
 * fix. Shared fields carry state between these paths: currentLatLng is the centre used for paging
 * and the list view, locationFound tells the presenter whether that centre is a device fix, and
 * forceRecenter decides whether a fix or failure also reloads cards. Presenter callbacks write the
 * address, markers and result count back into the views, while toolbar, button and marker events
 * feed new centres and radii into the same load path.
 */
package kr.co.lantadex.ui.map.mybook;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.dranotra.designsystem.component.legacy.SilentRadioButton;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.manager.LocationRequestManager;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager;
import kr.co.lantadex.ui.map.LocationTermsBottomSheet;
import kr.co.lantadex.ui.map.MapClusterAdapter;
import kr.co.lantadex.ui.map.MapToolbar;
import kr.co.lantadex.ui.map.engine.MapLatLng;
import kr.co.lantadex.ui.map.engine.MapView;
import kr.co.lantadex.ui.map.cluster2.NaverClusterMap;
import kr.co.lantadex.ui.map.mybook.list.MapCardListFragment;
import kr.co.lantadex.ui.map.mybook.search.MapSearchActivity;
import kr.co.lantadex.ui.map.mybook.search.MapSearchFragment;
import kr.co.lantadex.util.MapAppUtil;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

/**
 * Serves three roles: view for the presenter, receiver of the map engine's camera, click and
 * cluster events, and listener for the toolbar's distance, reference and map-button events.
 */
public class MybookMapActivity extends BaseActivity implements MapToolbar.MapToolbarListener,
        MapView.MapEventListener, MybookMapPresenter.MybookMapView {

    /**
     * Asked for card pages, addresses and card moves; its answers come back through the
     * MybookMapView callbacks in the Presenter Callback region.
     */
    @Inject MybookMapPresenter presenter;
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.toolbar_map) MapToolbar mapToolbar;
    @BindView(R.id.txt_result) TextView txtResult;
    @BindView(R.id.txt_more) TextView txtMore;
    @BindView(R.id.btn_my_location) ImageView btnMyLocation;
    @BindView(R.id.box_card_list) View boxList;
    @BindView(R.id.radio_company) SilentRadioButton radioCompany;
    @BindView(R.id.box_card) View boxCard;
    @BindView(R.id.img_card) ImageView imgCard;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_position) TextView txtPosition;
    @BindView(R.id.txt_organization) TextView txtOrganization;
    @BindView(R.id.txt_badge) TextView txtBadge;
    @BindView(R.id.btn_search_again) View btnSearchAgain;

    /**
     * Glide request manager used only for the card preview image.
     */
    @Inject RequestManager imageLoader;

    /**
     * Camera centre used when the map first becomes ready and again whenever no location fix can
     * be obtained.
     */
    private final MapLatLng defaultLatLng = new MapLatLng(37.566295, 126.977945);
    /**
     * The same request object is given to LocationRequestManager and to the settings check, so the
     * device settings are checked against the request the manager will run.
     */
    private LocationRequest locationRequest;
    private LocationRequestManager locationManager;

    /**
     * One-based page number: loadCardsAt resets it to 1 and loadNextPage increments it, so after a
     * fresh search and two "more" clicks it is 3.
     */
    private int page;
    /**
     * Set by isLastPage and cleared by hasMorePage; while true the "more" button shows a toast
     * instead of loading.
     */
    private boolean lastPageReached = false;
    /**
     * Set to true only when a fix arrives with permission; every other way of choosing a centre
     * clears it before loading, so the flag passed to the presenter matches the current centre.
     */
    private boolean locationFound = false;
    /**
     * Set once either location permission is granted; nothing in this class sets it back to false.
     */
    private boolean hasLocationPermission = false;
    /**
     * When true, the next fix or failure also draws the circle and reloads cards; when false it
     * only moves the camera and refreshes the address.
     */
    private boolean forceRecenter = false;
    /**
     * Registered as a field so registration happens before the activity starts, as the Activity
     * Result API requires; the result maps each permission name to whether it was granted.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> onPermissionResult(result));

    /**
     * Kept so a click on a list item inside it can dismiss it; replaced on every cluster click.
     */
    private PopupWindow clusterPopup;
    private MapClusterAdapter clusterAdapter;
    /**
     * Non-null only while the list panel is shown, between onClickList and onClickBtnMap; code
     * that forwards references and distances to it checks for null.
     */
    private MapCardListFragment cardListFragment;
    /**
     * Read from the intent in setupToolbar; when present, onMapReady centres there and skips the
     * location flow.
     */
    private Address initialAddress;
    /**
     * Centre for the "more" button and for the list fragment created by onClickList.
     */
    private MapLatLng  currentLatLng;
    /**
     * Map engine behind every camera, circle, marker and cluster call, and the converter between
     * distance strings, radius integers and zoom levels.
     */
    private MapView mapController;

    /**
     * Either permission is enough; a missing key reads as null and counts as denied. On denial,
     * cards are loaded around the camera position instead of a fix.
     */
    private void onPermissionResult(Map<String , Boolean> result) {
        Boolean fineLocationGranted = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
        Boolean coarseLocationGranted = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (fineLocationGranted != null && fineLocationGranted) {
            hasLocationPermission = true;
            locationManager.requestLocationUpdate();
        } else if (coarseLocationGranted != null && coarseLocationGranted) {
            hasLocationPermission = true;
            locationManager.requestLocationUpdate();
        } else {
            searchCameraPosition();
            showToast(R.string.permission_location_allow_alert);
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the intent address is read first, views are bound only after
        // setContentView, and the location manager gets its request and callback before it is
        // registered as a lifecycle observer.
        super.onCreate(savedInstanceState);

        setupToolbar();
        setContentView(R.layout.fragment_my_book_map);
        ButterKnife.bind(this);

        locationRequest = LocationRequest.create();
        locationManager = new LocationRequestManager(context, viewContract, locationRequest);
        locationManager.setLocationRequestCallback(locationCallback);

        // The event listener is set before the map fragment is attached, so the map's events have
        // a receiver.
        mapController = new NaverClusterMap(context);
        mapController.setEventListener(this);
        getLifecycle().addObserver(locationManager);

        showMapFragment();

        bindMoreClick();
        bindSearchAgainClick();
        setupToolbar3();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The toolbar distance is set from the returned radius before showLocationAt, because
            // moveToLocation and loadCardsAt both read the toolbar distance; a missing radius
            // extra gives 0.
            case 6008:
                if (resultCode != RESULT_OK) {
                    return;
                }

                MapLatLng location = data.getParcelableExtra("LOCATION_KEY");
                int radius = data.getIntExtra("RADIUS_KEY", 0);
                mapToolbar.onClickDistance(mapController.distIntToString(radius));
                showLocationAt(location);
                break;

            // Request code of MapSearchActivity, started in onClickReference(). RESULT_ADDRESS
            // carries a MapAddress and RESULT_CARD carries a Stack whose main card is centred
            // through the presenter.
            case 6007:
                if (resultCode == MapSearchFragment.RESULT_ADDRESS) {
                    MapAddress mapAddress = data.getParcelableExtra("MAP_ADDRESS_INTENT_KEY");
                    // An address is not a device fix, so the flag is cleared before loading; the
                    // map is given converted coordinates while the list fragment receives the
                    // address's own LatLng.
                    locationFound = false;
                    showLocationAt(MapAppUtil.convertToRmbr(mapAddress.getLatLng()));

                    if (cardListFragment != null) {
                        cardListFragment.onClickReference(mapAddress.getLatLng());
                    }
                } else if (resultCode == MapSearchFragment.RESULT_CARD) {
                    Stack stack = data.getParcelableExtra("STACK_INTENT_KEY");
                    Card mainCard = stack.getMainCard();
                    presenter.moveToCard(mainCard);
                }
                break;

            // Result of the system location-settings dialog started in onLocationSettingsResult().
            // On RESULT_OK the next fix must recentre, so the flag is set before asking for
            // permission.
            case 6010:
                if (resultCode == RESULT_CANCELED) {
                    showToast(R.string.permission_location_disagree_alert);
                } else if (resultCode == RESULT_OK) {
                    forceRecenter = true;
                    getPermission();
                }
                break;

        }
    }

    @Override public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    @Override public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.word_card_map);
    }

    /**
     * Called with true from onMapReady, so the first fix centres and loads cards, and with false
     * from the my-location button, so a fix only moves the camera. The check runs asynchronously
     * and reports to onLocationSettingsResult.
     */
    private void requestLocationSettings(boolean forceRecenter) {
        this.forceRecenter = forceRecenter;
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient client = LocationServices.getSettingsClient(context);

        client.checkLocationSettings(locationSettingsRequest).addOnCompleteListener(
                task -> onLocationSettingsResult(task));
    }

    private void onLocationSettingsResult(Task<LocationSettingsResponse> task) {
        try {
            // getResult rethrows a failed check as ApiException; success means the settings
            // already satisfy the request, so the chain moves on to terms and permission.
            LocationSettingsResponse response = task.getResult(ApiException.class);
            getPermission();
        } catch (ApiException exception) {
            switch (exception.getStatusCode()) {
                // Only RESOLUTION_REQUIRED is handled, by opening the system dialog whose result
                // arrives as request code 6010; other status codes fall through with no further
                // step.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(baseActivity, 6010);

                    } catch (IntentSender.SendIntentException | ClassCastException e) {
                        // Ignored
                    }
                break;
            }
        }
    }

    public void getPermission(){
        // Location terms must be agreed before any runtime permission is checked; the bottom sheet
        // routes to onTermsAgreed or onTermsDeclined.
        if (!SessionPreferences.LOCATION_TERMS_AGREE()) {
            new LocationTermsBottomSheet()
                    .setPositiveListener(this::onTermsAgreed)
                    .setNegativeListener(this::onTermsDeclined)
                    .show(getSupportFragmentManager(), null);
        } else {
            initState();
        }
    }
    private Unit onTermsAgreed() {
        initState();
        return null;
    }

    private Unit onTermsDeclined() {
        // Without consent no fix is requested, so cards are loaded around the current camera
        // position.
        searchCameraPosition();
        showToast(R.string.permission_location_disagree_alert);
        return null;
    }

    private void initState() {
        // If either permission is already held, a fix is requested at once; otherwise the
        // permission prompt runs and its answer arrives in onPermissionResult.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            hasLocationPermission = true;
            locationManager.requestLocationUpdate();
        } else {
            setupViews();
        }
    }
    private void setupViews() {
        // Both permissions are asked for together, so the user can grant only the coarse one and
        // still proceed.
        permissionLauncher.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        });
    }

    /**
     * forceReset picks the engine's defaults instead of the toolbar selection: with true the zoom
     * is the default, the circle radius is 500 and the toolbar is reset to the default distance;
     * with false the toolbar's distance string is converted to zoom and radius and written back
     * unchanged. Cards are not loaded here; callers follow with loadCardsAt.
     */
    private void moveToLocation(MapLatLng mapLatLng, boolean forceReset) {
        float dist = forceReset ? mapController.getDefaultDistZoom()
                : mapController.distStringToZoom(mapToolbar.getDistance());

        int radius = forceReset ? 500 : mapController.distStringToInt(mapToolbar.getDistance());

        mapController.moveCamera(mapLatLng, dist);
        fetchAddress(mapLatLng);
        currentLatLng = mapLatLng;
        mapController.addCircle(mapLatLng, radius);
        mapToolbar.onClickDistance(forceReset ? mapController.getDefaultDistance()
                : mapToolbar.getDistance());
    }

    private void fetchAddress(MapLatLng mapLatLng) {
        // The presenter takes Google-format coordinates, so the engine's point is converted first;
        // the address returns through showLocation.
        presenter.getAddress(MapAppUtil.convertToGoogle(mapLatLng));
    }

    @Override public void showToast(int strResId) {
        Toasts.showBottom(context, strResId, Toast.LENGTH_LONG,
                getResources().getDimensionPixelOffset(R.dimen.toast_y_offset));
    }

    public void showToastShort(int strResId) {
        Toasts.showBottom(context, strResId, Toast.LENGTH_SHORT,
                getResources().getDimensionPixelOffset(R.dimen.toast_y_offset));
    }

    private void showLocationAt(MapLatLng mapLatLng) {
        // Moves first, then starts a fresh page-1 search with the current toolbar distance.
        moveToLocation(mapLatLng, false);
        loadCardsAt(mapLatLng);
    }

    private void setupToolbar() {
        // Only reads the initial address extra; it must run before the map can report ready.
        initialAddress = getIntent().getParcelableExtra("ADDRESS_INTENT_KEY");
    }

    private void showMapFragment() {
        compatibleHost.replaceFragment(R.id.box_map, mapController.getMapFragment(), false);
    }

    //region onClick binding

    private void bindMoreClick() {
        // throttleFirst passes the first click and drops others within the next 1000 ms, so a
        // double tap asks for one page only; errors are just printed.
        subscriptions.add(RxView.clicks(txtMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onMoreClicked(aVoid), Throwable::printStackTrace));
    }

    private void onMoreClicked(Void aVoid) {
        // Paging continues around currentLatLng, not the camera, so panning the map does not
        // change the search being extended.
        if (lastPageReached) {
            showToastShort(R.string.map_no_more_cards);
            return;
        }

        loadNextPage(currentLatLng);
    }

    private void bindSearchAgainClick() {
        subscriptions.add(RxView.clicks(btnSearchAgain)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onSearchAgainClicked(aVoid), Throwable::printStackTrace));
    }

    private void onSearchAgainClicked(Void aVoid) {
        // Restarts the search at wherever the camera now is.
        searchCameraPosition();
    }

    //endregion onClick binding

    private void setupToolbar3() {
        // Distance choices come from the map_distance_array resource; the toolbar reports choices
        // back to onClickDistance.
        mapToolbar.setOnClickListener(this);
        mapToolbar.setDistanceArray(R.array.map_distance_array);
    }

    @Override public void onMapReady() {
        // The default point is shown first so the map and address are filled while start-up
        // decides, and currentLatLng is set so paging and the list have a centre before any fix.
        mapController.moveCamera(defaultLatLng, mapController.getDefaultDistZoom());
        fetchAddress(defaultLatLng);
        this.currentLatLng = defaultLatLng;

        if (initialAddress != null) {
            // forceReset true gives the default distance and a 500 radius; cards load immediately
            // and no location is requested.
            moveToLocation(MapAppUtil.convertToRmbr(initialAddress.getLatLng()), true);
            loadCardsAt(MapAppUtil.convertToRmbr(initialAddress.getLatLng()));
        } else {
            requestLocationSettings(true);
        }
    }

    // 클러스터 정보를 보여주는 팝업. 카드 2장 이상이 한 곳에 중첩되었을 때 나타나는 팝업
    @Override public boolean onClusterClick(Collection<CardClusterItem> items) {
        // The preview and any cluster selection are cleared before the popup opens so only one
        // card view is visible at a time.
        boxCard.setVisibility(View.GONE);
        mapController.resetCluster();
        LayoutInflater inflater = getLayoutInflater();
        View infolayout = inflater.inflate(R.layout.popup_map_cluster, null);
        RecyclerView listCluster = infolayout.findViewById(R.id.list);

        // Auto-measure is enabled so the RecyclerView can size itself to its content inside the
        // WRAP_CONTENT popup; the max-height dimension is passed to the layout manager.
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(context,
                getResources().getDimensionPixelSize(R.dimen.cluster_info_max_height)) {
            @Override public boolean isAutoMeasureEnabled() {
                return true;
            }
        };

        listCluster.setLayoutManager(layoutManager);

        // A new adapter is built on each cluster click, holding only that cluster's items.
        clusterAdapter = new MapClusterAdapter(this);
        clusterAdapter.addAll(items);
        clusterAdapter.setOnClickItemListener(clusterItem -> onClusterListItemClick(clusterItem));
        listCluster.setAdapter(clusterAdapter);

        clusterPopup = new PopupWindow(infolayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so that outside touches can dismiss the popup.
        clusterPopup.setBackgroundDrawable(new ColorDrawable());
        clusterPopup.setFocusable(false); // 하단 뷰에 대한 포커스를 해제
        clusterPopup.setOutsideTouchable(true); // 외부 영역 터치 허용
        clusterPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0); // (0,0) 에서 Center
        return true;
    }

    private void onClusterListItemClick(CardClusterItem clusterItem) {
        // The preview is shown before the popup is dismissed; the null check covers clicks
        // arriving when no popup has been created.
        showCardPreview(clusterItem);

        if (clusterPopup != null) {
            clusterPopup.dismiss();
        }
    }

    @Override public boolean onClusterItemClick(ClusterItem clusterItem) {
        // The cast assumes the engine only delivers CardClusterItem; the cluster is reset before
        // drawing so only this item is redrawn with the flag set.
        CardClusterItem cardClusterItem = (CardClusterItem) clusterItem;
        mapController.resetCluster();
        showCardPreview(cardClusterItem);
        mapController.drawCluster(cardClusterItem, true);
        return true;
    }

    @Override public void onCameraMove() {
        // Any camera movement switches the icon off, since the view may no longer sit on the fix;
        // only a new fix turns it back on.
        btnMyLocation.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.ic_map_location_off));
    }

    @Override public void onMapClick() {
        // A tap on the empty map closes the preview and clears the cluster selection.
        boxCard.setVisibility(View.GONE);
        mapController.resetCluster();
    }

    @Override public void onBeforeClusterRendered() {
        // Selections are cleared before the engine re-renders clusters, so no marker stays marked
        // after regrouping.
        mapController.resetCluster();
        mapController.clearClickedMarker();
    }

    private void loadCardsAt(MapLatLng mapLatLng) {
        // A fresh search: page restarts at 1 and all markers are cleared before the request, so
        // addItem then fills an empty map. The radius comes from the toolbar string via
        // distStringToInt.
        page = 1;
        mapController.clearClickedMarker();
        mapController.clearClusterItems();

        presenter.listCards(MapAppUtil.convertToGoogle(mapLatLng),
                mapController.distStringToInt(mapToolbar.getDistance()),
                locationFound, page);
    }

    private void loadNextPage(MapLatLng mapLatLng) {
        // Unlike loadCardsAt, markers are kept, so the next page's items add to those already
        // drawn.
        page++;

        presenter.listCards(MapAppUtil.convertToGoogle(mapLatLng),
                mapController.distStringToInt(mapToolbar.getDistance()),
                locationFound, page);
    }

    private void showCardPreview(CardClusterItem clusterItem) {
        boxCard.setVisibility(View.VISIBLE);
        CardClusterItem.Card card = clusterItem.getCard();
        // Failed loads show img_card_empty through the error option below.
        String imgUrl = card.getImgUrl() == null ? "" : card.getImgUrl();

        RequestOptions errorOptions = new RequestOptions()
                .error(R.drawable.img_card_empty);

        imageLoader.load(imgUrl)
                .apply(errorOptions)
                .into(imgCard);

        ViewUtils.loadTextView(txtName, txtName, card.getName());

        // Position and department are joined into one line by concatSlash.
        String subName = StringUtils.concatSlash(card.getPosition(), card.getDepartment());
        ViewUtils.loadTextView(txtPosition, txtPosition, subName);

        ViewUtils.loadTextView(txtOrganization, txtOrganization, card.getCompany());

        txtBadge.setVisibility(View.VISIBLE);
        txtBadge.setTextColor(ContextCompat.getColor(context, R.color.accent100));
        // The badge shows the item's distance followed by the meter unit string, for example 350
        // then the unit.
        txtBadge.setText(clusterItem.getDistance() +
                ResourceUtil.getString(R.string.distance_unit_meter));

        // The listener is replaced on every preview, so a click opens the stack of the card shown
        // last.
        boxCard.setOnClickListener(view -> openStack(clusterItem, view));
    }

    private void openStack(CardClusterItem cardClusterItem, View view) {
        // StackActivity receives only the stack id of the clicked item.
        Intent intent = new Intent(context, StackActivity.class)
                .putExtra("STACK_ID_INTENT_KEY", cardClusterItem.getStackId());

        ActivityStarter.startActivity(context, intent);
    }

    // 지도 이동 후 카메라 포지션에 대해 다시 검색
    private void searchCameraPosition() {
        // The camera position becomes the new centre: circle and zoom follow the toolbar distance,
        // the flag is cleared because this is not a fix, and a fresh search starts.
        MapLatLng mapLatLng = mapController.getCameraPosition();
        mapController.addCircle(mapLatLng, mapController.distStringToInt(mapToolbar.getDistance()));
        mapController.moveCamera(mapLatLng, mapController.distStringToZoom(mapToolbar.getDistance()));
        fetchAddress(mapLatLng);
        currentLatLng = mapLatLng;
        locationFound = false;
        loadCardsAt(mapLatLng);
    }

    // region Presenter Callback --------------------------------------------------------------

    @Override public void showLocation(String address) {
        // Receives the address found for the latest fetchAddress call.
        mapToolbar.setLocation(address);
    }

    @Override public void addItem(List<CardClusterItem> clusterItems) {
        // Items are appended; only loadCardsAt clears markers, so pages accumulate.
        mapController.addClusterItems(clusterItems);
    }

    @Override public void isLastPage(int count) {
        lastPageReached = true;

        // A count of 0 shows map_count_empty; otherwise map_count_total is formatted with the
        // count, for example 12.
        String cardCount = count == 0 ? ResourceUtil.getString(R.string.map_count_empty)
                : String.format(ResourceUtil.getString(R.string.map_count_total), count);

        txtResult.setText(cardCount);
    }

    @Override public void hasMorePage(int total, int currentTotal) {
        lastPageReached = false;
        // For example total 45 and currentTotal 20 are formatted into map_count_out_of in that
        // order.
        txtResult.setText(String.format(ResourceUtil.getString(R.string.map_count_out_of),
                currentTotal, total));
    }

    @Override public void showEmpty(boolean noContent) {
        // Only a true flag changes the text; false leaves the previous result line.
        if (noContent) {
            txtResult.setText(R.string.map_list_empty);
        }
    }

    @Override public void moveToCard(BaseCard card) {
        // Centres on the card's address the same way an address search result does, including the
        // list fragment update.
        locationFound = false;
        showLocationAt(MapAppUtil.convertToRmbr(card.getData().getAddress().getLatLng()));

        if (cardListFragment != null) {
            cardListFragment.onClickReference(card.getData().getAddress().getLatLng());
        }
    }

    //endregion Presenter Callback -----------------------------------------------------------

    // region MapToolbar callback -------------------------------------------------------------

    @Override public void onClickDistance(String distance) {
        boxCard.setVisibility(View.GONE);

        // The new radius and zoom are applied around the camera position, not currentLatLng, so a
        // panned view becomes the centre of the reload.
        mapController.setCircleRadius(mapController.distStringToInt(distance));
        mapController.moveCamera(mapController.getCameraPosition(),
                mapController.distStringToZoom(distance));

        currentLatLng = mapController.getCameraPosition();
        // The camera position is not a device fix.
        locationFound = false;
        loadCardsAt(currentLatLng);

        if (cardListFragment != null) {
            // Keeps the open list in step with the chosen distance.
            cardListFragment.onClickDistance(distance);
        }
    }

    @Override public void onClickReference() {
        // The preview is hidden before leaving; the chosen address or card returns as request code
        // 6007.
        boxCard.setVisibility(View.GONE);
        Intent intent = new Intent(context, MapSearchActivity.class);

        ActivityStarter.startActivityForResult(compatibleHost, intent, 6007);
    }

    @Override public void onClickMapBtn() {

    }

    @OnClick(R.id.btn_list) void onClickList() {
        // The list is built from the centre and toolbar radius at the time of the click; later
        // changes reach it through cardListFragment.
        cardListFragment = MapCardListFragment.newInstance(
                MapAppUtil.convertToGoogle(currentLatLng),
                mapController.distStringToInt(mapToolbar.getDistance()));

        replaceFragment(R.id.box_card_list, cardListFragment, false);

        boxList.setVisibility(View.VISIBLE);
        mapToolbar.showMapBtn(true);
    }

    @OnClick(R.id.btn_map) void onClickBtnMap() {
        boxList.setVisibility(View.GONE);
        mapToolbar.showMapBtn(false);
        // Clearing the field stops distance and reference changes being forwarded to the hidden
        // list.
        cardListFragment = null;
    }

    @OnClick(R.id.btn_my_location) void onClickMyLocation() {
        // false means the fix moves the camera and refreshes the address but does not reload
        // cards.
        requestLocationSettings(false);
    }

    @OnClick(R.id.radio_company) void onClickShowCompany() {
        // The checked state is flipped by hand, then the map is told whether to include company
        // entries and redrawn to match.
        if (radioCompany.isChecked()) {
            radioCompany.setCheckedSilently(false);
            mapController.setShowCompany(false);
            mapController.redrawWithoutCompany();
        } else {
            radioCompany.setCheckedSilently(true);
            mapController.setShowCompany(true);
            mapController.redrawWithCompany();
        }
    }

    //endregion MapToolbar callback ----------------------------------------------------------

    //region LocationRequestManager
    private final LocationRequestManager.LocationCallback locationCallback =
            new LocationRequestManager.LocationCallback() {
                @Override public void onLocationReceived(Location location) {
                    // Updates are stopped first so each request yields one fix.
                    locationManager.stopRequestLocationUpdate();

                    // Without permission the fix is not used: the icon stays off and a toast
                    // explains why.
                    if (!hasLocationPermission) {
                        btnMyLocation.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_map_location_off));
                        showToast(R.string.permission_location_disagree_alert);

                    } else {
                        locationFound = true;
                        showToastShort(R.string.map_accuracy_warning);

                        // currentLatLng takes the fix in both branches, so "more" and the list use
                        // it even when cards are not reloaded.
                        currentLatLng = new MapLatLng(location.getLatitude(), location.getLongitude());

                        mapController.addMyLocationMarker(currentLatLng);
                        btnMyLocation.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_map_location_on));

                        if (forceRecenter) {
                            showLocationAt(currentLatLng);

                        } else {
                            mapController.moveCamera(currentLatLng,
                                    mapController.distStringToZoom(mapToolbar.getDistance()));

                            fetchAddress(currentLatLng);
                        }
                    }
                }

                @Override public void onLocationReceiveFailed() {
                    // Updates are stopped and the flag cleared so later loads do not report a fix
                    // that never arrived.
                    locationManager.stopRequestLocationUpdate();
                    showToastShort(R.string.map_my_location_fail);

                    locationFound = false;
                    // On failure, the map returns to the fallback position and currentLatLng is
                    // reset to match it. With forceRecenter the circle is drawn and the cards are
                    // loaded there, as a fix would.
                    if (forceRecenter) {
                        // forceReset true resets the toolbar to the default distance and draws a
                        // 500 radius before loading.
                        moveToLocation(defaultLatLng, true);
                        loadCardsAt(defaultLatLng);
                    } else {
                        mapController.moveCamera(defaultLatLng, mapController.getDefaultDistZoom());
                        fetchAddress(defaultLatLng);
                        currentLatLng = defaultLatLng;
                    }
                }
            };
    //endregion
}
