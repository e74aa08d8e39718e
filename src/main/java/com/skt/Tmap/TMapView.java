package com.skt.Tmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The map view the layers draw on. It keeps the centre, the zoom level and the rotation and maps
 * coordinates to view pixels with Web Mercator; it loads no tiles itself.
 */
public class TMapView extends View {
    private static final int TILE_SIZE = 256;

    /** Scale helpers for the layers. */
    public final MapUtils mapUtils = new MapUtils();

    // Seoul City Hall at street level, unturned.
    private final double latitude = 37.566535;
    private final double longitude = 126.9779692;
    private final int zoom = 15;
    private final float rotate = 0f;
    private Bitmap defaultIcon;

    public TMapView(Context context) {
        super(context);
    }

    public TMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getZoom() {
        return zoom;
    }

    public int getTileSize() {
        return TILE_SIZE;
    }

    /** Degrees the map is turned by. */
    public float getRotateData() {
        return rotate;
    }

    public int getCenterPointX() {
        return getWidth() / 2;
    }

    public int getCenterPointY() {
        return getHeight() / 2;
    }

    /** The icon for POIs that bring none: a red dot with a white ring. */
    public Bitmap getDefaultIcon() {
        if (defaultIcon == null) {
            int size = Math.round(16 * getResources().getDisplayMetrics().density);
            defaultIcon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(defaultIcon);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setColor(Color.RED);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f - size / 8f, paint);
        }
        return defaultIcon;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private static double mercatorY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public int getMapXForPoint(double lon, double lat) {
        return (int) Math.round(getCenterPointX() + (lon - longitude) / 360.0 * worldSize());
    }

    public int getMapYForPoint(double lon, double lat) {
        return (int) Math.round(getCenterPointY() + (mercatorY(lat) - mercatorY(latitude)) * worldSize());
    }

    /** Position on the unrotated map; the caller turns the canvas by getRotateData. */
    public int getRotatedMapXForPoint(double lat, double lon) {
        return getMapXForPoint(lon, lat);
    }

    public int getRotatedMapYForPoint(double lat, double lon) {
        return getMapYForPoint(lon, lat);
    }

    public static class MapUtils {
        /** Pixels that a length in metres takes at the given zoom and latitude. */
        public float getLengthXMeters(int zoom, double lat, double lon, float meters, int tileSize, int viewWidth) {
            double metersPerPixel = Math.cos(Math.toRadians(lat)) * 2 * Math.PI * 6378137.0 / (tileSize * Math.pow(2, zoom));
            return (float) (meters / metersPerPixel);
        }
    }
}
