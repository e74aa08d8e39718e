/*
 * Keeps unconfirmed push notifications in session preferences, each wrapped with its receive time,
 * and reads them back newest first. Adding drops any entry with the same pushNotiId, so at most
 * one entry per id is kept. isSingleNoti decodes the whole set just to count it. clear empties the
 * set and cancels all shown notifications.
 */
package kr.co.lantadex.data.store

import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.util.PushNotificationManager
import java.util.Date

// Unconfirmed notifications are stored as a set of JSON-serialized entries.
object NotiStore {

    @JvmStatic
    fun getNotis(): List<Noti> {
        // Each call parses every stored string; sorting by receivedAtMillis descending puts
        // entries received at 1000 and 2000 in the order 2000, then 1000.
        return SessionPreferences2.getStringSet("NOTIFICATION_UNCONFIRMED")
                .map {
                    GsonHolder.gson.fromJson(it, SessionArgument::class.java)
                }
                .sortedByDescending {
                    it.receivedAtMillis
                }.map {
                    it.noti
                }
    }

    @JvmStatic
    fun addDefaultNoti(noti: Noti) {
        // The whole set is decoded, filtered, extended with a new entry stamped with the current
        // time, re-serialized and written back on every add.
        SessionPreferences2.put("NOTIFICATION_UNCONFIRMED", SessionPreferences2.getStringSet("NOTIFICATION_UNCONFIRMED")
                .asSequence()
                .map {
                    GsonHolder.gson.fromJson(it, SessionArgument::class.java)
                }
                .filter {
                    it.noti.pushNotiId != noti.pushNotiId
                }
                .plus(SessionArgument(receivedAtMillis = Date().time, noti = noti))
                .map {
                    GsonHolder.gson.toJson(it)
                }
                .toSet()
        )
    }

    @JvmStatic
    fun removeNoti(noti: Noti) {
        SessionPreferences2.put("NOTIFICATION_UNCONFIRMED", SessionPreferences2.getStringSet("NOTIFICATION_UNCONFIRMED")
                .asSequence()
                .map {
                    GsonHolder.gson.fromJson(it, SessionArgument::class.java)
                }
                .filter { entry ->
                    entry.noti.pushNotiId != noti.pushNotiId
                }
                .map {
                    GsonHolder.gson.toJson(it)
                }
                .toSet()
        )
    }

    @JvmStatic
    fun isSingleNoti(): Boolean {
        val notis = getNotis()
        return notis.size == 1
    }

    @JvmStatic
    fun clear() {
        SessionPreferences2.put("NOTIFICATION_UNCONFIRMED", emptySet<String>())
        PushNotificationManager.cancelAll()
    }

    data class SessionArgument(
            val receivedAtMillis: Long,
            val noti: Noti,
    )
}
