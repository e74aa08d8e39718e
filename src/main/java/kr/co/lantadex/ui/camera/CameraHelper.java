/*
 * Static helpers that work on the camera picked in CameraSpecs.preference. They set preview and
 * picture sizes, the focus mode and the focus and metering areas, turn a touch point into a focus
 * rectangle, work out the display rotation, and check whether the camera and flash can be used.
 * Each parameter setter reads the Parameters object, changes it and writes it back with
 * setParameters. Each returns without doing anything when getParameters gives null.
 * getCameraOrientation and isCameraAvailable need CameraSpecs.initialize to have loaded at least
 * one camera.
 */
package kr.co.lantadex.ui.camera;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.common.CameraController;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class CameraHelper {
    /**
     * Any failure is logged and swallowed.
     */
    public static void setCameraSize(CameraController camera, Camera.Size previewSize, Camera.Size pictureSize) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                return;
            }
            // Both sizes go into one Parameters object and are committed with a single
            // setParameters call.
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void autoFocus(CameraController camera, rx.functions.Action2<Boolean, Camera> callback) {
        camera.autoFocus(callback);
    }

    public static void setFocusMode(CameraController camera, String mode) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                return;
            }
            // An unsupported mode falls back to FOCUS_MODE_AUTO. For example, asking for
            // continuous-picture on a camera without it gives auto focus.
            if (parameters.getSupportedFocusModes().contains(mode)) {
                parameters.setFocusMode(mode);
            } else {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a touch point in a camSize-sized view into the camera driver's -1000..1000 area space,
     * with the axes swapped. The touch y sets left and the mirrored touch x sets top. Example with
     * camSize 1080x1920, touch (540, 960) and focusSize f: the halves are 540 and 960 and newX is
     * 540. Then left = 0 - f, top = 0 - f, right = 0 and bottom = 0. The rectangle ends at the
     * mapped point rather than centring on it.
     */
    public static List<Camera.Area> getFocusArea(int x, int y, Point camSize) {
        Resources res = BaseApplication.get().getResources();
        int focusSize = res.getDimensionPixelSize(R.dimen.camera_focus_area_side_margin);

        int halfScreenWidth = camSize.x >> 1;
        int halfScreenHeight = camSize.y >> 1;

        int newX = camSize.x - x;
        int newY = y;

        int left = (int) ((1000f / halfScreenHeight) * (newY - halfScreenHeight)) - focusSize;
        int top = (int) ((1000f / halfScreenWidth) * (newX - halfScreenWidth)) - focusSize;
        int right = left + focusSize;
        int bottom = top + focusSize;

        // Camera.Area rectangles must lie within -1000..1000. Only the side that can overshoot in
        // each direction is clamped.
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;

        Rect rect = new Rect(left, top, right, bottom);
        List<Camera.Area> areas = new ArrayList<>();
        // 1000 is the highest weight Camera.Area accepts, and it is the only area in the list.
        areas.add(new Camera.Area(rect, 1000));

        return areas;
    }

    /**
     * Applies the areas only where the device reports support for at least one focus or metering
     * area. A null list passed to the setters hands the choice back to the driver.
     */
    public static void setFocusAreas(CameraController camera, List<Camera.Area> areas) {
        if (camera == null)
            return;

        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null)
            return;

        int maxFocus = parameters.getMaxNumFocusAreas();
        int maxMetering = parameters.getMaxNumMeteringAreas();

        if (maxFocus > 0) {
            parameters.setFocusAreas(areas);
        }

        if (maxMetering > 0) {
            parameters.setMeteringAreas(areas);
        }

        // Macro focus is chosen only when areas are given, both kinds of area are supported and
        // the device lists macro. Otherwise it uses auto.
        boolean useArea = areas != null && maxFocus >= 1 && maxMetering >= 1;

        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_MACRO) && useArea) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        } else {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        camera.setParameters(parameters);
    }

    /**
     * Gives the clockwise rotation that makes the preview upright for the current display
     * rotation.
     */
    public static int getCameraOrientation(BaseActivity baseActivity) {
        int degrees = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(CameraSpecs.preference.cameraId, info);

        int baseOrientation = baseActivity.getWindowManager().getDefaultDisplay().getRotation();
        // A rotation value outside the four constants leaves degrees at 0.
        switch (baseOrientation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Front cameras are mirrored, so the sum is reversed. Example: sensor 270, display 90
        // gives (270+90)%360 = 0, then (360-0)%360 = 0. For a back camera with sensor 90 and
        // display 0: (90-0+360)%360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            degrees = (info.orientation + degrees) % 360;
            degrees = (360 - degrees) % 360;
        } else {
            degrees = (info.orientation - degrees + 360) % 360;
        }

        return degrees;
    }

    public static boolean isCameraAvailable() {
        DevicePolicyManager dpm = (DevicePolicyManager) BaseApplication.get().getSystemService(Context.DEVICE_POLICY_SERVICE);
        // getCameraDisabled(null) checks every active device admin. The camera also counts as
        // unavailable until CameraSpecs has loaded at least one camera.
        return dpm != null && !dpm.getCameraDisabled(null) && CameraSpecs.isInitialized();
    }

    public static boolean hasFlash() {
        return BaseApplication.get().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
