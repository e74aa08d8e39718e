package kr.co.lantadex.jobs.links

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.now.NowPostDetailWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/**
 * A page's photo upload taken with the camera. In a class of its own: FileProvider keeps the roots it first read
 * for the whole process, and Robolectric gives each test its own storage folders.
 */
@RunWith(AppTestRunner::class)
class WebPhotoUploadJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPagesPhotoUploadHandsTheCameraAContentUri() {
        JobSupport.signIn("upload@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // the system's prompt, answered yes
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        val page = Robolectric.buildActivity(NowPostDetailWebViewActivity::class.java,
            NowPostDetailWebViewActivity.newIntent(app, LocalServer.baseUrl() + "/web")).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback<Array<Uri>> {}, null) // the page's file input
        val chooser = until("chooser") { shadowOf(page).nextStartedActivityForResult }
        val camera = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        val out = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! // a file:// one is refused on Android 7+
        assertEquals(out.toString(), "content" to "kr.co.lantadex.fileprovider", out.scheme to out.authority)
    }
}
