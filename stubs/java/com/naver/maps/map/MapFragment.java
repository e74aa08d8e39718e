/*
 * Stand-in for the Naver Maps SDK (not served): a fragment holding a plain map view. The view draws
 * no tiles; it keeps the map's camera, lets a drag scroll it and a pinch zoom it (when UiSettings
 * allow), and turns a tap into a marker click or a map click.
 */
package com.naver.maps.map;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private NaverMap map;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /** The callback runs on the main thread once the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (map != null) deliver();
    }

    private void deliver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
            pending.clear();
            for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (map == null) map = new NaverMap();
        return new MapSurface(inflater.getContext(), map);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!pending.isEmpty()) deliver();
    }

    private static final class MapSurface extends FrameLayout {
        private final NaverMap map;
        private final ScaleGestureDetector scaleDetector;
        private final float touchSlop;
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        MapSurface(Context context, NaverMap map) {
            super(context);
            this.map = map;
            touchSlop = 8 * context.getResources().getDisplayMetrics().density;
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (!map.getUiSettings().isZoomGesturesEnabled()) return false;
                    CameraPosition camera = map.getCameraPosition();
                    // Zoom has no bounds here, while Naver's map keeps it within the map's minimum
                    // and maximum zoom.
                    double zoom = camera.zoom + Math.log(detector.getScaleFactor()) / Math.log(2);
                    map.moveCamera(new CameraPosition(camera.target, zoom), CameraUpdate.REASON_GESTURE, false);
                    dragging = true;
                    return true;
                }
            });
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            map.setSize(w, h);
        }

        /**
         * Only one-finger drags and pinches move the camera here, with no fling, while Naver's map
         * also rotates, tilts and zooms on a double tap.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1 && map.getUiSettings().isScrollGesturesEnabled()
                            && (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)) {
                        dragging = true;
                        LatLng target = map.fromScreen(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY));
                        map.moveCamera(new CameraPosition(target, map.getCameraPosition().zoom), CameraUpdate.REASON_GESTURE, false);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) tap(event.getX(), event.getY());
                    return true;
                default:
                    return true;
            }
        }

        /** The topmost visible marker within the touch radius takes the tap; otherwise the map does. */
        private void tap(float x, float y) {
            float radius = 24 * getResources().getDisplayMetrics().density;
            Marker hit = null;
            for (Overlay overlay : map.getOverlays()) {
                if (!(overlay instanceof Marker) || !overlay.isVisible()) continue;
                Marker marker = (Marker) overlay;
                if (marker.getPosition() == null) continue;
                PointF p = map.toScreen(marker.getPosition());
                if (Math.hypot(p.x - x, p.y - y) <= radius && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                    hit = marker;
                }
            }
            if (hit == null || !hit.performClick()) map.performMapClick(x, y);
        }
    }
}
