/*
 * Read-only contract for debug flag, version name and version code.
 */
package kr.co.lantadex.data.helper.app

interface AppInfoProvider {
    val isDebugMode: Boolean
    val appVersionName: String
    val appVersionCode: Int
}
