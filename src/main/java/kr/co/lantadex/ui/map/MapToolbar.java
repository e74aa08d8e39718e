/*
 * Toolbar view with a map button, a location label, a reference box and a distance label that
 * opens a dropdown list of distances. The distance label is the only record of the chosen
 * distance: picking a list entry updates it and tells the listener, and the numeric and zoom
 * getters parse it back. Clicks reach the handlers through the view binding, and each handler
 * forwards to the MapToolbarListener, which must be set before any click.
 */
package kr.co.lantadex.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.util.decoration.PopupWindowHelper;

public class MapToolbar extends BaseView {
    public static final int DIST_500 = 500;
    public static final int DIST_1K = 1000;
    public static final int DIST_2K = 2000;

    public interface MapToolbarListener {
        void onClickReference();
        void onClickMapBtn();
        void onClickDistance(String distance);
    }
    @BindView(R.id.btn_map) View btnMap;
    @BindView(R.id.txt_distance) TextView txtDistance;
    @BindView(R.id.txt_location) TextView txtLocation;

    private PopupWindow distancePopup;
    private MapDistanceAdapter distanceAdapter;
    private MapToolbarListener listener;

    /**
     * This constructor skips init, so the views, popup and adapter stay unset and setDistanceArray
     * returns without effect.
     */
    public MapToolbar(Context context) {
        super(context);
    }

    public MapToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Entries are added to the dropdown in resource order. Nothing happens before init has built
     * the adapter.
     */
    public void setDistanceArray(int arrayId) {
        if (distanceAdapter == null)
            return;

        String[] distances = context.getResources().getStringArray(arrayId);
        distanceAdapter.addAll(Arrays.asList(distances));
    }

    public void setOnClickListener(MapToolbarListener l) {
        listener = l;
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.view_map_toolbar, this);
        ButterKnife.bind(this, view);

        // Until a distance is picked, the label starts from the distance_500m resource, and that
        // is what the getters parse.
        txtDistance.setText(R.string.distance_500m);
        setupDistancePopup();
    }

    private void setupDistancePopup() {
        distanceAdapter = new MapDistanceAdapter(context);
        distanceAdapter.setOnClickItemPositionListener(this::onClickDistance);

        // The popup layout's root is the RecyclerView itself, hence the direct cast.
        View view = LayoutInflater.from(context).inflate(R.layout.view_map_toolbar_distance_popup, null);
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(distanceAdapter);
        distancePopup = new PopupWindow(view, getResources().getDimensionPixelSize(R.dimen.map_distance_popup_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupWindowHelper.initialize(distancePopup);
    }

    public void showMapBtn(boolean isShow) {
        if (isShow)
            btnMap.setVisibility(View.VISIBLE);
        else
            btnMap.setVisibility(View.GONE);
    }

    /**
     * Lets callers select by label. A label not in the list gives -1 and is ignored.
     */
    public void onClickDistance(String distance) {
        int position = distanceAdapter.indexOf(distance);
        if (position >= 0)
            onClickDistance(position);
    }

    public void onClickDistance(int position) {
        // The popup closes even when the pick matches the current label, in which case the method
        // returns without changing the selection or notifying the listener.
        distancePopup.dismiss();

        String distance = distanceAdapter.getItem(position);
        if (txtDistance.getText().toString().equals(distance)) return;

        distanceAdapter.setSelectedPosition(position);
        txtDistance.setText(distance);
        listener.onClickDistance(distance);
    }

    public void setLocation(String location) { txtLocation.setText(location); }

    public String getDistance() { return txtDistance.getText().toString(); }

    /**
     * Both derived values come from parsing the current label with MapZoomDistance.
     */
    public int getDistanceInteger() {
        return MapZoomDistance.distStringToInt(getDistance());
    }

    public float getDistanceZoom() {
        return MapZoomDistance.distStringToZoom(getDistance());
    }

    @OnClick(R.id.box_distance) void onClickDistance(View view) {
        distancePopup.showAsDropDown(view);
    }

    @OnClick(R.id.box_reference) void onClickReference() {
        listener.onClickReference();
    }

    @OnClick(R.id.btn_map) void onClickBtnMap() {
        listener.onClickMapBtn();
    }
}
