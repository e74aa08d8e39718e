/*
 * Sets how many card ids each request-removal chunk carries.
 */
package kr.co.lantadex.ui.cards.request

internal object RemoveConfig {
    const val chunkSize = 5
}
