/*
 * Turns the camera deep link into an intent for the card creation screen and declares that the
 * link requires login.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.camera.activity.CreateCardActivity

class CameraDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.CAMERA

    override val isLoginRequired: Boolean = true

    /**
     * This never returns null despite the nullable type, and the uri is ignored.
     */
    override fun toIntent(context: Context, uri: Uri): Intent? {
        return Intent(context, CreateCardActivity::class.java)
    }
}
