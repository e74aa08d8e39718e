/*
 * Reads strings, string arrays, dimensions and assets through the application context from
 * BaseApplication, so callers need no Context of their own. An Int extension offers the same
 * string lookup in shorter form.
 */
package kr.co.lantadex.util

import android.content.res.AssetManager
import kr.co.lantadex.ui.base.BaseApplication

object ResourceUtil {

    @JvmStatic
    fun getString(resId: Int): String {
        return BaseApplication.getContext().getString(resId)
    }

    @JvmStatic
    fun getStringArray(resId: Int): Array<String> {
        return BaseApplication.getContext().resources.getStringArray(resId)
    }

    @JvmStatic
    fun getDimension(resId: Int): Float {
        // getDimension returns the value already converted to pixels for the current display
        // metrics, as a Float.
        return BaseApplication.getContext().resources.getDimension(resId)
    }

    @JvmStatic
    val assets: AssetManager
        get() = BaseApplication.getContext().assets
}

/**
 * The string of this resource id, read like ResourceUtil.getString.
 */
fun Int.getString(): String = ResourceUtil.getString(this)
