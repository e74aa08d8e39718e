/*
 * Typed get and put helpers over the private "Session" SharedPreferences file, which is opened
 * once on first use of the object. put picks the setter by the value's runtime type and applies it
 * inside an edit block.
 */
package kr.co.lantadex.data.preferences

import android.content.Context
import androidx.core.content.edit
import kr.co.lantadex.ui.base.BaseApplication

object SessionPreferences2 {

    private val prefs = BaseApplication.get()
        .getSharedPreferences("Session", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        prefs.edit {
            // A null value never reaches the null branch. It matches "is String?" first, so
            // putString(key, null) runs, and that removes the key.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is String? -> putString(key, value)
                is Set<*> -> putStringSet(key, value.map { it.toString() }.toSet())
                null -> throw IllegalArgumentException("Illegal nullable type for key \"$key\"")
                else -> throw IllegalArgumentException(
                    "Illegal value type ${value.javaClass.canonicalName} for key \"$key\""
                )
            }
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return prefs.getString(key, defaultValue)
    }

    fun getStringSet(key: String, default: Set<String> = HashSet()): Set<String> {
        // Falls back to a new empty set when the lookup returns null.
        return prefs.getStringSet(key, default) ?: HashSet()
    }

    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

}
