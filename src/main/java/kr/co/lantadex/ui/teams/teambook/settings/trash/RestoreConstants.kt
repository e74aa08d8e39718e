/*
 * Holds the chunk size that RestoreArgument hands to EntitySource with the card ids.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash

object RestoreConstants {
    internal const val chunkSize = 5
}
