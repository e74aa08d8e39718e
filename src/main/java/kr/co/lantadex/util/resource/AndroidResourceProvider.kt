/*
 * Serves as a single shared ResourceManager that resolves resources against the application.
 * Strings, dimensions and assets go through ResourceUtil, while colors are resolved here.
 */
package kr.co.lantadex.util.resource

import android.content.res.AssetManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.util.ResourceUtil

object AndroidResourceProvider : ResourceManager {
    override fun getString(@StringRes id: Int): String {
        return ResourceUtil.getString(id)
    }

    override fun getColor(@ColorRes id: Int): Int {
        // ContextCompat chooses the color lookup by API level, using the application context
        // rather than any activity theme.
        return ContextCompat.getColor(BaseApplication.getContext(), id)
    }

    override fun getDimension(@DimenRes id: Int): Float {
        return ResourceUtil.getDimension(id)
    }

    override fun getAssets(): AssetManager {
        return ResourceUtil.assets
    }
}
