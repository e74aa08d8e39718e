package kr.co.lantadex.ui.cardbook

/**
 * Show and hide are separate calls, and neither one reports whether the tip is visible.
 */
interface CameraShutterTooltip {

    /**
     * 셔터 팁을 보여준다.
     */
    fun showCameraShutterTooltip()

    /**
     * 셔터 팁을 감춘다.
     */
    fun hideCameraShutterTooltip()
}
