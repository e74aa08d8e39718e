/*
 * Holds the shared chunk size for group assignment requests.
 */
package kr.co.lantadex.ui.teams.teambook.group

internal object GroupConstants {
    const val CHUNK_SIZE: Int = 25
}
