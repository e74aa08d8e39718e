/*
 * Runs two jobs that write contacts into the phone's own address book rather than the Google
 * account. One saves a card as a contact from the card stack screen; the other runs mobile contact
 * sync. A fake contacts provider, registered under the ContactsContract authority, answers group
 * and lookup queries and records every insert under the last path segment of its URI. Both jobs
 * pass through pickThePhonesBook, which confirms the permission guide, ticks the second account in
 * the account dialog and saves. The tests then assert on the recorded rows: the raw contact's
 * account, and for the card also the structured display name.
 */
package kr.co.lantadex.jobs.settings

import android.Manifest
import android.accounts.AccountManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.SyncResult
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.background.contact.SyncService
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.preferences.AppPreferences
import kr.co.lantadex.data.preferences.MigrationPrefs
import kr.co.lantadex.jobs.background.BackgroundJobsTest
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialog
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.ui.more.sync.ContactSyncActivity
import kr.co.lantadex.ui.more.sync.MobileContactSyncActivity
import kr.co.lantadex.ui.more.sync.dialog.ContactAccountDialog
import kr.co.lantadex.ui.more.sync.options.MobileContactSyncOptionsActivity
import kr.co.lantadex.util.contact.ContactAccounts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The contact-account dialog on a phone with two contact accounts: the second one (the phone's own book) is ticked.
 * On the default window (320x470) the accounts and their three open group lists are taller than the dialog: the list
 * scrolls, and the check box and Save stay below it.
 */
@RunWith(AppTestRunner::class)
class ContactAccountsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()

        /**
         * Used both as account name and account type for the phone's own book: in the provider's
         * groups rows and in the assertions.
         */
        const val PHONE = "vnd.sec.contact.phone"
    }

    /** The phone's contacts provider: a Google account and the phone's own book, inserted rows kept in memory. */
    class TwoAccountContacts : ContentProvider() {
        /**
         * Each insert is kept as (table name, copy of the values); a copy-on-write list lets the
         * test thread read it while the app's contact thread adds to it.
         */
        val rows = java.util.concurrent.CopyOnWriteArrayList<Pair<String, ContentValues>>() // written on the app's contact thread
        override fun onCreate() = true
        /**
         * The id is computed before the row is added, so the first insert returns .../1 and the
         * second .../2; the values are copied into a new ContentValues before being kept.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, rows.size + 1L).also { rows.add(uri.lastPathSegment!! to ContentValues(values)) }
        // groups: two in the Google account, one in the phone's book; raw_contacts/<id>/data: contact id and lookup key (RawContacts.getContactLookupUri)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                // Values go into the projection's columns by position. A groups query yields two
                // Google groups and one phone-book group, i.e. two accounts. Any other URI is read
                // as raw_contacts/<id>/..., giving that id and "key<id>", e.g. 5 gives key5.
                if (uri.pathSegments[0] == "groups") listOf(arrayOf(1L, "My contacts", "me@gmail.com", "com.google"), arrayOf(3L, "Coworkers", "me@gmail.com", "com.google"), arrayOf(2L, "Family", PHONE, PHONE)).forEach { addRow(it) }
                else addRow(arrayOf(uri.pathSegments[1].toLong(), "key" + uri.pathSegments[1]))
            }
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    /**
     * A getter, so each use reads the application of the current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var contacts: TwoAccountContacts

    @Before
    fun setUp() {
        JobSupport.signIn("contacts@example.com")
        // Registered before any screen opens, so the app's contact reads and writes reach this
        // provider.
        contacts = Robolectric.setupContentProvider(TwoAccountContacts::class.java, ContactsContract.AUTHORITY)
        // Granted up front, so the app's permission checks pass without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(false)
    }

    private fun fragments(screen: FragmentActivity): List<Fragment> {
        // Walks child fragment managers recursively, parent first, so dialogs added by a
        // fragment's own manager are found too.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return screen.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /** Reads the permission guide, ticks the second account (the phone's own book) in the account dialog and saves. */
    private fun pickThePhonesBook(screen: FragmentActivity) {
        // The permission guide is confirmed first; the account dialog is awaited only after that
        // tap.
        Finger.tap(until("permission guide") { fragments(screen).firstOrNull { it is PermissionGuideDialog }?.view }.findViewById<View>(R.id.btn_confirm)!!)
        val dialog = until("account dialog") { fragments(screen).firstOrNull { it is ContactAccountDialog }?.view }
        val list = dialog.findViewById<ViewGroup>(R.id.box_account_list)!!
        // Waiting for exactly two rows matches the provider's two accounts; index 1, the phone's
        // own book, is ticked next.
        until("two accounts") { list.takeIf { it.childCount == 2 } }
        Finger.tap(list.getChildAt(1).findViewById<View>(R.id.checkbox)!!)
        Finger.tap(dialog.findViewById<View>(R.id.btn_save)!!)
    }

    @Test
    fun aCardIsSavedIntoThePhonesBookNamedWithItsPositionAndCompany() {
        val card = Card().apply { data = CardData().apply { setName(Name("Chae Lim")); company = "Resync Co"; position = "Manager" } }
        // await blocks until registration returns; its cardStackId is the stack StackActivity
        // opens.
        val stackId = JobSupport.await("card", CardHelper().directRegister(0, card, false)).cardStackId
        // Lets pending database writes finish, so the card is stored before its screen reads it.
        BackgroundJobsTest.drainDatabaseWrites()
        // With option 2 the name becomes name, position, then company in parentheses: "Chae Lim" +
        // " Manager" + "(Resync Co)" gives the value asserted below.
        AppPreferences.PREF_SAVE_CONTACT_NAME_OPTION_2(2) // the third name option: name position(company)
        val screen = Robolectric.buildActivity(StackActivity::class.java, Intent(app, StackActivity::class.java).putExtra("STACK_ID_INTENT_KEY", stackId)).setup().get()
        // The company text appearing shows the card data has loaded before the save button is
        // tapped.
        until("card shown") { JobSupport.texts(screen).takeIf { "Resync Co" in it } }
        Finger.tap(screen.findViewById<View>(R.id.btn_save_contact)!!)
        pickThePhonesBook(screen)

        // The structured-name row is the insert whose MIMETYPE is StructuredName's item type;
        // waiting for it means the contact has been written.
        val name = until("contact saved") { contacts.rows.firstOrNull { it.second.getAsString(Data.MIMETYPE) == StructuredName.CONTENT_ITEM_TYPE } }
        // single() also asserts that exactly one raw contact was inserted, and its account type
        // must be the phone's book, not com.google.
        assertEquals(PHONE, contacts.rows.single { it.first == "raw_contacts" }.second.getAsString(RawContacts.ACCOUNT_TYPE))
        assertEquals("Chae Lim Manager(Resync Co)", name.second.getAsString(StructuredName.DISPLAY_NAME))
    }

    @Test
    fun contactSyncWritesIntoThePhonesBook() {
        // Gives the sync a card to write as a contact.
        BackgroundJobsTest.registerCard("Jung Hana", "010-2468-1357")
        // More → contact sync → Mobile contact → the sync toggle
        val more = Robolectric.buildActivity(MoreActivity::class.java, MoreActivity.newIntent(app)).setup().get()
        Finger.tap(until("more") { more.findViewById<View>(R.id.btn_contact_sync) })
        // Started intents are matched by class name, so other starts left in the queue are
        // skipped.
        val hub = Robolectric.buildActivity(ContactSyncActivity::class.java, until("contact sync") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ContactSyncActivity::class.java.name } }).setup().get()
        Finger.tap(hub.findViewById<View>(R.id.btn_mobile_sync)!!)
        val open = until("mobile sync") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MobileContactSyncActivity::class.java.name } }
        val screen = Robolectric.buildActivity(MobileContactSyncActivity::class.java, open).setup().get()
        // Turning the toggle on leads to the same permission guide and account dialog as the card
        // save.
        Finger.tap(screen.findViewById<View>(R.id.switch_google_sync)!!.findViewById<View>(R.id.box_toggle)!!)
        pickThePhonesBook(screen)

        // On the options screen the user taps "complete"; Android's sync manager then runs the app's sync adapter.
        val options = Robolectric.buildActivity(MobileContactSyncOptionsActivity::class.java, until("options") { shadowOf(screen).nextStartedActivityForResult }.intent).setup().get()
        // Depth-first search returning the first Toolbar in the tree, or null when there is none.
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        // The complete button is the action view of the toolbar menu's first item.
        Finger.tap(toolbar(options.window.decorView)!!.menu.getItem(0).actionView!!)
        until("options saved") { options.isFinishing.takeIf { it } }
        // single() requires exactly one account of the app's type to exist after the options step.
        val account = AccountManager.get(app).getAccountsByType(ContactAccounts.ACCOUNT_TYPE).single()
        // The adapter is called directly on the test thread, with empty extras and a fresh
        // SyncResult, in the way Android's sync manager would call it.
        Robolectric.buildService(SyncService::class.java).create().get().syncAdapter!!.onPerformSync(account, Bundle(), ContactsContract.AUTHORITY, null, SyncResult())

        val raw = until("contact written") { contacts.rows.firstOrNull { it.first == "raw_contacts" } }
        // Both account name and type must be the phone's book, matching the groups row the
        // provider returns for it.
        assertEquals(PHONE to PHONE, raw.second.getAsString(RawContacts.ACCOUNT_NAME) to raw.second.getAsString(RawContacts.ACCOUNT_TYPE))
        // Exactly one raw contact, so the single registered card was written once.
        assertEquals(1, contacts.rows.count { it.first == "raw_contacts" })
    }
}
