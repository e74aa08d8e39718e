/*
 * Binds the shared sync job to a group sync processor and exposes the live service through a
 * static instance, which onCreate sets and stopService clears. Callers enqueue work, poll
 * isProcessing (false when there is no instance) and may call destroy, which stops any running
 * processing.
 */
package kr.co.lantadex.background.service.sync

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import kr.co.lantadex.background.service.base.BaseSyncJobIntentService
import kr.co.lantadex.background.service.sync2.GroupSyncService
import kr.co.lantadex.data.helper.GroupHelper

class SyncGroupJobIntentService : BaseSyncJobIntentService() {

    override val processor = GroupSyncService(GroupHelper())

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * Reached from the base class on completion or error, and from destroy; finishProcessing runs
     * only if a sync is still running.
     */
    override fun stopService() {
        if(processor.isProcessing) {
            processor.finishProcessing()
        }

        instance = null;
    }

    companion object {
        private var instance: SyncGroupJobIntentService? = null

        @JvmStatic
        fun get(): SyncGroupJobIntentService? {
            return instance
        }

        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            // JobIntentService needs a distinct job id per service class, so 1002 must stay apart
            // from the stack sync's 1001.
            JobIntentService.enqueueWork(context, kr.co.lantadex.background.service.sync.SyncGroupJobIntentService::class.java, 1002, work)
        }

        @JvmStatic
        fun isProcessing(): Boolean {
            return instance?.processor?.isProcessing ?: false
        }

        // Not static on the JVM: Context has a destroy() of its own in the framework build.
        fun destroy() {
            instance?.stopService()
        }
    }
}
