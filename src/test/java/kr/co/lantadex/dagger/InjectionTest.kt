/*
 * Under AppTestRunner, with the real Application and a local server, checks that injection reaches
 * an activity's presenter, a view model, a fragment, a dialog, a custom view, a service and a
 * broadcast receiver. Fields the test cannot read directly go through injected.
 */
package kr.co.lantadex.dagger

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.R
import kr.co.lantadex.background.receiver.BootReceiver
import kr.co.lantadex.background.service.FcmService
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.common.view.component.profile.FullInputView
import kr.co.lantadex.ui.inquiry.InquiryActivity
import kr.co.lantadex.ui.master.MasterQrCodeActivity
import kr.co.lantadex.ui.master.MasterQrCodeViewModel
import kr.co.lantadex.ui.settings.SignoutDialog
import kr.co.lantadex.ui.settings.developer.DeveloperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubs.server.LocalServer

/** Both dependency graphs, as the app builds them, inject each kind of Android part. */
@RunWith(AppTestRunner::class)
class InjectionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }

        /** A member that the graph fills, read the way its generated injector writes it. */
        fun injected(owner: Any, name: String): Any? = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
            .firstNotNullOf { runCatching { it.getDeclaredField(name) }.getOrNull() }
            .apply { isAccessible = true }.get(owner)
    }

    @Test
    fun activityPresenterIsInjectedWithItsView() {
        val activity = Robolectric.buildActivity(InquiryActivity::class.java).setup().get()
        // The presenter reports to the activity that the graph handed it: the email field shows the error.
        activity.presenter.isValid("", "content")
        assertEquals(activity.getString(R.string.alert_empty_email), activity.findViewById<com.dranotra.designsystem.component.input2.Input2Text>(R.id.input_email)!!.error)
    }

    @Test
    fun hiltViewModelIsMadeByTheHiltGraph() {
        val activity = Robolectric.buildActivity(MasterQrCodeActivity::class.java).setup().get()
        // The provider uses the activity's default factory, so this succeeds only if that factory
        // can build this view model.
        assertNotNull(ViewModelProvider(activity)[MasterQrCodeViewModel::class.java])
    }

    @Test
    fun fragmentDialogViewServiceAndReceiverAreInjected() {
        val activity = Robolectric.buildActivity(InquiryActivity::class.java).setup().get()
        val fragment = DeveloperFragment()
        // commitNow attaches the fragment synchronously, so injection has already run when the
        // field is read.
        activity.supportFragmentManager.beginTransaction().add(fragment, "developer").commitNow()
        assertNotNull(injected(fragment, "authHelper"))

        val dialog = SignoutDialog()
        dialog.show(activity.supportFragmentManager, "signout")
        // show commits asynchronously, so the looper is idled before the dialog's fields are read.
        ShadowLooper.idleMainLooper()
        assertEquals(activity, injected(dialog, "hostActivity"))

        assertNotNull(FullInputView(activity).resourceManager)

        val service = Robolectric.buildService(FcmService::class.java).create().get()
        assertNotNull(injected(service, "deviceHelper"))

        val receiver = BootReceiver()
        // onReceive is called directly with the application, and afterwards its context field must
        // hold that same application.
        receiver.onReceive(BaseApplication.get(), Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(BaseApplication.get(), receiver.context)
    }
}
