/*
 * Abstracts resource lookup, so callers get strings, colors, dimensions and assets by resource ID
 * without holding a Context.
 */
package kr.co.lantadex.util.resource

import android.content.res.AssetManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

interface ResourceProvider {

    fun getString(@StringRes id: Int): String

    fun getColor(@ColorRes id: Int): Int

    fun getDimension(@DimenRes id: Int): Float

    fun getAssets(): AssetManager
}
