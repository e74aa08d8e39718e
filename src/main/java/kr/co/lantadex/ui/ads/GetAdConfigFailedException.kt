/*
 * Reported to Crashlytics when the native ad configuration is missing.
 */
package kr.co.lantadex.ui.ads

class GetAdConfigFailedException(message: String?) : Throwable(message)
