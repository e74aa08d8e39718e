/*
 * Holds the chunk size that PurgeArgument hands to EntitySource with the card ids.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash

object PurgeConstants {
    internal const val chunkSize = 5
}
