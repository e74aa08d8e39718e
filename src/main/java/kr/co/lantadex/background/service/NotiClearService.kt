/*
 * Clears stored notifications each time the service is started. Below Android N every start
 * empties NotiStore. On N and later, a Noti parcel taken from the intent decides the outcome: a
 * pushNotiId of -1 clears the whole store, and any other id removes just that entry.
 */
package kr.co.lantadex.background.service

import android.content.Intent
import android.os.Build
import kr.co.lantadex.background.service.base.BaseService
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.data.store.NotiStore

class NotiClearService: BaseService() {
    companion object {
        const val INTENT_ACTION = "kr.co.lantadex.NotiClearService.ACTION"
        const val INTENT_KEY = "INTENT_KEY"
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val noti: Noti? = intent?.getParcelableExtra(INTENT_KEY)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            NotiStore.clear()
        } else {
            // With no parcel (or a null intent) nothing is removed, and the start still goes
            // through to BaseService.
            if(noti != null) {
                when(noti.pushNotiId) {
                    -1 -> {
                        NotiStore.clear()
                    }
                    else -> {
                        NotiStore.removeNoti(noti)
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
