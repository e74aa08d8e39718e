/*
 * Stand-in for the Naver Maps SDK (not served): the map object handed to OnMapReadyCallback. It
 * keeps the camera, the overlays put on it and the listeners in memory, projects coordinates with
 * Web Mercator (256-pixel tiles) for the stand-in map view, and draws no tiles.
 */
package com.naver.maps.map;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.LocationOverlay;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public class NaverMap {
    public interface OnMapClickListener {
        void onMapClick(PointF point, LatLng coord);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private static final double TILE_SIZE = 256.0;

    private final UiSettings uiSettings = new UiSettings();
    private final LocationOverlay locationOverlay = new LocationOverlay();
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMapClickListener onMapClickListener;
    // Seoul City Hall, the SDK's usual starting point.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0);
    private int width;
    private int height;

    NaverMap() {
        locationOverlay.setMap(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationOverlay getLocationOverlay() {
        return locationOverlay;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition position) {
        moveCamera(position, CameraUpdate.REASON_DEVELOPER, false);
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update.applyTo(cameraPosition), CameraUpdate.REASON_DEVELOPER,
                update.getAnimation() != CameraAnimation.None);
    }

    /** Change listeners hear the move at once; idle listeners once the current message is done. */
    void moveCamera(CameraPosition position, int reason, boolean animated) {
        cameraPosition = position;
        for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
            listener.onCameraChange(reason, animated);
        }
        handler.removeCallbacks(notifyIdle);
        handler.post(notifyIdle);
    }

    private final Runnable notifyIdle = () -> {
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    };

    /** Called by Overlay.setMap. */
    public void attach(Overlay overlay) {
        if (!overlays.contains(overlay)) overlays.add(overlay);
    }

    /** Called by Overlay.setMap. */
    public void detach(Overlay overlay) {
        overlays.remove(overlay);
    }

    List<Overlay> getOverlays() {
        return overlays;
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, cameraPosition.zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Screen position of a coordinate, with the camera target at the centre of the view. */
    PointF toScreen(LatLng coord) {
        double world = worldSize();
        double dx = ((coord.longitude - cameraPosition.target.longitude) / 360.0) * world;
        double dy = (mercatorY(coord.latitude) - mercatorY(cameraPosition.target.latitude)) * world;
        return new PointF((float) (width / 2.0 + dx), (float) (height / 2.0 + dy));
    }

    /** Coordinate under a screen position. */
    LatLng fromScreen(float x, float y) {
        double world = worldSize();
        double longitude = cameraPosition.target.longitude + (x - width / 2.0) / world * 360.0;
        double my = mercatorY(cameraPosition.target.latitude) + (y - height / 2.0) / world;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    void performMapClick(float x, float y) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(new PointF(x, y), fromScreen(x, y));
    }
}
