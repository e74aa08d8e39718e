/*
 * Compares SDK_INT with the given level. An equal level counts as not before.
 */
package kr.co.lantadex.data.helper.version

import android.os.Build

class SdkVersionChecker : OsVersionChecker {
    override fun isOSVersionBefore(version: Int): Boolean {
        return Build.VERSION.SDK_INT < version
    }
}
