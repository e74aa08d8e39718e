/*
 * Drives the app's background entry points the way Android would: scheduled stack and group sync
 * jobs, the content provider other apps query, FCM messages and notification delete intents, the
 * migration service, the home-screen widget's list factory, the incoming-call service and the
 * contacts sync adapter. Before each test it clears sync state, resets JobIntentService's static
 * enqueuer cache, signs in and empties the local database. Data is prepared through the app's own
 * helpers, which write to the server and queue local writes on RepositoryExecutor, so
 * drainDatabaseWrites runs before anything reads the database. Asynchronous results are awaited
 * with JobSupport.until, whose block returns null while there is still nothing to report.
 */
package kr.co.lantadex.jobs.background

import android.Manifest
import android.accounts.AccountManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SyncResult
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.RemoteMessage
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.background.contact.SyncService
import kr.co.lantadex.background.service.CallService
import kr.co.lantadex.background.service.FcmService
import kr.co.lantadex.background.service.MigrationMainService
import kr.co.lantadex.background.service.NotiClearService
import kr.co.lantadex.background.service.sync.SyncGroupJobIntentService
import kr.co.lantadex.background.service.sync.SyncStackJobIntentService
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.data.helper.GroupHelper
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.preferences.MigrationPrefs
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.card.CardRepository
import kr.co.lantadex.data.repository.group2.GroupQueries
import kr.co.lantadex.data.repository.RepositoryExecutor
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.repository.search.CardQuery
import kr.co.lantadex.data.repository.stack.IndexRepository
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.CardApi
import kr.co.lantadex.data.retrofit.service.GroupApi
import kr.co.lantadex.data.store.NotiStore
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.await
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.caller.CallerIdView
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialog
import kr.co.lantadex.ui.more.sync.MobileContactSyncActivity
import kr.co.lantadex.ui.more.sync.dialog.SyncContactAccountDialog
import kr.co.lantadex.ui.more.sync.options.MobileContactSyncOptionsActivity
import kr.co.lantadex.ui.widget.NowAppWidget
import kr.co.lantadex.ui.widget.NowEventWidgetService
import kr.co.lantadex.util.AppInfo
import kr.co.lantadex.util.ServiceUtil
import kr.co.lantadex.util.SyncScheduler
import kr.co.lantadex.util.contact.ContactAccounts
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import stubs.server.LocalServer
import stubs.server.Store

/** The app's background entry points, driven as Android drives them, against the local server stand-in. */
@RunWith(AppTestRunner::class)
class BackgroundJobsTest {
    /**
     * Starts the shared server once per class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()

        /** Registers a card with a mobile number in my book through the app's CardHelper (server and local DB). */
        fun registerCard(name: String, mobile: String): Card {
            // The mobile number is given as a KR number, which the provider and caller-id tests
            // later look up in normalized form.
            val card = Card().apply { data = CardData().apply { setName(Name(name)); company = "Acme"; this.mobile = Telephone(mobile, "KR") } }
            // Waits for directRegister's result, then for its queued local writes, so the card's
            // stack is readable on return.
            return await("card", CardHelper().directRegister(0, card, false)).also { drainDatabaseWrites() }
        }

        /** Waits for the local writes the app has handed to its RepositoryExecutor (saved stacks, groups). */
        fun drainDatabaseWrites() {
            // Queues a no-op countdown on RepositoryExecutor and asserts it ran within 20 seconds,
            // so a stalled executor fails the test instead of leaving later reads stale.
            val done = CountDownLatch(1)
            RepositoryExecutor.execute { done.countDown() }
            assertTrue(done.await(20, TimeUnit.SECONDS))
        }
    }

    /**
     * Robolectric gives each test a new application, so it is read through a getter.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // A new process: no sync job left running by an earlier test, and JobIntentService's enqueuers (cached
        // statically with the scheduler of the app that first used them) are made for this test's app.
        ServiceUtil.clearSync()
        ReflectionHelpers.getStaticField<HashMap<*, *>>(JobIntentService::class.java, "sClassWorkEnqueuer").clear()
        JobSupport.signIn("background@example.com")
        // Cleared after sign-in, so each test starts with an empty book.
        DatabaseManager.clear(false)
    }

    /** Plays JobScheduler: takes the app's pending job and hands its work to the service as the job engine does. */
    private fun runJob(cls: Class<out JobIntentService>, jobId: Int, running: () -> Boolean) {
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        // Confirms that the scheduling call queued this service under this job id before the job
        // runs.
        assertEquals(cls.name, scheduler.getPendingJob(jobId)!!.service.className)
        // Cancelled so the pending job is not started a second time.
        scheduler.cancel(jobId)
        val service = Robolectric.buildService(cls).create().get()
        // The job engine calls onHandleWork on a worker thread, which the work holds until it ends.
        val work = Thread { JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent()) }.apply { start() }
        // Done only once the service no longer reports itself running and the worker thread has
        // ended; the database writes it queued are drained after.
        until("$cls done") { if (running() || work.isAlive) null else true }
        drainDatabaseWrites()
    }

    @Test
    fun stackSyncBringsTheServersStacksAndDeletedCards() {
        val kept = registerCard("Kim Minsu", "010-1111-2222")
        val gone = registerCard("Lee Jiwon", "010-3333-4444")
        // Emptying the database leaves both stacks on the server only, so the sync alone must
        // bring them back.
        DatabaseManager.clear(false) // a new device: the book is on the server only
        assertTrue(SyncScheduler.syncStacks())
        // Job id 1001 belongs to stack sync and 1002 to group sync.
        runJob(SyncStackJobIntentService::class.java, 1001, SyncStackJobIntentService::isProcessing)
        assertEquals(setOf(kept.cardStackId, gone.cardStackId), StackService.findAll().map { it.id }.toSet())

        // The card is deleted through the API alone, so only the next stack sync can drop its
        // stack locally.
        RetrofitManager.get().getInstance(CardApi::class.java).delete(listOf(gone.id)).toBlocking().first() // deleted on another device
        assertTrue(SyncScheduler.syncStacks())
        runJob(SyncStackJobIntentService::class.java, 1001, SyncStackJobIntentService::isProcessing)
        assertEquals(listOf(kept.cardStackId), StackService.findAll().map { it.id })
    }

    @Test
    fun groupSyncBringsNewGroupsAndDropsDeletedOnes() {
        val api = RetrofitManager.get().getInstance(GroupApi::class.java)
        // Created through GroupHelper, so it exists both locally and on the server; the next two
        // calls change only the server.
        val dropped = await("group", GroupHelper().create("Vendors")) // here and on the server
        api.create("Clients").toBlocking().first() // made on another device
        api.delete(listOf(dropped.id)).toBlocking().first()
        assertTrue(SyncScheduler.syncGroups())
        runJob(SyncGroupJobIntentService::class.java, 1002, SyncGroupJobIntentService::isProcessing)
        assertEquals(listOf("Clients"), GroupQueries.findAll().map { it.name })
    }

    /**
     * A device has one "Session" file. Robolectric gives each test a new app with new files, while SessionPreferences
     * keeps the file of the first test's app; the provider reads this test's file, so the session is copied there.
     */
    private fun shareSession() = app.getSharedPreferences(SessionPreferences.SPF_NAME, 0).edit().clear().apply {
        // Copies each entry by its type; any value that is not Boolean, Long, Int or String is
        // left out.
        SessionPreferences.spf.all.forEach { (k, v) -> when (v) { is Boolean -> putBoolean(k, v); is Long -> putLong(k, v); is Int -> putInt(k, v); is String -> putString(k, v) } }
    }.commit()

    @Test
    fun dataProviderAnswersOtherApps() {
        val card = registerCard("Park Soyeon", "010-5555-6666")
        // The extra arguments go to the provider as selection arguments, with no projection or
        // selection.
        fun query(path: String, vararg args: String) =
            app.contentResolver.query(Uri.parse("content://kr.co.lantadex.provider/$path"), null, null, arrayOf(*args), null)
        fun first(path: String, column: String, vararg args: String) =
            query(path, *args)!!.use { it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(column)) }

        shareSession()
        // IS_SIGNED_IN reports "1" while the session says logged in.
        assertEquals("1", first("IS_SIGNED_IN", "IS_SIGNED_IN"))
        query("GET_USER_INFO")!!.use {
            it.moveToFirst()
            // GET_USER_INFO puts the user id in column 0 and the email in column 1.
            assertEquals(SessionPreferences.ID(), it.getLong(0))
            assertEquals("background@example.com", it.getString(1))
        }
        assertEquals(AppInfo.getAppVersionCode().toString(), first("GET_VERSION", "VERSION"))
        // The lookup uses the normalized form: the leading 0 of the national number is dropped and
        // +82 put in front.
        query("SEARCH_MYBOOK_STACKS", "+821055556666")!!.use {
            assertEquals(1, it.count); it.moveToFirst()
            assertEquals(card.cardStackId, it.getLong(0))
        }
        // A number in no card gives a null cursor, not an empty one.
        assertNull(query("SEARCH_MYBOOK_STACKS", "+821099990000"))
        SessionPreferences.IS_LOGGED_IN(false)
        // The provider reads the file again on each query, so it sees the logged-out flag once the
        // session is copied anew.
        shareSession()
        assertEquals("0", first("IS_SIGNED_IN", "IS_SIGNED_IN"))
    }

    @Test
    fun dismissedNotificationIsDroppedFromTheStore() {
        NotiStore.clear()
        val fcm = Robolectric.setupService(FcmService::class.java)
        for (title in listOf("First", "Second")) {
            fcm.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("title" to title, "category" to "notice", "action" to "notice")).build())
            // The main looper is idled after each message so it is stored and posted before the
            // next.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The store lists the newest notification first.
        assertEquals(listOf("Second", "First"), NotiStore.getNotis().map { it.title })

        // The user swipes "First" away: the system sends its delete intent, which starts NotiClearService.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Picks the notification whose delete intent carries the Noti titled "First".
        val first = posted.first { shadowOf(it.deleteIntent).savedIntent.getParcelableExtra<Noti>(NotiClearService.INTENT_KEY)?.title == "First" }
        first.deleteIntent.send()
        val start = shadowOf(app).nextStartedService
        assertEquals(NotiClearService::class.java.name, start.component!!.className)
        // The intent that the delete intent started is passed to the service, as the system would
        // deliver it.
        Robolectric.buildService(NotiClearService::class.java, start).create().startCommand(0, 1)
        assertEquals(listOf("Second"), NotiStore.getNotis().map { it.title })
    }

    @Test
    fun migrationServiceRunsItsSteps() {
        val card = registerCard("Choi Yuna", "010-7777-8888")
        // A book left by an older version: no sort keys, no search index, no migration done.
        CardRepository.get().saveValue(CardRepository.get().findValueByQuery(CardQuery()).onEach { it.nameSort = null; it.companySort = null })
        IndexRepository.get().deleteByStackIds(listOf(card.cardStackId))
        val flags = listOf("MIGRATION_STACK_USER_ID", "MIGRATION_STACK_LIVE", "MIGRATION_STACK_REQUEST_SENT",
            "MIGRATION_INSERT_CARD_IMAGE", "MIGRATION_STACK_SEARCH_INDEX2", "MIGRATION_STACK_NAME_SORT")
        // Every migration flag set false, so each step runs again.
        MigrationPrefs.editor.apply { flags.forEach { putBoolean(it, false) } }.commit()
        assertTrue(IndexRepository.get().search("Choi").isEmpty())

        ServiceUtil.startForegroundService(MigrationMainService.INTENT_ACTION) // as MainActivity starts it
        val start = shadowOf(app).nextStartedService
        Robolectric.buildService(MigrationMainService::class.java, start).create().startCommand(0, 1)
        // generateSequence drains the stopped-service queue until it finds the migration action;
        // until repeats the attempt while none has stopped.
        assertEquals(MigrationMainService.INTENT_ACTION, until("migration stops") { generateSequence { shadowOf(app).nextStoppedService }.firstOrNull { it.action == MigrationMainService.INTENT_ACTION } }.action)

        assertEquals(flags.map { true }, flags.map { MigrationPrefs.spf.getBoolean(it, false) })
        // Clearing the DAO session makes the next read come from the stored rows.
        DatabaseManager.getDaoSession().clear() // read the rows as stored, not card objects the steps loaded earlier
        val vo = CardRepository.get().findValueByQuery(CardQuery()).single()
        // After migration, the name sort key is the full name and the company sort key the
        // company.
        assertEquals(Name.fullName(vo.firstName, vo.lastName) to "Acme", vo.nameSort to vo.companySort)
        assertEquals(setOf(card.cardStackId), IndexRepository.get().search("Choi").map { it.stackId }.toSet())
    }

    @Test
    fun widgetListsNowPostsFromTheNowHost() {
        // The first post's title holds an HTML entity and its excerpt a paragraph tag; the second
        // post has no title.
        LocalServer.store().add("now_posts", Store.obj("title", Store.obj("rendered", "Hiring &amp; careers"),
            "excerpt", Store.obj("rendered", "<p>This week</p>"), "link", "https://now.example/posts/1"))
        LocalServer.store().add("now_posts", Store.obj("excerpt", Store.obj("rendered", "untitled"), "link", "https://now.example/posts/2"))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Creating the widget runs the provider's update, whose layout must contain the list.
        val id = widgets.createWidget(NowAppWidget::class.java, R.layout.now_app_widget) // the user places the widget
        assertNotNull(widgets.getViewFor(id).findViewById<ListView>(R.id.list))

        // The launcher binds the list's RemoteViewsService and asks its factory for the rows.
        val factory = Robolectric.buildService(NowEventWidgetService::class.java).create().get()
            .onGetViewFactory(Intent(app, NowEventWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        // onCreate then onDataSetChanged, in the order the launcher uses, loads the posts before
        // count is read.
        factory.onCreate()
        factory.onDataSetChanged()
        assertEquals(1, factory.count) // a post without a title is left out
        val row = factory.getViewAt(0).apply(app, FrameLayout(app))
        // The entity in the title is decoded and the excerpt's tags removed; the caption is
        // trimmed of leftover whitespace.
        assertEquals("Hiring & careers" to "This week", row.findViewById<TextView>(R.id.txt_title)!!.text.toString() to row.findViewById<TextView>(R.id.txt_caption)!!.text.toString().trim())
    }

    /**
     * Caller ID runs below Android 9 only (PermissionUtils.canReceiveCaller; later versions hand it to the
     * companion caller app), so the device here reports Android 8.1.
     */
    @Test
    fun incomingCallShowsTheCallersCard() {
        registerCard("Jung Hana", "010-2468-1357")
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field changed by reflection, and the finally block restores it
        // so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O_MR1)
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE) // as the user does when asked
            ShadowSettings.setCanDrawOverlays(true)
            // The phone-state broadcast goes to the app's own package, and the looper is idled so
            // its receiver has run before the call state changes.
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING, "010-2468-1357")

            // Skips services started for other reasons until the call service appears.
            val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action == CallService.INTENT_ACTION }
            assertEquals(app.packageName to "010-2468-1357", start.`package` to start.getStringExtra("TELEPHONE_INTENT_KEY"))
            val service = Robolectric.buildService(CallService::class.java, start).create().startCommand(0, 1).get()
            // The call service runs in the foreground under notification id Integer.MAX_VALUE - 1.
            assertEquals(Integer.MAX_VALUE - 1, shadowOf(service).lastForegroundNotificationId)
            val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
            // The caller view is added to the window manager asynchronously, so the test waits for
            // it.
            val shown = until("caller view") { windows.views.filterIsInstance<CallerIdView>().firstOrNull() }
            assertTrue(JobSupport.texts(shown).toString(), JobSupport.texts(shown).containsAll(listOf("Jung Hana", "Acme")))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /** The phone's contacts provider, as far as the app uses it: inserted rows kept in memory. */
    class PhoneContacts : ContentProvider() {
        /**
         * Each insert is kept with the last path segment of its URI, so rows can later be told
         * apart as raw_contacts or data.
         */
        val rows = mutableListOf<Pair<String, ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.add(uri.lastPathSegment!! to ContentValues(values))
            // The returned id is the row count after the insert, so each insert gets a distinct id
            // starting at 1.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        // groups: one Google account with one group; raw_contacts/<id>/data: contact id and lookup key (RawContacts.getContactLookupUri)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                if (uri.pathSegments[0] == "groups") addRow(arrayOf(1L, "My contacts", "me@gmail.com", "com.google"))
                else addRow(arrayOf(uri.pathSegments[1].toLong(), "key" + uri.pathSegments[1]))
            }
        /**
         * Deletes and updates change nothing and report 0 rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun contactSyncWritesTheCardBookIntoThePhonesContacts() {
        registerCard("Jung Hana", "010-2468-1357")
        // Registered under the contacts authority, so the app's contacts writes reach this
        // provider.
        val contacts = Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        // The user turns sync on, reads the one-time permission guide, ticks the Google account in the dialog and
        // saves; the options screen opens.
        MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(false)
        val screen = Robolectric.buildActivity(MobileContactSyncActivity::class.java).setup().get()
        Finger.tap(screen.findViewById<View>(R.id.switch_google_sync)!!.findViewById<View>(R.id.box_toggle)!!)
        // Finds the dialog of the given class among the activity's fragments and returns its view,
        // or null while it is not showing.
        fun dialogView(cls: Class<*>) = screen.supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) }?.view
        Finger.tap(until("permission guide") { dialogView(PermissionGuideDialog::class.java) }.findViewById<View>(R.id.btn_confirm)!!)
        val dialog = until("account dialog") { dialogView(SyncContactAccountDialog::class.java) }
        // The account row is found by its tag, the account name.
        Finger.tap(dialog.findViewWithTag<View>("me@gmail.com")!!.findViewById<View>(R.id.checkbox)!!)
        Finger.tap(dialog.findViewById<View>(R.id.btn_save)!!)
        val next = until("options screen") { shadowOf(screen).nextStartedActivityForResult }
        assertEquals(MobileContactSyncOptionsActivity::class.java.name, next.intent.component!!.className)

        // On the options screen the user taps "complete".
        val options = Robolectric.buildActivity(MobileContactSyncOptionsActivity::class.java, next.intent).setup().get()
        // Searches the view tree depth-first and returns the first Toolbar found.
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        // The first menu item's action view is the complete button.
        Finger.tap(toolbar(options.window.decorView)!!.menu.getItem(0).actionView!!)
        until("options saved") { if (options.isFinishing) true else null }

        // The app's account now syncs contacts automatically; Android's sync manager binds SyncService and runs its adapter.
        val account = AccountManager.get(app).getAccountsByType(ContactAccounts.ACCOUNT_TYPE).single()
        assertTrue(ContentResolver.getIsSyncable(account, ContactsContract.AUTHORITY) > 0 && ContentResolver.getSyncAutomatically(account, ContactsContract.AUTHORITY))
        val sync = Robolectric.buildService(SyncService::class.java).create().get()
        // Runs the adapter directly, as Android's sync manager would after binding the service.
        sync.syncAdapter!!.onPerformSync(account, Bundle(), ContactsContract.AUTHORITY, null, SyncResult())

        // Waits until at least seven data rows have been inserted for the one contact.
        val data = until("contact rows") { contacts.rows.filter { it.first == "data" }.takeIf { it.size >= 7 } }
        // The single raw contact belongs to the account ticked in the dialog.
        assertEquals("me@gmail.com", contacts.rows.single { it.first == "raw_contacts" }.second.getAsString(RawContacts.ACCOUNT_NAME))
        fun value(mime: String, column: String) = data.first { it.second.getAsString(Data.MIMETYPE) == mime }.second.getAsString(column)
        assertEquals("Jung Hana", value(StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME))
        assertEquals("010-2468-1357", value(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER))
        assertEquals("Acme", value(Organization.CONTENT_ITEM_TYPE, Organization.COMPANY))
    }
}
