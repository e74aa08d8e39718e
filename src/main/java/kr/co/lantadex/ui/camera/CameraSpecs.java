/*
 * A process-wide registry that opens each camera once to record its info and supported preview and
 * picture sizes. It then fills the public preference with a default camera id and sizes matched to
 * the screen. initialize can be called more than once, because isInitialized only checks that
 * specs is non-empty. Both fields are public and static, and other classes read
 * preference.cameraId directly.
 */
package kr.co.lantadex.ui.camera;

import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.ui.camera.capture.CameraConfig;
import kr.co.lantadex.ui.camera.capture.CameraInfoHolder;
import kr.co.lantadex.util.DeviceInfo;

// TODO not Field but Argument
public class CameraSpecs {
    private static final String TAG = "c";

    /**
     * Cameras that fail to open are skipped. So a list position matches the camera id only when
     * every lower-numbered camera opened.
     */
    public static List<CameraInfoHolder> specs = new ArrayList<>();
    public static CameraConfig preference = new CameraConfig();

    public static void initialize() {
        // If no camera could be opened, specs stays empty and each later call probes all cameras
        // again.
        if (isInitialized()) {
            return;
        }

        loadCameraSpecs();
        selectDefaultCamera();
    }

    public static boolean isInitialized() {
        return !specs.isEmpty();
    }

    private static void loadCameraSpecs() {
        final int number = Camera.getNumberOfCameras();
        for (int indexCamera = 0; indexCamera < number; indexCamera++) {
            Camera camera;
            Camera.Parameters parameters;

            try {
                // Each camera is opened only long enough to read its parameters and is released
                // after its entry is stored.
                camera = Camera.open(indexCamera);
                parameters = camera.getParameters();
            } catch (Exception e) {
                /**
                 * 아래와 같이 카메라가 열리지 않는 경우 인터페이스에서 적절한 처리를 해줘야 합니다.
                 */
                Log.d(TAG, "loadCameraSpecs. open camera occurs error by external env. (ex : External app(security, camera) prevents open camera.)");
                continue;
            }

            final CameraInfoHolder cameraHolder = new CameraInfoHolder();
            // Fills the holder's own CameraInfo object in place.
            Camera.getCameraInfo(indexCamera, cameraHolder.info);

            cameraHolder.sizePreviews.addAll(parameters.getSupportedPreviewSizes());
            cameraHolder.sizePictures.addAll(parameters.getSupportedPictureSizes());

            specs.add(cameraHolder);
            camera.release();
        }
    }

    private static void selectDefaultCamera() {
        if (!isInitialized()) {
            return;
        }

        final int number = specs.size();
        // Stops at the first back-facing entry. If there is none, the loop leaves cameraId at the
        // last index. For example, [front, back] gives 1 and [front, front] gives 1.
        for (int indexCamera = 0; indexCamera < number; indexCamera++) {
            // 첫 번째 후면 카메라를 선택하고, 없으면 마지막 카메라를 사용함.
            if (specs.get(indexCamera).info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                preference.cameraId = indexCamera;
                break;
            }

            preference.cameraId = indexCamera;
        }

        CameraInfoHolder info = specs.get(preference.cameraId);
        int screenWidth = DeviceInfo.getScreenWidth();
        int screenHeight = DeviceInfo.getScreenHeight();
        // The allowed gap between a size's width/height ratio and the screen's height/width ratio.
        double tolerance = 0.15;

        preference.preview = findBestSize(info.sizePreviews, screenWidth, screenHeight, tolerance);
        preference.picture = findBestSize(info.sizePictures, screenWidth, screenHeight, tolerance);
    }

    /**
     * Camera sizes are landscape, so the portrait screen's height/width is compared with each
     * candidate's width/height. Example with screen 1080x1920: the target is about 1.778. A
     * 640x480 candidate (1.333) is filtered out. 1280x720 and 1920x1080 both pass, and 1920x1080
     * wins because its width equals the screen height.
     */
    private static Camera.Size findBestSize(List<Camera.Size> candidates, int width, int height, double aspectTolerance) {
        double targetRatio = (double) height / width;

        int optimalIndex = -1;
        double minDiff = Double.MAX_VALUE;

        int size = candidates.size();
        for (int index = 0; index < size; index++) {
            Camera.Size candidate = candidates.get(index);
            double ratio = (double) candidate.width / candidate.height;

            // Filter the area which is a different ratio with the target-ratio
            if (Math.abs(ratio - targetRatio) > aspectTolerance) {
                continue;
            }

            // Pick the size whose width is the closest to the target-height
            if (Math.abs(candidate.width - height) < minDiff) {
                optimalIndex = index;
                minDiff = Math.abs(candidate.width - height);
            }
        }

        // Fallback. No size within the aspectTolerance, so widen it
        if (optimalIndex < 0) {
            // Each retry widens the tolerance by 0.05 (0.15, 0.20, 0.25 …) until some candidate
            // falls inside it.
            return findBestSize(candidates, width, height, aspectTolerance + 0.05);
        }

        return candidates.get(optimalIndex);
    }
}
