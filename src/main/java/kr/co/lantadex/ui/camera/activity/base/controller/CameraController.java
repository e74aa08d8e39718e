/*
 * Wraps a lower-level camera controller to run the capture screen: it attaches a preview and a
 * guide-line view, handles tap-to-focus, and turns a preview frame plus detected corner points
 * into a card bitmap. setCameraView must come before the view-dependent calls, and after clear
 * those view calls silently do nothing. A capture goes through prepareTakingShot, which hides the
 * lines, stops the preview and turns the flash off. It then goes through
 * getRefinedBitmapFromBytes, which flips the frame and points for a 270-degree orientation,
 * decodes the frame via JPEG, and crops it while recording the result in the CaptureSession.
 */
package kr.co.lantadex.ui.camera.activity.base.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.lantadex.ui.camera.CameraHelper;
import kr.co.lantadex.ui.camera.CardImageProcessor;
import kr.co.lantadex.ui.camera.capture.CaptureSession;
import kr.co.lantadex.ui.camera.view.CameraLineView;
import kr.co.lantadex.ui.camera.view.CameraPreview;
import kr.co.lantadex.util.media.BitmapUtil;
import kr.co.lantadex.util.validation.PointUtils;

public class CameraController {
    private static final String TAG = "a";

    private final kr.co.lantadex.common.CameraController cameraWrapper;

    /**
     * Restores continuous focus later; at most one is kept, replaced after each focus completes
     * and cancelled by clear.
     */
    private Timer AutoFocustimer;

    private CameraPreview cameraPreview;
    private CameraLineView lineView;

    public CameraController(kr.co.lantadex.common.CameraController cameraWrapper) {
        this.cameraWrapper = cameraWrapper;
    }

    public void setCameraView(CameraPreview cameraPreview, CameraLineView lineView) {
        this.cameraPreview = cameraPreview;
        this.lineView = lineView;
        attachPreview();
        showLineView();
    }

    public void clear() {
        if (cameraPreview != null) {
            // The preview is detached from the camera and its surface callback before the wrapper
            // is stopped and cleared.
            cameraPreview.setCamera(null);
            cameraPreview.getHolder().removeCallback(cameraPreview);
        }

        if (AutoFocustimer != null) {
            AutoFocustimer.cancel();
            AutoFocustimer = null;
        }

        cameraWrapper.stopCamera();
        cameraWrapper.clear();

        cameraPreview = null;
        lineView = null;
    }

    public void setLineCoordinate(int[] coordinate) {
        // Ignored before setCameraView and after clear.
        if (lineView == null) return;

        lineView.setCoordinate(coordinate);
        lineView.invalidate();
    }

    public void prepareTakingShot() {
        hideLineView();
        // The preview is stopped before the flash change; if parameters are unavailable, the
        // preview stays stopped and the flash is left unchanged.
        cameraWrapper.stopPreview();
        Camera.Parameters parameters = cameraWrapper.getParameters();
        if (parameters == null) return;

        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        cameraWrapper.setParameters(parameters);
    }

    private void attachPreview() {
        if (cameraPreview == null) return;

        cameraPreview.setCamera(cameraWrapper);
        cameraPreview.setVisibility(View.VISIBLE);
        cameraPreview.setOnTouchListener(this::onPreviewTouch);
    }

    private boolean onPreviewTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            focusAt(event.getX(), event.getY());
        }
        // Returning false leaves the touch unconsumed, so other handlers on the preview still
        // receive it.
        return false;
    }

    public Pair<Bitmap, Bitmap> getRefinedBitmapFromBytes(byte[] jpegByteArray, int[] scaledCoordinate, CaptureSession option, int orientation) {
        Camera.Parameters params = cameraWrapper.getParameters();
        // Returns null when parameters are unavailable, before the session is touched.
        if (params == null) return null;

        Camera.Size size = params.getPreviewSize();
        // Auto-crop is only ever set to true here, so a true left from an earlier call stays when
        // no points are given.
        if (scaledCoordinate != null) {
            option.setAutoCrop(true);
        }

        option.updateAutoCrop();
        // An upside-down orientation needs the frame and its points turned by 180 degrees.
        boolean isTrue = Math.abs(orientation) == 270;
        scaledCoordinate = isTrue ? originSymmetryCoordinate(scaledCoordinate, size) : scaledCoordinate;
        // The bytes are decoded as a YUV frame in the camera's preview format and size, not as
        // JPEG.
        Bitmap previewBitmap = decodeYuvToBitmap(jpegByteArray, params.getPreviewFormat(), size);
        Bitmap rotatedBitmap = isTrue ? BitmapUtil.rotateBitmap(previewBitmap, 180) : previewBitmap;
        Bitmap realScreenBitmap = cropCapturedImage(rotatedBitmap, scaledCoordinate, option);

        // First is the cropped or kept result from the possibly rotated frame; second is the
        // decoded frame without rotation.
        return new Pair<>(realScreenBitmap, previewBitmap);
    }

    // Mirrors the points through the preview center, so each corner moves to the opposite one.
    public int[] originSymmetryCoordinate(int[] inputCoordinate, Camera.Size size) {
        if (null == inputCoordinate) {
            return null;
        }

        int[] outputCoordinate = new int[inputCoordinate.length];
        for (int i = 0; i < inputCoordinate.length; i++) {
            // Indices shift by four modulo eight, so input must hold exactly eight values; in a
            // 640x480 preview, point 0 at (10,20) becomes point 2 at (630,460).
            int j = (i + 4) % 8;
            if (i % 2 == 0) {
                outputCoordinate[j] = -inputCoordinate[i] + size.width;
            } else {
                outputCoordinate[j] = -inputCoordinate[i] + size.height;
            }
        }

        return outputCoordinate;
    }

    private void focusAt(float x, float y) {
        if (cameraWrapper == null) return;

        try {
            Camera.Parameters parameters = cameraWrapper.getParameters();
            if (parameters == null) return;

            Camera.Size size = parameters.getPreviewSize();
            // Preview width and height are passed swapped into the Point; a null area list skips
            // focusing.
            List<Camera.Area> list = CameraHelper.getFocusArea((int) x, (int) y, new Point(size.height, size.width));
            if (list == null) return;

            CameraHelper.setFocusAreas(cameraWrapper, list);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        CameraHelper.autoFocus(cameraWrapper, this::onAutoFocusComplete);
    }

    private void onAutoFocusComplete(Boolean isSuccess, Camera camera) {
        cameraWrapper.cancelAutoFocus();

        if (AutoFocustimer != null) {
            AutoFocustimer.cancel();
            AutoFocustimer = null;
        }
        AutoFocustimer = new Timer();
        // Goes back to continuous focus a while after a tap-to-focus.
        AutoFocustimer.schedule(new TimerTask() {
            @Override
            public void run() {
                CameraHelper.setFocusAreas(cameraWrapper, null);
                CameraHelper.setFocusMode(cameraWrapper, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
        }, 5000);
    }

    private Bitmap decodeYuvToBitmap(byte[] originalImageData, int previewFormat, Camera.Size size) {
        YuvImage yuvImage = new YuvImage(originalImageData, previewFormat, size.width, size.height, null);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole frame is compressed at quality 100 and then decoded back, which is how the YUV
        // frame becomes a Bitmap.
        yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, byteArrayOutputStream);

        byte[] stagedImageData = byteArrayOutputStream.toByteArray();
        return BitmapFactory.decodeByteArray(stagedImageData, 0, stagedImageData.length);
    }

    private Bitmap cropCapturedImage(Bitmap previewBitmap, int[] inputCoordinates, CaptureSession session) {
        // Options are reset first, then the points are stored whether or not they are valid.
        session.clearOptions();
        session.setScaledCoordinate(inputCoordinates);

        if (PointUtils.isValidPoints(inputCoordinates)) {
            session.setOriginalImage(previewBitmap);
            // With valid points, the cropped bitmap becomes the session's crop image, and crop is
            // marked done with the filter off.
            Bitmap cropImage = CardImageProcessor.cropCard(previewBitmap, inputCoordinates, session.getRotationTracker());
            session.setCropImage(cropImage);
            session.setCrop(true);
            session.setFilter(false);
            return cropImage;
        } else {
            // With invalid points, the whole frame is kept, turned 90 degrees when the stored
            // points are judged portrait, and used as both original and crop.
            previewBitmap = PointUtils.isPortrait(session.getScaledCoordinate()) ? BitmapUtil.rotateBitmap(previewBitmap, 90) : previewBitmap;
            session.setOriginalImage(previewBitmap);
            session.setCropImage(previewBitmap);
            return previewBitmap;
        }
    }

    private void showLineView() {
        if (lineView == null) return;

        lineView.setVisibility(View.VISIBLE);
    }

    private void hideLineView() {
        if (lineView == null) return;

        // Points are cleared so old lines are not drawn when the view is shown again.
        lineView.setCoordinate(null);
        lineView.setVisibility(View.GONE);
    }
}
