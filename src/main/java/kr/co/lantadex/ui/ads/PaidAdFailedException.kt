/*
 * Carries the load error message when the paid ad fails, before the network fallback.
 */
package kr.co.lantadex.ui.ads

class PaidAdFailedException(message: String?) : Throwable(message)
