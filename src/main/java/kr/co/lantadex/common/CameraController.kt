/*
 * Wraps the legacy android.hardware.Camera with a paused flag, so most calls do nothing while the
 * owner is paused or no camera is open. The usual order is open, then initialize with a surface
 * holder and a preview callback, then the preview, parameter and focus calls, and finally
 * stopCamera followed by clear. stopCamera releases the device but keeps the reference, so isReady
 * stays true until clear drops it.
 */
package kr.co.lantadex.common

import android.hardware.Camera
import android.view.SurfaceHolder
import java.io.IOException
import rx.functions.Action2

class CameraController {
    private var camera: Camera? = null
    private var isPaused = false

    /**
     * True only while a camera is open and the owner is not paused. It gates the preview,
     * parameter and focus calls, but not open, stopCamera or clear.
     */
    private val isReady: Boolean
        get() = camera != null && !isPaused

    fun onResume() {
        isPaused = false
    }

    fun onPause() {
        isPaused = true
    }

    fun open(cameraId: Int): Boolean {
        try {
            // Calling open again reuses the camera already held. A failed Camera.open is logged,
            // and the method returns false.
            if (camera == null) {
                camera = Camera.open(cameraId)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return camera != null
    }

    @Throws(IOException::class)
    fun initialize(displayOrientation: Int, holder: SurfaceHolder, previewCallback: Camera.PreviewCallback) {
        // Returns silently when not ready; otherwise an IOException from setPreviewDisplay reaches
        // the caller, unlike setPreviewDisplay below, which only logs it.
        if (!isReady) return

        camera?.let {
            it.setDisplayOrientation(displayOrientation)
            it.setPreviewDisplay(holder)
            it.setPreviewCallback(previewCallback)
            it.startPreview()
        }
    }

    fun setPreviewDisplay(holder: SurfaceHolder) {
        if (!isReady) return

        try {
            camera?.setPreviewDisplay(holder)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun stopCamera() {
        camera?.let {
            // The preview callback is detached before stopping so no frames arrive during
            // teardown; release still runs if stopping throws.
            try {
                it.setPreviewCallback(null)
                it.stopPreview()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            it.release()
        }
    }

    fun startPreview() {
        if (!isReady) return
        camera?.startPreview()
    }

    fun stopPreview() {
        if (!isReady) return
        camera?.stopPreview()
    }

    fun getParameters(): Camera.Parameters? {
        if (!isReady) return null
        return camera?.parameters
    }

    fun setParameters(parameters: Camera.Parameters) {
        if (!isReady) return
        camera?.setParameters(parameters)
    }

    fun autoFocus(callback: Action2<Boolean, Camera>?) {
        if (!isReady) return
        try {
            // The camera's focus result is passed through notifyAutoFocus, which logs any
            // exception the callback throws instead of letting it escape.
            camera?.autoFocus { success, cam -> notifyAutoFocus(callback, success, cam) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun cancelAutoFocus() {
        if (!isReady) return
        camera?.cancelAutoFocus()
    }

    fun clear() {
        camera = null
    }

    companion object {
        private fun notifyAutoFocus(callback: Action2<Boolean, Camera>?, success: Boolean, cam: Camera) {
            if (callback != null) {
                try {
                    callback.call(success, cam)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        }
    }
}
