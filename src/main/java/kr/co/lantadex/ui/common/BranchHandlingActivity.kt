/*
 * Acts as a relay screen: once the Branch session from BranchUtil.initSession completes, it takes
 * the pending deep link from InstallParams, turns it into an Intent through ActivityStarter,
 * launches it and finishes. A session error, a missing or rejected link, or a null Intent each
 * finish the activity without navigating. The companion builds the Intent that opens this screen,
 * and its clearTask flag decides how the target is started.
 */
package kr.co.lantadex.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.TaskStackBuilder

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.third.InstallParams
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.intent.IntentLauncher

import rx.android.schedulers.AndroidSchedulers

class BranchHandlingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
    }

    override fun onStart() {
        super.onStart()
        // The result is observed on the main thread because initState reads activity state, starts
        // activities and calls finish.
        BranchUtil.initSession(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ initState() }, { error ->
                error.printStackTrace()
                finish()
            })
    }

    private fun initState() {
        val deeplink = InstallParams.deepLink ?: run {
            finish()
            return
        }
        if (!ActivityStarter.isRmbrDeeplink(deeplink)) {
            finish()
            return
        }
        // The link is consumed as soon as it passes the check, so it is cleared even when
        // getIntent then returns null.
        InstallParams.deepLink = null
        val intent = ActivityStarter.getIntent(context(), deeplink) ?: run {
            finish()
            return
        }
        // The extra decides whether the parent stack is rebuilt before the deep link target
        if (this.intent.getBooleanExtra("ARGUMENT_KEY", true)) {
            // The absent-extra default is true, which rebuilds the manifest parent stack so that
            // Back walks up through the parents.
            TaskStackBuilder.create(context())
                .addNextIntentWithParentStack(intent)
                .startActivities()
        } else {
            IntentLauncher.startActivity(this, intent)
        }
        finish()
    }

    companion object {

        fun starter(context: Context, url: String, clearTask: Boolean) {
            IntentLauncher.startActivity(context, getIntent(context, url, clearTask))
        }

        /**
         * clearTask is stored under ARGUMENT_KEY and read in initState; false starts the target
         * alone.
         */
        fun getIntent(context: Context, url: String, clearTask: Boolean): Intent {
            return Intent(context, BranchHandlingActivity::class.java)
                .putExtra("branch", url)
                .putExtra("branch_force_new_session", true)
                .putExtra("ARGUMENT_KEY", clearTask)
        }
    }
}
