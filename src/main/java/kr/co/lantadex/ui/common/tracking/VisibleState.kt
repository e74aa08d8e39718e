/*
 * Holds the first and last fully visible positions; as a data class, equal positions compare
 * equal.
 */
package kr.co.lantadex.ui.common.tracking

data class VisibleState(
    val firstCompletelyVisiblePosition: Int,
    val lastCompletelyVisiblePosition: Int,
)
