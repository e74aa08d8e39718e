/*
 * Carries the load error message when the house ad fails to load.
 */
package kr.co.lantadex.ui.ads

class HouseAdFailedException(message: String?) : Throwable(message)
