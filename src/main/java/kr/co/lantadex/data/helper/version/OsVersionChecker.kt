/*
 * Answers whether the running OS version is below a given level.
 */
package kr.co.lantadex.data.helper.version

interface OsVersionChecker {
    fun isOSVersionBefore(version: Int): Boolean
}
