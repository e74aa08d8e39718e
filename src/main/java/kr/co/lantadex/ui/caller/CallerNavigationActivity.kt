/*
 * Acts as a pass-through entry point. After a server status check, it waits for remote
 * configuration and device registration, or for a 3 second timeout. It then reads a path extra,
 * builds an intent for the matching screen by copying the relevant extras, starts that screen and
 * finishes. Every status outcome except update-required leads to setupViews; that outcome shows
 * the update dialog instead. The subscription and the status checker are released in onDestroy.
 */
package kr.co.lantadex.ui.caller

import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.data.entity.stack.SharebookStack
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.helper.user.DeviceHelper
import kr.co.lantadex.data.json.GsonHolder as GsonProvider
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.ui.inquiry.InquiryActivity
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity
import kr.co.lantadex.util.DebugLog
import kr.co.lantadex.util.ToastQueue
import rx.Observable
import rx.Subscription
import java.util.concurrent.TimeUnit

class CallerNavigationActivity : BaseActivity() {

    /**
     * The launching intent carries one of the PATH_ values under INTENT_PATH_KEY.
     */
    companion object {
        const val ACTION = "kr.co.lantadex.CALLER_NAVIGATION_ACTION"

        const val INTENT_PATH_KEY = "CALLER_NAVIGATION_ACTIVITY_INTENT_PATH_KEY"

        const val PATH_INQUIRY = "inquiry"
        const val PATH_SHOW_STACKS = "show_stacks"
        const val PATH_SHOW_SINGLE_MYBOOK_STACK = "show_single_mybook_stack"
        const val PATH_SHOW_SINGLE_TEAMBOOK_STACK = "show_single_teambook_stack"
    }

    /**
     * lateinit and read in onCreate and onDestroy, so these must be assigned before onCreate or
     * the access throws.
     */
    lateinit var statusCheckUseCase: ServerStatusChecker
    lateinit var deviceHelper: DeviceHelper
    lateinit var statusHelper: HandshakeHelper

    /**
     * Kept so onDestroy can unsubscribe from a wait that is still pending.
     */
    private var navigationSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationSubscription?.unsubscribe()
        statusCheckUseCase.destroy()
    }

    /**
     * Any returned result ends this activity, whatever its request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    private fun initState() {
        statusCheckUseCase.checkServerStatus(object : ServerStatusChecker.ServerStatusListener {
            // Empty, so navigation is triggered only by the specific outcome callbacks.
            override fun onComplete() { }

            override fun onStatusChecked() {
                setupViews()
            }

            // setupViews is not called here, so no navigation happens on this path.
            override fun onUpdateRequired() {
                showUpdateDialog(false)
            }

            override fun onUpdateRecommended() {
                setupViews()
            }

            // The maintenance message is only shown as a toast; navigation still proceeds.
            override fun onServerMaintenance(message: String?) {
                ToastQueue.show(message)
                setupViews()
            }

            override fun onServerError() {
                setupViews()
            }
        })
    }

    /**
     * zip emits once both sources have produced a first item; if that takes longer than 3000 ms,
     * timeout raises an error, and the error handler navigates as well.
     */
    private fun setupViews() {
        // Navigate once remote config and device registration are done, or on error/timeout
        navigationSubscription = Observable.zip(RemoteConfigManager.initialize(), deviceHelper.register(), { _, _ -> true })
                .timeout(3000, TimeUnit.MILLISECONDS)
                .subscribe({ navigate() }) { throwable ->
                    throwable.printStackTrace()
                    // Errors, the timeout included, still lead to navigation rather than leaving
                    // this screen open.
                    navigate()
                }
    }

    private fun navigate() {
        // Without a path extra, nothing is started, but the activity still finishes.
        val path = intent.getStringExtra(INTENT_PATH_KEY) ?: return finish()
        DebugLog.debug("path: " + path)
        // An unknown path maps to null.
        val targetIntent: Intent? = when (path) {
            PATH_INQUIRY -> createInquiryIntent()
            PATH_SHOW_STACKS -> createStackListIntent()
            PATH_SHOW_SINGLE_MYBOOK_STACK -> createSingleMybookStackIntent()
            PATH_SHOW_SINGLE_TEAMBOOK_STACK -> createSingleTeambookStackIntent()
            else -> null
        }
        // A null intent, from an unknown path or an empty stack list, starts nothing, but finish
        // still runs.
        if (targetIntent != null) {
            startActivity(targetIntent)
        }
        finish()
    }

    private fun createInquiryIntent(): Intent {
        return Intent(this, InquiryActivity::class.java)
    }

    private fun createSingleMybookStackIntent(): Intent {
        // A missing ID becomes 0 and is passed on as is.
        val stackId = intent.getLongExtra("STACK_ID_INTENT_KEY", 0)
        val isMemo = intent.getBooleanExtra(StackActivity.IS_MEMO_KEY, false)
        val targetIntent = Intent(context, StackActivity::class.java)
                .putExtra("STACK_ID_INTENT_KEY", stackId)
                .putExtra(StackActivity.IS_MEMO_KEY, isMemo)
        // The memo ID is copied only when the memo flag is set.
        if (isMemo) {
            val memoId = intent.getLongExtra("MEMO_INTENT_KEY", 0)
            targetIntent.putExtra("MEMO_INTENT_KEY", memoId)
        }
        return targetIntent
    }

    private fun createSingleTeambookStackIntent(): Intent {
        val teamId = intent.getLongExtra("TEAM_ID_INTENT_KEY", 0)
        val sharebookId = intent.getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0)
        val isMemo = intent.getBooleanExtra(SharebookStackActivity.IS_MEMO_KEY, false)
        val targetIntent = Intent(context, SharebookStackActivity::class.java)
                .putExtra("TEAM_ID_INTENT_KEY", teamId)
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                .putExtra(SharebookStackActivity.IS_MEMO_KEY, isMemo)
        if (isMemo) {
            val memoId = intent.getLongExtra("MEMO_INTENT_KEY", 0)
            targetIntent.putExtra("MEMO_INTENT_KEY", memoId)
        }

        val stackJson = intent.getStringExtra("STACK_INTENT_KEY")
        // The stack arrives as JSON text; if the extra is missing, Gson returns null and
        // STACK_INTENT_KEY is left unset.
        val stack = GsonProvider.gson.fromJson(stackJson, SharebookStack::class.java)
        if (stack != null) {
            targetIntent.putExtra("STACK_INTENT_KEY", stack)
        }
        return targetIntent
    }

    private fun createStackListIntent(): Intent? {
        // A missing array is treated as empty, and an empty one yields null, so the list screen
        // does not open.
        val stackIds: LongArray = intent.getLongArrayExtra("STACK_ID_INTENT_KEY") ?: longArrayOf()
        if (stackIds.isEmpty()) {
            return null
        }
        val companyName = intent.getStringExtra("COMPANY_KEY")
        val phoneNumber = intent.getStringExtra("NUMBER_KEY")
        // Company and number are copied even when they are null.
        val targetIntent = Intent(this, CallerIdListActivity::class.java)
                .putExtra("STACK_ID_INTENT_KEY", stackIds)
                .putExtra("COMPANY_KEY", companyName)
                .putExtra("NUMBER_KEY", phoneNumber)
        return targetIntent
    }
}
