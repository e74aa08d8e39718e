/*
 * Callbacks a host implements so UploadConfirmDialog can fetch a native ad and report banner
 * clicks, exposures and closing.
 */
package kr.co.lantadex.ui.camera

import kr.co.lantadex.ui.ads.AdEventListener
import kr.co.lantadex.ui.ads.AdWrapper

interface UploadDialogListener {
    fun getUnifiedNativeAd(listener: AdEventListener): AdWrapper?
    fun onClickUploadDialogAd(id: Long)
    fun onExposeUploadDialogAd(id: Long)
    fun onUploadConfirmDialogCloseClick()
}
