/*
 * Remembers, per tag, when something was last seen, as JSON strings in a string set stored under
 * sessionKey in SessionPreferences2. It decides from that record whether the thing may be shown
 * again. Stored entries are parsed back as the runtime subclass, and subclasses supply both the
 * key and the record to store.
 */
package kr.co.lantadex.ui.expert.common

import com.lantadex.util.days
import com.lantadex.util.plus
import java.util.Date
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences2

abstract class ShowAgainArgument(
    val tag: String?,
    val interval: Int,
    private val lastSeenAt: Date? = null
) : AbstractParcel() {

    // Never seen before: show. Seen before: show again only after `interval` days (1..99).
    fun canShow(): Boolean {
        // A null tag is never shown, and save also stores nothing for it.
        tag ?: return false

        return SessionPreferences2.getStringSet(sessionKey)
            .map { GsonHolder.gson.fromJson(it, this::class.java) }
            .firstOrNull { it.tag == tag }?.let {

                // For example, with interval 7 and a last seen time on day 1, showing is allowed
                // only after day 8. An interval of 0, or one above 99, blocks showing for good
                // once an entry exists.
                it.interval != 0
                        && it.interval <= 99
                        && it.lastSeenAt != null
                        && it.lastSeenAt.plus(days(it.interval)) < Date()

            } ?: true
    }

    abstract val sessionKey: String

    abstract fun newInstance(): ShowAgainArgument

    // Replaces the stored entry with the same tag by a fresh one.
    fun save() {
        tag ?: return

        HashSet(SessionPreferences2.getStringSet(sessionKey))
            .asSequence()
            .map { GsonHolder.gson.fromJson(it, this::class.java) }
            .filter { it.tag != tag }
            .plus(newInstance())
            .map { it.toJson() }
            .toSet()
            .let {
                SessionPreferences2.put(sessionKey, it)
            }
    }

}
