/*
 * Holds the chunk size that DeleteArgument uses to split stack ids.
 */
package kr.co.lantadex.ui.cards.stack

internal object StackConstants {
    internal const val CHUNK_SIZE : Int = 5
}
