/*
 * Hosts the camera preview: a SurfaceView inside a frame whose surface events drive a
 * CameraController. setCamera applies the preferred preview and picture sizes, continuous focus
 * and display rotation, then requests layout. onLayout sizes the surface to the view width at the
 * preferred preview aspect and publishes that size through onLayoutDrawn. The surface callbacks
 * attach the display, reconfigure the camera when the surface changes, and stop the preview when
 * the surface is destroyed.
 */
package kr.co.lantadex.ui.camera.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import kr.co.lantadex.common.CameraController;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.camera.CameraHelper;
import kr.co.lantadex.ui.camera.CameraSpecs;
import kr.co.lantadex.ui.camera.capture.CameraConfig;
import kr.co.lantadex.ui.camera.capture.PreviewSize;

import rx.subjects.PublishSubject;

public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback {

    private final String tag = CameraPreview.class.getSimpleName();

    private Camera.PreviewCallback previewCallback;
    private SurfaceHolder surfaceHolder;
    private CameraController camera;
    private SurfaceView surfaceView;
    private BaseActivity activity;
    private PreviewSize previewSize = new PreviewSize(0, 0);
    /**
     * Emits the same PreviewSize instance on every layout, updated in place.
     */
    private PublishSubject<PreviewSize> layoutDrawnSubject = PublishSubject.create();

    public CameraPreview(Context context, BaseActivity activity, Camera.PreviewCallback callback) {
        super(context);

        this.activity = activity;
        this.previewCallback = callback;

        surfaceView = new SurfaceView(this.activity);

        addView(surfaceView);

        surfaceHolder = surfaceView.getHolder();

        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Stays hidden until the caller shows it.
        setVisibility(GONE);

        // Consume touch event
        setClickable(true);
    }

    public SurfaceHolder getHolder() {
        return surfaceHolder;
    }

    public PublishSubject<PreviewSize> onLayoutDrawn() {
        return layoutDrawnSubject;
    }

    /**
     * Children are not measured here; the surface's size is set directly in onLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Skipped until a camera is set and the bounds change, so the surface is never sized
        // without a camera.
        if (camera == null || !changed || getChildCount() <= 0) {
            return;
        }

        final int width = CameraSpecs.preference.preview.width;
        final int height = CameraSpecs.preference.preview.height;
        final int previewWidth = right - left;
        // The preference width is used as the long side. Example: preview 1920 × 1080 and a view
        // 1080 wide give a height of 1920 × 1080 / 1080 = 1920.
        final int previewHeight = width * previewWidth / height;

        previewSize.setHeight(0 + previewHeight);
        previewSize.setWidth(0 + previewWidth);

        getChildAt(0).layout(0, 0, previewWidth, previewHeight);
        layoutDrawnSubject.onNext(previewSize);
    }

    public void setCamera(CameraController camera) {
        this.camera = camera;

        if (this.camera != null) {
            configureCamera();
            requestLayout();
        }
    }

    /**
     * Reads the shared CameraSpecs.preference. A failure in camera initialize is printed and not
     * rethrown.
     */
    private void configureCamera() {
        final CameraConfig pref = CameraSpecs.preference;

        CameraHelper.setCameraSize(camera, pref.preview, pref.picture);
        CameraHelper.setFocusMode(camera, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        try {
            int rotation = CameraHelper.getCameraOrientation(activity);
            camera.initialize(rotation, surfaceHolder, previewCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (this.camera != null) {
            camera.setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before configureCamera reinitializes it with the holder. A
        // failure to stop is printed, and reconfiguring still goes ahead.
        if (this.camera != null && holder.getSurface() != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }

            configureCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.camera != null) {
            camera.stopPreview();
        }
    }

}
