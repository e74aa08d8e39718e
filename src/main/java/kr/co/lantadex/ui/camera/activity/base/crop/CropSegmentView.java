/*
 * Bundles a crop segment's container, its image and its crop overlay, and maps the overlay's
 * points to the session's original bitmap. The render methods wait until the image has been drawn
 * before building the crop region, because the region depends on the image's fitted size and
 * offsets. apply then reads the user's crop points and scales them to the original bitmap. It
 * crops that bitmap and records the result in the CaptureSession.
 */
package kr.co.lantadex.ui.camera.activity.base.crop;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kr.co.lantadex.ui.camera.CardImageProcessor;
import kr.co.lantadex.ui.camera.ImageFitInfo;
import kr.co.lantadex.ui.camera.PointScaler;
import kr.co.lantadex.ui.camera.capture.CaptureSession;
import kr.co.lantadex.ui.camera.view.CameraCropView;
import kr.co.lantadex.util.decoration.ViewUtils;

public class CropSegmentView {

    private final View view;

    public final ImageView image;

    public final CameraCropView cropView;

    public CropSegmentView(View view, ImageView image, CameraCropView cropView) {
        this.view = view;
        this.image = image;
        this.cropView = cropView;
    }

    public void initialize(int rotation) {
        cropView.initialize(rotation);
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void setRotation(int rotation) {
        view.setRotation(rotation);
    }

    public void renderCropRegion(View root, CaptureSession session) {
        // Deferred so that ImageFitInfo is computed from the drawn image.
        ViewUtils.afterDrawAction(image, () -> applyCropRegion(session, root));
    }

    private void applyCropRegion(CaptureSession session, View root) {
        ImageFitInfo size = size();

        // Sessions that are not adds get a region bounded by the image's top and bottom; add
        // sessions use the root height instead.
        if (!session.isAdd()) {
            cropView.createRegion(image.getTop(), image.getBottom(), size.getXOffset(), size.getYOffset());
            return;
        }

        cropView.createRegion(size.getXOffset(), size.getYOffset(), root.getHeight());
    }

    public void renderCropRegionWithCoordinates(View root, CoordinateSource coordinateSource) {
        ViewUtils.afterDrawAction(image, () -> applyCoordinateCropRegion(coordinateSource, root));
    }

    private void applyCoordinateCropRegion(CoordinateSource coordinateSource, View root) {
        ImageFitInfo size = size();
        // The source is read only when the deferred action runs, so it supplies the coordinates
        // current at that moment.
        cropView.createRegion(coordinateSource.coordinate(), size.getXOffset(), size.getYOffset(), root.getHeight());
    }

    public void setBitmap(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }

    public void handleFirstCapture() {
        image.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.requestLayout();
        // Resets the overlay's maximum after the image is changed to fill its parent.
        cropView.resetMax();
    }

    public Bitmap apply(CaptureSession session) {
        Bitmap originalImage = session.getOriginalImage();
        int[] crop = cropView.getCropPoints();

        ImageFitInfo imgSize = size();
        // Points are rotated back using the displayed width, then mapped from the displayed image
        // size to the original bitmap's size.
        crop = PointScaler.rotateBack(crop, imgSize.getActualWidth());
        int[] scaledCrop = PointScaler.scalePointToInt(crop, originalImage.getWidth(), originalImage.getHeight(), imgSize.getActualWidth(), imgSize.getActualHeight());
        Bitmap cropBitmap = CardImageProcessor.cropCard(originalImage, scaledCrop);

        session.setCropImage(cropBitmap);
        session.setCrop(true);
        session.setSelfCrop(true);
        // Replaces any points stored earlier, so later steps see the manual crop.
        session.setScaledCoordinate(scaledCrop);

        // The stored crop stays unfiltered; only the returned bitmap is filtered, and only when
        // the session has the filter on.
        return session.isFilter() ? CardImageProcessor.filterOn(cropBitmap) : cropBitmap;
    }

    public void show(){
        cropView.show();
    }

    public void hide() {
        cropView.hide();
    }

    public ImageFitInfo size() {
        // Recomputed from the image's current state on every call.
        return ImageFitInfo.calculate(image);
    }

    public interface CoordinateSource {
        int[] coordinate();
    }
}
