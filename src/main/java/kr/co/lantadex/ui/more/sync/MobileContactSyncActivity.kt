/*
 * Manages saving contacts to the device through a single toggle. Each time the screen is built it
 * reads ContactSyncUtil.isSyncable again, including on create, on resume, after the dialog closes
 * and after turning sync off. Turning the toggle on asks for contact permissions, then shows an
 * account dialog, then opens the options screen for a result. Turning it off stops sync and clears
 * the accounts on a background thread. wasSyncable holds the last known state, so analytics are
 * logged only when sync goes from off to on.
 */
package kr.co.lantadex.ui.more.sync

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dranotra.designsystem.component.listmenu.ListMenuItem.LeftArgument
import com.dranotra.designsystem.component.listmenu.ListMenuItem.RightArgument
import kr.co.lantadex.R
import kr.co.lantadex.binding.GoogleContactSyncBinding
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.repository.stack.ContactAccountRepository
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.more.sync.dialog.SyncContactAccountDialog
import kr.co.lantadex.ui.more.sync.options.MobileContactSyncOptionsActivity
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.contact.ContactSyncUtil
import kr.co.lantadex.util.intent.ActivityStarter
import rx.schedulers.Schedulers
import java.util.concurrent.Executors

class MobileContactSyncActivity : BaseActivity() {

    /**
     * Uses GoogleContactSyncBinding as its layout, hiding the rows that do not apply here.
     */
    private lateinit var binding: GoogleContactSyncBinding

    // activity 내부에서 동기화 대상의 변화를 감지하기 위한 변수
    private var wasSyncable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoogleContactSyncBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initState()

        setupViews()

        // Taken after the first build; it is the baseline for the off-to-on check in
        // onActivityResult.
        wasSyncable = ContactSyncUtil.isSyncable()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds on every return, so settings changed on other screens show up in the toggle and
        // rows.
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10000 is the request code used in showAccountDialog when it opens the options screen.
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                val isSyncable  = ContactSyncUtil.isSyncable()

                // 옵션 화면 종료 후 동기화가 새로 켜졌다면 로깅
                if (!wasSyncable && isSyncable) {
                    LogHelper.AnalyticsLogger
                        .log(
                            category = "saveToContacts",
                            action = "deviceContacts",
                            label = fromSource
                        )
                }

                // Updated only on RESULT_OK; other results leave the baseline unchanged.
                wasSyncable = isSyncable
            }
        }
    }

    private fun initState() {
        ToolbarConfiguration.newInstance(this)
            .setTitle(R.string.word_mobile_contact)
    }

    private fun setupViews() {
        val isSyncable      = ContactSyncUtil.isSyncable()

        binding.switchGoogleSync.setArgument(
            leftArgument = LeftArgument.Title(getString(R.string.save_contact_do)),
            rightArgument = RightArgument.Toggle(
                checked = isSyncable,
                toggleChangeListener = { checked ->
                    onSyncToggled(checked)
                }
            )
        )

        binding.boxAccount.setArgument(
            leftArgument = LeftArgument.Title(getString(R.string.word_account)),
            rightArgument = RightArgument.Arrow
        )

        binding.boxLastDate.setArgument(
            leftArgument = LeftArgument.Title(getString(R.string.contact_sync_last_date)),
            rightArgument = RightArgument.Arrow
        )

        binding.boxOption.setArgument(
            leftArgument = LeftArgument.Title2Line(
                mainTitle = getString(R.string.contact_sync_save_option_title),
                subTitle = getString(R.string.contact_sync_save_option_guide)
            ),
            rightArgument = RightArgument.Arrow
        )

        // The divider shows only while sync is off; the content box shows only while it is on.
        binding.dividerGoogleSync.visibility = if (isSyncable) View.GONE else View.VISIBLE
        binding.boxContent.visibility = if (isSyncable) View.VISIBLE else View.GONE
        // The account and last-date rows are configured above but always hidden here.
        binding.boxAccount.visibility = View.GONE
        binding.boxLastDate.visibility = View.GONE
        // The click is logged first, then the options screen opens without asking for a result, so
        // it is not counted by the off-to-on check.
        binding.boxOption.setOnClickListener {
            LogHelper.AnalyticsLogger
                .log(
                    category = "saveToContactsOption",
                    action = "deviceContacts"
                )
            ActivityStarter.startActivity(context, Intent(context, MobileContactSyncOptionsActivity::class.java))
        }
    }

    private fun onSyncToggled(
        willSync: Boolean
    ) {
        if (willSync) {
            // All three permissions are needed; if they are refused, the rationale dialog is shown
            // with code 102 and sync stays off.
            PermissionUtils.requestPermissions(
                permissionHelper,
                viewContract,
                { granted ->
                    if (granted) {
                        showAccountDialog()
                    } else {
                        PermissionUtils.showRationalDialog(context, 102)
                    }
                },
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS
            )
        } else {
            // Sync is turned off at once, before the background account reset; offView and onView
            // wrap that reset.
            ContactSyncUtil.syncContact(false)
            offView()
            // Both outcomes call onView and rebuild the screen. Only success resets wasSyncable,
            // so after a failure it keeps its old value.
            RxThreadUtils.runOnThreadObservable(
                Schedulers.io(),
                { ContactAccountRepository.initAll() }
            ).subscribe(
                {
                    onView()
                    wasSyncable = false
                    setupViews()
                },
                { error ->
                    onView()
                    setupViews()
                    ErrorHandler.failToast(error, viewContract)
                }
            )
        }
    }

    // 동기화할 계정 다이얼로그
    private fun showAccountDialog() {
        // On save, the dialog closes and the options screen opens for a result with code 10000.
        // Save errors are only printed.
        SyncContactAccountDialog().apply {
            this.onSave()
                .subscribe({ ret ->
                    this.dismiss()
                    ActivityStarter.startActivityForResult(compatibleHost, Intent(this@MobileContactSyncActivity.context, MobileContactSyncOptionsActivity::class.java), 10000)
                }, Throwable::printStackTrace)

            // Runs however the dialog closes, including a cancel, so the toggle goes back to match
            // the stored sync state.
            this.setOnDismissListener {
                setupViews()
            }
        }.let {
            showDialog(it)
        }
    }
}
