/*
 * Carries the load error message when the network ad fails, before the house fallback.
 */
package kr.co.lantadex.ui.ads

class NetworkAdFailedException(message: String?) : Throwable(message)
