/*
 * Plain holder pairing a camera id with its chosen preview and picture sizes.
 */
package kr.co.lantadex.ui.camera.capture;

import android.hardware.Camera;

public class CameraConfig {

    public int cameraId;
    public Camera.Size preview;
    public Camera.Size picture;

}
