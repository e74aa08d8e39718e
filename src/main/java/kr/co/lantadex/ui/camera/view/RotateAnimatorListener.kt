/*
 * When a preview page's rotation animation ends, reads the page's new angle and stores it both in
 * the pager adapter for the current page and in the capture session. It then clears the preview
 * click flag so that PreviewView accepts the next rotate tap.
 */
package kr.co.lantadex.ui.camera.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kr.co.lantadex.ui.camera.capture.CaptureSession
import kr.co.lantadex.ui.camera.preview.CardPreviewItemView

/**
 * [PreviewView]에서 회전 에니메이션이 동작하고 끝났을 때 실행할 Listener
 */
class RotateAnimatorListener(
    private val previewItem: CardPreviewItemView,
    private val previewView: PreviewView,
    private val captureSession: CaptureSession,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val angle = previewItem.rotationAngle()
        previewView.pagerAdapter?.setImageRotation(
            previewView.binding.pagerPreview.currentItem,
            angle
        )
        captureSession.rotationAngle = angle
        previewView.setButtonClickedOnPreview(false)
    }
}
