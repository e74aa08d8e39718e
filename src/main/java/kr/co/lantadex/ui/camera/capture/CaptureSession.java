/*
 * Keeps the state of one capture pass: the original and cropped bitmaps, the crop corner
 * coordinates, a rotation tracker, option flags and two timers. The stats methods create a
 * CameraData on first use and append the current flags, rotation and timings to it, so it builds
 * up across shots until clearData drops it. The clear methods reset options and images but leave
 * the CameraData and the timers alone. The session timer starts at construction and is never
 * reset, while the shot timer restarts through resetShootTime.
 */
package kr.co.lantadex.ui.camera.capture;

import android.graphics.Bitmap;

import java.util.Date;

import kr.co.lantadex.data.entity.log.card.CameraData;
import kr.co.lantadex.ui.camera.capture.rotation.RotationTracker;
import kr.co.lantadex.ui.camera.geometry.Quadrilateral;

public class CaptureSession {
    public static final String TAG = "a";
    private Bitmap originalImage;
    private Bitmap cropImage;
    private int[] scaledCoordinates;
    /**
     * Created once and never replaced; clearOptions resets its angles and auto flag in place, and
     * isRotate is true only when the current angle differs from the initial one.
     */
    private RotationTracker rotationTracker = new RotationTracker();
    private boolean delete = false;
    private boolean add = false;
    private boolean selfCrop = false;
    private boolean autoCrop = false;
    private boolean crop = false;
    private boolean filter = false;
    private Quadrilateral scaledQuadrangle;
    private boolean pending = false;
    /**
     * Restarted by resetShootTime, and also by updateCameraData(true), so recordShootTime measures
     * from the most recent restart.
     */
    private Date shootTime = new Date();
    /**
     * Set at construction only, so getTotalTime and updateTotalTime always measure from when this
     * session object was built.
     */
    private Date sessionStartTime = new Date();

    /**
     * Stays null until a stats method first creates it; clearData sets it back to null so the next
     * stats call starts a fresh record.
     */
    private CameraData cameraData;

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public boolean isRotate() {
        return rotationTracker.isRotated();
    }

    public RotationTracker getRotationTracker() {
        return rotationTracker;
    }

    public int getRotationAngle() {
        return rotationTracker.getRotatedAngle();
    }
    // Rotation 관리 관련 함수들

    public void setRotationAngle(int angle) {
        // RotationTracker throws IllegalArgumentException for 360 or more, so callers must pass an
        // angle already reduced below 360.
        rotationTracker.setRotatedAngle(angle);
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public int[] getScaledCoordinate() {
        return scaledCoordinates;
    }
    // 이미지 정보 관련 함수들

    public void setScaledCoordinate(int[] scaledCoordinates) {
        // The raw array and a Quadrilateral built from it are kept together; passing null clears
        // both, so getScaledQuadrangle returns null afterwards.
        this.scaledCoordinates = scaledCoordinates;
        scaledQuadrangle = scaledCoordinates != null ? new Quadrilateral(scaledCoordinates) : null;
    }

    public Quadrilateral getScaledQuadrangle() {
        return scaledQuadrangle;
    }

    public Bitmap getOriginalImage() {
        return originalImage;
    }

    public void setOriginalImage(Bitmap originalImage) {
        // The previous bitmap is released only by dropping this reference.
        clearOriginalImage();
        this.originalImage = originalImage;
    }

    public Bitmap getCropImage() {
        return cropImage;
    }

    public void setCropImage(Bitmap cropImage) {
        clearCropImage();
        this.cropImage = cropImage;
    }

    public void setSelfCrop(boolean selfCrop) {
        this.selfCrop = selfCrop;
    }

    public void setAutoCrop(boolean autoCrop) {
        this.autoCrop = autoCrop;
    }

    public void resetShootTime() {
        shootTime = new Date();
    }

    public CameraData getCameraData() {
        return cameraData;
    }

    public Long getTotalTime() {
        Date now = new Date();
        // Elapsed milliseconds since construction; for example, built at 1000 ms and called at
        // 6500 ms, it returns 5500.
        return (now.getTime() - sessionStartTime.getTime());
    }

    /**
     * 사진을 찍을 때마다, 총 촬영 개수를 관리함.
     */
    public void addShot() {
        // Same lazy-creation guard as every other stats method here, so any of them can be the
        // first call.
        if (cameraData == null) {
            cameraData = new CameraData();
        }
        cameraData.addShot();
    }

    /**
     * 현재 크롭, 회전, 필터, 가로 여부 정보를 카메라 데이터에 추가한다.
     */
    public void updateCameraData(boolean needResetShootTime) {
        if (cameraData == null) {
            cameraData = new CameraData();
        }
        // Records the values as they are now; landscape comes from rotatedAngle % 180 == 0, so 0
        // or 180 counts as landscape and 90 or 270 does not.
        cameraData.addSelfCrop(selfCrop);
        cameraData.addRotation(rotationTracker.getRotatedAngle());
        cameraData.addFilter(filter);
        cameraData.addLandscape(rotationTracker.isLandscape());
        // Passing true restarts the shot timer so the next recordShootTime counts only from this
        // point.
        if (needResetShootTime) {
            resetShootTime();
        }
    }

    public void updateAutoCrop() {
        if (cameraData == null) {
            cameraData = new CameraData();
        }
        cameraData.addAutoCrop(autoCrop);
    }

    /**
     * 마지막으로 리셋한 시점부터 지금까지의 시간을 촬영 시간으로 기록한다.
     */
    public void recordShootTime() {
        if (cameraData == null) {
            cameraData = new CameraData();
        }
        Date now = new Date();
        // Adds the time since the last restart; for example, a restart at 2000 ms and a call at
        // 3200 ms adds 1200.
        cameraData.addShootTime(now.getTime() - shootTime.getTime());
    }

    public void updateTotalTime() {
        if (cameraData == null) {
            cameraData = new CameraData();
        }
        // Overwrites any earlier total with the time elapsed since construction.
        cameraData.setTotalTime(getTotalTime());
    }

    // 클리어 관련 함수들

    /**
     * 옵션값 초기화
     */
    public void clearOptions() {
        // Leaves both bitmaps and the crop coordinates in place; only flags and rotation go back
        // to their defaults.
        setCrop(false);
        setFilter(false);
        setSelfCrop(false);
        setAutoCrop(false);
        rotationTracker.clear();
    }

    /**
     * 이미지 관련 클리어
     */
    public void clearImage() {
        // Also resets selfCrop and autoCrop, so both clear paths reset those two flags, while
        // crop, filter and rotation survive.
        clearOriginalImage();
        clearCropImage();
        setSelfCrop(false);
        setAutoCrop(false);
    }

    public void clear() {
        // Leaves cameraData, the coordinates and both timers untouched; call clearData separately
        // to start a new stats record.
        clearOptions();
        clearImage();
    }

    public void clearData() {
        cameraData = null;
    }

    public void clearOriginalImage() {
        originalImage = null;
    }

    public void clearCropImage() {
        cropImage = null;
    }
}
