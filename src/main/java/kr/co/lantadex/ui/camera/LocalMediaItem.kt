/*
 * Pairs an optional LocalMedia with a required originalPath string.
 */
package kr.co.lantadex.ui.camera

import kr.co.lantadex.ui.camera.activity.vo.LocalMedia

class LocalMediaItem(
    val localMedia: LocalMedia?,
    val originalPath: String
)
