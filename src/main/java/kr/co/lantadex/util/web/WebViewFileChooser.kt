/*
 * Holds the pending web view file-pick callbacks, one taking an array of Uris and one taking a
 * single Uri, plus a photo Uri. Each onReceiveValue or reset call delivers once and then clears
 * its callback, so any later delivery does nothing.
 */
package kr.co.lantadex.util.web

import android.net.Uri
import android.webkit.ValueCallback

class WebViewFileChooser {
    var filePathCallback: ValueCallback<Array<Uri?>>? = null
    var uploadFile: ValueCallback<Uri>? = null
    var photoUri: Uri? = null

    fun hasFilePathCallback() = filePathCallback != null
    fun hasUploadFile() = this.uploadFile != null

    fun onReceiveValue(uris: Array<Uri?>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    fun onReceiveValue(uri: Uri?) {
        uploadFile?.onReceiveValue(uri)
        uploadFile = null
    }

    fun resetFilePathCallback() {
        // Passing null tells the waiting page that the pick was cancelled.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    fun resetUploadFile() {
        uploadFile?.onReceiveValue(null)
        uploadFile = null
    }
}
