/*
 * Runs the capture screens for the front and back of a card: live preview, one-shot capture,
 * preview with rotate and filter, manual crop, and hand-off of the finished pair. Every preview
 * frame is pushed into a PublishSubject, which runs native rectangle detection on a shared
 * single-thread executor and draws the scaled corners back on the main thread. A shot request
 * makes the next preview frame be decoded into a refined bitmap and an original bitmap, which the
 * preview pager then shows. CameraScreenState switches among the camera, preview and crop screens
 * through the updateUITo callbacks, and each side keeps its own CaptureSession, looked up through
 * CameraImagePair. Busy, shot and pause flags are shared between the camera callback, the executor
 * and the main thread.
 */
package kr.co.lantadex.ui.camera.activity.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ActivityCameraBinding;
import kr.co.lantadex.common.CameraController;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.clientconfig.NameCardImageResizing;
import kr.co.lantadex.data.entity.log.LogPayloadBuilder;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.store.OriginalCardStore;
import kr.co.lantadex.data.store.SelectionStore;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.camera.CameraHelper;
import kr.co.lantadex.ui.camera.CameraSpecs;
import kr.co.lantadex.ui.camera.CardImageProcessor;
import kr.co.lantadex.ui.camera.ImageFitInfo;
import kr.co.lantadex.ui.camera.LocalMediaItem;
import kr.co.lantadex.ui.camera.PointScaler;
import kr.co.lantadex.ui.camera.activity.base.crop.CropSegmentView;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia;
import kr.co.lantadex.ui.camera.capture.CameraScreenState;
import kr.co.lantadex.ui.camera.capture.CaptureSession;
import kr.co.lantadex.ui.camera.capture.PreviewSize;
import kr.co.lantadex.ui.camera.preview.CardOriginalImage;
import kr.co.lantadex.ui.camera.preview.CardPreviewImage;
import kr.co.lantadex.ui.camera.preview.CardPreviewItemView;
import kr.co.lantadex.ui.camera.view.CameraBottomMenuView;
import kr.co.lantadex.ui.camera.view.CameraLineView;
import kr.co.lantadex.ui.camera.view.CameraPreview;
import kr.co.lantadex.ui.camera.view.CameraTopMenuView;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey;
import kr.co.lantadex.util.clientconfig.ClientConfigManager;
import kr.co.lantadex.util.AppDialog;
import kr.co.lantadex.util.intent.IntentGalleryUtil;
import kr.co.lantadex.util.media.BitmapUtil;
import kr.co.lantadex.util.text.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Subclasses decide what happens to the finished pair through upload. Every other step runs here,
 * driven by view callbacks and by the camera's preview frames.
 */
public abstract class BaseCameraActivity extends BaseActivity
        implements
        Camera.PreviewCallback,
        CameraScreenState.ScreenUiCallback,
        CameraBottomMenuView.BottomMenuListener,
        CameraTopMenuView.TopMenuListener {

    /**
     * Runs on the main thread from uploadResult, just before closeActivity. The back media is null
     * when the back side was deleted or has no preview bitmap.
     */
    protected abstract void upload(CardMediaPair result);

    private static final String TAG = BaseCameraActivity.class.getSimpleName();
    /**
     * Static, so every instance shares this one thread. Frame detection, camera opening, shot
     * decoding, cropping, building result images and releasing views all run here one at a time,
     * so a slow decode holds back detection and the reverse.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Takes the native address of a live OpenCV Mat and returns corner coordinates, or null when
     * no rectangle is found. The light variant is used on live preview frames and the full one on
     * the frame that is actually shot.
     */
    public native int[] findRectangle(long inputAddr);
    public native int[] findRectangleLight(long inputAddr);

    /**
     * Called for each camera preview frame. Once shotInProgress is set, every frame is ignored,
     * including frames for detection, until onCameraOpened clears the flag after the camera is
     * reopened.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (shotInProgress || data == null) return;

        previewSubject.onNext(data);

        // The flag is cleared before capturing, so one request takes exactly one frame.
        if (shotRequested) {
            shotRequested = false;
            shotInProgress = true;
            captureShot(data);
        }
    }

    /**
     * paused is set by onResume and onPause and read by async callbacks, which may arrive after
     * the activity has paused. previewSize stays null until readPreviewSize runs after the camera
     * opens.
     */
    private final CameraController cameraWrapper = new CameraController();
    private boolean paused;
    private Camera.Size previewSize = null;

    protected ActivityCameraBinding binding;
    protected com.bumptech.glide.RequestManager glide;
    protected com.tbruyelle.rxpermissions.RxPermissions permissions;
    protected CameraPreview cameraPreview;
    protected CameraLineView cameraLineView;
    /**
     * Size of the laid-out preview view, set by onPreviewLayout and used to scale detected points.
     * Both are 0 until that layout arrives.
     */
    protected int previewWidth = 0;
    protected int previewHeight = 0;
    /**
     * cardDirection holds the current side and screen. The two sessions hold per-side capture data
     * and are reached through optionsManager, and all of them are dropped in onDestroy.
     */
    protected CameraScreenState cardDirection;
    protected CaptureSession frontOptions;
    protected CaptureSession backOptions;
    private CameraImagePair optionsManager;

    protected String entry = null;

    /**
     * Created only once, by setupViews.
     */
    private PublishSubject<byte[]> previewSubject; // init in onCreate

    /**
     * frameBusy lets only one frame through detection at a time, and frames that arrive while it
     * is set are dropped by the filter. resultPending makes updateUIToCamera skip exactly one
     * switch to the camera.
     */
    protected boolean frameBusy = false;
    protected boolean shotRequested = false;
    protected boolean resultPending = false;
    protected boolean shotInProgress = false;
    /**
     * When false, processFrame returns null, so highlight receives null instead of corners.
     */
    private boolean previewEnabled = true;
    /**
     * Read once when the instance is built. When it is null or switched off, buildCardImage leaves
     * the original path empty.
     */
    private NameCardImageResizing resizingConfig = ClientConfigManager.getConfig(
            ClientConfigArgumentKey.NAMECARD_IMAGE_RESIZING, NameCardImageResizing.class);

    static {
        // Loads OpenCV and the native library before any instance exists, so the Mat calls and the
        // native methods work in every instance.
        OpenCVLoader.initDebug();
        System.loadLibrary("native-lib");
    }

    private BaseLoaderCallback loaderCallback =
            new BaseLoaderCallback(appContext) {
            };

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // OpenCV is already loaded in-process by the static block, so the callback is told of
        // success directly.
        loaderCallback.onManagerConnected(BaseLoaderCallback.SUCCESS);
        SelectionStore.get().clear();
        // Order matters: initOptions must run before initCameraViews and initPreview, because both
        // read currentOptions, which needs cardDirection from initState and optionsManager from
        // initOptions.
        ensureActivityInjector();
        initState();
        initOptions();
        setupViews();
        initCameraViews();
        new PayloadLogger("scan").log("scanView", "exposure", new LogPayloadBuilder().addOrReturn("entry", entry).build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // paused is cleared only after the camera views resume. updateUI asks cardDirection to
        // reapply its current screen.
        binding.boxCameraCamera.onResume();
        cameraWrapper.onResume();
        paused = false;
        cardDirection.updateUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.boxCameraCamera.onPause();
        cameraWrapper.onPause();
        // paused is set before stopCamera queues releaseCameraViews, so the release on the
        // executor sees it. If the activity resumes before that task runs, the release is skipped.
        paused = true;
        stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.boxCameraPreview.onDestroy();
        cardDirection = null;
        frontOptions = null;
        backOptions = null;
        optionsManager = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resolved for every result, whatever the request code. A non-empty path is then loaded as
        // the current side's image.
        final String galleryResultPath = IntentGalleryUtil.getCropImagePathFromResult(this, requestCode, resultCode, data, IntentGalleryUtil.Type.CARD);

        // image from gallery needs to update
        switch (requestCode) {
            case 40000:
            case 40001:
            case 40002:
                // Only a successful result for these codes sets the flag. That makes the next
                // updateUIToCamera return early once.
                this.resultPending = (resultCode == RESULT_OK);
                break;
        }

        if (!StringUtils.isEmpty(galleryResultPath)) {
            loadOriginalCard(galleryResultPath);
        }
    }

    /**
     * Builds the detection pipeline for preview frames. The early return keeps a second
     * subscription from being made.
     */
    private void setupViews() {
        if (previewSubject != null) return;

        final BaseCameraActivity activity = this;

        previewSubject = PublishSubject.create();

        // The filter runs on the thread that emits frames and drops them while busy. Frames that
        // pass are buffered and then run on the executor, where the flag is set, the frame is
        // processed, and the flag is cleared. Results go to the main thread, and doOnError clears
        // the flag when processing throws.
        previewSubject.filter(data -> activity.isNotBusy(data))
                .onBackpressureBuffer()
                .observeOn(Schedulers.from(executor))
                .doOnNext(data -> activity.markBusy(data))
                .map(data -> activity.processFrame(data))
                .doOnNext(data -> activity.markIdle(data))
                .doOnError(data -> activity.resetBusy(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(point -> activity.highlight(point), Throwable::printStackTrace);
    }

    private Boolean isNotBusy(byte[] data) {
        return !frameBusy;
    }

    private void markBusy(byte[] data) {
        frameBusy = true;
    }

    /**
     * Turns a frame into corner points in preview-view coordinates, or returns null when preview
     * is disabled or nothing is found.
     */
    private int[] processFrame(byte[] data) {
        if (!previewEnabled) return null;

        int[] point = detectRectangle(data, previewSize, true);

        if (point == null) return null;

        // When the absolute camera orientation is 270, points are mirrored through
        // originSymmetryCoordinate before they are scaled.
        boolean shouldFlipVertical = Math.abs(CameraHelper.getCameraOrientation(baseActivity)) == 270;

        if (shouldFlipVertical) point = binding.boxCameraCamera.originSymmetryCoordinate(point, previewSize);

        // The points are scaled from camera frame size to the view size that onPreviewLayout
        // recorded, so they match what the user sees.
        return PointScaler.scaleAndRotate(point, previewWidth, previewHeight, previewSize.width,
                previewSize.height);
    }

    private void markIdle(int[] i) {
        frameBusy = false;
    }

    private void resetBusy(Throwable throwable) {
        frameBusy = false;
    }

    private void highlight(int[] i) {
        binding.boxCameraCamera.requestHighlight(i);
    }

    private int[] detectRectangle(byte[] data, Camera.Size previewSize, boolean previewMode) {
        Mat yuv_image;

        // Wraps the raw preview bytes as a single-channel Mat of height × 1.5 rows, the
        // 12-bits-per-pixel YUV layout of camera preview frames. For example, a 1920×1080 preview
        // gives 1620 rows × 1920 columns, which is 3,110,400 bytes.
        yuv_image = new Mat(previewSize.height + previewSize.height / 2,
                previewSize.width, CvType.CV_8UC1);
        yuv_image.put(0, 0, data);

        Mat rgb_image = new Mat();
        // Converted into a 4-channel image, whose native address is passed to the detector.
        Imgproc.cvtColor(yuv_image, rgb_image, 96, 4);
        long effect = rgb_image.getNativeObjAddr();
        int[] result = previewMode ? findRectangleLight(effect) : findRectangle(effect);
        // Both Mats are released only after the native call returns, because the detector reads
        // rgb_image through its raw address.
        yuv_image.release();
        rgb_image.release();
        return result;
    }

    /**
     * Starts on the front side without animation. Registering this as listener routes screen
     * changes to the updateUITo methods.
     */
    protected void initState() {
        cardDirection = new CameraScreenState();
        cardDirection.setListener(this);
        switchDirection(CardImage.Direction.FRONT, false);
    }

    protected void initOptions() {
        frontOptions = new CaptureSession();
        backOptions = new CaptureSession();
        // entry is passed as it stands at this point in onCreate.
        optionsManager = new CameraImagePair(frontOptions, backOptions, entry);
    }

    protected void initCameraViews() {
        // this::currentOptions is passed as a supplier, so the camera view always reads the
        // session of the side that is current when it asks.
        binding.boxCameraCamera.initialize(cameraWrapper, this, this, this, this::currentOptions, entry);
        binding.boxCameraCrop.initialize(this, this, this, entry);
        initPreview();
    }

    protected void initPreview() {
        binding.boxCameraPreview.initialize(this, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // switchPosition runs first so that currentOptions already returns the newly
                // selected side's session when the page is prepared.
                BaseCameraActivity.this.switchPosition(position, false);
                BaseCameraActivity.this.binding.boxCameraPreview.prepareViewPage(currentOptions());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }, this, this);
        binding.boxCameraPreview.prepareViewPage(currentOptions());
    }

    protected void switchDirection(CardImage.Direction side, boolean smoothScroll) {
        switchPosition(CardImage.getPositionByDirection(side), smoothScroll);
    }

    /**
     * Keeps the preview pager and the camera view on the same side. switchDirection only converts
     * a direction to its position first.
     */
    protected void switchPosition(int position, boolean smoothScroll) {
        binding.boxCameraPreview.switchDirectionByPosition(cardDirection, position, smoothScroll);
        binding.boxCameraCamera.switchDirectionByPosition(position);
    }

    // Shows the camera error dialog; confirming it closes this activity.
    private void showCameraError() {
        final BaseCameraActivity activity = this;
        showDialog(AppDialog.create(appContext, R.string.camera_error,
                (dialog, which) -> activity.onCameraErrorConfirmed(dialog, which), 0, false, 0));
    }

    private void onCameraErrorConfirmed(DialogInterface dialog, int which) {
        closeActivity();
    }

    // Stops the camera; the camera views are released on the executor if still paused.
    private void stopCamera() {
        Log.d(TAG, "stopCamera");
        binding.boxCameraCamera.stopCamera();
        RxThreadUtils.runOnThread(Schedulers.from(executor), this::releaseCameraViews);
    }

    /**
     * Runs later on the executor, so paused is checked again. Nulling the views makes
     * setupCameraViews build new ones on the next open.
     */
    private void releaseCameraViews() {
        if (!paused) return;

        binding.boxCameraCamera.clear();
        cameraPreview = null;
        cameraLineView = null;
    }

    protected void disablePreview() {
        previewEnabled = false;
    }

    protected void enablePreview() {
        previewEnabled = true;
    }

    // Loads the image at filepath as the current side's original and crop image.
    private void loadOriginalCard(String filepath) {
        final BaseCameraActivity activity = this;
        CardImage.getOriginalCardBitmap(glide, filepath)
                .subscribe(
                        bitmap -> activity.applyOriginalImage(bitmap),
                        throwable -> activity.onLoadError(throwable));
    }

    /**
     * The picked image becomes both original and crop image. Its options are cleared, it is marked
     * as cropped, and stored coordinates are dropped, so renderCropRegion falls back to the
     * session's default region.
     */
    private void applyOriginalImage(Bitmap bitmap) {
        currentOptions().setOriginalImage(bitmap);
        currentOptions().setCropImage(bitmap);
        currentOptions().clearOptions();
        currentOptions().setCrop(true);
        currentOptions().setScaledCoordinate(null);
        showPreview(bitmap, bitmap, false);
    }

    /**
     * On failure the screen goes back to the camera.
     */
    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(R.string.alert_fail_shot);
        cardDirection.screenCamera();
    }

    /**
     * Shows the camera loader and opens the camera on the executor. Success or failure is then
     * handled on the main thread.
     */
    protected void setupToolbar() {
        showCameraLoader();
        final BaseCameraActivity activity = this;
        RxThreadUtils.runOnThreadObservable(Schedulers.from(executor),
                () -> activity.openCamera())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(opened -> activity.onCameraOpened(opened),
                        throwable -> activity.onCameraOpenError(throwable));
    }

    // Opens the camera with CameraSpecs.preference.cameraId. It throws exceptions.
    private void openCamera() {
        // CameraSpecs is re-initialized on every open, before availability is checked. Either
        // exception reaches onCameraOpenError.
        CameraSpecs.initialize();
        if (!CameraHelper.isCameraAvailable()) {
            throw new IllegalStateException("Camera is unavailable.");
        }

        if (!openCameraId(CameraSpecs.preference.cameraId)) {
            throw new RuntimeException("Opening camera fails.");
        }
    }

    /**
     * The activity may have paused while the camera was opening, so nothing is set up then.
     * Clearing shotInProgress lets preview frames flow again.
     */
    private void onCameraOpened(Boolean opened) {
        if (paused) return;

        shotInProgress = false;

        // Views must be attached before the preview size is read and the preview is started. The
        // flash is then reapplied from the current toggle.
        setupCameraViews();
        readPreviewSize();
        resumeCameraPreview();
        onClickFlash(binding.boxCameraCamera.getFlash());
    }

    /**
     * The error dialog closes the activity when confirmed.
     */
    private void onCameraOpenError(Throwable throwable) {
        throwable.printStackTrace();
        CrashReporter.recordException(throwable);
        onView();
        showCameraError();
    }

    private boolean openCameraId(int cameraId) {
        return cameraWrapper.open(cameraId);
    }

    private void setupCameraViews() {
        // Views that survived a pause without being released are reused. The layout subscription
        // is made only once, when the preview is created.
        if (cameraPreview == null) {
            CameraPreview cameraPreviewTmp = new CameraPreview(appContext, baseActivity, this);
            cameraPreviewTmp.onLayoutDrawn().subscribe(
                    previewSize -> onPreviewLayout(previewSize),
                    throwable -> onPreviewLayoutError(throwable)
            );
            cameraPreview = cameraPreviewTmp;
        }
        if (cameraLineView == null) {
            cameraLineView = new CameraLineView(appContext, baseActivity);
        }

        binding.boxCameraCamera.setCameraView(cameraPreview, cameraLineView);
    }

    private void onPreviewLayout(PreviewSize size) {
        previewWidth = size.getWidth();
        previewHeight = size.getHeight();
    }

    private void onPreviewLayoutError(Throwable throwable) {
        throwable.printStackTrace();
        CrashReporter.recordException(throwable);
        onView();
        showCameraError();
    }

    // Reads the preview size from cameraWrapper.
    private void readPreviewSize() {
        final Camera.Parameters params = cameraWrapper.getParameters();
        // Null parameters leave the earlier size in place.
        if (params == null) return;

        previewSize = params.getPreviewSize();
    }

    // Decodes the captured preview frame off the main thread and shows it as a preview.
    private void captureShot(byte[] data) {
        Log.d(TAG, "takePictureWithoutSound");

        showCameraLoader();
        binding.boxCameraCamera.prepareTakingShot();

        final BaseCameraActivity activity = this;
        RxThreadUtils.runOnThreadObservable(Schedulers.from(executor),
                () -> activity.decodeShot(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> activity.onShotDecoded(pair), throwable -> activity.onShotError(throwable));
    }

    private Pair decodeShot(byte[] data) {
        return decodeBitmaps(data);
    }

    /**
     * first is the refined image and second is the original, both passed on to showPreview.
     */
    private void onShotDecoded(Pair pair) {
        showPreview((Bitmap) pair.first, (Bitmap) pair.second, false);
    }

    private void onShotError(Throwable throwable) {
        throwable.printStackTrace();
        onShotFailed();
    }

    // Decode byte[] to Bitmap file which holds the image and the original image
    private Pair<Bitmap, Bitmap> decodeBitmaps(byte[] data) {
        // Runs the full detector on the whole frame and passes the display orientation, so the
        // view can cut out and rotate the card.
        Camera.Parameters params = cameraWrapper.getParameters();
        if (params == null) return null;

        Camera.Size previewSize = params.getPreviewSize();
        int[] point = detectRectangle(data, previewSize, false);
        int rotateAngle = CameraHelper.getCameraOrientation(baseActivity);

        return binding.boxCameraCamera.getRefinedBitmapFromBytes(data, point, currentOptions(), rotateAngle);
    }

    /**
     * Restarts the camera preview and records the side's first capture. Rotation is reset to 0 and
     * delete is cleared, so loadCardImage will include this side.
     */
    private void showPreview(Bitmap image, Bitmap originalImage, boolean keepRotateAngle) {
        resumeCameraPreview();
        handleCurrentCapture();
        currentOptions().setRotationAngle(0);
        currentOptions().setDelete(false);
        binding.boxCameraPreview.setImage(cardDirection.getDirection(), new CardPreviewImage(image, 0, new CardOriginalImage(originalImage, keepRotateAngle)));
        cardDirection.screenPreview();

        // The saved filter choice is applied to every new shot.
        if (SessionPreferences.CAMERA_FILTER_OPTION()) {
            onClickFilterOn();
        }
    }

    private void onShotFailed() {
        resumeCameraPreview();
        showToast(R.string.alert_fail_shot);
        // Reopening through setupToolbar also clears shotInProgress in onCameraOpened.
        setupToolbar();
    }

    private void handleCurrentCapture() {
        firstCapture(cardDirection.getDirection());
    }

    /**
     * isAdd guards the crop view, so it hears about only the first capture of each side.
     */
    private void firstCapture(CardImage.Direction direction) {
        CaptureSession options = optionsFor(direction);
        if (options.isAdd()) return;
        options.setAdd(true);
        binding.boxCameraCrop.firstCapture(direction);
    }

    @Override
    public void onClickClose() {
        onClickFinish();
    }

    @Override
    public void onClickFinish() {
        closeActivity();
        SelectionStore.get().clear();
    }

    protected void closeActivity() {
        finish();
        clearImages();
    }

    /**
     * Drops the images held by both sides' sessions through optionsManager.
     */
    protected void clearImages() {
        optionsManager.clearImage();
    }

    protected void clearBothDirections() {
        optionsFor(CardImage.Direction.FRONT).clear();
        optionsFor(CardImage.Direction.BACK).clear();
    }

    protected void logData() {
        optionsManager.logData();
    }

    @Override
    public void onClickFlash(CameraTopMenuView.Flash flash) {
        // Also called from onCameraOpened to reapply the toggle. Failures, such as an unsupported
        // mode, are only printed.
        if (paused || cameraWrapper == null) return;
        try {
            Camera.Parameters params = cameraWrapper.getParameters();
            params.setFlashMode(flash.getMode());
            cameraWrapper.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickGallery() {
        final BaseCameraActivity activity = this;
        // Storage permission is requested first. A picked image comes back through
        // onActivityResult.
        permissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> activity.onGalleryPermission(granted), Throwable::printStackTrace);
    }

    private void onGalleryPermission(Boolean granted) {
        if (granted) {
            IntentGalleryUtil.gallery(this);
        } else {
            PermissionUtils.showRationalDialog(appContext, 103);
        }
    }

    /**
     * Removes the preview's touch listener, counts the shot and stamps its time. The frame itself
     * is taken later, in onPreviewFrame.
     */
    @Override
    public void onClickCamera() {
        if (cameraWrapper == null) return;
        if (cameraPreview != null) cameraPreview.setOnTouchListener(null);

        currentOptions().addShot();
        currentOptions().recordShootTime();

        // just ignore exceptions
        try {
            List<String> supportedFeatures = cameraWrapper.getParameters().getSupportedFocusModes();
            // Without continuous-picture focus the shot waits for an autofocus pass. Otherwise the
            // very next frame is taken.
            if (!supportedFeatures.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                CameraHelper.autoFocus(cameraWrapper, (success, camera) -> this.onAutoFocusDone(success, camera));
            } else {
                shotRequested = true;
            }
        } catch (Exception e) {
            // If anything throws here, shotRequested stays false and no frame is taken.
            e.printStackTrace();
        }
    }

    /**
     * The focus result is ignored, so a shot is requested even when focusing failed.
     */
    private void onAutoFocusDone(Boolean success, Camera camera) {
        shotRequested = true;
    }

    @Override
    public void onClickNext() {
        showPreviewLoader();
        final BaseCameraActivity activity = this;
        // On success the pair is uploaded and the activity closes. On error the loader is hidden
        // and the user stays on the preview.
        buildResultObservable().subscribe(result -> activity.uploadResult(result),
                throwable -> activity.onUploadError(throwable));
    }

    private void uploadResult(CardMediaPair result) {
        hidePreviewLoader();
        upload(result);
        closeActivity();
    }

    private void onUploadError(Throwable throwable) {
        hidePreviewLoader();
        ErrorHandler.failToast(throwable, viewContract);
    }

    @Override
    public void onClickRotate() {
        if (!hasCardForDirection()) return;
        binding.boxCameraPreview.onClickRotate(currentOptions());
    }

    @Override
    public void onClickFilter(View v) {
        if (!hasCardForDirection()) return;

        // Toggles on the session's filter flag and saves the choice, so showPreview applies it to
        // later shots.
        if (currentOptions().isFilter()) {
            onClickFilterOff();
            SessionPreferences.CAMERA_FILTER_OPTION(false);
        } else {
            onClickFilterOn();
            SessionPreferences.CAMERA_FILTER_OPTION(true);
        }
    }

    public void onClickFilterOn() {
        showPreviewLoader();
        final BaseCameraActivity activity = this;
        RxThreadUtils.runOnIOThreadObservable(() -> activity.applyFilter())
                .subscribe(image -> activity.onFilterApplied(image),
                        throwable -> activity.onFilterError(throwable));
    }

    private Bitmap applyFilter() {
        // Filters the crop image of whichever side is current when this runs.
        return CardImageProcessor.filterOn(currentOptions().getCropImage());
    }

    private void onFilterApplied(Bitmap image) {
        hidePreviewLoader();
        binding.boxCameraPreview.onClickFilterOn(currentOptions(), cardDirection.getDirection(), image);
    }

    private void onFilterError(Throwable throwable) {
        throwable.printStackTrace();
        hidePreviewLoader();
        // On failure the session's filter flag is reset to false.
        binding.boxCameraPreview.setFilter(currentOptions(), false);
    }

    public void onClickFilterOff() {
        hidePreviewLoader();
        binding.boxCameraPreview.onClickFilterOff(currentOptions(), cardDirection.getDirection(), currentOptions().getCropImage());
    }

    @Override
    public void onClickRetake() {
        if (hasCardForDirection()) {
            // Session data is updated before the screen goes back to the camera.
            currentOptions().updateCameraData(true);
            cardDirection.screenCamera();
        }
    }

    @Override
    public void onClickAddBack() {
        switchPosition(1, false);
        // Runs after the switch, so it resets the newly selected side's shoot time.
        currentOptions().resetShootTime();
        cardDirection.screenCamera();
    }

    @Override
    public void onClickCrop() {
        if (!hasCardForDirection()) return;

        // The crop segment is set up before the original is rotated 90 degrees into the crop view.
        // The crop screen is shown before its region is drawn.
        prepareCrop();

        binding.boxCameraCrop.setImgCropBitmap(cardDirection.getDirection(),
                BitmapUtil.rotateBitmap(currentOptions().getOriginalImage(), 90));
        cardDirection.screenCrop();
        renderCropRegion();
    }

    private void prepareCrop() {
        if (cardDirection.isUndefined()) {
            throw new IllegalStateException("Card direction must be either front or back.");
        }
        CardImage.Direction direction = cardDirection.getDirection();
        CardPreviewItemView view = binding.boxCameraPreview.findPreview(direction);
        if (view != null) {
            int rotationAngle = view.rotationAngle();
            // Preview rotation is folded to 0 or 180. For example, 90 gives 0 and 270 gives 180.
            binding.boxCameraCrop.render(direction, rotationAngle < 180 ? 0 : 180);
        }
    }

    private void renderCropRegion() {
        int[] coordinates = currentOptions().getScaledCoordinate();
        CropSegmentView segment = binding.boxCameraCrop.findCropSegment(cardDirection.getDirection());
        // Without stored coordinates the segment picks its region from the session. Otherwise the
        // stored points are mapped lazily through the supplier.
        if (coordinates == null) {
            segment.renderCropRegion(binding.boxRoot, currentOptions());
        } else {
            final BaseCameraActivity activity = this;
            segment.renderCropRegionWithCoordinates(binding.boxRoot, () -> activity.scaleCoordinates(segment, coordinates));
        }
    }

    private int[] scaleCoordinates(CropSegmentView segment, int[] coordinates) {
        return mapCoordinates(segment, coordinates);
    }

    private int[] mapCoordinates(CropSegmentView segment, int[] coordinates) {
        ImageFitInfo fitInfo = segment.size();
        Bitmap originalImage = currentOptions().getOriginalImage();
        // Maps coordinates from original-image space to the segment's displayed size, the same way
        // processFrame maps frame points to the preview view.
        return PointScaler.scaleAndRotate(coordinates, fitInfo.getActualWidth(), fitInfo.getActualHeight(),
                originalImage.getWidth(), originalImage.getHeight());
    }

    @Override
    public void onClickCropApply() {
        showPreviewLoader();

        CropSegmentView segment = binding.boxCameraCrop.findCropSegment(cardDirection.getDirection());
        // The segment is hidden before cropping on the executor.
        segment.hide();

        final BaseCameraActivity activity = this;
        RxThreadUtils.runOnThreadObservable(Schedulers.from(executor),
                () -> activity.applyCrop(segment))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(image -> activity.showCroppedPreview(image),
                        throwable -> activity.onCropError(throwable));
    }

    private Bitmap applyCrop(CropSegmentView segment) {
        return segment.apply(currentOptions());
    }

    private void onCropError(Throwable throwable) {
        throwable.printStackTrace();
        // On failure the previous crop image is shown, so the preview comes back unchanged.
        showCroppedPreview(currentOptions().getCropImage());
    }

    private void showCroppedPreview(Bitmap image) {
        hidePreviewLoader();
        binding.boxCameraPreview.setBitmap(currentOptions(), cardDirection.getDirection(), image);
        cardDirection.screenPreview();
    }

    @Override
    public void onClickCropCancel() {
        cardDirection.screenPreview();
    }


    // At least frontImagePair should be non-null.
    protected Observable<CardMediaPair> buildResultObservable() {
        // zip emits once both sides are ready. Both loads run one after the other on the executor,
        // and results arrive on the main thread.
        return Observable.zip(
                loadCardImage(CardImage.Direction.FRONT),
                loadCardImage(CardImage.Direction.BACK),
                (frontLocal, backLocal) -> buildResult(frontLocal, backLocal));
    }

    private static CardMediaPair buildResult(LocalMediaItem frontLocal, LocalMediaItem backLocal) {
        // The original paths are recorded in OriginalCardStore, with an empty back path when there
        // is no back. frontLocal is dereferenced directly, so the front must have produced an
        // item.
        String backOriginalPath = backLocal != null ? backLocal.getOriginalPath() : "";
        OriginalCardStore.INSTANCE.add(
                new OriginalCardStore.OriginalCard(frontLocal.getOriginalPath(), backOriginalPath));
        LocalMedia backMedia = backLocal != null ? backLocal.getLocalMedia() : null;
        return new CardMediaPair(frontLocal.getLocalMedia(), backMedia);
    }

    protected Observable<LocalMediaItem> loadCardImage(CardImage.Direction direction) {
        CaptureSession options = optionsFor(direction);
        // A deleted side yields a null item at once, without using the executor.
        if (options.isDelete()) {
            return Observable.just(null);
        }

        final BaseCameraActivity activity = this;
        return RxThreadUtils.runOnThreadObservable(Schedulers.from(executor),
                () -> activity.buildCardImage(direction, options))
                .observeOn(AndroidSchedulers.mainThread());
    }

    // If no shot exists for the direction, returns null.
    private LocalMediaItem buildCardImage(CardImage.Direction direction, CaptureSession options) {
        CardPreviewImage pair = binding.boxCameraPreview.findCardPreviewImage(direction);
        if (pair == null || pair.getBitmap() == null) return null;

        Bitmap bitmap = pair.getBitmap();
        if (bitmap == null) return null;

        String originalPath = "";
        try {
            // The original is saved only when resizing is on and an original bitmap exists. It is
            // written as JPEG at quality 80, scaled by the configured shorter-side length, and any
            // failure leaves the path empty.
            if (resizingConfig != null && resizingConfig.isOn() && pair.getOriginalImage() != null && pair.getOriginalImage().getBitmap() != null) {
                originalPath = BitmapUtil.saveBitmapInternalFileWithShorterSidePixelScale(pair.getOriginalImage().getBitmap(), Bitmap.CompressFormat.JPEG, 80, resizingConfig.getShorterSideLength()).getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int angle = options.getRotationAngle();

        // Half-turns are baked into the pixels and only the rest stays as an angle. For example,
        // 270 rotates the bitmap 180 and leaves 90, while 180 leaves 0; angles under 180 pass
        // through as they are.
        if (options.isRotate() && angle >= 180) {
            bitmap = BitmapUtil.rotateBitmap(bitmap, 180);
            angle -= 180;
        }

        LocalMedia media = LocalMedia.newInternal(bitmap, angle);
        if (media != null) media.setTracker(options.getRotationTracker());
        return new LocalMediaItem(media, originalPath);
    }

    protected CaptureSession currentOptions() {
        return optionsFor(cardDirection.getDirection());
    }

    protected CaptureSession optionsFor(CardImage.Direction direction) {
        return optionsManager.findDirectionOptions(direction);
    }

    @Override
    public void updateUIToCamera() {
        // The flag is consumed once and nothing is shown. Otherwise the camera view is shown, the
        // others are hidden, and setupToolbar reopens the camera.
        if (resultPending) {
            resultPending = false;
            return;
        }

        Log.d(TAG, "updateUIToCamera");
        binding.boxCameraCamera.show(cardDirection.getDirection());
        binding.boxCameraPreview.hide();
        binding.boxCameraCrop.hide();
        setupToolbar();
    }

    @Override
    public void updateUIToPreview() {
        Log.d(TAG, "updateUIToPreview");
        binding.boxCameraPreview.show(currentOptions());
        binding.boxCameraCrop.hide();
        binding.boxCameraCamera.hide();

        // Both crop bitmaps are cleared whenever the preview screen is shown.
        binding.boxCameraCrop.setImgCropBitmap(CardImage.Direction.FRONT, null);
        binding.boxCameraCrop.setImgCropBitmap(CardImage.Direction.BACK, null);

        CardImage.Direction toDirection = cardDirection.getDirection();
        // If the back side has no preview, the pager falls back to the front, with a smooth
        // scroll.
        if (toDirection == CardImage.Direction.BACK && !binding.boxCameraPreview.hasBack()) {
            toDirection = CardImage.Direction.FRONT;
        }

        switchDirection(toDirection, true);
    }

    @Override
    public void updateUIToCrop() {
        binding.boxCameraCrop.show();
        binding.boxCameraCamera.hide();
        binding.boxCameraPreview.hide();
    }

    protected void showPreviewLoader() {
        showLoader();
        binding.boxCameraPreview.setButtonClickedOnPreview(true);
    }

    protected void hidePreviewLoader() {
        hideLoader();
        binding.boxCameraPreview.setButtonClickedOnPreview(false);
    }

    protected void showCameraLoader() {
        showLoader();
        binding.boxCameraCamera.setButtonClickedOnCamera(true);
    }

    /**
     * Hides the loader, clears the camera button flag and restarts the camera preview.
     */
    protected void resumeCameraPreview() {
        hideLoader();
        binding.boxCameraCamera.setButtonClickedOnCamera(false);
        cameraWrapper.startPreview();
    }

    protected boolean hasCardForDirection() {
        // Reports whether the current side has a preview bitmap. It throws when the side is
        // neither front nor back.
        if (cardDirection.getDirection() == CardImage.Direction.FRONT) {
            return binding.boxCameraPreview.findBitmap(CardImage.Direction.FRONT) != null;
        } else if (cardDirection.getDirection() == CardImage.Direction.BACK) {
            return binding.boxCameraPreview.findBitmap(CardImage.Direction.BACK) != null;
        } else {
            throw new IllegalStateException("Card direction must be either front or back.");
        }
    }

    protected boolean isFrontOrBackShown() {
        return binding.boxCameraPreview.isFrontOrBackShow();
    }

    @Subscribe
    public void onEvent(CameraCompleteEvent event) {
        closeActivity();
    }
}
