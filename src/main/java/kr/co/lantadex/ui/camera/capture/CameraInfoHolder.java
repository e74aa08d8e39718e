package kr.co.lantadex.ui.camera.capture;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera 정보와 지원하는 프리뷰, 픽쳐 크기 목록을 보관한다.
 */
public class CameraInfoHolder {

    /**
     * info is a blank CameraInfo and both lists are empty until the caller fills them.
     */
    public Camera.CameraInfo info = new Camera.CameraInfo();
    public List<Camera.Size> sizePreviews = new ArrayList<>();
    public List<Camera.Size> sizePictures = new ArrayList<>();

}
