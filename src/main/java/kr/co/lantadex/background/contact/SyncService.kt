/*
 * Creates one ContactSyncAdapter with auto-initialize on when the service starts, and returns that
 * adapter's binder for every bind, whatever the intent.
 */
package kr.co.lantadex.background.contact

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SyncService : Service() {

		var syncAdapter: ContactSyncAdapter? = null

		override fun onCreate() {
				super.onCreate()

				if (syncAdapter == null) {
						syncAdapter = ContactSyncAdapter(this, autoInitialize = true)
				}
		}

		override fun onBind(intent: Intent): IBinder? =
				syncAdapter?.syncAdapterBinder
}
