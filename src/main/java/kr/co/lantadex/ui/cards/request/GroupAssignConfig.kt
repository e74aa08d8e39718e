/*
 * Sets how many card ids each group-assign chunk carries.
 */
package kr.co.lantadex.ui.cards.request

internal object GroupAssignConfig {
    const val chunkSize = 50
}
