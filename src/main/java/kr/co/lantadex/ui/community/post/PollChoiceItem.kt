/*
 * A parcelable poll choice with its results. checked is its only mutable field and defaults to
 * false.
 */
package kr.co.lantadex.ui.community.post

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollChoiceItem(
    val id: Long,
    val title: String,
    val pollResultItems: List<PollResultItem>?,
    val chose: Boolean,
    var checked: Boolean = false,
) : Parcelable
