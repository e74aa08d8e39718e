/*
 * Mutable holder for a preview width and height, both defaulting to zero.
 */
package kr.co.lantadex.ui.camera.capture

data class PreviewSize(
        var width: Int = 0,
        var height: Int = 0
)
