/*
 * Supplies app build facts: the debug flag from the config registry, the version name from the
 * package manager, and a fixed version code.
 */
package kr.co.lantadex.data.helper.app

import android.content.pm.PackageManager
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.ui.base.BaseApplication

class AppInfo : AppInfoProvider {

    override val isDebugMode: Boolean
        get() = AppConfigRegistry.app().debug

    override val appVersionName: String
        get() = try {
            with (BaseApplication.get()) {
                this.packageManager.getPackageInfo(this.packageName, 0).versionName
            }
        }
        catch (e: PackageManager.NameNotFoundException) {
            "0.1"
        }

    override val appVersionCode: Int
        get() = 383
}
